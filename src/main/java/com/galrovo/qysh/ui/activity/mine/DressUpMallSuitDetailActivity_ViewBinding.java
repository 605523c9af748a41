/*
 * Connects the suit detail activity's annotated fields to views in its layout and routes clicks on
 * the exchange button to the activity's no-argument onClick. The constructor fills the fields from
 * a source view, by default the decor view, and keeps the clickable view so unbind can remove its
 * listener.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 时装套装
 */
public class DressUpMallSuitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  private DressUpMallSuitDetailActivity target;

  private View conversionAllTvView;

  @UiThread
  public DressUpMallSuitDetailActivity_ViewBinding(DressUpMallSuitDetailActivity target) {
    // Searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpMallSuitDetailActivity_ViewBinding(final DressUpMallSuitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type, naming the field in the
    // message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.suitIv = Utils.findRequiredViewAsType(source, R.id.suit_iv, "field 'suitIv'", ImageView.class);
    target.suitNameTv = Utils.findRequiredViewAsType(source, R.id.suit_name_tv, "field 'suitNameTv'", TextView.class);
    target.charmValueTv = Utils.findRequiredViewAsType(source, R.id.charm_value_tv, "field 'charmValueTv'", TextView.class);
    target.jellyBeanTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_tv, "field 'jellyBeanTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.diaryTv = Utils.findRequiredViewAsType(source, R.id.diary_tv, "field 'diaryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conversion_all_tv, "field 'conversionAllTv' and method 'onClick'");
    target.conversionAllTv = Utils.castView(view, R.id.conversion_all_tv, "field 'conversionAllTv'", TextView.class);
    conversionAllTvView = view;
    // The debouncing listener skips rapid repeat taps; the clicked view is not passed on because
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpMallSuitDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.suitIv = null;
    target.suitNameTv = null;
    target.charmValueTv = null;
    target.jellyBeanTv = null;
    target.mRecyclerView = null;
    target.diaryTv = null;
    target.conversionAllTv = null;

    // Detaches the listener through the stored view, since the activity's field is already null.
    conversionAllTvView.setOnClickListener(null);
    conversionAllTvView = null;
  }
}
