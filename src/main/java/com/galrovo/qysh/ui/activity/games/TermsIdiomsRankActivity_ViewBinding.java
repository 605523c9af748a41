/*
 * Binds the rank screen's header, background layout, tab layout and pager to the activity's
 * fields. When only the activity is given, lookups search the window's decor view. unbind nulls
 * those fields and throws if called a second time.
 */
package com.galrovo.qysh.ui.activity.games;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class TermsIdiomsRankActivity_ViewBinding implements Unbinder {
  public TermsIdiomsRankActivity target;

  @UiThread
  public TermsIdiomsRankActivity_ViewBinding(TermsIdiomsRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsIdiomsRankActivity_ViewBinding(TermsIdiomsRankActivity target, View source) {
    this.target = target;

    // Each lookup fails when the layout lacks the view, so the activity never sees these fields as
    // null after binding.
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsIdiomsRankActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundLayout = null;
    target.headerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
