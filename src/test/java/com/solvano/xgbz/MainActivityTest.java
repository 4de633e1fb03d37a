/*
 * Drives MainActivity under Robolectric with the helpers of AppTestBase. Each test starts the
 * activity, mostly through the package's launch intent. It then works the toolbar, tabs,
 * navigation drawer, header and Back key, and checks the screens started, the dialogs and toasts
 * shown, the counters kept in store() and the ad calls made. Values the activity reads at start,
 * such as the release file or the ad balance, are set before it starts.
 */
package com.solvano.xgbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.solvano.xgbz.ui.activity.AboutActivity;
import com.solvano.xgbz.ui.activity.LoginActivity;
import com.solvano.xgbz.ui.activity.MainActivity;
import com.solvano.xgbz.ui.activity.MyAlbumActivity;
import com.solvano.xgbz.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    /**
     * Resolves the intent a launcher would send and checks that it names MainActivity before
     * starting with it, so each test also checks the launcher entry.
     */
    private MainActivity startMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return start(MainActivity.class, launch);
    }

    @Test
    public void startShowsTabsDrawerHeaderAndRunsStartUpWork() throws Exception {
        // A released versionCode of 2 with version 1.1 is written before start, so the start-up
        // update check has a newer release to offer.
        write("release.properties", "versionCode=2\nversion=1.1\n");
        MainActivity activity = startMain();

        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.getToolbar().getNavigationIcon());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("最新", tabs.getTabAt(1).getText());
        assertEquals("分类", tabs.getTabAt(2).getText());
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
        assertEquals("积分: 0", ((TextView) navigation.getHeaderView(0).findViewById(R.id.tv_points)).getText());

        // One start clears the first-install flag and brings the start counter from nothing to 1.
        assertFalse(store().firstInstall.loadValue());
        assertEquals(1, (int) store().startTime.loadValue());
        // the start-up update check found a newer release and shows its dialog
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(texts(update.getWindow().getDecorView()).contains("1.1"));
    }

    @Test
    public void popAdShowsOnEvenLaunchCounts() {
        int[] expected = {1, 0, 1, 0};
        // Four launches in a row share the same store: launches 0 and 2 show the pop-up ad once
        // each, and launches 1 and 3 do not show it.
        for (int launch = 0; launch < 4; launch++) {
            // The log is cleared first, so calls counts only this launch.
            ShadowLog.clear();
            startMain();
            assertEquals("launch " + launch, expected[launch], calls("showPopAd"));
        }
        // Every launch adds one to the stored start counter, which ends at 4.
        assertEquals(4, (int) store().startTime.loadValue());
    }

    @Test
    public void pointsOnResumeReachHeaderAndStore() {
        // The balance is set before start, and it reaches both the header and the store once the
        // activity is up.
        AppConnect.setBalance(12);
        MainActivity activity = startMain();
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
        assertEquals("积分: 12", ((TextView) navigation.getHeaderView(0).findViewById(R.id.tv_points)).getText());
        assertEquals(12, (int) store().userPoint.loadValue());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesDrawer() {
        MainActivity activity = startMain();
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
        // Parallel arrays pair each menu item with the activity it must start, and
        // getNextStartedActivity checks them in order.
        int[] items = {R.id.nav_my_album, R.id.nav_setting, R.id.nav_about};
        Class<?>[] screens = {MyAlbumActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The ad wall item starts no activity of the app; it makes one showOffers call.
        navigation.getMenu().performIdentifierAction(R.id.ad_wall, 0);
        assertEquals(1, calls("showOffers"));

        DrawerLayout drawer = activity.getDrawerLayout();
        // The drawer opens without animation, so it is already open when Back arrives.
        drawer.openDrawer(GravityCompat.START, false);
        // the Back key as it reaches the activity when no view takes it: down, then a tracked up
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, -1, 0, KeyEvent.FLAG_TRACKING));
        // No exit toast appears: with the drawer open, Back closes the drawer instead of counting
        // toward exit.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The close is animated, so 30 frames of 20 ms of looper time each, with computeScroll
        // driving the drawer's scroller, let it settle before its state is read.
        for (int frame = 0; frame < 30; frame++) {
            idleFor(20);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = startMain();
        // Only down events are sent, since the exit toast already follows onKeyDown, and the same
        // event object is reused for each press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        // Waiting just past two seconds makes the second press count as a first one again, so it
        // only shows the toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The third press comes within two seconds and calls System.exit. A security manager that
        // refuses exit turns that call into a SecurityException carrying the status, so the test
        // process survives it.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission is allowed, so the test and the runner keep working while
            // this manager is installed.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is put back even when an assertion fails, so this one never
            // outlives the test.
            System.setSecurityManager(previous);
        }
        // The activity is finishing by the time exit is reached.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userNameOpensLoginOnlyWhenNoneIsStored() {
        MainActivity activity = startMain();
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
        TextView name = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_username);
        // No user name is stored yet, so the click opens the login screen.
        name.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once a name is stored, the same click starts nothing.
        store().userName.saveValue("someone");
        name.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
