/*
 * Exposes a layout with a LinearLayout root, a PullToRefreshLayout in slot 1, three label rows
 * with their TextViews, and a PullToRefreshForRecyclerView. The id table is the same as
 * JourneyGuideFragmentBinding's, including rv_journey_guide in slot 9; only the layout key checked
 * in bind() differs. The constructor maps ten slots, clears the tags on slots 0 and 1, and marks
 * itself dirty. executeBindings() just resets that flag.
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

public class JourneyPackageTourFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot; for example tv_tiaojian is placed in slot 8, which is read as
     * tvTiaojian.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout lyAddress;

    public final LinearLayout lyMoney;

    public final LinearLayout lyTiaojian;

    public final LinearLayout lyTou;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final PullToRefreshLayout rootLayoutInner;

    public final PullToRefreshForRecyclerView rvJourneyGuide;

    public final TextView tvAddress;

    public final TextView tvMoney;

    public final TextView tvTiaojian;
    /**
     * Holds the same slot-1 object as rootLayoutInner.
     */
    public final PullToRefreshLayout pullToRefreshLayout;

    static {
        // The numbering starts at 2 because slots 0 and 1 are the root and the refresh layout.
        sViewsWithIds.put(R.id.ly_tou, 2);
        sViewsWithIds.put(R.id.ly_address, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.ly_money, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.ly_tiaojian, 7);
        sViewsWithIds.put(R.id.tv_tiaojian, 8);
        sViewsWithIds.put(R.id.rv_journey_guide, 9);
    }

    public JourneyPackageTourFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 10 covers slot 9, and sIncludes is null because nothing is included.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.lyAddress = (LinearLayout) bindings[3];
        this.lyMoney = (LinearLayout) bindings[5];
        this.lyTiaojian = (LinearLayout) bindings[7];
        this.lyTou = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag() below stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.rootLayoutInner = (PullToRefreshLayout) bindings[1];
        // The tag on slot 1 is cleared after mapping as well.
        this.rootLayoutInner.setTag(null);
        this.rvJourneyGuide = (PullToRefreshForRecyclerView) bindings[9];
        this.tvAddress = (TextView) bindings[4];
        this.tvMoney = (TextView) bindings[6];
        this.tvTiaojian = (TextView) bindings[8];
        // Aliases rootLayoutInner, since both fields read slot 1.
        this.pullToRefreshLayout = (PullToRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static JourneyPackageTourFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged fragment_journey_packgetour_0 passes; anything else, including no
        // tag, throws.
        if ("layout/fragment_journey_packgetour_0".equals(view.getTag())) {
            return new JourneyPackageTourFragmentBinding(bindingComponent, view);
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
            // Returns false after executeBindings() has reset the flag, until invalidateAll() runs
            // again.
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the nonzero marker that hasPendingBindings() reports, then requests a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
