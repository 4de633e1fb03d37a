/*
 * Turns each end-of-list scroll event into a call to the fragment's onLoadMore, ignoring page and
 * skip and returning true.
 */
package com.solvano.xgbz.fragments.base;

import com.solvano.xgbz.view.EndlessScrollListener;

class BaseListScrollListener extends EndlessScrollListener {

    final BaseListFragment fragment;

    BaseListScrollListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onScrollEnd(int page, int skip) {
        fragment.onLoadMore();
        return true;
    }
}
