/*
 * Handles one Bmob query for Images_Cars records from the category detail screen. Either outcome
 * stops the swipe-refresh spinner, and a success passes the records and this query's mode on to
 * addImages.
 */
package com.solvano.xgbz.ui.activity;

import android.util.Log;

import cn.bmob.v3.listener.FindListener;

import com.solvano.xgbz.model.images.Images_Cars;

import java.util.List;

class ImagesCarsQueryListener extends FindListener<Images_Cars> {
    final CategoryDetailActivity activity;
    /**
     * Set per query: 1 appends the response as a further page, 0 replaces the grid.
     */
    final int mode;

    ImagesCarsQueryListener(final CategoryDetailActivity activity, final int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(int i, String s) {
        // On error the message is only logged; addImages is not called, so nothing is added or
        // replaced.
        activity.swipeRefreshLayout.setRefreshing(false);
        Log.d(activity.logTag, "error message = " + s);
    }

    @Override
    public void onSuccess(List<Images_Cars> list) {
        Log.d(activity.logTag, "onSuccess: list.size =" + list.size());
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.addImages(list, mode);
    }
}
