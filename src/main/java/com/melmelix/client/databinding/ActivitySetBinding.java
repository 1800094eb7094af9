/*
 * Gives callers typed references to a layout of a title bar, a container, seven ActivityItem rows
 * and a text view. mapBindings fills eleven slots from the id table. Each slot from 3 to 10 is
 * stored in two fields, so pairs such as modifyPassword and passwordItem point at one view. With
 * no variables or included layouts, a rebind only clears the dirty flags, and bind checks the
 * root's tag before constructing.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.weight.TitleBar;

public class ActivitySetBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so these ten ids fill slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.set_titleBar, 1);
        sViewsWithIds.put(R.id.ll_set_view, 2);
        sViewsWithIds.put(R.id.set_modfiy_password, 3);
        sViewsWithIds.put(R.id.set_user_anual, 4);
        sViewsWithIds.put(R.id.set_suggestion, 5);
        sViewsWithIds.put(R.id.set_userInfo_clear, 6);
        sViewsWithIds.put(R.id.set_aboutAi, 7);
        sViewsWithIds.put(R.id.set_judge, 8);
        sViewsWithIds.put(R.id.set_qiehuan, 9);
        sViewsWithIds.put(R.id.set_exitTv, 10);
    }

    /**
     * Starts at -1L so the new binding counts as pending. invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final ActivityItem aboutAi;
    public final TextView exitTv;
    public final ActivityItem judge;
    public final ActivityItem modifyPassword;
    public final ActivityItem qiehuan;
    private final RelativeLayout rootLayout;
    public final ActivityItem suggestion;
    public final TitleBar titleBar;
    public final ActivityItem userAnual;
    public final ActivityItem userInfoClear;
    public final LinearLayout llSetView;
    /**
     * These eight fields repeat slots 3 to 10 in order. passwordItem is modifyPassword, helpItem
     * is userAnual, suggestionItem is suggestion, cacheItem is userInfoClear, aboutItem is
     * aboutAi, versionItem is judge, serverItem is qiehuan, and exitButton is exitTv.
     */
    public final ActivityItem passwordItem;
    public final ActivityItem helpItem;
    public final ActivityItem suggestionItem;
    public final ActivityItem cacheItem;
    public final ActivityItem aboutItem;
    public final ActivityItem versionItem;
    public final ActivityItem serverItem;
    public final android.widget.TextView exitButton;
    
    public ActivitySetBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Eleven entries: the root plus the ten ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llSetView = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on the same view fails the tag check.
        this.rootLayout.setTag(null);
        this.aboutAi = (ActivityItem) bindings[7];
        this.exitTv = (android.widget.TextView) bindings[10];
        this.judge = (ActivityItem) bindings[8];
        this.modifyPassword = (ActivityItem) bindings[3];
        this.qiehuan = (ActivityItem) bindings[9];
        this.suggestion = (ActivityItem) bindings[5];
        this.titleBar = (TitleBar) bindings[1];
        this.userAnual = (ActivityItem) bindings[4];
        this.userInfoClear = (ActivityItem) bindings[6];
        this.passwordItem = (ActivityItem) bindings[3];
        this.helpItem = (ActivityItem) bindings[4];
        this.suggestionItem = (ActivityItem) bindings[5];
        this.cacheItem = (ActivityItem) bindings[6];
        this.aboutItem = (ActivityItem) bindings[7];
        this.versionItem = (ActivityItem) bindings[8];
        this.serverItem = (ActivityItem) bindings[9];
        this.exitButton = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Called after all fields are set; it marks the binding dirty and schedules a pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException unless the root's tag equals this layout's tag string; a null tag
     * also fails.
     */
    public static ActivitySetBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetBinding(bindingComponent, view);
    }
}
