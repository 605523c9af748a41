package com.galrovo.qysh.utils.audio.multiaction_textview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours ranges of a text and puts the result into a TextView.
 */
public class MultiActionTextView {

    public static void addActionOnTextViewWithoutLink(InputObject inputObject) {
        SpannableStringBuilder sb = inputObject.getStringBuilder();
        int start = Math.max(0, inputObject.getStartSpan());
        int end = Math.min(sb.length(), inputObject.getEndSpan());
        if (start < end) {
            sb.setSpan(new ForegroundColorSpan(inputObject.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Shows the text; highlightColorRes is the colour resource used for the text's selection highlight. */
    public static void setSpannableText(TextView textView, SpannableStringBuilder stringBuilder, int highlightColorRes) {
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), highlightColorRes));
        textView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }
}
