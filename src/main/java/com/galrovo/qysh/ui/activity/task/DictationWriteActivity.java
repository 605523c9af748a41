/*
 * Shows one dictation or memory-write assignment passed in by intent, and sends the user on to
 * listen, start, view details or open an accumulation card. initView reads the TaskWorkInfoBean
 * and task id, then initUI builds the page by base type. The presenter is created in initData and
 * reports back through showTaskDetailList and showTaskWorkInfoBean. For memory-write, index and
 * taskMissionListBean track the selected segment, and clicks in the segment list update both along
 * with the buttons. A SUBMIT_TASK message either closes the page or, for memory-write with submit
 * type 0, reloads the work and reruns initUI.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ReadingTaskCountAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.dialog.DictationWriteDetailDialog;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.iView.task.IDictationWriteView;
import com.galrovo.qysh.ui.presenter.task.DictationWritePresenter;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.HeaderView;

import java.util.List;

/**
 * 听写作业
 */
public class DictationWriteActivity extends BaseHeaderActivity<DictationWritePresenter> implements IDictationWriteView {
    /**
     * Set in initData; initUI and the segment click listener call getTaskDetail on it whenever a
     * completed item is shown, so it must be non-null by then.
     */
    public DictationWritePresenter presenter;
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public TaskWorkInfoBean taskWorkInfoBean;
    public String taskId;
    /**
     * Null until showTaskDetailList first answers; the detail button checks it before reading an
     * element.
     */
    public List<TaskDetailBean> taskDetailList;

