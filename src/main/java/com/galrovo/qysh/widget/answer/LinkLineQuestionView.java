/*
 * Shows a matching-lines question as a title plus a vertical list, filled from one
 * TaskMissionListBean through LinkLineQuestionAdapter. The XML constructors inflate the layout and
 * bind the views. setData then builds the adapter and routes its item clicks to the single
 * MyClickListener. setCommit sets the bean's status to 1 and passes it to the adapter, so it must
 * only be called after setData has stored a bean.
 */
package com.galrovo.qysh.widget.answer;

import android.app.Activity;
import android.content.Context;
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
import com.galrovo.qysh.adapter.LinkLineQuestionAdapter;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.StringUtils;

/**
 * description：连线题
 */

public class LinkLineQuestionView extends LinearLayout {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    public TaskMissionListBean exercisesDetailBean;
    public LinkLineQuestionAdapter linkLineQuestionAdapter;


    /**
     * Unlike the other two constructors this one does not call init, so no layout is inflated and
     * mRecyclerView and titleTv stay unassigned.
     */
    public LinkLineQuestionView(Context context) {
        super(context);
    }

    public LinkLineQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkLineQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflated without a parent and then added as the only child; ButterKnife.bind runs
        // afterwards and looks the ids up inside this inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.link_line_question_layout, null);
        addView(view);
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Writes status 1 into the caller's own bean object, then hands that value to the adapter only
     * if setData has already created one.
     */
    public void setCommit() {
        exercisesDetailBean.setStatus(1);
        if (linkLineQuestionAdapter != null) {
            linkLineQuestionAdapter.setIsFinish(exercisesDetailBean.getStatus());
        }
    }

    public void setData(Activity activity, final TaskMissionListBean taskMissionListBean) {
        this.exercisesDetailBean = taskMissionListBean;
        // A null or empty title hides the title view; otherwise StringUtils.getRanges fills it.
        if (!TextUtils.isEmpty(exercisesDetailBean.getTitle())){
            titleTv.setVisibility(VISIBLE);
            StringUtils.getRanges(titleTv, exercisesDetailBean.getTitle());
        }else {
            titleTv.setVisibility(GONE);
        }
        // Each call builds a new adapter, replacing the previous one and its click listener; the
        // status is read once, here, so later changes reach the adapter only through setCommit.
        linkLineQuestionAdapter = new LinkLineQuestionAdapter(activity, taskMissionListBean.getQuestionArray(), taskMissionListBean.getStatus(), taskMissionListBean.getTitle());
        mRecyclerView.setAdapter(linkLineQuestionAdapter);
        linkLineQuestionAdapter.setOnItemClick(new LinkLineQuestionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(QuestionArrayBean questionArrayBean, int position, int type) {
                // The adapter's item bean and type are dropped: the listener always receives the
                // whole task bean, the clicked position and type 0, and is read at click time, so
                // one registered after setData still gets clicks.
                if (myClickListener != null) {
                    myClickListener.onClick(taskMissionListBean, position, 0);
                }
            }
        });
    }

    public MyClickListener myClickListener;

    public void setOnItemClick(final MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        //点击选项
        void onClick(TaskMissionListBean exercisesDetailBean, int position, int type);
    }

}
