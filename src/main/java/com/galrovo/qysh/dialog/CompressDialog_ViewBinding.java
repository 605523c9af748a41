/*
 * ButterKnife binding for CompressDialog: the constructor puts the required compress_Progress
 * RingProgressBar into the dialog's field, and unbind sets it back to null. No clicks are wired,
 * and a second unbind throws.
 */
package com.galrovo.qysh.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class CompressDialog_ViewBinding implements Unbinder {
  public CompressDialog target;

  @UiThread
  public CompressDialog_ViewBinding(CompressDialog target, View source) {
    this.target = target;

    target.compressProgress = Utils.findRequiredViewAsType(source, R.id.compress_Progress, "field 'compressProgress'", RingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compressProgress = null;
  }
}
