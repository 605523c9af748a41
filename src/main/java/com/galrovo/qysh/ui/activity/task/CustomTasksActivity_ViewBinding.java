/*
 * ButterKnife binding for the custom-task screen. The constructor finds each required view by id,
 * assigns it to the activity's fields and connects the enter button's clicks to onViewClicked.
 * unbind clears those fields and the click listener. unbind works once per binding: it throws if
 * the target has already been cleared.
 */
package com.galrovo.qysh.ui.activity.task;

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

public class CustomTasksActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    public CustomTasksActivity target;

    /**
     * Holds the enter button so unbind can remove its click listener.
     */
    public View view7f0901da;

    @UiThread
    public CustomTasksActivity_ViewBinding(CustomTasksActivity target) {
        // Binding from the activity uses its window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomTasksActivity_ViewBinding(final CustomTasksActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field when a view is missing or has the wrong type.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
        target.endUpDateTv = Utils.findRequiredViewAsType(source, R.id.end_up_date_tv, "field 'endUpDateTv'", TextView.class);
        target.updateWayTv = Utils.findRequiredViewAsType(source, R.id.update_way_tv, "field 'updateWayTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.viewHolderLayout = Utils.findRequiredViewAsType(source, R.id.video_holder_layout, "field 'viewHolderLayout'", RelativeLayout.class);
        target.finishedIv = Utils.findRequiredViewAsType(source, R.id.finished_iv, "field 'finishedIv'", ImageView.class);

        View view;
        // The enter button is looked up once because it serves both as a field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
        target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
        view7f0901da = view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked applies its own
        // AntiShake check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomTasksActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.topTitleTv = null;
        target.endUpDateTv = null;
        target.updateWayTv = null;
        target.contentTv = null;
        target.mRecyclerView = null;
        target.viewHolderLayout = null;
        target.finishedIv = null;
        target.enterTv = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
    }
}
