/*
 * Looks up three views by id in the inflated layout and assigns them to the fragment's bound
 * fields, then sets those fields back to null on unbind.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassXiuClassFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind, which sets it to null.
     */
    public ClassXiuClassFragment target;

    @UiThread
    public ClassXiuClassFragment_ViewBinding(ClassXiuClassFragment target, View source) {
        this.target = target;

        // Each lookup needs a view of the given class; the quoted field name appears in the error
        // raised when one is missing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassXiuClassFragment target = this.target;
        // Unbinding twice throws, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
    }
}
