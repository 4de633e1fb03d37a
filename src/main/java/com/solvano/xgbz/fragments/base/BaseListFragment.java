/*
 * Grid screen with pull-to-refresh and scroll-to-end paging on top of BaseFragment. Its layout
 * holds the empty view, a SwipeRefreshLayout and a GridView. Once the activity is created, the
 * empty view is wired, the grid gets the subclass's adapter and a scroll listener that calls
 * onLoadMore, and pulling down calls onRefresh. Both hooks do nothing here, so subclasses override
 * them.
 */
package com.solvano.xgbz.fragments.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.solvano.xgbz.R;
import com.solvano.xgbz.view.EmptyView;
import com.solvano.xgbz.view.EndlessScrollListener;

public abstract class BaseListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private GridView gridView;
    private SwipeRefreshLayout refreshLayout;
    private EndlessScrollListener scrollListener;

    @Override
    protected void initView(View view) {
        // Taken from the inflated view because getView() is still null while initView runs.
        emptyView = (EmptyView) view.findViewById(R.id.mEmptyView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    public abstract ListAdapter getListAdapter();


    private void initList(View view) {
        // -- swipe refresh layout init
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        scrollListener = new BaseListScrollListener(this);

        // -- grid view init
        gridView = (GridView) view.findViewById(R.id.mGridView);
        // getListAdapter is read here, so a subclass must have created its adapter earlier, for
        // example in onAttach.
        gridView.setAdapter(getListAdapter());
        scrollListener.setSwipeRefreshLayout(refreshLayout);
        gridView.setOnScrollListener(scrollListener);
    }

    private void initEmptyView() {
        emptyView = getEmptyView();
    }

    /**
     * Unlike the base version, this looks the view up and attaches a new refresh listener on every
     * call, and it needs getView() to be non-null.
     */
    @Override
    public EmptyView getEmptyView() {
        emptyView = (EmptyView) getView().findViewById(R.id.mEmptyView);
        emptyView.setOnRefreshViewClickListener(new BaseFragmentRefreshListener(this));
        return emptyView;
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * 停止下拉刷新
     */
    public void stopRefreshing() {
        // refreshLayout is only set once initList has run in onActivityCreated.
        refreshLayout.setRefreshing(false);
    }

    public void onLoadMore() {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEmptyView();
        initList(getView());
    }
}
