/*
 * Binds a guide-screen list item: a root RelativeLayout holding a name TextView and a custom grid
 * view. The constructor maps three slots through the id table and exposes the two child views. No
 * values are bound, so the flag methods only record and clear the need for a rebind.
 */
package com.melmelix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.month.MyGridView;

public class ItemGuideScreenBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The name label takes slot 1 and the grid takes slot 2, while slot 0 stays reserved for
        // the root.
        viewIdMap.put(R.id.tv_guide_screen_name, 1);
        viewIdMap.put(R.id.gv_guide_screnn_content, 2);
    }
    public final MyGridView gridView;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView screenNameText;

    public ItemGuideScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the highest slot in viewIdMap, 2, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        // The view with id gv_guide_screnn_content must be a MyGridView, or this cast throws
        // ClassCastException.
        this.gridView = (MyGridView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.screenNameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public static ItemGuideScreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including one with a null tag.
        if (!"layout/item_guide_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideScreenBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, so hasPendingBindings returns true until the next executeBindings
                // resets the flags to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
