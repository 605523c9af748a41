/*
 * Binds TestTaskDetailDialog's seven view fields from a root view and attaches one debounced click
 * listener, on close_iv, that calls the dialog's no-argument onViewClicked. The one-argument
 * constructor searches the dialog window's decor view. unbind clears the fields and the close
 * listener, and it works once; a second call throws IllegalStateException.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MaxHeightRecyclerView;

public class TestTaskDetailDialog_ViewBinding implements Unbinder {
  public TestTaskDetailDialog target;

  public View closeView;

  @UiThread
  public TestTaskDetailDialog_ViewBinding(TestTaskDetailDialog target) {
    // The dialog itself binds with ButterKnife.bind(this, view) on its inflated content view,
    // which goes through the two-argument constructor instead of this one.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestTaskDetailDialog_ViewBinding(final TestTaskDetailDialog target, View source) {
    this.target = target;

    View view;
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // Kept so unbind can detach the close listener after the dialog's closeIv field is cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTaskDetailDialog target = this.target;
    // target is nulled right after this check, so a repeated unbind is caught before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accuracyTv = null;
    target.rightTv = null;
    target.errorTv = null;
    target.mRecyclerView = null;
    target.closeIv = null;
    target.contentLayout = null;
    target.eyeContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
