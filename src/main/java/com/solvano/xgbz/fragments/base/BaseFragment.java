/*
 * Base for the app's fragments: onCreateView inflates the layout a subclass names and passes the
 * new view to that subclass's initView. It holds a shared EmptyView through which subclasses show
 * loading, hide it or show a message, and it routes taps on that view's refresh control to
 * onRefreshClick. Once the activity is created, it picks an init hook from the user-visible hint.
 */
package com.solvano.xgbz.fragments.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvano.xgbz.R;
import com.solvano.xgbz.view.EmptyView;

public abstract class BaseFragment extends Fragment {

    /**
     * Simple class name, used as the log tag by the find listeners.
     */
    public String tag = getClass().getSimpleName();
    protected EmptyView emptyView;

    protected abstract int getLayoutId();

    /**
     * Runs inside onCreateView before it returns, so getView() is still null here and the passed
     * view must be used.
     */
    protected abstract void initView(View view);

    /**
     * 设置空数据提示语
     *
     * @param message
     */
    public void setEmptyMessage(String message) {
        // emptyView stays null until initView or getEmptyView finds it, so this and the loading
        // calls do nothing before then.
        if (emptyView != null) {
            emptyView.setEmptyView(message);
        }
    }

    /**
     * Finds the view only once, and only after onCreateView has returned; before that it returns
     * null.
     */
    public EmptyView getEmptyView() {
        if (getView() != null && emptyView == null) {
            emptyView = (EmptyView) getView().findViewById(R.id.mEmptyView);
            emptyView.setOnRefreshViewClickListener(new BaseFragmentRefreshListener(this));
        }
        return emptyView;
    }

    /**
     * Does nothing here; subclasses override it to reload.
     */
    public void onRefreshClick() {

    }

    public void showLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    public void hideLoading() {
        if (emptyView != null) {
            emptyView.hideLoading();
        }
    }

    private void onInitWhenHidden() {

    }

    private void onInitWhenVisible() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            onInitWhenVisible();
        } else {
            onInitWhenHidden();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }
}
