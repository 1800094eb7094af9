/*
 * Binds the activity_select_issue_type layout: a RelativeLayout root, the included title-bar
 * binding in slot 1, and two LinearLayouts with ids ll_select_guide and ll_select_packgetour in
 * slots 2 and 3. mDirtyFlags, guarded by a lock on this, drives hasPendingBindings. Each flag
 * method also reaches the title-bar child.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmelix.client.R;

public class SelectIssueTypeBinding extends ViewDataBinding {
    /**
     * Sized 4 to match mapBindings; it holds the one layout_titlebar include under slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout guideLayout;
    public final LinearLayout packageTourLayout;
    /**
     * -1 keeps the binding pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final LayoutTitlebarBinding titleBar;

    public SelectIssueTypeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Returns four slots; the root must be a RelativeLayout and slots 2 and 3 must be
        // LinearLayouts, or the casts fail.
        Object[] objArr = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.guideLayout = (LinearLayout) objArr[2];
        this.packageTourLayout = (LinearLayout) objArr[3];
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleBar = (LayoutTitlebarBinding) objArr[1];
        // Registers the title bar before setRootTag(view) and invalidateAll() use it.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks both this binding and the title bar dirty, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    /**
     * Throws, with the tag in the message, unless the root is tagged for
     * activity_select_issue_type.
     */
    public static SelectIssueTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_select_issue_type_0".equals(view.getTag())) {
            return new SelectIssueTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.ll_select_guide, 2);
        sViewsWithIds.put(R.id.ll_select_packgetour, 3);
    }
}
