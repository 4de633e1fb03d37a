/*
 * Drives a fling of a zoomed image with a ScrollerCompat. fling() sets the scroller's start and
 * bounds from the attacher's display rect. Each run() then moves the attacher's suppMatrix by the
 * change since the last scroller position, invalidates the view and reposts itself every animation
 * frame until the scroller finishes. cancelFling aborts the scroll.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.widget.ScrollerCompat;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

class FlingRunnable implements Runnable {
    final PhotoAttacher attacher;

    private final ScrollerCompat scroller;
    private int lastX;
    private int lastY;

    public FlingRunnable(PhotoAttacher attacher, Context context) {
        this.attacher = attacher;
        scroller = ScrollerCompat.create(context);
    }

    public void cancelFling() {
        scroller.abortAnimation();
    }

    public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
        final RectF rect = attacher.getDisplayRect();
        if (rect == null) {
            return;
        }

        // The scroll offset is the negated rect origin, so an image whose left edge sits at -120
        // starts at x 120.
        final int startX = Math.round(-rect.left);
        final int minX, maxX, minY, maxY;

        if (viewWidth < rect.width()) {
            minX = 0;
            maxX = Math.round(rect.width() - viewWidth);
        } else {
            // When the image fits across the view, the range collapses to the start point, so no
            // horizontal movement occurs.
            minX = maxX = startX;
        }

        final int startY = Math.round(-rect.top);
        if (viewHeight < rect.height()) {
            minY = 0;
            maxY = Math.round(rect.height() - viewHeight);
        } else {
            minY = maxY = startY;
        }

        lastX = startX;
        lastY = startY;

        if (startX != maxX || startY != maxY) {
            scroller.fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY, 0, 0);
        }
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            return;
        }

        DraweeView<GenericDraweeHierarchy> imageView = attacher.getDraweeView();

        if (imageView != null && scroller.computeScrollOffset()) {

            final int newX = scroller.getCurrX();
            final int newY = scroller.getCurrY();

            // The translation is last minus new because the scroll offset grows as the image moves
            // the opposite way.
            attacher.suppMatrix.postTranslate(lastX - newX, lastY - newY);

            imageView.invalidate();

            lastX = newX;
            lastY = newY;

            // Post On animation
            attacher.postOnAnimation(imageView, this);
        }
    }
}
