/*
 * Assigns thirteen view fields of MainActivity from a root view and attaches click listeners to
 * the four tab layouts, each of which forwards the clicked view to onViewClicked. The four layout
 * views are also kept here so unbind can detach their listeners after clearing the activity's
 * fields. The one-argument constructor uses the window's decor view, so the content view must be
 * set first. unbind is allowed once; a second call throws.
 */
package com.galrovo.qysh.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which uses it to detect a repeated call.
   */
  public MainActivity target;

  /**
   * Kept separately from the activity's fields because unbind nulls those fields before it removes
   * the listeners.
   */
  public View homeTabHomeLayoutView;
  public View homeTabClassLayoutView;
  public View homeTabAccumulatedLayoutView;
  public View homeTabMineLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable layouts in turn.
    View view;
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
    target.homeTabHomeIv = Utils.findRequiredViewAsType(source, R.id.home_tab_home_iv, "field 'homeTabHomeIv'", ImageView.class);
    target.homeTabHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tab_home_tv, "field 'homeTabHomeTv'", TextView.class);
    // The description names both the field and the click method, so the error raised for a missing
    // id points at both; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.home_tab_home_Layout, "field 'homeTabHomeLayout' and method 'onViewClicked'");
    target.homeTabHomeLayout = Utils.castView(view, R.id.home_tab_home_Layout, "field 'homeTabHomeLayout'", RelativeLayout.class);
    homeTabHomeLayoutView = view;
    // The debouncing listener drops repeat taps that arrive before the main loop runs again, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTabClassIv = Utils.findRequiredViewAsType(source, R.id.home_tab_class_iv, "field 'homeTabClassIv'", ImageView.class);
    target.homeTabClassTv = Utils.findRequiredViewAsType(source, R.id.home_tab_class_tv, "field 'homeTabClassTv'", TextView.class);
    // Same sequence as for the home layout: look up, cast, keep the view, then attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.home_tab_class_Layout, "field 'homeTabClassLayout' and method 'onViewClicked'");
    target.homeTabClassLayout = Utils.castView(view, R.id.home_tab_class_Layout, "field 'homeTabClassLayout'", RelativeLayout.class);
    homeTabClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTabAccumulatedIv = Utils.findRequiredViewAsType(source, R.id.home_tab_accumulated_iv, "field 'homeTabAccumulatedIv'", ImageView.class);
    target.homeTabAccumulatedTv = Utils.findRequiredViewAsType(source, R.id.home_tab_accumulated_tv, "field 'homeTabAccumulatedTv'", TextView.class);
    // Same sequence again for the accumulated tab, whose click reaches case 2 in onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_tab_accumulated_Layout, "field 'homeTabAccumulatedLayout' and method 'onViewClicked'");
    target.homeTabAccumulatedLayout = Utils.castView(view, R.id.home_tab_accumulated_Layout, "field 'homeTabAccumulatedLayout'", RelativeLayout.class);
    homeTabAccumulatedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTabMineIv = Utils.findRequiredViewAsType(source, R.id.home_tab_mine_iv, "field 'homeTabMineIv'", ImageView.class);
    target.homeTabMineTv = Utils.findRequiredViewAsType(source, R.id.home_tab_mine_tv, "field 'homeTabMineTv'", TextView.class);
    // Same sequence for the mine tab, which onViewClicked maps to index 3.
    view = Utils.findRequiredView(source, R.id.home_tab_mine_Layout, "field 'homeTabMineLayout' and method 'onViewClicked'");
    target.homeTabMineLayout = Utils.castView(view, R.id.home_tab_mine_Layout, "field 'homeTabMineLayout'", RelativeLayout.class);
    homeTabMineLayoutView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.containerFragment = null;
    target.homeTabHomeIv = null;
    target.homeTabHomeTv = null;
    target.homeTabHomeLayout = null;
    target.homeTabClassIv = null;
    target.homeTabClassTv = null;
    target.homeTabClassLayout = null;
    target.homeTabAccumulatedIv = null;
    target.homeTabAccumulatedTv = null;
    target.homeTabAccumulatedLayout = null;
    target.homeTabMineIv = null;
    target.homeTabMineTv = null;
    target.homeTabMineLayout = null;

    // Each listener captures the activity, so removing them keeps the views from holding the
    // activity after unbind.
    homeTabHomeLayoutView.setOnClickListener(null);
    homeTabHomeLayoutView = null;
    homeTabClassLayoutView.setOnClickListener(null);
    homeTabClassLayoutView = null;
    homeTabAccumulatedLayoutView.setOnClickListener(null);
    homeTabAccumulatedLayoutView = null;
    homeTabMineLayoutView.setOnClickListener(null);
    homeTabMineLayoutView = null;
  }
}
