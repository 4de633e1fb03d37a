/*
 * Supplies the full-screen pages of the image viewer from a list of image URLs. instantiateItem
 * inflates a page, starts a Fresco request for that URL scaled to the screen size, and records the
 * page view under its position in viewCache; destroyItem later removes the view found there. The
 * object handed to the pager is the view itself, which is why isViewFromObject compares by
 * identity. Each page gets a tap listener that toggles the activity's controls and a controller
 * listener that hides the spinner once the image has arrived.
 */
package com.solvano.xgbz.ui.activity;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.solvano.xgbz.R;
import com.solvano.xgbz.photohelper.photodraweeview.PhotoDraweeView;
import com.solvano.xgbz.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 图片显示的适配器
 */
class ImagePagerAdapter extends PagerAdapter {

    final ImageDetailsActivity activity;
    /**
     * 储存每个item View
     */
    private SparseArray<WeakReference<View>> viewCache;
    private List<String> imageUrls;

    public ImagePagerAdapter(final ImageDetailsActivity activity, List imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        // The cache is presized to the URL count, or to 0 when the list is null, which matches
        // what getCount reports.
        viewCache = new SparseArray<WeakReference<View>>(imageUrls != null ? imageUrls.size() : 0);

        // The field initialisers that set both sizes to 0 run before this constructor body, so
        // these measured values are the ones later used for ResizeOptions.
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewCache.get(position).get());
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default answer is POSITION_UNCHANGED, so existing pages are kept when
        // notifyDataSetChanged is called.
        return super.getItemPosition(object);
    }

    private int screenWidth = 0;
    private int screenHeight = 0;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_photo_preview, null);
        PhotoDraweeView photoView = (PhotoDraweeView) view.findViewById(R.id.photoView);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        photoView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(activity.getResources()).build());
        //点击图片切换控件显示
        photoView.setOnPhotoTapListener(new ImagePhotoTapListener(this));
        // Decoding is requested at about screen size, for example 1080 by 1920, instead of at the
        // file's full resolution.
        ResizeOptions resizeOptions = new ResizeOptions(screenWidth, screenHeight);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrls.get(position)))
                .setResizeOptions(resizeOptions).setProgressiveRenderingEnabled(true).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(photoView.getController())
                .setControllerListener(new ImageControllerListener(this, progressBar, photoView))
                .setImageRequest(request)
                .build();

        photoView.setController(controller);

        //记录创建的View
        viewCache.put(position, new WeakReference<View>(view));
        container.addView(view);
        return viewCache.get(position).get();
    }
}
