/*
 * Wraps a title bar with back text, title text, menu text and a menu icon, exposing each as one
 * public field alongside the root. The constructor resolves them from a five-slot mapBindings
 * array, detaches the root's layout marker, and requests a first pass. The dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings only marks a pending rebind, because
 * nothing is bound. bind accepts only a view carrying this layout's marker.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class LayoutTitlebarLBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids in slots 1 to 4, with the root in slot 0.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.titlebar_backTv, 1);
        sViewIds.put(R.id.titlebar_titleTv, 2);
        sViewIds.put(R.id.titlebar_menuTv, 3);
        sViewIds.put(R.id.titlebar_menuIv, 4);
    }
    /**
     * Every bit is set at construction, so hasPendingBindings starts out true.
     */
    private long mDirtyFlags = -1L;
    public final TextView back;
    public final ImageView menuIcon;
    public final TextView menuText;
    public final RelativeLayout root;
    public final TextView title;

    public LayoutTitlebarLBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4. A layout element of another type at any id makes its cast
        // throw.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds);
        this.back = (TextView) bindings[1];
        this.menuIcon = (ImageView) bindings[4];
        this.menuText = (TextView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Clears the marker string, so bind on this same view afterward throws.
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // Scheduled after all fields exist, so the pass never sees an unassigned field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag 1, replacing any earlier value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under one lock, so an invalidateAll arriving later still leaves a
            // pass pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static LayoutTitlebarLBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails on a null tag through equals, raising RuntimeException with the tag in the
        // message.
        if (!"layout/layout_titlebar_l_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTitlebarLBinding(bindingComponent, view);
    }
}
