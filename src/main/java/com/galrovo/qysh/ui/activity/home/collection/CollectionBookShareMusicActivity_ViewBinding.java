/*
 * Looks up the views of the CollectionBookShareMusicActivity layout and stores them in the
 * activity's fields. It also wires the next button to the activity's no-argument onClick, and
 * unbind undoes both. The two-argument constructor searches a given source view for every id. The
 * one-argument form uses the window's decor view as that source. unbind may run once after
 * binding, and a second call throws.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionBookShareMusicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live, so unbind uses it as its already-cleared marker.
   */
  public CollectionBookShareMusicActivity target;

  /**
   * Kept apart from target.nextTv, which unbind nulls, so the click listener can still be detached
   * afterwards.
   */
  public View nextView;

  @UiThread
  public CollectionBookShareMusicActivity_ViewBinding(CollectionBookShareMusicActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable, provided the layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionBookShareMusicActivity_ViewBinding(final CollectionBookShareMusicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // next_tv needs both a field and a listener, so it is found once, then cast, then stored and
    // wired.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBookShareMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
    target.nextTv = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
