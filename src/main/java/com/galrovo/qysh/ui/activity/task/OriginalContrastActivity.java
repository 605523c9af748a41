/*
 * Shows a task item's content text and hands it to the presenter, together with the server result
 * parsed as JSON, for further formatting. A caller starts this screen through the static starter,
 * which packs two beans, the task id and the raw result string into the intent. initView reads
 * them back under the same keys. Because initView calls the presenter, initData must already have
 * created it.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.IOriginalContrastView;
import com.galrovo.qysh.ui.presenter.task.OriginalContrastPresenter;
import com.galrovo.qysh.widget.HeaderView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原文对比
 */
public class OriginalContrastActivity extends BaseHeaderActivity<OriginalContrastPresenter> implements IOriginalContrastView {
    @BindView(R.id.header_view)
    public HeaderView headerView;
    public OriginalContrastPresenter presenter;
    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public String result;
    public String taskId;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    /**
     * Intent keys; the starter and initView must use the same four strings for the extras to
     * round-trip.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_TASK_RESULT_FROM_SERVER = "TASK_WORK_TASK_RESULT_FROM_SERVER";


    public static void startOriginalContrastActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String taskId, String result){
        Intent intent = new Intent(context, OriginalContrastActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_TASK_RESULT_FROM_SERVER, result);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        presenter = new OriginalContrastPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The casts assume the starter stored the beans as Serializable extras; a missing extra
        // comes back null.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        result = getIntent().getStringExtra(TASK_WORK_TASK_RESULT_FROM_SERVER);
        // The plain content is set first, so the screen still shows it if the JSON below fails to
        // parse.
        contentTv.setText(taskMissionListBean.getContent());

        try {
            JSONObject jsonObject = new JSONObject(result);
            presenter.setPhoneString(contentTv, jsonObject, taskMissionListBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public HeaderView createHeaderView() {
        // headerView must already be bound here, since it is read rather than created.
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_original_contrast;
    }

}
