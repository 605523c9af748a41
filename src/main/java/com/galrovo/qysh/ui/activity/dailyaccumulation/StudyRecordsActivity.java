/*
 * Shows the daily-accumulation study records as two tabs over a ViewPager, with one
 * StudyRecordsFragment per tab, keyed "0" and "1". A tab click moves the pager, and the page
 * change comes back through onPageSelected, which moves the selection flag and scrolls the tab
 * strip, so the strip and the pager stay aligned by index. The presenter is created in initData,
 * while initView builds the tabs and pages locally without it.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.adapter.StudyRecordsTabAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.StudyRecordsTabsBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.ui.fragment.dailyaccumulation.StudyRecordsFragment;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IStudyRecordsView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.StudyRecordsPresenter;
import com.galrovo.qysh.widget.CenterLayoutManager;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日积累计划记录页面
 */
public class StudyRecordsActivity extends BaseHeaderActivity<StudyRecordsPresenter> implements IStudyRecordsView, ViewPager.OnPageChangeListener, StudyRecordsTabAdapter.OnItemClickedListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    public List<StudyRecordsTabsBean> mData = new ArrayList<>();
    public StudyRecordsTabAdapter mAdapter;
    public StudyRecordsPresenter presenter;
    public CenterLayoutManager tabManager;
    public ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, StudyRecordsActivity.class));
    }


    @Override
    public void initData() {
        presenter = new StudyRecordsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Fragments and tab beans are added in the same order, so list index, tab position and
        // pager position all agree.
        fragmentList.add(StudyRecordsFragment.newInstance("0"));
        fragmentList.add(StudyRecordsFragment.newInstance("1"));
        mData.add(new StudyRecordsTabsBean("0", "成语计划"));
        mData.add(new StudyRecordsTabsBean("1", "古诗计划"));
        // The first tab is marked selected by hand to match pager item 0.
        StudyRecordsTabsBean bean1 = mData.get(0);
        bean1.setSelect(true);
        mData.set(0, bean1);
        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        // A limit of 1000 is far above the two pages, so both stay alive while the user swipes.
        mViewPager.setOffscreenPageLimit(1000);
        mViewPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so only later page changes reach
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new StudyRecordsTabAdapter(this, mData);
        tabManager = new CenterLayoutManager(this);
        tabManager.setOrientation(CenterLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(tabManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(getString(R.string.daily_accumulation_study_records_text));
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_records;
    }

    @Override
    public void onItemClicked(StudyRecordsTabsBean bean, int position) {
        // When the page actually changes, setting the pager item fires onPageSelected, and that
        // handler updates the selection flags.
        tabManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clears every tab's flag and then selects the new one, so after each call exactly one tab
        // is marked. notifyDataSetChanged then redraws the strip.
        SelectHelper.selectAllSelectBeans(mData, false);
        StudyRecordsTabsBean bean = mData.get(position);
        bean.setSelect(true);
        mData.set(position, bean);
        mAdapter.notifyDataSetChanged();
        tabManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
