/*
 * Shows a dictation task's items as tags with a total count. On commit it asks the presenter to
 * move on to the camera screen with the same task and id. initView reads both from the extras set
 * by startDictationTaskTextActivity, and the adapter turns each mission item into one text tag.
 * Either completion message from onRxMessage closes the screen.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.IDictationTaskTextView;
import com.galrovo.qysh.ui.presenter.task.DictationTaskTextPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 听写文本页面
 */
public class DictationTaskTextActivity extends BaseHeaderActivity<DictationTaskTextPresenter> implements IDictationTaskTextView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.m_flowlayout)
    public TagFlowLayout mFlowlayout;
    @BindView(R.id.commit_tv)
    public TextView commitTv;

    /**
     * Same strings as the countdown screen's keys, so both screens read the extras under the same
     * names.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";

    public TaskWorkInfoBean taskWorkInfoBean;
    public String taskId;
    public DictationTaskTextPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictation_task_text;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText("听写文本");
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        taskWorkInfoBean = (TaskWorkInfoBean) intent.getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = intent.getStringExtra(TASK_WORK_TASK_ID);
        // Shows the item count; for example, 5 items read 共5个字词.
        countTv.setText("共" + taskWorkInfoBean.getMissionList().size() + "个字词");
        // One TextView per mission item, showing its content. It is inflated with attachToRoot
        // false, so inflate returns the TextView itself for the flow layout to place.
        mFlowlayout.setAdapter(new TagAdapter<TaskMissionListBean>(taskWorkInfoBean.getMissionList()) {

            @Override
            public View getView(FlowLayout parent, int position, TaskMissionListBean taskMissionListBean) {
                TextView textView = (TextView) LayoutInflater.from(DictationTaskTextActivity.this).inflate(R.layout.dictation_text_flowlayout, mFlowlayout, false);
                textView.setText(taskMissionListBean.getContent());
                return textView;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new DictationTaskTextPresenter(this, this);
        presenter.init();
    }


    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // Forwards the task and its id so the next screen works on the same task.
        presenter.toMyCameraActivity(this, taskWorkInfoBean, taskId);
    }

    public static void startDictationTaskTextActivity(Context context, TaskWorkInfoBean data,
                                                      String taskId) {
        Intent intent = new Intent(context, DictationTaskTextActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, data);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Either message closes this screen.
        if (msg.equals("TASK_COMPLETE")) {
            finish();
        } else if (msg.equals("SUBMIT_TASK")) {
            finish();
        }
    }
}
