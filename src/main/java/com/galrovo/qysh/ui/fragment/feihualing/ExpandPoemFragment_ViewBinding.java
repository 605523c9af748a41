/*
 * Connects the fragment's fields to the views in its inflated layout and routes clicks on the two
 * option layouts to the fragment's onViewClicked. The constructor looks up each view by id, casts
 * it to the field's type and assigns it, so it must run once the layout exists. Unbind later nulls
 * every field the constructor set and detaches both click listeners, and it may be called only
 * once.
 */
package com.galrovo.qysh.ui.fragment.feihualing;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpandPoemFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  public ExpandPoemFragment target;

  /**
   * Kept apart from the fragment's field because unbind still needs this view to remove its click
   * listener after it has nulled target.wordsLayout.
   */
  public View wordsLayoutView;

  public View sequenceLayoutView;

  @UiThread
  public ExpandPoemFragment_ViewBinding(final ExpandPoemFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, with the quoted description naming the
    // field.
    target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.words_layout, "field 'wordsLayout' and method 'onViewClicked'");
    target.wordsLayout = Utils.castView(view, R.id.words_layout, "field 'wordsLayout'", RelativeLayout.class);
    wordsLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both layouts call the same handler with the clicked view, so the handler receives either
        // wordsLayout or sequenceLayout.
        target.onViewClicked(p0);
      }
    });
    target.sequenceTv = Utils.findRequiredViewAsType(source, R.id.sequence_tv, "field 'sequenceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sequence_layout, "field 'sequenceLayout' and method 'onViewClicked'");
    target.sequenceLayout = Utils.castView(view, R.id.sequence_layout, "field 'sequenceLayout'", RelativeLayout.class);
    sequenceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandPoemFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordsTv = null;
    target.wordsLayout = null;
    target.sequenceTv = null;
    target.sequenceLayout = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment, from the
    // views.
    wordsLayoutView.setOnClickListener(null);
    wordsLayoutView = null;
    sequenceLayoutView.setOnClickListener(null);
    sequenceLayoutView = null;
  }
}
