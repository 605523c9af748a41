/*
 * Keeps the answer as links, one entry per left item holding the index of the joined right item or
 * -1. Both columns are rebuilt from it on every change, so item borders show the state: orange
 * when selected, gray when free, green when joined, and red for a wrong line in result mode. Lines
 * are drawn after the children in dispatchDraw. setData starts with an empty answer, while
 * justShowResult builds links from the beans' flags and turns off clicks.
 */
package com.galrovo.qysh.widget.answer.linkline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Two columns of items with lines drawn between joined pairs. Tapping an item on each side joins
 * them; tapping a joined item takes its line away. When every left item is joined the answer is
 * reported, and any later break in it is reported as a cancel. justShowResult draws a given
 * answer read-only, right lines green and wrong ones red.
 */
public class LinkLineView extends LinearLayout {

    public interface OnChoiceResultListener {
        void onResultSelected(boolean isRight, List<LinkAnswerData> list, String answer);
    }

    public interface MyCancelClickListener {
        void onClick();
    }

    private static final int GREEN = 0xFF1AD67E, RED = 0xFFFC6657, ORANGE = 0xFFFFAF14, GRAY = 0xFFD5DADE;
    private final LinearLayout leftColumn, rightColumn;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final List<LinkDataBean> left = new ArrayList<>(), right = new ArrayList<>();
    /**
     * links[i] is the right index joined to left item i, or -1. correct[i] is filled in only in
     * result mode.
     */
    private int[] links = new int[0];
    private boolean[] correct = new boolean[0];
    private boolean showResult;
    private int selectedLeft = -1, selectedRight = -1;
    private OnChoiceResultListener resultListener;
    private MyCancelClickListener cancelListener;

    public LinkLineView(Context context) {
        this(context, null);
    }

