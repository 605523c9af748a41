/*
 * Connects GrowthTrackWritingFragment's four view fields to views looked up in source, and clears
 * them in unbind. Each lookup casts the view to the field's type and fails if the view is missing.
 * unbind can run only once and throws IllegalStateException when target is already null.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthTrackWritingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind.
     */
    public GrowthTrackWritingFragment target;

    @UiThread
    public GrowthTrackWritingFragment_ViewBinding(GrowthTrackWritingFragment target, View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.handwritingTv = Utils.findRequiredViewAsType(source, R.id.handwriting_tv, "field 'handwritingTv'", SingleLineZoomTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthTrackWritingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call throws.
        this.target = null;

        target.dateTv = null;
        target.handwritingTv = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
