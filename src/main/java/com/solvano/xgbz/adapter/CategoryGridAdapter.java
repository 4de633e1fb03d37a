/*
 * Feeds a grid with categories, one cell per entry, each showing the category's name and loading
 * its first image url into a Fresco drawee view. setCategories replaces the list whole and tells
 * the grid to redraw. getView reuses a recycled cell when the grid offers one, so cells are
 * inflated only while the grid has none to hand back.
 */
package com.solvano.xgbz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvano.xgbz.R;
import com.solvano.xgbz.model.CategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of categories: the name under the category's first image.
 */
public class CategoryGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount is 0 before any data arrives; setCategories keeps the caller's list
     * object itself, so it must not be null.
     */
    private List<CategoryList> categories = new ArrayList<>();

    public CategoryGridAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<CategoryList> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public List<CategoryList> getCategories() {
        return categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a category only until the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, since the grid adds the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_grid, parent, false);
        }
        CategoryList category = categories.get(position);
        ((TextView) convertView.findViewById(R.id.tv_category_name)).setText(category.getName());
        ((SimpleDraweeView) convertView.findViewById(R.id.iv_category_image)).setImageURI(category.getFirst_image_url());
        return convertView;
    }
}
