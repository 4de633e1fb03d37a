/*
 * Shows two tabs, downloads and collections, each a MyAlbumFragment given an ImageType;
 * setupContent sets the toolbar title and builds the ViewPager and TabLayout.
 */
package com.solvano.xgbz.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.solvano.xgbz.R;
import com.solvano.xgbz.base.ImageType;
import com.solvano.xgbz.fragments.MyAlbumFragment;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;

/**
 * 我的相册主界面
 *
 */
public class MyAlbumActivity extends BaseToolBarActivity {
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;

    private void initTabs() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Tab order follows adding order; these are the same ImageType values ImageDetailsActivity
        // records downloads and collections under.
        pagerAdapter.addFragment(new MyAlbumFragment(ImageType.DOWNLOAD), "我下载的");
        pagerAdapter.addFragment(new MyAlbumFragment(ImageType.COLLECTION), "我收藏的");
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Follows setAdapter so the tabs have pages to mirror.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setToolbarTitle(R.string.title_activity_my_album);
        initTabs();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_album;
    }
}
