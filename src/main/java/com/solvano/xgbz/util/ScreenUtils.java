/*
 * Returns the display width and height in pixels from the activity's resource display metrics,
 * which reflect its current configuration.
 */
package com.solvano.xgbz.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
