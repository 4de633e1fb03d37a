/*
 * Opens the secondary screens and checks what each one shows. These are the album tabs built from
 * stored download and collection URLs, the settings screen's feedback button and update check, and
 * the about, login and register screens.
 */
package com.solvano.xgbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.solvano.xgbz.base.ImageType;
import com.solvano.xgbz.base.ImageUrlStore;
import com.solvano.xgbz.fragments.MyAlbumFragment;
import com.solvano.xgbz.ui.activity.AboutActivity;
import com.solvano.xgbz.ui.activity.LoginActivity;
import com.solvano.xgbz.ui.activity.MyAlbumActivity;
import com.solvano.xgbz.ui.activity.RegisterActivity;
import com.solvano.xgbz.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ScreensTest extends AppTestBase {

    @Test
    public void myAlbumListsDownloadsAndShowsEmptyCollection() {
        // Two download URLs are stored before the activity exists, so its first load finds them.
        ImageUrlStore urls = new ImageUrlStore(app);
        urls.addImageUrl(ImageType.DOWNLOAD, "file:/a.png");
        urls.addImageUrl(ImageType.DOWNLOAD, "file:/b.png");
        ActivityController<MyAlbumActivity> album = Robolectric.buildActivity(MyAlbumActivity.class).setup();
        // recreate destroys the activity and rebuilds it from its saved state, so the tabs are
        // checked as restored fragments.
        MyAlbumActivity activity = album.recreate().get();
        idle();
        assertEquals("我的相册", activity.getSupportActionBar().getTitle());
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // Fragment 0 is the download tab with the two stored URLs; fragment 1 is the collection
        // tab, which is empty.
        assertEquals(2, ((MyAlbumFragment) tabs.get(0)).getGridView().getAdapter().getCount());
        assertFalse(((SwipeRefreshLayout) tabs.get(0).getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertEquals("[空空如也]", texts(((MyAlbumFragment) tabs.get(1)).getEmptyView()).toString());
        assertTrue(texts(activity.findViewById(R.id.tabs)).containsAll(List.of("我下载的", "我收藏的")));
    }

    /**
     * Runs one update check and returns the texts of its answer dialog. A progress dialog shows at
     * once, and idling lets the check finish, which dismisses it and shows the answer. Exactly two
     * dialogs are added per check.
     */
    private String checkUpdate(SettingActivity activity) {
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.check_update_btn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        return texts(answer.getWindow().getDecorView()).toString();
    }

    @Test
    public void settingsFeedbackAndUpdateCheck() throws Exception {
        SettingActivity activity = start(SettingActivity.class, new Intent());
        assertEquals("设置", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.check_update_switch));
        activity.findViewById(R.id.action_feedback).performClick();
        // Feedback is one showFeedback call rather than a new screen.
        assertEquals(1, calls("showFeedback"));

        // Three checks in turn: before any release.properties is written here the check fails, a
        // released versionCode of 1 counts as up to date, and 2 offers version 1.1.
        assertTrue(checkUpdate(activity).contains("检查更新失败"));
        write("release.properties", "versionCode=1\nversion=1.0\n");
        assertTrue(checkUpdate(activity).contains("已是最新版本"));
        write("release.properties", "versionCode=2\nversion=1.1\n");
        assertTrue(checkUpdate(activity).contains("1.1"));
    }

    @Test
    public void aboutLoginAndRegisterShowTheirLayouts() {
        assertEquals("关于", start(AboutActivity.class, new Intent()).getSupportActionBar().getTitle());
        assertNotNull(start(LoginActivity.class, new Intent()).getToolbar());
        // Register is only checked to start without finishing itself.
        assertFalse(start(RegisterActivity.class, new Intent()).isFinishing());
    }
}
