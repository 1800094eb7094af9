// Working replacement for this app's SpaceNavigationView fork (not the published library): a bottom row
// of tabs; the current tab shows its focused icon in the active colour, and a tap reports the tab.
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {

    private static final String KEY_SUPER = "superState";
    private static final String KEY_CURRENT = "currentItem";

    private final List<SpaceItem> items = new ArrayList<>();
    private SpaceOnClickListener listener;
    private int currentItem = -1;
    private int activeColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private boolean centreButtonSelectable;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Restores the current tab from the activity's saved state, if there is one. */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT)) {
            currentItem = savedInstanceState.getInt(KEY_CURRENT);
        }
    }

    public void addSpaceItem(SpaceItem item) {
        final int index = items.size();
        items.add(item);
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.addView(new ImageView(getContext()));
        TextView name = new TextView(getContext());
        name.setText(item.getItemName());
        name.setGravity(Gravity.CENTER);
        tab.addView(name);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SpaceItem clicked = items.get(index);
                if (index == currentItem) {
                    if (listener != null) listener.onItemReselected(index, clicked.getItemName());
                } else {
                    changeCurrentItem(index);
                    if (listener != null) listener.onItemClick(index, clicked.getItemName());
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (currentItem < 0) {
            currentItem = 0;
        }
        refresh();
    }

    public void changeCurrentItem(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        currentItem = index;
        refresh();
    }

    /** Kept for the fork's option; this view has no centre button to select. */
    public void setCentreButtonSelectable(boolean selectable) {
        this.centreButtonSelectable = selectable;
    }

    public void setSpaceBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setActiveSpaceItemColor(int color) {
        this.activeColor = color;
        refresh();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (int i = 0; i < items.size() && i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean active = i == currentItem;
            SpaceItem item = items.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(active ? item.getItemFocusedIcon() : item.getItemIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(active ? activeColor : inactiveColor);
            tab.setSelected(active);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        state.putInt(KEY_CURRENT, currentItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
            changeCurrentItem(bundle.getInt(KEY_CURRENT));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
