/*
 * Forwards a dialog cancel to the callback stored by ProgressDialogUtils, if one is set.
 */
package com.solvano.xgbz.util;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener{
	
public void onCancel(DialogInterface dialog) {
	if (ProgressDialogUtils.callback != null) {
		ProgressDialogUtils.callback.onDismiss();
	}
}
}
