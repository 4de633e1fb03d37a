/*
 * Holds one image-category row stored as a Bmob object: its name, its tag and the URL of its first
 * image, each read and written through plain getters and setters.
 */
package com.solvano.xgbz.model;

import cn.bmob.v3.BmobObject;

/**
 * 获取到的图片分类表项
 */
public class CategoryList extends BmobObject {
    private String first_image_url;
    private String name;
    private String tag;


    public String getFirst_image_url() {
        return first_image_url;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setFirst_image_url(String first_image_url) {
        this.first_image_url = first_image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
