/*
 * Callback for one page of featured images, holding the mode of the request that made it. Mode 1
 * appends the page to the grid, and any other mode clears the grid and shows the page instead. An
 * empty reply in either mode shows the empty message. An error stops the refresh spinner and puts
 * the error text in the empty view.
 */
package com.solvano.xgbz.fragments.main;

import android.util.Log;

import cn.bmob.v3.listener.FindListener;

import com.solvano.xgbz.model.FeaturesImages;

import java.util.ArrayList;
import java.util.List;

class FeaturedFindListener extends FindListener<FeaturesImages> {
    final FeaturedFragment fragment;
    final int mode;

    FeaturedFindListener(FeaturedFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onError(int i, String s) {
        Log.d(fragment.tag, "error message = " + s);
        fragment.stopRefreshing();
        fragment.setEmptyMessage(s);
    }

    @Override
    public void onSuccess(List<FeaturesImages> images) {
        fragment.hideLoading();
        fragment.stopRefreshing();
        Log.d(fragment.tag, "onSuccess: list.size =" + images.size());
        List list = new ArrayList<>();
        list.addAll(images);
        if (list.size() > 0) {
            if (mode == 1) {
                fragment.adapter.appendImages(list);
            } else {
                fragment.adapter.clear();
                fragment.adapter.setImages(list);
            }
        } else {
            fragment.setEmptyMessage("空空如也");
        }
    }
}
