/*
 * Holds typed references to the views of one inflated layout and runs a bind pass that changes
 * nothing: the views are a cancel area, a list container with its RecyclerView, and two text
 * views. The constructor asks mapBindings to walk the root once and fill a six-slot array, then
 * casts each slot into a field. Slot 0 is the root and slots 1 to 5 come from the id table. No
 * variables are bound, so mDirtyFlags only records whether the first pass has run.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class SystemOrderFitrateBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rlConditionScreenCancel;
    public final RelativeLayout rlConditionScreenRv;
    public final RecyclerView rvConditionScreen;
    private final LinearLayout rootLayout;
    public final TextView tvChongse;
    public final TextView tvQueding;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_condition_screen_cancel, 1);
        sViewsWithIds.put(R.id.rl_condition_screen_rv, 2);
        sViewsWithIds.put(R.id.rv_condition_screen, 3);
        sViewsWithIds.put(R.id.tv_chongse, 4);
        sViewsWithIds.put(R.id.tv_queding, 5);
    }

    public SystemOrderFitrateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root at 0 plus the five ids mapped to 1 through 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.rlConditionScreenCancel = (RelativeLayout) bindings[1];
        this.rlConditionScreenRv = (RelativeLayout) bindings[2];
        this.rvConditionScreen = (RecyclerView) bindings[3];
        this.tvChongse = (TextView) bindings[4];
        this.tvQueding = (TextView) bindings[5];
        // Stores this binding as the root's tag so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the invalidate-all flag, and with no observed fields it is the only
            // bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Flags are cleared under the lock; no view is updated because nothing is bound.
            this.mDirtyFlags = 0;
        }
    }

    public static SystemOrderFitrateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other tag, null included, fails the
        // equals check and throws.
        if ("layout/activity_system_order_fitrate_0".equals(view.getTag())) {
            return new SystemOrderFitrateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
