/*
 * Wires AdvertisingPageActivity's image and skip views to its fields and sends both clicks to
 * onViewClicked through debouncing listeners. The binding keeps the target and the two views so
 * that unbind can clear the fields and detach the listeners. unbind may run only once; a second
 * call throws.
 */
package com.galrovo.qysh.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class AdvertisingPageActivity_ViewBinding implements Unbinder {
  public AdvertisingPageActivity target;

  public View advertisingIvView;

  public View toNextTvView;

  /**
   * Binds against the activity window's decor view, so the activity's content must be set before
   * this runs.
   */
  @UiThread
  public AdvertisingPageActivity_ViewBinding(AdvertisingPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingPageActivity_ViewBinding(final AdvertisingPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.advertising_iv, "field 'advertisingIv' and method 'onViewClicked'");
    target.advertisingIv = Utils.castView(view, R.id.advertising_iv, "field 'advertisingIv'", ImageView.class);
    advertisingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_next_tv, "field 'toNextTv' and method 'onViewClicked'");
    target.toNextTv = Utils.castView(view, R.id.to_next_tv, "field 'toNextTv'", TextView.class);
    toNextTvView = view;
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
    AdvertisingPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    target.advertisingIv = null;
    target.toNextTv = null;

    advertisingIvView.setOnClickListener(null);
    advertisingIvView = null;
    toNextTvView.setOnClickListener(null);
    toNextTvView = null;
  }
}
