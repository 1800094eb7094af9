/*
 * Binds the attestation screen's view tree to typed fields. The constructor fills a six-slot array
 * through mapBindings. sViewsWithIds places the four ActivityItem rows at slots 2 to 5, and
 * sIncludes places the binding of the included title bar at slot 1. invalidateAll(),
 * hasPendingBindings() and executeBindings() share dirtyFlags under this object's lock, and each
 * of them also reaches the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;

public class ActivityAttestationBinding extends ViewDataBinding {

    /**
     * Six slots, the same count passed to mapBindings: slot 0 is the root and slot 1 the included
     * layout_titlebar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ActivityItem itemGuide;

    public final ActivityItem itemPhone;

    public final ActivityItem itemStatus;

    public final ActivityItem itemTravelAgency;

    private final LinearLayout rootLayout;

    public final LayoutTitlebarBinding titleBar;

    /**
     * Starts with every bit set, so the binding counts as pending from construction until the
     * constructor's invalidateAll() replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{
                R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.item_phone, 2);
        sViewsWithIds.put(R.id.item_status, 3);
        sViewsWithIds.put(R.id.item_guide, 4);
        sViewsWithIds.put(R.id.item_travel_agency, 5);
    }

    public ActivityAttestationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Example: sViewsWithIds maps R.id.item_phone to 2, so the view with that id lands in
        // bindings[2] and is cast to itemPhone below.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.itemGuide = (ActivityItem) bindings[4];
        this.itemPhone = (ActivityItem) bindings[2];
        this.itemStatus = (ActivityItem) bindings[3];
        this.itemTravelAgency = (ActivityItem) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the same tag bind() compares against, once mapBindings no
        // longer needs it.
        this.rootLayout.setTag(null);
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(view);
        // Must stay last, because invalidateAll() dereferences titleBar, which is only assigned
        // above.
        invalidateAll();
    }

    public static ActivityAttestationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals() and falls through to the exception, whose message
        // shows the tag that was found.
        if ("layout/acticity_attestation_0".equals(view.getTag())) {
            return new ActivityAttestationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is read and cleared under the lock so that a concurrent invalidateAll() is not lost
        // between the two steps.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the flags to 2 and then does the same for the title bar, so that hasPendingBindings() returns true until
     * executeBindings() runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
