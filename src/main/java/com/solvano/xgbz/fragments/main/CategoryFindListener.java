/*
 * Callback for the category query: both outcomes end the pull-to-refresh spinner, and a success
 * replaces the adapter's categories with the returned list while an error leaves the grid as it
 * was.
 */
package com.solvano.xgbz.fragments.main;

import cn.bmob.v3.listener.FindListener;

import com.solvano.xgbz.model.CategoryList;

import java.util.List;

class CategoryFindListener extends FindListener<CategoryList> {
    final CategoryFragment fragment;

    CategoryFindListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i, String s) {
        fragment.stopRefreshing();
    }

    @Override
    public void onSuccess(List<CategoryList> categories) {
        fragment.stopRefreshing();
        fragment.adapter.setCategories(categories);
    }
}
