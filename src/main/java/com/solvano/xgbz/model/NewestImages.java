/*
 * Image record for the newest uploads, adding nothing to BaseImages.
 */
package com.solvano.xgbz.model;

import com.solvano.xgbz.model.images.base.BaseImages;

/**
 * 最新上传
 */
public class NewestImages extends BaseImages {
    public NewestImages() {

    }
}
