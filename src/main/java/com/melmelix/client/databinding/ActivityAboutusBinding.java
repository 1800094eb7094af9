/*
 * Binds the about-us layout: a root LinearLayout with an included title bar whose own binding is
 * nested in this one. The constructor maps the view tree into a two-slot array, keeps the root and
 * the child binding, then marks everything dirty. executeBindings sets no values of its own and
 * only forwards to the title bar. Pending work is reported while this object's flags or the
 * child's are set.
 */
package com.melmelix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;

public class ActivityAboutusBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 2 to match the slot count passed to mapBindings below: slot 0 is the root and slot 1
     * is the included title bar.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(2);

    private static final SparseIntArray viewIdMap = null;

    static {
        // Declares that the view in slot 0 holds an include of layout_titlebar, whose binding goes
        // into slot 1.
        includes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {1}, new int[]{R.layout.layout_titlebar});
    }
    /**
     * Starts as -1L, with all 64 bits set, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final LayoutTitlebarBinding titlebar;

    public ActivityAboutusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityAboutusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; with no tag, equals returns false, so a
        // null tag throws as well.
        if (!"layout/activity_aboutus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutusBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This pass binds nothing of its own, so its only work is telling the nested title bar to
        // apply its pending values.
        executeBindingsOn(this.titlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 2 here; the title bar is refreshed through its own invalidateAll() call below.
                mDirtyFlags = 2;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

}
