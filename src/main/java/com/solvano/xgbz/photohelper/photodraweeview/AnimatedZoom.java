/*
 * Animates a zoom toward a target scale around a fixed focal point. On each run it measures how
 * far the animation is through the attacher's zoomDuration and passes that through the attacher's
 * interpolator. It then asks the attacher to scale by the ratio of the wanted scale to the current
 * one, and reposts itself on the next animation frame until progress reaches 1.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

class AnimatedZoom implements Runnable {
    final PhotoAttacher attacher;

    private final float focalX;
    private final float focalY;
    private final long startTime;
    private final float startScale;
    private final float targetScale;

    public AnimatedZoom(PhotoAttacher attacher, float currentScale, float targetScale,
                        float focalX, float focalY) {
        this.attacher = attacher;
        this.focalX = focalX;
        this.focalY = focalY;
        this.startTime = System.currentTimeMillis();
        this.startScale = currentScale;
        this.targetScale = targetScale;
    }

    private float getInterpolatedProgress() {
        // Clamped to 1, so a late frame lands exactly on the target and stops the reposting.
        float t = Math.min(1f, ((float) (System.currentTimeMillis() - startTime))
                / attacher.zoomDuration);
        return attacher.interpolator.getInterpolation(t);
    }

    @Override
    public void run() {
        DraweeView<GenericDraweeHierarchy> view = attacher.getDraweeView();
        if (view == null) {
            return;
        }
        float progress = getInterpolatedProgress();
        // Dividing by the current scale turns the wanted scale into a factor: for example, 1.5
        // wanted over a current 1.2 gives 1.25.
        float deltaScale = (startScale + (progress * (targetScale - startScale))) / attacher.getScale();
        attacher.setScale(deltaScale, focalX, focalY);
        if (progress < 1f) {
            attacher.postOnAnimation(view, this);
        }
    }
}
