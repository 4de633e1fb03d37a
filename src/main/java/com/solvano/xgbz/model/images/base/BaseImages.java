/*
 * Common base for the image records stored as Bmob objects. It holds a category, a download count
 * and a URL, all as strings, with plain accessors.
 */
package com.solvano.xgbz.model.images.base;

import cn.bmob.v3.BmobObject;

public abstract class BaseImages extends BmobObject {

    /**
     * These two fields are public as well as having accessors, so callers can also write them
     * directly.
     */
    public String category;
    public String download_count;
    private String url;


    public String getCategory() {
        return category;
    }

    public String getDownload_count() {
        return download_count;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
