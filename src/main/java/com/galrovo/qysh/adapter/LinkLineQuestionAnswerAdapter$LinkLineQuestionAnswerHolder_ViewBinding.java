/*
 * Binds the three view fields of a link-line answer row holder to views inside that row and clears
 * them again on unbind. The constructor must run on the UI thread before the holder's fields are
 * used, and unbind must follow it once.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MLImageView;

public class LinkLineQuestionAnswerAdapter$LinkLineQuestionAnswerHolder_ViewBinding implements Unbinder {
  public LinkLineQuestionAnswerAdapter.LinkLineQuestionAnswerHolder target;

  @UiThread
  public LinkLineQuestionAnswerAdapter$LinkLineQuestionAnswerHolder_ViewBinding(
      LinkLineQuestionAnswerAdapter.LinkLineQuestionAnswerHolder target, View source) {
    this.target = target;

    // The quoted description only appears in the error raised when the id is missing from the row
    // layout or the view has a different type.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", MLImageView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkLineQuestionAnswerAdapter.LinkLineQuestionAnswerHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.leftTv = null;
    target.rightTv = null;
  }
}
