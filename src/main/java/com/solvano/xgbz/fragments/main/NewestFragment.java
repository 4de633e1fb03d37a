/*
 * Same paging scheme as FeaturedFragment, for newest images: a query of ten per page ordered by
 * createdAt is built once, skip is reset on refresh and advanced on load-more, and
 * NewestFindListener fills the adapter. Tapping an image opens ImageDetailsActivity with the full
 * list and the tapped position.
 */
package com.solvano.xgbz.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;

import com.solvano.xgbz.adapter.ImageGridAdapter;
import com.solvano.xgbz.adapter.ImageItemClickListener;
import com.solvano.xgbz.fragments.main.base.BaseImageListFragment;
import com.solvano.xgbz.ui.activity.ImageDetailsActivity;

import java.util.ArrayList;

public class NewestFragment extends BaseImageListFragment implements ImageItemClickListener {
    /**
     * Package-visible so NewestFindListener can fill it.
     */
    ImageGridAdapter adapter;
    /**
     * Raw type, built once in onActivityCreated and reused by every request.
     */
    private BmobQuery query;
    private int pageSize = 10;
    private int skip;

    private void requestData(int mode) {
        Log.d(tag, "requestData: " + (mode == 0 ? "下拉刷新" : "加载更多"));
        // Same paging as FeaturedFragment: mode 0 resets skip to 0, otherwise it is the number of
        // images shown, pageSize per page; the third load uses skip 20.
        skip = (mode == 0) ? 0 : adapter.getCount();
        Log.d(tag, "page = " + skip);
        query.setSkip(skip);
        query.findObjects(getActivity(), new NewestFindListener(this, mode));
    }


    @Override
    public void onItemClick(View view, int position, BmobObject image) {
        Intent intent = new Intent(getActivity(), ImageDetailsActivity.class);
        // The cast selects the Serializable overload of putExtra, so the whole list goes in, with
        // the position alongside it.
        intent.putExtra("EXTRA_KEY_IMAGE_LIST", (ArrayList) adapter.getImages());
        intent.putExtra("EXTRA_KEY_CURRENT_IMAGE_POS", position);
        startActivity(intent);
    }

    @Override
    public ListAdapter getListAdapter() {
        return adapter;
    }

    @Override
    public void onRefreshClick() {
        // The empty view's refresh control ends up here and reloads the first page.
        onRefresh();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up the empty view first so that showLoading, which skips a null emptyView, has
        // something to show.
        getEmptyView();
        showLoading();
        query = new BmobQuery();
        query.setLimit(pageSize);
        query.order("createdAt");
        requestData(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        adapter = new ImageGridAdapter(activity);
        // The click listener is set at attach time, so it is in place before any data arrives.
        adapter.setItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        requestData(1);
    }
}
