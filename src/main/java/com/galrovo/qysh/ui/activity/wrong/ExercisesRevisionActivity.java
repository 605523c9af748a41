/*
 * Runs a wrong-question correction screen that shows one exercise at a time in one of six answer
 * widgets, with a single bottom button that reads either 提交 (submit) or 下一题 (next question).
 * initData builds the presenter, and initView asks it for an exercise. showExercises stores the
 * delivered bean, resets the button to submit and shows the widget matching the exercise type.
 * Each widget's listener re-checks whether every sub-question has an answer and enables the button
 * only then. Clicking submit either asks the presenter to record the exercise or commits the
 * widget directly. Both paths end in submitTask, which turns the button into "next" so the next
 * click fetches another exercise.
 */
package com.galrovo.qysh.ui.activity.wrong;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.ui.iView.wrong.IExercisesRevisionView;
import com.galrovo.qysh.ui.presenter.wrong.ExercisesRevisionPresenter;
import com.galrovo.qysh.utils.ButtonUtils;
import com.galrovo.qysh.utils.ExercisesStatus;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.answer.GapFillingChoiceQuestionView;
import com.galrovo.qysh.widget.answer.GapFillingQuestionView;
import com.galrovo.qysh.widget.answer.JudgmentQuestionView;
import com.galrovo.qysh.widget.answer.LinkLineQuestionView;
import com.galrovo.qysh.widget.answer.OrdinaryChoiceQuestionView;
import com.galrovo.qysh.widget.answer.SubjectiveQuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题订正
 */
