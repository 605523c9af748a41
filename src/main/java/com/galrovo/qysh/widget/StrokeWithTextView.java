/*
 * Adds no behavior of its own: both constructors pass straight to StrokeTextView, so it draws the
 * same outlined text.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outlined text, as StrokeTextView draws it.
 */
public class StrokeWithTextView extends StrokeTextView {

    public StrokeWithTextView(Context context) {
        super(context);
    }

    public StrokeWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
