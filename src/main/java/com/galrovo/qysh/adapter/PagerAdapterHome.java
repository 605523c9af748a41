/*
 * Serves the fragments of a fixed list to a ViewPager, one page per element in list order.
 */
package com.galrovo.qysh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments in a ViewPager.
 */
public class PagerAdapterHome extends FragmentPagerAdapter {
    /**
     * The page count and the page at each position come from this list, so it must not change size
     * while the pager is showing it.
     */
    public List<Fragment> fragmentList;

    public PagerAdapterHome(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 is the first fragment of the list.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
