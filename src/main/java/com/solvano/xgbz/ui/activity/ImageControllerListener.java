/*
 * Reacts to Fresco finishing a page's final image. The page's loading spinner is hidden, then the
 * zoomable photo view is told the decoded image's pixel size.
 */
package com.solvano.xgbz.ui.activity;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.solvano.xgbz.photohelper.photodraweeview.PhotoDraweeView;

class ImageControllerListener extends BaseControllerListener<ImageInfo> {
    final ImagePagerAdapter pagerAdapter;
    final ProgressBar progressBar;
    final PhotoDraweeView photoView;

    ImageControllerListener(final ImagePagerAdapter pagerAdapter,
                            final ProgressBar progressBar, PhotoDraweeView photoView) {
        this.pagerAdapter = pagerAdapter;
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // The spinner is hidden before the null checks, so it disappears even when no image info
        // or view is available.
        progressBar.setVisibility(View.GONE);
        if (imageInfo == null || photoView == null) {
            return;
        }
        // Runs only when both are present, so an image reported as 1200 by 800 becomes
        // updateImageSize(1200, 800).
        photoView.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
    }
}
