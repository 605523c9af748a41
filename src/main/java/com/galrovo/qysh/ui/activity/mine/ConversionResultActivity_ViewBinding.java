/*
 * Binds the result screen's header, image, two texts and button to the activity's fields, and
 * routes button clicks to the activity's onClick. The button view is kept in a field so that
 * unbind can detach its listener, which holds a reference to the activity.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class ConversionResultActivity_ViewBinding implements Unbinder {
  public ConversionResultActivity target;

  public View commitTvView;

  @UiThread
  public ConversionResultActivity_ViewBinding(ConversionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionResultActivity_ViewBinding(final ConversionResultActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // The button is looked up once as a plain View, so the same instance serves as the field value
    // and as the click source stored below.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onClick'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // Debouncing drops rapid repeated taps, so onClick, which finishes the activity, does not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.resultIv = null;
    target.tipTv = null;
    target.messageTv = null;
    target.commitTv = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
