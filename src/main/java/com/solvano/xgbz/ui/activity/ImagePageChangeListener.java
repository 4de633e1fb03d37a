package com.solvano.xgbz.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the activity's current position on the page shown, for download, wallpaper and collect.
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImageDetailsActivity activity;

    ImagePageChangeListener(final ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}
