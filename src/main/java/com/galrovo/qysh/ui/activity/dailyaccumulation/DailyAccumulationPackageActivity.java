/*
 * Shows one accumulation package as three tabs: learned, learning and not learned. Each tab is a
 * `DailyAccumulationPackageFragment` created with index 0, 1 or 2 and the package id taken from
 * the launch intent. The tab headers are parallel arrays indexed like the pages. `selectTab` marks
 * one header text selected and shows only that header's indicator image. A swipe and a tab tap
 * both end in `onPageSelected` calling `selectTab`. Tab counts arrive as a
 * "DAILY_ACC_PACKAGE_COUNT" message event carrying a tab index and a count, which rewrite that
 * tab's label.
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
import com.galrovo.qysh.ui.fragment.dailyaccumulation.DailyAccumulationPackageFragment;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationPackageView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.DailyAccumulationPackagePresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.ArrayList;

/**
 * 每日积累-积累包列表
 */
public class DailyAccumulationPackageActivity extends BaseHeaderActivity<DailyAccumulationPackagePresenter> implements IDailyAccumulationPackageView, ViewPager.OnPageChangeListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.learned_tv)
    public SingleLineZoomTextView learnedTv;
    @BindView(R.id.learning_tv)
    public SingleLineZoomTextView learningTv;
    @BindView(R.id.not_learn_tv)
    public SingleLineZoomTextView notLearnTv;
    @BindView(R.id.learned_iv)
    public ImageView learnIv;
    @BindView(R.id.learning_iv)
    public ImageView learningIv;
    @BindView(R.id.not_learn_iv)
    public ImageView notLearnIv;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Parallel to `tabImageView` and to the pager pages: entry i of each belongs to page i. Both
     * stay null until `initView` fills them.
     */
    public SingleLineZoomTextView[] tabTextView;
    public ImageView[] tabImageView;
    public DailyAccumulationPackagePresenter presenter;

    /**
     * Intent extra keys that `startThis` writes and `initView` reads back.
     */
    public static final String DAILY_ACCUMULATION_PACKAGE_DATA_ACC_ID = "DAILY_ACCUMULATION_PACKAGE_ACC_ID";
    public static final String DAILY_ACCUMULATION_PACKAGE_DATA_NAME = "DAILY_ACCUMULATION_PACKAGE_DATA_NAME";
    public ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Never null after `initView`; a missing extra becomes an empty string.
     */
    public String dayAccumulationId;
    public String packageName = "";

    public static void startThis(Context context, String id, String packageName) {
        Intent intent = new Intent(context, DailyAccumulationPackageActivity.class);
        intent.putExtra(DAILY_ACCUMULATION_PACKAGE_DATA_ACC_ID, id);
        intent.putExtra(DAILY_ACCUMULATION_PACKAGE_DATA_NAME, packageName);
        context.startActivity(intent);
    }

    /**
     * `DATA_ID` and `DATA_COUNT` are unboxed as ints, so both must be Integers. For example, id 1
     * with count 4 formats the learning label with 4, and ids other than 0 to 2 are ignored.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "DAILY_ACC_PACKAGE_COUNT":
                int id = (int) event.get("DATA_ID");
                int count = (int) event.get("DATA_COUNT");
                switch (id) {
                    case 0:
                        learnedTv.setText(getString(R.string.daily_accumulation_package_tab_learned_text, count));
                        break;
                    case 1:
                        learningTv.setText(getString(R.string.daily_accumulation_package_tab_learning_text, count));
                        break;
                    case 2:
                        notLearnTv.setText(getString(R.string.daily_accumulation_package_tab_not_learn_text, count));
                        break;
                }
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new DailyAccumulationPackagePresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_accumulation_package;
    }

    /**
     * The fragment indexes 0 to 2 match the order of the header arrays. An offscreen limit of 1000
     * exceeds the three pages, so all fragments stay attached while swiping.
     */
    @Override
    public void initView() {
        dayAccumulationId = getIntent().getStringExtra(DAILY_ACCUMULATION_PACKAGE_DATA_ACC_ID);
        dayAccumulationId = dayAccumulationId == null ? "" : dayAccumulationId;
        packageName = getIntent().getStringExtra(DAILY_ACCUMULATION_PACKAGE_DATA_NAME);
        packageName = packageName == null ? "" : packageName;
        tabTextView = new SingleLineZoomTextView[]{learnedTv, learningTv, notLearnTv};
        tabImageView = new ImageView[]{learnIv, learningIv, notLearnIv};
        fragmentList.add(DailyAccumulationPackageFragment.newInstance(0, dayAccumulationId));
        fragmentList.add(DailyAccumulationPackageFragment.newInstance(1, dayAccumulationId));
        fragmentList.add(DailyAccumulationPackageFragment.newInstance(2, dayAccumulationId));
        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(1000);
        mViewPager.setCurrentItem(0);
        // `selectTab` is called directly so the first header is highlighted without relying on a
        // page-change callback.
        selectTab(tabTextView[0]);
    }

    /**
     * The title is whatever `packageName` holds at this call; `initView` is where it is read from
     * the intent.
     */
    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText(packageName);
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * `position` indexes `tabTextView`, which works because pages and headers both number three.
     */
    @Override
    public void onPageSelected(int position) {
        selectTab(tabTextView[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The null check covers calls made before `initView` builds the arrays. Headers are matched by
     * identity. The matched page is set without animation, which is a no-op when the pager is
     * already there.
     */
    private void selectTab(View view) {
        if (tabTextView != null) {
            view.setSelected(true);
            for (int i = 0; i < tabTextView.length; i++) {
                if (tabTextView[i] != view) {
                    tabTextView[i].setSelected(false);
                    tabImageView[i].setVisibility(View.INVISIBLE);

                } else {
                    mViewPager.setCurrentItem(i, false);
                    tabImageView[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Taps switch pages with animation; the resulting `onPageSelected` then updates the headers.
     */
    @OnClick({R.id.learned_layout, R.id.learning_layout, R.id.not_learn_layout})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.learned_layout:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.learning_layout:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.not_learn_layout:
                mViewPager.setCurrentItem(2);
                break;
        }
    }
}
