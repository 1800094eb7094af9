/*
 * Binds the activity_recycleview layout and exposes its RecyclerView and TitleBar. Here the title
 * bar is a plain view, not an included binding, so there is no child binding to forward to. The
 * constructor maps 3 slots and marks itself pending, and executeBindings only clears the flags.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class RecycleviewBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include, so mapBindings fills slots only from the id table
     * and view tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 leaves the binding pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final TitleBar titleBar;

    public RecycleviewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root, slot 1 is the titleBar view, and slot 2 is the view with id
        // activity_recycleview, which is cast to RecyclerView.
        Object[] objArr = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) objArr[2];
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) objArr[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and schedules a rebind; there is no child to invalidate.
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

    public static RecycleviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_recycleview_0".equals(view.getTag())) {
            return new RecycleviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.activity_recycleview, 2);
    }
}
