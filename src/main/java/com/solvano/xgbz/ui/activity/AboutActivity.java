/*
 * Shows the activity_about layout under a toolbar titled from a string resource; beyond the title
 * it adds no behaviour to BaseToolBarActivity.
 */
package com.solvano.xgbz.ui.activity;

import android.os.Bundle;

import com.solvano.xgbz.R;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;

/**
 * 关于我们界面
 *
 */
public class AboutActivity extends BaseToolBarActivity {

    @Override
    protected void setupContent(Bundle savedInstanceState) {

        setToolbarTitle(R.string.title_activity_about);
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_about;
    }

}
