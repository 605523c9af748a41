/*
 * Screen for one test task: it shows the task's lesson name, question count, deadline and
 * completion state, and starts answering or reviewing it. initView reads the task bean, task id
 * and whole-book flag from the intent, subscribes to RxBus task-bean events and draws the screen
 * through initUI. For a completed task initUI asks the presenter for its detail, which comes back
 * through showTaskDetailList, while reloads triggered by bus messages come back through
 * showTaskWorkInfoBean and redraw the screen. Many branches depend on the global submit type held
 * by MyApplication, which picks the presenter request and whether the deadline is shown.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.dialog.TestTaskDetailDialog;
import com.galrovo.qysh.ui.iView.task.ITestTaskView;
import com.galrovo.qysh.ui.presenter.task.TestTaskPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 检测任务  类
 */
public class TestTaskActivity extends BaseHeaderActivity<TestTaskPresenter> implements ITestTaskView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.task_type_tv)
    public TextView taskTypeTv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.deadline_tv)
    public TextView deadlineTv;
    @BindView(R.id.study_iv)
    public ImageView studyIv;
    @BindView(R.id.completed_iv)
    public ImageView completedIv;
    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    /**
     * Created in initData; initUI calls it when the task is completed, so it must already be set
     * whenever initUI runs for a status-1 task.
     */
    public TestTaskPresenter presenter;
    /**
     * Task shown on screen: comes from the intent first, then is replaced by bus events or
     * reloaded data before each redraw.
     */
    public TaskWorkInfoBean taskWorkInfoBean;
    /**
     * Detail of a completed task, delivered by showTaskDetailList; it stays null until that
     * callback runs and is what the detail dialog and review start receive.
     */
    public TaskWorkInfoBean workInfoBean;
    public String taskId;
    /**
     * Bus subscription made in initView and released in onDestroy.
     */
    public Subscription subscription;
    public boolean isEntireBook;

    /**
     * Intent extra keys shared by the start methods and initView; the third key is read with a
     * default of false.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_TASK_IS_ENTIRE_BOOk = "TASK_WORK_TASK_IS_ENTIRE_BOOk";

    /**
     * 跳转传参方法
     */
    public static void startTestTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId) {
        // This overload sets no whole-book extra, so initView reads isEntireBook as false.
        Intent intent = new Intent(context, TestTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    /**
     * 整本书作业跳转传参方法
     */
    public static void startTestTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId, boolean isEntireBook) {
        // Same extras as above plus the whole-book flag, which later decides whether the task type
        // goes into the detail request.
        Intent intent = new Intent(context, TestTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, isEntireBook);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // The bean must be Serializable to travel in the intent; a missing extra leaves it null
        // and initUI would fail on first use.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        isEntireBook = getIntent().getBooleanExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, false);
        // The subscription is made before the first draw, so a bus event can only redraw a screen
        // whose fields are already bound.
        registerRxBus();
        initUI();

    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    /**
     * 根据任务信息刷新界面，已完成的任务同时加载详情
     */
    private void initUI() {
        // Fills the screen from taskWorkInfoBean and runs again each time that bean is replaced.
        nameTv.setText(taskWorkInfoBean.getLessonName());
        // The count is the mission list size, e.g. a list of 5 items shows "题目数量：共5题".
        countTv.setText("题目数量：共" + taskWorkInfoBean.getMissionList().size() + "题");
        if (!TextUtils.isEmpty(taskWorkInfoBean.getEndDate())) {
            // Even when an end date exists, submit type 8 hides the deadline; an empty end date
            // hides it for every type.
            if (MyApplication.getInstance().getSubmitType() == 8) {
                deadlineTv.setVisibility(View.GONE);
            } else {
                deadlineTv.setVisibility(View.VISIBLE);
                deadlineTv.setText("截止时间：" + taskWorkInfoBean.getEndDate());
            }

        } else {
            deadlineTv.setVisibility(View.GONE);
        }
        // Status 1 means completed: the right button switches to viewing details and a detail
        // request starts, whose answer fills workInfoBean.
        if (taskWorkInfoBean.getStatus() == 1) {
            completedIv.setVisibility(View.VISIBLE);
            btnRightTv.setText("查看详情");
            if (MyApplication.getInstance().getSubmitType() == 5) {
                // The detail request is chosen by submit type: 5 and 8 have their own calls, and
                // every other type goes through getTaskDetail.
                presenter.getAccumulationBookDetail(taskId, taskWorkInfoBean.getType());
            } else if (MyApplication.getInstance().getSubmitType() == 8) {
                presenter.getActivityBookWorkDetail(taskId, taskWorkInfoBean.getType(), taskWorkInfoBean.getActivityConfigId());
            } else {
                // Only whole-book tasks pass the task type to getTaskDetail; other tasks pass null
                // there.
                if (isEntireBook) {
                    presenter.getTaskDetail(taskId, null, taskWorkInfoBean.getType(), taskWorkInfoBean.getBaseType());
                } else {
                    presenter.getTaskDetail(taskId, null, null, taskWorkInfoBean.getBaseType());
                }
            }

        } else {
            completedIv.setVisibility(View.GONE);
            // Any status other than 1 is treated as not completed and the button starts answering.
            btnRightTv.setText("开始答题");
        }
    }

    private void registerRxBus() {

        // Receives task beans posted on RxBus and handles them on the main thread, because onNext
        // redraws views.
        subscription = RxBus.getInstance().toObservable(TaskWorkInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TaskWorkInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskWorkInfoBean taskWorkInfoBean) {
                        // Only submit type 2 accepts the posted bean; under other types the event
                        // is ignored and the screen stays as it was.
                        if (MyApplication.getInstance().getSubmitType() == 2) {
                            TestTaskActivity.this.taskWorkInfoBean = taskWorkInfoBean;
                            initUI();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_task;
    }

    @Override
    public void initData() {
        // Presenter gets this activity both as context and as the view that receives its results.
        presenter = new TestTaskPresenter(this, this);
        presenter.init();
    }

    @OnClick({R.id.btn_right_tv, R.id.btn_left_tv})
    public void onViewClicked(View view) {
        // The left button has a case but does nothing; only the right button acts.
        switch (view.getId()) {
            case R.id.btn_left_tv:
                break;
            case R.id.btn_right_tv:
                // Reads the current bean's status, so a redraw from new data can switch the button
                // between review and start.
                if (taskWorkInfoBean.getStatus() == 1) {
                    // The dialog is built from workInfoBean, the loaded detail, not from the
                    // summary bean shown on screen.
                    final TestTaskDetailDialog testTaskDetailDialog = new TestTaskDetailDialog(this, getWindowManager(), workInfoBean);
                    testTaskDetailDialog.show();
                    testTaskDetailDialog.setClickListener(new TestTaskDetailDialog.ClickListenerInterface() {
                        @Override
                        public void onDialogClick(View v, int position) {
                            // The position chosen in the dialog is passed on with the fixed value
                            // 1, opening the answer screen at that question of the completed task.
                            TestTaskAnswerActivity.startTestTaskAnswerActivity(TestTaskActivity.this, workInfoBean, taskId, 1, position, isEntireBook);
                        }
                    });

                } else {
                    // For an unfinished task the summary bean itself is handed to the answer
                    // screen.
                    TestTaskAnswerActivity.startTestTaskAnswerActivity(this, taskWorkInfoBean, taskId, isEntireBook);
                }
                break;
        }
    }

    @Override
    public void showTaskDetailList(TaskWorkInfoBean taskWorkInfoBeans) {
        // Only stores the detail; nothing is redrawn, because the detail is used only when the
        // right button is clicked.
        workInfoBean = taskWorkInfoBeans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this activity after it has been destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRxMessage(String what) {
        super.onRxMessage(what);
        // Both TASK_COMPLETE and SUBMIT_TASK close this screen; only SUBMIT_EXERCISES_TASK keeps
        // it open and reloads.
        if (what.equals("TASK_COMPLETE")) {
            finish();
        } else if (what.equals("SUBMIT_TASK")) {
            finish();
        } else if (what.equals("SUBMIT_EXERCISES_TASK")) {
            // 按提交类型重新加载任务数据
            if (MyApplication.getInstance().getSubmitType() == 0) {
                // Types 1 and 3 make the same call with the stored submit bean and differ only in
                // the last argument, 0 or 1.
                presenter.getTaskWork(taskId, null);
            } else if (MyApplication.getInstance().getSubmitType() == 1) {
                AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
                presenter.getAccumulationExercise(this, accumulationExerciseSubmitBean.getId(), accumulationExerciseSubmitBean.getGrade(), accumulationExerciseSubmitBean.getVolume(),
                        accumulationExerciseSubmitBean.getBookId(), accumulationExerciseSubmitBean.getSource(), 0);
            } else if (MyApplication.getInstance().getSubmitType() == 2) {

            } else if (MyApplication.getInstance().getSubmitType() == 3) {
                AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
                presenter.getAccumulationExercise(this, accumulationExerciseSubmitBean.getId(), accumulationExerciseSubmitBean.getGrade(), accumulationExerciseSubmitBean.getVolume(),
                        accumulationExerciseSubmitBean.getBookId(), accumulationExerciseSubmitBean.getSource(), 1);
            } else if (MyApplication.getInstance().getSubmitType() == 4) {
                presenter.getWork(this, taskId);
            } else if (MyApplication.getInstance().getSubmitType() == 8) {
                // Type 8 reuses the activity config id of the bean shown on screen, so that bean
                // must be set before this message arrives.
                presenter.getActivityBookWork(this, taskId, taskWorkInfoBean.getActivityConfigId());
            } else if (MyApplication.getInstance().getSubmitType() == 5) {
                presenter.getBookWork(taskId, null);
            }
        }
    }

    @Override
    public void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBeans) {
        // Reloaded data replaces the shown bean and initUI runs again, which for a completed task
        // also requests its detail anew.
        taskWorkInfoBean = taskWorkInfoBeans;
        initUI();
    }
}
