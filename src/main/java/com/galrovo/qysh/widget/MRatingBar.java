/*
 * Shows a row of star ImageViews and tracks a whole-star rating. The constructor reads the star
 * drawables, size, padding, count and starting progress from XML and builds one child per star,
 * and setStarCount rebuilds the row with a new count. When mClickable is true, tapping a star sets
 * starProgress from its child index, redraws through setStar and notifies the listener. setStar
 * can also draw a half star for fractional values, but outside the constructor only the click
 * handlers write starProgress.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrovo.qysh.R;

import java.math.BigDecimal;

public class MRatingBar extends LinearLayout {

    /**
     * The number of filled stars, counted from 1; a tap on the third star sets it to 3.
     */
    public int starProgress;
    public float starPadding = 5f;
    public float starImageSize;
    public OnRatingChangeListener onRatingChangeListener;
    public int starCount;
    public Drawable starEmptyDrawable;
    public Drawable starFillDrawable;
    public Drawable starHalfDrawable;
    public boolean mClickable;

    public MRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        // Values are read by numeric index into the R.styleable.MRatingBar array rather than by
        // named constants.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MRatingBar);
        starImageSize = typedArray.getDimension(5, 0);//星星的宽
        starCount = typedArray.getInteger(1, 5);
        starProgress = typedArray.getInteger(7, 0);
        starPadding = typedArray.getDimension(6, 5f);
        starEmptyDrawable = typedArray.getDrawable(2);
        starFillDrawable = typedArray.getDrawable(3);
        starHalfDrawable = typedArray.getDrawable(4);
        mClickable = typedArray.getBoolean(0, true);//是否可以点击
        typedArray.recycle();
        // Children are added in order, so child index i is star i and indexOfChild gives a star's
        // position.
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(context);
            // With no size attribute, the ImageView keeps the default layout params that addView
            // gives it.
            if (starImageSize > 0) {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(starImageSize), Math.round(starImageSize)));
            }
            // Padding sits only on the right, so a gap follows every star, including the last.
            imageView.setPadding(0, 0, (int) starPadding, 0);
            imageView.setImageDrawable(i < starProgress ? starFillDrawable : starEmptyDrawable);
            imageView.setMaxWidth(20);
            imageView.setMaxHeight(20);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override//如果设置了点击事件【得判断是否可以点击】，点击后改变评星
                public void onClick(View v) {
                    if (mClickable) {
                        // The tapped child's index plus one becomes the progress, so tapping the
                        // first star gives 1 and a tap can never set the rating to 0.
                        starProgress = indexOfChild(v) + 1;
                        setStar(starProgress);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(starProgress);
                        }
                    }
                }
            });
            addView(imageView);
        }
    }

    //返回星星个数进度
    public int getProgress() {
        return starProgress;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Redraws the stars for a rating that may be fractional, without changing starProgress. With
     * starCount 5, setStar(3.5) fills stars 0 to 2, gives star 3 the half drawable and empties
     * star 4.
     */
    public void setStar(float ratingCount) {
        int imageCount = (int) ratingCount;
        // The fraction is found by subtracting decimal strings, so 3.1 gives exactly 0.1 rather
        // than a binary float remainder. Any positive fraction produces a half star.
        float floatCount = new BigDecimal(Float.toString(ratingCount)).subtract(new BigDecimal(Integer.toString(imageCount))).floatValue();
        // Out-of-range counts are clamped. A rating of 7 fills all five stars, and -1.5 leaves a
        // fraction of -0.5, so every star is empty.
        if (imageCount > starCount) {
            imageCount = starCount;
        }
        if (imageCount < 0) {
            imageCount = 0;
        }
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }
        // A half star is drawn only if a slot is left after the full stars, so 5.5 on five stars
        // just fills them all.
        if (floatCount > 0 && imageCount < starCount) {
            ImageView imageView = (ImageView) getChildAt(imageCount);
            imageView.setImageDrawable(starHalfDrawable);
            for (int i = starCount - 1; i >= imageCount + 1; i--) {
                ImageView imageView2 = (ImageView) getChildAt(i);
                imageView2.setImageDrawable(starEmptyDrawable);
            }
        } else {
            // Empties stars from the last one down to imageCount; for a full rating the loop body
            // never runs.
            for (int i = starCount - 1; i >= imageCount; i--) {
                ImageView imageView2 = (ImageView) getChildAt(i);
                imageView2.setImageDrawable(starEmptyDrawable);
            }
        }
    }

    //设置星星个数并按给定值设置评星
    public void setStarCount(Context context, int starCount, float defaultStarCount) {
        // Removes every existing star, along with its listener, before building the new row.
        this.starCount = starCount;
        removeAllViews();
        for (int i = 0; i < this.starCount; i++) {
            ImageView imageView = new ImageView(context);
            if (starImageSize > 0) {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(starImageSize), Math.round(starImageSize)));
            }
            imageView.setPadding(0, 0, (int) starPadding, 0);
            // The new stars are first drawn from the stored starProgress, then setStar below
            // repaints them from defaultStarCount, which wins.
            imageView.setImageDrawable(i < starProgress ? starFillDrawable : starEmptyDrawable);
            imageView.setMaxWidth(20);
            imageView.setMaxHeight(20);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override//如果设置了点击事件【得判断是否可以点击】，点击后改变评星
                public void onClick(View v) {
                    if (mClickable) {
                        starProgress = indexOfChild(v) + 1;
                        setStar(starProgress);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(starProgress);
                        }
                    }
                }
            });
            addView(imageView);
        }
        setStar(defaultStarCount);
    }

    /**
     * The drawable setters only take effect at the next setStar or setStarCount, and
     * setStarImageSize only at the next setStarCount.
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * This flag is read on each tap, so changing it also affects stars that are already built.
     */
    public void setmClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(int progress);
    }
}
