/*
 * Forwards a click on an EmptyView's refresh control to the owning fragment's onRefreshClick,
 * which subclasses override to reload.
 */
package com.solvano.xgbz.fragments.base;

import android.view.View;

import com.solvano.xgbz.view.OnRefreshViewClickListener;

class BaseFragmentRefreshListener implements OnRefreshViewClickListener {

    final BaseFragment fragment;

    BaseFragmentRefreshListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRefreshClick();
    }
}
