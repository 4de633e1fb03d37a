/*
 * Full-screen pager over the image list passed in by the launching Intent, opened at the given
 * index. Its buttons download the current image, set it as wallpaper or collect it. Download and
 * wallpaper check the stored point balance and then spend points through AppConnect. Every action
 * records the current URL in an ImageUrlStore under DOWNLOAD or COLLECTION. Downloads are saved
 * through BmobFile into the PathUtils image directory, with a delegate listener wrapping an
 * optional caller listener. hideControls and showControls slide the toolbar and track its state in
 * controlsVisible, and onPause cancels either slide.
 */
package com.solvano.xgbz.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.waps.AppConnect;

import com.nineoldandroids.animation.ObjectAnimator;
import com.solvano.xgbz.R;
import com.solvano.xgbz.base.ImageType;
import com.solvano.xgbz.base.ImageUrlStore;
import com.solvano.xgbz.model.images.base.BaseImages;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;
import com.solvano.xgbz.util.PathUtils;
import com.solvano.xgbz.util.ProgressDialogUtils;
import com.solvano.xgbz.view.HackyViewPager;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片详情界面
 *
 */
public class ImageDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    int currentPosition;
    private ArrayList<? extends BaseImages> images;

    /**
     * URLs in the same order as images, filled once by readIntent; the pager and all three actions
     * index into this list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private HackyViewPager viewPager;
    ImageUrlStore actionRecorder;
    private Handler handler = new ImageSaveHandler(this);

    private View wallpaperButton;
    private View collectButton;
    private View downloadButton;

    /**
     * Flipped only by hideControls and showControls, at the start of their animations rather than
     * at the end.
     */
    boolean controlsVisible = true;

    LinearLayout bottomBar;
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    /**
     * 下载图片
     */
    private void downloadImage(final DownloadFileListener fileListener) {

        String url = imageUrls.get(currentPosition);
        // The URL is recorded as a download before the transfer starts, whatever its outcome.
        actionRecorder.addImageUrl(ImageType.DOWNLOAD, url);
        // 文件保存路径
        String dir = PathUtils.getImageDirectory();

        BmobFile bmobFile = new BmobFile(PathUtils.createImageFileName(),"", url);
        // fileListener is null for a plain download and an ImageDownloadListener when setting the
        // wallpaper; it is handed on inside ImageDownloadDelegateListener.
        bmobFile.download(this,new File(dir, bmobFile.getFilename()), new ImageDownloadDelegateListener(this,fileListener));

    }



    /**
     * 获取初始化参数
     */
    private void readIntent() {

        currentPosition = this.getIntent().getIntExtra("EXTRA_KEY_CURRENT_IMAGE_POS", 0);
        // A missing extra leaves images null, and the loop below then throws NullPointerException.
        images = (ArrayList<? extends BaseImages>) this.getIntent().getSerializableExtra("EXTRA_KEY_IMAGE_LIST");
        for (BaseImages item : images) {

            imageUrls.add(item.getUrl());
        }
    }

    /**
     * 设置图片浏览器
     */
    private void setupViewPager() {
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        viewPager.setCurrentItem(currentPosition);
        // Keeps three pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
    }

    private void initButtons() {
        bottomBar = (LinearLayout) findViewById(R.id.bar_bottom);
        downloadButton = findViewById(R.id.btn_download);
        wallpaperButton = findViewById(R.id.btn_wallper);
        collectButton = findViewById(R.id.btn_collect);

        downloadButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
    }

    private void initAds() {
        // 初始化广告
        AppConnect.getInstance(this).initAdInfo();


        // mini广告条
        LinearLayout miniLayout = (LinearLayout) findViewById(R.id.mini_layout);
        AppConnect.getInstance(this).showMiniAd(this, miniLayout, 10);
        // banner广告条
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_ad_layout);
        AppConnect.getInstance(this).showBannerAd(this, bannerLayout);
    }

    /**
     * 保存收藏
     */
    private void collectImage() {

        String url = imageUrls.get(currentPosition);
        actionRecorder.addImageUrl(ImageType.COLLECTION, url);
        showToast("收藏成功");

    }

    final void hideControls() {
        // Slides the toolbar up by its own height over 350 ms; the height is read at call time, so
        // the toolbar must already be laid out.
        hideAnimator = ObjectAnimator.ofFloat(getToolbar(), "translationY", 0, -getToolbar().getHeight()).setDuration(350);
        hideAnimator.start();

        controlsVisible = false;
    }

    final void showControls() {
        showAnimator = ObjectAnimator.ofFloat(getToolbar(), "translationY", -getToolbar().getHeight(), 0).setDuration(350);
        showAnimator.start();

        controlsVisible = true;
    }

    /**
     * 设置壁纸
     */
    private void setAsWallpaper() {
        ProgressDialogUtils.showDialog(this, "正在设置...");
        // Setting a wallpaper goes through the same download, so it is also recorded under
        // DOWNLOAD.
        downloadImage(new ImageDownloadListener(this));
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

        initToolbar();
        actionRecorder = new ImageUrlStore(this);

        // 添加toolbar颜色
        getToolbar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_half_transparent));
        setStatusBarColor(Color.BLACK);
        // 去除toolbar标题
        setTitle("");

        // Runs before setupViewPager, which needs imageUrls and currentPosition.
        readIntent();

        initButtons();

        initAds();

        setupViewPager();
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_image_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download:
                // The balance must be above 5, so exactly 5 is refused; the 5 points are spent
                // once the download starts, not when it finishes.
                if (getUserData().userPoint.loadValue() > 5) {
                    downloadImage(null);
                    AppConnect.getInstance(this).spendPoints(5);
                } else {
                    showToast("您的积分不够了，快去赚取积分吧~");
                    AppConnect.getInstance(this).showAppOffers(this);
                }

                break;
            case R.id.btn_wallper:
                // Same rule with 2: a balance of exactly 2 opens the offer wall instead.
                if (getUserData().userPoint.loadValue() > 2) {
                    setAsWallpaper();
                    AppConnect.getInstance(this).spendPoints(2);
                } else {
                    showToast("您的积分不够了，快去赚取积分吧~");
                    AppConnect.getInstance(this).showAppOffers(this);
                }

                break;
            case R.id.btn_collect:
                collectImage();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // An animator stays null until its slide has run once; cancelling stops a slide left
        // running when the screen is paused.
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }
}
