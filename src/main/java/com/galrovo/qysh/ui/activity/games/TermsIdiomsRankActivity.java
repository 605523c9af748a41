/*
 * Shows the ranking screen for either the idioms game or the terms game, chosen by an intent extra
 * that defaults to idioms. The game type sets the background, status bar, header colours and the
 * game flag passed to each fragment. One tab and one TermsIdiomsRankFragment are created for each
 * scope in tabStr. The tabs and the pager are kept in step through the two listener callbacks. A
 * network failure is reported to the fragments by posting an event that carries the list type of
 * the page on screen.
 */
package com.galrovo.qysh.ui.activity.games;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.fragment.games.TermsIdiomsRankFragment;
import com.galrovo.qysh.ui.iView.games.ITermsIdiomsRankView;
import com.galrovo.qysh.ui.presenter.games.TermsIdiomsRankPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;

public class TermsIdiomsRankActivity extends BaseHeaderActivity<TermsIdiomsRankPresenter>
    implements ITermsIdiomsRankView, XTabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

  /**
   * Intent extra key; the start methods store TYPE_TERMS or TYPE_IDIOMS under it.
   */
  public static final String TERMS_IDIOMS_RANK_DATA_TYPE = "TERMS_IDIOMS_RANK_DATA_TYPE";
  public static final String TYPE_TERMS = "TYPE_TERMS";
  public static final String TYPE_IDIOMS = "TYPE_IDIOMS";
  /**
   * Key under which the failure event carries the failed page's list type.
   */
  public static final String DATA_REQUEST_FAILED = "DATA_REQUEST_FAILED";
  @BindView(R.id.header_view)
  public HeaderView headerView;
  @BindView(R.id.background_layout)
  public LinearLayout backgroundLayout;
  @BindView(R.id.mTabLayout)
  public XTabLayout mTabLayout;
  @BindView(R.id.mViewPager)
  public ViewPager mViewPager;

  public TermsIdiomsRankPresenter presenter;
  public String[] tabStr = new String[] {"全国榜", "区域榜", "学校榜", "班级榜",};
  /**
   * Index-aligned with tabStr, so tab i shows list type listType[i].
   */
  public int[] listType = new int[] {0, 1, 2, 3};
  public ArrayList<Fragment> fragmentList = new ArrayList<>();
  public String type;

  public static void startIdiomsRank(Context context) {
    Intent intent = new Intent(context, TermsIdiomsRankActivity.class);
    intent.putExtra(TERMS_IDIOMS_RANK_DATA_TYPE, TYPE_IDIOMS);
    context.startActivity(intent);
  }

  public static void startTermsRank(Context context) {
    Intent intent = new Intent(context, TermsIdiomsRankActivity.class);
    intent.putExtra(TERMS_IDIOMS_RANK_DATA_TYPE, TYPE_TERMS);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_terms_idioms_rank;
  }

  @Override
  public void initData() {
    presenter = new TermsIdiomsRankPresenter(this, this);
    presenter.init();
  }

  @Override
  public void initView() {
    type = getIntent().getStringExtra(TERMS_IDIOMS_RANK_DATA_TYPE);
    // A missing extra falls back to the idioms ranking.
    type = (type == null ? TYPE_IDIOMS : type);
    backgroundLayout.setBackgroundResource(type.equals(TYPE_IDIOMS) ? R.drawable.shape_gradient_14aaff_abfffa_bg : R.drawable.shape_gradient_abfffa_14aaff_bg);
    // The final flag is true only for the terms type, matching its light background and black back
    // icon.
    StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), type.equals(TYPE_TERMS));
    for (int i =0; i< tabStr.length; i++) {
      XTabLayout.Tab tab = mTabLayout.newTab();
      tab.setText(tabStr[i]);
      mTabLayout.addTab(tab);
      // The fragment receives 1 for idioms and 0 for terms, along with this tab's list type.
      fragmentList.add(TermsIdiomsRankFragment.newInstance(type.equals(TYPE_IDIOMS) ? 1 : 0, listType[i]));
    }
    mTabLayout.setOnTabSelectedListener(this);
    mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
    mViewPager.addOnPageChangeListener(this);
    // The large limit keeps all four fragments alive instead of rebuilding them on swipe.
    mViewPager.setOffscreenPageLimit(1000);
    mViewPager.setCurrentItem(0);
  }

  @Override
  public HeaderView createHeaderView() {
    headerView.setTitleLabelText(getString(R.string.ranking_text));
    // Reads the type that initView sets; idioms gets white title and back icon, and terms gets
    // dark ones.
    headerView.setTitleTextColor(type.equals(TYPE_IDIOMS) ? R.color.white : R.color.color_36363A);
    headerView.setLeftImageView(type.equals(TYPE_IDIOMS) ? R.mipmap.ic_white_back : R.mipmap.ic_black_back);
    return headerView;
  }

  @Override
  public void onNetError(final String errorMsg) {
    super.onNetError(errorMsg);
    MessageEvent event = new MessageEvent("TERMS_IDIOMS_RANK_FAILED");
    // For example, a failure while page 2 is shown posts list type 2.
    event.put(DATA_REQUEST_FAILED, listType[mViewPager.getCurrentItem()]);
    RxBus.getInstance().post(event);
  }
  
  @Override
  public void onTabSelected(XTabLayout.Tab tab) {
    // A tab selection moves the pager, and onPageSelected selects the matching tab back.
    mViewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabReselected(XTabLayout.Tab tab) {
  }

  @Override
  public void onTabUnselected(XTabLayout.Tab tab) {
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
     // A swipe selects the tab at the same index, since tabs and pages are created in the same
     // order.
     mTabLayout.getTabAt(position).select();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