    //默写作业的 数据
    public ReadingTaskCountAdapter readingTaskCountAdapter;
    /**
     * Selected memory-write segment; it must stay in step with index, because onViewClicked reads
     * both to build labels and pick details.
     */
    public TaskMissionListBean taskMissionListBean;
    /**
     * Zero-based position in getMissionList(), shown to later pages as a 1-based label; for
     * example, index 1 of 3 segments gives "2/3". Only the segment list click changes it, so for
     * dictation it stays 0.
     */
    public int index = 0;

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.task_type_tv)
    public TextView taskTypeTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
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

    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.count_list_layout)
    public LinearLayout countListLayout;
    @BindView(R.id.to_card_tv)
    public TextView toCardTv;
    @BindView(R.id.empty_view)
    public View emptyView;


    @OnClick({R.id.btn_left_tv, R.id.btn_right_tv, R.id.to_card_tv})
    public void onViewClicked(View view) {
        // Each case branches on base type first; a base type that is neither dictation nor
        // memory-write makes the click do nothing.
        switch (view.getId()) {
            //听一听
            case R.id.btn_left_tv:
                //听写作业播放音频页面
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType().intValue()) {
                    DictationWritePlayAudioActivity.startDictationWritePlayAudioActivity(DictationWriteActivity.this, taskWorkInfoBean, taskId);
                }
                //默写作业播放音频页面
                else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType().intValue()) {
                    // The progress label is (index + 1) + "/" + size; for example, index 0 with 4
                    // missions gives "1/4".
                    PlayAudioActivity.startPlayAudioActivity(DictationWriteActivity.this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                }
                break;
            //查看详情
            case R.id.btn_right_tv:
                //听写作业
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType().intValue()) {
                    // For dictation, completion comes from the whole task's status, not from a
                    // segment.
                    if (taskWorkInfoBean.getStatus() == 1) {
                        // The detail request may not have answered yet, so the tap is ignored
                        // instead of reading past the list; index is 0 here, so the first detail
                        // is used.
                        if (taskDetailList == null || taskDetailList.size() <= index) {
                            break;
                        }
                        new DictationWriteDetailDialog(DictationWriteActivity.this, getWindowManager(), presenter.getImageList(taskDetailList.get(index)), presenter.getContentList(taskWorkInfoBean), taskWorkInfoBean.getBaseType(), taskDetailList.get(index).getErrorContent()).show();
                    } else {
                        //听写作业准备听写页面
                        PrepareDictationTaskActivity.startPrepareDictationTaskActivity(this, taskWorkInfoBean, taskId);
                    }
                }
                //默写作业
                else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType().intValue()) {
                    // For memory-write, completion is per segment and is read from the selected
                    // mission.
                    if (taskMissionListBean.getStatus() == 1) {
                        // The detail list holds this segment's submits alone. For memory-write, the
                        // content list is null. The mission's own content takes the place of the
                        // detail's error content used for dictation.
                        if (taskDetailList == null || taskDetailList.isEmpty()) {
                            break;
                        }
                        new DictationWriteDetailDialog(DictationWriteActivity.this, getWindowManager(), presenter.getImageList(taskDetailList.get(0)), null, taskWorkInfoBean.getBaseType(), taskWorkInfoBean.getMissionList().get(index).getContent()).show();
                    } else {
                        PrepareDictationTaskActivity.startPrepareDictationTaskActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                    }
                }
                break;
            //跳转积累卡片
            case R.id.to_card_tv:
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType().intValue()) {
                    // Mission type picks the card page: type 0 and type 4 each have their own
                    // page, and any other type goes to the multi-detail page. The question id is
                    // passed as a string.
                    if (taskMissionListBean.getType() == 0) {
                        AccumulatedCharacterActivity.startAccumulatedCharacterActivity(this, taskMissionListBean.getQuestionId() + "", "", "", 1);
                    } else if (taskMissionListBean.getType() == 4) {
                        AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(this, taskMissionListBean.getQuestionId() + "", taskMissionListBean.getType(), "", "", 1);
                    } else {
                        AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(this, taskMissionListBean.getQuestionId() + "", taskMissionListBean.getType(), "", "", 1);
                    }
                }
                break;
        }
    }

    /**
     * initView reads both extras back by these keys, so both must be set.
     */
    public static void startDictationWriteActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId) {
        Intent intent = new Intent(context, DictationWriteActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictation_write;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handler to the inflated layout; the fields are null
        // before this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The intent must carry this extra, since initUI calls getBaseType on it without a null
        // check.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        initUI();
    }

    /**
     * 初始化页面
     */
    private void initUI() {
        //听写作业
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType().intValue()) {
            nameTv.setText(taskWorkInfoBean.getLessonName());
            countListLayout.setVisibility(View.GONE);
            taskTypeTv.setText("听写任务");

            //已完成则显示查看详情
            if (taskWorkInfoBean.getStatus() == 1) {
                btnLeftTv.setVisibility(View.GONE);
                btnRightTv.setText("查看详情");
                btnRightTv.setVisibility(View.VISIBLE);

                // Details are only requested once the task is done; the dictation request passes
                // no question id.
                presenter.getTaskDetail(taskId, null, taskWorkInfoBean.getBaseType());
            } else {
                btnLeftTv.setVisibility(View.VISIBLE);
                btnLeftTv.setText("听一听");
                btnRightTv.setText("开始听写");
                btnRightTv.setVisibility(View.VISIBLE);
            }

        }
        //默写任务
        else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType().intValue()) {
            countListLayout.setVisibility(View.VISIBLE);
            taskTypeTv.setText("默写任务");


            // Picks the segment at index, which is 0 on first load, and flags it selected in the
            // same list the adapter is built from. The status and title reads below need a
            // selected segment.
            if (taskWorkInfoBean.getMissionList() != null && taskWorkInfoBean.getMissionList().size() > 0) {
                taskWorkInfoBean.getMissionList().get(index).setSelect(true);
                taskMissionListBean = taskWorkInfoBean.getMissionList().get(index);
                // For example, 3 missions give the text 共3段.
                countTv.setText("共" + taskWorkInfoBean.getMissionList().size() + "段");
            }

            //已完成则显示查看详情
            if (taskMissionListBean.getStatus() == 1) {
                btnLeftTv.setVisibility(View.GONE);
                btnRightTv.setText("查看详情");
                btnRightTv.setVisibility(View.VISIBLE);

                // Passing the question id makes the detail list hold only this segment's submits.
                presenter.getTaskDetail(taskId, taskMissionListBean.getQuestionId() + "", taskWorkInfoBean.getBaseType());
            } else {
                btnLeftTv.setVisibility(View.VISIBLE);
                btnLeftTv.setText("听一听");
                btnRightTv.setText("开始默写");
                btnRightTv.setVisibility(View.VISIBLE);
            }


            nameTv.setText(taskMissionListBean.getTitle());
            contentTv.setText("默写" + taskMissionListBean.getTitle() + "全文。请准备好纸和笔，在纸上默写出内容");


            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            // The adapter receives the mission list itself, so the select flag set above is
            // visible through it.
            readingTaskCountAdapter = new ReadingTaskCountAdapter(this, taskWorkInfoBean.getMissionList());
            mRecyclerView.setAdapter(readingTaskCountAdapter);

            readingTaskCountAdapter.setOnItemClick(new ReadingTaskCountAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, TaskMissionListBean taskMissionListBean, int position) {
                    // The listener's parameter shadows the field, so the field is reached through
                    // the qualified this.
                    index = position;
                    DictationWriteActivity.this.taskMissionListBean = taskMissionListBean;
                    nameTv.setText(DictationWriteActivity.this.taskMissionListBean.getTitle());
                    contentTv.setText("默写" + DictationWriteActivity.this.taskMissionListBean.getTitle() + "全文。请准备好纸和笔，在纸上默写出内容");


                    //已完成则显示查看详情
                    if (DictationWriteActivity.this.taskMissionListBean.getStatus() == 1) {
                        btnLeftTv.setVisibility(View.GONE);
                        btnRightTv.setText("查看详情");
                        btnRightTv.setVisibility(View.VISIBLE);

                        // Each tap on a completed segment sends a new detail request, and
                        // showTaskDetailList replaces taskDetailList when the answer arrives.
                        presenter.getTaskDetail(taskId, DictationWriteActivity.this.taskMissionListBean.getQuestionId() + "", taskWorkInfoBean.getBaseType());
                    } else {
                        btnLeftTv.setVisibility(View.VISIBLE);
                        btnLeftTv.setText("听一听");
                        btnRightTv.setText("开始默写");
                        btnRightTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The completion badge follows the whole task's status for both base types.
        if (taskWorkInfoBean.getStatus() == 1) {
            completedIv.setVisibility(View.VISIBLE);
        } else {
            completedIv.setVisibility(View.GONE);
        }

        // Only memory-write offers the card link; dictation shows the spacer view in its place.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType().intValue()) {
            toCardTv.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType().intValue()) {
            toCardTv.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public void initData() {
        // The activity is passed both as context and as the view callback that receives results.
        presenter = new DictationWritePresenter(this, this);
        presenter.init();
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // TASK_COMPLETE closes the page whatever the base type.
        if (msg.equals("TASK_COMPLETE")) {
            DictationWriteActivity.this.finish();
        } else if (msg.equals("SUBMIT_TASK")) {
            // Submit type 0 with memory-write reloads the work through getTaskWork, and the result
            // returns in showTaskWorkInfoBean. Submit types 1, 2, 3, 4 and 10 close the page, and
            // any other value leaves it open.
            if (MyApplication.getInstance().getSubmitType() == 0) {
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType().intValue()) {
                    DictationWriteActivity.this.finish();
                } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType().intValue()) {
                    presenter.getTaskWork(taskId);
                }
            } else if (MyApplication.getInstance().getSubmitType() == 1) {
                DictationWriteActivity.this.finish();
            } else if (MyApplication.getInstance().getSubmitType() == 2) {
                DictationWriteActivity.this.finish();
            } else if (MyApplication.getInstance().getSubmitType() == 3) {
                DictationWriteActivity.this.finish();
            } else if (MyApplication.getInstance().getSubmitType() == 4) {
                DictationWriteActivity.this.finish();
            } else if (MyApplication.getInstance().getSubmitType() == 10) {
                DictationWriteActivity.this.finish();
            }
        }
    }

    @Override
    public void showTaskDetailList(List<TaskDetailBean> taskDetailList) {
        // Only stores the list for the detail button; nothing on screen changes here.
        this.taskDetailList = taskDetailList;
    }

    @Override
    public void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean) {
        this.taskWorkInfoBean = taskWorkInfoBean;
        // initUI reruns with the current index, so the same segment stays selected and its status
        // is read again. It also builds a new adapter and click listener.
        initUI();
    }
}
