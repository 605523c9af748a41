/*
 * Shows a task of fill-in-the-blank questions in a RecyclerView. setData stores the task, gives
 * each question an answer list of empty strings sized by its first option group, builds the
 * adapter, and forwards adapter clicks to the outer listener. setCommit sets status 1, joins each
 * answer list into its user answer string and passes the status to the adapter. setData must run
 * before setCommit, which reads the stored task.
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
import com.galrovo.qysh.adapter.GapFillingQuestionAdapter;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GapFillingQuestionView extends LinearLayout {
    /**
     * Receives the task, the question position and, as type, the blank position reported by the
     * adapter.
     */
    public MyClickListener myClickListener;

    public GapFillingQuestionAdapter gapFillingQuestionAdapter;
    public TaskMissionListBean exercisesDetailBean;


    public GapFillingQuestionView(Context context) {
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
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;

    public interface MyClickListener {
        /**
         * In this view, type carries the adapter's taskPosition rather than a fixed code.
         */
        void onClick(View view, TaskMissionListBean taskBean, int position, int type);
    }

    public GapFillingQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GapFillingQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflated without a parent and then added to this LinearLayout, so this layout's default
        // params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.gap_filling_question_layout, null);
        addView(view);
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Uses the same listToString2 joining as the choice view, then tells the adapter the task is
     * finished.
     */
    public void setCommit() {
        exercisesDetailBean.setStatus(1);
        for (int i = 0; i < exercisesDetailBean.getQuestionArray().size(); i++) {//填写所有答案
            exercisesDetailBean.getQuestionArray().get(i).setUserAnswer(CommonUtils.listToString2(exercisesDetailBean.getQuestionArray().get(i).getAnswerList()));
        }
        if (gapFillingQuestionAdapter != null) {
            gapFillingQuestionAdapter.setIsFinish(exercisesDetailBean.getStatus());
        }
    }

    public void setData(Activity activity, TaskMissionListBean exercisesDetailBean) {
        // Stored first, because the click listener reads it through the field.
        this.exercisesDetailBean = exercisesDetailBean;
        //按第一组选项的数量初始化空答案
        for (int i = 0; i < exercisesDetailBean.getQuestionArray().size(); i++) {
            List<String> list = new ArrayList<>();
            // Each question needs csArray.get(0), or this throws. A first group of three options
            // gives ["", "", ""]. Answers are reset whatever the status is.
            for (int j = 0; j < exercisesDetailBean.getQuestionArray().get(i).getCsArray().get(0).size(); j++) {
                list.add("");
            }
            exercisesDetailBean.getQuestionArray().get(i).setAnswerList(list);
        }
        gapFillingQuestionAdapter = new GapFillingQuestionAdapter(activity, exercisesDetailBean.getQuestionArray(), exercisesDetailBean.getStatus());
        mRecyclerView.setAdapter(gapFillingQuestionAdapter);
        gapFillingQuestionAdapter.setOnItemClick(new GapFillingQuestionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, QuestionArrayBean questionArrayBean, int questionPosition, int taskPosition) {

                if (myClickListener != null) {
                    // The parameter hides the field, so the field is reached through
                    // GapFillingQuestionView.this.
                    myClickListener.onClick(view, GapFillingQuestionView.this.exercisesDetailBean, questionPosition,taskPosition);
                }

            }
        });

        StringUtils.getRanges(titleTv, exercisesDetailBean.getTitle());

    }


}
