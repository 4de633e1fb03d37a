/*
 * Wraps a download callback for the image details screen. When a listener was supplied, both
 * outcomes are forwarded to it unchanged; when it is null, a default toast reports either the
 * failure or the saved file path.
 */
package com.solvano.xgbz.ui.activity;

import cn.bmob.v3.listener.DownloadFileListener;

import com.solvano.xgbz.util.ToastUtils;

class ImageDownloadDelegateListener extends DownloadFileListener {
    final ImageDetailsActivity activity;
    final DownloadFileListener listener;

    ImageDownloadDelegateListener(final ImageDetailsActivity activity,
                                  final DownloadFileListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFailure(int i, String s) {
        if (listener == null) {
            ToastUtils.showErrorToast(activity, "文件下载失败!");
        } else
            listener.onFailure(i, s);
    }

    @Override
    public void onSuccess(String path) {
        if (listener == null) {
            // With no delegate, the returned path is appended to the message, so a result of a.jpg
            // shows 图片已保存到a.jpg.
            ToastUtils.showToast(activity, "图片已保存到" + path);
        } else
            listener.onSuccess(path);
    }
}
