/*
 * Grid of categories fetched with a BmobQuery. Tapping one opens CategoryDetailActivity with that
 * category's tag and name, and pulling down fetches the list again. The adapter is package-visible
 * so CategoryFindListener can fill it.
 */
package com.solvano.xgbz.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import cn.bmob.v3.BmobQuery;

import com.solvano.xgbz.adapter.CategoryGridAdapter;
import com.solvano.xgbz.fragments.main.base.BaseImageListFragment;
import com.solvano.xgbz.model.CategoryList;
import com.solvano.xgbz.ui.activity.CategoryDetailActivity;

public class CategoryFragment extends BaseImageListFragment implements AdapterView.OnItemClickListener {
    CategoryGridAdapter adapter;
    private BmobQuery<CategoryList> query;


    @Override
    public ListAdapter getListAdapter() {
        return adapter;
    }

    @Override
    protected void loadData() {
        // Each load builds a fresh query with no conditions or limit set here, and its reply goes
        // to CategoryFindListener.
        query = new BmobQuery<CategoryList>();
        query.findObjects(getActivity(), new CategoryFindListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getGridView().setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        adapter = new CategoryGridAdapter(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into the adapter's category list, the list
        // CategoryFindListener last set.
        String titleTag = adapter.getCategories().get(position).getTag();
        String titleName = adapter.getCategories().get(position).getName();
        Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
        intent.putExtra("KEY_TITLE_TAG", titleTag);
        intent.putExtra("KEY_TITLE_NAME", titleName);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole query rather than paging.
        loadData();
    }
}
