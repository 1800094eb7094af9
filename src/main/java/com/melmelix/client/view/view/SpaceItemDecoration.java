/*
 * Adds fixed spacing around each RecyclerView item: left, right and bottom on every item, and top
 * only on the item at adapter position 0.
 */
package com.melmelix.client.view.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    int leftRightSpace;
    int topBottomSpace;
    public SpaceItemDecoration(int leftRightSpace,int topBottomSpace) {
        this.leftRightSpace = leftRightSpace;
        this.topBottomSpace=topBottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left=leftRightSpace;
        outRect.right=leftRightSpace;
        outRect.bottom=topBottomSpace;
        // With topBottomSpace 10, each item gets 10 below and only the first also gets 10 above,
        // so rows sit 10 apart instead of 20.
        if (parent.getChildAdapterPosition(view)==0){
            outRect.top=topBottomSpace;
        }
    }
}
