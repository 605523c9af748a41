/*
 * Looks up the four TextViews of a TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder (name,
 * content, right and error text) and nulls them in unbind. This holder serves FALLIBILITY,
 * POLYPHONY and any type the item adapter does not list. All four ids must exist in
 * item_text_inventory_task_item_1_list_view, or construction throws.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class TextInventoryTaskItemAdapter$TextInventoryTaskItemHolder_ViewBinding implements Unbinder {
  public TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder target;

  @UiThread
  public TextInventoryTaskItemAdapter$TextInventoryTaskItemHolder_ViewBinding(
      TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder target = this.target;
    // Rejects a repeated unbind; target is cleared before the fields so this check catches the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;
    target.rightTv = null;
    target.errorTv = null;
  }
}
