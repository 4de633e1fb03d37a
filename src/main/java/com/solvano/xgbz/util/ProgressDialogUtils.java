/*
 * Shows one indeterminate progress dialog at a time through static state. Each showDialog replaces
 * the dialog reference, and the back-key and cancel listeners read dialog and callback from these
 * fields.
 */
package com.solvano.xgbz.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtils {

    static ProgressDialog dialog;
    static DialogCallback callback;

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showDialog(Context context, String msg) {
        // type是 0 代表不能取消，1代表能取消
        showDialog(context, msg, 0, null);
    }

    public static void showDialog(Context context, String msg, int type, DialogCallback callback) {
        // type是 0 代表不能取消，1代表能取消
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setIndeterminate(true);
        dialog.setCancelable(type == 1);
        dialog.show();
        // Only type 0 stores the callback and installs the listeners. For other types the previous
        // callback stays in place, and type 1 leaves the dialog cancelable.
        if (type == 0) {
            ProgressDialogUtils.callback = callback;
            dialog.setOnKeyListener(new BackKeyListener()); // handle back key.
            dialog.setOnCancelListener(new CancelListener()); // handle cancel.
            dialog.setCanceledOnTouchOutside(false); // disable outside touch.
            dialog.setCancelable(false); // disable buttons key.
        }
        dialog.show();
    }

}
