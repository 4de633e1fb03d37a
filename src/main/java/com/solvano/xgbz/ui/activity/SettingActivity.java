/*
 * Runs the settings screen. After the toolbar title is set, the feedback row, the update switch
 * and the check-update button are wired, and clicks are routed to onClick. A check-update click
 * shows a progress dialog, then starts an Umeng update check with its automatic popup turned off
 * and SettingUpdateResponseListener registered, and that listener dismisses the dialog and reports
 * the outcome.
 */
package com.solvano.xgbz.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import cn.waps.AppConnect;

import com.solvano.xgbz.R;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

/**
 * @description: 设置
 */
public class SettingActivity extends BaseToolBarActivity implements View.OnClickListener {
    private View checkUpdateButton;
    private View feedbackButton;
    private SwitchCompat updateSwitch;
    /**
     * Package-private so SettingUpdateResponseListener can dismiss it; each check-update click
     * replaces it with a new dialog.
     */
    ProgressDialog progressDialog;
    /**
     * One listener serves the whole activity. It is built at field initialisation and passed to
     * setUpdateListener on every check.
     */
    private UmengUpdateListener updateListener = new SettingUpdateResponseListener(this);

    /**
     * Uses findViewById, so it needs the activity_setting layout to be set as the content view
     * already.
     */
    private void initViews() {
        feedbackButton = findViewById(R.id.action_feedback);
        feedbackButton.setOnClickListener(this);
        updateSwitch = (SwitchCompat) findViewById(R.id.check_update_switch);
        updateSwitch.setOnCheckedChangeListener(new SettingCheckChangeListener(this));
        checkUpdateButton = findViewById(R.id.check_update_btn);
        checkUpdateButton.setOnClickListener(this);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setToolbarTitle(R.string.text_setting);
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_feedback:
                AppConnect.getInstance(this).showFeedback();
                break;
            case R.id.check_update_btn:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("检查更新");
                progressDialog.setIndeterminate(true);
                // Cancelable, so the user can dismiss the wait with Back before the check answers.
                progressDialog.setCancelable(true);
                progressDialog.show();
                UmengUpdateAgent.update(this);
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent.setUpdateListener(updateListener);
                break;
        }
    }
}
