/*
 * Pages featured images into an ImageGridAdapter, ten at a time, ordered by createdAt. The query
 * is built once when the activity is created and then reused: requestData sets its skip and hands
 * the reply to FeaturedFindListener, which fills the adapter. Pull-to-refresh and the empty view's
 * refresh control load the first page again, reaching the end of the grid loads the next page, and
 * tapping an image opens ImageDetailsActivity on the whole list.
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
import com.solvano.xgbz.model.FeaturesImages;
import com.solvano.xgbz.ui.activity.ImageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FeaturedFragment extends BaseImageListFragment
        implements ImageItemClickListener {
    private int skip = 0;
    private int pageSize = 10;

    private BmobQuery<FeaturesImages> query;
    private List<FeaturesImages> images = new ArrayList<>();
    /**
     * Package-visible so FeaturedFindListener can fill it; it is created in onAttach.
     */
    ImageGridAdapter adapter;

    private void requestData(int mode) {
        Log.d(tag, "requestData: " + (mode == 0 ? "下拉刷新" : "加载更多"));
        // Mode 0 restarts at the first page; any other mode skips the images already shown, e.g.
        // skip 0, 10, 20, so a page that failed is asked for again.
        skip = (mode == 0) ? 0 : adapter.getCount();
        Log.d(tag, "page = " + skip);
        query.setSkip(skip);
        query.findObjects(getActivity(), new FeaturedFindListener(this, mode));
    }

    @Override
    public void onItemClick(View view, int position, BmobObject image) {
        Intent intent = new Intent(getActivity(), ImageDetailsActivity.class);
        // The cast selects the Serializable overload of putExtra, so the whole list goes into the
        // intent along with the tapped position.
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
        onRefresh();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until FeaturedFindListener's onSuccess hides it.
        showLoading();
        adapter.setItemClickListener(this);
        // Built before requestData, which reuses this one query and only changes its skip.
        query = new BmobQuery<>();
        query.setLimit(pageSize);
        query.order("createdAt");
        requestData(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        adapter = new ImageGridAdapter(activity);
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
