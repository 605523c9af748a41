/*
 * Looks up the views of CollectionBookSharePreviewActivity and stores them in its fields. Clicks
 * on back, share and music are routed to the activity's onClick(View), and unbind clears all of
 * it. The three clickable views are also kept in fields of their own, so unbind can detach their
 * listeners after nulling the target's fields. The other four views are only looked up. The
 * one-argument constructor searches the window's decor view.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MLImageView;

public class CollectionBookSharePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to refuse a second call.
   */
  public CollectionBookSharePreviewActivity target;

  /**
   * Kept outside the target so the listener can be removed after target.backIv is nulled.
   */
  public View backView;

  public View shareView;

  public View musicView;

  @UiThread
  public CollectionBookSharePreviewActivity_ViewBinding(CollectionBookSharePreviewActivity target) {
    // The decor view holds the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionBookSharePreviewActivity_ViewBinding(final CollectionBookSharePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // Each listener passes the clicked view p0, so the switch on getId in onClick picks the
    // action. Debouncing drops a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_iv, "field 'musicIv' and method 'onClick'");
    target.musicIv = Utils.castView(view, R.id.music_iv, "field 'musicIv'", ImageView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views need only findRequiredViewAsType, which throws if the id is missing or
    // the view has the wrong type.
    target.shareModelIv = Utils.findRequiredViewAsType(source, R.id.share_model_iv, "field 'shareModelIv'", MLImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBookSharePreviewActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.shareTv = null;
    target.musicIv = null;
    target.shareModelIv = null;
    target.mTitleTv = null;
    target.authorTv = null;
    target.contentTv = null;

    // Detaching each listener drops the anonymous class's hold on target, so the views no longer
    // keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    musicView.setOnClickListener(null);
    musicView = null;
  }
}
