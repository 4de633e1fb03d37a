/*
 * Called by the progress dialog's listeners when the user dismisses the dialog.
 */
package com.solvano.xgbz.util;

public interface DialogCallback {
	public void onDismiss();
}
