/*
 * Finds the content text view and label image of one task-count row by id and stores them in the
 * holder, then clears both fields on unbind. unbind works only once per instance; a second call
 * throws because the target is already null.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class ReadingTaskCountAdapter$ReadingTaskCountHolder_ViewBinding implements Unbinder {
  private ReadingTaskCountAdapter.ReadingTaskCountHolder target;

  @UiThread
  public ReadingTaskCountAdapter$ReadingTaskCountHolder_ViewBinding(ReadingTaskCountAdapter.ReadingTaskCountHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view has the wrong class.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingTaskCountAdapter.ReadingTaskCountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.labelIv = null;
  }
}
