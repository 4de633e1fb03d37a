/*
 * Image record for the abstract category, adding nothing to BaseImages.
 */
package com.solvano.xgbz.model.images;

import com.solvano.xgbz.model.images.base.BaseImages;

public class Images_Abstract extends BaseImages {
}
