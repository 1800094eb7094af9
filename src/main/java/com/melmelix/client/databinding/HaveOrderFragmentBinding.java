/*
 * Exposes the views of a layout with a LinearLayout root, a PullToRefreshLayout in slot 1 and a
 * PullToRefreshForRecyclerView in slot 2, where the recycler view is the only entry in the id
 * table. The constructor maps three slots, clears the tags on slots 0 and 1, attaches itself to
 * the root, and marks itself dirty. executeBindings() does nothing except reset the flag, so
 * hasPendingBindings() is true only between an invalidateAll() and the next execution.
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

public class HaveOrderFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    public final PullToRefreshForRecyclerView recyclerView;

    private final LinearLayout rootLayout;

    public final PullToRefreshLayout rootLayoutInner;
    /**
     * Refers to the same view as rootLayoutInner, because both fields read slot 1.
     */
    public final PullToRefreshLayout pullToRefreshLayout;

    static {
        // Uses slot 2 because slots 0 and 1 are taken by the root and the refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public HaveOrderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 3 covers slots 0 to 2; there are no includes, so sIncludes is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[2];
        this.rootLayoutInner = (PullToRefreshLayout) bindings[1];
        this.pullToRefreshLayout = (PullToRefreshLayout) bindings[1];
        // Slot 1 is absent from the id table, and its tag is removed after mapping, as the root's
        // tag is.
        this.rootLayoutInner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HaveOrderFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this key is bound; any other tag, including null, ends in the
        // exception below.
        if ("layout/fragment_haveorder_0".equals(view.getTag())) {
            return new HaveOrderFragmentBinding(bindingComponent, view);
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
            // Any nonzero value counts as pending; the flag stays at 1 until executeBindings()
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
