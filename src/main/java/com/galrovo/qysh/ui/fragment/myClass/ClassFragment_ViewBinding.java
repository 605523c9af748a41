/*
 * Connects a ClassFragment to its layout. The constructor fills the tab, header and pager fields
 * and makes a tap on the header call the fragment's onClick. unbind clears those fields and
 * removes the click listener again.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;

public class ClassFragment_ViewBinding implements Unbinder {
  public ClassFragment target;

  /**
   * Kept so unbind can detach the click listener from the header view.
   */
  public View view7f090374;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.my_class_tv, "field 'myClassTv' and method 'onClick'");
    target.myClassTv = Utils.castView(view, R.id.my_class_tv, "field 'myClassTv'", TextView.class);
    view7f090374 = view;
    // The debouncing listener drops taps that follow one another too quickly, then forwards to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // Throws on a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.myClassTv = null;
    target.mViewpager = null;

    view7f090374.setOnClickListener(null);
    view7f090374 = null;
  }
}
