/*
 * Turns save-result messages into toasts on the activity: a what of 1 reports a saved image, and
 * any other value reports a failed download.
 */
package com.solvano.xgbz.ui.activity;

import android.os.Handler;
import android.os.Message;

class ImageSaveHandler extends Handler {
    final ImageDetailsActivity activity;

    ImageSaveHandler(final ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            activity.showToast("图片保存成功");
        } else {
            activity.showToast("图片下载失败");
        }
    }
}
