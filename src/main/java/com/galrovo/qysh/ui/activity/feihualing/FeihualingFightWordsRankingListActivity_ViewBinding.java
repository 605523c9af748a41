/*
 * Binds the ranking screen's views into the activity's fields and sends clicks on the four scope
 * tabs (class, school, area, countrywide) to the activity's onViewClicked. All lookups happen in
 * the constructor, and ButterKnife throws there if a required ID is absent or has the wrong view
 * type. unbind clears every field and detaches the four tab listeners, and it can be called only
 * once.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingFightWordsRankingListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; null here marks the binding as already unbound.
   */
  public FeihualingFightWordsRankingListActivity target;

  /**
   * Each tab view is kept here and in the three fields below so unbind can remove the listener
   * installed on it.
   */
  public View tabClassClickView;

  public View tabSchoolClickView;

  public View tabAreaClickView;

  public View tabCountrywideClickView;

  @UiThread
  public FeihualingFightWordsRankingListActivity_ViewBinding(
      FeihualingFightWordsRankingListActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingFightWordsRankingListActivity_ViewBinding(
      final FeihualingFightWordsRankingListActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    View view;
    // Each tab is fetched as a plain View, cast into its TextView field, kept for unbind and given
    // a listener; all four follow the same steps.
    view = Utils.findRequiredView(source, R.id.tab_class_tv, "field 'tabClassTv' and method 'onViewClicked'");
    target.tabClassTv = Utils.castView(view, R.id.tab_class_tv, "field 'tabClassTv'", TextView.class);
    tabClassClickView = view;
    // The debouncing listener drops rapid repeat taps and passes the tab view on, so the
    // activity's single onViewClicked picks the scope from the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_school_tv, "field 'tabSchoolTv' and method 'onViewClicked'");
    target.tabSchoolTv = Utils.castView(view, R.id.tab_school_tv, "field 'tabSchoolTv'", TextView.class);
    tabSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_area_tv, "field 'tabAreaTv' and method 'onViewClicked'");
    target.tabAreaTv = Utils.castView(view, R.id.tab_area_tv, "field 'tabAreaTv'", TextView.class);
    tabAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_countrywide_tv, "field 'tabCountrywideTv' and method 'onViewClicked'");
    target.tabCountrywideTv = Utils.castView(view, R.id.tab_countrywide_tv, "field 'tabCountrywideTv'", TextView.class);
    tabCountrywideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; each still throws if its ID is absent or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.m_avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mLevelsTv = Utils.findRequiredViewAsType(source, R.id.m_levels_tv, "field 'mLevelsTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingFightWordsRankingListActivity target = this.target;
    // target is read and nulled before any clearing, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views.
    target.headerView = null;
    target.topBgIv = null;
    target.tabClassTv = null;
    target.tabSchoolTv = null;
    target.tabAreaTv = null;
    target.tabCountrywideTv = null;
    target.mRecyclerView = null;
    target.statusTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mLevelsTv = null;
    target.durationTv = null;
    target.countTv = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.statusIv = null;

    // The tab listeners capture target, so they are removed to keep the views from holding the
    // activity after unbinding.
    tabClassClickView.setOnClickListener(null);
    tabClassClickView = null;
    tabSchoolClickView.setOnClickListener(null);
    tabSchoolClickView = null;
    tabAreaClickView.setOnClickListener(null);
    tabAreaClickView = null;
    tabCountrywideClickView.setOnClickListener(null);
    tabCountrywideClickView = null;
  }
}
