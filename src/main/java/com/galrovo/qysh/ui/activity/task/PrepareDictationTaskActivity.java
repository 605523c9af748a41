/*
 * Prepares the user for a dictation or memory-write task, choosing the header, texts and follow-up
 * screens by the base type of the task info bean. One of two static starters packs the beans, the
 * task id and the title number into the intent, and initView reads them back. For a dictation task
 * the start button goes straight to a countdown screen. For a memory-write task it toggles between
 * a start and an end state and opens the camera on the second tap. The right header label opens an
 * audio screen, and the messages TASK_COMPLETE and SUBMIT_TASK, received by onRxMessage, close
 * this screen.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.IPrepareDictationTaskView;
import com.galrovo.qysh.ui.presenter.task.PrepareDictationTaskPresenter;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 听写，默写准备界面
 */
public class PrepareDictationTaskActivity extends BaseHeaderActivity<PrepareDictationTaskPresenter> implements IPrepareDictationTaskView, HeaderView.OnHeaderClickListener{
    @BindView(R.id.header_view)
    public HeaderView headerView;
    public PrepareDictationTaskPresenter presenter;
    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public String taskId;
    @BindView(R.id.dictation_iv)
    public ImageView dictationIv;
    @BindView(R.id.task_text_tv)
    public TextView taskTextTv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.start_iv)
    public ImageView startIv;
    @BindView(R.id.start_tv)
    public TextView startTv;
    @BindView(R.id.start_layout)
    public LinearLayout startLayout;
    /**
     * Intent keys shared by both starters and initView; changing a string breaks the round trip.
     */
    public final static String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public final static String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public final static String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public final static String TASK_WORK_DATA_TITLE_NUM = "TASK_WORK_DATA_TITLE_NUM";
    /**
     * Title number from the intent; it is only forwarded to the audio screen for a memory-write
     * task.
     */
    public String titleNum;
    /**
     * False before the first memory-write tap and after every second one; true while the button
     * shows its end state.
     */
    public boolean isStart = false;
    /**
     * The start icon saved on the first memory-write tap so the second tap can put it back.
     */
    private Drawable startDrawable;

    /**
     * Leaves out the detail bean and title number, so they read back as null; only the dictation
     * branches, which use just the info bean and task id, work without them.
     */
    public static void startPrepareDictationTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId){
        Intent intent = new Intent(context, PrepareDictationTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    public static void startPrepareDictationTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String taskId, String titleNum){
        Intent intent = new Intent(context, PrepareDictationTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_DATA_TITLE_NUM, titleNum);
        context.startActivity(intent);
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Both messages end the screen; msg must not be null, since equals is called on it.
        if (msg.equals("TASK_COMPLETE")){
            finish();
        }else if (msg.equals("SUBMIT_TASK")){
            finish();
        }
    }

    @Override
    public void initData() {
        presenter = new PrepareDictationTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        titleNum = getIntent().getStringExtra(TASK_WORK_DATA_TITLE_NUM);
        // A base type matching neither constant leaves the title and texts from the layout
        // unchanged.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
            headerView.setTitleLabelText("听写任务");
            taskTextTv.setText("准备好笔和纸，开始听写啦～");
            tipTv.setText("记得保持环境的安静，才能听得更清楚哦");
            startTv.setText("开始听写");
        }else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()){
            headerView.setTitleLabelText("默写任务");
            taskTextTv.setText("准备好笔和纸，开始默写啦～");
            tipTv.setText("记得保持环境的安静");
            startTv.setText("开始默写");
        }
    }



    @Override
    public HeaderView createHeaderView() {
        headerView.setRightLabelText("听一听");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked(){
        // Dictation opens its own audio screen with only the info bean and task id, while memory
        // write also passes the detail bean and title number.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
            DictationWritePlayAudioActivity.startDictationWritePlayAudioActivity(this, taskWorkInfoBean, taskId);
        }else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()){
            PlayAudioActivity.startPlayAudioActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
        }
    }

    @OnClick(R.id.start_layout)
    public void onViewClicked() {
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
            // No toggle here: each tap on a dictation task opens the countdown at once.
            DictationTaskCountDownActivity.startDictationTaskCountDownActivity(this, taskWorkInfoBean, taskId);
        }else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()){
            // Memory write takes two taps. The first sets isStart to true and switches the button
            // to its end state. The second sets it back to false, restores the button and opens the
            // camera for a photo.
            isStart = !isStart;
            if (isStart){
                // The current drawable is captured before it is replaced, so the restore on the
                // next tap shows the original icon.
                startDrawable = startIv.getDrawable();
                startTv.setText("默写结束");
                startIv.setImageResource(R.mipmap.ic_record_stop);
            }else {
                startTv.setText("开始默写");
                startIv.setImageDrawable(startDrawable);
                // The button is reset before the camera opens, so coming back shows the start
                // state, ready for another round.
                presenter.toMyCameraActivity(this, taskWorkInfoBean, taskMissionListBean, taskId);
            }


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_dictation_task;
    }


}
