/*
 * Binds the header and content text of OriginalContrastActivity from a root view into its fields
 * and fails at once if either id is missing or has the wrong type. unbind clears both fields and
 * may run only once; a second call throws.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class OriginalContrastActivity_ViewBinding implements Unbinder {
  public OriginalContrastActivity target;

  @UiThread
  public OriginalContrastActivity_ViewBinding(OriginalContrastActivity target) {
    // The window's decor view is the root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalContrastActivity_ViewBinding(OriginalContrastActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalContrastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentTv = null;
  }
}
