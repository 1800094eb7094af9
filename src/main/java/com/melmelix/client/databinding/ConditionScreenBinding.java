/*
 * Binds the "activity_condition_screen" layout, which holds two RelativeLayouts and a RecyclerView
 * under a root LinearLayout. The views are found once by id, and the rebind cycle only sets and
 * clears a dirty flag.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmelix.client.R;

public class ConditionScreenBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlConditionScreenCancel;
    public final RelativeLayout rlConditionScreenRv;
    public final RecyclerView rvConditionScreen;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 1 to 3 follow the order of the ids; slot 0 is the root.
        viewIds.put(R.id.rl_condition_screen_cancel, 1);
        viewIds.put(R.id.rl_condition_screen_rv, 2);
        viewIds.put(R.id.rv_condition_screen, 3);
    }

    public ConditionScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots hold the root plus the three ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlConditionScreenCancel = (RelativeLayout) bindings[1];
        this.rlConditionScreenRv = (RelativeLayout) bindings[2];
        // The view with id rv_condition_screen must be a RecyclerView or this cast throws.
        this.rvConditionScreen = (RecyclerView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has run after the last markDirty.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static ConditionScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // This tag check is the only validation before construction.
        if ("layout/activity_condition_screen_0".equals(view.getTag())) {
            return new ConditionScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
