/*
 * Scales dp by screen density: 16 dp at density 2.0 gives 32 px, and a null context returns -1.
 */
package com.solvano.xgbz.util;

import android.content.Context;

public class DisplayUtils {

	public static float dpToPx(Context context, float dp) {
		if (context == null)
			return -1;
		return dp * context.getResources().getDisplayMetrics().density;
	}

}
