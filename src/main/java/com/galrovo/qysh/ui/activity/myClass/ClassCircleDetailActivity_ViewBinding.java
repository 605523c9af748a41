/*
 * Connects ClassCircleDetailActivity's layout to the activity's view fields and sends clicks on
 * five views (comment text, content block, thumb-up block, present block, head block) to its
 * single onViewClicked handler. The one-argument constructor uses the window's decor view as the
 * search root, and the two-argument constructor finds every view under the given root, failing at
 * once if any is missing or of the wrong type. The five clickable views are also kept in this
 * object's own fields, because unbind first nulls the activity's fields and then still needs these
 * views to remove their listeners. unbind may run only once per binding.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class ClassCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind sets it to null, and a null here is how a repeated unbind
   * is detected.
   */
  public ClassCircleDetailActivity target;

  /**
   * Kept apart from target.commentTv because unbind clears that field before it removes this
   * view's listener; the other four View fields below serve the same purpose.
   */
  public View commentTvView;

  public View contentLayoutView;

  public View thumbUpLayoutView;

  public View presentLayoutView;

  public View headLayoutView;

  @UiThread
  public ClassCircleDetailActivity_ViewBinding(ClassCircleDetailActivity target) {
    // The decor view is the root of the whole window, so lookups succeed only after the activity's
    // layout has been set; before that the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCircleDetailActivity_ViewBinding(final ClassCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType searches source for the id and casts the result; a missing view or
    // wrong class throws, and the quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // For clickable views, lookup and cast are separate steps: the uncast view is kept for unbind,
    // and the description names both the field and the method, so one error covers both uses.
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'commentTv' and method 'onViewClicked'");
    target.commentTv = Utils.castView(view, R.id.comment_tv, "field 'commentTv'", TextView.class);
    commentTvView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.thumbUpIv = Utils.findRequiredViewAsType(source, R.id.thumb_up_iv, "field 'thumbUpIv'", ImageView.class);
    target.thumbUpTv = Utils.findRequiredViewAsType(source, R.id.thumb_up_tv, "field 'thumbUpTv'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", MaterialHeader.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", ShapedImageView.class);
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'detailTitleTv'", TextView.class);
    target.detailContentTv = Utils.findRequiredViewAsType(source, R.id.detail_content_tv, "field 'detailContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onViewClicked'");
    target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.thumb_up_layout, "field 'thumbUpLayout' and method 'onViewClicked'");
    target.thumbUpLayout = Utils.castView(view, R.id.thumb_up_layout, "field 'thumbUpLayout'", LinearLayout.class);
    thumbUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.presentTv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'presentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.present_layout, "field 'presentLayout' and method 'onViewClicked'");
    target.presentLayout = Utils.castView(view, R.id.present_layout, "field 'presentLayout'", LinearLayout.class);
    presentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookActivityIv = Utils.findRequiredViewAsType(source, R.id.book_activity_iv, "field 'bookActivityIv'", ShapedImageView.class);
    target.suitIv = Utils.findRequiredViewAsType(source, R.id.suit_iv, "field 'suitIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCircleDetailActivity target = this.target;
    // The field is set to null before anything else is cleared, so a second call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views of a layout that is going
    // away.
    target.headerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.commentTv = null;
    target.thumbUpIv = null;
    target.thumbUpTv = null;
    target.mHeader = null;
    target.headIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.contentIv = null;
    target.detailTitleTv = null;
    target.detailContentTv = null;
    target.contentLayout = null;
    target.appbar = null;
    target.mSmartRefreshLayout = null;
    target.thumbUpLayout = null;
    target.presentTv = null;
    target.presentLayout = null;
    target.bookActivityIv = null;
    target.suitIv = null;
    target.headLayout = null;
    target.gradeTv = null;

    // Listeners are removed through the saved views, since the matching target fields are already
    // null; each listener holds the final target, so removing it also releases that reference to
    // the activity.
    commentTvView.setOnClickListener(null);
    commentTvView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    thumbUpLayoutView.setOnClickListener(null);
    thumbUpLayoutView = null;
    presentLayoutView.setOnClickListener(null);
    presentLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
