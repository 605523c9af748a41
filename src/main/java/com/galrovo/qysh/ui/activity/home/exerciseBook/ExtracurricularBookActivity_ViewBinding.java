/*
 * Finds ExtracurricularBookActivity's header and list views by id under a root view and stores
 * them in its fields; unbind clears them once, and no click listeners are attached.
 */
package com.galrovo.qysh.ui.activity.home.exerciseBook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class ExtracurricularBookActivity_ViewBinding implements Unbinder {
    private ExtracurricularBookActivity target;

    @UiThread
    public ExtracurricularBookActivity_ViewBinding(ExtracurricularBookActivity target) {
        // Uses the activity window's decor view as the search root, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtracurricularBookActivity_ViewBinding(ExtracurricularBookActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent or the
        // view has another type.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtracurricularBookActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRecyclerView = null;
    }
}
