/*
 * Finds the title, divider and list views of GapFillingQuestionView by id and stores them in its
 * fields. unbind nulls them. A missing id throws, and a second unbind throws
 * IllegalStateException.
 */
package com.galrovo.qysh.widget.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class GapFillingQuestionView_ViewBinding implements Unbinder {
    public GapFillingQuestionView target;

    @UiThread
    public GapFillingQuestionView_ViewBinding(GapFillingQuestionView target) {
        this(target, target);
    }

    @UiThread
    public GapFillingQuestionView_ViewBinding(GapFillingQuestionView target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
        // This layout's list id is m_RecyclerView, not mRecyclerView as in the other layouts.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GapFillingQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.titleTv = null;
        target.titleLineView = null;
        target.mRecyclerView = null;
    }
}
