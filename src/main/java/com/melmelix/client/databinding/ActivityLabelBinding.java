/*
 * Binds the label screen's view tree to typed fields through a five-slot array. Slot 0 is the
 * root, slot 1 is the included title bar binding, and slots 2 to 4 are three RecyclerViews mapped
 * by id. Each RecyclerView is exposed under two field names that read the same slot.
 * invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under this object's
 * lock, and each of them also reaches the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;

public class ActivityLabelBinding extends ViewDataBinding {

    /**
     * Five slots, the same count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    public final RecyclerView allRecyclerView;

    public final RecyclerView hotRecyclerView;

    public final RecyclerView meRecyclerView;

    public final LayoutTitlebarBinding titleBar;
    /**
     * rvHotLabels, rvLabels and rvMyLabels read slots 3, 4 and 2, the same views as
     * hotRecyclerView, allRecyclerView and meRecyclerView.
     */
    public final RecyclerView rvHotLabels;
    public final RecyclerView rvLabels;
    public final RecyclerView rvMyLabels;

    private long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.recyclerView_me, 2);
        sViewsWithIds.put(R.id.recyclerView_hot, 3);
        sViewsWithIds.put(R.id.recyclerView_all, 4);
    }

    public ActivityLabelBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Example: R.id.recyclerView_hot maps to 3, so bindings[3] is that view, stored in both
        // hotRecyclerView and rvHotLabels.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allRecyclerView = (RecyclerView) bindings[4];
        this.hotRecyclerView = (RecyclerView) bindings[3];
        this.meRecyclerView = (RecyclerView) bindings[2];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        this.rvHotLabels = (RecyclerView) bindings[3];
        this.rvLabels = (RecyclerView) bindings[4];
        this.rvMyLabels = (RecyclerView) bindings[2];
        // Registers titleBar as contained in this binding; titleBar must be assigned before this
        // call and before invalidateAll().
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityLabelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes; null or any other value leads to the RuntimeException.
        if ("layout/activity_label_0".equals(view.getTag())) {
            return new ActivityLabelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // The reset is done under the lock so that it cannot interleave with invalidateAll() setting the
        // flags.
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
        // Checked outside the lock, and only after this binding's own flags are found clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks this binding with 2 and then the title bar, so that both are handled on the next executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
