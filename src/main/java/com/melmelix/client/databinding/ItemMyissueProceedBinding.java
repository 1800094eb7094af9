/*
 * Wraps an inflated list item that has evaluate, delete and confirm actions plus price, heat and
 * reputation text, holding sixteen child views and the root as public fields. The constructor
 * fills every field from a single mapBindings result, detaches the root's layout marker, and
 * requests a first pass. No data variables exist, so the dirty flag only says whether a rebind is
 * pending: invalidateAll raises it, hasPendingBindings reads it, and executeBindings resets it.
 * bind checks the marker before building the wrapper.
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

public class ItemMyissueProceedBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 16 go to ids, and slot 0 is the root found through its tag.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.iv_myissue_placeholder_background, 1);
        sViewIds.put(R.id.tv_myissue_label, 2);
        sViewIds.put(R.id.tv_myissue_scenicspot_desc, 3);
        sViewIds.put(R.id.rl_myissue_prhg, 4);
        sViewIds.put(R.id.tv_myissue_price, 5);
        sViewIds.put(R.id.tv_myissue_original_price, 6);
        sViewIds.put(R.id.tv_myissue_heat, 7);
        sViewIds.put(R.id.tv_myissue_good_reputation, 8);
        sViewIds.put(R.id.rl_myissue_ofa, 9);
        sViewIds.put(R.id.view_vertical_line, 10);
        sViewIds.put(R.id.rl_myissue_evaluate, 11);
        sViewIds.put(R.id.tv_myissue_evaluate, 12);
        sViewIds.put(R.id.rl_myissue_delete, 13);
        sViewIds.put(R.id.tv_myissue_delete, 14);
        sViewIds.put(R.id.rl_myissue_confirm, 15);
        sViewIds.put(R.id.tv_myissue_confirm, 16);
    }
    /**
     * All bits are set initially, so the binding reports pending work from the moment it is
     * constructed.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout confirm;
    public final TextView confirmText;
    public final RelativeLayout delete;
    public final TextView deleteText;
    public final RelativeLayout evaluate;
    public final TextView evaluateText;
    public final TextView goodReputation;
    public final TextView heat;
    public final ImageView placeholderBackground;
    public final TextView originalPrice;
    public final TextView price;
    public final RelativeLayout prhg;
    public final LinearLayout ofa;
    public final TextView label;
    public final TextView scenicspotDesc;
    public final RelativeLayout root;
    public final View verticalLine;

    public ItemMyissueProceedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 17 gives indices 0 to 16, matching slot 0 for the root plus the sixteen mapped
        // ids. A wrong view type at any id makes the matching cast below throw.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewIds);
        this.confirm = (RelativeLayout) bindings[15];
        this.confirmText = (TextView) bindings[16];
        this.delete = (RelativeLayout) bindings[13];
        this.deleteText = (TextView) bindings[14];
        this.evaluate = (RelativeLayout) bindings[11];
        this.evaluateText = (TextView) bindings[12];
        this.goodReputation = (TextView) bindings[8];
        this.heat = (TextView) bindings[7];
        this.placeholderBackground = (ImageView) bindings[1];
        this.originalPrice = (TextView) bindings[6];
        this.price = (TextView) bindings[5];
        this.prhg = (RelativeLayout) bindings[4];
        this.ofa = (LinearLayout) bindings[9];
        this.label = (TextView) bindings[2];
        this.scenicspotDesc = (TextView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Clears the marker string, so calling bind again on this view throws.
        this.root.setTag(null);
        // Assigned after the root, but order among these assignments does not matter, because all
        // of them read the same finished array.
        this.verticalLine = (View) bindings[10];
        setRootTag(root);
        // Runs after every final field is set, so the scheduled pass never sees an unassigned
        // field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Only the value 1 is used. Setting it again while a pass is already pending leaves the
        // flag at 1 but still calls requestRebind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under one lock, so a later invalidateAll always leaves a
        // nonzero flag and a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static ItemMyissueProceedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the constant to the tag, so a null tag fails the check instead of throwing
        // NullPointerException.
        if (!"layout/item_myissue_proceed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyissueProceedBinding(bindingComponent, view);
    }
}
