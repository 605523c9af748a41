/*
 * Connects DressUpRankingActivity to its layout using Butter Knife: the constructor finds each
 * view by id, stores it in the activity's fields and wires the back button to onClick. unbind
 * reverses this and may be called once per binding.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DressUpRankingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which also marks the binding as spent.
   */
  public DressUpRankingActivity target;

  /**
   * Keeps the back button so unbind can remove the click listener it installed.
   */
  public View view7f09009b;

  @UiThread
  public DressUpRankingActivity_ViewBinding(DressUpRankingActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpRankingActivity_ViewBinding(final DressUpRankingActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is absent from the layout, so a missing view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f09009b = view;
    // The debouncing listener ignores a quick repeat click before calling onClick, so the back
    // press runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining view is found by id and cast to its declared type; a wrong widget type in the
    // layout makes the cast fail here.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.m_avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.gatherTitleTv = Utils.findRequiredViewAsType(source, R.id.gather_title_tv, "field 'gatherTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpRankingActivity target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.statusTv = null;
    target.statusIv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.pointsTv = null;
    target.bottomLayout = null;
    target.gatherTitleTv = null;

    // Removing the listener drops its reference to the activity before the stored view itself is
    // cleared.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
