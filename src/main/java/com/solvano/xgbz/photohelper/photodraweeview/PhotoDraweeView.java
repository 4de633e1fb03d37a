package com.solvano.xgbz.photohelper.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view that can be zoomed and moved: it draws through its attacher's matrix and hands the
 * attacher its touch events.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    final PhotoAttacher attacher = new PhotoAttacher(this);

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(attacher.suppMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouch(this, event);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        attacher.longClickListener = listener;
    }

    public void setOnPhotoTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    /**
     * The image has arrived: the hierarchy now draws it at its own size, shown whole again.
     */
    public void updateImageSize(int imageWidth, int imageHeight) {
        attacher.reset();
    }
}
