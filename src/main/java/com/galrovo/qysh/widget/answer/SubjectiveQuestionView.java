/*
 * Shows subjective questions whose answers collect picture paths. A row click with type 0 only
 * records that row in currentPosition, and type 1 is forwarded to MyCallbackListener. The host
 * later passes its activity result to showResult, which takes the paths from the album or the
 * camera. showImage then appends them to the recorded row's userAnswer, refreshes the list and
 * notifies the listener. setData must run before setCommit, showImage or showResult have any
 * effect.
 */
package com.galrovo.qysh.widget.answer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AddImageAdapter;
import com.galrovo.qysh.adapter.SubjectiveQuestionAdapter;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.CameraUtil;
import com.galrovo.qysh.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description：主观题
 */

public class SubjectiveQuestionView extends LinearLayout {

    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    public AddImageAdapter addImageAdapter;
    public TaskMissionListBean exercisesDetailBean;
    public SubjectiveQuestionAdapter subjectiveQuestionAdapter;
    /**
     * Index into the question array of the row that last reported type 0; it starts at 0, so
     * pictures arriving before any such click go to the first question.
     */
    public int currentPosition;

    /**
     * Skips init, leaving the layout uninflated and the bound fields unassigned.
     */
    public SubjectiveQuestionView(Context context) {
        super(context);
    }

    public SubjectiveQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubjectiveQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.subjective_question_layout, null);
        addView(view);
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Marks the caller's bean with status 1 and forwards that status to the adapter when one
     * exists.
     */
    public void setCommit() {
        exercisesDetailBean.setStatus(1);
        if (subjectiveQuestionAdapter != null) {
            subjectiveQuestionAdapter.setIsFinish(exercisesDetailBean.getStatus());
        }
    }

    public void setData(Activity activity, final TaskMissionListBean taskMissionListBean) {
        this.exercisesDetailBean = taskMissionListBean;
        if (!TextUtils.isEmpty(exercisesDetailBean.getTitle())) {
            titleTv.setVisibility(VISIBLE);
            // Unlike the other answer views, the title is set as plain text, without
            // StringUtils.getRanges.
            titleTv.setText(exercisesDetailBean.getTitle());
        } else {
            titleTv.setVisibility(GONE);
        }
        subjectiveQuestionAdapter = new SubjectiveQuestionAdapter(activity, exercisesDetailBean.getQuestionArray(),
                exercisesDetailBean.getTitle(), exercisesDetailBean.getStatus());
        mRecyclerView.setAdapter(subjectiveQuestionAdapter);
        subjectiveQuestionAdapter.setOnItemClick(new SubjectiveQuestionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, QuestionArrayBean questionArrayBean, int position, int type) {
                // Type 0 only remembers the row and sends no callback; type 1 forwards with type
                // 0; any other type is ignored.
                if (type == 0) {
                    currentPosition = position;
                } else if (type == 1) {
                    if (myCallbackListener != null) {
                        // Passes the bean captured by setData, which is the same object as the
                        // field at that moment.
                        myCallbackListener.onCallbackClick(taskMissionListBean, position, 0);
                    }
                }
            }
        });
    }

    public MyCallbackListener myCallbackListener;

    public void setOnCallbackClick(final MyCallbackListener myCallbackListener) {
        this.myCallbackListener = myCallbackListener;
    }

    public interface MyCallbackListener {
        //点击选项
        void onCallbackClick(TaskMissionListBean exercisesDetailBean, int position, int type);
    }

    //追加图片显示界面
    public void showImage(Activity activity, List<String> list) {
        // Does nothing before setData has created the adapter.
        if (subjectiveQuestionAdapter != null) {
            // A non-empty answer is split into a list with StringToList2, and the new paths are
            // added after the existing ones; for example two stored paths plus one new path give a
            // three-entry list, joined back with listToString2.
            if (!TextUtils.isEmpty(exercisesDetailBean.getQuestionArray().get(currentPosition).getUserAnswer())) {
                List<String> stringList = CommonUtils.StringToList2(exercisesDetailBean.getQuestionArray().get(currentPosition).getUserAnswer());
                stringList.addAll(list);
                exercisesDetailBean.getQuestionArray().get(currentPosition).setUserAnswer(CommonUtils.listToString2(stringList));
            }else{
                // With no previous answer, the new paths alone become the answer.
                exercisesDetailBean.getQuestionArray().get(currentPosition).setUserAnswer(CommonUtils.listToString2(list));
            }

            // Every row is redrawn so the changed answer shows, then the listener gets the bean,
            // the row and type 0.
            subjectiveQuestionAdapter.notifyDataSetChanged();
            if (myCallbackListener != null) {
                myCallbackListener.onCallbackClick(exercisesDetailBean, currentPosition, 0);
            }
        }
    }

    /** Takes into the answer the pictures that the "+" tile's album (REQUEST_ALBUM) or camera (REQUEST_CAMERA) gave back. */
    public void showResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK counts: for the album, the paths come from the "select_result"
        // string-list extra; for the camera, CameraUtil's file path must be non-empty, and that
        // one path is wrapped into a list.
        if (resultCode == Activity.RESULT_OK && requestCode == CommonUtils.REQUEST_ALBUM) {
            showImage(activity, data.getStringArrayListExtra("select_result"));
        } else if (resultCode == Activity.RESULT_OK && requestCode == CommonUtils.REQUEST_CAMERA && !TextUtils.isEmpty(CameraUtil.getRealFilePath())) {
            showImage(activity, new ArrayList<>(Collections.singletonList(CameraUtil.getRealFilePath())));
        }
    }

}
