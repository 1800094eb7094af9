/*
 * Pools wheel item views that have been taken out of a layout, in two lists created on first use.
 * recycleItems walks a layout's children from a starting item index and detaches each child the
 * adapter rejects. It files that child into the in-range pool or the out-of-range pool.
 * getItemView and getOutOfRangeView hand views back in the order they were added, and clearAll
 * empties both pools.
 */
package com.melmelix.client.date.widget;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class WheelRecycler {

    private WheelView wheelView;
    private List<View> recycledViews;
    private List<View> outOfRangeViews;

    public WheelRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Returns null for a missing or empty list, so callers get null whenever that pool holds no
     * view.
     */
    private View removeFirst(List<View> views) {
        if (views == null || views.size() <= 0) {
            return null;
        }

        View view = views.get(0);
        views.remove(0);
        return view;
    }

    /**
     * The list is created on first use and returned, so callers must store the result back into
     * their field.
     */
    private List<View> addToList(View view, List<View> views) {
        if (views == null) {
            views = new LinkedList<>();
        }
        views.add(view);
        return views;
    }

    private void recycle(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // Positions outside the adapter's range go to the out-of-range pool only when the wheel is
        // not cyclic. On a cyclic wheel every position counts as in range.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            outOfRangeViews = addToList(view, outOfRangeViews);
        } else {
            while (index < 0) {
                index = index + count;
            }
            index %= count;
            recycledViews = addToList(view, recycledViews);
        }
    }

    /**
     * Example: firstItem 3 with four children for indices 3 to 6, of which only 5 and 6 are valid.
     * The two removals both happen at slot 0, so the method returns 5.
     */
    public int recycleItems(LinearLayout layout, int firstItem,
                            WheelAdapter adapter) {
        int index = firstItem;
        // i advances only when a child is kept, because removeViewAt shifts the next child into
        // slot i.
        for (int i = 0; i < layout.getChildCount();) {
            if (!adapter.isValid(index)) {
                recycle(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItem += 1;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }

    public View getItemView() {
        return removeFirst(recycledViews);
    }

    public View getOutOfRangeView() {
        return removeFirst(outOfRangeViews);
    }

    public void clearAll() {
        if (recycledViews != null) {
            recycledViews.clear();
        }
        if (outOfRangeViews != null) {
            outOfRangeViews.clear();
        }
    }
}
