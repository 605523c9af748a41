/*
 * Shows a task of fill-in-the-blank questions that are answered by picking phrases. setData turns
 * each question's text into alternating text and blank pieces and fills each answer list, either
 * from the saved answer string or with empty strings. It then hands the questions to a
 * RecyclerView adapter. Tapping a blank calls showAnswerView, which shows that blank's hint and
 * option chips; tapping a chip stores the choice, rechecks correctness and redraws the list.
 * setCommit sets status 1 and writes each answer list back as a string. setData must run before
 * setAnswer, setCommit or any click, because they read exercisesDetailBean and the adapter it
 * creates.
 */
package com.galrovo.qysh.widget.answer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GapFillingChoiceQuestionItemAdapter;
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.bean.GapFillingBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GapFillingChoiceQuestionView extends LinearLayout {
    /**
     * Told after a blank is tapped (type 0) and after an option is picked (type 1).
     */
    public MyClickListener myClickListener;

    public GapFillingChoiceQuestionItemAdapter gapFillingChoiceQuestionAdapter;
    /**
     * The question that setAnswer writes to; it stays 0 unless a caller sets this public field.
     */
    public int index = 0;//设置答案的位置
    /**
     * Set by setData and passed to listeners; showAnswerView edits its questions in place.
     */
    public TaskMissionListBean exercisesDetailBean;


    public GapFillingChoiceQuestionView(Context context) {
        super(context);
    }


    public void setOnItemClick(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.title_line_view)
    public View titleLineView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.answer_flowlayout)
    public TagFlowLayout answerFlowlayout;
    @BindView(R.id.answer_layout)
    public LinearLayout answerLayout;

    /**
     * type is 0 from the blank-tap path in setData and 1 from the option-pick path in
     * showAnswerView.
     */
    public interface MyClickListener {
        void onClick(View view, TaskMissionListBean exercisesDetailBean, int position,int type);
    }

    public GapFillingChoiceQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GapFillingChoiceQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // With a null root, the layout's own root layout params are not applied; addView gives it
        // this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.gap_filling_choice_question_layout, null);
        addView(view);
        // Fills the @BindView fields from the inflated view; it has to come before mRecyclerView
        // is used below.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Writes the answer to the question at index and redraws; exercisesDetailBean and the adapter
     * are both set by setData.
     */
    public void setAnswer(String answer) {
        exercisesDetailBean.getQuestionArray().get(index).setUserAnswer(answer);
        gapFillingChoiceQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * Each answer list is joined with CommonUtils.listToString2, and setData splits it again with
     * StringToList2 when status is 1.
     */
    public void setCommit() {
        exercisesDetailBean.setStatus(1);
        for (int i = 0; i < exercisesDetailBean.getQuestionArray().size(); i++) {//填写所有答案
            exercisesDetailBean.getQuestionArray().get(i).setUserAnswer(CommonUtils.listToString2(exercisesDetailBean.getQuestionArray().get(i).getAnswerList()));
        }
        if (gapFillingChoiceQuestionAdapter != null) {
            gapFillingChoiceQuestionAdapter.setIsFinish(exercisesDetailBean.getStatus());
        }
    }

    public void setData(Activity activity, TaskMissionListBean taskBean) {
        tipTv.setVisibility(View.INVISIBLE);
        tipTv.setText("");

        for (int i = 0; i < taskBean.getQuestionArray().size(); i++) {
            if(taskBean.getStatus()==1){//说明做完题了，再进来已经有已回答数据
                List<String> list = new ArrayList<>();
                // StringToList2 is called again on each pass; the rebuilt list has one entry per
                // split piece.
                for (int p = 0; p < CommonUtils.StringToList2(taskBean.getQuestionArray().get(i).getUserAnswer()).size(); p++) {
                    list.add(CommonUtils.StringToList2(taskBean.getQuestionArray().get(i).getUserAnswer()).get(p));
                }
                taskBean.getQuestionArray().get(i).setAnswerList(list);

            }else {//说明没有做题，进来设置为空
                // Gets one empty answer per choosePhrase entry, so there is one slot per blank
                // with a hint.
                List<String> list = new ArrayList<>();
                for (int p = 0; p < taskBean.getQuestionArray().get(i).getChoosePhrase().size(); p++) {
                    list.add("");
                }
                taskBean.getQuestionArray().get(i).setAnswerList(list);

            }

            // Holds the pieces in reading order: type 0 is question text, type 1 is a blank
            // showing its current answer.
            List<GapFillingBean> list2 = new ArrayList<>();
            // Example: question "A{}B{}" at i = 0 becomes "(1) A&B&". split keeps the trailing
            // empty piece, so arr is ["(1) A", "B", ""].
            String s = "(" + (i + 1) + ") " + taskBean.getQuestionArray().get(i).getQuestion().replace("{}", "&");//将{}替换为&作为分隔符
            String[] arr = s.split("&", -1);
            // The text ends in a blank, so every piece but the empty last one is followed by a
            // blank (type 1). answerList needs at least arr.length - 1 entries, or get(j) throws.
            if (s.substring(s.length() - 1, s.length()).equals("&")) {//如果最后一个是填空的话，那么填空字符串也等于选择的字数量
                for (int j = 0; j < arr.length - 1; j++) {
                    list2.add(new GapFillingBean(arr[j], 0));
                    list2.add(new GapFillingBean(taskBean.getQuestionArray().get(i).getAnswerList().get(j), 1));
                }
            } else {//如果最后一个不是填空的话，那么填空字符串等于选择的字数量-1，同时最后一个多一个间隔多余的字符串的框
                // Here the text ends in plain text. For example, "A{}B" at i = 0 splits into ["(1)
                // A", "B"], so list2 is text, blank, text and reads only answerList.get(0).
                for (int j = 0; j < arr.length; j++) {
                    list2.add(new GapFillingBean(arr[j], 0));
                    if (arr.length - 1 > j) {
                        list2.add(new GapFillingBean(taskBean.getQuestionArray().get(i).getAnswerList().get(j), 1));
                    }
                }

            }
            // The adapter draws each question from this piece list.
            taskBean.getQuestionArray().get(i).setGapFillingList(list2);
        }

        // Assigned only after every question has its answer list and piece list.
        exercisesDetailBean = taskBean;
        gapFillingChoiceQuestionAdapter = new GapFillingChoiceQuestionItemAdapter(activity, exercisesDetailBean.getQuestionArray(), exercisesDetailBean.getStatus());
        mRecyclerView.setAdapter(gapFillingChoiceQuestionAdapter);
        gapFillingChoiceQuestionAdapter.setOnItemClick(new GapFillingChoiceQuestionItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, QuestionArrayBean questionArrayBean, int questionPosition, int questionType, int taskPosition, int type) {

                // questionType is the tapped blank's index in gapFillingList; taskPosition is its
                // index in answerList, choosePhrase and csArray.
                showAnswerView(activity, questionArrayBean, questionPosition, questionType, taskPosition);
                gapFillingChoiceQuestionAdapter.notifyDataSetChanged();
                if (myClickListener != null) {
                    // taskBean is the same reference stored in exercisesDetailBean above.
                    myClickListener.onClick(view, taskBean, questionPosition,0);
                }
            }
        });

        StringUtils.getRanges(titleTv, taskBean.getTitle());
    }

    /**
     * taskPosition selects the blank's hint, its option list and its answer slot; questionType
     * selects the blank piece to overwrite.
     */
    private void showAnswerView(Activity activity, QuestionArrayBean questionArrayBean, int questionPosition, int questionType, int taskPosition) {
        Log.e("showAnswerView", "showAnswerView: "+questionPosition+"---"+taskPosition );
        tipTv.setVisibility(View.VISIBLE);
        StringUtils.getRanges(tipTv, questionArrayBean.getChoosePhrase().get(taskPosition));

        answerLayout.setVisibility(View.VISIBLE);
        // Each chip shows one CsArrayBean from the tapped blank's option list.
        TagAdapter<CsArrayBean> flowAdapter = new TagAdapter<CsArrayBean>(questionArrayBean.getCsArray().get(taskPosition)) {
            @Override
            public View getView(FlowLayout parent, int position, CsArrayBean csArrayBean) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.course_answer_tv_flowlayout, answerFlowlayout, false);
                StringUtils.getRanges(tv, csArrayBean.getContent());
                return tv;
            }

        };
        // A new adapter and listener are set on every tap, so the chips and the captured positions
        // always belong to the last blank tapped.
        answerFlowlayout.setAdapter(flowAdapter);
        answerFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                answerLayout.setVisibility(View.GONE);
                // The pick goes into both answerList, which setCommit saves, and the blank piece,
                // which the adapter draws.
                exercisesDetailBean.getQuestionArray().get(questionPosition).getAnswerList().set(taskPosition, questionArrayBean.getCsArray().get(taskPosition).get(position).getContent());
                exercisesDetailBean.getQuestionArray().get(questionPosition).getGapFillingList().get(questionType).setContent(questionArrayBean.getCsArray().get(taskPosition).get(position).getContent());
                // Correct only if, for each blank i, the answer equals every option in
                // csArray.get(i) whose flag is "true". For example, answers ["a", ""] with flagged
                // options "a" and "b" give false. A blank with no flagged option never makes it
                // false.
                boolean isCorrect = true;
                // csArray needs an entry for every answer index, or get(i) throws.
                for (int i = 0; i < questionArrayBean.getAnswerList().size(); i++) {
                    for (int j = 0; j < questionArrayBean.getCsArray().get(i).size(); j++) {
                        if (questionArrayBean.getCsArray().get(i).get(j).getFlag().equals("true")) {
                            if (!questionArrayBean.getAnswerList().get(i).equals(questionArrayBean.getCsArray().get(i).get(j).getContent())) {
                                isCorrect = false;
                            }
                        }
                    }
                }
                // The user answer string is refreshed on every pick, not only on commit.
                exercisesDetailBean.getQuestionArray().get(questionPosition).setUserAnswer(CommonUtils.listToString2(questionArrayBean.getAnswerList()));
                exercisesDetailBean.getQuestionArray().get(questionPosition).setCorrect(isCorrect);

                gapFillingChoiceQuestionAdapter.notifyDataSetChanged();
                if (myClickListener != null) {
                    myClickListener.onClick(view, exercisesDetailBean, questionPosition,1);
                }
                return false;
            }
        });
    }


}
