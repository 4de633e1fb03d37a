/*
 * Callback for one page of newest images: mode 1 appends it to the grid, and any other mode clears
 * the grid and shows the page instead. There is no empty check, so an empty first page leaves an
 * empty grid with no message. An error stops the refresh spinner and puts the error text in the
 * empty view.
 */
package com.solvano.xgbz.fragments.main;

import android.util.Log;

import cn.bmob.v3.listener.FindListener;

import com.solvano.xgbz.model.NewestImages;

import java.util.ArrayList;
import java.util.List;

class NewestFindListener extends FindListener<NewestImages> {
    final NewestFragment fragment;
    final int mode;

    NewestFindListener(NewestFragment fragment, int mode) {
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
    public void onSuccess(List<NewestImages> images) {
        fragment.hideLoading();
        fragment.stopRefreshing();
        List list = new ArrayList<>();
        list.addAll(images);
        if (mode == 1) {
            fragment.adapter.appendImages(list);
        } else {
            fragment.adapter.clear();
            fragment.adapter.setImages(list);
        }

    }
}
