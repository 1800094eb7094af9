/*
 * Sets per-cell offsets for a RecyclerView grid so that every gap between columns and rows equals
 * spacing. The column comes from the grid layout manager when one lays the list out. The left and
 * right insets are split so that a cell's right inset plus its neighbour's left inset always add
 * up to spacing.
 */
package com.melmelix.client.view.weight;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Even spacing between the cells of a grid with spanCount columns; with includeEdge the outer
 * edges get the spacing too. Also serves the callers of the goods grid decoration
 * (RecyclerViewSpaceItemDecorationToHomeGoods).
 */
public class RecyclerViewSpaceItemDecorationForGridview extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public RecyclerViewSpaceItemDecorationForGridview(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // A GridLayoutManager knows the real column (a full-width header shifts the positions).
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int column = lp instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) lp).getSpanIndex() : position % spanCount;
        // Edge mode with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
        // right 10, 20, 30, so the inner gaps are 10+20 and 20+10 and both outer edges get 30.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the same grid gets left 0, 10, 20 and right 20, 10, 0. Integer
            // division never breaks the sum, because column c's right inset and column c+1's left
            // inset are built from the same (c+1)*spacing/spanCount term.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
