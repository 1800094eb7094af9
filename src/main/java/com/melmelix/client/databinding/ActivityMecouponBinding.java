/*
 * Binds the coupon screen's view tree to typed fields through a four-slot array. The root is at
 * slot 0, a PullToRefreshLayout at slot 1, the included title bar binding at slot 2 and a
 * PullToRefreshForRecyclerView at slot 3, mapped from R.id.recyclerView. invalidateAll(),
 * hasPendingBindings() and executeBindings() share dirtyFlags under this object's lock, and each
 * of them also reaches the title bar binding.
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

public class ActivityMecouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    public final PullToRefreshForRecyclerView refreshRecyclerView;

    public final PullToRefreshLayout refreshLayout;

    public final LayoutTitlebarBinding titleBar;

    private long dirtyFlags = -1;

    static {
        // The include takes slot 2, leaving slot 1 for refreshLayout.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{2}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityMecouponBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Slot 3 comes from R.id.recyclerView, while slot 1, with no id entry or include, is
        // filled from its view tag.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshRecyclerView = (PullToRefreshForRecyclerView) bindings[3];
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // That tag is cleared after mapping, as the root's is.
        this.refreshLayout.setTag(null);
        this.titleBar = (LayoutTitlebarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(view);
        // Last, because invalidateAll() calls titleBar.invalidateAll().
        invalidateAll();
    }

    public static ActivityMecouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes; a null tag also fails equals() and throws.
        if ("layout/activity_mecoupon_0".equals(view.getTag())) {
            return new ActivityMecouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock so that they cannot race with invalidateAll().
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own flags are zero, so the title bar's state then
        // decides the result.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets 2 here and marks the title bar, so that hasPendingBindings() returns true until executeBindings() runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
