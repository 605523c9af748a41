/*
 * Binds the eight views of the book list screen, found by id under a root view, into the fields of
 * ActivityBookListActivity. unbind() clears them again. No click listeners are attached here, so
 * unbinding only nulls fields.
 */
package com.galrovo.qysh.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBookListActivity_ViewBinding implements Unbinder {
    public ActivityBookListActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window
     * content.
     */
    @UiThread
    public ActivityBookListActivity_ViewBinding(ActivityBookListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the quoted field if the id is missing or the view has
     * a different class, so layout mismatches surface while binding.
     */
    @UiThread
    public ActivityBookListActivity_ViewBinding(ActivityBookListActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
        target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
        target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Nulls the stored target first, so a second call throws IllegalStateException. It then clears
     * every bound field on the activity, after which activity code must not touch those views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityBookListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRecyclerView = null;
        target.noDataIv = null;
        target.noDataTv = null;
        target.noDataTv2 = null;
        target.noDataRefreshTv = null;
        target.mNoDataLt = null;
        target.refreshLayout = null;
    }
}
