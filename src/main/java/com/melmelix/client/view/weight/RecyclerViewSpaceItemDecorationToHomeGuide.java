/*
 * Sets item offsets for the first nine adapter positions of a RecyclerView from a fixed table that
 * uses only the position and spacing.
 */
package com.melmelix.client.view.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewSpaceItemDecorationToHomeGuide extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public RecyclerViewSpaceItemDecorationToHomeGuide(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 9 and up, and NO_POSITION (-1) for a removed item, match no branch and keep
        // the offsets passed in.
        int position = parent.getChildAdapterPosition(view); // item position
        if (position == 0) {
            outRect.left = 0;
            outRect.right = 0;
        } else if (position == 1) {
            outRect.left = 0;
            outRect.right = spacing;
        } else if (position == 4 || position == 6 || position == 7 || position == 3) {// 右侧与顶部留出间距
            outRect.left = 0;
            outRect.right = spacing;
            outRect.top = spacing;
        } else if (position == 5 || position == 8) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = spacing;
        } else if (position == 2) {
            outRect.left = 0;
            outRect.right = 0;
        }

    }
}
