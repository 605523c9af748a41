/*
 * Binds the views of FeihualingFightVictoryDialog into that dialog's fields and sends taps on
 * eight of them to the dialog's single onViewClicked method. The constructor does all the lookups
 * and installs the listeners. unbind later undoes both: it nulls every bound field on the dialog
 * and detaches each listener. The *Click fields exist only so that unbind can reach the views it
 * attached listeners to. unbind may run once per binding; a second call throws.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingFightVictoryDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public FeihualingFightVictoryDialog target;

  /**
   * Each *Click field holds the exact View that got a listener in the constructor, so unbind can
   * remove the listener without looking the view up again.
   */
  public View pointsLayoutClick;
  public View historyTvClick;
  public View againTvClick;
  public View leftTvClick;
  public View rightTvClick;
  public View dialogContentLayoutClick;
  public View dialogContainerLayoutClick;
  /**
   * close_iv is the only clicked view here with no matching field on the dialog, so this reference
   * is the only handle kept on it.
   */
  public View closeIvClick;

  @UiThread
  public FeihualingFightVictoryDialog_ViewBinding(FeihualingFightVictoryDialog target) {
    // Searches the whole decor view of the dialog's window, so every ID below is resolved across
    // the dialog's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingFightVictoryDialog_ViewBinding(final FeihualingFightVictoryDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the ID is absent or the view is of another
    // class; the quoted text names the field in that error message.
    target.textIv = Utils.findRequiredViewAsType(source, R.id.text_iv, "field 'textIv'", ImageView.class);
    target.scrollIv = Utils.findRequiredViewAsType(source, R.id.scroll_iv, "field 'scrollIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.mCrownIv = Utils.findRequiredViewAsType(source, R.id.m_crown_iv, "field 'mCrownIv'", ImageView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.m_avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.m_count_tv, "field 'mCountTv'", TextView.class);
    target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.m_ranking_tv, "field 'mRankingTv'", TextView.class);
    target.vsIv = Utils.findRequiredViewAsType(source, R.id.vs_iv, "field 'vsIv'", ImageView.class);
    target.rivalCrownIv = Utils.findRequiredViewAsType(source, R.id.rival_crown_iv, "field 'rivalCrownIv'", ImageView.class);
    target.rivalAvatarIv = Utils.findRequiredViewAsType(source, R.id.rival_avatar_iv, "field 'rivalAvatarIv'", CircleImageView.class);
    target.rivalNameTv = Utils.findRequiredViewAsType(source, R.id.rival_name_tv, "field 'rivalNameTv'", TextView.class);
    target.rivalCountTv = Utils.findRequiredViewAsType(source, R.id.rival_count_tv, "field 'rivalCountTv'", TextView.class);
    target.leftLineIv = Utils.findRequiredViewAsType(source, R.id.left_line_iv, "field 'leftLineIv'", ImageView.class);
    target.rightLineIv = Utils.findRequiredViewAsType(source, R.id.right_line_iv, "field 'rightLineIv'", ImageView.class);
    target.pointsIv = Utils.findRequiredViewAsType(source, R.id.points_iv, "field 'pointsIv'", ImageView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    // Views that also take a click are fetched as a plain View first, so the same object can be
    // cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.points_layout, "field 'pointsLayout' and method 'onViewClicked'");
    target.pointsLayout = Utils.castView(view, R.id.points_layout, "field 'pointsLayout'", RelativeLayout.class);
    pointsLayoutClick = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset is posted to the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target method with the tapped view, so the dialog must
        // tell the views apart by their ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_tv, "field 'historyTv' and method 'onViewClicked'");
    target.historyTv = Utils.castView(view, R.id.history_tv, "field 'historyTv'", TextView.class);
    historyTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.fightContentLayout = Utils.findRequiredViewAsType(source, R.id.fight_content_layout, "field 'fightContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.again_tv, "field 'againTv' and method 'onViewClicked'");
    target.againTv = Utils.castView(view, R.id.again_tv, "field 'againTv'", StrokeTextView.class);
    againTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
    target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", StrokeTextView.class);
    leftTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", StrokeTextView.class);
    rightTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    // Both background layouts also get listeners, so taps on the dim area or container reach
    // onViewClicked rather than passing through.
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
    // close_iv is looked up only for its click; the error text mentions just the method, and no
    // dialog field is assigned.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvClick = view;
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
    // The target is copied and the field cleared before any other work, so a second unbind stops
    // at the null check.
    FeihualingFightVictoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog object from holding on to views after it is done with
    // them.
    target.textIv = null;
    target.scrollIv = null;
    target.timeTv = null;
    target.mCrownIv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mCountTv = null;
    target.mRankingTv = null;
    target.vsIv = null;
    target.rivalCrownIv = null;
    target.rivalAvatarIv = null;
    target.rivalNameTv = null;
    target.rivalCountTv = null;
    target.leftLineIv = null;
    target.rightLineIv = null;
    target.pointsIv = null;
    target.pointsTv = null;
    target.pointsLayout = null;
    target.historyTv = null;
    target.resultTv = null;
    target.fightContentLayout = null;
    target.againTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.dialogContentLayout = null;
    target.dialogContainerLayout = null;

    // Removing the listeners means a late tap cannot call onViewClicked on a dialog whose view
    // fields are now null.
    pointsLayoutClick.setOnClickListener(null);
    pointsLayoutClick = null;
    historyTvClick.setOnClickListener(null);
    historyTvClick = null;
    againTvClick.setOnClickListener(null);
    againTvClick = null;
    leftTvClick.setOnClickListener(null);
    leftTvClick = null;
    rightTvClick.setOnClickListener(null);
    rightTvClick = null;
    dialogContentLayoutClick.setOnClickListener(null);
    dialogContentLayoutClick = null;
    dialogContainerLayoutClick.setOnClickListener(null);
    dialogContainerLayoutClick = null;
    closeIvClick.setOnClickListener(null);
    closeIvClick = null;
  }
}
