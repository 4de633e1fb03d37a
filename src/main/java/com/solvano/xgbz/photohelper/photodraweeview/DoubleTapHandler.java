/*
 * Handles double taps and confirmed single taps for a PhotoAttacher. A double tap steps the scale
 * through the minimum, medium and maximum levels, animated and centred on the tap point. A
 * confirmed single tap inside the displayed image goes to the view-tap listener, with its position
 * given as fractions of the image's width and height. Otherwise, if a photo-tap listener is set,
 * it gets the raw touch coordinates. With no attacher, both callbacks return false.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

public class DoubleTapHandler implements GestureDetector.OnDoubleTapListener {
    private PhotoAttacher attacher;

    public DoubleTapHandler(PhotoAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null) {
            return false;
        }

        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Zoom cycles: below minimum goes to minimum, from minimum up to medium goes to
            // medium, from medium up to maximum goes to maximum, and maximum goes back to minimum.
            if (scale < attacher.getMinimumScale()) {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            } else if (scale >= attacher.getMinimumScale() && scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (Exception e) {
        }

        // Returns true whenever an attacher is set, even if a scaling call threw.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returns false, so the intermediate events of a double tap are left unconsumed.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher != null) {
            DraweeView<GenericDraweeHierarchy> draweeView = attacher.getDraweeView();
            if (draweeView != null) {
                if (attacher.getOnViewTapListener() != null) {
                    final RectF displayRect = attacher.getDisplayRect();
                    if (null != displayRect) {
                        final float x = e.getX(), y = e.getY();
                        // Check to see if the user tapped on the photo
                        if (displayRect.contains(x, y)) {
                            // Fraction across the displayed image: for example, x 150 with left
                            // 100 and width 200 gives 0.25.
                            float xResult = (x - displayRect.left) / displayRect.width();
                            float yResult = (y - displayRect.top) / displayRect.height();
                            attacher.getOnViewTapListener().onViewTap(draweeView, xResult, yResult);
                            return true;
                        }
                    }
                }
                // Reached when there is no view-tap listener, no display rect, or the tap fell
                // outside the image.
                if (attacher.getOnPhotoTapListener() != null) {
                    attacher.getOnPhotoTapListener().onPhotoTap(draweeView, e.getX(), e.getY());
                    return true;
                }
            }
        }
        return false;
    }
}
