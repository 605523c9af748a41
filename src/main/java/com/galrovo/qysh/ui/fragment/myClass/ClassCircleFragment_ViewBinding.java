/*
 * Binds ClassCircleFragment's list, refresh layout and empty-state layout by id when constructed,
 * and nulls all three in unbind. Calling unbind twice throws because target is cleared first.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassCircleFragment_ViewBinding implements Unbinder {
  public ClassCircleFragment target;

  @UiThread
  public ClassCircleFragment_ViewBinding(ClassCircleFragment target, View source) {
    this.target = target;

    // This id is spelled m_RecyclerView with a capital R. findRequiredViewAsType throws if source
    // lacks it or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mNoDataLt = null;
  }
}
