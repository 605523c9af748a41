/*
 * Runs one screen for working through a task's list of missions one question at a time, with three
 * modes chosen by the launch status: answering, viewing analysis, or a practice pass that starts
 * at the first question. The mission list, task id and mode come in through the Intent, and
 * selectExercises shows the one question widget that matches the current mission's exercise type.
 * Each widget reports answer changes through a listener that enables the right button and stores
 * the finished mission in commitData. The right button's text drives a small state machine: "提交"
 * hands commitData to the presenter, submitTask marks the widget as committed and flips the text
 * to "下一题", and "下一题" advances or ends the run. A one-second Rx timer fills takeTime for each
 * question and must be closed before submitting and on destroy.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.ITestTaskAnswerView;
import com.galrovo.qysh.ui.presenter.task.TestTaskAnswerPresenter;
import com.galrovo.qysh.utils.ButtonUtils;
import com.galrovo.qysh.utils.ExercisesStatus;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.answer.GapFillingChoiceQuestionView;
import com.galrovo.qysh.widget.answer.GapFillingQuestionView;
import com.galrovo.qysh.widget.answer.JudgmentQuestionView;
import com.galrovo.qysh.widget.answer.LinkLineQuestionView;
import com.galrovo.qysh.widget.answer.OrdinaryChoiceQuestionView;
import com.galrovo.qysh.widget.answer.SubjectiveQuestionView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TestTaskAnswerActivity extends BaseHeaderActivity<TestTaskAnswerPresenter> implements ITestTaskAnswerView {
    /**
     * Intent extra keys; both starters and initView must use the same constants, since initView
     * reads every value back by these keys.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_TASK_STATUS = "TASK_WORK_TASK_STATUS";
    public static final String TASK_WORK_TASK_POSITION = "TASK_WORK_TASK_POSITION";
    public static final String TASK_WORK_TASK_IS_ENTIRE_BOOk = "TASK_WORK_TASK_IS_ENTIRE_BOOk";
    public TestTaskAnswerPresenter presenter;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.ordinary_choice_question_view)
    public OrdinaryChoiceQuestionView ordinaryChoiceQuestionView;
    @BindView(R.id.gap_filling_choice_question_view)//选择、填空题
    public GapFillingChoiceQuestionView gapFillingChoiceQuestionView;
    @BindView(R.id.judgment_question_view)
    public JudgmentQuestionView judgmentQuestionView;
    @BindView(R.id.gap_filling_question_view)
    public GapFillingQuestionView gapFillingQuestionView;
    @BindView(R.id.subjective_question_view)
    public SubjectiveQuestionView subjectiveQuestionView;
    @BindView(R.id.link_line_question_view)
    public LinkLineQuestionView linkLineQuestionView;
    @BindView(R.id.m_seekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    /**
     * Mission list for the whole task, read from the Intent in initView; every navigation step
     * indexes into getMissionList().
     */
    public TaskWorkInfoBean taskWorkInfoBean;
    /**
     * Index of the mission now shown, always used as a 0-based index into the mission list; the
     * header shows it as mPosition + 1.
     */
    public int mPosition = 0; //题目进度
    /**
     * Start index passed by the caller; initUI copies it into mPosition only in analysis mode
     * (status 1).
     */
    public int currentPosition; //点击跳转那道试题
    public int status = 0; //当前做题状态 0 正在做题  1  看解析  2 趁热打铁
    /**
     * Mission last reported as fully answered by a question widget; it is only replaced when a
     * completeness check passes, so an incomplete callback leaves the earlier value in place.
     */
    public TaskMissionListBean commitData;
    /**
     * 计时器
     */

    public Subscription subscription;
    /**
     * 计时：答题时间
     */
    public int takeTime;
    /**
     * 试包id
     */
    public String taskId;
    /**
     * 是否整本
     */
    public boolean isEntireBook;

    /**
     * Omits status and position, so initView falls back to 0 for both and the screen opens in
     * answering mode on the first unfinished mission.
     */
    public static void startTestTaskAnswerActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId, boolean entireBook) {
        Intent intent = new Intent(context, TestTaskAnswerActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, entireBook);
        context.startActivity(intent);
    }

    /**
     * Full starter used for analysis or practice runs; position only matters when status is 1,
     * since initUI ignores it for the other modes.
     */
    public static void startTestTaskAnswerActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId,
                                                   int status, int position, boolean entireBook) {
        Intent intent = new Intent(context, TestTaskAnswerActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_TASK_STATUS, status);
        intent.putExtra(TASK_WORK_TASK_POSITION, position);
        intent.putExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, entireBook);

        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The presenter gets this activity both as the context and as the ITestTaskAnswerView it
        // reports back to.
        presenter = new TestTaskAnswerPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Extras are read before initUI runs, because initUI branches on status and indexes
        // taskWorkInfoBean immediately.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        status = getIntent().getIntExtra(TASK_WORK_TASK_STATUS, 0);
        currentPosition = getIntent().getIntExtra(TASK_WORK_TASK_POSITION, 0);
        isEntireBook = getIntent().getBooleanExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, false);
        // Listeners are attached before initUI calls selectExercises, so the first question's
        // widget already has its callback when its data is set.
        initCallBack();
        initUI();
    }

    /**
     * Attaches one completeness check per question widget. Each check walks every sub-question of
     * the reported mission; if any is unanswered the right button is disabled, otherwise it is
     * enabled and the mission becomes commitData. A mission with an empty question array passes,
     * because isComplete starts true.
     */
    private void initCallBack() {
        //普通选择题回调
        ordinaryChoiceQuestionView.setOnCallbackClick(new OrdinaryChoiceQuestionView.MyCallbackListener() {
            @Override
            public void onCallbackClick(View view, TaskMissionListBean missionListBean, int position, int status) {
                //判断做题是否完成
                boolean isComplete = true;
                // Single-answer check: every sub-question needs a non-empty user answer. For
                // answers "A", "", "B" the second one clears isComplete, so the button stays
                // disabled.
                for (int i = 0; i < missionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(missionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        isComplete = false;
                    }
                }
                if (isComplete) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = missionListBean;

                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        //选择、填空回调
        gapFillingChoiceQuestionView.setOnItemClick(new GapFillingChoiceQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean missionListBean, int position, int status) {
              // Here status is the widget's own callback argument, not the activity field. Value 0
              // restores the white bottom bar and shows the right button that selectExercises hid
              // for this type; value 1 runs the blank check; any other value changes nothing.
              if (status == 0){
                  bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                  btnRightTv.setVisibility(View.VISIBLE);
              }else if (status == 1){
                  boolean isComplete = true;
                  // Every blank of every sub-question must be filled; one empty string anywhere in
                  // any answer list keeps submission disabled.
                  for (int i = 0; i < missionListBean.getQuestionArray().size(); i++) {//本段落所有小题
                      for (int j = 0; j < missionListBean.getQuestionArray().get(i).getAnswerList().size(); j++){//本段落本题的所有空
                          if (TextUtils.isEmpty(missionListBean.getQuestionArray().get(i).getAnswerList().get(j))) {
                              isComplete = false;
                          }
                      }
                  }
                  if (isComplete) {
                      btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                      btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                      btnRightTv.setEnabled(true);
                      commitData = missionListBean;
                  } else {
                      btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                      btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                      btnRightTv.setEnabled(false);
                  }
              }
            }
        });
        //判断题回调
        judgmentQuestionView.setOnItemClick(new JudgmentQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean missionListBean, int position, int status) {
                //判断做题是否完成
                boolean isComplete = true;
                // Judgment questions use the same rule as single choice: each sub-question needs a
                // non-empty user answer.
                for (int i = 0; i < missionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(missionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        isComplete = false;
                    }
                }
                if (isComplete) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = missionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        //填空题
        gapFillingQuestionView.setOnItemClick(new GapFillingQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean missionListBean, int position, int status) {
                //判断做题是否完成
                boolean isComplete = true;
                // Plain fill-blank questions are complete only when every entry of every answer
                // list is non-empty.
                for (int i = 0; i < missionListBean.getQuestionArray().size(); i++) {
                    for (int j = 0; j < missionListBean.getQuestionArray().get(i).getAnswerList().size(); j++){
                        if (TextUtils.isEmpty(missionListBean.getQuestionArray().get(i).getAnswerList().get(j))) {
                            isComplete = false;
                        }
                    }
                }
                if (isComplete) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = missionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        //连线回调
        linkLineQuestionView.setOnItemClick(new LinkLineQuestionView.MyClickListener() {
            @Override
            public void onClick(TaskMissionListBean missionListBean, int position, int status) {
                //判断做题是否完成
                boolean isComplete = true;
                // A link-line sub-question counts as answered once its line-answer list exists and
                // holds at least one entry; a null list and an empty list are both treated as
                // unanswered.
                for (int i = 0; i < missionListBean.getQuestionArray().size(); i++) {
                    if (missionListBean.getQuestionArray().get(i).getLineAnswer() == null||
                            missionListBean.getQuestionArray().get(i).getLineAnswer().size() <= 0) {
                        isComplete = false;
                    }
                }
                if (isComplete) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = missionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        //主观题回调
        subjectiveQuestionView.setOnCallbackClick(new SubjectiveQuestionView.MyCallbackListener() {
            @Override
            public void onCallbackClick(TaskMissionListBean missionListBean, int position, int status) {
                //判断做题是否完成
                boolean isComplete = true;
                // Subjective answers are judged only by a non-empty user answer on each
                // sub-question.
                for (int i = 0; i < missionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(missionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        isComplete = false;
                    }
                }
                if (isComplete) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = missionListBean;
                } else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
    }

    /**
     * Picks the starting mission for the mode, sets up the header counter and progress bar, then
     * loads the question.
     */
    private void initUI() {
        switch (status) {
            case 0:
                // Answering mode resumes at the first mission whose status is 0; if every mission
                // has another status the loop never breaks and mPosition stays at its initial 0.
                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                        mPosition = i;
                        break;
                    }
                }
                btnRightTv.setText("提交");
                // takeTime is reset before the timer starts so each question's time is counted
                // from zero.
                takeTime = 0;
                startTime();
                break;
            case 1:
                mPosition = currentPosition;
                btnRightTv.setText("下一题");
                break;
            // Practice mode always restarts from the first mission and starts the timer, but
            // leaves the right button's text as it is.
            case 2:
                mPosition = 0;
                takeTime = 0;
                startTime();
                break;
        }

        // The back button is offered only in analysis mode and only when there is an earlier
        // mission to go back to.
        if (status == 1 && mPosition > 0) {
            btnLeftTv.setVisibility(View.VISIBLE);
        }
        // Integer addition runs before string concatenation here; with mPosition 2 and 10 missions
        // the label is "3/10".
        headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
        // The bar's max is the mission count and its progress is mPosition + 1, so on the last of
        // 10 missions it is full at 10/10.
        mSeekBar.setMax(taskWorkInfoBean.getMissionList().size());
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the bar only shows progress and cannot
                // be dragged.
                return true;
            }
        });
        mSeekBar.setProgress(mPosition + 1);
        selectExercises();
    }

    //将右侧按钮切换为“下一题”或“提交”
    private void isCommit(boolean commit) {
        if (commit) {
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
     * 做完所有题目后，按提交类型跳到做完试包界面
     */
    private void isComplete() {
        // Posts "SUBMIT_TASK" on the bus before any branch, so subscribers hear of the finished
        // run whatever the submit type is.
        RxBus.getInstance().post("SUBMIT_TASK");
        // The global submit type picks the follow-up: types 1 to 4 open TaskCompleteActivity, 7
        // posts "TASK_COMPLETE" instead of opening a screen, 10 opens nothing, and any other value
        // opens TestTaskCompleteActivity with the mission list.
        if (MyApplication.getInstance().getSubmitType() == 1 ||
                MyApplication.getInstance().getSubmitType() == 2 ||
                MyApplication.getInstance().getSubmitType() == 3 ||
                MyApplication.getInstance().getSubmitType() == 4) {
            TaskCompleteActivity.startTaskCompleteActivity(this, taskId);
        }else if (MyApplication.getInstance().getSubmitType() == 7){
            RxBus.getInstance().post("TASK_COMPLETE");
        }else if (MyApplication.getInstance().getSubmitType() == 10){
            //此类型不打开完成界面
        } else {
            TestTaskCompleteActivity.startTestTaskCompleteActivity(this, taskWorkInfoBean, taskId, isEntireBook);
        }
        // Runs on every branch, so this screen closes even when no completion screen is opened.
        finish();
    }

    /**
     * Shows exactly one widget for the current mission's exercise type, hides the other five and
     * passes the mission to the visible one. A type that matches none of the six cases leaves all
     * visibilities and data unchanged.
     */
    private void selectExercises() {
        if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE.getType())) {//单选
            ordinaryChoiceQuestionView.setVisibility(View.VISIBLE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            ordinaryChoiceQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.SHIELD_EYES_MODE.getType())) {//主观题/蒙眼模式
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.VISIBLE);
            linkLineQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.ATTACHMENT.getType())) {//附件连线题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.VISIBLE);
            linkLineQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.FILL_BLANK.getType())) {//填空题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.VISIBLE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.JUDGE.getType())) {//判断题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.VISIBLE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        }else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {//选择+填空题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.VISIBLE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
            // Outside analysis mode the choose-and-fill widget starts with the right button
            // hidden; its status 0 callback makes it visible again.
            if (status != 1){//如果不是解析页面
                btnRightTv.setVisibility(View.GONE);
            }
        }
        // Outside analysis mode every newly shown question starts with submission disabled until
        // its widget's completeness callback enables it; in analysis mode the button stays usable
        // for paging.
        if (status != 1) {
            btnRightTv.setEnabled(false);
        }

    }


    @Override
    public void saveExercisesAnswer() {
        submitTask();
    }

    /*已经提交任务*/
    public void submitTask() {
        if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE.getType())) {//单选
            ordinaryChoiceQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.SHIELD_EYES_MODE.getType())) {//主观题/蒙眼模式
            subjectiveQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.ATTACHMENT.getType())) {//附件连线题
            linkLineQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.FILL_BLANK.getType())) {//填空题
            gapFillingQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.JUDGE.getType())) {//判断题
            judgmentQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {//选择+填空题
            gapFillingChoiceQuestionView.setCommit();
        }
        isCommit(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_task_answer;
    }

    @Override
    public HeaderView createHeaderView() {
        // The title color is set here, before the header is returned to the base class.
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @OnClick({R.id.btn_left_tv, R.id.btn_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_tv:
                // Going back only does anything in analysis mode; the view is rebuilt the same way
                // as when going forward.
                if (status == 1) {
                    mPosition -= 1;
                    headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
                    mSeekBar.setProgress(mPosition + 1);
                    selectExercises();

                    // Hides the back button on the first mission so mPosition can never be
                    // decremented below 0.
                    if (mPosition == 0) {
                        btnLeftTv.setVisibility(View.GONE);
                    }
                    // Re-enables the right button, because selectExercises may have left it
                    // disabled for the earlier question.
                    btnRightTv.setEnabled(true);
                    if (status != 1)
                        isCommit(true);
                }
                break;
            case R.id.btn_right_tv:
                // Clicks that ButtonUtils reports as a fast double click are dropped, so a quick
                // second tap does not submit twice or skip a question.
                if (!ButtonUtils.isFastDoubleClick()) {
                    // The trimmed button text is the only state used to tell "submit" from "next";
                    // renaming either label in isCommit, initUI or here must be done in all of
                    // these places.
                    if (btnRightTv.getText().toString().trim().equals("提交")) {//提交答案

                        // The timer stops before submitting so the time sent matches the moment of
                        // the tap.
                        closeTimer();
                        // Submit type 8 sends the activity config id with mode 1 and type 7 sends
                        // the task id with mode 3, both with takeTime; type 4 goes to the daily
                        // submit and every other type to the normal task submit, neither of which
                        // receives takeTime.
                        if (MyApplication.getInstance().getSubmitType() == 8) {//活动
                            presenter.activitySubmit(this, commitData, takeTime, taskWorkInfoBean.getActivityConfigId(), 1);
                        }else  if (MyApplication.getInstance().getSubmitType() == 7) {
                            presenter.activitySubmit(this, commitData, takeTime, taskId, 3);
                        } else if (MyApplication.getInstance().getSubmitType() == 4) {//每日一题
                            presenter.daySubmit(this, taskId, taskWorkInfoBean, commitData);
                        }  else {
                            presenter.submitTask(this, taskId, taskWorkInfoBean, commitData);
                        }
                    } else if (btnRightTv.getText().toString().trim().equals("下一题")) {//下一题
                        // The last mission has been reached when mPosition + 1 equals the list
                        // size, for example mPosition 4 of 5 missions.
                        if (mPosition + 1 == taskWorkInfoBean.getMissionList().size()) {
                            // Analysis mode simply closes; the other modes go through isComplete,
                            // which posts the bus events and opens the completion screen for the
                            // submit type.
                            if (status == 1) { //直接finish
                                finish();
                            } else {
                                isComplete(); //做完所有题目
                            }
                        } else {
                            mPosition += 1;
                            headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
                            mSeekBar.setProgress(mPosition + 1);
                            selectExercises();
                            // Analysis mode only pages and shows the back button; the other modes
                            // reset the button to "提交" and restart the clock for the new question.
                            if (status == 1) {
                                btnLeftTv.setVisibility(View.VISIBLE);
                            } else {
                                isCommit(false);
                                takeTime = 0;
                                startTime(); //下一题开始计时
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 开始计时
     */
    private void startTime() {
        // Emits 0 immediately and then one count per second on the computation scheduler, and
        // delivers on the main thread, so takeTime holds the whole seconds since the start.
        // take(100000) ends the stream after 100000 values, about 27.8 hours, leaving takeTime at
        // 99999.
        subscription =    Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(100000)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // Logs each tick before it is delivered; the value itself passes through
                        // unchanged.
                        Log.e(className, "aLong: " + aLong);
                        return aLong ;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timer errors are only printed; takeTime keeps its last value.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.e("onNext", "onNext: " + aLong);
                        // The tick count is narrowed to int, which cannot overflow because take
                        // caps it at 99999.
                        takeTime = aLong.intValue();
                    }
                });
    }


    /**
     * 关闭计时器  需要在销毁的时候调用
     */
    private void closeTimer() {
        // In analysis mode the timer is never started, so subscription may be null here; an
        // already stopped subscription is not unsubscribed twice.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer after the base teardown so no further ticks write takeTime once the
        // screen is gone.
        super.onDestroy();
        closeTimer(); //关闭计时器
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the subjective widget, whatever its request code,
        // and it decides which results it handles.
        subjectiveQuestionView.showResult(this, requestCode, resultCode, data);
    }
}
