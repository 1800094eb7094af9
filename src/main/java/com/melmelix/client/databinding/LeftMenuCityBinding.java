/*
 * Binds the "leftmenu_city" layout, whose only bound view is its root RelativeLayout. It exposes
 * no public view fields, and a rebind only clears its dirty flag.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class LeftMenuCityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        // With both tables null, mapBindings can fill only slot 0, the root.
        viewIds = null;
    }

    public LeftMenuCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // A one-slot array holds just the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked before construction.
        this.rootLayout.setTag(null);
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

    public static LeftMenuCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The suffix _0 in the tag must match, or the view is rejected with a RuntimeException.
        if ("layout/leftmenu_city_0".equals(view.getTag())) {
            return new LeftMenuCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
