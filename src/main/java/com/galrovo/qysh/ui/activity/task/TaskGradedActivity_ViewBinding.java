/*
 * Binds the views of TaskGradedActivity's layout onto that activity's fields and wires eight of
 * them to its single onViewClicked handler. The constructor looks up every view by id inside a
 * root view, stores it on the activity, and for clickable views also keeps a private reference
 * here and attaches a debouncing click listener. unbind reverses this: it nulls every bound field
 * on the activity, then detaches and drops the kept click views. A binding instance is meant to be
 * unbound once; the cleared target marks it as spent, and a second unbind throws.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class TaskGradedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is what makes a second
   * unbind call throw.
   */
  public TaskGradedActivity target;

  /**
   * Each of these View fields holds one view that received a click listener, so unbind can remove
   * that listener; views that are only bound and not clicked get no field here.
   */
  public View shareXiuTvView;

  public View shareWechatTvView;

  public View shareFriendTvView;

  public View shareQqTvView;

  public View reRecordTvView;

  public View nextTvView;

  public View commitLayoutView;

  public View playAudioLayoutView;

  @UiThread
  public TaskGradedActivity_ViewBinding(TaskGradedActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskGradedActivity_ViewBinding(final TaskGradedActivity target, View source) {
    // Kept so unbind can reach the activity's fields later without being handed the activity
    // again.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text only names the field in that error message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.fluencyScoreTv = Utils.findRequiredViewAsType(source, R.id.fluency_score_tv, "field 'fluencyScoreTv'", TextView.class);
    target.integrityScoreTv = Utils.findRequiredViewAsType(source, R.id.integrity_score_tv, "field 'integrityScoreTv'", TextView.class);
    target.accuracyScoreTv = Utils.findRequiredViewAsType(source, R.id.accuracy_score_tv, "field 'accuracyScoreTv'", TextView.class);
    target.comprehensiveGradedLayout = Utils.findRequiredViewAsType(source, R.id.comprehensive_graded_layout, "field 'comprehensiveGradedLayout'", LinearLayout.class);
    // Reused for each clickable view: fetched as a plain View first so the same reference can be
    // both cast into the activity field and given a listener.
    View view;
    // The description mentions both the field and the handler method so a missing view reports
    // both uses in the error.
    view = Utils.findRequiredView(source, R.id.share_xiu_tv, "field 'shareXiuTv' and method 'onViewClicked'");
    target.shareXiuTv = Utils.castView(view, R.id.share_xiu_tv, "field 'shareXiuTv'", TextView.class);
    // Saved before the listener is attached so unbind can later clear the listener on this exact
    // view.
    shareXiuTvView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its shared enabled flag is
    // reset, so a quick double tap fires doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_tv, "field 'shareWechatTv' and method 'onViewClicked'");
    target.shareWechatTv = Utils.castView(view, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    shareWechatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend_tv, "field 'shareFriendTv' and method 'onViewClicked'");
    target.shareFriendTv = Utils.castView(view, R.id.share_friend_tv, "field 'shareFriendTv'", TextView.class);
    shareFriendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQqTv' and method 'onViewClicked'");
    target.shareQqTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQqTv'", TextView.class);
    shareQqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.playAudioTv = Utils.findRequiredViewAsType(source, R.id.play_audio_tv, "field 'playAudioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_record_tv, "field 'reRecordTv' and method 'onViewClicked'");
    target.reRecordTv = Utils.castView(view, R.id.re_record_tv, "field 'reRecordTv'", TextView.class);
    reRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Bound as a plain View without a type check, so any widget may sit under this id.
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
    target.commitIv = Utils.findRequiredViewAsType(source, R.id.commit_iv, "field 'commitIv'", ImageView.class);
    // The whole layout is clickable here, while commitTv and commitIv inside it are bound only for
    // display and get no listener.
    view = Utils.findRequiredView(source, R.id.commit_layout, "field 'commitLayout' and method 'onViewClicked'");
    target.commitLayout = Utils.castView(view, R.id.commit_layout, "field 'commitLayout'", LinearLayout.class);
    commitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.playAudioIv = Utils.findRequiredViewAsType(source, R.id.play_audio_iv, "field 'playAudioIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_audio_layout, "field 'playAudioLayout' and method 'onViewClicked'");
    target.playAudioLayout = Utils.castView(view, R.id.play_audio_layout, "field 'playAudioLayout'", LinearLayout.class);
    playAudioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the share* fields form a separate copy of the score widgets (total, three
    // sub-scores, list and scroll container), bound the same way but with no listeners.
    target.recordQualifiedLayout = Utils.findRequiredViewAsType(source, R.id.record_qualified_layout, "field 'recordQualifiedLayout'", LinearLayout.class);
    target.shareScoreTv = Utils.findRequiredViewAsType(source, R.id.share_score_tv, "field 'shareScoreTv'", TextView.class);
    target.shareContentTv = Utils.findRequiredViewAsType(source, R.id.share_content_tv, "field 'shareContentTv'", TextView.class);
    target.shareRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_recyclerView, "field 'shareRecyclerView'", RecyclerView.class);
    target.shareFluencyScoreTv = Utils.findRequiredViewAsType(source, R.id.share_fluency_score_tv, "field 'shareFluencyScoreTv'", TextView.class);
    target.shareIntegrityScoreTv = Utils.findRequiredViewAsType(source, R.id.share_integrity_score_tv, "field 'shareIntegrityScoreTv'", TextView.class);
    target.shareAccuracyScoreTv = Utils.findRequiredViewAsType(source, R.id.share_accuracy_score_tv, "field 'shareAccuracyScoreTv'", TextView.class);
    target.shareComprehensiveGradedLayout = Utils.findRequiredViewAsType(source, R.id.share_comprehensive_graded_layout, "field 'shareComprehensiveGradedLayout'", LinearLayout.class);
    target.shareNestedScrollView = Utils.findRequiredViewAsType(source, R.id.share_NestedScrollView, "field 'shareNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskGradedActivity target = this.target;
    // Guards against a second call: the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so if nulling a field threw partway, a retry would
    // still be refused rather than run twice.
    this.target = null;

    // Nulls every view field that the constructor assigned on the activity, including the
    // clickable ones, so the activity keeps no references to the unbound view tree.
    target.headerView = null;
    target.scoreTv = null;
    target.fluencyScoreTv = null;
    target.integrityScoreTv = null;
    target.accuracyScoreTv = null;
    target.comprehensiveGradedLayout = null;
    target.shareXiuTv = null;
    target.shareWechatTv = null;
    target.shareFriendTv = null;
    target.shareQqTv = null;
    target.bgIv = null;
    target.playAudioTv = null;
    target.reRecordTv = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.placeholderView = null;
    target.audioLayout = null;
    target.nextTv = null;
    target.nextLayout = null;
    target.commitIv = null;
    target.commitLayout = null;
    target.playAudioIv = null;
    target.playAudioLayout = null;
    target.recordQualifiedLayout = null;
    target.shareScoreTv = null;
    target.shareContentTv = null;
    target.shareRecyclerView = null;
    target.shareFluencyScoreTv = null;
    target.shareIntegrityScoreTv = null;
    target.shareAccuracyScoreTv = null;
    target.shareComprehensiveGradedLayout = null;
    target.shareNestedScrollView = null;

    // Listeners are removed from the kept references, not from the activity fields, because those
    // fields were already nulled above.
    shareXiuTvView.setOnClickListener(null);
    shareXiuTvView = null;
    shareWechatTvView.setOnClickListener(null);
    shareWechatTvView = null;
    shareFriendTvView.setOnClickListener(null);
    shareFriendTvView = null;
    shareQqTvView.setOnClickListener(null);
    shareQqTvView = null;
    reRecordTvView.setOnClickListener(null);
    reRecordTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
    playAudioLayoutView.setOnClickListener(null);
    playAudioLayoutView = null;
  }
}
