/*
 * Feeds a grid with images held in its own list, which setImages replaces, appendImages extends
 * with a further page and clear empties, each followed by a redraw. getView loads each image's url
 * into the cell, which is itself the drawee view, and hands a tap to the listener with the
 * position and the image.
 */
package com.solvano.xgbz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvano.xgbz.R;
import com.solvano.xgbz.model.images.base.BaseImages;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of images, each shown by Fresco from its url; a tap goes to the item click listener.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The same list object for the adapter's whole life, so getImages always returns the list the
     * grid is drawing from.
     */
    private final List<BaseImages> images = new ArrayList<>();
    private ImageItemClickListener itemClickListener;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ImageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImages(List<BaseImages> list) {
        // Cleared first so a refresh replaces the items; appendImages skips this step and adds
        // after them.
        images.clear();
        images.addAll(list);
        notifyDataSetChanged();
    }

    public void appendImages(List<BaseImages> list) {
        images.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        images.clear();
        notifyDataSetChanged();
    }

    public List<BaseImages> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        }
        // Final so the click listener can hold it; a recycled cell gets a new listener on every
        // bind, so a tap reports the item it shows now, not the one it first held.
        final BaseImages image = images.get(position);
        ((SimpleDraweeView) convertView).setImageURI(image.getUrl());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, image);
                }
            }
        });
        return convertView;
    }
}
