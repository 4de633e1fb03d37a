/*
 * Toggles the image viewer's chrome on a tap. It hides or shows the activity's controls and bottom
 * bar depending on controlsVisible, then updates full-screen mode.
 */
package com.solvano.xgbz.ui.activity;

import android.view.View;

import com.solvano.xgbz.photohelper.photodraweeview.OnViewTapListener;
import com.solvano.xgbz.util.WindowUtils;

class ImagePhotoTapListener implements OnViewTapListener {
    final ImagePagerAdapter pagerAdapter;

    ImagePhotoTapListener(final ImagePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (pagerAdapter.activity.controlsVisible) {
            pagerAdapter.activity.hideControls();
            pagerAdapter.activity.bottomBar.setVisibility(View.GONE);
        } else {
            pagerAdapter.activity.showControls();
            pagerAdapter.activity.bottomBar.setVisibility(View.VISIBLE);
        }
        // controlsVisible is read again here, after the toggle, so setFullScreen receives whatever
        // value hideControls or showControls left in it.
        WindowUtils.setFullScreen(pagerAdapter.activity, pagerAdapter.activity.controlsVisible);
    }
}
