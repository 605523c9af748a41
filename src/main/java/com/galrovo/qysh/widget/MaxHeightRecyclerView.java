/*
 * Limits a RecyclerView's measured height. A positive max height read from XML replaces the
 * parent's height spec with an AT_MOST spec, so the list sizes to its content until it reaches the
 * cap.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int mMaxHeight;

    /**
     * No attributes are read here, so mMaxHeight stays 0 and the list measures normally.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray arr =
                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // When the attribute is absent, the value falls back to 0; match_parent or wrap_content
        // come back as negative values, and neither enables the cap.
        mMaxHeight = arr.getLayoutDimension(0, mMaxHeight);

        arr.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a cap of 600 measures the list against AT_MOST 600 whatever mode and size
        // the parent offered.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) :
                heightMeasureSpec);
    }
}
