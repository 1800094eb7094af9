/*
 * Binds a layout made of a LinearLayout root, a PullToRefreshLayout in slot 1 and a
 * PullToRefreshForRecyclerView in slot 2. Only the recycler view is listed in the id table. Slot 1
 * is not listed, and after mapping its tag is cleared just as the root's tag is. The dirty flag
 * follows one cycle: invalidateAll() sets it to 1 and requests a rebind, executeBindings() clears
 * it, and hasPendingBindings() reports whether it is nonzero.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

public class FinishFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    public final PullToRefreshForRecyclerView recyclerView;

    private final LinearLayout rootLayout;

    public final PullToRefreshLayout rootLayoutInner;
    /**
     * Refers to the same object as rootLayoutInner, since both fields read slot 1.
     */
    public final PullToRefreshLayout pullToRefreshLayout;

    static {
        // Uses slot 2 because slots 0 and 1 hold the root and the inner refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FinishFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array length of 3 covers slots 0 through 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[2];
        this.rootLayoutInner = (PullToRefreshLayout) bindings[1];
        this.pullToRefreshLayout = (PullToRefreshLayout) bindings[1];
        // Clears the tag on the slot-1 view, in the same way the root's tag is cleared above.
        this.rootLayoutInner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FinishFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this key, or is null, ends in the RuntimeException below.
        if ("layout/fragment_finish_0".equals(view.getTag())) {
            return new FinishFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag stays at 1 until executeBindings() resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
