/*
 * Keeps a single checked RadioButton among all RadioButtons found at any depth under this layout.
 * addView walks each added subtree and attaches childListener. When the user checks a button, the
 * previous id is unchecked and the new one recorded through setCheckedId, which also notifies the
 * listener. setCheckedStateOf changes buttons with protectFromCheckedChange set, so those changes
 * do not re-enter childListener.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose RadioButtons may sit inside nested layouts: checking one unchecks the others,
 * and each change of the checked id reaches the OnCheckedChangeListener.
 */
public class XRadioGroup extends LinearLayout {

    /**
     * Id of the checked button, or View.NO_ID when none is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only during the setChecked call inside setCheckedStateOf.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks arrive here as well; only the newly checked button acts.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            // The old button is unchecked first, while checkedId still names it.
            setCheckedStateOf(checkedId, false);
            setCheckedId(buttonView.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Layout inflation and the other addView overloads end up here, so buttons declared in XML
        // are hooked too. A button added later inside a nested group that was already added here
        // is not hooked.
        watchButtons(child);
    }

    /** Hooks every RadioButton under view; a button checked in the layout becomes the checked one. */
    private void watchButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // An id is required, because the selection is tracked by id and found with
            // findViewById.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // This replaces any checked-change listener the button already had.
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                // When several buttons arrive already checked, the last one found wins and the
                // earlier ones are unchecked; the group listener is not told.
                setCheckedStateOf(checkedId, false);
                checkedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchButtons(group.getChildAt(i));
            }
        }
    }

    /** Checks the button with this id (View.NO_ID clears the selection). */
    public void check(int id) {
        // Checking the current id again does nothing, but check(View.NO_ID) always clears and
        // notifies, even when nothing was checked.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        // Both buttons change with the guard on, so the listener is notified once, here, and not
        // through childListener.
        setCheckedStateOf(checkedId, false);
        setCheckedStateOf(id, true);
        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateOf(int id, boolean checked) {
        if (id == View.NO_ID) {
            return;
        }
        // Searches the whole subtree, so buttons in nested layouts are found; an id that belongs
        // to something other than a RadioButton is ignored.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }
}
