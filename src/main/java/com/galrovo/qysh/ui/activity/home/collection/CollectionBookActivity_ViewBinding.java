/*
 * Binds the collection screen's views to CollectionBookActivity's fields and routes taps on the
 * search icon and the add icon to its onClick. The constructor does every lookup at once and fails
 * if a required view is missing. unbind reverses this by clearing the fields and both click
 * listeners, and it may run only once.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class CollectionBookActivity_ViewBinding implements Unbinder {
  public CollectionBookActivity target;

  /**
   * Keeps the search icon so unbind can detach its listener.
   */
  public View view7f0904ba;

  /**
   * Keeps the add icon so unbind can detach its listener.
   */
  public View view7f09005e;

  @UiThread
  public CollectionBookActivity_ViewBinding(CollectionBookActivity target) {
    // With no root given, views are looked up in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionBookActivity_ViewBinding(final CollectionBookActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view7f0904ba = view;
    // The debouncing listener drops a tap that follows the previous one too quickly, so a double
    // tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_collection_iv, "field 'addCollectionIv' and method 'onClick'");
    target.addCollectionIv = Utils.castView(view, R.id.add_collection_iv, "field 'addCollectionIv'", ImageView.class);
    view7f09005e = view;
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
    CollectionBookActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.searchIv = null;
    target.searchEt = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.addCollectionIv = null;

    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
  }
}
