/*
 * Binds the three views of ClassXiuNewsFragment from its inflated root by resource id and releases
 * them later; the constructor fills the fields and unbind sets them back to null.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassXiuNewsFragment_ViewBinding implements Unbinder {
  public ClassXiuNewsFragment target;

  @UiThread
  public ClassXiuNewsFragment_ViewBinding(ClassXiuNewsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, so layout and fields
    // must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassXiuNewsFragment target = this.target;
    // Target is cleared after the first unbind, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
  }
}
