/*
 * Lists follow-read sentences, with each row showing the sentence text and either a score or a
 * play icon. Rows reveal progressively: a row shows its score, or the play icon when it is
 * unscored and isPrepared is true, only if it is the first row or the row before it already has a
 * score. When a row carries a JSON result, setPhoneString recolours each character by its
 * evaluation. Clicks on the play icon go to the listener from setOnItemClick, and setPrepared
 * changes the icon flag and redraws every row.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.FollowReadTestBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceCode;
import com.galrovo.qysh.utils.audio.config.WordConfig;
import com.galrovo.qysh.utils.audio.multiaction_textview.InputObject;
import com.galrovo.qysh.utils.audio.multiaction_textview.MultiActionTextView;

import java.util.List;

import org.json.JSONObject;

public class FollowReadAdapter extends RecyclerView.Adapter<FollowReadAdapter.FollowReadHolder> {
    private Context context;
    private List<FollowReadTestBean> listData;
    private MyItemClickListener myItemClickListener;
    /**
     * Gates the play icon; while this flag is false, onBindViewHolder leaves the icon's visibility
     * as it was.
     */
    private boolean isPrepared = false;//资源是否加载完毕

    public FollowReadAdapter(Context context, List<FollowReadTestBean> listData, boolean prepared) {
        this.context = context;
        this.listData = listData;
        this.isPrepared = prepared;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @NonNull
    @Override
    public FollowReadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_read_content_view, parent, false);
        FollowReadHolder followReadHolder = new FollowReadHolder(view);
        return followReadHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowReadHolder holder, int position) {
        FollowReadTestBean dataBean = listData.get(position);
        // A score above -1 counts as scored. For example, with scores [80, 70, -1, -1], rows 0 and
        // 1 show their scores, row 2 shows the play icon if prepared, and row 3 hides both because
        // row 2 has no score.
        if (position == 0) {
            if (dataBean.getScore() > -1) {//显示分数
                holder.scoreTv.setVisibility(View.VISIBLE);
                holder.scoreTv.setText(dataBean.getScore() + "");
                holder.playAudioIv.setVisibility(View.GONE);
            } else {
                if (isPrepared) {//显示播放状态图标
                    holder.playAudioIv.setVisibility(View.VISIBLE);
                }
                holder.scoreTv.setVisibility(View.GONE);
            }
        } else {
            if (listData.get(position - 1).getScore() > -1) {
                if (dataBean.getScore() > -1) {//显示分数
                    holder.scoreTv.setVisibility(View.VISIBLE);
                    holder.scoreTv.setText(dataBean.getScore() + "");
                    holder.playAudioIv.setVisibility(View.GONE);
                } else {
                    if (isPrepared) {//显示播放状态图标
                        holder.playAudioIv.setVisibility(View.VISIBLE);
                    }

                    holder.scoreTv.setVisibility(View.GONE);
                }
            } else {
                // The previous row is unscored, so this row shows neither a score nor the play
                // icon.
                holder.playAudioIv.setVisibility(View.GONE);
                holder.scoreTv.setVisibility(View.GONE);
            }
        }
        holder.contentTv.setText(dataBean.getContent());//显示句子内容
        // Plain text is set first, and a non-null JSON result then replaces it with coloured
        // spans.
        if (dataBean.getJson() != null) {
            setPhoneString(holder.contentTv, dataBean.getJson());
        }
        holder.playAudioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // dataBean and position are the values captured from this bind.
                    myItemClickListener.onItemClick(v, dataBean, position);
                }
            }
        });
    }

    public List<FollowReadTestBean> getMyResults() {
        return listData;
    }

    public class FollowReadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.play_audio_iv)
        ImageView playAudioIv;

        @BindView(R.id.score_tv)
        TextView scoreTv;

        @BindView(R.id.content_tv)
        TextView contentTv;

        public FollowReadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * recyclerView设置点击事件
     */
    public interface MyItemClickListener {
        void onItemClick(View v, FollowReadTestBean data, int position);
    }

    /**
     * @param tvSrc 设置句子内容并判断评分
     */
    public void setPhoneString(TextView tvSrc, JSONObject data) {
        List<SentenceCode> sentences = WordConfig.getCnSentenceList(data);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // tmp mirrors the builder's text, so the start and end measured on tmp are also the span
        // offsets in builder; appending an empty string adds nothing. For example, 你 scoring 90
        // followed by 好 scoring 40 gives span [0,1) green and span [1,2) orange.
        String tmp = "";
        for (int i = 0; i < sentences.size(); i++) {
            int start = tmp.length();
            String cn = sentences.get(i).charStr.trim();
            tmp += cn;
            double score = sentences.get(i).score;
            int dpType = sentences.get(i).dpType;
            int end = tmp.length();
            builder.append(cn).append("");
            InputObject inputObject = new InputObject();
            inputObject.setStartSpan(start);
            inputObject.setEndSpan(end);
            // Every InputObject shares the one builder, so all spans land on the same text.
            inputObject.setStringBuilder(builder);
            // dpType 1, 2 and 3 get grey whatever the score. Other types fall through to the score
            // checks, where anything below 60, including zero or negatives, is orange and 60 or
            // above is green.
            if (dpType == 1) {//token, 未朗读  灰色
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (dpType == 2) {//dumplication 重复读  灰色
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (dpType == 3) {//insertion 增加读  灰色
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (score <= 0) {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
            } else if (score < 60) {//deletion 漏读 橙色
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
            } else if (score <= 85) {//speak
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            } else if (score == 120) {//speak
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            } else {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));//speak 绿色
            }
            MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
        }
        // Applies the built text to the view, with the colour resource passed as the last
        // argument.
        MultiActionTextView.setSpannableText(tvSrc, builder, R.color.color_FF5E1F);
    }

    /**
     * 设置播放状态 显示播放按钮
     */
    public void setPrepared(boolean prepared) {
        this.isPrepared = prepared;
        // A full refresh makes every row re-evaluate the play icon with the new flag.
        notifyDataSetChanged();
    }
}
