/*
 * Binds the issue-success screen: two text views plus the shared title bar, included as a nested
 * LayoutTitlebarBinding in slot 1. bind checks the layout tag, and the constructor maps four slots
 * and registers the include. invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding's dirtyFlags and then on the title bar's.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class GuideIssueSuccessBinding extends ViewDataBinding {

    /**
     * Four slots: root, title bar include, tv_add and tv_fanhui; the include table says slot 0
     * holds the layout_titlebar include whose binding goes in slot 1.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray viewIdMap;
    public final TextView tvAdd;
    public final TextView tvBack;
    private final RelativeLayout rootLayout;
    public final LayoutTitlebarBinding titleBar;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout
                .layout_titlebar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_add, 2);
        viewIdMap.put(R.id.tv_fanhui, 3);
    }


    public GuideIssueSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvAdd = (TextView) bindings[2];
        this.tvBack = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rejects any root not tagged "layout/activity_guide_issue_success_0", null included, with a
     * RuntimeException showing that tag.
     */
    public static GuideIssueSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_guide_issue_success_0".equals(view.getTag())) {
            return new GuideIssueSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title bar still makes this method return true.
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The title bar is invalidated before the pass is scheduled, so executeBindingsOn finds it
        // dirty.
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
