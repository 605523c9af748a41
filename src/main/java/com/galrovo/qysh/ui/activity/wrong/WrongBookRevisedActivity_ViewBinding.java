/*
 * Looks up each view of the wrong-book screen by id inside a root view and stores it in the
 * matching field of the target activity. It also wires seven of those views so that a click calls
 * the activity's single onViewClicked handler. The constructor does every lookup and all listener
 * wiring in one pass. unbind reverses that work by nulling each field the constructor set and
 * detaching the seven listeners. It works only once, since a second call finds target already null
 * and throws.
 */
package com.galrovo.qysh.ui.activity.wrong;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WrongBookRevisedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public WrongBookRevisedActivity target;

  /**
   * Each of the seven ...ClickView fields holds a clickable view so unbind can still reach it and
   * remove its listener after the activity's own fields have been nulled.
   */
  public View screenShadowClickView;

  public View startClickView;

  public View endClickView;

  public View sourceLayoutClickView;

  public View screenLayoutClickView;

  public View resetClickView;

  public View completeClickView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content hierarchy.
   */
  @UiThread
  public WrongBookRevisedActivity_ViewBinding(WrongBookRevisedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the found
   * view is not the expected class, so a layout change that drops or retypes a view fails here at
   * bind time.
   */
  @UiThread
  public WrongBookRevisedActivity_ViewBinding(final WrongBookRevisedActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the activity field, and kept
    // uncast for the listener.
    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'chooseLayout'", LinearLayout.class);
    target.shadowV = Utils.findRequiredView(source, R.id.shadow_v, "field 'shadowV'");
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.screenContentLayout = Utils.findRequiredViewAsType(source, R.id.screen_content_layout, "field 'screenContentLayout'", LinearLayout.class);
    // screenShadowV is typed as a plain View, so unlike the clickable views below it needs no
    // castView step.
    view = Utils.findRequiredView(source, R.id.screen_shadow_v, "field 'screenShadowV' and method 'onViewClicked'");
    target.screenShadowV = view;
    screenShadowClickView = view;
    // All seven listeners forward to the same onViewClicked, so the activity must tell the sources
    // apart by the clicked view's id; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'onViewClicked'");
    target.startTv = Utils.castView(view, R.id.start_tv, "field 'startTv'", TextView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'endTv' and method 'onViewClicked'");
    target.endTv = Utils.castView(view, R.id.end_tv, "field 'endTv'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_layout, "field 'sourceLayout' and method 'onViewClicked'");
    target.sourceLayout = Utils.castView(view, R.id.source_layout, "field 'sourceLayout'", RelativeLayout.class);
    sourceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", RelativeLayout.class);
    screenLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the empty-state views and the refresh layout get no listeners, so unbind only has
    // to null these fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field itself is
    // set to null.
    WrongBookRevisedActivity target = this.target;
    // A second unbind lands here and throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.chooseLayout = null;
    target.shadowV = null;
    target.sourceTv = null;
    target.screenTv = null;
    target.screenContentLayout = null;
    target.screenShadowV = null;
    target.startTv = null;
    target.endTv = null;
    target.sourceLayout = null;
    target.screenLayout = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
    target.resetTv = null;
    target.completeTv = null;

    // Listeners are removed through the saved views because the activity fields were just nulled;
    // this drops the anonymous listeners that hold a reference to the activity.
    screenShadowClickView.setOnClickListener(null);
    screenShadowClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    sourceLayoutClickView.setOnClickListener(null);
    sourceLayoutClickView = null;
    screenLayoutClickView.setOnClickListener(null);
    screenLayoutClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
  }
}
