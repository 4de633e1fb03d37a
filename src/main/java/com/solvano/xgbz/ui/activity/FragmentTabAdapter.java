/*
 * Feeds a view pager from fragments and tab titles registered in order through addFragment.
 * Position i yields the i-th fragment and the i-th title, and the page count equals the number of
 * fragments added.
 */
package com.solvano.xgbz.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists grow together, so they stay the same length and each title stays paired with its
     * fragment.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
