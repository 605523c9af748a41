/*
 * ButterKnife binding for CompleteListenTaskDialog. The constructor fills all eight view fields of
 * the dialog from the given root. It wires four of them (commit, replay and the two layouts)
 * through debouncing listeners to the dialog's single onViewClicked, and keeps a separate
 * reference to each clicked view so unbind can detach it. unbind nulls the dialog's fields,
 * removes the four listeners and leaves the binding unusable.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class CompleteListenTaskDialog_ViewBinding implements Unbinder {
  public CompleteListenTaskDialog target;

  public View commitTvView;

  public View replayTvView;

  public View dialogContentLayoutView;

  public View dialogContainerLayoutView;

  /**
   * Without an explicit root, views are looked up in the dialog window's decor view, so this works
   * only after the dialog's content has been set; otherwise the required lookups throw.
   */
  @UiThread
  public CompleteListenTaskDialog_ViewBinding(CompleteListenTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteListenTaskDialog_ViewBinding(final CompleteListenTaskDialog target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    View view;
    // Each clickable view is looked up once and cast to its field type, so a view with the right
    // id but the wrong class fails here with a message naming the field.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // The listener captures the final target, so it keeps calling the same dialog even after
    // unbind nulls this.target; only detaching the listener in unbind stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_tv, "field 'replayTv' and method 'onViewClicked'");
    target.replayTv = Utils.castView(view, R.id.replay_tv, "field 'replayTv'", TextView.class);
    replayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_content_Layout, "field 'dialogContentLayout' and method 'onViewClicked'");
    target.dialogContentLayout = Utils.castView(view, R.id.dialog_content_Layout, "field 'dialogContentLayout'", RelativeLayout.class);
    dialogContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_container_layout, "field 'dialogContainerLayout' and method 'onViewClicked'");
    target.dialogContainerLayout = Utils.castView(view, R.id.dialog_container_layout, "field 'dialogContainerLayout'", RelativeLayout.class);
    dialogContainerLayoutView = view;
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
    CompleteListenTaskDialog target = this.target;
    // A cleared target marks an earlier unbind, so calling again throws instead of touching nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.commitTv = null;
    target.replayTv = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.dialogContentLayout = null;
    target.dialogContainerLayout = null;

    // Listeners are removed through the kept view references because the dialog's own fields were
    // just nulled above.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    replayTvView.setOnClickListener(null);
    replayTvView = null;
    dialogContentLayoutView.setOnClickListener(null);
    dialogContentLayoutView = null;
    dialogContainerLayoutView.setOnClickListener(null);
    dialogContainerLayoutView = null;
  }
}
