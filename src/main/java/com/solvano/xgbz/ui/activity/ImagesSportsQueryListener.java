package com.solvano.xgbz.ui.activity;

import android.util.Log;

import cn.bmob.v3.listener.FindListener;

import com.solvano.xgbz.model.images.Images_Sports;

import java.util.List;

class ImagesSportsQueryListener extends FindListener<Images_Sports> {
    final CategoryDetailActivity activity;
    /**
     * Fixed when the query is issued, so each response is added under the page that requested it.
     */
    final int pageIndex;

    ImagesSportsQueryListener(final CategoryDetailActivity activity, final int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onError(int i, String s) {
        activity.swipeRefreshLayout.setRefreshing(false);
        Log.d(activity.logTag, "error message = " + s);
    }

    @Override
    public void onSuccess(List<Images_Sports> list) {
        Log.d(activity.logTag, "onSuccess: list.size =" + list.size());
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.addImages(list, pageIndex);
    }
}
