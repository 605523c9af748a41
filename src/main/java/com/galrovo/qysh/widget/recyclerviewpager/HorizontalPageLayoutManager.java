/*
 * Places item i on page i / (rows * columns) and in cell i % (rows * columns), filled left to
 * right then top to bottom, each page one padded width wide. offsetX is the horizontal scroll in
 * pixels, kept between 0 and (pages - 1) times the page width; each layout and scroll step
 * detaches all children and adds back only the cells that overlap the view. The scroll offset,
 * extent and range report offsetX, one page width and all pages' width, which PageScrollingHelper
 * reads to find and snap pages.
 */
package com.galrovo.qysh.widget.recyclerviewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in horizontal pages of rows x columns cells, filled row by row.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private final Rect insets = new Rect();
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int getPageCount() {
        // Ceiling division: 10 items with 2 rows of 4 give (10 + 7) / 8 = 2 pages; no items give
        // 0.
        return (getItemCount() + rows * columns - 1) / (rows * columns);
    }

    private int maxOffset() {
        // With zero pages the product is negative, so max keeps the limit at 0.
        return Math.max(0, (getPageCount() - 1) * pageWidth());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pulls the offset back when items were removed or the width shrank, so the view doesn't
        // sit past the last page.
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        // Integer division leaves any remainder pixels empty at the right and bottom.
        int cellWidth = pageWidth / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Nothing is laid out until the view has a usable size.
        if (pageWidth <= 0 || cellHeight <= 0) return;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / (rows * columns), cell = i % (rows * columns);
            // With 2 rows of 4, item 13 is on page 1 in cell 5, so column 1 and row 1, one page
            // width plus one cell width from the left padding before scrolling.
            int left = getPaddingLeft() + page * pageWidth + (cell % columns) * cellWidth - offsetX;
            // Cells fully outside the view are skipped and never requested from the recycler.
            if (left + cellWidth <= 0 || left >= getWidth()) continue;
            int top = getPaddingTop() + (cell / columns) * cellHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            calculateItemDecorationsForChild(view, insets);
            // Decoration insets are taken off, so the decorated cell fills exactly cellWidth by
            // cellHeight.
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        // The amount actually moved is returned; at either end it is less than dx, which tells the
        // RecyclerView the end was reached.
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getPageCount() * pageWidth();
    }
}
