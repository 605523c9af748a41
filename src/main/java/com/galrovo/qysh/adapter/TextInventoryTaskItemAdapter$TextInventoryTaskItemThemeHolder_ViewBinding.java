/*
 * Binds contentTv and lineView of a TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder,
 * the holder created for CONCLUDE items, and nulls them in unbind, which can succeed only once.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class TextInventoryTaskItemAdapter$TextInventoryTaskItemThemeHolder_ViewBinding implements Unbinder {
  public TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder target;

  @UiThread
  public TextInventoryTaskItemAdapter$TextInventoryTaskItemThemeHolder_ViewBinding(
      TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // lineView is taken as a plain View with no cast; the item adapter binds only contentTv and
    // leaves this view as inflated.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.lineView = null;
  }
}
