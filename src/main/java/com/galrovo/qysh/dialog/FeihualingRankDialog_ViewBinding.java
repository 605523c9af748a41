/*
 * ButterKnife binding for FeihualingRankDialog: it copies seven views into the dialog's fields and
 * routes taps on five of them to the dialog's onViewClicked. The two-argument constructor does the
 * work. ButterKnife.bind(this, view) in the dialog reaches it with the inflated content as source.
 * The one-argument form searches the window's decor view instead. unbind clears the fields and
 * listeners and may run only once.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class FeihualingRankDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  public FeihualingRankDialog target;

  /**
   * These keep the exact views given listeners so unbind can detach them later.
   */
  public View rankFriendsIvClick;
  public View rankRandomMatchingIvClick;
  public View closeIvClick;
  public View dialogContentLayoutClick;
  public View dialogContainerLayoutClick;

  @UiThread
  public FeihualingRankDialog_ViewBinding(FeihualingRankDialog target) {
    // Uses the window's decor view as the search root, so IDs anywhere in the dialog window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingRankDialog_ViewBinding(final FeihualingRankDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once, then cast into its typed field and also given a
    // listener, so field and listener share one View.
    view = Utils.findRequiredView(source, R.id.rank_friends_iv, "field 'rankFriendsIv' and method 'onViewClicked'");
    target.rankFriendsIv = Utils.castView(view, R.id.rank_friends_iv, "field 'rankFriendsIv'", ImageView.class);
    rankFriendsIvClick = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot report the
    // same choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which branches on the view ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_random_matching_iv, "field 'rankRandomMatchingIv' and method 'onViewClicked'");
    target.rankRandomMatchingIv = Utils.castView(view, R.id.rank_random_matching_iv, "field 'rankRandomMatchingIv'", ImageView.class);
    rankRandomMatchingIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contentLayout and eyeContent are typed lookups with no listener, so taps on them are not
    // routed to onViewClicked.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    // The background layouts get listeners too; onViewClicked has no case for them, so these taps
    // are absorbed.
    view = Utils.findRequiredView(source, R.id.dialog_content_Layout, "field 'dialogContentLayout' and method 'onViewClicked'");
    target.dialogContentLayout = Utils.castView(view, R.id.dialog_content_Layout, "field 'dialogContentLayout'", RelativeLayout.class);
    dialogContentLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_container_Layout, "field 'dialogContainerLayout' and method 'onViewClicked'");
    target.dialogContainerLayout = Utils.castView(view, R.id.dialog_container_Layout, "field 'dialogContainerLayout'", RelativeLayout.class);
    dialogContainerLayoutClick = view;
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
    FeihualingRankDialog target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankFriendsIv = null;
    target.rankRandomMatchingIv = null;
    target.closeIv = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.dialogContentLayout = null;
    target.dialogContainerLayout = null;

    // Detaching listeners stops taps after unbind from reaching a dialog whose fields are now
    // null.
    rankFriendsIvClick.setOnClickListener(null);
    rankFriendsIvClick = null;
    rankRandomMatchingIvClick.setOnClickListener(null);
    rankRandomMatchingIvClick = null;
    closeIvClick.setOnClickListener(null);
    closeIvClick = null;
    dialogContentLayoutClick.setOnClickListener(null);
    dialogContentLayoutClick = null;
    dialogContainerLayoutClick.setOnClickListener(null);
    dialogContainerLayoutClick = null;
  }
}
