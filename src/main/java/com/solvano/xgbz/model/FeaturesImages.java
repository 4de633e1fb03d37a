/*
 * Image record for featured pictures; the one-argument constructor sets only its URL.
 */
package com.solvano.xgbz.model;

import com.solvano.xgbz.model.images.base.BaseImages;

public class FeaturesImages extends BaseImages {
    public FeaturesImages() {

    }

    public FeaturesImages(String url) {
        setUrl(url);
    }
}
