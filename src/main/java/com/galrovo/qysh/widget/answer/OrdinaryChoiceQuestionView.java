/*
 * Shows an ordinary choice question as a title plus a vertical list, filled from one
 * TaskMissionListBean through OrdinaryChoiceQuestionAdapter. The XML constructors inflate and bind
 * the layout. setData builds the adapter, and each option click rebinds every row before reaching
 * the single MyCallbackListener together with the clicked view. setCommit sets status 1 on the
 * stored bean and passes it to the adapter, so it needs setData to have run first.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.OrdinaryChoiceQuestionAdapter;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.StringUtils;

public class OrdinaryChoiceQuestionView extends LinearLayout {

    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    public TaskMissionListBean exercisesDetailBean;
    public OrdinaryChoiceQuestionAdapter ordinaryChoiceQuestionAdapter;

    /**
     * Skips init, so nothing is inflated and the bound fields stay unassigned; only the XML
     * constructors prepare the view for setData.
     */
    public OrdinaryChoiceQuestionView(Context context) {
        super(context);
    }

    public OrdinaryChoiceQuestionView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrdinaryChoiceQuestionView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ordinary_choice_question_layout, null);
        addView(view);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Changes the status on the same bean object the caller passed to setData; the adapter is
     * updated only if it exists.
     */
    public void setCommit() {
        exercisesDetailBean.setStatus(1);
        if (ordinaryChoiceQuestionAdapter != null) {
            ordinaryChoiceQuestionAdapter.setIsFinish(exercisesDetailBean.getStatus());
        }
    }

    /**
     * The parameter shares the field's name, hence the explicit this qualifiers below.
     */
    public void setData(Activity activity, TaskMissionListBean exercisesDetailBean) {
        this.exercisesDetailBean = exercisesDetailBean;

        if (!TextUtils.isEmpty(this.exercisesDetailBean.getTitle())) {
            titleTv.setVisibility(VISIBLE);
            StringUtils.getRanges(titleTv, this.exercisesDetailBean.getTitle());
        } else {
            titleTv.setVisibility(GONE);
        }

        // Unlike the link-line adapter, this constructor takes the title before the status.
        ordinaryChoiceQuestionAdapter = new OrdinaryChoiceQuestionAdapter(activity, this.exercisesDetailBean.getQuestionArray(), this.exercisesDetailBean.getTitle(), this.exercisesDetailBean.getStatus());
        mRecyclerView.setAdapter(ordinaryChoiceQuestionAdapter);
        ordinaryChoiceQuestionAdapter.setOnItemClick(new OrdinaryChoiceQuestionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, QuestionArrayBean questionArrayBean, int position, int type) {
                // Every row is rebound on each click, before the listener runs.
                ordinaryChoiceQuestionAdapter.notifyDataSetChanged();
                if (myCallbackListener != null) {
                    // The outer-class qualifier reaches the field rather than the shadowing
                    // parameter; the type passed on is always 0, whatever the adapter reported.
                    myCallbackListener.onCallbackClick(view, OrdinaryChoiceQuestionView.this.exercisesDetailBean, position, 0);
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
        void onCallbackClick(View view, TaskMissionListBean exercisesDetailBean, int position, int type);
    }

}
