/*
 * Connects ParentsRewardRecordActivity's annotated fields to the views with matching ids under a
 * root view. Its single job is setting those five fields. unbind nulls them and drops the target,
 * and it can succeed only once.
 */
package com.galrovo.qysh.ui.activity.home.reward;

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

public class ParentsRewardRecordActivity_ViewBinding implements Unbinder {
  public ParentsRewardRecordActivity target;

  @UiThread
  public ParentsRewardRecordActivity_ViewBinding(ParentsRewardRecordActivity target) {
    // Uses the window's decor view, so all five ids must be found in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentsRewardRecordActivity_ViewBinding(ParentsRewardRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has an unexpected type, so a wrong layout fails
    // here instead of failing later.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsRewardRecordActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so the views are not reachable through it after
    // unbinding.
    target.headerView = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
  }
}
