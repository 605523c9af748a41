/*
 * Binds the views of the revision exercise screen onto the activity's fields and wires its
 * right-hand bottom button to the activity's click handler. Both constructors follow one path. The
 * single-argument form searches from the window's decor view, and the other searches from any root
 * it is given. unbind reverses the work in one call: it clears every bound field and the button's
 * listener, so the activity stops holding views after teardown.
 */
package com.galrovo.qysh.ui.activity.wrong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.answer.GapFillingChoiceQuestionView;
import com.galrovo.qysh.widget.answer.GapFillingQuestionView;
import com.galrovo.qysh.widget.answer.JudgmentQuestionView;
import com.galrovo.qysh.widget.answer.LinkLineQuestionView;
import com.galrovo.qysh.widget.answer.OrdinaryChoiceQuestionView;
import com.galrovo.qysh.widget.answer.SubjectiveQuestionView;

public class ExercisesRevisionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  public ExercisesRevisionActivity target;
  /**
   * Kept apart from target.btnRightTv so unbind can still detach the click listener after the
   * activity's field has been nulled.
   */
  public View btnRightView;

  @UiThread
  public ExercisesRevisionActivity_ViewBinding(ExercisesRevisionActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be reached
    // from it. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExercisesRevisionActivity_ViewBinding(final ExercisesRevisionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field. A layout change therefore fails here at bind time instead of
    // showing up later as a null.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.ordinaryChoiceQuestionView = Utils.findRequiredViewAsType(source, R.id.ordinary_choice_question_view, "field 'ordinaryChoiceQuestionView'", OrdinaryChoiceQuestionView.class);
    target.gapFillingChoiceQuestionView = Utils.findRequiredViewAsType(source, R.id.gap_filling_choice_question_view, "field 'gapFillingChoiceQuestionView'", GapFillingChoiceQuestionView.class);
    target.gapFillingQuestionView = Utils.findRequiredViewAsType(source, R.id.gap_filling_question_view, "field 'gapFillingQuestionView'", GapFillingQuestionView.class);
    target.judgmentQuestionView = Utils.findRequiredViewAsType(source, R.id.judgment_question_view, "field 'judgmentQuestionView'", JudgmentQuestionView.class);
    target.subjectiveQuestionView = Utils.findRequiredViewAsType(source, R.id.subjective_question_view, "field 'subjectiveQuestionView'", SubjectiveQuestionView.class);
    target.linkLineQuestionView = Utils.findRequiredViewAsType(source, R.id.link_line_question_view, "field 'linkLineQuestionView'", LinkLineQuestionView.class);
    target.btnLeftTv = Utils.findRequiredViewAsType(source, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    View view;
    // Looked up untyped first because this one view is both a field and a click source; the typed
    // cast follows separately.
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    btnRightView = view;
    // The debouncing wrapper drops repeat taps that arrive before the next frame, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesRevisionActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.ordinaryChoiceQuestionView = null;
    target.gapFillingChoiceQuestionView = null;
    target.gapFillingQuestionView = null;
    target.judgmentQuestionView = null;
    target.subjectiveQuestionView = null;
    target.linkLineQuestionView = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.bottomLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
