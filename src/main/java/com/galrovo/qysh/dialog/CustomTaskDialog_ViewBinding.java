/*
 * ButterKnife binding for CustomTaskDialog: the constructor assigns the required grid, video
 * placeholder and text views to the dialog's fields and routes close_iv clicks through a
 * debouncing listener to onViewClicked, which closes the dialog. unbind nulls the three fields and
 * detaches the close listener, and it may run only once.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class CustomTaskDialog_ViewBinding implements Unbinder {
  public CustomTaskDialog target;

  public View closeIvView;

  @UiThread
  public CustomTaskDialog_ViewBinding(CustomTaskDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.videoHolderLayout = Utils.findRequiredViewAsType(source, R.id.video_holder_layout, "field 'videoHolderLayout'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    View view;
    // close_iv is held only in this binding, not in a dialog field, so closeIvView is the one
    // reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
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
    CustomTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.videoHolderLayout = null;
    target.contentTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
