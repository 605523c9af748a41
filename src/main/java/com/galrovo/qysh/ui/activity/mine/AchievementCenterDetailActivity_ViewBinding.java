/*
 * Connects AchievementCenterDetailActivity's annotated fields to views in a layout tree and routes
 * clicks on three of them to the activity's onClick. The constructor looks up each view by
 * resource id, assigns it to the matching target field and, for the back, share and advertising
 * views, keeps the view so its listener can be removed later. unbind reverses all of this once,
 * nulling every field and listener. A second call throws.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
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
import com.galrovo.qysh.widget.MLImageView;
import com.tmall.ultraviewpager.UltraViewPager;

public class AchievementCenterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  public AchievementCenterDetailActivity target;

  /**
   * Kept because the target fields are cleared first, yet the listeners on these views still need
   * removing afterwards.
   */
  public View backIvView;

  public View shareTvView;

  public View advertisingIvView;

  @UiThread
  public AchievementCenterDetailActivity_ViewBinding(AchievementCenterDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementCenterDetailActivity_ViewBinding(final AchievementCenterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    // The view is fetched as a plain View before the cast, so the same reference can be stored for
    // unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back or share reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.m_ultra_ViewPager, "field 'mUltraViewPager'", UltraViewPager.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The other views are looked up and cast in one step because they need no listener.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advertising_iv, "field 'advertisingIv' and method 'onClick'");
    target.advertisingIv = Utils.castView(view, R.id.advertising_iv, "field 'advertisingIv'", MLImageView.class);
    advertisingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.shareMedalIv = Utils.findRequiredViewAsType(source, R.id.share_medal_iv, "field 'shareMedalIv'", ImageView.class);
    target.shareMedalNameTv = Utils.findRequiredViewAsType(source, R.id.share_medal_name_tv, "field 'shareMedalNameTv'", TextView.class);
    target.shareTipTv = Utils.findRequiredViewAsType(source, R.id.share_tip_tv, "field 'shareTipTv'", TextView.class);
    target.shareContentLayout = Utils.findRequiredViewAsType(source, R.id.share_content_layout, "field 'shareContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementCenterDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgIv = null;
    target.backIv = null;
    target.mUltraViewPager = null;
    target.shareTv = null;
    target.dateTv = null;
    target.countTv = null;
    target.advertisingIv = null;
    target.contentLayout = null;
    target.shareLayout = null;
    target.shareMedalIv = null;
    target.shareMedalNameTv = null;
    target.shareTipTv = null;
    target.shareContentLayout = null;

    // Removing the listeners drops the last references from these views back to the activity
    // through target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    advertisingIvView.setOnClickListener(null);
    advertisingIvView = null;
  }
}
