/*
 * Exposes a layout with a LinearLayout root, a PullToRefreshLayout in slot 1, and in slots 2 to 9
 * three label rows with their TextViews followed by a PullToRefreshForRecyclerView. The
 * constructor fills ten slots through mapBindings, clears the tags on slots 0 and 1, and then
 * marks itself dirty. With nothing else to bind, executeBindings() only resets the flag, and
 * hasPendingBindings() reports whether that flag is nonzero.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

public class JourneyGuideFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Filled in the static block below; each entry maps a view id to its slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout lyAddress;

    public final LinearLayout lyMoney;

    public final LinearLayout lyTiaojian;

    public final LinearLayout lyTou;

    private long mDirtyFlags = -1L;

    public final PullToRefreshForRecyclerView rvJourneyGuide;

    private final LinearLayout rootLayout;

    public final PullToRefreshLayout rootLayoutInner;

    public final TextView tvAddress;

    public final TextView tvMoney;

    public final TextView tvTiaojian;
    /**
     * Refers to the same view as rootLayoutInner, since both fields read slot 1.
     */
    public final PullToRefreshLayout pullToRefreshLayout;

    static {
        // The id table starts at slot 2 because slot 0 is the root and slot 1 is the refresh
        // layout, which is not in this table.
        sViewsWithIds.put(R.id.ly_tou, 2);
        sViewsWithIds.put(R.id.ly_address, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.ly_money, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.ly_tiaojian, 7);
        sViewsWithIds.put(R.id.tv_tiaojian, 8);
        // rv_journey_guide takes the last slot, 9, so the array needs a length of 10.
        sViewsWithIds.put(R.id.rv_journey_guide, 9);
    }

    public JourneyGuideFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are no includes, so sIncludes is null and every slot past 1 comes from the id
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.lyAddress = (LinearLayout) bindings[3];
        this.lyMoney = (LinearLayout) bindings[5];
        this.lyTiaojian = (LinearLayout) bindings[7];
        this.lyTou = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind() checked; setRootTag() below then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.rootLayoutInner = (PullToRefreshLayout) bindings[1];
        // The tag on slot 1 is also cleared after mapping.
        this.rootLayoutInner.setTag(null);
        this.rvJourneyGuide = (PullToRefreshForRecyclerView) bindings[9];
        this.tvAddress = (TextView) bindings[4];
        this.tvMoney = (TextView) bindings[6];
        this.tvTiaojian = (TextView) bindings[8];
        // This field and rootLayoutInner hold the same slot-1 object.
        this.pullToRefreshLayout = (PullToRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static JourneyGuideFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The accepted key is fragment_journey_guide_0; any other tag, or none, throws.
        if ("layout/fragment_journey_guide_0".equals(view.getTag())) {
            return new JourneyGuideFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // False only once executeBindings() has reset the flag and no later invalidateAll()
            // has set it again.
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero marker and then asks the base class for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
