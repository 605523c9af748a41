/*
 * Shows one reading-style task split into segments: read aloud, recite, repeat-after, listen or
 * interpretation. startReadingTaskActivity puts the task bean and task id in the intent, initView
 * reads them, and initUI selects the first segment and sets labels and buttons by the task's base
 * type and that segment's status. For a status-1 segment the presenter is asked for graded detail,
 * which returns through showTaskDetailList into taskDetailList and also fills the share layout.
 * Picking a segment in the horizontal strip repeats the per-segment setup, while the right button
 * opens either the graded dialog (whose share choice renders shareNestedScrollView) or the
 * matching practice screen. Rx messages either reload the task or close the screen.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FollowReadOriginalContrastAdapter;
import com.galrovo.qysh.adapter.ReadingTaskCountAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FollowReadTestBean;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.dialog.TaskGradedDialog;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.iView.task.IReadingTaskView;
import com.galrovo.qysh.ui.presenter.task.ReadingTaskPresenter;
import com.galrovo.qysh.utils.ButtonUtils;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 朗读任务
 */
public class ReadingTaskActivity extends BaseHeaderActivity<ReadingTaskPresenter> implements IReadingTaskView {

    /**
     * Returned by createHeaderView, so the base class uses this bound view as the screen header.
     */
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Shown only for status-1 segments of read aloud, recite and repeat-after tasks, and holds
     * scoreTv, which showTaskDetailList fills.
     */
    @BindView(R.id.result_layout)
    public RelativeLayout resultLayout;
    @BindView(R.id.score_tv)
    public TextView scoreTv;
    /**
     * Labelled "听一听" when visible and always opens PlayAudioActivity for the current segment; it
     * is hidden for repeat-after, listen and interpretation tasks.
     */
    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    /**
     * Its label and action depend on both base type and segment status; see onViewClicked for the
     * routing.
     */
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;
    @BindView(R.id.task_type_tv)
    public TextView taskTypeTv;
    /**
     * Used only in the repeat-after share view, where it lists sentence-by-sentence results from
     * FollowReadOriginalContrastAdapter.
     */
    @BindView(R.id.share_recyclerView)
    public RecyclerView shareRecyclerView;
    @BindView(R.id.share_content_tv)
    public TextView shareContentTv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.completed_iv)
    public ImageView completedIv;
    @BindView(R.id.study_iv)
    public ImageView studyIv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    /**
     * Shown in the share view for read aloud and recite tasks, carrying the overall, accuracy,
     * integrity and fluency scores.
     */
    @BindView(R.id.share_comprehensive_graded_layout)
    public LinearLayout shareComprehensiveGradedLayout;
    @BindView(R.id.share_score_tv)
    public TextView shareScoreTv;
    @BindView(R.id.share_accuracy_score_tv)
    public TextView shareAccuracyScoreTv;
    @BindView(R.id.share_integrity_score_tv)
    public TextView shareIntegrityScoreTv;
    @BindView(R.id.share_fluency_score_tv)
    public TextView shareFluencyScoreTv;

    /**
     * Passed to presenter.shareTask by doShare, so whatever initShareView has put inside it is
     * what gets shared.
     */
    @BindView(R.id.share_NestedScrollView)
    public NestedScrollView shareNestedScrollView;

    /**
     * Intent key for the serialized TaskWorkInfoBean; it is read back with getSerializableExtra.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";

    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";

    /**
     * Set from the intent in initView and replaced by showTaskWorkInfoBean when the presenter
     * returns fresh task data.
     */
    public TaskWorkInfoBean taskWorkInfoBean;

    public TaskGradedDialog taskGradedDialog;

    public ReadingTaskPresenter presenter;

    public ReadingTaskCountAdapter readingTaskCountAdapter;

    /**
     * Zero-based position of the selected segment; button actions pass it on as index + 1 over the
     * segment count, so the second of five segments gives "2/5".
     */
    public int index = 0;

    /**
     * The currently selected segment. Every button action and the share view read it, so it must
     * be updated before any of them run.
     */
    public TaskMissionListBean taskMissionListBean;

    /**
     * Graded detail for the current segment. It stays null until showTaskDetailList runs and is
     * reset on each segment change, so a status-1 right-button tap does nothing until detail for
     * the new segment has arrived.
     */
    public List<TaskDetailBean> taskDetailList;

    public String taskId;

    public FollowReadOriginalContrastAdapter followReadOriginalContrastAdapter;


    /**
     * Launches this screen; both extras must be present because initUI reads the bean's lesson
     * name and mission list without a null check.
     */
    public static void startReadingTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId) {
        Intent intent = new Intent(context, ReadingTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_task;
    }

    @Override
    public void initView() {
        // The extras must be read before initUI, which dereferences taskWorkInfoBean at once.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        initUI();
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    /**
     * The presenter is created here. initUI's status-1 branches, the segment click handler and
     * every button action call it.
     */
    @Override
    public void initData() {
        presenter = new ReadingTaskPresenter(this, this);
        presenter.init();
    }

    /**
     * Resets selection to the first segment, then runs independent checks on the base type, each
     * setting the content text, the task label and the visibility and text of the tip, result
     * layout and buttons for that segment's status. For example, a recite task whose first segment
     * has status 0 gets a visible tip, a hidden result layout, a left "听一听" button and a right
     * "开始背诵" button. It ends by rebuilding the segment strip and the whole-task completed badge.
     */
    private void initUI() {
        nameTv.setText(taskWorkInfoBean.getLessonName());
        // Only a non-empty mission list updates the selection and the count text, which reads
        // "共3段" for three segments. The first segment is flagged selected in the same list the
        // strip's adapter receives below.
        if (taskWorkInfoBean.getMissionList() != null && taskWorkInfoBean.getMissionList().size() > 0) {
            taskWorkInfoBean.getMissionList().get(0).setSelect(true);
            taskMissionListBean = taskWorkInfoBean.getMissionList().get(0);
            index = 0;
            // Cleared so a graded dialog cannot open with detail left over from an earlier load.
            taskDetailList = null;
            countTv.setText("共" + taskWorkInfoBean.getMissionList().size() + "段");
        }
        // Read aloud branch. For status 1 the detail request depends on the application-wide
        // submit type: value 6 uses getReadingWorkDetail, and any other value uses getTaskDetail
        // with the base type.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
            studyIv.setVisibility(View.GONE);
            contentTv.setText(taskMissionListBean.getContent());
            taskTypeTv.setText("朗读任务");
            if (taskMissionListBean.getStatus() == 1) {
                tipTv.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                btnLeftTv.setVisibility(View.GONE);
                btnRightTv.setText("查看详情");
                btnRightTv.setVisibility(View.VISIBLE);
                if (MyApplication.getInstance().getSubmitType() == 6) {
                    presenter.getReadingWorkDetail(taskId, taskMissionListBean.getQuestionId() + "");
                } else {
                    presenter.getTaskDetail(taskId, "" + taskMissionListBean.getQuestionId(), taskWorkInfoBean.getBaseType());
                }
            } else {
                tipTv.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                btnLeftTv.setVisibility(View.VISIBLE);
                btnLeftTv.setText("听一听");
                btnRightTv.setText("开始朗读");
                btnRightTv.setVisibility(View.VISIBLE);
            }
        }
        // Recite branch. It matches read aloud except that the detail request is always
        // getTaskDetail and the unfinished label is "开始背诵".
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            studyIv.setVisibility(View.GONE);
            contentTv.setText(taskMissionListBean.getContent());
            taskTypeTv.setText("背诵任务");
            if (taskMissionListBean.getStatus() == 1) {
                tipTv.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                btnLeftTv.setVisibility(View.GONE);
                btnRightTv.setText("查看详情");
                btnRightTv.setVisibility(View.VISIBLE);
                presenter.getTaskDetail(taskId, "" + taskMissionListBean.getQuestionId(), taskWorkInfoBean.getBaseType());
            } else {
                tipTv.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                btnLeftTv.setVisibility(View.VISIBLE);
                btnLeftTv.setText("听一听");
                btnRightTv.setText("开始背诵");
                btnRightTv.setVisibility(View.VISIBLE);
            }
        }
        // Repeat-after branch. Unlike the branches above, the left button stays hidden here even
        // for an unfinished segment.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            taskTypeTv.setText("跟读任务");
            studyIv.setVisibility(View.GONE);
            contentTv.setText(taskMissionListBean.getContent());
            if (taskMissionListBean.getStatus() == 1) {
                tipTv.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                btnLeftTv.setVisibility(View.GONE);
                btnRightTv.setText("查看详情");
                btnRightTv.setVisibility(View.VISIBLE);
                presenter.getTaskDetail(taskId, "" + taskMissionListBean.getQuestionId(), taskWorkInfoBean.getBaseType());
            } else {
                tipTv.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                btnLeftTv.setVisibility(View.GONE);
                btnRightTv.setText("开始跟读");
                btnRightTv.setVisibility(View.VISIBLE);
            }
        }
        // Listen and interpretation share one branch. The tip, result layout and left button are
        // always hidden, and the right button shows "听一听" only when status is not 1. No detail is
        // fetched, so taskDetailList stays null for these types.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
            studyIv.setVisibility(View.VISIBLE);
            tipTv.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            btnLeftTv.setVisibility(View.GONE);
            contentTv.setText(taskMissionListBean.getContent());
            if (taskMissionListBean.getStatus() == 1) {
                btnRightTv.setVisibility(View.GONE);
            } else {
                btnRightTv.setText("听一听");
                btnRightTv.setVisibility(View.VISIBLE);
            }
            if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                taskTypeTv.setText("范听任务");
            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                taskTypeTv.setText("释读任务");
            }
        }

        // Horizontal strip of segment entries, built from the same mission list; initUI re-runs
        // replace the adapter each time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        readingTaskCountAdapter = new ReadingTaskCountAdapter(this, taskWorkInfoBean.getMissionList());
        mRecyclerView.setAdapter(readingTaskCountAdapter);
        // Repeats initUI's per-segment setup for the tapped entry. The read aloud and
        // listen/interpretation branches here skip the label and studyIv changes, since the base
        // type, and so those views, stay the same between segments.
        readingTaskCountAdapter.setOnItemClick(new ReadingTaskCountAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, TaskMissionListBean taskMissionListBean, int position) {
                // Selection state is updated before the branches so that the detail request, and
                // later button taps, refer to the tapped segment.
                index = position;
                ReadingTaskActivity.this.taskMissionListBean = taskMissionListBean;
                taskDetailList = null;
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                    contentTv.setText(taskMissionListBean.getContent());
                    if (taskMissionListBean.getStatus() == 1) {
                        tipTv.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        btnLeftTv.setVisibility(View.GONE);
                        btnRightTv.setText("查看详情");
                        btnRightTv.setVisibility(View.VISIBLE);
                        if (MyApplication.getInstance().getSubmitType() == 6) {
                            presenter.getReadingWorkDetail(taskId, taskMissionListBean.getQuestionId() + "");
                        } else {
                            presenter.getTaskDetail(taskId, "" + taskMissionListBean.getQuestionId(), taskWorkInfoBean.getBaseType());
                        }
                    } else {
                        tipTv.setVisibility(View.VISIBLE);
                        resultLayout.setVisibility(View.GONE);
                        btnLeftTv.setVisibility(View.VISIBLE);
                        btnLeftTv.setText("听一听");
                        btnRightTv.setText("开始朗读");
                        btnRightTv.setVisibility(View.VISIBLE);
                    }
                }
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                    studyIv.setVisibility(View.GONE);
                    contentTv.setText(taskMissionListBean.getContent());
                    taskTypeTv.setText("背诵任务");
                    if (taskMissionListBean.getStatus() == 1) {
                        tipTv.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        btnLeftTv.setVisibility(View.GONE);
                        btnRightTv.setText("查看详情");
                        btnRightTv.setVisibility(View.VISIBLE);
                        presenter.getTaskDetail(taskId, "" + taskMissionListBean.getQuestionId(), taskWorkInfoBean.getBaseType());
                    } else {
                        tipTv.setVisibility(View.VISIBLE);
                        resultLayout.setVisibility(View.GONE);
                        btnLeftTv.setVisibility(View.VISIBLE);
                        btnLeftTv.setText("听一听");
                        btnRightTv.setText("开始背诵");
                        btnRightTv.setVisibility(View.VISIBLE);
                    }
                }
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                    taskTypeTv.setText("跟读任务");
                    studyIv.setVisibility(View.GONE);
                    contentTv.setText(taskMissionListBean.getContent());
                    if (taskMissionListBean.getStatus() == 1) {
                        tipTv.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        btnLeftTv.setVisibility(View.GONE);
                        btnRightTv.setText("查看详情");
                        btnRightTv.setVisibility(View.VISIBLE);
                        presenter.getTaskDetail(taskId, "" + taskMissionListBean.getQuestionId(), taskWorkInfoBean.getBaseType());
                    } else {
                        tipTv.setVisibility(View.VISIBLE);
                        resultLayout.setVisibility(View.GONE);
                        btnLeftTv.setVisibility(View.GONE);
                        btnRightTv.setText("开始跟读");
                        btnRightTv.setVisibility(View.VISIBLE);
                    }
                }
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                    contentTv.setText(taskMissionListBean.getContent());
                    if (taskMissionListBean.getStatus() == 1) {
                        btnRightTv.setVisibility(View.GONE);
                    } else {
                        btnRightTv.setText("听一听");
                        btnRightTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Reflects the status of the whole task, not of the selected segment.
        if(taskWorkInfoBean.getStatus()==1){
            completedIv.setVisibility(View.VISIBLE);
        }else {
            completedIv.setVisibility(View.GONE);
        }

    }

    /**
     * Routes taps for the card link, both bottom buttons and the share-content view. Ids not
     * listed in the switch fall through to default and do nothing.
     */
    @OnClick({R.id.to_card_tv, R.id.btn_right_tv, R.id.btn_left_tv,R.id.read_share_content_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_card_tv:
                // The mission type picks the accumulation screen: 0 opens the character screen, 4
                // opens the sheet detail, and every other value opens the multi-item detail. All
                // three get the question id, two empty strings and 1.
                if (taskMissionListBean.getType() == 0) {
                    AccumulatedCharacterActivity.startAccumulatedCharacterActivity(this, taskMissionListBean.getQuestionId() + "", "", "", 1);
                } else if (taskMissionListBean.getType() == 4) {
                    AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(this, taskMissionListBean.getQuestionId() + "", taskMissionListBean.getType(), "", "", 1);
                } else {
                    AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(this, taskMissionListBean.getQuestionId() + "", taskMissionListBean.getType(), "", "", 1);
                }
                break;
            case R.id.btn_left_tv:
                // Plays the current segment's audio and passes a progress label; with index 0 and
                // three segments it is "1/3".
                PlayAudioActivity.startPlayAudioActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                break;
            case R.id.btn_right_tv:
                // Only the right button is debounced, so a rapid second tap cannot open two
                // dialogs or start two activities.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                        if (taskMissionListBean.getStatus() == 1) {
                            // The break leaves the whole switch, so tapping "查看详情" before detail
                            // has arrived does nothing.
                            if (taskDetailList == null || taskDetailList.isEmpty()) {
                                break;
                            }
                            // The dialog shows the first detail entry, and the position it reports
                            // is forwarded to doShare.
                            taskGradedDialog = new TaskGradedDialog(this, getWindowManager(), taskWorkInfoBean, taskMissionListBean, taskId, taskDetailList.get(0), taskWorkInfoBean.getBaseType());
                            taskGradedDialog.show();
                            taskGradedDialog.setClickListener(new TaskGradedDialog.ClickListenerInterface() {
                                @Override
                                public void onDialogClick(View view, int position) {
                                    doShare(position);
                                }
                            });
                        } else {
                            // Status other than 1 starts read-aloud practice through the presenter
                            // with the same progress label used for audio playback.
                            presenter.startReadAloudActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                        }
                    } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                        if (taskMissionListBean.getStatus() == 1) {
                            if (taskDetailList == null || taskDetailList.isEmpty()) {
                                break;
                            }
                            taskGradedDialog = new TaskGradedDialog(this, getWindowManager(), taskWorkInfoBean, taskMissionListBean, taskId, taskDetailList.get(0), taskWorkInfoBean.getBaseType());
                            taskGradedDialog.show();
                            taskGradedDialog.setClickListener(new TaskGradedDialog.ClickListenerInterface() {
                                @Override
                                public void onDialogClick(View view, int position) {
                                    doShare(position);
                                }
                            });
                        } else {
                            // Status other than 1 starts recite practice.
                            presenter.startReciteTaskActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                        }
                    } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                        if (taskMissionListBean.getStatus() == 1) {
                            if (taskDetailList == null || taskDetailList.isEmpty()) {
                                break;
                            }
                            taskGradedDialog = new TaskGradedDialog(this, getWindowManager(), taskWorkInfoBean, taskMissionListBean, taskId, taskDetailList.get(0), taskWorkInfoBean.getBaseType());
                            taskGradedDialog.show();
                            taskGradedDialog.setClickListener(new TaskGradedDialog.ClickListenerInterface() {
                                @Override
                                public void onDialogClick(View view, int position) {
                                    doShare(position);
                                }
                            });
                        } else {
                            // Status other than 1 starts repeat-after practice.
                            presenter.startFollowReadActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                        }
                    } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                        // Listen and interpretation tasks only play audio, the same as the left
                        // button. In initUI this button is hidden for their status-1 segments.
                        PlayAudioActivity.startPlayAudioActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, (index + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                    }
                }
                break;
            default:
        }
    }

    /**
     * Replacing the bean and re-running initUI resets the selection to the first segment, rebuilds
     * the strip and, for a status-1 first segment, requests its detail again.
     */
    @Override
    public void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean) {
        this.taskWorkInfoBean = taskWorkInfoBean;
        initUI();
    }

    /**
     * Stores the list, shows the first entry's score, and builds the share view from the same
     * entry so that it is ready before the dialog offers sharing. The list is expected to hold at
     * least one entry.
     */
    @Override
    public void showTaskDetailList(List<TaskDetailBean> detailList) {
        taskDetailList = detailList;
        scoreTv.setText(detailList.get(0).getScore() + "");
        initShareView(detailList.get(0));
    }

    /**
     * Fills the share layout for the current base type from one graded entry; listen and
     * interpretation types match neither check and leave it untouched.
     */
    private void initShareView(TaskDetailBean detailList) {
        // Read aloud and recite show the four numeric scores, then parse the entry's json and hand
        // it with shareContentTv and the segment to presenter.setPhoneString. A null json becomes
        // the text "null", which fails parsing, so the content text is not set for that entry.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            shareComprehensiveGradedLayout.setVisibility(View.VISIBLE);
            shareContentTv.setVisibility(View.VISIBLE);
            shareRecyclerView.setVisibility(View.GONE);
            shareScoreTv.setText(detailList.getScore() + "");
            shareFluencyScoreTv.setText(detailList.getFluency() + "");
            shareIntegrityScoreTv.setText(detailList.getIntegrity() + "");
            shareAccuracyScoreTv.setText(detailList.getAccuracy() + "");
            try {
                JSONObject jsonObject = new JSONObject(detailList.getJson() + "");
                shareContentTv.setText(taskMissionListBean.getContent());
                presenter.setPhoneString(shareContentTv, jsonObject, taskMissionListBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Repeat-after json holds several JSON objects joined by "&". Each piece is parsed and
        // paired by position with the segment's analysis sentences, so "{a}&{b}" gives two objects
        // matched to sentences 0 and 1. A piece that fails to parse skips all repeat-after share
        // setup through the catch.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            try {
                List<JSONObject> jsonObjects = new ArrayList<>();
                String[] detailStr = (detailList.getJson() + "").split("&");
                for (int i = 0; i < detailStr.length; i++) {
                    jsonObjects.add(new JSONObject(detailStr[i]));
                }
                List<FollowReadTestBean> followReadTestBeans = new ArrayList<>();
                if (taskMissionListBean.getAnalysisList() != null && taskMissionListBean.getAnalysisList().size() > 0) {
                    for (int i = 0; i < taskMissionListBean.getAnalysisList().size(); i++) {
                        followReadTestBeans.add(new FollowReadTestBean(taskMissionListBean.getAnalysisList().get(i).getSentence(), jsonObjects.get(i)));
                    }
                }
                shareComprehensiveGradedLayout.setVisibility(View.GONE);
                shareContentTv.setVisibility(View.GONE);
                shareRecyclerView.setVisibility(View.VISIBLE);
                shareScoreTv.setText(detailList.getScore() + "");
                // Vertical scrolling is turned off so the list does not scroll by itself inside
                // shareNestedScrollView.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                shareRecyclerView.setLayoutManager(linearLayoutManager);
                followReadOriginalContrastAdapter = new FollowReadOriginalContrastAdapter(this, followReadTestBeans);
                shareRecyclerView.setAdapter(followReadOriginalContrastAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "TASK_COMPLETE" always closes the screen. "SUBMIT_TASK" reloads the task through
     * presenter.getTaskWork when submit type is 0, closes the screen for 1, 2, 3, 4, 6, 9 and 10,
     * and does nothing for any other value.
     */
    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        if (msg.equals("TASK_COMPLETE")) {
            finish();
        } else if (msg.equals("SUBMIT_TASK")) {
            if (MyApplication.getInstance().getSubmitType() == 0) {
                presenter.getTaskWork(taskId);
            } else if (MyApplication.getInstance().getSubmitType() == 1) {
                finish();
            } else if (MyApplication.getInstance().getSubmitType() == 2) {
                finish();
            } else if (MyApplication.getInstance().getSubmitType() == 3) {
                finish();
            } else if (MyApplication.getInstance().getSubmitType() == 4) {
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 6) {
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 9) {
                finish();
            }else if (MyApplication.getInstance().getSubmitType() == 10) {
                finish();
            }
        }
    }

    /**
     * Passes the dialog's chosen position and the share container to the presenter, which depends
     * on initShareView having filled that container from the current segment's detail.
     */
    private void doShare(int position) {
        presenter.shareTask(this, shareNestedScrollView,position);
    }

}
