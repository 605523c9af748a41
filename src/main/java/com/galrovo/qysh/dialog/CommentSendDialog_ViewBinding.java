/*
 * ButterKnife binding for CommentSendDialog: the constructor finds the required comment_edt
 * EditText for the dialog's field and sends clicks on send_iv through a debouncing listener to
 * onViewClicked, and unbind clears the field and the listener. findRequiredView throws when a view
 * id is missing from the inflated layout.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class CommentSendDialog_ViewBinding implements Unbinder {
  public CommentSendDialog target;

  public View sendIvView;

  @UiThread
  public CommentSendDialog_ViewBinding(CommentSendDialog target, View source) {
    this.target = target;

    target.commentEdt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'commentEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_iv, "method 'onViewClicked'");
    sendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSendDialog target = this.target;
    // Guards against a second unbind, which would otherwise act on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEdt = null;

    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
