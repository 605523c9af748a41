/*
 * Looks up the six views of GapFillingChoiceQuestionView by id inside a source view and stores
 * them in its public fields. unbind sets them back to null. A missing id makes findRequiredView
 * throw, and a second unbind throws IllegalStateException because target was already cleared.
 */
package com.galrovo.qysh.widget.answer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GapFillingChoiceQuestionView_ViewBinding implements Unbinder {
    public GapFillingChoiceQuestionView target;

    @UiThread
    public GapFillingChoiceQuestionView_ViewBinding(GapFillingChoiceQuestionView target) {
        // Uses the view itself as the root for the id search.
        this(target, target);
    }

    @UiThread
    public GapFillingChoiceQuestionView_ViewBinding(GapFillingChoiceQuestionView target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        // titleLineView is kept as a plain View, so no type check is made.
        target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.answerFlowlayout = Utils.findRequiredViewAsType(source, R.id.answer_flowlayout, "field 'answerFlowlayout'", TagFlowLayout.class);
        target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GapFillingChoiceQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the null check above rejects any later unbind.
        this.target = null;

        target.titleTv = null;
        target.tipTv = null;
        target.titleLineView = null;
        target.mRecyclerView = null;
        target.answerFlowlayout = null;
        target.answerLayout = null;
    }
}
