/*
 * Gives typed fields for a layout whose root is a SwipeRefreshLayout holding an app bar and two
 * RecyclerViews. The constructor fills a four-slot array through mapBindings using the id-to-slot
 * table, then calls invalidateAll(), which sets the dirty flag and requests a rebind.
 * executeBindings() only clears the flag, and hasPendingBindings() is true exactly while the flag
 * is nonzero.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.melmelix.client.R;

public class EncounterNewestFragmentBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppBarLayout appbarLayout;

    private long mDirtyFlags = -1L;

    public final RecyclerView recyclerView;

    public final RecyclerView rvRecentChat;

    public final SwipeRefreshLayout rootLayout;

    static {
        // The numbering starts at 1 because slot 0 is the root view.
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.rvRecentChat, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public EncounterNewestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 0, is the number of observed local fields; this binding watches none.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbarLayout = (AppBarLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        this.rvRecentChat = (RecyclerView) bindings[2];
        this.rootLayout = (SwipeRefreshLayout) bindings[0];
        // Removes the layout tag from the root, which bind() matched, before setRootTag() stores
        // this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EncounterNewestFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's key, including a view that has no tag at
        // all.
        if ("layout/fragment_encounter_newest_0".equals(view.getTag())) {
            return new EncounterNewestFragmentBinding(bindingComponent, view);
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
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; 1 is the value this class uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
