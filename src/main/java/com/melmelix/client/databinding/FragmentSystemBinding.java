/*
 * Binds the system fragment layout: a pull-to-refresh container, a head row of three LinearLayout
 * and TextView pairs, and a recycler view. The constructor maps ten slots to typed fields, with
 * slot 1 found by its binding tag and slots 2 through 9 found by id. No values are bound, so the
 * flag methods only track whether a rebind is due.
 */
package com.melmelix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

public class FragmentSystemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is not listed, so the refresh layout comes from its binding tag. The listed slots
        // pair containers with labels, 3 with 4, 5 with 6 and 7 with 8, and the list takes slot 9.
        viewIdMap.put(R.id.ly_tou, 2);
        viewIdMap.put(R.id.ly_address, 3);
        viewIdMap.put(R.id.tv_address, 4);
        viewIdMap.put(R.id.ly_money, 5);
        viewIdMap.put(R.id.tv_money, 6);
        viewIdMap.put(R.id.ly_tiaojian, 7);
        viewIdMap.put(R.id.tv_tiaojian, 8);
        viewIdMap.put(R.id.recyclerView, 9);
    }
    private long mDirtyFlags = -1L;
    public final LinearLayout addressLayout;
    public final LinearLayout moneyLayout;
    public final LinearLayout tiaojianLayout;
    public final LinearLayout touLayout;
    private final LinearLayout rootLayout;
    public final PullToRefreshForRecyclerView recyclerView;
    public final PullToRefreshLayout refreshLayout;
    public final TextView addressText;
    public final TextView moneyText;
    public final TextView tiaojianText;

    public FragmentSystemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 covers slots 0 through 9, the highest being the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.addressLayout = (LinearLayout) bindings[3];
        this.moneyLayout = (LinearLayout) bindings[5];
        this.tiaojianLayout = (LinearLayout) bindings[7];
        this.touLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 9 must be the custom pull-to-refresh recycler view, or this cast throws
        // ClassCastException.
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[9];
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // Clears the refresh layout's binding tag once it has been mapped, just as is done for the
        // root.
        this.refreshLayout.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.moneyText = (TextView) bindings[6];
        this.tiaojianText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentSystemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws.
        if (!"layout/fragment_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSystemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is all this pass does, because the layout binds no view values.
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
                // flags.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
