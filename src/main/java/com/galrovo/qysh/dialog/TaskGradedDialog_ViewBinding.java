/*
 * Finds the views of a TaskGradedDialog by resource id, stores them in the dialog's public fields,
 * and routes clicks on six of them to the dialog's onViewClicked. The one-argument constructor
 * passes the dialog window's decor view as the search root to the two-argument constructor, which
 * does all the binding. unbind undoes that binding: it clears the dialog's fields, detaches the
 * six listeners and drops its own references, and it can run once, since a second call throws
 * IllegalStateException. The quoted strings only describe the field or method in ButterKnife's
 * error when a required view is missing or has the wrong type.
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

public class TaskGradedDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public TaskGradedDialog target;

  /**
   * Held so unbind can remove this view's click listener; the other five View fields serve the
   * same role for their own clickable views.
   */
  public View seeOriginalView;

  public View shareXiuView;

  public View shareWechatView;

  public View shareFriendView;

  public View shareQqView;

  public View closeView;

  @UiThread
  public TaskGradedDialog_ViewBinding(TaskGradedDialog target) {
    // Searching the decor view covers the whole window, including whatever content the dialog set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskGradedDialog_ViewBinding(final TaskGradedDialog target, View source) {
    this.target = target;

    View view;
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also needed to attach the listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.see_original_tv, "field 'seeOriginalTv' and method 'onViewClicked'");
    target.seeOriginalTv = Utils.castView(view, R.id.see_original_tv, "field 'seeOriginalTv'", TextView.class);
    seeOriginalView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share onViewClicked, which receives the clicked view so it can
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_xiu_tv, "field 'shareXiuTv' and method 'onViewClicked'");
    target.shareXiuTv = Utils.castView(view, R.id.share_xiu_tv, "field 'shareXiuTv'", TextView.class);
    shareXiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_tv, "field 'shareWechatTv' and method 'onViewClicked'");
    target.shareWechatTv = Utils.castView(view, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend_tv, "field 'shareFriendTv' and method 'onViewClicked'");
    target.shareFriendTv = Utils.castView(view, R.id.share_friend_tv, "field 'shareFriendTv'", TextView.class);
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQqTv' and method 'onViewClicked'");
    target.shareQqTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQqTv'", TextView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views are only stored, with no listener, so unbind has nothing to detach
    // for them.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    target.fluencyScoreTv = Utils.findRequiredViewAsType(source, R.id.fluency_score_tv, "field 'fluencyScoreTv'", TextView.class);
    target.integrityScoreTv = Utils.findRequiredViewAsType(source, R.id.integrity_score_tv, "field 'integrityScoreTv'", TextView.class);
    target.accuracyScoreTv = Utils.findRequiredViewAsType(source, R.id.accuracy_score_tv, "field 'accuracyScoreTv'", TextView.class);
    target.comprehensiveGradedLayout = Utils.findRequiredViewAsType(source, R.id.comprehensive_graded_layout, "field 'comprehensiveGradedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskGradedDialog target = this.target;
    // target is nulled right after this check, so the guard holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTv = null;
    target.seeOriginalTv = null;
    target.shareXiuTv = null;
    target.shareWechatTv = null;
    target.shareFriendTv = null;
    target.shareQqTv = null;
    target.closeIv = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.fluencyScoreTv = null;
    target.integrityScoreTv = null;
    target.accuracyScoreTv = null;
    target.comprehensiveGradedLayout = null;

    // Listeners are removed through the views held here, because the dialog's fields pointing at
    // the same views were just cleared.
    seeOriginalView.setOnClickListener(null);
    seeOriginalView = null;
    shareXiuView.setOnClickListener(null);
    shareXiuView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
