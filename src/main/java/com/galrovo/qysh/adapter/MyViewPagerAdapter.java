package com.galrovo.qysh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Same fragment pager as PagerAdapterHome, under the name the tab screens use.
 */
public class MyViewPagerAdapter extends PagerAdapterHome {

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
