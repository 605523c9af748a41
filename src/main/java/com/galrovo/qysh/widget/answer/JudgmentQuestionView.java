/*
 * Shows a task of judgment questions in a RecyclerView through JudgmentQuestionAdapter. setData
 * stores the task, builds the adapter with the task's status, and on each item click redraws the
 * list and tells the outer listener with type 0. setCommit sets status 1 and passes it to the
 * adapter. Unlike the two fill-in views, it writes no user answers itself.
 */
package com.galrovo.qysh.widget.answer;

import android.app.Activity;
import android.content.Context;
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
import com.galrovo.qysh.adapter.JudgmentQuestionAdapter;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.StringUtils;

public class JudgmentQuestionView extends LinearLayout {
    public MyClickListener myClickListener;

    public JudgmentQuestionAdapter judgmentQuestionAdapter;
    /**
     * Set by setData; setCommit reads it, so setData has to run first.
     */
    public TaskMissionListBean exercisesDetailBean;


    public JudgmentQuestionView(Context context) {
        super(context);
        init(context);
    }


    public void setOnItemClick(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_line_view)
    public View titleLineView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public interface MyClickListener {
        void onClick(View view, TaskMissionListBean exercisesDetailBean,int position,int type);

    }

    public JudgmentQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JudgmentQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflated without a parent and then added here, so it gets this LinearLayout's default
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.judgment_question_layout, null);
        addView(view);
        ButterKnife.bind(this,view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Only the status changes here; the adapter gets it so it can switch to the finished state.
     */
    public void setCommit() {
        exercisesDetailBean.setStatus(1);
        if(judgmentQuestionAdapter!=null) {
            judgmentQuestionAdapter.setIsFinish(exercisesDetailBean.getStatus());
        }
    }

    public void setData(Activity activity, TaskMissionListBean taskBean) {

        exercisesDetailBean=taskBean;
        // The status is passed in when the adapter is built, so a task with status 1 opens already
        // finished.
        judgmentQuestionAdapter = new JudgmentQuestionAdapter(activity,taskBean.getQuestionArray(),taskBean.getStatus());
        mRecyclerView.setAdapter(judgmentQuestionAdapter);
        judgmentQuestionAdapter.setOnItemClick(new JudgmentQuestionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, QuestionArrayBean questionArrayBean, int questionPosition, int questionType) {
                // Redraws every row so a choice made in the adapter shows at once.
                judgmentQuestionAdapter.notifyDataSetChanged();
                if(myClickListener!=null){
                    // taskBean is the same reference as exercisesDetailBean, and the position is
                    // the tapped question.
                    myClickListener.onClick(view,taskBean,questionPosition,0);
                }
            }
        });

        StringUtils.getRanges(titleTv,taskBean.getTitle());

    }
}
