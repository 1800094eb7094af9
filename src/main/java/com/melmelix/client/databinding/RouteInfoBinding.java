/*
 * Binds the activity_route_info layout: a root LinearLayout, a PullToRefreshLayout in slot 1, a
 * TitleBar view in slot 2 and a PullToRefreshForRecyclerView in slot 3. mapBindings fills 4 slots
 * with no include, and the flag methods track only this binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.weight.TitleBar;

public class RouteInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    public final PullToRefreshForRecyclerView refreshRecyclerView;
    private final LinearLayout rootLayout;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    public RouteInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slots 2 and 3 come from the id table below. Slot 1 has no entry there, so it is found
        // through that view's binding tag, which the constructor then clears along with the root's
        // tag.
        Object[] objArr = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // The view with id content_view at slot 3 is cast to PullToRefreshForRecyclerView; any
        // other type in the layout fails this cast.
        this.refreshRecyclerView = (PullToRefreshForRecyclerView) objArr[3];
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (PullToRefreshLayout) objArr[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBar) objArr[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and requests a rebind; there is no child binding to forward to.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root tagged for activity_route_info and throws otherwise.
     */
    public static RouteInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_route_info_0".equals(view.getTag())) {
            return new RouteInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.content_view, 3);
    }
}
