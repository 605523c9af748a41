/*
 * Connects ClassXiuNewsDetailActivity's layout to the activity's view fields and sends clicks on
 * nine views to its single onClick handler, including follow and followed labels, the audio block,
 * the expand label, comment, thumb-up, challenge, present and the head block. The constructors
 * find every view under a root, either the window's decor view or a given view, and fail at once
 * if a required id is missing or has the wrong type. Each clickable view is also kept in a field
 * here, so that unbind can null the activity's fields first and still remove every listener
 * afterwards. The head block is bound only for its click and has no matching field on the
 * activity. unbind may run only once.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassXiuNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  public ClassXiuNewsDetailActivity target;

  /**
   * Saved copies of the nine clickable views, one per field; unbind uses them to detach listeners
   * after the activity's own fields are nulled.
   */
  public View followTvView;

  public View followedTvView;

  public View audioLayoutView;

  public View expandTvView;

  public View commentTvView;

  public View thumbUpLayoutView;

  public View challengeLayoutView;

  public View presentLayoutView;

  public View headLayoutView;

  @UiThread
  public ClassXiuNewsDetailActivity_ViewBinding(ClassXiuNewsDetailActivity target) {
    // The decor view covers the whole window, so this works only after the activity has set its
    // layout; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassXiuNewsDetailActivity_ViewBinding(final ClassXiuNewsDetailActivity target,
                                                View source) {
    this.target = target;

    View view;
    // Each lookup searches source for the id and casts it to the stated class; a missing or
    // mismatched view throws with the quoted field name in the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", MaterialHeader.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // Clickable views are found uncast first so the plain View can be saved for unbind, then cast
    // into the activity's field; the description names both uses so one error message covers them.
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onClick'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on follow
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same onClick with the clicked view, so the handler
        // must branch on v.getId() to tell the nine sources apart.
        target.onClick(v);
      }
    });
    // Follow and followed are two separate views, each bound and listened to on its own; neither
    // depends on the other being visible.
    view = Utils.findRequiredView(source, R.id.followed_tv, "field 'followedTv' and method 'onClick'");
    target.followedTv = Utils.castView(view, R.id.followed_tv, "field 'followedTv'", TextView.class);
    followedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.audioIv = Utils.findRequiredViewAsType(source, R.id.audio_iv, "field 'audioIv'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'lengthTv'", TextView.class);
    // The audio block is clickable as a whole, while audioIv and lengthTv above are bound only as
    // fields and get no listener of their own.
    view = Utils.findRequiredView(source, R.id.audio_layout, "field 'audioLayout' and method 'onClick'");
    target.audioLayout = Utils.castView(view, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
    audioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // expandTv is both a field and a click source, so the activity can change its text or
    // visibility and still receive its taps.
    view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTv' and method 'onClick'");
    target.expandTv = Utils.castView(view, R.id.expand_tv, "field 'expandTv'", TextView.class);
    expandTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'commentTv' and method 'onClick'");
    target.commentTv = Utils.castView(view, R.id.comment_tv, "field 'commentTv'", TextView.class);
    commentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.thumbUpIv = Utils.findRequiredViewAsType(source, R.id.thumb_up_iv, "field 'thumbUpIv'", ImageView.class);
    target.thumbUpTv = Utils.findRequiredViewAsType(source, R.id.thumb_up_tv, "field 'thumbUpTv'", TextView.class);
    // As with audio, only the enclosing layout gets a listener; the icon and count inside it are
    // plain fields.
    view = Utils.findRequiredView(source, R.id.thumb_up_layout, "field 'thumbUpLayout' and method 'onClick'");
    target.thumbUpLayout = Utils.castView(view, R.id.thumb_up_layout, "field 'thumbUpLayout'", LinearLayout.class);
    thumbUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.challengeIv = Utils.findRequiredViewAsType(source, R.id.challenge_iv, "field 'challengeIv'", ImageView.class);
    target.challengeTv = Utils.findRequiredViewAsType(source, R.id.challenge_tv, "field 'challengeTv'", TextView.class);
    // The challenge block follows the same pattern: challengeIv and challengeTv are fields only,
    // and clicks go through this layout.
    view = Utils.findRequiredView(source, R.id.challenge_layout, "field 'challengeLayout' and method 'onClick'");
    target.challengeLayout = Utils.castView(view, R.id.challenge_layout, "field 'challengeLayout'", LinearLayout.class);
    challengeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.presentTv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'presentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.present_layout, "field 'presentLayout' and method 'onClick'");
    target.presentLayout = Utils.castView(view, R.id.present_layout, "field 'presentLayout'", LinearLayout.class);
    presentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.challengeContentTv = Utils.findRequiredViewAsType(source, R.id.challenge_content_tv, "field 'challengeContentTv'", TextView.class);
    target.suitIv = Utils.findRequiredViewAsType(source, R.id.suit_iv, "field 'suitIv'", ImageView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    // The head block is looked up only for its click: no cast and no activity field, so
    // headLayoutView is the only reference to it, and unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassXiuNewsDetailActivity target = this.target;
    // target is nulled before any field is touched, so a second unbind sees null and throws rather
    // than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty bound fields on the activity so it no longer points at views of a layout
    // that is being discarded.
    target.headerView = null;
    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mHeader = null;
    target.headIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.dateTv = null;
    target.followTv = null;
    target.followedTv = null;
    target.audioIv = null;
    target.lengthTv = null;
    target.audioLayout = null;
    target.contentTv = null;
    target.expandTv = null;
    target.appbar = null;
    target.mSmartRefreshLayout = null;
    target.commentTv = null;
    target.thumbUpIv = null;
    target.thumbUpTv = null;
    target.thumbUpLayout = null;
    target.challengeIv = null;
    target.challengeTv = null;
    target.challengeLayout = null;
    target.presentTv = null;
    target.presentLayout = null;
    target.challengeContentTv = null;
    target.suitIv = null;
    target.gradeTv = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // already set to null above.
    followTvView.setOnClickListener(null);
    followTvView = null;
    followedTvView.setOnClickListener(null);
    followedTvView = null;
    audioLayoutView.setOnClickListener(null);
    audioLayoutView = null;
    expandTvView.setOnClickListener(null);
    expandTvView = null;
    commentTvView.setOnClickListener(null);
    commentTvView = null;
    thumbUpLayoutView.setOnClickListener(null);
    thumbUpLayoutView = null;
    challengeLayoutView.setOnClickListener(null);
    challengeLayoutView = null;
    presentLayoutView.setOnClickListener(null);
    presentLayoutView = null;
    // headLayoutView is cleared the same way as the others, even though the activity never held a
    // field for it.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
