/*
 * Binds the guide play list screen's TitleBar widget and RecyclerView to fields, with no includes.
 * bind checks the layout tag, the constructor maps three slots, and dirtyFlags is the only state
 * shared by its invalidation, pending check and binding pass.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class GuidePlayListBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, titleBar takes slot 1 and guide_recycler slot 2, so mapBindings is given
     * 3 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final RecyclerView guideRecycler;
    public final TitleBar titleBar;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.guide_recycler, 2);
    }


    public GuidePlayListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.guideRecycler = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException quoting the tag unless the root is tagged
     * "layout/activity_guide_play_list_0".
     */
    public static GuidePlayListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_guide_play_list_0".equals(view.getTag())) {
            return new GuidePlayListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j;
        // The pass only resets dirtyFlags under the lock shared with invalidateAll; no view is
        // updated.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty with 1 before requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
