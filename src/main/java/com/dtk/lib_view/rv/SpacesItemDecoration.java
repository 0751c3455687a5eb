/*
 * Works out each cell's offsets from its adapter position: getItemOffsets reads the span count
 * from the list's GridLayoutManager, or uses 1 for any other layout manager, and setOffsets turns
 * position and span count into the four sides, so subclasses can reuse the arithmetic with a span
 * count of their own.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space px between the cells of a grid, shared so that all columns stay equally wide. The
 * outer edges get the space too only when includeEdge is true.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        setOffsets(outRect, parent.getChildAdapterPosition(view), spanCount);
    }

    protected void setOffsets(Rect outRect, int position, int spanCount) {
        int column = position % spanCount;
        if (includeEdge) {
            // Each column gets space*(spanCount+1)/spanCount in total; with space 12 and 3
            // columns, columns 0, 1, 2 get left 12, 8, 4 and right 4, 8, 12, so edges are 12 and
            // inner gaps 4+8=12; integer division can shift a pixel when space is not a multiple
            // of spanCount.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets a top; later rows are spaced by the bottom of the row above.
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // Space 12 and 3 columns give left 0, 4, 8 and right 8, 4, 0: outer edges 0, every
            // inner gap 8+4=12.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // The first row gets no top, so the grid starts flush with the list.
            outRect.top = position >= spanCount ? space : 0;
            outRect.bottom = 0;
        }
    }
}
