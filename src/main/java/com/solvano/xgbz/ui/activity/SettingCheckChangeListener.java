/*
 * Listener attached to the settings screen's update switch; it keeps a reference to the
 * SettingActivity that creates it.
 */
package com.solvano.xgbz.ui.activity;

import android.widget.CompoundButton;

class SettingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingCheckChangeListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
