/*
 * Binds a guide-screen content item whose whole layout is a single TextView. The constructor keeps
 * that root as contentText, and since there are no expressions, the flag methods only track
 * whether a rebind is due.
 */
package com.melmelix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemGuideScreenContentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * There is no id table and no include list, because the only slot is the root itself.
     */
    private static final SparseIntArray viewIdMap = null;
    public final TextView contentText;
    private long mDirtyFlags = -1L;

    public ItemGuideScreenContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, which always holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIdMap);
        this.contentText = (TextView) bindings[0];
        // Because the root is contentText itself, clearing the root's tag after mapping clears
        // this TextView's own tag.
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ItemGuideScreenContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws.
        if (!"layout/item_guide_screen_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideScreenContentBinding(bindingComponent, view);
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
                // Sets bit 0, so hasPendingBindings returns true until executeBindings resets the
                // flags to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
