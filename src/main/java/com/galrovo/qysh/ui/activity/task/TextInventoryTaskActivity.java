/*
 * Shows the mission list of a task passed in the launching intent and lets the user submit that
 * task through the presenter. initView reads the intent extras and fills the RecyclerView from the
 * bean's mission list. Unless the task status is 1, it shows the commit button disabled and starts
 * a 30-second countdown that enables the button when it reaches zero. The countdown Subscription
 * is kept in a field so onDestroy can stop it. A click on the button builds one SubmitTaskBean and
 * passes it to the presenter.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TextInventoryTaskAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.ITextInventoryTaskView;
import com.galrovo.qysh.ui.presenter.task.TextInventoryTaskPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TextInventoryTaskActivity extends BaseHeaderActivity<TextInventoryTaskPresenter> implements ITextInventoryTaskView {
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    public TaskWorkInfoBean taskWorkInfoBean;
    public TextInventoryTaskAdapter textInventoryTaskAdapter;
    public Subscription subscription;
    public TextInventoryTaskPresenter presenter;
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public String taskId;

    /**
     * Puts the bean and task id under the same keys that initView reads back, so callers should
     * start the screen through this method.
     */
    public static void startTextInventoryTaskActivity(Context mContext, TaskWorkInfoBean taskWorkInfoBean, String taskId) {
        Intent intent = new Intent(mContext, TextInventoryTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_inventory_task;
    }

    @Override
    public void initData() {
        presenter = new TextInventoryTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The bean must be present in the intent, because getMissionList and getStatus are called
        // on it with no null check.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        // The button starts disabled and becomes enabled only when the countdown reaches zero.
        commitTv.setEnabled(false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        textInventoryTaskAdapter = new TextInventoryTaskAdapter(this, taskWorkInfoBean.getMissionList());
        mRecyclerView.setAdapter(textInventoryTaskAdapter);

        // With status 1 the button is hidden and no timer starts, so subscription stays null.
        if (taskWorkInfoBean.getStatus() == 1) {
            commitTv.setVisibility(View.GONE);
        } else {
            commitTv.setVisibility(View.VISIBLE);
            rxCountDownTimer(30);
        }
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }


    /**
     * 关闭定时
     */
    private void closeTimer() {
        // The guard covers a timer that never started (status 1) and one that is already
        // unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * interval ticks 0, 1, …, count, and take(count + 1) stops after the tick equal to count; map
     * turns each tick into count - tick. With 30 that emits 30, 29, …, 0, the first at once and
     * then one per second.
     */
    private void rxCountDownTimer(final int count) {
        //倒计时 count 秒
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        Log.e(getCountLogTag(TextInventoryTaskActivity.this), "count: " + count);
                        Log.e(getCallLogTag(TextInventoryTaskActivity.this), "call: " + (count - aLong) + ",long:" + aLong);
                        return count - aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        commitTv.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.e("onNext", "onNext: " + aLong);
                        // Positive values show the seconds left in the label. The final 0 restyles
                        // the button and enables it, and take then completes the stream, so
                        // onCompleted has nothing to do.
                        if (aLong > 0) {
                            commitTv.setText("提交任务 " + aLong + "s");
                        } else {
                            commitTv.setText("提交任务");
                            commitTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_gradient_cffb766_cff9114_r16_bg));
                            commitTv.setTextColor(getResources().getColor(R.color.color_white));
                            commitTv.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Both log-tag helpers return the activity's className field.
     */
    private static String getCountLogTag(TextInventoryTaskActivity textInventoryTaskActivity) {
        return textInventoryTaskActivity.className;
    }

    private static String getCallLogTag(TextInventoryTaskActivity textInventoryTaskActivity) {
        return textInventoryTaskActivity.className;
    }

    /**
     * Unsubscribing here keeps later ticks from touching commitTv after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimer();
    }


    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        List<SubmitTaskBean> submitTaskBeanList = new ArrayList<>();
        // The bean uses the application's current submit type. A type of 10 is replaced by 4 on
        // the list's only element before submitting.
        submitTaskBeanList.add(new SubmitTaskBean(taskId, taskWorkInfoBean.getBaseType(), MyApplication.getInstance().getSubmitType()));
        if (MyApplication.getInstance().getSubmitType() == 10) {
            submitTaskBeanList.get(0).setSubmitType(4);
        }
        presenter.submitTask(this, submitTaskBeanList, taskId, taskWorkInfoBean);
    }
}
