/*
 * Binds the answer screen of TestTaskAnswerActivity: a header, a seek bar, a bottom bar with two
 * buttons, and six question widgets, each stored in an activity field. Both buttons forward clicks
 * to the activity's single onViewClicked(View). unbind nulls every field and detaches the two
 * listeners; it may run only once, as a second call throws.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public class TestTaskAnswerActivity_ViewBinding implements Unbinder {
  public TestTaskAnswerActivity target;

  public View btnLeftView;

  public View btnRightView;

  @UiThread
  public TestTaskAnswerActivity_ViewBinding(TestTaskAnswerActivity target) {
    // Searches the whole window, so the content view must be set before this one-argument
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestTaskAnswerActivity_ViewBinding(final TestTaskAnswerActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    View view;
    // The description string names both the field and the click method, so the error for a missing
    // view points to both.
    view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onViewClicked'");
    target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    // Kept so unbind can remove the listener after the target reference is cleared.
    btnLeftView = view;
    // Debouncing collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    btnRightView = view;
    // Same handler as the left button; the passed view's id distinguishes the two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // All six question widgets are looked up unconditionally, so every one of them must exist in
    // the layout, whichever question type is shown.
    target.ordinaryChoiceQuestionView = Utils.findRequiredViewAsType(source, R.id.ordinary_choice_question_view, "field 'ordinaryChoiceQuestionView'", OrdinaryChoiceQuestionView.class);
    target.gapFillingChoiceQuestionView = Utils.findRequiredViewAsType(source, R.id.gap_filling_choice_question_view, "field 'gapFillingChoiceQuestionView'", GapFillingChoiceQuestionView.class);
    target.gapFillingQuestionView = Utils.findRequiredViewAsType(source, R.id.gap_filling_question_view, "field 'gapFillingQuestionView'", GapFillingQuestionView.class);
    target.judgmentQuestionView = Utils.findRequiredViewAsType(source, R.id.judgment_question_view, "field 'judgmentQuestionView'", JudgmentQuestionView.class);
    target.subjectiveQuestionView = Utils.findRequiredViewAsType(source, R.id.subjective_question_view, "field 'subjectiveQuestionView'", SubjectiveQuestionView.class);
    target.linkLineQuestionView = Utils.findRequiredViewAsType(source, R.id.link_line_question_view, "field 'linkLineQuestionView'", LinkLineQuestionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTaskAnswerActivity target = this.target;
    // A second unbind ends here with an exception rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mSeekBar = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.bottomLayout = null;
    target.ordinaryChoiceQuestionView = null;
    target.gapFillingChoiceQuestionView = null;
    target.gapFillingQuestionView = null;
    target.judgmentQuestionView = null;
    target.subjectiveQuestionView = null;
    target.linkLineQuestionView = null;

    // Listeners are cleared so the buttons stop referencing the anonymous listeners that hold the
    // activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
