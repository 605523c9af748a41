/*
 * Links PersonalHomepageActivity's annotated fields to views in the layout and routes clicks on
 * the homepage tab, dynamic tab and follow layout to its onClick(View). The constructor looks up
 * each required view, stores it on the activity, and for the three clickable ones also keeps the
 * view here so unbind can later remove the listener. unbind clears every field on the activity and
 * those listeners, and may run only once.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  public PersonalHomepageActivity target;

  /**
   * These three click views are held so unbind can detach their listeners after the activity's
   * fields are already cleared.
   */
  public View homepageTabLayoutClickView;
  public View dynamicTabLayoutClickView;
  public View attentionLayoutClickView;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set on the activity before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.attentionNumTv = Utils.findRequiredViewAsType(source, R.id.attention_num_tv, "field 'attentionNumTv'", TextView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    target.jellyBeanNumTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_num_tv, "field 'jellyBeanNumTv'", TextView.class);
    target.homepageTabTv = Utils.findRequiredViewAsType(source, R.id.homepage_tab_tv, "field 'homepageTabTv'", TextView.class);
    target.homepageTabIv = Utils.findRequiredViewAsType(source, R.id.homepage_tab_iv, "field 'homepageTabIv'", ImageView.class);
    // Lookup and cast are split here so the same View object is stored on the activity, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.homepage_tab_layout, "field 'homepageTabLayout' and method 'onClick'");
    target.homepageTabLayout = Utils.castView(view, R.id.homepage_tab_layout, "field 'homepageTabLayout'", LinearLayout.class);
    homepageTabLayoutClickView = view;
    // DebouncingOnClickListener ignores a second click that comes before the next frame, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick picks the action by its id.
        target.onClick(p0);
      }
    });
    target.dynamicTabTv = Utils.findRequiredViewAsType(source, R.id.dynamic_tab_tv, "field 'dynamicTabTv'", TextView.class);
    target.dynamicTabIv = Utils.findRequiredViewAsType(source, R.id.dynamic_tab_iv, "field 'dynamicTabIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_tab_layout, "field 'dynamicTabLayout' and method 'onClick'");
    target.dynamicTabLayout = Utils.castView(view, R.id.dynamic_tab_layout, "field 'dynamicTabLayout'", LinearLayout.class);
    dynamicTabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_ViewPager, "field 'mViewPager'", ViewPager.class);
    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attention_layout, "field 'attentionLayout' and method 'onClick'");
    target.attentionLayout = Utils.castView(view, R.id.attention_layout, "field 'attentionLayout'", LinearLayout.class);
    attentionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // The check comes before anything is cleared, so a repeated call fails at once and does not
    // touch already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mImageView = null;
    target.sexTv = null;
    target.nameTv = null;
    target.classTv = null;
    target.attentionTv = null;
    target.attentionNumTv = null;
    target.fansNumTv = null;
    target.jellyBeanNumTv = null;
    target.homepageTabTv = null;
    target.homepageTabIv = null;
    target.homepageTabLayout = null;
    target.dynamicTabTv = null;
    target.dynamicTabIv = null;
    target.dynamicTabLayout = null;
    target.mViewPager = null;
    target.attentionIv = null;
    target.attentionLayout = null;

    // Listeners are removed through the saved views because the activity's fields pointing to the
    // same views are already null.
    homepageTabLayoutClickView.setOnClickListener(null);
    homepageTabLayoutClickView = null;
    dynamicTabLayoutClickView.setOnClickListener(null);
    dynamicTabLayoutClickView = null;
    attentionLayoutClickView.setOnClickListener(null);
    attentionLayoutClickView = null;
  }
}
