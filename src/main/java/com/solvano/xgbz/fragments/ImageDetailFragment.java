/*
 * Fragment that meets BaseFragment's contract with layout id 0 and an initView that does nothing.
 */
package com.solvano.xgbz.fragments;

import android.view.View;

import com.solvano.xgbz.fragments.base.BaseFragment;

public class ImageDetailFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }
}
