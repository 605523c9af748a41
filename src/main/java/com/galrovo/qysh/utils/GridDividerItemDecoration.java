/*
 * Spaces the items of a RecyclerView grid and paints divider strips under and to the right of each
 * child. getItemOffsets reserves the space. It uses the span count and the item's position to
 * split the horizontal gap evenly across columns, and it leaves the last row without a bottom gap.
 * onDraw then fills that reserved space using the shared paint and width. The type field chooses
 * which strips are drawn.
 */
package com.galrovo.qysh.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration{
    public Paint mPaint;//分割线画笔

    public int type;//分割线样式

    /**
     * Divider thickness in pixels. It is used both for the reserved offsets and for the size of
     * the painted strips.
     */
    public int mDividerWidth = 0;

    /**
     * Leaves type at its default 0, so both horizontal and vertical strips are drawn.
     */
    public GridDividerItemDecoration(int dividerWidth, @ColorInt int dividerColor) {
        this.mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置填充色
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }
    public GridDividerItemDecoration(int type, int dividerWidth, @ColorInt int dividerColor) {
        this.mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置填充色
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position rather than the adapter position, so the column follows where
        // the view is laid out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // Counts every adapter item, not just the attached children, so the last row is worked out
        // for the whole list.
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastRow(parent, position, spanCount, childCount);
        int right = (mDividerWidth * (spanCount - 1)) / spanCount; //列平均分配间距后剩余间距
        int left = (mDividerWidth - right) * (position % spanCount); //当前item应在的位置
        // With width 30 and 3 spans: right = 20 and the step = 10. Column 0 gets insets 0/20,
        // column 1 gets 10/10 and column 2 gets 20/0. Every item loses 20 pixels, and each gap
        // between columns is 30. The last row gets no bottom inset.
        outRect.set(left, 0, right - left, isLastRow ? 0 : mDividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        draw(c, parent);
    }

    private void draw(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
         View view = parent.getChildAt(i);
         RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
         // Type 1 draws only the horizontal strips and type 2 only the vertical ones; any other
         // value besides 0 draws nothing.
         if (type == 0){
            levelLine(c, view, lp);
            verticalLine(c, view, lp);
         }else if (type == 1){
             levelLine(c, view, lp);
         }else if (type == 2){
             verticalLine(c, view, lp);
         }
        }
    }

    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any layout manager that is not a grid or staggered grid gives -1.
        return -1;
    }

    /**
     * 判断是否第一行
     */
    private boolean isFirstRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // In a grid, only positions 0 to spanCount-1 give true.
            return itemPosition / spanCount + 1 == 1;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if (itemPosition >= (childCount - childCount % spanCount)) return true;
            } else {
                if ((itemPosition + 1) % spanCount == 0) return true;
            }
        }
        return false;
    }

    /**
     * 判断是否最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5 and 8 are in the last column.
            if ((itemPosition + 1) % spanCount == 0) return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0) return true;
            } else {
                if (itemPosition >= (childCount - childCount % spanCount)) return true;
            }
        }
        return false;
    }

    /**
     * 判断是否最后一行
     */
    private boolean isLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        // For a grid, rows are counted from 1. With 7 items and 3 spans, lastRow is 3 and
        // positions 6..6 match. The staggered vertical case treats the final partial row, or the
        // final spanCount items when childCount is a multiple of spanCount, as the last row.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int currentRow = itemPosition / spanCount + 1;
            int lastRow = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            return currentRow == lastRow;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if (itemPosition >= (childCount % spanCount == 0 ? childCount - spanCount : childCount - childCount % spanCount)) return true;//如果是最后一行，则不需要绘制底部
            } else {
                if ((itemPosition + 1) % spanCount == 0) return true;//如果是最后一行，则不需要绘制右边
            }
        }
        return false;
    }

    /**
     * 绘制横向分割线
     */
    private void levelLine(Canvas c, View child, RecyclerView.LayoutParams lp) {
        int left = child.getLeft();
        int right = child.getRight();
        // The strip begins below the child's bottom margin and is as wide as the child.
        int top = child.getBottom() + lp.bottomMargin;
        int bottom = top + mDividerWidth;
        if (mPaint != null) {
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 绘制竖向分割线
     */
    private void verticalLine(Canvas c, View child, RecyclerView.LayoutParams lp) {
        int top = child.getTop();
        // The vertical strip extends one divider width below the child, so it fills the corner
        // where it meets the horizontal strip.
        int bottom = child.getBottom() + mDividerWidth;
        int left = child.getRight() + lp.rightMargin;
        int right = left + mDividerWidth;
        if (mPaint != null) {
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

}
