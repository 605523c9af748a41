/*
 * Looks up the search icon, search bar, search text, grid and refresh layout of the accumulation
 * fragment inside its root view and stores them in the fragment's fields. It also makes the search
 * bar and search text call the fragment's onViewClicked. unbind undoes this once by nulling those
 * fields and removing both listeners; a second call throws.
 */
package com.galrovo.qysh.ui.fragment.accumulat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccumulatedFragment_ViewBinding implements Unbinder {
  public AccumulatedFragment target;

  /**
   * Both click views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  public View searchLayoutClickView;

  public View searchTvClickView;

  /**
   * Takes an explicit root view; each lookup throws if an id is missing or the view has another
   * type.
   */
  @UiThread
  public AccumulatedFragment_ViewBinding(final AccumulatedFragment target, View source) {
    this.target = target;

    View view;
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutClickView = view;
    // Both listeners call the same handler, which separates them by view id; rapid repeated clicks
    // are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIv = null;
    target.searchLayout = null;
    target.searchTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous objects that still reference the fragment.
    searchLayoutClickView.setOnClickListener(null);
    searchLayoutClickView = null;
    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
  }
}
