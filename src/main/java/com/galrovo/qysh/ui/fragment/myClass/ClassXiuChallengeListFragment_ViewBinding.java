/*
 * Connects a ClassXiuChallengeListFragment to its layout by filling its list, refresh-layout and
 * no-data fields from source. On unbind it clears those same three fields so the fragment keeps no
 * view references.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassXiuChallengeListFragment_ViewBinding implements Unbinder {
  public ClassXiuChallengeListFragment target;

  @UiThread
  public ClassXiuChallengeListFragment_ViewBinding(ClassXiuChallengeListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassXiuChallengeListFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mNoDataLt = null;
  }
}
