/*
 * Binds TermsBangStagesActivity's list, energy panel and energy text, and attaches a debouncing
 * click listener to each of the four clickable views. Each listener forwards the click to
 * onViewClicked. unbind clears the fields and listeners and refuses a second call.
 */
package com.galrovo.qysh.ui.activity.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.StrokeWithTextView;

public class TermsBangStagesActivity_ViewBinding implements Unbinder {
  public TermsBangStagesActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  public View view7f0901d4;

  public View view7f090473;

  public View view7f090436;

  public View view7f090491;

  @UiThread
  public TermsBangStagesActivity_ViewBinding(TermsBangStagesActivity target) {
    // Falls back to the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsBangStagesActivity_ViewBinding(final TermsBangStagesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the layout lacks the view, rather than leaving the field
    // null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // energy_layout is both stored in a field and given a click listener, so a single lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.energy_layout, "field 'energyLayout' and method 'onViewClicked'");
    target.energyLayout = Utils.castView(view, R.id.energy_layout, "field 'energyLayout'", ConstraintLayout.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.energyTv = Utils.findRequiredViewAsType(source, R.id.energy_tv, "field 'energyTv'", StrokeWithTextView.class);
    view = Utils.findRequiredView(source, R.id.return_layout, "method 'onViewClicked'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_iv, "method 'onViewClicked'");
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_iv, "method 'onViewClicked'");
    view7f090491 = view;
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
    TermsBangStagesActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.energyLayout = null;
    target.energyTv = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
  }
}
