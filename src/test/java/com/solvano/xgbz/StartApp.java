/*
 * Finds the activity to start by class name from the package's launch intent, so it follows
 * whatever the manifest names, and reads the views through AppTestBase.texts.
 */
package com.solvano.xgbz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app as a launcher does and prints the texts on the
 * screen, then opens the drawer and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is turned into a class so buildActivity can create it; the cast is
        // unchecked.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Idling runs the work the activity posted while starting, such as query answers, before
        // its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + context.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        System.out.println("== drawer");
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout_main);
        // The drawer opens without animation and is then idled, so the navigation view is laid out
        // open when printed.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(R.id.navigation_view));
    }

    private static void print(View view) {
        // Prints one text per line, in the order AppTestBase.texts returns them.
        System.out.println(String.join("\n", AppTestBase.texts(view)));
    }
}
