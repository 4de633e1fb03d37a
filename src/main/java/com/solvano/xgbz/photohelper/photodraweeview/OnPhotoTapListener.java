package com.solvano.xgbz.photohelper.photodraweeview;

import android.view.View;

/**
 * Callback when the photo view is tapped with a single
 * tap.
 * 
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on the photo view.
     * @param view View the user tapped.
     * @param x where the user tapped from the left of the View.
     * @param y where the user tapped from the top of the View.
     */
    void onPhotoTap(View view, float x, float y);

}
