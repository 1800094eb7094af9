/*
 * Gives callers typed references to a layout made of an included title bar and a pull-to-refresh
 * list. The title bar has its own binding, which this class owns as a child. Invalidation,
 * pending-work checks and rebind passes are all passed on to it, so parent and child update
 * together. The root, the refresh container and the list are plain views taken from the four-slot
 * array that mapBindings fills.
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

public class ActivitySelectSinglePersonBinding extends ViewDataBinding  {

    /**
     * Four slots: 0 is the root, 1 the refresh container, 2 the included title-bar binding and 3
     * the list. The include entry places the layout_titlebar binding in slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sIncludes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {2}, new int[] {R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout layoutRoot;
    public final PullToRefreshForRecyclerView recyclerView;
    public final PullToRefreshLayout pullToRefreshLayout;
    public final LayoutTitlebarBinding layoutTitlebar;
    
    public ActivitySelectSinglePersonBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable-field slot in the base class.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView = (com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView) bindings[3];
        this.pullToRefreshLayout = (com.melmelix.client.view.pultorefresh.PullToRefreshLayout) bindings[1];
        this.pullToRefreshLayout.setTag(null);
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[2];
        // Registers the title-bar binding as a child, so rebind requests from the child go through
        // this binding.
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, then invalidates the title bar as well. This needs layoutTitlebar
                // to be assigned already, which is why the constructor calls it last.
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
        // After clearing its own flags, runs any pending bindings of the title bar, so both update
        // in the same pass.
        executeBindingsOn(layoutTitlebar);
    }

    /**
     * Throws a RuntimeException unless the root's tag equals this layout's tag string; a null tag
     * also fails.
     */
    public static ActivitySelectSinglePersonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_select_single_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectSinglePersonBinding(bindingComponent, view);
    }
}
