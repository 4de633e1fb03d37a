/*
 * Tests the image details screen, opened on three images after the main screen has run. It checks
 * that the pager starts at the given position, that each ad is shown, and that a tap on the photo
 * hides and then shows the bottom bar. It checks that collect stores the url of the page now
 * shown. It checks that download and wallpaper spend points, and that a balance equal to the cost
 * is not enough and opens the offers wall instead. Points left after spending are read by starting
 * the main screen again.
 */
package com.solvano.xgbz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import cn.waps.AppConnect;

import com.solvano.xgbz.base.ImageType;
import com.solvano.xgbz.base.ImageUrlStore;
import com.solvano.xgbz.image.StoragePaths;
import com.solvano.xgbz.model.FeaturesImages;
import com.solvano.xgbz.ui.activity.ImageDetailsActivity;
import com.solvano.xgbz.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailsActivityTest extends AppTestBase {

    /**
     * Urls of the opened images in pager order, for comparison with the stored urls.
     */
    private final List<String> urls = new ArrayList<>();

    /**
     * Points reach the store as the app gets them: the main screen asks AppConnect on resume.
     */
    private ImageDetailsActivity open(int points, int position) throws Exception {
        // Must be set before MainActivity starts, or the store keeps the balance of 0 from
        // setUpApp.
        AppConnect.setBalance(points);
        start(MainActivity.class, new Intent());
        ArrayList<FeaturesImages> images = new ArrayList<>();
        // Three files, detail0.png to detail2.png, each wrapped as FeaturesImages and passed in
        // the intent.
        for (int i = 0; i < 3; i++) {
            urls.add(image("detail" + i + ".png").toURI().toString());
            images.add(new FeaturesImages(urls.get(i)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class);
        intent.putExtra("EXTRA_KEY_IMAGE_LIST", images);
        intent.putExtra("EXTRA_KEY_CURRENT_IMAGE_POS", position);
        return start(ImageDetailsActivity.class, intent);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at the view's centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling 500 ms after each tap moves the clock past the double-tap timeout, so two calls
        // to tap count as two single taps rather than one double tap.
        idleFor(500);
    }

    @Test
    public void pagerOpensAtPositionAndTapTogglesBars() throws Exception {
        ImageDetailsActivity activity = open(0, 1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Opened at position 1, as the intent asked.
        assertEquals(1, pager.getCurrentItem());
        // Each ad is asked for exactly once on open.
        assertEquals(1, calls("showMiniAd"));
        assertEquals(1, calls("showBannerAd"));

        View bottomBar = activity.findViewById(R.id.bar_bottom);
        View photo = pager.getChildAt(1).findViewById(R.id.photoView);
        tap(photo);
        // The first tap hides the bar, and the second shows it again.
        assertEquals(View.GONE, bottomBar.getVisibility());
        tap(photo);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
    }

    @Test
    public void collectRecordsTheUrlOfThePageShown() throws Exception {
        ImageDetailsActivity activity = open(0, 0);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The activity was opened at 0 but the pager now shows 2; collect must use the position
        // that the page change listener recorded.
        activity.findViewById(R.id.btn_collect).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Only the third image's url is in the collection.
        assertEquals(List.of(urls.get(2)), new ImageUrlStore(activity).getImageUrls(ImageType.COLLECTION));
    }

    @Test
    public void downloadSavesFileAndSpendsFivePoints() throws Exception {
        // Six points against a cost of five, which leaves one.
        ImageDetailsActivity activity = open(6, 1);
        activity.findViewById(R.id.btn_download).performClick();
        idle();
        assertEquals(List.of(urls.get(1)), new ImageUrlStore(activity).getImageUrls(ImageType.DOWNLOAD));
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast ends with the saved file's path, under the pictures folder; it is cut out
        // below to read the file.
        assertTrue(toast, toast.startsWith("图片已保存到" + new File(StoragePaths.picturesPath).getAbsolutePath()));
        File saved = new File(toast.substring("图片已保存到".length()));
        // The saved bytes match the source image, so the file was copied whole.
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "detail1.png").toPath()), Files.readAllBytes(saved.toPath()));

        // Starting the main screen again reads the balance back into the store: 6 - 5 = 1.
        start(MainActivity.class, new Intent());
        assertEquals(1, (int) store().userPoint.loadValue());
    }

    @Test
    public void downloadWithFivePointsOpensOffersWall() throws Exception {
        // Exactly five points: the cost alone is not enough, so no download is recorded.
        ImageDetailsActivity activity = open(5, 1);
        activity.findViewById(R.id.btn_download).performClick();
        idle();
        assertEquals("您的积分不够了，快去赚取积分吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls("showAppOffers"));
        assertTrue(new ImageUrlStore(activity).getImageUrls(ImageType.DOWNLOAD).isEmpty());
    }

    @Test
    public void wallpaperIsSetAndSpendsTwoPoints() throws Exception {
        ImageDetailsActivity activity = open(3, 0);
        activity.findViewById(R.id.btn_wallper).performClick();
        // A dialog is showing while the wallpaper is being set, and it closes once the looper has
        // run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        start(MainActivity.class, new Intent());
        // 3 - 2 = 1 point left.
        assertEquals(1, (int) store().userPoint.loadValue());
    }

    @Test
    public void wallpaperWithTwoPointsOpensOffersWall() throws Exception {
        // Two points, equal to the cost, are not enough, so no wallpaper bitmap is set.
        ImageDetailsActivity activity = open(2, 0);
        activity.findViewById(R.id.btn_wallper).performClick();
        idle();
        assertEquals("您的积分不够了，快去赚取积分吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls("showAppOffers"));
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
