/*
 * Binds the views of a detail screen: a custom TitleBar, four text views, an image view, a button
 * and a RecyclerView. mapBindings fills nine slots, with the root at 0 and the eight ids at 1 to
 * 8, and the constructor casts each slot into a field. The root slot is stored twice, as the plain
 * View rootView and as the LinearLayout rootLayout. No variables are bound, so the dirty flags
 * only record whether the first pass has run.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class TravelAgencyInfoBinding extends ViewDataBinding {

    /**
     * Null: the title bar here is a TitleBar view found by id, not an included layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAll;
    public final TextView distanceInfo;
    public final TextView introductionInfo;
    private final LinearLayout rootLayout;
    public final View rootView;
    public final ImageView phone;
    public final TextView travelAddressInfo;
    public final RecyclerView travelRecyclerView;
    private long mDirtyFlags = -1;
    public final TextView nameInfo;
    public final TitleBar titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.item_traveal_name_info, 2);
        sViewsWithIds.put(R.id.item_traveal_adress_info, 3);
        sViewsWithIds.put(R.id.item_traveal_distance_info, 4);
        sViewsWithIds.put(R.id.item_traveal_phone, 5);
        sViewsWithIds.put(R.id.item_traveal_introduction_info, 6);
        sViewsWithIds.put(R.id.item_traveal_button_all, 7);
        sViewsWithIds.put(R.id.traveal_recyclerview, 8);
    }

    public TravelAgencyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the ids at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.travelAddressInfo = (TextView) bindings[3];
        this.btnAll = (Button) bindings[7];
        this.distanceInfo = (TextView) bindings[4];
        // Slot 0 is also cast to LinearLayout below, so both root fields refer to the object
        // mapBindings put there.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.introductionInfo = (TextView) bindings[6];
        this.nameInfo = (TextView) bindings[2];
        this.phone = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.travelRecyclerView = (RecyclerView) bindings[8];
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag, since there are no observed fields.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Clearing the flags is the whole pass; no view depends on a variable.
            this.mDirtyFlags = 0;
        }
    }

    public static TravelAgencyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise this throws with the actual
        // tag in the message.
        if ("layout/activity_travel_agency_info_0".equals(view.getTag())) {
            return new TravelAgencyInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
