/*
 * Fills the PackageDetailActivity view fields from the layout by id and wires clicks on the join
 * view to the activity's onViewClicked. The constructor does every lookup at once, so the activity
 * can use the fields as soon as it returns. unbind sets the same fields back to null and detaches
 * the click listener. After unbind the activity must not touch these fields, and the binder cannot
 * be used again.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.RightDrawableTextView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills. unbind sets it to null, which is how a second
   * unbind call is caught.
   */
  public PackageDetailActivity target;

  /**
   * Kept here so unbind can still detach the click listener after it has cleared the activity's
   * joinTv field.
   */
  public View joinTvView;

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    // Binds against the window's decor view, so every id looked up below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view has a different type, so the layout and these fields must stay in step.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'backgroundIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.leftRectangleIv = Utils.findRequiredViewAsType(source, R.id.left_rectangle_iv, "field 'leftRectangleIv'", ImageView.class);
    target.rightRectangleIv = Utils.findRequiredViewAsType(source, R.id.right_rectangle_iv, "field 'rightRectangleIv'", ImageView.class);
    target.packageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageNameTv'", SingleLineZoomTextView.class);
    target.packageDescTv = Utils.findRequiredViewAsType(source, R.id.package_desc_tv, "field 'packageDescTv'", SingleLineZoomTextView.class);
    // The join view is found once and used both for the typed joinTv field and for the click
    // handler.
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", RightDrawableTextView.class);
    joinTvView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDescRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDescRecyclerView, "field 'mDescRecyclerView'", RecyclerView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecommendRecyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mStudyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mStudyRecyclerView, "field 'mStudyRecyclerView'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", SingleLineZoomTextView.class);
    target.candyTv = Utils.findRequiredViewAsType(source, R.id.candy_tv, "field 'candyTv'", SingleLineZoomTextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", SingleLineZoomTextView.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
    target.dividerV3 = Utils.findRequiredView(source, R.id.divider_v3, "field 'dividerV3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.backgroundIv = null;
    target.vipIv = null;
    target.leftRectangleIv = null;
    target.rightRectangleIv = null;
    target.packageNameTv = null;
    target.packageDescTv = null;
    target.joinTv = null;
    target.mDescRecyclerView = null;
    target.mRecommendRecyclerView = null;
    target.mStudyRecyclerView = null;
    target.totalTv = null;
    target.candyTv = null;
    target.daysTv = null;
    target.recommendIv = null;
    target.dividerV3 = null;

    // Detaching the listener removes the inner class's reference to the activity.
    joinTvView.setOnClickListener(null);
    joinTvView = null;
  }
}
