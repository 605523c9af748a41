/*
 * Shows a vertical list that pairs each sentence of a mission's analysis list with a JSON score
 * object from a server result string. The static launcher packs the mission bean, a task id and
 * that raw result string into the intent. initView reads them back, splits the string on '&',
 * parses each part and pairs the i-th sentence with the i-th parsed object in mList, which backs
 * the RecyclerView adapter. initData only creates the presenter and calls its init.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FollowReadOriginalContrastAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FollowReadTestBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.IFollowReadOriginalContrastView;
import com.galrovo.qysh.ui.presenter.task.FollowReadOriginalContrastPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowReadOriginalContrastActivity extends BaseHeaderActivity<FollowReadOriginalContrastPresenter> implements IFollowReadOriginalContrastView {

    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    public TaskMissionListBean taskMissionListBean;
    public TaskWorkInfoBean taskWorkInfoBean;
    public String taskId;
    public String result;
    /**
     * Filled once in initView and handed by reference to the adapter, so the adapter reads this
     * same list.
     */
    public List<FollowReadTestBean> mList = new ArrayList<>();
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_TASK_RESULT_FROM_SERVER = "TASK_WORK_TASK_RESULT_FROM_SERVER";
    /**
     * The bean is read back with getSerializableExtra and cast, so it has to travel as a
     * Serializable extra; the last argument becomes the '&'-joined result string that initView
     * parses.
     */
    public static void startFollowReadOriginalContrastActivity(Context context,TaskMissionListBean taskMissionListBean ,String taskId,String string) {
        Intent intent = new Intent(context, FollowReadOriginalContrastActivity.class);
        intent.putExtra(TASK_WORK_DETAIL_BEAN,taskMissionListBean);
        intent.putExtra(TASK_WORK_TASK_ID,taskId);
        intent.putExtra(TASK_WORK_TASK_RESULT_FROM_SERVER,string);
        context.startActivity(intent);
    }
    public FollowReadOriginalContrastPresenter presenter;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    public FollowReadOriginalContrastAdapter followReadOriginalContrastAdapter;
    @Override
    public void initData() {
        presenter = new FollowReadOriginalContrastPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The bean must be present, because its analysis list is read below without a null check
        // on the bean itself.
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        result = getIntent().getStringExtra(TASK_WORK_TASK_RESULT_FROM_SERVER);
        // each '&'-separated part is the JSON result of one sentence
        List<JSONObject> scoreList = new ArrayList<>();
        // result must be non-null here. Java's split drops trailing empty strings, so "{a}&{b}&"
        // yields two parts, not three.
        String[] arrays = result.split("&");
        for (int i = 0;i<arrays.length;i++){
            // A part that is not valid JSON is only logged and a null is added in its place, which
            // keeps every later score at the same index as its sentence.
            JSONObject jsonObject= null;
            try {
                jsonObject = new JSONObject(arrays[i]);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            scoreList.add(jsonObject);
        }
        // Sentences are paired by position, so the result string needs at least as many parts as
        // the analysis list has entries; with three sentences and parts "{a}&{b}&{c}&{d}", the
        // fourth part is ignored.
        if (taskMissionListBean.getAnalysisList() != null && taskMissionListBean.getAnalysisList().size()>0){
            for (int i = 0;i<taskMissionListBean.getAnalysisList().size();i++){
                mList.add(new FollowReadTestBean(taskMissionListBean.getAnalysisList().get(i).getSentence(),scoreList.get(i)));
            }
        }
        // A default LinearLayoutManager lays the rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        followReadOriginalContrastAdapter = new FollowReadOriginalContrastAdapter(this,mList);
        mRecyclerView.setAdapter(followReadOriginalContrastAdapter);
    }

    @Override
    public HeaderView createHeaderView() {
        // Hands the bound header to the base class, so it is only valid after binding has run.
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_read_original_contrast;
    }
}
