/*
 * Shows typed fill-in-the-blank questions, one per row, in a FillBlankView. Each bind turns the
 * question's {} placeholders into runs of ten spaces and records their character ranges. It then
 * hands the text, the ranges, the answers to show and the first csArray group to the view. When
 * the view reports a finished entry, the adapter stores the answers on the bean, grades them
 * against that group and tells the listener. In finished mode it also lists every content of that
 * group below the question.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.bean.GapFillingBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.widget.answer.gapfilling.AnswerRange;
import com.galrovo.qysh.widget.answer.gapfilling.FillBlankView;

import java.util.ArrayList;
import java.util.List;

public class GapFillingQuestionAdapter extends RecyclerView.Adapter<GapFillingQuestionAdapter.GapFillingQuestionHolder> {
    public Context context;
    public List<QuestionArrayBean> listData;
    public MyItemClickListener myItemClickListener;
    public int isFinish;


    public List<QuestionArrayBean> getMyResults() {
        return listData;
    }

    public GapFillingQuestionAdapter(Context context, List<QuestionArrayBean> listdata, int isFinish) {
        this.context = context;
        this.listData = listdata;
        this.isFinish = isFinish;
    }

    @NonNull
    @Override
    public GapFillingQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gap_filling_question_list_view, parent, false);
        return new GapFillingQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GapFillingQuestionHolder holder, int position) {
        QuestionArrayBean questionArrayBean = listData.get(position);
        // For example, "a{}b" at position 0 becomes "(1) a&b" and splits into "(1) a" and "b". A
        // trailing {} leaves an empty last element, which the first branch skips.
        String s = "(" + (position + 1) + ") " + questionArrayBean.getQuestion().replace("{}", "&");
        String str[] = s.split("&", -1);
        List<GapFillingBean> gapFillingBeans = new ArrayList<>();
        if (s.substring(s.length() - 1, s.length()).equals("&")) {
            for (int i = 0; i < str.length - 1; i++) {
                gapFillingBeans.add(new GapFillingBean(str[i], 0));
                gapFillingBeans.add(new GapFillingBean("", 1));
            }
        } else {
            for (int i = 0; i < str.length; i++) {
                gapFillingBeans.add(new GapFillingBean(str[i], 0));
                if (str.length - 1 > i) {
                    gapFillingBeans.add(new GapFillingBean("", 1));
                }
            }
        }
        List<AnswerRange> rangeList = new ArrayList<>();
        String content = "";
        for (int j = 0; j < gapFillingBeans.size(); j++) {
            if (gapFillingBeans.get(j).getType() == 1) {
                // Each blank is ten characters wide. In the example, "(1) a" is 5 characters, so
                // the blank gets range 5 to 15 and content becomes "(1) a", ten spaces, then "b".
                rangeList.add(new AnswerRange(content.length(), content.length() + 10));
                Log.e("AnswerRange", "onBindViewHolder: " + content.length() + "---" + (content.length() + 10));
                content = content + "          ";
            } else {
                content = content + gapFillingBeans.get(j).getContent();
            }
        }
        Log.e("rangeList", "onBindViewHolder: " + rangeList.toString());
        Log.e("content", "onBindViewHolder: " + content);
        // Finished mode shows the stored userAnswer string converted to a list, while answering
        // mode shows the bean's answerList. Both pass the first csArray group as the reference
        // answers.
        if (isFinish == 1) {
            holder.fbvContent.setData(content, rangeList, CommonUtils.StringToList2(questionArrayBean.getUserAnswer())
                    , isFinish,
                    questionArrayBean.getCsArray().get(0));
        } else {
            holder.fbvContent.setData(content, rangeList, questionArrayBean.getAnswerList(), isFinish, questionArrayBean.getCsArray().get(0));
        }
        holder.fbvContent.setOnItemClick(new FillBlankView.MyClickListener() {
            @Override
            public void onClick(View view, List<String> answer, int answerPosition, int activeState) {
                // activeState 0 is only logged. 1 saves the answers as a list and as a string,
                // grades them and notifies the listener.
                if (activeState == 0) {
                    Log.e("FillBlankView", "onClick: " + answerPosition);
                } else if (activeState == 1) {
                    questionArrayBean.setAnswerList(answer);
                    questionArrayBean.setUserAnswer(CommonUtils.listToString2(answer));
                    boolean isRight = true;
                    // The answer is right only if every entry equals the content at the same index
                    // of the first csArray group, which must hold at least as many entries as
                    // answer.
                    for (int i = 0; i < answer.size(); i++) {
                        if (!answer.get(i).equals(questionArrayBean.getCsArray().get(0).get(i).getContent())) {
                            isRight = false;
                        }
                    }
                    questionArrayBean.setCorrect(isRight);
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(view, questionArrayBean, position, 0);
                    }
                }
            }
        });

        if (isFinish == 1) {
            String correctContent = "";
            // Unlike the choice adapter, every content of the first group is joined with ";", with
            // no check of a flag.
            for (int j = 0; j < questionArrayBean.getCsArray().get(0).size(); j++) {
                if (TextUtils.isEmpty(correctContent)) {
                    correctContent = questionArrayBean.getCsArray().get(0).get(j).getContent();
                } else {
                    correctContent = correctContent + ";" + questionArrayBean.getCsArray().get(0).get(j).getContent();
                }
            }
            holder.answerLayout.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.answerTv, "正确答案：" + correctContent);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class GapFillingQuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fbv_content)
        public FillBlankView fbvContent;
        @BindView(R.id.answer_triangle_view)
        public View answerTriangleView;
        @BindView(R.id.answer_tv)
        public TextView answerTv;
        @BindView(R.id.answer_layout)
        public LinearLayout answerLayout;

        public GapFillingQuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Changing mode redraws every row, so the view gets the other answer source and the answer
     * line appears.
     */
    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
        notifyDataSetChanged();
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    public interface MyItemClickListener {
        /**
         * parentPosition is the row position; position is always 0 from this adapter.
         */
        void onItemClick(View v, QuestionArrayBean data, int parentPosition, int position);
    }

}
