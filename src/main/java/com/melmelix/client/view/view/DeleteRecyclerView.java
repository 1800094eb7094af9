/*
 * Adds two gestures to a RecyclerView and reports both to one OnItemClickListener. A
 * GestureDetector, fed from an item touch listener, finds the row under a single tap. An
 * ItemTouchHelper allowing only left swipes turns a completed swipe into onDeleteClick(position).
 * Both read the listener field at the moment they fire, so the listener can be set at any time.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView of the collection list: a tap on a row reaches OnItemClickListener.onItemClick, and
 * swiping a row to the left asks for its deletion through onDeleteClick. The swiped row comes back
 * until the adapter removes it.
 */
public class DeleteRecyclerView extends RecyclerView {

    private OnItemClickListener onItemClickListener;

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tap detection only watches the events; returning false from onInterceptTouchEvent leaves
        // scrolling and child clicks as they are.
        final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(child, getChildAdapterPosition(child));
                }
                return child != null;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                tapDetector.onTouchEvent(e);
                return false;
            }
        });
        // Drag flags are 0, so rows are never dragged and onMove is never used. LEFT is the only
        // swipe direction.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView rv, ViewHolder from, ViewHolder to) {
                return false;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
                // The position is read before the row is rebound, and that same value is handed to
                // the listener.
                int position = viewHolder.getAdapterPosition();
                getAdapter().notifyItemChanged(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(position);
                }
            }
        }).attachToRecyclerView(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
