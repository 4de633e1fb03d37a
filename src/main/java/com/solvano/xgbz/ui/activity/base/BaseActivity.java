/*
 * Base for the app's activities: onCreate sets the layout from getLayoutResId and then calls
 * setupContent, so subclasses can find their views there. It also offers helpers for toasts, an
 * OK-only dialog, starting another activity and reaching the app's preference store.
 */
package com.solvano.xgbz.ui.activity.base;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.solvano.xgbz.base.App;
import com.solvano.xgbz.base.PreferenceStore;
import com.solvano.xgbz.util.IntentUtils;
import com.solvano.xgbz.util.ToastUtils;

/**
 * Base for the screens: shows getLayoutResId() and hands the start to setupContent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The simple name of the concrete subclass, since getClass is resolved at run time.
     */
    public String logTag = getClass().getSimpleName();

    protected abstract void setupContent(Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupContent, which finds its views in this layout.
        setContentView(getLayoutResId());
        setupContent(savedInstanceState);
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage(resId).setPositiveButton(android.R.string.ok, null).show();
    }

    public void openActivity(Class<? extends android.app.Activity> clazz) {
        IntentUtils.startActivity(this, clazz);
    }

    public PreferenceStore getUserData() {
        return App.getInstance(this).getPreferenceStore();
    }
}
