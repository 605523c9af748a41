/*
 * Binds the views of AccumulationBookDetailActivity's layout onto its fields with ButterKnife and
 * sends taps on the start_v card to onViewClicked(). All lookups happen once, in the constructor.
 * unbind() undoes every assignment, removes the click listener and may be called only once.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class AccumulationBookDetailActivity_ViewBinding implements Unbinder {
  public AccumulationBookDetailActivity target;

  /**
   * Keeps its own reference to the clickable start_v view, apart from target.startV, so unbind()
   * can still remove the listener after the target fields are nulled.
   */
  public View startV;

  @UiThread
  public AccumulationBookDetailActivity_ViewBinding(AccumulationBookDetailActivity target) {
    // Looks views up under the window's decor view, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulationBookDetailActivity_ViewBinding(final AccumulationBookDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view is not of the
    // named class; the quoted string only labels that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.writerTv = Utils.findRequiredViewAsType(source, R.id.writer_tv, "field 'writerTv'", TextView.class);
    target.bookTypeTv = Utils.findRequiredViewAsType(source, R.id.book_type_tv, "field 'bookTypeTv'", TextView.class);
    target.wordNumberTv = Utils.findRequiredViewAsType(source, R.id.word_number_tv, "field 'wordNumberTv'", TextView.class);
    target.chaptersNumberTv = Utils.findRequiredViewAsType(source, R.id.chapters_number_tv, "field 'chaptersNumberTv'", TextView.class);
    target.briefContentTv = Utils.findRequiredViewAsType(source, R.id.brief_content_tv, "field 'briefContentTv'", TextView.class);
    View view;
    // The plain lookup comes first and castView then checks the type; the uncast view is the one
    // stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.start_v, "field 'startV' and method 'onViewClicked'");
    target.startV = Utils.castView(view, R.id.start_v, "field 'startV'", CardView.class);
    startV = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulationBookDetailActivity target = this.target;
    // A second unbind() throws here rather than repeating the work, and the target reference is
    // dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mImageView = null;
    target.nameTv = null;
    target.writerTv = null;
    target.bookTypeTv = null;
    target.wordNumberTv = null;
    target.chaptersNumberTv = null;
    target.briefContentTv = null;
    target.startV = null;

    // The listener is removed through this binder's own field, because target.startV was nulled
    // just above.
    startV.setOnClickListener(null);
    startV = null;
  }
}
