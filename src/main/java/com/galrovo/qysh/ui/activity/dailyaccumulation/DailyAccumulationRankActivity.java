/*
 * Shows four ranking lists in a ViewPager and keeps a row of four tabs in step with it. Each tab
 * is a text view plus an indicator image, held in two parallel arrays whose index matches the
 * fragment's page position, so index 0 to 3 mean the same ranking in the arrays, the fragment list
 * and the click switch. Tab clicks only move the pager. Every page change, whether from a swipe or
 * a click, comes back through onPageSelected into selectTab, which updates the selected state and
 * the indicators.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.fragment.dailyaccumulation.DailyAccumulationRankFragment;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationRankView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.DailyAccumulationRankPresenter;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.ArrayList;

public class DailyAccumulationRankActivity extends BaseHeaderActivity<DailyAccumulationRankPresenter> implements IDailyAccumulationRankView, ViewPager.OnPageChangeListener {
    public DailyAccumulationRankPresenter presenter;

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.total_tv)
    public SingleLineZoomTextView totalTv;
    @BindView(R.id.total_iv)
    public ImageView totalIv;
    @BindView(R.id.week_tv)
    public SingleLineZoomTextView weekTv;
    @BindView(R.id.week_iv)
    public ImageView weekIv;
    @BindView(R.id.school_tv)
    public SingleLineZoomTextView schoolTv;
    @BindView(R.id.school_iv)
    public ImageView schoolIv;
    @BindView(R.id.class_tv)
    public SingleLineZoomTextView classTv;
    @BindView(R.id.class_iv)
    public ImageView classIv;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Parallel to tabImageView and to fragmentList: entry i is the tab for page i. Both arrays
     * stay null until initView fills them, and selectTab checks for that.
     */
    public SingleLineZoomTextView[] tabTextView;
    public ImageView[] tabImageView;

    public ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Opens the screen with no extras; each fragment gets its ranking kind from the string passed
     * to newInstance instead.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, DailyAccumulationRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new DailyAccumulationRankPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);

        // The order here must match the fragment order below and the indexes in onViewClicked.
        // Reordering only one of them would highlight the wrong tab for a page.
        tabTextView = new SingleLineZoomTextView[]{totalTv, weekTv, schoolTv, classTv};
        tabImageView = new ImageView[]{totalIv, weekIv, schoolIv, classIv};

        // 总排行
        DailyAccumulationRankFragment dailyAccumulationRankFragment = DailyAccumulationRankFragment.newInstance("0");
        // 本周排行
        DailyAccumulationRankFragment dailyAccumulationRankFragment1 = DailyAccumulationRankFragment.newInstance("1");
        // 学校排行
        DailyAccumulationRankFragment dailyAccumulationRankFragment2 = DailyAccumulationRankFragment.newInstance("2");
        // 班级排行
        DailyAccumulationRankFragment dailyAccumulationRankFragment3 = DailyAccumulationRankFragment.newInstance("3");

        fragmentList.add(dailyAccumulationRankFragment);
        fragmentList.add(dailyAccumulationRankFragment1);
        fragmentList.add(dailyAccumulationRankFragment2);
        fragmentList.add(dailyAccumulationRankFragment3);

        PagerAdapterHome fragmentPagerAdapter = new PagerAdapterHome(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Any limit of 3 or more keeps all four pages alive, so switching tabs does not recreate a
        // fragment or reload its list.
        mViewPager.setOffscreenPageLimit(1000);

        // 设置默认页面
        mViewPager.setCurrentItem(0);
        // The tab state is set directly here because setting page 0 on a fresh pager may not fire
        // onPageSelected, and then no tab would be highlighted.
        selectTab(tabTextView[0]);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText(getString(R.string.ranking_text));
        headerView.setTitleTextColor(R.color.white);
        return headerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for clicks alike, so this is the single place where the tab visuals
        // change.
        selectTab(tabTextView[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.total_layout, R.id.week_layout, R.id.school_layout, R.id.class_layout})
    public void onViewClicked(View view) {
        // A click that the AntiShake check flags as repeated is dropped before any page change.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Only moves the pager; the onPageSelected call that follows does the highlighting.
        // Example: tapping the school tab sets item 2, then selectTab(schoolTv) marks that tab and
        // shows schoolIv.
        switch (view.getId()) {
            case R.id.class_layout:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.school_layout:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.total_layout:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.week_layout:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 设置顶部导航选择状态
     */
    private void selectTab(View v) {
        // Guards calls that arrive before initView has built the arrays. Tabs are matched by
        // reference, so v must be one of the tabTextView entries; any other view is marked
        // selected while every tab is cleared.
        if (tabTextView != null) {
            v.setSelected(true);
            for (int i = 0; i < tabTextView.length; i++) {
                if (tabTextView[i] != v) {
                    tabTextView[i].setSelected(false);
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does
                    // not shift.
                    tabImageView[i].setVisibility(View.INVISIBLE);
                } else {
                    // Keeps the pager on the chosen tab without animation; when this is called
                    // from onPageSelected, the pager is already at i.
                    mViewPager.setCurrentItem(i, false);
                    tabImageView[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_accumulation_rank;
    }
}
