/*
 * Callbacks raised by ScaleDragGestureDetector for drags, flings, pinch-scale steps and the end of
 * a pinch.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
    /**
     * Gesture listener when user finished scaling.
     */
    public void onScaleEnd();
}
