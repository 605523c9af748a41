/*
 * Binds the activity's header view and RecyclerView from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class FollowReadOriginalContrastActivity_ViewBinding implements Unbinder {
    public FollowReadOriginalContrastActivity target;

    @UiThread
    public FollowReadOriginalContrastActivity_ViewBinding(FollowReadOriginalContrastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowReadOriginalContrastActivity_ViewBinding(FollowReadOriginalContrastActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or is not of the
        // given type, so a layout change fails here instead of later.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowReadOriginalContrastActivity target = this.target;
        // A second unbind call throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRecyclerView = null;
    }
}
