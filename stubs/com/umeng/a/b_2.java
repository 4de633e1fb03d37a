/*
 * Stand-in for the Umeng analytics SDK, under the names its callers use: it records nothing.
 */
package com.umeng.a;

import android.content.Context;

public class b_2 {

    public static void c(Context context) {
    }

    public static void a(boolean debugMode) {
    }
}
