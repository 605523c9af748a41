/*
 * Fills CollectionBookListFragment's seven view fields by looking up required ids under the
 * inflated root, and clears them again in unbind. None of these views gets a click listener here,
 * so unbind only has to drop the fragment's references. A second unbind throws.
 */
package com.galrovo.qysh.ui.fragment.home.collection;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionBookListFragment_ViewBinding implements Unbinder {
    public CollectionBookListFragment target;

    /**
     * Each lookup is required, so a layout without one of these ids makes Butter Knife throw, and
     * its error names the field.
     */
    @UiThread
    public CollectionBookListFragment_ViewBinding(CollectionBookListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
        target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
        target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * The null check on target makes a repeated unbind fail, and clearing target first means the
     * fields are never cleared twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        CollectionBookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataIv = null;
        target.noDataTv = null;
        target.noDataTv2 = null;
        target.noDataRefreshTv = null;
        target.mNoDataLt = null;
        target.refreshLayout = null;
    }
}
