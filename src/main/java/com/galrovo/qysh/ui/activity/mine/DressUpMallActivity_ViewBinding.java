/*
 * Finds each view of DressUpMallActivity inside a source view, stores it in the matching activity
 * field, and routes clicks on the conversion, charm and bean views to the activity's onClick. The
 * view-only constructor uses the window's decor view as the source. The three clickable views are
 * kept in fields so unbind can detach their listeners, and unbind clears the activity's view
 * fields and its own target.
 */
package com.galrovo.qysh.ui.activity.mine;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DressUpMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound marker.
   */
  public DressUpMallActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View view7f090161;

  public View view7f090106;

  public View view7f0902a2;

  @UiThread
  public DressUpMallActivity_ViewBinding(DressUpMallActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpMallActivity_ViewBinding(final DressUpMallActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view id is missing or the view is of another type, so a
    // layout change surfaces here instead of as a null field later.
    target.jellyBeanTitleTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_title_tv, "field 'jellyBeanTitleTv'", TextView.class);
    target.jellyBeanCountTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_count_tv, "field 'jellyBeanCountTv'", TextView.class);
    // Found as a plain View first because the same view is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.conversion_tv, "field 'conversionTv' and method 'onClick'");
    target.conversionTv = Utils.castView(view, R.id.conversion_tv, "field 'conversionTv'", TextView.class);
    view7f090161 = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving before the previous one has
    // been handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.label_RecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
    target.charmValueTv = Utils.findRequiredViewAsType(source, R.id.charm_value_tv, "field 'charmValueTv'", TextView.class);
    target.charmValueIv = Utils.findRequiredViewAsType(source, R.id.charm_value_iv, "field 'charmValueIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.charm_value_layout, "field 'charmValueLayout' and method 'onClick'");
    target.charmValueLayout = Utils.castView(view, R.id.charm_value_layout, "field 'charmValueLayout'", RelativeLayout.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jellyBeanTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_tv, "field 'jellyBeanTv'", TextView.class);
    target.jellyBeanIv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_iv, "field 'jellyBeanIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jelly_bean_layout, "field 'jellyBeanLayout' and method 'onClick'");
    target.jellyBeanLayout = Utils.castView(view, R.id.jelly_bean_layout, "field 'jellyBeanLayout'", RelativeLayout.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpMallActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the guard above holds even if a later
    // step throws.
    this.target = null;

    target.jellyBeanTitleTv = null;
    target.jellyBeanCountTv = null;
    target.conversionTv = null;
    target.labelRecyclerView = null;
    target.charmValueTv = null;
    target.charmValueIv = null;
    target.charmValueLayout = null;
    target.jellyBeanTv = null;
    target.jellyBeanIv = null;
    target.jellyBeanLayout = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
    target.headerView = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
