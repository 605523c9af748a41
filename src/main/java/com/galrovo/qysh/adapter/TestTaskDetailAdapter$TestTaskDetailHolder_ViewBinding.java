/*
 * Fills the three view fields of a TestTaskDetailHolder from its item view by id, and sets them
 * back to null on unbind, following the ButterKnife Unbinder contract.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class TestTaskDetailAdapter$TestTaskDetailHolder_ViewBinding implements Unbinder {
    public TestTaskDetailAdapter.TestTaskDetailHolder target;

    @UiThread
    public TestTaskDetailAdapter$TestTaskDetailHolder_ViewBinding(TestTaskDetailAdapter.TestTaskDetailHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the source
        // view or the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TestTaskDetailAdapter.TestTaskDetailHolder target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.statusTv = null;
        target.lineView = null;
    }
}
