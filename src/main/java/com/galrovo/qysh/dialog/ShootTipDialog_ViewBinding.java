/*
 * Looks up the dialog's title text, tip text, tip image, close button, content layout and overlay
 * frame in a root view, and stores each in the dialog's matching field. Any view that is missing
 * or of the wrong type makes construction fail. The close button also gets a click listener that
 * calls the dialog's onViewClicked. unbind reverses this exactly once: it clears the fields and
 * detaches that listener.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class ShootTipDialog_ViewBinding implements Unbinder {
  public ShootTipDialog target;

  /**
   * Kept apart from target.closeTv so that unbind can still detach the click listener after the
   * dialog's fields have been set to null.
   */
  public View closeTvView;

  @UiThread
  public ShootTipDialog_ViewBinding(ShootTipDialog target) {
    // Searches the dialog window's decor view, so the views are only found once the dialog's
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootTipDialog_ViewBinding(final ShootTipDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeTvView = view;
    // Debounced, so a quick burst of taps on the close button calls onViewClicked once instead of
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootTipDialog target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipTv = null;
    target.tipIv = null;
    target.closeTv = null;
    target.contentLayout = null;
    target.eyeContent = null;

    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
