/*
 * Looks up the three child views of a clock-in row by resource id, casts each to its widget type
 * and stores it in the holder's field. unbind later clears those fields so the holder no longer
 * refers to the row's views.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class KnowledgeClockInAdapter$KnowledgeClockInHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a second unbind call finds null and throws.
   */
  private KnowledgeClockInAdapter.KnowledgeClockInHolder target;

  @UiThread
  public KnowledgeClockInAdapter$KnowledgeClockInHolder_ViewBinding(
      KnowledgeClockInAdapter.KnowledgeClockInHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
    // layout without these ids fails at bind time rather than leaving a field null.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeClockInAdapter.KnowledgeClockInHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTv = null;
    target.typeTv = null;
    target.contentLayout = null;
  }
}
