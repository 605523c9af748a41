/*
 * Holds one colouring request for MultiActionTextView: the builder to change, a half-open range
 * and a colour.
 */
package com.galrovo.qysh.utils.audio.multiaction_textview;

import android.text.SpannableStringBuilder;

/**
 * One coloured range [startSpan, endSpan) of a shared text builder.
 */
public class InputObject {

    /**
     * Out-of-range bounds are tolerated, because addActionOnTextViewWithoutLink clamps them to the
     * builder and skips empty ranges.
     */
    private int startSpan;
    private int endSpan;
    private SpannableStringBuilder stringBuilder;
    /**
     * A resolved colour int, not a resource id; it goes straight into a ForegroundColorSpan.
     */
    private int textColor;

    public int getStartSpan() {
        return startSpan;
    }

    public void setStartSpan(int startSpan) {
        this.startSpan = startSpan;
    }

    public int getEndSpan() {
        return endSpan;
    }

    public void setEndSpan(int endSpan) {
        this.endSpan = endSpan;
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(SpannableStringBuilder stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
