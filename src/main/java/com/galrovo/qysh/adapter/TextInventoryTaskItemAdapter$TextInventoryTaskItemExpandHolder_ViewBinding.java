/*
 * Fills the five view fields of a TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder,
 * the holder used for EXTEND and MATCH items, and nulls them in unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by its name. unbind succeeds once, because it nulls
 * target before clearing the fields.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TextInventoryTaskItemAdapter$TextInventoryTaskItemExpandHolder_ViewBinding implements Unbinder {
  public TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder target;

  @UiThread
  public TextInventoryTaskItemAdapter$TextInventoryTaskItemExpandHolder_ViewBinding(
      TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The two separator lines are plain View lookups with no cast, so any view type under these
    // ids is accepted.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view_1, "field 'lineView1'");
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Must resolve to a TagFlowLayout, because onBindViewHolder sets a TagAdapter of split expand
    // strings on it.
    target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view_2, "field 'lineView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lineView1 = null;
    target.contentTv = null;
    target.taskFlowlayout = null;
    target.lineView2 = null;
  }
}
