/*
 * Shows a two-page class screen: a tab strip with two labels above a ViewPager holding a circle
 * page and a reused ClassXiuXiuFragment. initView builds the tabs and pages in matching order, and
 * two listeners keep them in step. Picking a tab moves the pager, and a page change selects the
 * tab with the same index. Landing on page 0 also calls changeIndex on the second page's fragment.
 * The header text opens a web page, and initData hands the view to a new ClassPresenter.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MyViewPagerAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.myClass.IClassView;
import com.galrovo.qysh.ui.presenter.myClass.ClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:班级
 */
public class ClassFragment extends BaseFragment<ClassPresenter> implements IClassView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {

    @BindView(R.id.m_TabLayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.my_class_tv)
    public TextView myClassTv;

    public List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Created once with the fragment, so the same instance is both the second pager page and the
     * target of every changeIndex call.
     */
    public ClassXiuXiuFragment classXiuXiuFragment = ClassXiuXiuFragment.newInstance();
    @BindView(R.id.m_viewpager)
    public ViewPager mViewpager;
    public MyViewPagerAdapter pagerAdapter;


    public ClassPresenter presenter;

    public static ClassFragment newInstance() {
        Bundle args = new Bundle();
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new ClassPresenter(getActivity(), this);
        presenter.init();
    }

    /**
     * Only index 1 skips the call; changeLabel(0) and changeLabel(2) both call changeIndex on the
     * second page.
     */
    public void changeLabel(int index) {
        if (index != 1) {
            if (classXiuXiuFragment != null) {
                classXiuXiuFragment.changeIndex();
            }

        }
    }

    @Override
    public void initView() {
        mTabLayout.setOnTabSelectedListener(this);
        List<String> title = new ArrayList<>();

        // Clearing first lets initView run again on a recreated view without doubling the tabs or
        // pages.
        fragmentList.clear();
        mTabLayout.removeAllTabs();
        title.add("班级圈");
        title.add("秀秀");
        for (int i = 0; i < title.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(title.get(i));
            mTabLayout.addTab(tab);
        }
        fragmentList.add(ClassCircleFragment.newInstance());
        fragmentList.add(classXiuXiuFragment);
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        // The pager starts on item 0, so moving to 1 and back makes the final call a real change,
        // which fires onPageSelected(0).
        mViewpager.setCurrentItem(1);
        mViewpager.setCurrentItem(0);

    }


    @OnClick(R.id.my_class_tv)
    public void onClick() {
        WebActivity.startWebActivity(getActivity(), "https://school-app.example/h5-student/#/MyClass");
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            if (classXiuXiuFragment != null) {
                classXiuXiuFragment.changeIndex();
            }
        }
        // Tab and page indices line up because both lists get two entries in the same order.
        mTabLayout.getTabAt(position).select();

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // When this moves the pager, onPageSelected reselects this same tab. ViewPager fires no
        // second change for an unchanged item, so the two listeners do not loop.
        mViewpager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }


}
