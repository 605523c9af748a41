/*
 * Runs a step-by-step exercise screen over the missions of a TaskWorkInfoBean passed in through
 * the launching Intent, showing one mission at a time in whichever of six answer widgets matches
 * its exercise type. Each widget calls back here after the user acts; the callback checks that
 * every question in the mission has an answer and only then enables the right-hand button. That
 * button's text doubles as a state flag: "提交" commits the current widget and records answerIndex
 * in answerList, then "下一题" moves mPosition forward or, on the last mission, finishes or sends the
 * joined answers through the presenter with gradeId and volume. initView must read the extras
 * before initUI runs, because initUI and selectExercises index into taskWorkInfoBean.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.mine.IQuestionnaireSurveyExercisesView;
import com.galrovo.qysh.ui.presenter.mine.QuestionnaireSurveyExercisesPresenter;
import com.galrovo.qysh.utils.ButtonUtils;
import com.galrovo.qysh.utils.CommonUtils;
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

public class QuestionnaireSurveyExercisesActivity extends BaseHeaderActivity<QuestionnaireSurveyExercisesPresenter> implements IQuestionnaireSurveyExercisesView{


    /**
     * Extra keys written by startActivity and read back in initView; both sides must use the same
     * constants or the fields come back null.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_GRADE_ID = "TASK_WORK_GRADE_ID";
    public static final String TASK_WORK_VOLUME = "TASK_WORK_VOLUME";

    @BindView(R.id.header_view)
    public HeaderView headerView;

    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;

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

    @BindView(R.id.m_seekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;


    /**
     * Zero-based index of the mission on screen; selectExercises, submitTask and the header/seek
     * bar all read it, so it must stay within 0..missionList.size()-1.
     */
    public int mPosition=0;
    public TaskWorkInfoBean taskWorkInfoBean;
    /**
     * Last mission bean whose answers a callback found complete; set only when the right button
     * gets enabled.
     */
    public TaskMissionListBean commitData;
    /**
     * Mode switch read by initUI, onClick and selectExercises; value 2 is handled only in initUI,
     * where it starts at the first mission.
     */
    public int status = 0; // 0:正在做题   1：查看题目
    /**
     * Collected option positions, one appended per "提交" press; isComplete joins them and submits
     * only if at least one was added.
     */
    public List<Integer> answerList = new ArrayList<Integer>();
    /**
     * Set only by the single-choice callback, so for other question types the value left from the
     * last choice answer (initially 0) is what gets appended.
     */
    public int answerIndex;

    /**
     * Start position used when status is 1; nothing in this class assigns it, so it stays 0 unless
     * set from outside.
     */
    public int currentPosition;

    public String gradeId;

    public String volume;

    public QuestionnaireSurveyExercisesPresenter presenter;

    /**
     * Packs the bean, grade id and volume under the class's extra keys; the bean is read back with
     * getSerializableExtra, so it has to travel as a Serializable.
     */
    public static void startActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String gradeId, String volume){
        Intent intent = new Intent(context, QuestionnaireSurveyExercisesActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_GRADE_ID, gradeId);
        intent.putExtra(TASK_WORK_VOLUME,volume);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The presenter gets this activity both as the context and as the
        // IQuestionnaireSurveyExercisesView it reports back to; isComplete later uses this field
        // to submit.
        presenter = new QuestionnaireSurveyExercisesPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // These extras must be read before initUI, which immediately indexes taskWorkInfoBean's
        // mission list and would fail on a null bean.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        gradeId = getIntent().getStringExtra(TASK_WORK_GRADE_ID);
        volume = getIntent().getStringExtra(TASK_WORK_VOLUME);

        // Listeners are attached before initUI calls selectExercises, so a widget that reports
        // state while loading its data already finds them in place.
        initCallBack();
        initUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnaire_survey_exercises;
    }

    @Override
    public HeaderView createHeaderView() {
        // Uses the bound header from the layout rather than building one; initUI and onClick later
        // write the "n/total" label into it.
        headerView.setTitleTextColor(R.color.color_white);

        return  headerView;
    }

    /**
     * 答题回调
     **/
    private void initCallBack() {
        /**
         * 单项选择
         * */
        ordinaryChoiceQuestionView.setOnCallbackClick(new OrdinaryChoiceQuestionView.MyCallbackListener() {
            @Override
            public void onCallbackClick(View view, TaskMissionListBean taskMissionListBean, int position, int index) {

                // Starts as complete and any question with an empty user answer clears it; with an
                // empty question array the loop never runs and the button is enabled.
                boolean result = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        result = false;
                    }
                }

                // Both branches apply the same drawable and white text, so only the enabled flag
                // differs between the complete and incomplete states.
                if (result){
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);

                    // Only this callback records the chosen option position; onClick appends it to
                    // answerList when the user presses "提交".
                    answerIndex = position;

                    commitData = taskMissionListBean;

                }else{
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
        /**
         * 单项填空、选择
         * */
        gapFillingChoiceQuestionView.setOnItemClick(new GapFillingChoiceQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean taskMissionListBean, int position, int index) {
                // index 0 restores the white bottom bar and shows the right button that
                // selectExercises hid for this type; index 1 is the answer-changed event that runs
                // the completeness check.
                if (index == 0){
                    bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setVisibility(View.VISIBLE);
                }else if (index == 1){
                    // Every blank in every question must be non-empty; for example, two questions
                    // with blanks ["a",""] and ["b"] leave result false and the button disabled.
                    boolean result = true;
                    for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++){
                        for (int j = 0; j < taskMissionListBean.getQuestionArray().get(i).getAnswerList().size(); j++){
                            if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getAnswerList().get(j))){
                                result = false;
                            }
                        }
                    }

                    if (result){
                        btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                        btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                        btnRightTv.setEnabled(true);
                        commitData = taskMissionListBean;
                    }else{
                        btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                        btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                        btnRightTv.setEnabled(false);
                    }
                }
            }
        });

        /**
         * 是非判断
         * */
        judgmentQuestionView.setOnItemClick(new JudgmentQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean taskMissionListBean, int position, int index) {

                // Same rule as the single-choice check: one empty user answer among the mission's
                // questions keeps submission disabled.
                boolean result = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {

                    if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        result = false;
                    }
                }

                if (result) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);

                    commitData = taskMissionListBean;
                }else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });

        /**
         * 单项填空
         * */
        gapFillingQuestionView.setOnItemClick(new GapFillingQuestionView.MyClickListener() {
            @Override
            public void onClick(View view, TaskMissionListBean taskMissionListBean, int position, int index) {

                // Checks each blank of each question; a question with an empty answer list adds
                // nothing to the check.
                boolean result = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++){
                    for (int j = 0; j < taskMissionListBean.getQuestionArray().get(i).getAnswerList().size(); j++ ){
                        if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getAnswerList().get(j))){
                            result = false;
                        }
                    }
                }

                if (result) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);

                    commitData = taskMissionListBean;
                }else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });


        /**
         * 连线
         * */
        linkLineQuestionView.setOnItemClick(new LinkLineQuestionView.MyClickListener() {
            @Override
            public void onClick(TaskMissionListBean taskMissionListBean, int position, int index) {

                boolean result = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++){
                    // A link-line question counts as answered only when its line-answer list is
                    // non-null and holds at least one entry.
                    if (!(taskMissionListBean.getQuestionArray().get(i).getLineAnswer() != null && taskMissionListBean.getQuestionArray().get(i).getLineAnswer().size() > 0)){
                        result = false;
                    }
                }

                if (result){
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);
                    commitData = taskMissionListBean;
                }else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }

            }
        });

        /**
         * 主观题
         * */
        subjectiveQuestionView.setOnCallbackClick(new SubjectiveQuestionView.MyCallbackListener() {
            @Override
            public void onCallbackClick(TaskMissionListBean taskMissionListBean, int position, int index) {

                // Completeness for the subjective widget uses the same per-question user-answer
                // test as the choice and judgment widgets.
                boolean result = true;
                for (int i = 0; i < taskMissionListBean.getQuestionArray().size(); i++) {
                    if (TextUtils.isEmpty(taskMissionListBean.getQuestionArray().get(i).getUserAnswer())) {
                        result = false;
                    }
                }

                if (result) {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(true);

                    commitData = taskMissionListBean;
                }else {
                    btnRightTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                    btnRightTv.setTextColor(getResources().getColor(R.color.color_white));
                    btnRightTv.setEnabled(false);
                }
            }
        });
    }


    /**
     * Both footer buttons share this handler; the right one's action depends on its current text,
     * which isCommit and initUI set.
     */
    @OnClick({R.id.btn_right_tv, R.id.btn_left_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right_tv://提交 / 下一题
                // Ignores taps that ButtonUtils reports as a rapid repeat, so one double tap
                // cannot commit and then advance in one go.
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Text comparison is the state machine here: renaming either label in isCommit
                    // or initUI without changing these strings stops the button from doing
                    // anything.
                    if (btnRightTv.getText().toString().trim().equals("提交")) {
                        // Recorded before the widget commits, so each submitted mission adds
                        // exactly one entry, even when the mission is not a single-choice one.
                        answerList.add(answerIndex);
                        //提交做题信息
                        submitTask();

                    } else if (btnRightTv.getText().toString().trim().equals("下一题")) {

                        // With 5 missions, mPosition 4 makes 4 + 1 == 5, so the last mission ends
                        // the flow instead of advancing.
                        if (mPosition + 1 == taskWorkInfoBean.getMissionList().size()){//做完了最后一个

                            if (status == 1) {//查看题目
                                finish();
                            } else {
                                // In answering mode the screen stays open after this; isComplete
                                // only triggers the presenter and does nothing when answerList is
                                // empty.
                                isComplete();
                            }
                            return;
                        }

                        // The header and seek bar show one-based progress, e.g. moving from index
                        // 1 to 2 of 5 shows "3/5" and progress 3 out of max 5.
                        mPosition++;
                        headerView.setTitleLabelText(mPosition+ 1  + "/" + taskWorkInfoBean.getMissionList().size());
                        mSeekBar.setProgress(mPosition + 1);

                        //获取试题类型
                        selectExercises();

                        // In viewing mode, moving forward means a previous mission now exists, so
                        // the back button becomes usable; in answering mode the label is reset to
                        // "提交".
                        if (status == 1) {
                            btnLeftTv.setVisibility(View.VISIBLE);
                        } else {
                            isCommit(false);
                        }
                    }
                }

                break;
            case R.id.btn_left_tv://上一题
                // Going back is only acted on in viewing mode; in answering mode the tap is
                // ignored.
                if (status == 1) {
                    mPosition--;
                    headerView.setTitleLabelText(mPosition + 1  + "/" + taskWorkInfoBean.getMissionList().size());
                    mSeekBar.setProgress(mPosition + 1);

                    selectExercises();

                    // Hides the back button at the first mission so mPosition cannot be
                    // decremented below 0.
                    if (mPosition == 0){
                        btnLeftTv.setVisibility(View.GONE);
                    }

                    // Viewing mode needs no answer check, so the right button stays usable on
                    // every mission it revisits.
                    btnRightTv.setEnabled(true);

                    if (status != 1) {
                        isCommit(true);
                    }
                }

                break;
        }
    }

    /**
     * 初始化界面
     * */
    private void initUI() {
        // In answering mode the first mission whose status is 0 becomes current; if every mission
        // has another status, mPosition keeps its starting value of 0.
        if (status == 0){
            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++ ){
                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0){
                    mPosition = i;
                    break;
                }
            }

            btnRightTv.setText("提交");
        } else if (status == 1){

            // Viewing mode starts at currentPosition and labels the right button for navigation
            // instead of submission.
            mPosition = currentPosition;
            btnRightTv.setText("下一题");

        } else if (status == 2) {
            mPosition = 0;
        }

        if (status == 1){
            // A back button appears only when there is a previous mission to show, i.e. the start
            // position is past the first.
            if (mPosition > 0){
                btnLeftTv.setVisibility(View.VISIBLE);
            }
        }


        // Label is one-based: mPosition 2 with 5 missions shows "3/5".
        headerView.setTitleLabelText(mPosition + 1  + "/" + taskWorkInfoBean.getMissionList().size());

        // Max equals the mission count and progress is mPosition + 1, so the last mission fills
        // the bar completely.
        mSeekBar.setMax(taskWorkInfoBean.getMissionList().size());
        // 进度条只用于显示，屏蔽拖动
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the thumb never moves under the
                // user's finger and progress changes only through setProgress.
                return true;
            }
        });
        // Loads the widget for the starting mission last, after position, label and bar are
        // consistent.
        mSeekBar.setProgress(mPosition + 1);

        //获取试题类型
        selectExercises();
    }

    /**
     * 作业模式
     * 是否提交
     */
    private void isCommit(boolean isShow) {
        // true switches the right button to "下一题" after a commit; false returns it to "提交" for a
        // fresh mission in answering mode.
        if (isShow) {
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
     * 作业模式
     * 是否完成
     */
    private void isComplete() {
        // An empty list means no submission was recorded, so nothing is sent and no screen change
        // happens from here.
        if (answerList.size() > 0) {
            // The collected integers are flattened into one string by CommonUtils and sent with
            // the grade id and volume read from the Intent.
            String answers = CommonUtils.listToString4(answerList);
            presenter.submitSemester(QuestionnaireSurveyExercisesActivity.this, answers, gradeId, volume);
        }
    }

    /**
     * 选择试题模式
     */
    private void selectExercises() {
        //获取试题类型
        if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE.getType())) {
            //普通选择题
            ordinaryChoiceQuestionView.setVisibility(View.VISIBLE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            // Each branch shows exactly one widget, hides the other five and hands it the current
            // mission; a type matching no branch leaves the widgets as they were.
            ordinaryChoiceQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.SHIELD_EYES_MODE.getType())) {
            //主观题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.VISIBLE);
            linkLineQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            //连线题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.VISIBLE);
            linkLineQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            //单项填空题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.VISIBLE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.JUDGE.getType())) {
            //是非判定题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.GONE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.VISIBLE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            //填空选择题
            ordinaryChoiceQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setVisibility(View.VISIBLE);
            gapFillingQuestionView.setVisibility(View.GONE);
            judgmentQuestionView.setVisibility(View.GONE);
            subjectiveQuestionView.setVisibility(View.GONE);
            linkLineQuestionView.setVisibility(View.GONE);
            gapFillingChoiceQuestionView.setData(this, taskWorkInfoBean.getMissionList().get(mPosition));
            // The fill-and-choose widget starts with the right button hidden while answering; its
            // index 0 callback shows it again.
            if (status != 1){
                btnRightTv.setVisibility(View.GONE);
            }
        }

        // In answering mode every newly shown mission starts disabled until its widget's callback
        // reports all questions answered.
        if (status != 1) {
            btnRightTv.setEnabled(false);
        }
    }

    /**
     * 提交
     * */
    public void submitTask(){
        // Dispatches on the same exercise type as selectExercises, so the widget told to commit is
        // the one currently visible.
        if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE.getType())) {
            //普通选择题
            ordinaryChoiceQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.SHIELD_EYES_MODE.getType())) {
            //主观题
            subjectiveQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            //连线题
            linkLineQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            //单项填空题
            gapFillingQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.JUDGE.getType())) {
            //是非判定题
            judgmentQuestionView.setCommit();
        } else if (taskWorkInfoBean.getMissionList().get(mPosition).getExerciseType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            //填空选择题
            gapFillingChoiceQuestionView.setCommit();
        }

        // After committing, the button becomes "下一题" and keeps the enabled state the callback gave
        // it, so the next tap advances.
        isCommit(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the subjective widget regardless of request code; that
        // widget's showResult decides whether it applies.
        subjectiveQuestionView.showResult(this, requestCode, resultCode, data);
    }
}
