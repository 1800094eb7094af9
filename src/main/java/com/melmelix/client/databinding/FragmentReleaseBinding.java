/*
 * Binds the release fragment layout: a root LinearLayout, a pull-to-refresh container and a
 * recycler view inside it. There are no expressions, so the constructor only maps three slots to
 * fields, and the flag methods track whether a rebind is due.
 */
package com.melmelix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

public class FragmentReleaseBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the recycler view is found by id. Slot 1, the refresh layout, is not listed, so
        // mapBindings fills it from that view's binding tag.
        viewIdMap.put(R.id.recyclerView, 2);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final PullToRefreshForRecyclerView recyclerView;
    public final PullToRefreshLayout refreshLayout;

    public FragmentReleaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 covers the root in slot 0, the tagged refresh layout in slot 1 and the list in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[2];
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // Clears the refresh layout's binding tag once it has been mapped, just as is done for the
        // root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentReleaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws.
        if (!"layout/fragment_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, so hasPendingBindings returns true until executeBindings resets the
                // flags.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
