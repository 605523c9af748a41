/*
 * Wires CropImageActivity's crop view and its cancel and complete buttons to fields, and sends
 * both button clicks to onViewClicked through debouncing listeners. The crop view is bound as a
 * field only, with no listener. unbind nulls the three fields and detaches the two listeners. It
 * can be called only once; a second call throws.
 */
package com.galrovo.qysh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.cropper.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  public CropImageActivity target;

  public View cancelTextViewView;

  public View completeTextViewView;

  /**
   * Looks views up in the window's decor view, so the layout must already be set on the activity.
   */
  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; a missing view or a wrong type throws with the field name in
    // the message.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_ImageView, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_TextView, "field 'cancelTextView' and method 'onViewClicked'");
    target.cancelTextView = Utils.castView(view, R.id.cancel_TextView, "field 'cancelTextView'", TextView.class);
    cancelTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_TextView, "field 'completeTextView' and method 'onViewClicked'");
    target.completeTextView = Utils.castView(view, R.id.complete_TextView, "field 'completeTextView'", TextView.class);
    completeTextViewView = view;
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
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.cropImageView = null;
    target.cancelTextView = null;
    target.completeTextView = null;

    cancelTextViewView.setOnClickListener(null);
    cancelTextViewView = null;
    completeTextViewView.setOnClickListener(null);
    completeTextViewView = null;
  }
}
