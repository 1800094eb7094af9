/*
 * Wraps an inflated travel-guide list item so callers reach its views through typed final fields
 * instead of looking each one up. The constructor resolves all sixteen views in one mapBindings
 * pass, then marks the binding dirty. No variables are bound, so the dirty flag only records that
 * a rebind was asked for: invalidateAll sets it and schedules a pass, hasPendingBindings reports
 * it, and executeBindings clears it. bind is the entry point for an existing view and rejects any
 * root whose tag is not this layout's marker.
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

public class ItemGuideTravelBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ids take slots 1 to 15.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.iv_guide_placeholder_background, 1);
        sViewIds.put(R.id.iv_guide_placeholder_headview, 2);
        sViewIds.put(R.id.tv_guide_scenicspot_desc, 3);
        sViewIds.put(R.id.rl_guide_prhg, 4);
        sViewIds.put(R.id.tv_guide_price, 5);
        sViewIds.put(R.id.tv_guide_original_price, 6);
        sViewIds.put(R.id.tv_guide_heat, 7);
        sViewIds.put(R.id.tv_guide_good_reputation, 8);
        sViewIds.put(R.id.rl_guide_ofa, 9);
        sViewIds.put(R.id.view_vertical_line, 10);
        sViewIds.put(R.id.rl_guide_online_consultant, 11);
        sViewIds.put(R.id.tv_zixun, 12);
        sViewIds.put(R.id.rl_guide_for_collection, 13);
        sViewIds.put(R.id.tv_guide_for_collection, 14);
        sViewIds.put(R.id.rl_guide_reservation, 15);
    }
    /**
     * Starts with every bit set, so a new binding already counts as pending before invalidateAll
     * runs. Any nonzero value means a pass is due. Reads and writes happen under the lock on this.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout forCollection;
    public final LinearLayout ofa;
    public final RelativeLayout onlineConsultant;
    public final RelativeLayout prhg;
    public final RelativeLayout reservation;
    public final TextView forCollectionText;
    public final TextView goodReputation;
    public final TextView heat;
    public final TextView originalPrice;
    public final TextView price;
    public final TextView scenicspotDesc;
    public final TextView consultText;
    public final View verticalLine;
    public final ImageView placeholderBackground;
    public final ImageView placeholderHeadview;
    public final RelativeLayout root;

    public ItemGuideTravelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 16 covers slot 0 for the root plus the fifteen id slots, so the highest index
        // read below is 15. Each cast must match the view's real type in the layout, or
        // construction throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewIds);
        this.placeholderBackground = (ImageView) bindings[1];
        this.placeholderHeadview = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout marker that bind checks. From here on, getTag on this view no longer
        // returns that string, so calling bind again on the same view throws.
        this.root.setTag(null);
        this.forCollection = (RelativeLayout) bindings[13];
        this.ofa = (LinearLayout) bindings[9];
        this.onlineConsultant = (RelativeLayout) bindings[11];
        this.prhg = (RelativeLayout) bindings[4];
        this.reservation = (RelativeLayout) bindings[15];
        this.forCollectionText = (TextView) bindings[14];
        this.goodReputation = (TextView) bindings[8];
        this.heat = (TextView) bindings[7];
        this.originalPrice = (TextView) bindings[6];
        this.price = (TextView) bindings[5];
        this.scenicspotDesc = (TextView) bindings[3];
        this.consultText = (TextView) bindings[12];
        this.verticalLine = (View) bindings[10];
        // Attaches this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Called last so that every field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as invalidateAll and executeBindings, so a flag written on another
        // thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag this class ever sets. It replaces the old value,
            // whether that was the initial -1 or an earlier 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under one lock. If invalidateAll runs after the clear, it sets
        // the flag to 1 again and asks for another rebind, so the request is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static ItemGuideTravelBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant is on the left, so an untagged view gives false instead of a
        // NullPointerException. The message then ends in "null".
        if (!"layout/item_guide_travel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideTravelBinding(bindingComponent, view);
    }
}
