/*
 * Reuses the offset arithmetic of SpacesItemDecoration with a span count fixed at construction,
 * rather than one read from the layout manager, so it also spaces grids whose manager is not a
 * GridLayoutManager, such as StaggeredGridLayoutManager, which the parent would count as one
 * column.
 */
package com.pritabex.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_view.rv.SpacesItemDecoration;

/**
 * Equal spacing between the columns and rows of a grid of spanCount columns, the outer edges too
 * when includeEdge is true.
 */
public class GridSpacingItemDecoration extends SpacesItemDecoration {

    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The constructor's spanCount must match the layout's columns, or cells near the edges get
        // the wrong share of spacing.
        setOffsets(outRect, parent.getChildAdapterPosition(view), spanCount);
    }
}
