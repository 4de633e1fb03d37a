/*
 * When the back key is pressed, dismisses the shared progress dialog and notifies the stored
 * callback. Returning false leaves the event unconsumed, so the dialog's default handling still
 * runs.
 */
package com.solvano.xgbz.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			ProgressDialogUtils.dialog.dismiss();
			if (ProgressDialogUtils.callback != null) {
				ProgressDialogUtils.callback.onDismiss();
			}
		}
		return false;
	}
}
