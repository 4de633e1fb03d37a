package com.solvano.xgbz.fragments.main.base;

import android.os.Bundle;

import com.solvano.xgbz.fragments.base.BaseListFragment;

public abstract class BaseImageListFragment extends BaseListFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass setup, so every subclass loads its data afterwards.
        loadData();
    }

    protected abstract void loadData();
}
