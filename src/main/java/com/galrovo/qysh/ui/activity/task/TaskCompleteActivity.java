/*
 * Shows the screen after a submission and decides, from the application-wide submit type, what its
 * single button does. initData creates the presenter. initView reads the task ID from the
 * launching intent and sets the button text. For submit type 1 with a non-textbook source and a
 * non-empty ID, initView also asks the presenter for the accumulation result, which comes back
 * through showAccumulationSuccess and is stored. A click on the button reads the submit type again
 * and picks the presenter request that loads the next piece of work.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationSuccessBean;
import com.galrovo.qysh.ui.iView.task.ITaskCompleteView;
import com.galrovo.qysh.ui.presenter.task.TaskCompletePresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 提交成功提示页面
 */
public class TaskCompleteActivity extends BaseHeaderActivity<TaskCompletePresenter> implements ITaskCompleteView {
    /**
     * Intent extra key under which startTaskCompleteActivity stores the task ID and initView reads
     * it back.
     */
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tip_1_tv)
    public TextView tip1Tv;
    @BindView(R.id.tip_2_tv)
    public TextView tip2Tv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;

    public TaskCompletePresenter presenter;
    /**
     * Null when the activity is started without the extra; it is passed as is to getTaskWork or
     * getWork on click.
     */
    public String taskId;
    /**
     * Stays null until showAccumulationSuccess is called, and onViewClicked treats null as not
     * accumulated, so the current ID is kept.
     */
    public AccumulationSuccessBean accumulationSuccessBean;

    /**
     * 启动提交任务作业成功页面
     *
     * @param activity
     * @param taskId   任务ID
     */
    public static void startTaskCompleteActivity(Context activity, String taskId) {
        Intent intent = new Intent(activity, TaskCompleteActivity.class);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // initView and onViewClicked both call the presenter, so this must run before either of
        // them.
        presenter = new TaskCompletePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        // Only type 4 shows the return-home label; every other value, including ones no click
        // branch handles, shows next task.
        if (MyApplication.getInstance().getSubmitType() == 4) {
            commitTv.setText("返回首页");
        } else {
            commitTv.setText("下一个任务");
        }
        if (MyApplication.getInstance().getSubmitType() == 1) {
            AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
            // The result is requested only when the source is not the textbook kind and an ID
            // exists; otherwise accumulationSuccessBean stays null.
            if (accumulationExerciseSubmitBean.getSource() != AccumulatedType.ACCUMULATED_BOOK.getValue() && !TextUtils.isEmpty(accumulationExerciseSubmitBean.getId())) {
                presenter.getAccumulationSuccess(accumulationExerciseSubmitBean.getId());
            }
        }
    }

    @Override
    public HeaderView createHeaderView() {
        // Relies on view binding having filled headerView before this is called.
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_complete;
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // A submit type outside 0 to 4 matches no branch, so the click does nothing.
        if (MyApplication.getInstance().getSubmitType() == 0) {
            //正常任务作业
            presenter.getTaskWork(this, taskId);
        } else if (MyApplication.getInstance().getSubmitType() == 1) {
            //积累运动-作业任务
            AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
            // Clearing the ID on the shared application bean means this request and any later read
            // of that bean see null; for example, a non-textbook source with accumulation equal to
            // 1 leads to getAccumulationExercise(this, null, ...).
            if (accumulationExerciseSubmitBean.getSource() != AccumulatedType.ACCUMULATED_BOOK.getValue() && accumulationSuccessBean != null && accumulationSuccessBean.getAccumulation() == 1) {//不是教材章节
                accumulationExerciseSubmitBean.setId(null);
            }
            // The last argument is 0 here and 1 for submit type 3, and both calls take the other
            // arguments from the same shared bean.
            presenter.getAccumulationExercise(this, accumulationExerciseSubmitBean.getId(), accumulationExerciseSubmitBean.getGrade(), accumulationExerciseSubmitBean.getVolume(), accumulationExerciseSubmitBean.getBookId(), accumulationExerciseSubmitBean.getSource(), 0);
        } else if (MyApplication.getInstance().getSubmitType() == 2) {
            //启动任务
            presenter.getStartCard(this);
        } else if (MyApplication.getInstance().getSubmitType() == 3) {
            AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
            presenter.getAccumulationExercise(this, accumulationExerciseSubmitBean.getId(), accumulationExerciseSubmitBean.getGrade(), accumulationExerciseSubmitBean.getVolume(), accumulationExerciseSubmitBean.getBookId(), accumulationExerciseSubmitBean.getSource(), 1);
        } else if (MyApplication.getInstance().getSubmitType() == 4) {
            presenter.getWork(this, taskId);
        }
    }

    @Override
    public void showAccumulationSuccess(AccumulationSuccessBean accumulationSuccessBean) {
        // Only stores the result; the choice it affects is made on the next click.
        this.accumulationSuccessBean = accumulationSuccessBean;
    }
}
