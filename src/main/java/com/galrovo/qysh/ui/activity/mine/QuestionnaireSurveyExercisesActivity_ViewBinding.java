/*
 * Links QuestionnaireSurveyExercisesActivity's fields to the layout: a header, a seek bar, six
 * question views of different kinds, two bottom buttons and the bottom layout. Both buttons send
 * clicks to the activity's onClick(View), which has to tell them apart by view id. Each required
 * view must be in the layout with the expected type, or binding throws at once. unbind nulls all
 * eleven fields and both listeners, and works only once.
 */
package com.galrovo.qysh.ui.activity.mine;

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

public class QuestionnaireSurveyExercisesActivity_ViewBinding implements Unbinder {
  public QuestionnaireSurveyExercisesActivity target;

  /**
   * Buttons saved here so unbind can detach their listeners after the activity's fields are null.
   */
  public View leftButtonClickView;
  public View rightButtonClickView;

  @UiThread
  public QuestionnaireSurveyExercisesActivity_ViewBinding(QuestionnaireSurveyExercisesActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireSurveyExercisesActivity_ViewBinding(final QuestionnaireSurveyExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or has another view type; the quoted field name
    // appears in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    // All six question views are bound at once, so the layout must contain every one of them,
    // whichever kind a question uses.
    target.ordinaryChoiceQuestionView = Utils.findRequiredViewAsType(source, R.id.ordinary_choice_question_view, "field 'ordinaryChoiceQuestionView'", OrdinaryChoiceQuestionView.class);
    target.gapFillingChoiceQuestionView = Utils.findRequiredViewAsType(source, R.id.gap_filling_choice_question_view, "field 'gapFillingChoiceQuestionView'", GapFillingChoiceQuestionView.class);
    target.gapFillingQuestionView = Utils.findRequiredViewAsType(source, R.id.gap_filling_question_view, "field 'gapFillingQuestionView'", GapFillingQuestionView.class);
    target.judgmentQuestionView = Utils.findRequiredViewAsType(source, R.id.judgment_question_view, "field 'judgmentQuestionView'", JudgmentQuestionView.class);
    target.subjectiveQuestionView = Utils.findRequiredViewAsType(source, R.id.subjective_question_view, "field 'subjectiveQuestionView'", SubjectiveQuestionView.class);
    target.linkLineQuestionView = Utils.findRequiredViewAsType(source, R.id.link_line_question_view, "field 'linkLineQuestionView'", LinkLineQuestionView.class);
    // Split lookup and cast keep one View object for the field, the saved click view and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onClick'");
    target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    leftButtonClickView = view;
    // The debouncing listener drops a second tap that comes before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The left and right buttons both call the same onClick with the tapped view, so the
        // activity picks the action by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onClick'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    rightButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom layout has no click handler and is only stored on the activity.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireSurveyExercisesActivity target = this.target;
    // Fails on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mSeekBar = null;
    target.ordinaryChoiceQuestionView = null;
    target.gapFillingChoiceQuestionView = null;
    target.gapFillingQuestionView = null;
    target.judgmentQuestionView = null;
    target.subjectiveQuestionView = null;
    target.linkLineQuestionView = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.bottomLayout = null;

    // Listeners are cleared after the fields, through the saved views, and the saved views are
    // then released.
    leftButtonClickView.setOnClickListener(null);
    leftButtonClickView = null;
    rightButtonClickView.setOnClickListener(null);
    rightButtonClickView = null;
  }
}
