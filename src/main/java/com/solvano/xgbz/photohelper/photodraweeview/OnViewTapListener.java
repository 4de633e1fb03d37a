package com.solvano.xgbz.photohelper.photodraweeview;

import android.view.View;

/**
 * Callback when the {@link android.view.View} is tapped with a single
 * tap.
 * 
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a {@link android.view.View}.
     * @param view View the user tapped.
     * @param x where the user tapped from the left of the View.
     * @param y where the user tapped from the top of the View.
     */
    void onViewTap(View view, float x, float y);

}
