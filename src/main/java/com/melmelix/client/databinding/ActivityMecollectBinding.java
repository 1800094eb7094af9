/*
 * Binds the collection screen's view tree to typed fields through a four-slot array. The root is
 * at slot 0, a PullToRefreshLayout at slot 1, the included title bar binding at slot 2 and a
 * DeleteRecyclerView at slot 3. invalidateAll(), hasPendingBindings() and executeBindings() share
 * dirtyFlags under this object's lock, and each of them also reaches the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.DeleteRecyclerView;

public class ActivityMecollectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    public final DeleteRecyclerView recyclerView;

    public final PullToRefreshLayout refreshLayout;

    public final LayoutTitlebarBinding titleBar;

    private long dirtyFlags = -1;

    static {
        // The include goes to slot 2, and slot 1 is left for refreshLayout.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{2}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityMecollectBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Slot 1 is neither in sViewsWithIds nor an include, so mapBindings fills it from the
        // view's own tag.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (DeleteRecyclerView) bindings[3];
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // That tag is cleared once mapping is done, as the root's is.
        this.refreshLayout.setTag(null);
        this.titleBar = (LayoutTitlebarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(view);
        // Must follow the titleBar assignment, since invalidateAll() calls into titleBar.
        invalidateAll();
    }

    public static ActivityMecollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals() and raises the RuntimeException below.
        if ("layout/activity_mecollect_0".equals(view.getTag())) {
            return new ActivityMecollectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen in one locked block, so an invalidateAll() on another
            // thread is not lost between them.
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
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks both this binding and the nested title bar, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
