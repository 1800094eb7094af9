/*
 * Binds the views of a screen made of an included title bar and a pull-to-refresh list. The
 * constructor maps four slots and registers the title bar as a contained binding. Slot 0 is the
 * root, slot 1 the refresh layout, slot 2 the included title bar binding and slot 3 the list.
 * After that, invalidateAll, hasPendingBindings and executeBindings each pass through to the title
 * bar, so both bindings are dirtied, checked and flushed together.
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

public class TransactRecordBinding extends ViewDataBinding {

    /**
     * Four slots; only index 0, the root, carries the include set in the static block.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final PullToRefreshForRecyclerView recyclerView;
    public final PullToRefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final LayoutTitlebarBinding layoutTitlebar;

    static {
        // The layout_titlebar include under the root goes into slot 2 as a nested binding object.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{2}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public TransactRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the slot used for the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[3];
        // Slot 1 is absent from the id table, so mapBindings fills it from a binding tag in the
        // layout, which the next line clears.
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[2];
        // Makes this binding the parent of the title bar, so the title bar's rebind requests run
        // through this binding.
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, so callers get one answer for both bindings.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is invalidate-all; bit value 1 stays free for the one local field
            // declared in the constructor.
            this.mDirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in the same pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(this.layoutTitlebar);
    }

    public static TransactRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_transact_record_0".equals(view.getTag())) {
            return new TransactRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
