package com.solvano.xgbz.view;

import android.view.View;

/**
 * Called when the user taps the empty view to load again.
 */
public interface OnRefreshViewClickListener {
    void onClick(View view);
}
