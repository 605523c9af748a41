/*
 * Binds six ChoosePhotosDialog fields by id and routes taps on the camera, album and cancel views
 * to onViewClicked through debouncing listeners. Every lookup is required, so a missing view or a
 * wrong type fails during binding. The three clickable views are kept here so unbind can detach
 * their listeners. unbind clears target first and throws if it is called again.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class ChoosePhotosDialog_ViewBinding implements Unbinder {
  public ChoosePhotosDialog target;

  public View cameraView;
  public View albumView;
  public View cancelView;

  @UiThread
  public ChoosePhotosDialog_ViewBinding(ChoosePhotosDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotosDialog_ViewBinding(final ChoosePhotosDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera_TextView, "field 'cameraTextView' and method 'onViewClicked'");
    target.cameraTextView = Utils.castView(view, R.id.camera_TextView, "field 'cameraTextView'", TextView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.cameraLineView = Utils.findRequiredView(source, R.id.camera_line_view, "field 'cameraLineView'");
    view = Utils.findRequiredView(source, R.id.album_TextView, "field 'albumTextView' and method 'onViewClicked'");
    target.albumTextView = Utils.castView(view, R.id.album_TextView, "field 'albumTextView'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_TextView, "field 'cancelTextView' and method 'onViewClicked'");
    target.cancelTextView = Utils.castView(view, R.id.cancel_TextView, "field 'cancelTextView'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so each is found and cast in one step.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotosDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released before any cleanup, so a second unbind fails at the check
    // above.
    this.target = null;

    target.cameraTextView = null;
    target.cameraLineView = null;
    target.albumTextView = null;
    target.cancelTextView = null;
    target.contentLayout = null;
    target.eyeContent = null;

    // Detaching the listeners removes each view's path back to the dialog.
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
