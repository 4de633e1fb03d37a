package com.solvano.xgbz.ui.activity.base;

import android.os.Build;
import android.support.v7.widget.Toolbar;

import com.solvano.xgbz.R;

/**
 * Base for the screens whose layout holds a toolbar, which serves as their action bar.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 0 leaves the title to the caller.
     */
    protected void setToolbarTitle(int resId) {
        if (resId != 0) {
            setTitle(resId);
        }
    }

    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
    }
}
