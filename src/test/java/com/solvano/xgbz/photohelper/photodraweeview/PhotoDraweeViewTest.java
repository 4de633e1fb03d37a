/*
 * Checks the zoom and drag behaviour of PhotoDraweeView inside the image detail screen by sending
 * raw touch events and reading its attacher's scale and matrix. Each test opens the screen with
 * one local image. doubleTap and drag replay gestures at the view's centre and run the looper
 * until the resulting animation or movement has ended.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.solvano.xgbz.AppTestBase;
import com.solvano.xgbz.R;
import com.solvano.xgbz.model.FeaturesImages;
import com.solvano.xgbz.ui.activity.ImageDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class PhotoDraweeViewTest extends AppTestBase {

    /**
     * The photo view on the first pager page, set before each test.
     */
    private PhotoDraweeView photo;

    @Before
    public void openDetail() throws Exception {
        ArrayList<FeaturesImages> images = new ArrayList<>();
        // A one-image list, so the first pager child is this image's page.
        images.add(new FeaturesImages(image("photo.png").toURI().toString()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class);
        intent.putExtra("EXTRA_KEY_IMAGE_LIST", images);
        ImageDetailsActivity activity = start(ImageDetailsActivity.class, intent);
        photo = (PhotoDraweeView) ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.photoView);
    }

    private void touch(int action, long downTime, long time, float x, float y) {
        // Each event carries the gesture's down time, so the down, moves and up read as one
        // gesture.
        photo.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    private float doubleTap() {
        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        // Two taps at the centre, 100 ms apart and each lasting 20 ms from down to up, are read as
        // a double tap.
        touch(MotionEvent.ACTION_DOWN, now, now, x, y);
        touch(MotionEvent.ACTION_UP, now, now + 20, x, y);
        touch(MotionEvent.ACTION_DOWN, now + 100, now + 100, x, y);
        touch(MotionEvent.ACTION_UP, now + 100, now + 120, x, y);
        // AnimatedZoom times itself by the wall clock, so frames run until its duration has passed
        // there too, and for a second on the looper's clock, past the double-tap timeout.
        long end = System.currentTimeMillis() + 2 * photo.attacher.zoomDuration;
        for (int frame = 0; frame < 60 || System.currentTimeMillis() < end; frame++) {
            idleFor(16);
        }
        idleFor(16);
        return photo.attacher.getScale();
    }

    private void drag(float dx) {
        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, now, now, x, y);
        // Ten equal steps of dx/10 come half a second apart, with the up later still, so the
        // movement is slow and the image ends where the finger stops.
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, now, now + 500 * step, x + dx * step / 10, y);
        }
        touch(MotionEvent.ACTION_UP, now, now + 6000, x + dx, y);
        idle();
    }

    @Test
    public void doubleTapStepsThroughZoomLevels() {
        // Exactly on each level, which the next double tap compares.
        assertEquals(1f, photo.attacher.getScale(), 0f);
        // From 1 a double tap zooms to 1.75, from 1.75 to 3, and from 3 back to 1.
        assertEquals(1.75f, doubleTap(), 0f);
        assertEquals(3f, doubleTap(), 0f);
        assertEquals(1f, doubleTap(), 0f);
    }

    /**
     * The page's hierarchy crops a wider image to the view and clips it there: what shows is the
     * view's bounds through the matrix, cut to the image.
     */
    private RectF drawn() {
        RectF drawn = new RectF(0, 0, photo.getWidth(), photo.getHeight());
        RectF image = new RectF();
        photo.getHierarchy().getActualImageBounds(image);
        photo.attacher.suppMatrix.mapRect(drawn);
        photo.attacher.suppMatrix.mapRect(image);
        drawn.intersect(image);
        return drawn;
    }

    @Test
    public void dragMovesZoomedImageAndStopsAtItsEdge() {
        // A 60 by 40 bitmap is wider than tall, so once zoomed to 1.75 the crop leaves image
        // beyond both side edges to drag into.
        photo.getHierarchy().setImage(new BitmapDrawable(photo.getResources(), Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)), 1f, true);
        doubleTap();
        float left = drawn().left;
        drag(40);
        // A 40 pixel drag moves the visible left edge by 40, within a pixel.
        assertEquals(left + 40, drawn().left, 1f);
        drag(2000);
        // A drag far past the image stops with its left edge at the view's left, and a drag far
        // the other way stops with its right edge at the view's right.
        assertEquals(0f, drawn().left, 0.5f);
        drag(-4000);
        assertEquals(photo.getWidth(), drawn().right, 0.5f);
        // The visible width is the view's width scaled by the 1.75 zoom, since drawn maps the view
        // bounds through the matrix.
        assertEquals(photo.getWidth() * 1.75f, drawn().width(), 1f);
    }
}
