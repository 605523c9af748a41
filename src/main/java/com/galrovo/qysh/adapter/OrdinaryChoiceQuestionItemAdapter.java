/*
 * Shows the options of one choice question as list rows and lets the learner pick them. The
 * constructor takes the options, the question type ("ONE" or "MORE"), the saved answer string and
 * a finished flag. onBindViewHolder uses these to pick each row's look: answer review with correct
 * and error marks when isFinish is 1, or the in-progress selected/unselected look otherwise.
 * Clicks change the options' select flags only while isFinish is 0, and each click is then
 * reported to the listener given to setOnItemClick. getMyResults returns this same list, so
 * callers read the select flags that the clicks wrote.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

public class OrdinaryChoiceQuestionItemAdapter extends RecyclerView.Adapter<OrdinaryChoiceQuestionItemAdapter.OrdinaryChoiceQuestionItemHolder> {

    /**
     * The options in display order; clicks change the select flags on these same objects.
     */
    public List<CsArrayBean> listData;

    public Context context;
    /**
     * 1 draws review marks; 0 draws the in-progress look and accepts clicks; any other value draws
     * the in-progress look but ignores clicks.
     */
    public int isFinish;
    /**
     * Only "ONE" and "MORE" are handled; any other value leaves the styling from the layout and
     * makes clicks do nothing.
     */
    public String questionType;
    /**
     * For "ONE" it is compared whole with an option's content; for "MORE" it is split on "&" into
     * the chosen contents, so it must be non-null when a finished "MORE" question binds.
     */
    public String userAnswer;


    public OrdinaryChoiceQuestionItemAdapter(Context context, List<CsArrayBean> listData, String questionType, String userAnswer, int isFinish) {
        this.context = context;
        this.listData = listData;
        this.questionType = questionType;
        this.userAnswer = userAnswer;
        this.isFinish = isFinish;

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 返回结果
     */
    public List<CsArrayBean> getMyResults() {
        return listData;
    }

    /**
     * 判断是否是已选中的选项
     */
    public boolean isSelectItem(CsArrayBean bean) {
        // Example: "red&blue" gives ["red", "blue"], so an option whose content is exactly "blue"
        // counts as chosen; the comparison is exact and case-sensitive.
        String[] split = userAnswer.split("&");
        boolean flag = false;
        // The loop does not stop at the first match; the result is true if any part equals the
        // content.
        for (int i = 0; i < split.length; i++) {
            if (bean.getContent().equals(split[i])) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Receives row clicks; this adapter always passes 0 as the type.
     */
    public static interface MyItemClickListener {
        public void onItemClick(View view, CsArrayBean sParaphrase, int position, int type);
    }

    public MyItemClickListener myItemClickListener;

    /**
     * item点击回调
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull OrdinaryChoiceQuestionItemHolder holder, int position) {
        CsArrayBean csArrayBean = listData.get(position);
        StringUtils.getRanges(holder.contentTv, csArrayBean.getContent());
        // The row's label is the entry at the same position in CommonUtils.getIndexList, so that
        // list needs at least as many entries as there are options.
        holder.selectTv.setText((CharSequence) CommonUtils.getIndexList().get(position));

        if (questionType.equals("ONE")) {
            // In single-choice review, only the option equal to the saved answer swaps its label
            // for the icon and takes the correct or error style. Every other row, and every row
            // when no answer was saved, gets the plain background and 666666 text.
            if (isFinish == 1) {
                if (!TextUtils.isEmpty(userAnswer)) {
                    if (userAnswer.equals(csArrayBean.getContent())) {
                        holder.selectTv.setVisibility(View.GONE);
                        holder.selectIv.setVisibility(View.VISIBLE);

                        // The flag is compared with the string "true"; any other value takes the
                        // error style.
                        if (csArrayBean.getFlag().equals("true")) {
                            holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_01af66_c1a01af66_r8_bg));
                            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
                            holder.selectIv.setImageResource(R.mipmap.ic_circle_solid_correct);
                        } else {
                            holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_cfc6657_c1afc6657_r8_bg));
                            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_FC6657));
                            holder.selectIv.setImageResource(R.mipmap.ic_circle_solid_error);
                        }
                    } else {
                        holder.selectTv.setVisibility(View.VISIBLE);
                        holder.selectIv.setVisibility(View.GONE);

                        holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
                        holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
                    }

                } else {
                    holder.selectTv.setVisibility(View.VISIBLE);
                    holder.selectIv.setVisibility(View.GONE);

                    holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
                    holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
                }

            } else {
                // While unfinished, the label stays visible and only the background shows whether
                // the option's select flag is set.
                holder.selectTv.setVisibility(View.VISIBLE);
                holder.selectIv.setVisibility(View.GONE);
                if (csArrayBean.isSelect()) {
                    holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_c1fbefc_c1a1fbefc_r8_bg));
                } else {
                    holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
                }
            }
        } else if (questionType.equals("MORE")) {
            // In multiple-choice review there are three cases. Chosen options are marked correct
            // or error by their flag. An option that was not chosen but is flagged "true" also
            // takes the error style. Any other unchosen option looks plain. Example: correct
            // options A and B with answer "A" draws A as correct, B as error and C as plain.
            if (isFinish == 1) {
                if (isSelectItem(csArrayBean)) {
                    holder.selectTv.setVisibility(View.GONE);
                    holder.selectIv.setVisibility(View.VISIBLE);
                    if (csArrayBean.getFlag().equals("true")) {
                        holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_01af66_c1a01af66_r8_bg));
                        holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
                        holder.selectIv.setImageResource(R.mipmap.ic_circle_solid_correct);
                    } else {
                        holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_cfc6657_c1afc6657_r8_bg));
                        holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_FC6657));
                        holder.selectIv.setImageResource(R.mipmap.ic_circle_solid_error);
                    }
                } else {
                    if (csArrayBean.getFlag().equals("true")) {
                        holder.selectTv.setVisibility(View.GONE);
                        holder.selectIv.setVisibility(View.VISIBLE);
                        holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_cfc6657_c1afc6657_r8_bg));
                        holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_FC6657));
                        holder.selectIv.setImageResource(R.mipmap.ic_circle_solid_error);
                    }else{
                        holder.selectTv.setVisibility(View.VISIBLE);
                        holder.selectIv.setVisibility(View.GONE);

                        holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
                        holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
                    }

                }
            } else {
                holder.selectTv.setVisibility(View.VISIBLE);
                holder.selectIv.setVisibility(View.GONE);
                if (csArrayBean.isSelect()) {
                    holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_c1fbefc_c1a1fbefc_r8_bg));
                } else {
                    holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
                }
            }

        }


        // A new listener replaces the old one on every bind and captures this bind's option and
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinish == 0) {
                    if (questionType.equals("ONE")) {
                        // Single choice clears every option's flag and then sets this one, so at
                        // most one stays selected; the adapter itself does not redraw rows here.
                        for (int i = 0; i < listData.size(); i++) {
                            listData.get(i).setSelect(false);
                        }

                        csArrayBean.setSelect(true);

                        if (myItemClickListener != null) {
                            myItemClickListener.onItemClick(v, csArrayBean, position, 0);
                        }
                    } else if (questionType.equals("MORE")) {
                        // Multiple choice toggles only this option, so any number of options can
                        // be selected.
                        csArrayBean.setSelect(!csArrayBean.isSelect());

                        if (myItemClickListener != null) {
                            myItemClickListener.onItemClick(v, csArrayBean, position, 0);
                        }

                    }

                }
            }
        });
    }

    @NonNull
    @Override
    public OrdinaryChoiceQuestionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ordinary_choice_question_item_list_view, parent, false);
        OrdinaryChoiceQuestionItemHolder holder = new OrdinaryChoiceQuestionItemHolder(itemView);
        return holder;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; ButterKnife fills the
     * fields in the constructor.
     */
    public class OrdinaryChoiceQuestionItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_tv)
        public TextView selectTv;
        @BindView(R.id.select_iv)
        public ImageView selectIv;
        @BindView(R.id.line_view)
        public View lineView;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.content_layout)
        public LinearLayout contentLayout;

        public OrdinaryChoiceQuestionItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
