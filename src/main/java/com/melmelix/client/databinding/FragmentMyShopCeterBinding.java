/*
 * Binds the my-shop-center fragment layout: a root LinearLayout holding a pull-to-refresh
 * container and a recycler view for goods. There are no expressions, so the constructor maps three
 * slots to fields, and the flag methods only track whether a rebind is due.
 */
package com.melmelix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

public class FragmentMyShopCeterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the recycler view is found by id. Slot 1, the refresh layout, is not listed here,
        // so mapBindings fills it from that view's own binding tag.
        viewIdMap.put(R.id.rv_shop_goods, 2);
    }
    public final PullToRefreshLayout refreshLayout;
    public final PullToRefreshForRecyclerView goodsRecyclerView;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentMyShopCeterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 covers the root in slot 0, the tagged refresh layout in slot 1 and the id-mapped list
        // in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // Clears the binding tag once the view has been mapped, just as is done for the root.
        this.refreshLayout.setTag(null);
        this.goodsRecyclerView = (PullToRefreshForRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentMyShopCeterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws.
        if (!"layout/fragment_my_shop_ceter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyShopCeterBinding(bindingComponent, view);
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
                // flags.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
