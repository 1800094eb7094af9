/*
 * Binds the "activity_common_recycleview" layout, a TitleBar over a PullToRefreshLayout that wraps
 * a PullToRefreshForRecyclerView. The constructor reads four slots into fields, and the same slot
 * backs two of them. As in the other layouts without an include, markDirty sets a flag and
 * executeBindings clears it.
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

public class CommonRecycleViewBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final PullToRefreshForRecyclerView contentView;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final PullToRefreshLayout refreshLayout;
    public final TitleBar titleBar;
    public final PullToRefreshForRecyclerView recyclerView;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only slots 2 and 3 come from ids; slot 1 has no entry here, so mapBindings can fill it
        // only from a binding tag on that view.
        viewIds.put(R.id.titleBar, 2);
        viewIds.put(R.id.content_view, 3);
    }

    public CommonRecycleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.contentView = (PullToRefreshForRecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // The refresh layout's tag is cleared in the same way as the root's, because it carried
        // the tag that placed it in slot 1.
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        // Both contentView and recyclerView read slot 3, so they are the same view object.
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, since there is no child.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static CommonRecycleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag, or a RuntimeException is thrown.
        if ("layout/activity_common_recycleview_0".equals(view.getTag())) {
            return new CommonRecycleViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
