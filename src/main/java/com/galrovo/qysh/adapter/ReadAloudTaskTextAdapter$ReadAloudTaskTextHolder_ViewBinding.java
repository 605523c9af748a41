/*
 * Finds the TagFlowLayout of one read-aloud task row by id and stores it in the holder, then
 * clears that field on unbind. A second unbind throws because the target is already null.
 */
package com.galrovo.qysh.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReadAloudTaskTextAdapter$ReadAloudTaskTextHolder_ViewBinding implements Unbinder {
  private ReadAloudTaskTextAdapter.ReadAloudTaskTextHolder target;

  @UiThread
  public ReadAloudTaskTextAdapter$ReadAloudTaskTextHolder_ViewBinding(ReadAloudTaskTextAdapter.ReadAloudTaskTextHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TagFlowLayout.
    target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadAloudTaskTextAdapter.ReadAloudTaskTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskFlowlayout = null;
  }
}
