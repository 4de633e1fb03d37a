/*
 * Supplies only the activity_login layout to BaseToolBarActivity; setupContent is empty, so the
 * screen adds no behaviour of its own.
 */
package com.solvano.xgbz.ui.activity;

import android.os.Bundle;

import com.solvano.xgbz.R;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;

/**
 * 登录界面
 */
public class LoginActivity extends BaseToolBarActivity {
    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_login;
    }
}
