/*
 * Wraps a title bar layout that holds a single text view, which is found by id and exposed as
 * titleIssue while the root stays private. The constructor, dirty-flag methods and bind follow the
 * same cycle as the other bindings here: a flag that invalidateAll sets and executeBindings
 * clears, with no variables bound.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class LayoutTitlebarJourneyBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One id in slot 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv_joureny_title_issue, 1);
    }
    /**
     * The value -1 makes the binding pending from construction on.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout root;
    public final TextView titleIssue;

    public LayoutTitlebarJourneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, index 0 for the root and index 1 for the text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIds);
        this.root = (RelativeLayout) bindings[0];
        // Removes the marker string that bind compares against, so a repeated bind on this view
        // throws.
        this.root.setTag(null);
        this.titleIssue = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock shared with the other two flag methods.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and clear happen in one locked step, so a later invalidateAll leaves a new
            // pass pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static LayoutTitlebarJourneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without a tag fails this check and gets a RuntimeException, not a
        // NullPointerException.
        if (!"layout/layout_titlebar_journey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTitlebarJourneyBinding(bindingComponent, view);
    }
}
