/*
 * Opens a survey screen for one grade and volume, both given through the launch intent, and starts
 * the survey questions when the start button is tapped. initData creates the presenter and
 * initView stores the two intent values, and the click handler passes them to the presenter. The
 * screen closes itself when the bus message "SUBMIT_SEMESTER_EXERCISES" arrives.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.iView.mine.IQuestionnaireSurveyView;
import com.galrovo.qysh.ui.presenter.mine.QuestionnaireSurveyPresenter;
import com.galrovo.qysh.widget.HeaderView;

/***************************************************************************
 *
 *@Descrip:  问卷调查
 *
 *
 ***************************************************************************/
public class QuestionnaireSurveyActivity extends BaseHeaderActivity<QuestionnaireSurveyPresenter> implements IQuestionnaireSurveyView {

    /**
     * Extra keys that startActivity writes and initView reads; both sides must use these
     * constants.
     */
    public final static String TASK_WORK_GRADE_ID = "TASK_WORK_GRADE_ID";
    public final static String TASK_WORK_VOLUME = "TASK_WORK_VOLUME";

    @BindView(R.id.header_view)
    public HeaderView headerView;

    @BindView(R.id.content_tv)
    public TextView contentTv;

    @BindView(R.id.start_study_tv)
    public TextView startStudyTv;

    public QuestionnaireSurveyPresenter presenter;

    /**
     * Either value is null when its extra was not set, and it is passed to the presenter as it is.
     */
    public String gradeId, volume;

    public static void startActivity(Context mContext,String gradeId,String volume) {
        Intent intent = new Intent(mContext, QuestionnaireSurveyActivity.class);
        intent.putExtra(TASK_WORK_GRADE_ID, gradeId);
        intent.putExtra(TASK_WORK_VOLUME, volume);
        mContext.startActivity(intent);
    }


    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Only this exact text closes the screen; any other message is handled only by the parent
        // class.
        if(message.equals("SUBMIT_SEMESTER_EXERCISES")){
            finish();
        }
    }

    @Override
    public void initData() {
        presenter = new QuestionnaireSurveyPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        gradeId = getIntent().getStringExtra(TASK_WORK_GRADE_ID);
        volume = getIntent().getStringExtra(TASK_WORK_VOLUME);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnaire_survey;
    }

    /**
     * The click sends the values stored in initView, so a tap before initView would send nulls.
     */
    @OnClick(R.id.start_study_tv)
    public void onClick() {
        //调用问卷调查内容接口
        presenter.getSemesterList(gradeId,volume);
    }
}
