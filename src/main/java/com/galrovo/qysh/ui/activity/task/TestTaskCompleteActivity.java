/*
 * Shows the result of a finished test task: the accuracy percentage, the right and wrong counts,
 * and a list of all missions, then lets the user commit and move on. On start it reads the task
 * bean, task id and whole-book flag from the launch intent. It then asks the presenter for task
 * details, picking the request by the app-wide submit type. The presenter answers through
 * showTaskDetailList and showAccumulationSuccess. The commit button again branches on that submit
 * type to choose which presenter call continues the flow, and for type 1 it uses the accumulation
 * result fetched at start.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TestTaskDetailAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationSuccessBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.ITestTaskCompleteView;
import com.galrovo.qysh.ui.presenter.task.TestTaskCompletePresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.widget.HeaderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TestTaskCompleteActivity extends BaseHeaderActivity<TestTaskCompletePresenter> implements ITestTaskCompleteView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.accuracy_tv)
    public TextView accuracyTv;
    @BindView(R.id.exercise_right_tv)
    public TextView exerciseRightTv;
    @BindView(R.id.error_tv)
    public TextView errorTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    public TestTaskCompletePresenter presenter;
    public String taskId;
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_TASK_IS_ENTIRE_BOOk = "TASK_WORK_TASK_IS_ENTIRE_BOOk";
    public TaskWorkInfoBean taskWorkInfoBean;
    public TestTaskDetailAdapter testTaskDetailAdapter;
    public boolean isEntireBook;
    /**
     * Filled in asynchronously by showAccumulationSuccess; it stays null until the presenter
     * answers, and onViewClicked checks for that.
     */
    public AccumulationSuccessBean accumulationSuccessBean;

    /**
     * 计算正确率
     *
     * @param rightNum  正确数量
     * @param totalNum  总数量
     * @return 结果
     */
    private BigDecimal getAccuracy(int rightNum, int totalNum) {

        BigDecimal numerator = new BigDecimal(rightNum); // 分子
        BigDecimal denominator = new BigDecimal(totalNum); // 分母

        // Scale 3 leaves one decimal after the later ×100 step, e.g. 2 of 3 gives 0.667. A zero
        // totalNum yields zero, since BigDecimal.divide throws ArithmeticException on a zero divisor.
        if (totalNum == 0) {
            return BigDecimal.ZERO;
        }
        return numerator.divide(denominator, 3, RoundingMode.HALF_UP);
    }

    /**
     * The keys must match those read in initView; the bean is read back with getSerializableExtra,
     * so it travels as a Serializable.
     */
    public static void startTestTaskCompleteActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId, boolean isEntireBook) {
        Intent intent = new Intent(context, TestTaskCompleteActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, isEntireBook);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // initView calls presenter, so it depends on this running first.
        presenter = new TestTaskCompletePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The detail requests below dereference taskWorkInfoBean, so the activity must be launched
        // with that extra, as startTestTaskCompleteActivity does.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        isEntireBook = getIntent().getBooleanExtra(TASK_WORK_TASK_IS_ENTIRE_BOOk, false);
        mRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Submit types 5 and 8 pick their own detail requests and ignore isEntireBook. Otherwise a
        // whole-book task passes the bean's type to getTaskDetail while a single task passes null
        // there, and both pass the base type.
        if (MyApplication.getInstance().getSubmitType() == 5) {
            presenter.getAccumulationBookDetail(taskId, taskWorkInfoBean.getType());
        } else if (MyApplication.getInstance().getSubmitType() == 8) {
            presenter.getActivityBookWorkDetail(taskId, taskWorkInfoBean.getType());
        } else if (isEntireBook) {
            presenter.getTaskDetail(taskId, null, taskWorkInfoBean.getType(), taskWorkInfoBean.getBaseType());
        } else {
            presenter.getTaskDetail(taskId, null, null, taskWorkInfoBean.getBaseType());
        }

        // Only type 1 pre-fetches the accumulation result, and only when the source is not an
        // accumulated book and an id is present; the answer is stored by showAccumulationSuccess
        // for the commit button.
        if (MyApplication.getInstance().getSubmitType() == 1) {
            AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
            if (accumulationExerciseSubmitBean.getSource() != AccumulatedType.ACCUMULATED_BOOK.getValue() && !TextUtils.isEmpty(accumulationExerciseSubmitBean.getId())) {
                presenter.getAccumulationSuccess(accumulationExerciseSubmitBean.getId());
            }
        }


    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_task_complete;
    }

    @Override
    public void showTaskDetailList(TaskWorkInfoBean taskWorkInfoBean) {
        // Subjective missions are left out of the score, so the counts and percentage cover only
        // the other exercise types.
        List<TaskMissionListBean> taskMissionListBeans = new ArrayList<>();
        for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
            if (!taskWorkInfoBean.getMissionList().get(i).getExerciseType().equals("SUBJECTIVE")) {
                taskMissionListBeans.add(taskWorkInfoBean.getMissionList().get(i));
            }
        }
        int right = 0;
        int error = 0;
        // Each counted mission is either right or wrong, so right plus error equals the size of
        // the filtered list.
        for (int i = 0; i < taskMissionListBeans.size(); i++) {
            if (taskMissionListBeans.get(i).isCorrect()) {
                right = right + 1;
            } else {
                error = error + 1;
            }
        }
        // Worked example: 2 right of 3 gives 0.667 from getAccuracy, times 100 is 66.700, and
        // rounded to one decimal it shows 66.7; with no counted missions it shows 0.0.
        String scFf = getAccuracy(right, taskMissionListBeans.size()).multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_UP) + "";

        accuracyTv.setText(scFf);
        exerciseRightTv.setText("正确：" + right);
        errorTv.setText("错误：" + error);

        // The adapter gets the full mission list, subjective ones included, so the list can show
        // more rows than right plus error.
        testTaskDetailAdapter = new TestTaskDetailAdapter(TestTaskCompleteActivity.this, taskWorkInfoBean.getMissionList());
        mRecyclerView.setAdapter(testTaskDetailAdapter);
        testTaskDetailAdapter.setOnItemClick(new TestTaskDetailAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, TaskMissionListBean taskChildBean, int position, int currentPosition) {
                // Opens the answer screen for the tapped row, passing the same bean, this
                // activity's task id and whole-book flag, and the row position.
                TestTaskAnswerActivity.startTestTaskAnswerActivity(TestTaskCompleteActivity.this, taskWorkInfoBean, getTaskId(TestTaskCompleteActivity.this), 1, position, isEntireBook(TestTaskCompleteActivity.this));
            }
        });
    }

    /**
     * Read by the item click listener above; returns the id taken from the intent in initView.
     */
    public static String getTaskId(TestTaskCompleteActivity activity) {
        return activity.taskId;
    }

    public static boolean isEntireBook(TestTaskCompleteActivity activity) {
        return activity.isEntireBook;
    }


    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // Dispatches on the submit type. Type 0 continues the task work, and types 1 and 3 request
        // an accumulation exercise with a last argument of 0 and 1. Type 2 requests the start
        // card, 8 the activity book work and 5 the book work; any other type leaves the click
        // without effect.
        if (MyApplication.getInstance().getSubmitType() == 0) {
            presenter.getTaskWork(this, taskId, isEntireBook);
        } else if (MyApplication.getInstance().getSubmitType() == 1) {
            AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
            // Example: with a non-book source and a fetched result whose accumulation is 1, the id
            // is set to null on the shared bean held by MyApplication, so this request and any
            // later reader of that bean see no id.
            if (accumulationExerciseSubmitBean.getSource() != AccumulatedType.ACCUMULATED_BOOK.getValue() && accumulationSuccessBean != null && accumulationSuccessBean.getAccumulation() == 1) {
                accumulationExerciseSubmitBean.setId(null);
            }
            presenter.getAccumulationExercise(this, accumulationExerciseSubmitBean.getId(), accumulationExerciseSubmitBean.getGrade(),
                    accumulationExerciseSubmitBean.getVolume(), accumulationExerciseSubmitBean.getBookId(), accumulationExerciseSubmitBean.getSource(), 0);
        } else if (MyApplication.getInstance().getSubmitType() == 2) {
            presenter.getStartCard(this);
        } else if (MyApplication.getInstance().getSubmitType() == 3) {
            AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
            presenter.getAccumulationExercise(this, accumulationExerciseSubmitBean.getId(), accumulationExerciseSubmitBean.getGrade(),
                    accumulationExerciseSubmitBean.getVolume(), accumulationExerciseSubmitBean.getBookId(), accumulationExerciseSubmitBean.getSource(), 1);
        } else if (MyApplication.getInstance().getSubmitType() == 8) {
            presenter.getActivityBookWork(this, taskId, true, taskWorkInfoBean.getActivityConfigId());
        } else if (MyApplication.getInstance().getSubmitType() == 5) {
            presenter.getBookWork(this, taskId, null);
        }
    }

    @Override
    public void showAccumulationSuccess(AccumulationSuccessBean accumulationSuccessBean) {
        // Only stored here; the value takes effect when the commit button is next pressed.
        this.accumulationSuccessBean = accumulationSuccessBean;
    }
}
