/*
 * Connects ClassCirclePresentListFragment to its inflated layout through Butter Knife. The
 * constructor finds the recycler view, the refresh layout and the no-data container by id in
 * source and writes them into the fragment. unbind clears them.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassCirclePresentListFragment_ViewBinding implements Unbinder {

    public ClassCirclePresentListFragment target;

    @UiThread
    public ClassCirclePresentListFragment_ViewBinding(ClassCirclePresentListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type. The
        // quoted field name appears in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCirclePresentListFragment target = this.target;
        // target becomes null after the first unbind, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding views after its layout is
        // gone.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mNoDataLt = null;
    }
}
