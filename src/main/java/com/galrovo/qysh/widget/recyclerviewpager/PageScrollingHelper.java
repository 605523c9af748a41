/*
 * Adds a fling listener and a scroll listener to the RecyclerView and turns both into
 * smoothScrollBy calls that end on page boundaries, using the view's horizontal scroll offset as
 * position and its extent as page width. startPage records the page a drag began on, so a fling
 * moves exactly one page from there. scrollToPosition clamps to the existing pages and also stores
 * its target in startPage.
 */
package com.galrovo.qysh.widget.recyclerviewpager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView with a HorizontalPageLayoutManager move a whole page at a time: a fling
 * turns the page, and a drag that stops between pages settles on the nearer one.
 */
public class PageScrollingHelper {

    private RecyclerView recyclerView;
    private int startPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (pageWidth() <= 0) return false;
                // Only the sign of the velocity matters: positive goes forward one page, anything
                // else back one, however fast the fling.
                scrollToPosition(startPage + (velocityX > 0 ? 1 : -1));
                // Returning true consumes the fling so the RecyclerView does not run its own.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The page when the drag starts is the base the next fling moves from.
                    startPage = getCurrentPage();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && pageWidth() > 0
                        && view.computeHorizontalScrollOffset() % pageWidth() != 0) {
                    // A drag released between pages settles on the nearer one; with a width of
                    // 1000 and an offset of 1600, 1.6 rounds to page 2.
                    scrollToPosition(Math.round((float) view.computeHorizontalScrollOffset() / pageWidth()));
                }
            }
        });
    }

    /**
     * Resyncs startPage with the current position and asks for a new layout, such as after the
     * items change.
     */
    public void updateLayoutManger() {
        startPage = getCurrentPage();
        if (recyclerView != null) recyclerView.requestLayout();
    }

    private int pageWidth() {
        // With HorizontalPageLayoutManager the extent is one page width.
        return recyclerView == null ? 0 : recyclerView.computeHorizontalScrollExtent();
    }

    private int getCurrentPage() {
        int width = pageWidth();
        return width <= 0 ? 0 : Math.round((float) recyclerView.computeHorizontalScrollOffset() / width);
    }

    public int getPageCount() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof HorizontalPageLayoutManager)) return 0;
        return ((HorizontalPageLayoutManager) recyclerView.getLayoutManager()).getPageCount();
    }

    public void scrollToPosition(int page) {
        if (recyclerView == null) return;
        // With zero pages the upper bound is -1 and max turns it into page 0.
        page = Math.max(0, Math.min(getPageCount() - 1, page));
        startPage = page;
        int dx = page * pageWidth() - recyclerView.computeHorizontalScrollOffset();
        // dx is relative to the current offset, so a page already in place causes no scroll.
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0);
    }
}
