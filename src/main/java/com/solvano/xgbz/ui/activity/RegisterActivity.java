/*
 * Unlike its sibling screens it extends BaseActivity, not BaseToolBarActivity; it only supplies
 * the activity_register layout and leaves setupContent empty.
 */
package com.solvano.xgbz.ui.activity;

import android.os.Bundle;

import com.solvano.xgbz.R;
import com.solvano.xgbz.ui.activity.base.BaseActivity;

/**
 * 注册界面
 *
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_register;
    }

}
