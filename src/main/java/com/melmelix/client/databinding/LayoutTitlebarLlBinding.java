/*
 * Wraps a title bar layout whose root is private. Its inner title container, two clickable left
 * containers and four text views are exposed as public fields. The constructor fills them from one
 * mapBindings array of eight slots, clears the root's marker, and requests a first pass. No
 * variables are bound, so the flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears only records a pending rebind. bind accepts only a view tagged with this
 * layout's marker.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class LayoutTitlebarLlBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7. Slot 0 is the root.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.rltitle, 1);
        sViewIds.put(R.id.btnTitlebarLeft, 2);
        sViewIds.put(R.id.tv_name, 3);
        sViewIds.put(R.id.btnTitleLeft, 4);
        sViewIds.put(R.id.tvTitlebarName, 5);
        sViewIds.put(R.id.tvTitlebarRight2, 6);
        sViewIds.put(R.id.tvTitlebarRight, 7);
    }
    /**
     * Initialised to -1 so the binding is pending as soon as it is built.
     */
    private long mDirtyFlags = -1L;
    public final TextView name;
    /**
     * Private, so outside code reaches the outer container only through getRoot.
     */
    private final RelativeLayout root;
    public final RelativeLayout titleLayout;
    public final TextView titlebarName;
    public final RelativeLayout titleLeftButton;
    public final TextView titlebarRight;
    public final TextView titlebarRight2;
    public final RelativeLayout titlebarLeftButton;

    public LayoutTitlebarLlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7. titleLeftButton comes from slot 4 and titlebarLeftButton
        // from slot 2, so they are two different views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.titleLeftButton = (RelativeLayout) bindings[4];
        this.titlebarLeftButton = (RelativeLayout) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Removes the marker string, so calling bind again on this view throws.
        this.root.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.name = (TextView) bindings[3];
        this.titlebarName = (TextView) bindings[5];
        this.titlebarRight = (TextView) bindings[7];
        this.titlebarRight2 = (TextView) bindings[6];
        setRootTag(root);
        // Called after every field is set, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes the single flag 1 under the lock shared with the read and clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapped to 0 in one locked step, so an invalidateAll that follows leaves the flag at
            // 1 and a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static LayoutTitlebarLlBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the constant-first equals and raises RuntimeException instead of
        // NullPointerException.
        if (!"layout/layout_titlebar_ll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTitlebarLlBinding(bindingComponent, view);
    }
}
