/*
 * Constructing this binding looks up the four views of a GapFillingChoiceQuestionItemHolder in its
 * inflated row and stores them in the holder's public fields. unbind clears those fields again,
 * and a second unbind throws.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GapFillingChoiceQuestionItemAdapter$GapFillingChoiceQuestionItemHolder_ViewBinding implements Unbinder {
  public GapFillingChoiceQuestionItemAdapter.GapFillingChoiceQuestionItemHolder target;

  @UiThread
  public GapFillingChoiceQuestionItemAdapter$GapFillingChoiceQuestionItemHolder_ViewBinding(
      GapFillingChoiceQuestionItemAdapter.GapFillingChoiceQuestionItemHolder target,
      View source) {
    // The holder is kept so unbind can null its fields later; a null target marks the binding as
    // already cleared.
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing from the row
    // layout; the AsType variants also cast the view to the given class.
    target.answerTriangleView = Utils.findRequiredView(source, R.id.answer_triangle_view, "field 'answerTriangleView'");
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.answerFlowlayout = Utils.findRequiredViewAsType(source, R.id.answer_flowlayout, "field 'answerFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GapFillingChoiceQuestionItemAdapter.GapFillingChoiceQuestionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerTriangleView = null;
    target.answerTv = null;
    target.answerLayout = null;
    target.answerFlowlayout = null;
  }
}
