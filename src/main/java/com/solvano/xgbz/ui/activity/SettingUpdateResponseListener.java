package com.solvano.xgbz.ui.activity;

import com.solvano.xgbz.R;

class SettingUpdateResponseListener implements com.umeng.update.l {
    final SettingActivity activity;

    SettingUpdateResponseListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int updateStatus, com.umeng.update.q updateInfo) {
        activity.progressDialog.dismiss();
        switch (updateStatus) {
            // Only status 0 passes updateInfo on. Statuses 1 to 3 show a message.
            case 0:
                com.umeng.update.c_2.a(activity, updateInfo);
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
