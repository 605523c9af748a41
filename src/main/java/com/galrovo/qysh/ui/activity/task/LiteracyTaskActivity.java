/*
 * Shows a literacy task summary: the lesson name, each mission's content as a tag in a flow
 * layout, a type label, and either a start button or a completed mark. initView reads the task
 * bean and id from the intent and draws them through initUI. showTaskWorkInfoBean replaces the
 * bean and redraws the screen through the same initUI. onRxMessage closes the screen on
 * "TASK_COMPLETE" and, on "SUBMIT_TASK", either asks the presenter to reload the task or closes,
 * depending on the application's submit type. The right button hands the current bean and id to
 * the presenter to start answering.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.ILiteracyTaskView;
import com.galrovo.qysh.ui.presenter.task.LiteracyTaskPresenter;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.HeaderView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiteracyTaskActivity extends BaseHeaderActivity<LiteracyTaskPresenter> implements ILiteracyTaskView {
    public LiteracyTaskPresenter presenter;
    public TaskWorkInfoBean taskWorkInfoBean;
    public String taskId;
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static void startLiteracyTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean ,String taskId) {
        Intent intent = new Intent(context, LiteracyTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN,taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID,taskId);
        context.startActivity(intent);
    }

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.task_type_tv)
    public TextView taskTypeTv;
    @BindView(R.id.m_flowlayout)
    public TagFlowLayout mFlowlayout;
    @BindView(R.id.study_iv)
    public ImageView studyIv;
    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.completed_iv)
    public ImageView completedIv;

    /**
     * Rebuilds the whole screen from taskWorkInfoBean and installs a new tag adapter each time, so
     * it can be called again whenever the bean is replaced.
     */
    private void initUI() {
        nameTv.setText(taskWorkInfoBean.getLessonName());
        mFlowlayout.setAdapter(new TagAdapter<TaskMissionListBean>(taskWorkInfoBean.getMissionList()) {
            @Override
            public View getView(FlowLayout parent, int position, TaskMissionListBean taskMissionListBean) {
                // attachToRoot is false because the flow layout adds the returned view itself;
                // each tag must be a TextView for this cast.
                TextView tv = (TextView) LayoutInflater.from(LiteracyTaskActivity.this)
                        .inflate(R.layout.literacy_task_flowlayout, mFlowlayout, false);
                tv.setText(taskMissionListBean.getContent());
                return tv;
            }
        });
        // The label is the name looked up from the base type, followed by a fixed suffix.
        taskTypeTv.setText(QuestionTypeConstant.getConstant(taskWorkInfoBean.getBaseType()).getName() + "任务");
        // Status 0 shows the start button and status 1 shows the completed mark; any other status
        // leaves both views as they were.
        if (taskWorkInfoBean.getStatus() == 0){
            btnRightTv.setVisibility(View.VISIBLE);
            completedIv.setVisibility(View.GONE);
        }else if (taskWorkInfoBean.getStatus() == 1){
            btnRightTv.setVisibility(View.GONE);
            completedIv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Both branches compare the message literally, so only these two exact strings cause any
        // action.
        if (message.equals("TASK_COMPLETE")){
            finish();
        }else if (message.equals("SUBMIT_TASK")){
            // Only submit type 0 keeps the screen open, asking the presenter to reload the task by
            // its id. Types 1, 2, 3, 4 and 10 close it, and any other type does nothing.
            if (MyApplication.getInstance().getSubmitType() == 0){
                presenter.getTaskWork(taskId);
            }else if (MyApplication.getInstance().getSubmitType() == 1){
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 2){
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 3){
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 4){
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 10){

                finish();
            }
        }

    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_literacy_task;
    }

    @Override
    public void initData() {
        presenter = new LiteracyTaskPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The bean must be in the intent, because initUI reads it straight away.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        initUI();
    }


    @Override
    public void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean) {
        // Replacing the field also changes what the right button later passes to startAnswer.
        this.taskWorkInfoBean = taskWorkInfoBean;
        initUI();
    }

    @OnClick({R.id.btn_left_tv, R.id.btn_right_tv})
    public void onViewClicked(View view) {
        // Only the right button has a case; clicks on the left button fall through to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.btn_right_tv:
                presenter.startAnswer(this,taskWorkInfoBean,taskId);
                break;
            default:
                break;
        }
    }
}
