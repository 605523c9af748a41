/*
 * Shows each choice-type fill-in-the-blank question as a row whose pieces, question text and
 * answer slots, are laid out as tags in a TagFlowLayout. onBindViewHolder builds a fresh
 * TagAdapter per row from the bean's gap-filling list. The isFinish mode chooses between answering
 * and finished. While answering, tapping an answer tag selects it and reports it to the listener.
 * When finished, answer tags are coloured right or wrong and the correct answers are listed below.
 * Selection flags live on the GapFillingBean objects in listData, so they survive redraws and are
 * shared by all rows.
 */
package com.galrovo.qysh.adapter;

import android.app.Activity;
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
import com.galrovo.qysh.bean.ExercisesDetailListBean;
import com.galrovo.qysh.bean.GapFillingBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GapFillingChoiceQuestionItemAdapter extends RecyclerView.Adapter<GapFillingChoiceQuestionItemAdapter.GapFillingChoiceQuestionItemHolder> {
    public Activity context;
    public List<QuestionArrayBean> listData;
    public MyItemClickListener myItemClickListener;
    /**
     * Replaced on every bind, so it only refers to the tag adapter of the row bound most recently.
     */
    public TagAdapter tagAdapter;
    /**
     * 1 means finished: tags are graded and the correct answers are shown. 0 means answering, the
     * only mode in which tag taps are handled.
     */
    public int isFinish;

    public List<QuestionArrayBean> getMyResults() {
        return listData;
    }

    public GapFillingChoiceQuestionItemAdapter(Activity context, List<QuestionArrayBean> listdata, int isFinish) {
        this.context = context;
        this.listData = listdata;
        this.isFinish = isFinish;
    }

    @NonNull
    @Override
    public GapFillingChoiceQuestionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gap_filling_choice_question_item_list_view, parent, false);
        return new GapFillingChoiceQuestionItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GapFillingChoiceQuestionItemHolder holder, int position) {
        QuestionArrayBean questionArrayBean = listData.get(position);


        // A new TagAdapter per bind ties each row's tags to its own bean; the inner position is
        // the tag index, not the row index.
        tagAdapter = new TagAdapter<GapFillingBean>(questionArrayBean.getGapFillingList()) {
            @Override
            public View getView(FlowLayout parent, int position, GapFillingBean gapFillingBean) {
                TextView tv;
                // Type 1 marks an answer slot, inflated from its own bordered layout; any other
                // type is question text.
                if (gapFillingBean.getType() == 1) {
                    tv = (TextView) LayoutInflater.from(context).inflate(R.layout.gap_filling_answer_tv_flowlayout, holder.answerFlowlayout, false);
                    StringUtils.getRanges(tv, gapFillingBean.getContent());

                    if (isFinish == 1) {
                        // A tag counts as right when the choice group for its blank has an entry
                        // flagged "true" whose content equals the tag's text. Any match sets
                        // isRight, and later entries can't clear it.
                        int index = getIndex(questionArrayBean, position);
                        boolean isRight = false;
                        for (int i = 0; i < questionArrayBean.getCsArray().get(index).size(); i++) {
                            if (questionArrayBean.getCsArray().get(index).get(i).getFlag().equals("true") && questionArrayBean.getCsArray().get(index).get(i).getContent().equals(gapFillingBean.getContent())) {
                                isRight = true;
                            }
                        }
                        if (isRight) {
                            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_01af66_c1a01af66_r8_bg));
                            tv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
                        } else {
                            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_cfc6657_c1afc6657_r8_bg));
                            tv.setTextColor(context.getResources().getColor(R.color.color_FC6657));
                        }
                    } else {


                        // While answering, the blue border marks the tag chosen last and every
                        // other answer tag keeps the grey border.
                        if (gapFillingBean.isSelect()) {
                            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_659bff_cwhite_r8_bg));
                        } else {
                            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_ccc_solid_white_r8_bg));
                        }
                    }

                } else {
                    tv = (TextView) LayoutInflater.from(context).inflate(R.layout.gap_filling_title_tv_flowlayout, holder.answerFlowlayout, false);
                    StringUtils.getRanges(tv, gapFillingBean.getContent());
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tv.setClickable(false);


                return tv;
            }
        };
        holder.answerFlowlayout.setAdapter(tagAdapter);

        holder.answerFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                // Only answer tags react, and only while answering; false is returned to the
                // TagFlowLayout in every case.
                if (isFinish == 0 && questionArrayBean.getGapFillingList().get(tagPosition).getType() == 1) {
                    // Clearing the flag on every piece of every row before setting the tapped one
                    // leaves at most one selected tag across the whole list. notifyDataSetChanged
                    // then redraws all rows to show it.
                    for (int i = 0; i < listData.size(); i++) {
                        for (int j = 0; j < listData.get(i).getGapFillingList().size(); j++) {
                            listData.get(i).getGapFillingList().get(j).setSelect(false);
                        }
                    }
                    listData.get(position).getGapFillingList().get(tagPosition).setSelect(true);
                    notifyDataSetChanged();
                    // The listener gets the row position, the tag position, the blank index from
                    // getIndex and 1 as the select value.
                    int index = getIndex(questionArrayBean, tagPosition);
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(view, questionArrayBean, position, tagPosition, index, 1);
                    }
                }
                return false;
            }
        });

        // Builds the correct-answer line from the choices flagged "true" in each blank's group,
        // joined with ";". For example, two blanks whose flagged choices are A and C give A;C
        // after the label.
        if (isFinish == 1) {
            String correctContent = "";
            // As many groups are read as answerList has entries, so csArray must hold at least
            // that many.
            for (int i = 0; i < questionArrayBean.getAnswerList().size(); i++) {
                for (int j = 0; j < questionArrayBean.getCsArray().get(i).size(); j++) {
                    if (questionArrayBean.getCsArray().get(i).get(j).getFlag().equals("true")) {
                        if (questionArrayBean.getAnswerList().get(i).equals(questionArrayBean.getCsArray().get(i).get(j).getContent())) {
                        }
                        if (TextUtils.isEmpty(correctContent)) {
                            correctContent = questionArrayBean.getCsArray().get(i).get(j).getContent();
                        } else {
                            correctContent = correctContent + ";" + questionArrayBean.getCsArray().get(i).get(j).getContent();
                        }
                    }
                }
            }

            holder.answerLayout.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.answerTv, "正确答案：" + correctContent);
        }
    }

    /**
     * Maps a tag position to the blank it fills. Positions 0 and 1 give 0, 3 gives (3-1)/2 = 1 and
     * 5 gives 2. So when pieces alternate text and answer starting with text, answer tags 1, 3, 5
     * map to blanks 0, 1, 2.
     */
    private int getIndex(QuestionArrayBean questionArrayBean, int position) {
        List<GapFillingBean> gapFillingBeans = new ArrayList<>();
        for (int i = 0; i < questionArrayBean.getGapFillingList().size(); i++) {
            if (questionArrayBean.getGapFillingList().get(i).getType() == 1) {
                gapFillingBeans.add(questionArrayBean.getGapFillingList().get(i));
            }
        }
        if (position > 1) {
            return (position - 1) / 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class GapFillingChoiceQuestionItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.answer_triangle_view)
        public View answerTriangleView;
        @BindView(R.id.answer_tv)
        public TextView answerTv;
        @BindView(R.id.answer_layout)
        public LinearLayout answerLayout;
        @BindView(R.id.answer_flowlayout)
        public TagFlowLayout answerFlowlayout;


        public GapFillingChoiceQuestionItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class
            // before any bind call reads them.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Switches mode and redraws every row, since tag colours, tap handling and the answer line all
     * depend on it.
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
         * fzPosition is the row, zPosition the tag within it, position the blank index and select
         * the value 1 sent on a tap.
         */
        void onItemClick(View v, QuestionArrayBean data, int fzPosition, int zPosition, int position, int select);
    }

    /**
     * Splits a question's text at each {} placeholder into text pieces, with answer pieces taken
     * in order from the bean's answer list. The first piece is numbered with the row position plus
     * one, and an empty question gives an empty list.
     */
    private List<GapFillingBean> getGapFillingList(ExercisesDetailListBean.QuestionArrayBean bean, int position) {
        List<GapFillingBean> gapFillingBeans = new ArrayList<>();
        if (TextUtils.isEmpty(
                bean.getQuestion())) {
            return gapFillingBeans;
        }
        String s = "(" + (position + 1) + ") " + bean.getQuestion().replace("{}", "&");
        // split keeps trailing empty strings. At position 0, "a{}b{}" gives ["(1) a", "b", ""]
        // and ends in "&", so each text piece but the empty last one is followed by an answer.
        // "a{}b" gives ["(1) a", "b"] and no trailing answer.
        String str[] = s.split("&", -1);
        // s always holds at least the numbering prefix, so reading its last character can't fail.
        if (s.substring(s.length() - 1, s.length()).equals("&")) {
            for (int i = 0; i < str.length - 1; i++) {
                gapFillingBeans.add(new GapFillingBean(str[i], 0));
                // Answer i fills blank i, so the answer list needs one entry per blank or get
                // throws.
                gapFillingBeans.add(new GapFillingBean(bean.getAnswerList().get(i), 1));
            }
        } else {
            for (int i = 0; i < str.length; i++) {
                gapFillingBeans.add(new GapFillingBean(str[i], 0));
                if (str.length - 1 > i) {
                    gapFillingBeans.add(new GapFillingBean(bean.getAnswerList().get(i), 1));
                }
            }
        }
        Log.e("getGapFillingList", "s: " + gapFillingBeans.toString());
        return gapFillingBeans;
    }
}
