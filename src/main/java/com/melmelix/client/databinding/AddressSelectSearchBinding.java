/*
 * Wraps the "activity_addressselectsearch" layout: it exposes the address EditText and the
 * RecyclerView and holds the title bar include as a child binding. The construction, dirty-flag
 * and rebind steps are the same as in the other title bar layouts.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melmelix.client.R;

public class AddressSelectSearchBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final EditText addressEt;
    private long dirtyFlags;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        // Four slots: root, title bar binding, addressEt and recyclerView, in that order.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.addressEt, 2);
        viewIds.put(R.id.recyclerView, 3);
    }

    public AddressSelectSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // The 4 must match the size given to IncludedLayouts; slot numbers above 3 would fall
        // outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.addressEt = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so the answer then depends on the
        // title bar alone.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the child as well means one markDirty refreshes the title bar together with
        // this layout.
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    public static AddressSelectSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_addressselectsearch_0".equals(view.getTag())) {
            return new AddressSelectSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed in one locked step; a markDirty after this point sets
            // them again and schedules another pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.layoutTitlebar);
    }
}
