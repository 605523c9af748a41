/*
 * Builds coloured, span-marked text for a TextView from a scored sentence JSON, so each character
 * of the sentence shows its result. setPhoneString uses the predicted sentence list for paragraph
 * and piece exercises and the Chinese sentence list for every other type. It then walks the
 * entries in order, appending each entry's text to one shared SpannableStringBuilder and
 * registering a coloured span through MultiActionTextView. After every entry is registered, the
 * whole builder is set on the view, with the orange colour as the extra argument.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceCode;
import com.galrovo.qysh.ui.iView.task.IOriginalContrastView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.audio.config.WordConfig;
import com.galrovo.qysh.utils.audio.multiaction_textview.InputObject;
import com.galrovo.qysh.utils.audio.multiaction_textview.MultiActionTextView;

import java.util.List;

import org.json.JSONObject;

public class OriginalContrastPresenter extends BasePresenter<IOriginalContrastView> {

    public OriginalContrastPresenter(Context context, IOriginalContrastView mView) {
        super(context, mView);
    }


    public void setPhoneString(TextView textView, JSONObject sentJson, TaskMissionListBean exerciseBean) {
        Integer symbolType = null;
        List<SentenceCode> lists = null;
        // Only the two accumulated types, paragraph and piece, read the predicted list; any other
        // exercise type falls to the Chinese list.
        if (exerciseBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ||
                exerciseBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue() ) {
            lists = WordConfig.getPredSentenceList(sentJson);
        } else {
            lists = WordConfig.getCnSentenceList(sentJson);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String value = "";
        // value mirrors the builder's text, so its length before and after each append gives the
        // span bounds; for the entries 你 and 好 the spans are [0,1) and [1,2).
        for (int i = 0; i < lists.size(); i++) {
            int startSpansCnSentence = value.length();
            value = (value + lists.get(i).charStr);
            double charValue = lists.get(i).score;
            int endSpansCnSentence = value.length();
            String contentCnSentence = lists.get(i).charStr;
            builder.append(contentCnSentence).append("");
            InputObject inputObject = new InputObject();
            inputObject.setStartSpan(startSpansCnSentence);
            inputObject.setEndSpan(endSpansCnSentence);
            inputObject.setStringBuilder(builder);
            symbolType = lists.get(i).dpType;
                // Entries with dpType 1, 2 or 3 are grey whatever their score; otherwise a score
                // below 60, including zero and negatives, is orange and every other score is
                // green, so 45 gives orange and 72 or 120 gives green.
                if (symbolType == 1) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
                } else if (symbolType == 2) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
                } else if (symbolType == 3) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
                } else if (0 >= charValue) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
                } else if (charValue < 60.0) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
                } else if (charValue <= 85.0) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
                } else if (charValue == 120) {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
                } else {
                    inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
                }
            MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
        }
        MultiActionTextView.setSpannableText(textView, builder,R.color.color_FF5E1F);
    }

}
