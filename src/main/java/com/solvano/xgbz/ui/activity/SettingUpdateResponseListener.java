/*
 * Handles the answer of the Umeng update check started from the settings screen. The progress
 * dialog is dismissed first, then the status chooses between Umeng's update dialog and one of the
 * message strings.
 */
package com.solvano.xgbz.ui.activity;

import com.solvano.xgbz.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingUpdateResponseListener implements UmengUpdateListener {
    final SettingActivity activity;

    SettingUpdateResponseListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Assumes a check-update click has already created progressDialog; a status outside 0 to 3
        // only dismisses the dialog.
        activity.progressDialog.dismiss();
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1:
                activity.showMessage(R.string.check_update_newest);
                break;
            case 2:
                activity.showMessage(R.string.check_update_failed);
                break;
            case 3:
                activity.showMessage(R.string.check_update_time_out);
                break;
        }
    }
}
