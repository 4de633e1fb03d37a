/*
 * Finishes a wallpaper download: the progress dialog is dismissed whichever way the download ends,
 * and on success the downloaded file's path is handed to WallpaperUtils to set as wallpaper.
 */
package com.solvano.xgbz.ui.activity;

import cn.bmob.v3.listener.DownloadFileListener;

import com.solvano.xgbz.util.ProgressDialogUtils;
import com.solvano.xgbz.util.WallpaperUtils;

class ImageDownloadListener extends DownloadFileListener {
    final ImageDetailsActivity activity;

    ImageDownloadListener(final ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
        ProgressDialogUtils.dismissDialog();
    }

    @Override
    public void onSuccess(String s) {
        ProgressDialogUtils.dismissDialog();
        WallpaperUtils.setWallpaper(activity, s);
    }
}
