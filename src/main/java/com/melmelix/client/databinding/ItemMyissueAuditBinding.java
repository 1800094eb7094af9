/*
 * Wraps an inflated list item that has delete and confirm actions, exposing eleven child views as
 * typed fields; the root stays private. Construction resolves all views at once and marks the
 * binding dirty. The flag cycle across invalidateAll, hasPendingBindings and executeBindings only
 * tracks whether a rebind was requested, because nothing is bound. bind accepts only a view tagged
 * with this layout's marker.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class ItemMyissueAuditBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the eleven ids use slots 1 to 11.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.iv_myissue_sudit_placeholder_background, 1);
        sViewIds.put(R.id.tv_myissue_audit_label, 2);
        sViewIds.put(R.id.tv_myissue_audit_scenicspot_desc, 3);
        sViewIds.put(R.id.rl_myissue_audit_prhg, 4);
        sViewIds.put(R.id.tv_myissue_audit_price, 5);
        sViewIds.put(R.id.tv_myissue_audit_original_price, 6);
        sViewIds.put(R.id.rl_myissue_audit_ofa, 7);
        sViewIds.put(R.id.rl_myissue_audit_delete, 8);
        sViewIds.put(R.id.tv_myissue_audit_delete, 9);
        sViewIds.put(R.id.rl_myissue_audit_confirm, 10);
        sViewIds.put(R.id.tv_myissue_audit_confirm, 11);
    }
    /**
     * The value -1 makes hasPendingBindings true straight after construction. Any nonzero value
     * means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout confirm;
    public final TextView confirmText;
    public final RelativeLayout delete;
    public final TextView deleteText;
    public final LinearLayout ofa;
    public final TextView originalPrice;
    public final ImageView placeholderBackground;
    public final RelativeLayout prhg;
    public final TextView price;
    public final TextView label;
    public final TextView scenicspotDesc;
    /**
     * Private, so outside code reaches this container only through getRoot from ViewDataBinding.
     */
    private final RelativeLayout root;

    public ItemMyissueAuditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, indices 0 to 11. Each cast below fails with ClassCastException if the
        // layout holds a different view type at that id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewIds);
        this.confirm = (RelativeLayout) bindings[10];
        this.confirmText = (TextView) bindings[11];
        this.delete = (RelativeLayout) bindings[8];
        this.deleteText = (TextView) bindings[9];
        this.ofa = (LinearLayout) bindings[7];
        this.originalPrice = (TextView) bindings[6];
        this.placeholderBackground = (ImageView) bindings[1];
        this.prhg = (RelativeLayout) bindings[4];
        this.price = (TextView) bindings[5];
        this.label = (TextView) bindings[2];
        this.scenicspotDesc = (TextView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Removes the marker string, so a later bind on this same view fails its tag check.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings pass after all fields are
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Under the shared lock, so this read agrees with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flag to 0 under the lock. A concurrent invalidateAll either runs before this,
        // and is cleared along with it, or runs after it and raises a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static ItemMyissueAuditBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag makes equals return false, so the check throws RuntimeException rather
        // than NullPointerException.
        if (!"layout/item_myissue_audit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyissueAuditBinding(bindingComponent, view);
    }
}
