/*
 * Turns a plain string into a span-marked text in which each non-overlapping occurrence of the
 * searched part takes the current highlight color, then shows it. The color must be set before the
 * call for it to apply.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a text with every occurrence of a searched part in the highlight color.
 */
public class SearchTextView extends AppCompatTextView {

    private int color = 0xFF1AD67E;

    public SearchTextView(Context context) {
        super(context);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Each search resumes at the end of the last match, so for text "aaaa" and "aa" only indices 0
     * and 2 are colored. A null text shows as empty.
     */
    public void setSpecifiedTextsColor(String text, String specified) {
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        // An empty searched part is skipped, because indexOf would match it at the same index
        // forever and the loop would not advance.
        if (!TextUtils.isEmpty(specified)) {
            int start = text.indexOf(specified);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + specified.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(specified, start + specified.length());
            }
        }
        setText(span);
    }
}
