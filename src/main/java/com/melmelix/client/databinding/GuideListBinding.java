/*
 * Binds the guide list screen's TitleBar widget and RecyclerView to fields, with no includes;
 * dirtyFlags is the only state its invalidation, pending check and binding pass share.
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

public class GuideListBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * guideRecycler and recyclerView are both read from bindings[2], so they are the same
     * RecyclerView object, and setting an adapter through either affects the other.
     */
    public final RecyclerView guideRecycler;
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // TitleBar here is the app's widget placed directly in the layout, not an included
        // binding, so executeBindings and hasPendingBindings do not forward to it.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.guide_recycler, 2);
    }


    public GuideListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.guideRecycler = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged "layout/activity_guide_list_0"; anything else, including a
     * missing tag, throws a RuntimeException quoting it.
     */
    public static GuideListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_guide_list_0".equals(view.getTag())) {
            return new GuideListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j;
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
            // Setting 1 and then calling requestRebind keeps hasPendingBindings true until the
            // scheduled pass clears the flags.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
