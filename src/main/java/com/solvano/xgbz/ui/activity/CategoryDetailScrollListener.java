/*
 * Bridges the endless-scroll callback to the category screen: when the scroll end is reported, it
 * asks the activity to request more data with the argument 1 and returns true.
 */
package com.solvano.xgbz.ui.activity;

import com.solvano.xgbz.view.EndlessScrollListener;

/**
 * @description: 上拉刷新监听
 */
class CategoryDetailScrollListener extends EndlessScrollListener {
    final CategoryDetailActivity activity;

    CategoryDetailScrollListener(final CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScrollEnd(int page, int skip) {
        activity.requestData(1);
        return true;
    }
}
