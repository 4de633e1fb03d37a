/*
 * Checks two small rules away from any screen: ImageUrlStore keeps URLs per image type in
 * insertion order, and ImageCategory.fromTag maps a tag to a category.
 */
package com.solvano.xgbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvano.xgbz.base.ImageType;
import com.solvano.xgbz.base.ImageUrlStore;
import com.solvano.xgbz.model.ImageCategory;

import org.junit.Test;

import java.util.List;

public class RulesTest extends AppTestBase {

    @Test
    public void urlStoreKeepsEachTypeInOrder() {
        ImageUrlStore store = new ImageUrlStore(app);
        assertTrue(store.getImageUrls(ImageType.COLLECTION).isEmpty());
        store.addImageUrl(ImageType.COLLECTION, "file:/a.png");
        store.addImageUrl(ImageType.COLLECTION, "file:/b.png");
        // A null type is filed under DOWNLOAD, as the last assertion shows.
        store.addImageUrl(null, "file:/c.png");
        assertEquals(List.of("file:/a.png", "file:/b.png"), store.getImageUrls(ImageType.COLLECTION));
        assertEquals(List.of("file:/c.png"), store.getImageUrls(ImageType.DOWNLOAD));
    }

    @Test
    public void categoryFromTagMatchesExactlyElseAbstract() {
        assertEquals(ImageCategory.FOOD, ImageCategory.fromTag("food-drink"));
        // Only a whole-tag match counts; a part such as food, like null, falls back to ABSTRACT.
        assertEquals(ImageCategory.ABSTRACT, ImageCategory.fromTag("food"));
        assertEquals(ImageCategory.ABSTRACT, ImageCategory.fromTag(null));
    }
}
