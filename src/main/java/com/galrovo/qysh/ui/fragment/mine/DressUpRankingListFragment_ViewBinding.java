/*
 * Binds the ranking fragment's views from the inflated layout into its public fields and sends
 * taps on the arrow and the class row to its onClick. Every lookup is required, so a layout
 * lacking any of the thirteen ids makes the constructor throw with the quoted field name. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind then clears
 * every bound field, and a second call throws.
 */
package com.galrovo.qysh.ui.fragment.mine;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DressUpRankingListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to detect a repeated call.
   */
  public DressUpRankingListFragment target;

  /**
   * Kept only so unbind can remove the arrow's click listener after the fragment's own field has
   * been cleared.
   */
  public View viewNextIv;

  public View viewClassLayout;

  @UiThread
  public DressUpRankingListFragment_ViewBinding(final DressUpRankingListFragment target,
      View source) {
    this.target = target;

    View view;
    target.schoolClassNameTv = Utils.findRequiredViewAsType(source, R.id.school_class_name_tv, "field 'schoolClassNameTv'", TextView.class);
    target.classCountTv = Utils.findRequiredViewAsType(source, R.id.class_count_tv, "field 'classCountTv'", TextView.class);
    target.gatherTv = Utils.findRequiredViewAsType(source, R.id.gather_tv, "field 'gatherTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    // Looked up as a plain View first, because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onClick'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    viewNextIv = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the fragment's onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_layout, "field 'classLayout' and method 'onClick'");
    target.classLayout = Utils.castView(view, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    viewClassLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    DressUpRankingListFragment target = this.target;
    // A second unbind finds target already null and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolClassNameTv = null;
    target.classCountTv = null;
    target.gatherTv = null;
    target.rankTv = null;
    target.nextIv = null;
    target.classLayout = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;

    // Listeners are removed through the kept views, because the fragment's fields were nulled just
    // above.
    viewNextIv.setOnClickListener(null);
    viewNextIv = null;
    viewClassLayout.setOnClickListener(null);
    viewClassLayout = null;
  }
}
