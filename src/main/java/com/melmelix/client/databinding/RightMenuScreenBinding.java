/*
 * Binds the "rightmenu_screen" layout, a root RelativeLayout holding one RecyclerView. The view is
 * located once through the id table, and the dirty flag cycle carries no bound data.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melmelix.client.R;

public class RightMenuScreenBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The id rv_guide_screen goes to slot 1 and is read into the recyclerView field.
        viewIds.put(R.id.rv_guide_screen, 1);
    }

    public RightMenuScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: 0 for the root and 1 for the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after the view has been matched.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        markDirty();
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

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static RightMenuScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/rightmenu_screen_0" is accepted.
        if ("layout/rightmenu_screen_0".equals(view.getTag())) {
            return new RightMenuScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flag ends the pass, because there is no child binding to forward to.
            this.dirtyFlags = 0;
        }
    }
}
