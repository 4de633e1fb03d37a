package com.solvano.xgbz.adapter;

import android.view.View;

import cn.bmob.v3.BmobObject;

/**
 * Told which image of a grid the user tapped.
 */
public interface ImageItemClickListener {
    void onItemClick(View view, int position, BmobObject image);
}
