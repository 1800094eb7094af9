/*
 * Binds the activity_select_chuhangren layout: the included title-bar binding in slot 1, a
 * ListViewCompat in slot 2 (id list) and a TextView in slot 3 (id tv_code). The flag methods keep
 * this binding's mDirtyFlags under a lock. They also forward invalidation, pending checks and
 * execution to the title bar.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.ListViewCompat;

public class SelectChuhangrenBinding extends ViewDataBinding {
    /**
     * Sized 4, the slot count given to mapBindings; only slot 0 has an include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ListViewCompat listView;
    /**
     * -1 leaves the binding pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final LayoutTitlebarBinding titleBar;
    public final TextView codeText;

    public SelectChuhangrenBinding(DataBindingComponent bindingComponent, View view) {
        // Passes 1 as the base class's local field count, as the other title-bar bindings here do.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        listView = (ListViewCompat) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleBar = (LayoutTitlebarBinding) bindings[1];
        // The child is registered before invalidateAll() refreshes it.
        setContainedBinding(titleBar);
        codeText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flags, invalidates the child, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Throws unless the root carries the activity_select_chuhangren tag.
     */
    public static SelectChuhangrenBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_select_chuhangren_0".equals(view.getTag())) {
            return new SelectChuhangrenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
    }
}
