/*
 * Gives callers typed references to a layout of an included title bar and a pull-to-refresh list.
 * mapBindings fills four slots: 0 the root, 1 the refresh container, 2 the title-bar binding and 3
 * the list. refreshLayout repeats pullToRefreshLayout from slot 1, and titleBar repeats
 * layoutTitlebar from slot 2. The flag methods pass invalidation and rebinds to the child only
 * through layoutTitlebar.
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

public class ActivitySystemNewBinding extends ViewDataBinding  {

    /**
     * Four slots, matching the root, the refresh container, the include and the list.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Places the layout_titlebar binding in slot 2; the id table adds only the list in slot 3.
        sIncludes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {2}, new int[] {R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout layoutRoot;
    public final PullToRefreshForRecyclerView recyclerView;
    public final PullToRefreshLayout pullToRefreshLayout;
    public final LayoutTitlebarBinding layoutTitlebar;
    /**
     * Same PullToRefreshLayout as pullToRefreshLayout, from slot 1.
     */
    public final com.melmelix.client.view.pultorefresh.PullToRefreshLayout refreshLayout;
    /**
     * Same binding object as layoutTitlebar, from slot 2.
     */
    public final LayoutTitlebarBinding titleBar;
    
    public ActivitySystemNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable-field slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView = (com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView) bindings[3];
        this.pullToRefreshLayout = (com.melmelix.client.view.pultorefresh.PullToRefreshLayout) bindings[1];
        this.pullToRefreshLayout.setTag(null);
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[2];
        this.refreshLayout = (com.melmelix.client.view.pultorefresh.PullToRefreshLayout) bindings[1];
        this.titleBar = (LayoutTitlebarBinding) bindings[2];
        // Registers the title-bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        // Must follow the assignment of layoutTitlebar, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the title bar is dirty.
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, invalidates the child, then schedules one rebind for both.
                mDirtyFlags = 0x2L;
        }
        layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutTitlebar);
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static ActivitySystemNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_system_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemNewBinding(bindingComponent, view);
    }
}
