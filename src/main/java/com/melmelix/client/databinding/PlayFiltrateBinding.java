/*
 * Binds the activity_play_filtrate layout: a cancel area, a RelativeLayout holding a RecyclerView,
 * and two TextViews, with no includes and no bound expressions. Its refresh methods only read,
 * clear or set its own dirtyFlags under the object's lock.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class PlayFiltrateBinding extends ViewDataBinding {

    /**
     * Null because nothing is included; slots come only from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // Ids go straight to slots 1 to 5 in declaration order, matching the casts in the
        // constructor.
        VIEWS_BY_ID.put(R.id.rl_condition_screen_cancel, 1);
        VIEWS_BY_ID.put(R.id.rl_condition_screen_rv, 2);
        VIEWS_BY_ID.put(R.id.rv_condition_screen, 3);
        VIEWS_BY_ID.put(R.id.tv_chongse, 4);
        VIEWS_BY_ID.put(R.id.tv_queding, 5);
    }

    private final LinearLayout rootLayout;
    public final RelativeLayout cancelLayout;
    public final RelativeLayout screenLayout;
    public final RecyclerView screenRecyclerView;
    public final TextView resetText;
    public final TextView confirmText;
    private long dirtyFlags = -1L;

    public PlayFiltrateBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);

        // Six slots: the root at 0 plus the five ids.
        Object[] views = mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_BY_ID);

        this.rootLayout = (LinearLayout) views[0];
        // Removing the marker from the root's plain tag makes a second bind on this view throw.
        this.rootLayout.setTag(null);
        this.cancelLayout = (RelativeLayout) views[1];
        this.screenLayout = (RelativeLayout) views[2];
        this.screenRecyclerView = (RecyclerView) views[3];
        this.resetText = (TextView) views[4];
        this.confirmText = (TextView) views[5];

        setRootTag(view);

        invalidateAll();
    }

    /**
     * Throws a RuntimeException with the found tag unless it is the activity_play_filtrate marker.
     */
    public static PlayFiltrateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_play_filtrate_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
        }
        return new PlayFiltrateBinding(bindingComponent, view);
    }

    /**
     * Resets the flags under the lock; there is nothing else to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets one flag bit and requests a rebind; there is no nested binding to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