    public LinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        leftColumn = new LinearLayout(context);
        rightColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        rightColumn.setOrientation(VERTICAL);
        addView(leftColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // A 60dp empty gap between the columns holds the drawn lines.
        addView(new View(context), new LayoutParams((int) (60 * density), 1));
        addView(rightColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnChoiceResultListener(OnChoiceResultListener listener) {
        resultListener = listener;
    }

    public void setOnCancelClick(MyCancelClickListener listener) {
        cancelListener = listener;
    }

    public void setData(List<LinkDataBean> data) {
        showResult = false;
        split(data);
        refresh();
    }

    public void justShowResult(List<LinkDataBean> data) {
        showResult = true;
        split(data);
        for (int i = 0; i < left.size(); i++) {
            LinkDataBean bean = left.get(i);
            // A left item is joined to the right item whose flag equals its q_num, taking the last
            // one if several match, and q_num 0 leaves it free. The line is right when q_num
            // equals the item's own linkFlag: q_num 3 with linkFlag 3 is green, while q_num 2 with
            // linkFlag 5 is red.
            for (int j = 0; bean.q_num != 0 && j < right.size(); j++) {
                if (right.get(j).q_num == bean.q_num) links[i] = j;
            }
            correct[i] = bean.q_num == bean.linkFlag;
        }
        refresh();
    }

    private void split(List<LinkDataBean> data) {
        left.clear();
        right.clear();
        // Any column other than 0 goes to the right side.
        for (LinkDataBean bean : data) {
            (bean.column == 0 ? left : right).add(bean);
        }
        // Every call resets the links to -1 and clears both selections, so a new data set never
        // inherits old lines.
        links = new int[left.size()];
        correct = new boolean[left.size()];
        java.util.Arrays.fill(links, -1);
        selectedLeft = selectedRight = -1;
    }

    private void refresh() {
        fill(leftColumn, left, true);
        fill(rightColumn, right, false);
        invalidate();
    }

    private void fill(LinearLayout column, List<LinkDataBean> beans, boolean isLeft) {
        column.removeAllViews();
        int pad = (int) (8 * density);
        for (int i = 0; i < beans.size(); i++) {
            LinkDataBean bean = beans.get(i);
            View item;
            if ("1".equals(bean.type)) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(bean.content).into(image);
                item = image;
            } else {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextSize(15);
                text.setTextColor(0xFF333333);
                text.setText(bean.content);
                item = text;
            }
            item.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(pad);
            background.setColor(0xFFFFFFFF);
            background.setStroke((int) (density * 1.5f), itemColor(i, isLeft));
            item.setBackground(background);
            final int index = i;
            if (!showResult) item.setOnClickListener(v -> onItemClick(index, isLeft));
            // Image items get a fixed 80dp height; text items wrap their content.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, "1".equals(bean.type) ? (int) (80 * density) : LayoutParams.WRAP_CONTENT);
            params.topMargin = i == 0 ? 0 : (int) (12 * density);
            column.addView(item, params);
        }
    }

    private int itemColor(int i, boolean isLeft) {
        if (isLeft ? i == selectedLeft : i == selectedRight) return ORANGE;
        // For a right item, the left item that owns it is found by scanning links.
        int l = isLeft ? i : leftOf(i);
        if (l < 0 || links[l] < 0) return GRAY;
        return showResult && !correct[l] ? RED : GREEN;
    }

    private int leftOf(int r) {
        for (int i = 0; i < links.length; i++) {
            if (links[i] == r) return i;
        }
        return -1;
    }

    private void onItemClick(int index, boolean isLeft) {
        boolean wasComplete = isComplete();
        int linked = isLeft ? links[index] : leftOf(index);
        // Tapping a joined item while nothing is selected on the other side removes its line and
        // selects the item. If the other side is selected, the old line is kept until the join
        // below replaces it.
        if (linked >= 0 && (isLeft ? selectedRight : selectedLeft) < 0) {
            links[isLeft ? index : linked] = -1;
        }
        if (isLeft) selectedLeft = selectedLeft == index ? -1 : index;
        else selectedRight = selectedRight == index ? -1 : index;
        // Joining moves the right item off any previous left partner and overwrites the left
        // item's old link. For example, with left 0 on right 2, tapping right 1 and then left 0
        // leaves left 0 on right 1 and right 2 free.
        if (selectedLeft >= 0 && selectedRight >= 0) {
            int oldLeft = leftOf(selectedRight);
            if (oldLeft >= 0) links[oldLeft] = -1;
            links[selectedLeft] = selectedRight;
            selectedLeft = selectedRight = -1;
        }
        refresh();
        // Each tap that leaves the answer complete reports it again. isRight requires every pair's
        // flags to match, and the answer string is the Gson JSON of the pair list.
        if (isComplete()) {
            List<LinkAnswerData> answer = new ArrayList<>();
            boolean isRight = true;
            for (int i = 0; i < links.length; i++) {
                if (links[i] < 0) continue;
                LinkDataBean l = left.get(i), r = right.get(links[i]);
                answer.add(new LinkAnswerData(String.valueOf(l.q_num), String.valueOf(r.q_num)));
                isRight &= l.q_num == r.q_num;
            }
            if (resultListener != null) resultListener.onResultSelected(isRight, answer, new Gson().toJson(answer));
        } else if (wasComplete && cancelListener != null) {
            cancelListener.onClick();
        }
    }

    private boolean isComplete() {
        int count = 0;
        for (int link : links) {
            if (link >= 0) count++;
        }
        // Complete means as many lines as the shorter column has items, and at least one line.
        return count > 0 && count == Math.min(left.size(), right.size());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < links.length; i++) {
            if (links[i] < 0 || i >= leftColumn.getChildCount() || links[i] >= rightColumn.getChildCount()) continue;
            View l = leftColumn.getChildAt(i), r = rightColumn.getChildAt(links[i]);
            linePaint.setColor(showResult && !correct[i] ? RED : GREEN);
            // Child bounds are relative to their column, so the column's offset is added. Each
            // line runs from the middle of the left item's right edge to the middle of the right
            // item's left edge.
            canvas.drawLine(leftColumn.getLeft() + l.getRight(), leftColumn.getTop() + (l.getTop() + l.getBottom()) / 2f,
                    rightColumn.getLeft() + r.getLeft(), rightColumn.getTop() + (r.getTop() + r.getBottom()) / 2f, linePaint);
        }
    }
}
