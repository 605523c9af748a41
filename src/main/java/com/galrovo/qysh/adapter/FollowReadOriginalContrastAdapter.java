/*
 * Shows each read sentence with its characters coloured by the speech evaluation. The plain
 * content is set first; when the bean has evaluation JSON, WordConfig parses it into character
 * codes, each code becomes a coloured span in one shared builder, and the finished builder
 * replaces the plain text.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.FollowReadTestBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceCode;
import com.galrovo.qysh.utils.audio.config.WordConfig;
import com.galrovo.qysh.utils.audio.multiaction_textview.InputObject;
import com.galrovo.qysh.utils.audio.multiaction_textview.MultiActionTextView;

import java.util.List;

/**
 * Each read sentence with its characters coloured by evaluation: grey unread, orange weak, green good.
 */
public class FollowReadOriginalContrastAdapter extends CommonAdapter<FollowReadTestBean> {

    public FollowReadOriginalContrastAdapter(Context context, List<FollowReadTestBean> data) {
        super(context, data, R.layout.item_follow_read_original_contrast);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        FollowReadTestBean bean = data.get(position);
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(bean.getContent());
        // Without evaluation JSON the row keeps the plain uncoloured content.
        if (bean.getJson() == null) return;
        List<SentenceCode> sentences = WordConfig.getCnSentenceList(bean.getJson());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (SentenceCode code : sentences) {
            // Each span starts where the builder ended. Codes "春 " and "眠" trim to "春眠" with spans
            // 0 to 1 and 1 to 2.
            int start = builder.length();
            builder.append(code.charStr.trim());
            InputObject inputObject = new InputObject();
            inputObject.setStartSpan(start);
            inputObject.setEndSpan(builder.length());
            // Every InputObject points to the same builder, so all spans land on one text.
            inputObject.setStringBuilder(builder);
            // A dpType from 1 to 3 marks the character grey regardless of score. Otherwise a score
            // below 60 is orange and 60 or more is green, so 59 is orange and 60 is green.
            int color = code.dpType >= 1 && code.dpType <= 3 ? R.color.color_CCCCCC
                    : code.score < 60 ? R.color.color_FF5E1F : R.color.color_1AD67E;
            inputObject.setTextColor(ContextCompat.getColor(context, color));
            MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
        }
        // The builder replaces the plain content set above.
        MultiActionTextView.setSpannableText(contentTv, builder, R.color.color_FF5E1F);
    }
}
