/*
 * Finds the title, divider and list views of JudgmentQuestionView by id and stores them in its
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

public class JudgmentQuestionView_ViewBinding implements Unbinder {
    public JudgmentQuestionView target;

    @UiThread
    public JudgmentQuestionView_ViewBinding(JudgmentQuestionView target) {
        this(target, target);
    }

    @UiThread
    public JudgmentQuestionView_ViewBinding(JudgmentQuestionView target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // titleLineView is looked up as a plain View, so no cast is checked.
        target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JudgmentQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.titleTv = null;
        target.titleLineView = null;
        target.mRecyclerView = null;
    }
}
