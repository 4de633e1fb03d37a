package com.solvano.xgbz.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;

/**
 * Calls onScrollEnd once each time the list is scrolled to its last item, after the items of the
 * previous call have arrived.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private int page = 0;
    private int previousTotal = 0;
    private boolean loading = false;

    /**
     * @param page the page to load, counted from 1 after the first page
     * @param skip the number of items already in the list
     * @return true while more items are being loaded
     */
    public abstract boolean onScrollEnd(int page, int skip);

    /**
     * The layout's spinner stays the pull-to-refresh's own: a grid that loads no further page, such
     * as the categories, would never stop it, so a load started here does not turn it on, and the
     * layout is not kept.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A refresh shortened the list: start counting again.
        if (totalItemCount < previousTotal) {
            page = 0;
            previousTotal = totalItemCount;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
            page++;
        }
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            previousTotal = totalItemCount;
            loading = onScrollEnd(page + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
