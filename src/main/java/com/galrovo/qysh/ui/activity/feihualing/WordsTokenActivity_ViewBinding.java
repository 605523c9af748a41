/*
 * Binds WordsTokenActivity's fields to views found by id under a source view, which defaults to
 * the window's decor view, and sends clicks on the two tab text views to onViewClicked. The two
 * clickable views are also kept in view7f0900ae and view7f0901e8 so that unbind can detach their
 * listeners. unbind then clears every bound field and can succeed only once.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class WordsTokenActivity_ViewBinding implements Unbinder {
  public WordsTokenActivity target;

  public View view7f0900ae;

  public View view7f0901e8;

  @UiThread
  public WordsTokenActivity_ViewBinding(WordsTokenActivity target) {
    // Searches from the decor view of the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsTokenActivity_ViewBinding(final WordsTokenActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.base_poem_tv, "field 'basePoemTv' and method 'onViewClicked'");
    target.basePoemTv = Utils.castView(view, R.id.base_poem_tv, "field 'basePoemTv'", TextView.class);
    view7f0900ae = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_poem_tv, "field 'expandPoemTv' and method 'onViewClicked'");
    target.expandPoemTv = Utils.castView(view, R.id.expand_poem_tv, "field 'expandPoemTv'", TextView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_ViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsTokenActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.basePoemTv = null;
    target.expandPoemTv = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
