/*
 * Builds a reusable top bar from the header_layout resource. init inflates it once, keeps its
 * child views in public fields, and adds it as the only child of this RelativeLayout. Taps on the
 * left image, the right image and the right text all go through onClick, which forwards them to
 * one OnHeaderClickListener after a fast-double-click check. The right side shows either an image
 * or a text label, and each setter that fills one of them also hides the other.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.utils.ButtonUtils;

/**
 * Every constructor runs init, so the child fields are set before any setter can be called.
 */
public class HeaderView extends RelativeLayout implements View.OnClickListener {
    public LinearLayout headerLayout;
    public ImageView leftImageView;
    public ImageView rightImageView;
    public TextView titleLabel;
    public TextView rightLabel;
    public View bottomLine;
    public OnHeaderClickListener onHeaderClickListener;

    public HeaderView(Context context) {
        super(context);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with no parent, so layout attributes on its root element are not
        // applied. addView at the end gives it this RelativeLayout's default layout params
        // instead.
        View convertView = LayoutInflater.from(context).inflate(R.layout.header_layout, null);
        headerLayout = (LinearLayout) convertView.findViewById(R.id.headerview);
        leftImageView = (ImageView) convertView.findViewById(R.id.left_iv);
        rightImageView = (ImageView) convertView.findViewById(R.id.right_iv);
        titleLabel = (TextView) convertView.findViewById(R.id.title_tv);
        rightLabel = (TextView) convertView.findViewById(R.id.right_tv);
        bottomLine = convertView.findViewById(R.id.bottom_line);
        // The title and the bottom line get no listener, so only these three views can reach
        // onClick.
        leftImageView.setOnClickListener(this);
        rightLabel.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        addView(convertView);
    }

    /**
     * Returns an empty string rather than null when the label field is unset.
     */
    public String getRightLabelText() {
        if (rightLabel != null) {
            return rightLabel.getText().toString();

        }
        return "";
    }

    public View getRightView() {
        return rightImageView;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are ignored before the double-click check runs.
        if (onHeaderClickListener == null) {
            return;
        }
        // A tap is dropped whenever ButtonUtils.isFastDoubleClick returns true.
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.left_iv:
                    onHeaderClickListener.onLeftImageClicked();
                    break;
                case R.id.right_iv:
                    onHeaderClickListener.onRightImageClicked();
                    break;
                case R.id.right_tv:
                    onHeaderClickListener.onRightTextClicked();
                    break;
            }
        }
    }

    public void setBottomLineVisible(boolean vis) {
        bottomLine.setVisibility(vis ? VISIBLE : GONE);
    }

    public void setHeaderViewVisible(boolean vis) {
        headerLayout.setVisibility(vis ? VISIBLE : GONE);
    }

    public void setLeftImageView(int resId) {
        leftImageView.setImageResource(resId);
    }

    public void setLeftImageViewVisible(boolean vis) {
        // INVISIBLE rather than GONE keeps the space the image takes up in the layout.
        leftImageView.setVisibility(vis ? VISIBLE : View.INVISIBLE);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener l) {
        onHeaderClickListener = l;
    }

    /**
     * Showing an image hides the label as INVISIBLE, while the text setters below hide the image
     * as GONE.
     */
    public void setRightImageView(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
        rightLabel.setVisibility(View.INVISIBLE);
    }

    public void setRightLabelColor(int resId) {
        // Takes a color resource id, not a color value, and resolves it through the context's
        // resources.
        rightLabel.setTextColor(getContext().getResources().getColor(resId));
    }

    public void setRightLabelText(String str) {
        rightLabel.setText(str);
        rightImageView.setVisibility(GONE);
        rightLabel.setVisibility(VISIBLE);
    }

    public void setRightLabelTextSize(float size) {
        // The size is in scaled pixels. Like setRightLabelText, this switches the right slot over
        // to the label.
        rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        rightImageView.setVisibility(GONE);
        rightLabel.setVisibility(VISIBLE);
    }

    public void setRightTextViewVisible(boolean vis) {
        rightLabel.setVisibility(vis ? VISIBLE : View.INVISIBLE);
    }

    public void setTitleLabelText(String str) {
        titleLabel.setText(str);
    }

    public void setTitleTextColor(int resId) {
        titleLabel.setTextColor(getResources().getColor(resId));
    }

    /**
     * Implementers get one callback per tapped view, and no view is passed in.
     */
    public interface OnHeaderClickListener {
        public void onLeftImageClicked();

        public void onRightImageClicked();

        public void onRightTextClicked();
    }
}
