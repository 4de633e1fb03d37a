package com.solvano.xgbz.photohelper.photodraweeview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import java.lang.ref.WeakReference;

/**
 * Joins the gesture parts to a drawee view: drags, flings, pinches and double taps change the
 * display matrix (suppMatrix), which is kept so that the image stays inside the view's bounds.
 */
public class PhotoAttacher implements View.OnTouchListener, OnGestureListener {

    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    final Matrix suppMatrix = new Matrix();
    final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    final long zoomDuration = 200L;
    View.OnLongClickListener longClickListener;

    private final float minimumScale = 1.0f;
    private final float mediumScale = 1.75f;
    private final float maximumScale = 3.0f;

    private final WeakReference<DraweeView<GenericDraweeHierarchy>> draweeView;
    private final ScaleDragGestureDetector scaleDragDetector;
    private final GestureDetectorCompat gestureDetector;
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private FlingRunnable currentFlingRunnable;
    private OnViewTapListener viewTapListener;
    private OnPhotoTapListener photoTapListener;
    private int scrollEdge = EDGE_BOTH;
    private float zoomTarget;

    public PhotoAttacher(DraweeView<GenericDraweeHierarchy> draweeView) {
        this.draweeView = new WeakReference<>(draweeView);
        scaleDragDetector = new ScaleDragGestureDetector(draweeView.getContext(), this);
        gestureDetector = new GestureDetectorCompat(draweeView.getContext(), new GestureListener(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapHandler(this));
    }

    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return draweeView.get();
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * Scales by factor, relative to the current scale, around the focus point.
     */
    public void setScale(float factor, float focusX, float focusY) {
        suppMatrix.postScale(factor, factor, focusX, focusY);
        // An animated zoom steps by such factors and can end a rounding error short of its level,
        // which a double tap compares exactly: it ends on the level itself (getScale has just read
        // the matrix into matrixValues).
        if (Math.abs(getScale() - zoomTarget) < 0.001f) {
            matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_Y] = zoomTarget;
            suppMatrix.setValues(matrixValues);
        }
        checkMatrixAndInvalidate();
    }

    /**
     * Sets the absolute scale around (x, y), at once or animated over zoomDuration.
     */
    public void setScale(float scale, float x, float y, boolean animate) {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null) {
            return;
        }
        if (animate) {
            zoomTarget = scale;
            view.post(new AnimatedZoom(this, getScale(), scale, x, y));
        } else {
            suppMatrix.setScale(scale, scale, x, y);
            checkMatrixAndInvalidate();
        }
    }

    /**
     * Where the image is drawn in the view, after the display matrix: the hierarchy clips a
     * cropped image to the view, so only its part inside the view counts.
     */
    public RectF getDisplayRect() {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null || !view.hasHierarchy()) {
            return null;
        }
        view.getHierarchy().getActualImageBounds(displayRect);
        displayRect.intersect(0, 0, view.getWidth(), view.getHeight());
        suppMatrix.mapRect(displayRect);
        return displayRect;
    }

    public void postOnAnimation(View view, Runnable runnable) {
        ViewCompat.postOnAnimation(view, runnable);
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    /**
     * Back to the minimum scale, centred.
     */
    public void reset() {
        suppMatrix.reset();
        checkMatrixAndInvalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            if (currentFlingRunnable != null) {
                currentFlingRunnable.cancelFling();
                currentFlingRunnable = null;
            }
        }
        scaleDragDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null || scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkMatrixAndInvalidate();
        // At a horizontal edge the pager may take the gesture over.
        ViewParent parent = view.getParent();
        if (parent != null && (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1f)
                || (scrollEdge == EDGE_RIGHT && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null) {
            return;
        }
        currentFlingRunnable = new FlingRunnable(this, view.getContext());
        currentFlingRunnable.fling(view.getWidth(), view.getHeight(), (int) velocityX, (int) velocityY);
        view.post(currentFlingRunnable);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (getScale() < maximumScale || scaleFactor < 1f) {
            setScale(scaleFactor, focusX, focusY);
        }
    }

    @Override
    public void onScaleEnd() {
        RectF rect = getDisplayRect();
        if (rect != null && getScale() < minimumScale) {
            setScale(minimumScale, rect.centerX(), rect.centerY(), true);
        }
    }

    private void checkMatrixAndInvalidate() {
        checkMatrixBounds();
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Moves the image back inside the view: centred on an axis where it is smaller than the view,
     * else with no gap at either edge.
     */
    private void checkMatrixBounds() {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        RectF rect = getDisplayRect();
        if (view == null || rect == null) {
            return;
        }
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        float deltaX = 0, deltaY = 0;
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            scrollEdge = EDGE_BOTH;
        } else if (rect.left >= 0) {
            deltaX = -rect.left;
            scrollEdge = EDGE_LEFT;
        } else if (rect.right <= viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }
}
