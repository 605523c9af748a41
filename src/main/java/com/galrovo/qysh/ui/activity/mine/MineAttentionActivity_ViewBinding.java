/*
 * Finds MineAttentionActivity's five views by resource id and stores them in its public fields,
 * then nulls those fields again in unbind. Construction must run on the UI thread once the layout
 * is in place, and unbind works only once per instance.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAttentionActivity_ViewBinding implements Unbinder {
  public MineAttentionActivity target;

  @UiThread
  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    // The window's decor view is the search root, so every id looked up below must already be in
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionActivity_ViewBinding(MineAttentionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // field name is put into that error message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so a second unbind call fails the null check above
    // and throws.
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
  }
}
