/*
 * Fills the activity's four bound view fields by looking up each id under a root view, and fails
 * with the field name if a view is missing or of the wrong type. unbind clears those fields again.
 */
package com.galrovo.qysh.ui.activity.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class TermsBangActivity_ViewBinding implements Unbinder {
    public TermsBangActivity target;

    @UiThread
    public TermsBangActivity_ViewBinding(TermsBangActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermsBangActivity_ViewBinding(TermsBangActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.timePb = Utils.findRequiredViewAsType(source, R.id.time_pb, "field 'timePb'", ZzHorizontalProgressBar.class);
        target.clockTv = Utils.findRequiredViewAsType(source, R.id.clock_tv, "field 'clockTv'", SingleLineZoomTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsBangActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.timePb = null;
        target.clockTv = null;
        target.mRecyclerView = null;
    }
}
