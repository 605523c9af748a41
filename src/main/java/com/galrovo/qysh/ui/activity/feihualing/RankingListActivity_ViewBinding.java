/*
 * Binds the ranking-board activity's views by id and routes clicks on the four scope tabs to its
 * onViewClicked. Each tab view is also kept in a field of its own so unbind can remove the
 * listener it installed. unbind first nulls every bound field on the activity, then detaches those
 * four tab views' listeners and drops the views. Lookups fail with a message naming the field when
 * a view is missing or has the wrong type.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 排行榜
 */
public class RankingListActivity_ViewBinding implements Unbinder {
  public RankingListActivity target;

  /**
   * Kept only so unbind can clear the listener set on each tab; null after unbind.
   */
  public View tabClassView;
  public View tabSchoolView;
  public View tabAreaView;
  public View tabCountrywideView;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);

    View view;
    // Lookup and cast are split because the same view is needed both for the typed field and for
    // attaching the click handler; the description names both the field and the method for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.tab_class_tv, "field 'tabClassTv' and method 'onViewClicked'");
    target.tabClassTv = Utils.castView(view, R.id.tab_class_tv, "field 'tabClassTv'", TextView.class);
    tabClassView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after one it has
    // just handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Same pattern as the class tab; onViewClicked tells the tabs apart by view id.
    view = Utils.findRequiredView(source, R.id.tab_school_tv, "field 'tabSchoolTv' and method 'onViewClicked'");
    target.tabSchoolTv = Utils.castView(view, R.id.tab_school_tv, "field 'tabSchoolTv'", TextView.class);
    tabSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tab_area_tv, "field 'tabAreaTv' and method 'onViewClicked'");
    target.tabAreaTv = Utils.castView(view, R.id.tab_area_tv, "field 'tabAreaTv'", TextView.class);
    tabAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tab_countrywide_tv, "field 'tabCountrywideTv' and method 'onViewClicked'");
    target.tabCountrywideTv = Utils.castView(view, R.id.tab_countrywide_tv, "field 'tabCountrywideTv'", TextView.class);
    tabCountrywideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The remaining views take no clicks and need only a typed lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.m_avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mLevelsTv = Utils.findRequiredViewAsType(source, R.id.m_levels_tv, "field 'mLevelsTv'", TextView.class);
    target.medalTv = Utils.findRequiredViewAsType(source, R.id.medal_tv, "field 'medalTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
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
    RankingListActivity target = this.target;
    // A second unbind throws; this.target is cleared before anything else so the bound state is
    // marked as gone first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tabClassTv = null;
    target.tabSchoolTv = null;
    target.tabAreaTv = null;
    target.tabCountrywideTv = null;
    target.tabLayout = null;
    target.mRecyclerView = null;
    target.statusTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mLevelsTv = null;
    target.medalTv = null;
    target.pointsTv = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.statusIv = null;

    // Listeners are removed through the saved tab views because the target's fields were nulled
    // just above; this drops the listeners' references to the activity.
    tabClassView.setOnClickListener(null);
    tabClassView = null;
    tabSchoolView.setOnClickListener(null);
    tabSchoolView = null;
    tabAreaView.setOnClickListener(null);
    tabAreaView = null;
    tabCountrywideView.setOnClickListener(null);
    tabCountrywideView = null;
  }
}
