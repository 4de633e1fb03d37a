/*
 * Toggles an activity's fullscreen state by changing FLAG_FULLSCREEN in the window attributes and
 * the layout-no-limits window flag together. The Context must be an Activity, or the cast throws.
 */
package com.solvano.xgbz.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    // true clears the full screen flags, false sets them
    public static void setFullScreen(Context context, boolean enabled) {
        final Window window = ((Activity) context).getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        if (enabled) {
            // setAttributes must follow the bitwise edit for the window to apply the changed
            // flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(attrs);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

}