public class ExercisesRevisionActivity extends BaseHeaderActivity<ExercisesRevisionPresenter> implements IExercisesRevisionView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.ordinary_choice_question_view)
    public OrdinaryChoiceQuestionView ordinaryChoiceQuestionView;
    @BindView(R.id.gap_filling_choice_question_view)
    public GapFillingChoiceQuestionView gapFillingChoiceQuestionView;
    @BindView(R.id.gap_filling_question_view)
    public GapFillingQuestionView gapFillingQuestionView;
    @BindView(R.id.judgment_question_view)
    public JudgmentQuestionView judgmentQuestionView;
    @BindView(R.id.subjective_question_view)
    public SubjectiveQuestionView subjectiveQuestionView;
    @BindView(R.id.link_line_question_view)
    public LinkLineQuestionView linkLineQuestionView;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;

    /**
     * Created in initData and used by initView and the click handler, so initView depends on
     * initData having run first; otherwise this is still null.
     */
    public ExercisesRevisionPresenter presenter;
    /**
     * Holds the exercise currently on screen. showExercises replaces it, and selectExercises,
     * submitTask and onViewClicked read it, so it must be set before the button can be clicked.
     */
    public TaskMissionListBean taskMissionListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercises_revision;
    }

    @Override
    public void initData() {
        presenter = new ExercisesRevisionPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Requests the first exercise; the result arrives through showExercises, which picks the
        // widget to display.
        presenter.getWrongBookExercises(this);
        initCallBack();
    }

    /**
     * 每个类型的回调
     */
    private void initCallBack() {
        // Choice questions count as complete when every entry in the question array has a
        // non-empty user answer. For example, with three questions where the second is blank,
        // isOrOk becomes false and the button is disabled. An empty question array leaves isOrOk
        // true and enables the button. Both branches apply the same drawable and colour, so only
        // the enabled flag and the stored commitData differ.
        ordinaryChoiceQuestionView.setOnCallbackClick(new OrdinaryChoiceQuestionView.MyCallbackListener() {
            @Override
            public void onCallbackClick(View view, TaskMissionListBean taskMissionListBean, int position, int type) {
                boolean isOrOk = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        isOrOk = false;
                    }
                }
                if (isOrOk) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    // Remembers the bean the widget reported as fully answered; only the complete
                    // branch assigns it, so an incomplete answer leaves the previous value in
                    // place.
                    commitData = taskMissionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        // This widget reports two kinds of event. Type 0 only whitens the bottom bar and makes the
        // button visible, with no completeness check. Type 1 requires every blank of every
        // question to be filled. Any other type value changes nothing.
        gapFillingChoiceQuestionView.setOnItemClick(new GapFillingChoiceQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean taskMissionListBean, int position, int type) {
                if (type == 0) {
                    bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    boolean isOrOk = true;
                    for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                        // Checks each blank separately, so a question with answers ["a", ""] fails
                        // even though its first blank is filled; a question with an empty answer
                        // list passes.
                        for (int j = 0; j < taskMissionListBean.getQuestionArray().get(i).getAnswerList().size(); j++) {
                            if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getAnswerList().get(j))) {
                                isOrOk = false;
                            }
                        }
                    }
                    if (isOrOk) {
                        btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                        btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                        btnRightTv.setEnabled(true);
                        commitData = taskMissionListBean;
                    } else {
                        btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                        btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                        btnRightTv.setEnabled(false);
                    }
                }
            }
        });
        // Uses the same per-question user-answer check as choice questions, but returns early when
        // incomplete, so enabling the button and storing commitData happen only after a full pass.
        judgmentQuestionView.setOnItemClick(new JudgmentQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean taskMissionListBean, int position, int type) {
                boolean isOrOk = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        isOrOk = false;
                    }
                }
                if (isOrOk) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                    return;
                }
                btnRightTv.setEnabled(true);
                commitData = taskMissionListBean;
            }
        });
        gapFillingQuestionView.setOnItemClick(new GapFillingQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean taskMissionListBean, int position, int type) {
                // Fill-in-the-blank completeness is judged per blank, as with the type 1 branch of
                // the choice-fill widget: one empty string anywhere disables the button.
                boolean isOrOk = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    for (int j = 0; j < taskMissionListBean.getQuestionArray().get(i).getAnswerList().size(); j++) {
                        if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getAnswerList().get(j))) {
                            isOrOk = false;
                        }
                    }
                }
                if (isOrOk) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = taskMissionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        linkLineQuestionView.setOnItemClick(new LinkLineQuestionView.MyClickListener() {
            @Override
            public void onClick(TaskMissionListBean taskMissionListBean, int position, int type) {
                // Matching questions are complete only when every question has a non-null,
                // non-empty line answer list. For example, two questions with line answer lists of
                // sizes 2 and 0 give isOrOk false, and a null list fails the same way.
                boolean isOrOk = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    if (taskMissionListBean.getQuestionArray().get(i).getLineAnswer() == null) {
                        isOrOk = false;
                    } else if (!(taskMissionListBean.getQuestionArray().get(i).getLineAnswer().size() > 0)) {
                        isOrOk = false;
                    }
                }
                if (isOrOk) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = taskMissionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        subjectiveQuestionView.setOnCallbackClick(new SubjectiveQuestionView.MyCallbackListener() {
            @Override
            public void onCallbackClick(TaskMissionListBean taskMissionListBean, int position, int type) {
                // Subjective answers are complete when every question's user answer text is
                // non-empty, the same rule as choice and judgment questions.
                boolean isOrOk = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        isOrOk = false;
                    }
                }
                if (isOrOk) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = taskMissionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    public HeaderView createHeaderView() {
        // The header title reads 订正错题 ("correct wrong questions"), drawn in white on this screen's
        // header.
        headerView.setTitleLabelText("订正错题");
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void showExercises(TaskMissionListBean taskMissionListBean) {
        // Stored before selectExercises runs, because that method and every later click read this
        // field rather than the parameter.
        this.taskMissionListBean = taskMissionListBean;
        // Resets the button to its submit label for the new exercise, so a "next" label left by
        // the previous exercise does not carry over.
        isCommit(false);
        selectExercises();
    }

    /**
     * Compares the exercise type with each ExercisesStatus type in turn. It shows only the
     * matching widget, hides the other five, and passes the bean to that widget's setData. If no
     * type matches, the widgets keep their previous visibility and none receives the new data.
     */
    private void selectExercises() {
        if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.CHOOSE.getType())) {
            ordinaryChoiceQuestionView.setVisibility(View.VISIBLE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            ordinaryChoiceQuestionView.setData(ExercisesRevisionActivity.this, taskMissionListBean);
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.SHIELD_EYES_MODE.getType())) {
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.VISIBLE);
            linkLineQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setData(ExercisesRevisionActivity.this, taskMissionListBean);
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.VISIBLE);
            linkLineQuestionView.setData(ExercisesRevisionActivity.this, taskMissionListBean);
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.VISIBLE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setData(ExercisesRevisionActivity.this, taskMissionListBean);
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.JUDGE.getType())) {
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.VISIBLE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setData(ExercisesRevisionActivity.this, taskMissionListBean);
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.VISIBLE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setData(ExercisesRevisionActivity.this, taskMissionListBean);
        }
        // Disabled for every exercise type, so the user must answer before submitting; a widget
        // listener re-enables the button once its completeness check passes.
        btnRightTv.setEnabled(false);
    }

    /**
     * Branches on the button's visible text rather than on a separate flag, so isCommit's labels
     * and these comparisons must stay identical.
     */
    @OnClick(R.id.btn_right_tv)
    public void onViewClicked() {
        // Ignores the click when ButtonUtils reports a rapid repeat, which keeps one tap from
        // submitting or fetching twice.
        if (!ButtonUtils.isFastDoubleClick()) {
            if (btnRightTv.getText().toString().trim().equals("提交")) {
                List<Boolean> list = new ArrayList<>();
                // Collects each question's isCorrect flag, and the loop below is true only if all
                // are true. For example, flags [true, true] send the exercise id to the presenter,
                // while [true, false] skip the presenter and commit the widget directly. An empty
                // question array counts as all correct.
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    list.add(taskMissionListBean.getQuestionArray().get(i).isCorrect());
                }
                boolean isOrOk = true;
                for (int s = 0; s < list.size(); s++) {
                    if (!list.get(s)) {
                        isOrOk = false;
                    }
                }
                if (isOrOk) {
                    // The id is turned into a string by concatenating it with an empty string.
                    // Completion continues in showSubmitWrongBookExercises once the presenter
                    // reports back.
                    presenter.submitWrongBookExercises(taskMissionListBean.getId() + "");
                } else {
                    submitTask();
                }
            } else if (btnRightTv.getText().toString().trim().equals("下一题")) {
                // Fetches another exercise, which arrives via showExercises and resets the button
                // to submit.
                presenter.getWrongBookExercises(this);
            }
        }
    }

    /**
     * Tells the visible widget, chosen by the same type comparison as selectExercises, to enter
     * its committed state. It then relabels the button so the next click loads a new exercise. The
     * relabel happens even when no type matches.
     */
    public void submitTask() {
        if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.CHOOSE.getType())) {
            ordinaryChoiceQuestionView.setCommit();
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.SHIELD_EYES_MODE.getType())) {
            subjectiveQuestionView.setCommit();
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            linkLineQuestionView.setCommit();
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            gapFillingQuestionView.setCommit();
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.JUDGE.getType())) {
            judgmentQuestionView.setCommit();
        } else if (taskMissionListBean.getExerciseType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            gapFillingChoiceQuestionView.setCommit();
        }
        isCommit(true);
    }

    /**
     * Called after the presenter's submission of an all-correct exercise. It funnels into the same
     * submitTask path used for incorrect answers, so both outcomes end with the widget committed
     * and the button reading "next".
     */
    @Override
    public void showSubmitWrongBookExercises() {
        submitTask();
    }

    /**
     * Both states apply the same background and text colour. Only the label changes, and
     * onViewClicked reads that label to decide between submitting and fetching.
     */
    private void isCommit(boolean isCommit) {
        if (isCommit) {
            btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
            btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
            btnRightTv.setText("下一题");
        } else {
            btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
            btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
            btnRightTv.setText("提交");
        }
    }

    /**
     * Set by each widget listener when its completeness check passes, holding the bean the widget
     * passed in.
     */
    public TaskMissionListBean commitData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the subjective widget after the superclass handles
        // it, whichever widget is currently visible.
        subjectiveQuestionView.showResult(this, requestCode, resultCode, data);
    }
}
