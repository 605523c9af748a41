/*
 * Limits a LinearLayout's measured height. A max height read from XML replaces the parent's height
 * spec with an AT_MOST spec of that size, so the layout grows with its children up to the cap.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galrovo.qysh.R;

public class MaxHeightLinearLayout extends LinearLayout {

    public int mMaxHeight;

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and no cap applies.
     */
    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray arr =
                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);

        // The default is the field's current value, which is 0 here. match_parent and wrap_content
        // come back as negative values and also leave the height uncapped.
        mMaxHeight = arr.getLayoutDimension(0, mMaxHeight);

        arr.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap of 400, the parent's height spec is ignored entirely and the children are
        // measured against at most 400 pixels.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) :
                heightMeasureSpec);
    }
}
