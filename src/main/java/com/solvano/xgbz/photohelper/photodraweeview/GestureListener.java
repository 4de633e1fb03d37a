/*
 * Forwards a long press to the attacher's long-click listener, if one is set, passing the
 * attacher's drawee view.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoAttacher attacher;

    GestureListener(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick(attacher.getDraweeView());
        }
    }
}
