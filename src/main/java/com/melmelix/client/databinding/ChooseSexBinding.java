/*
 * Binds the "activity_choose_sex" layout, a root LinearLayout with a TitleBar view and two
 * ActivityItem rows. There is no include here, so the dirty flags cover this binding alone, and a
 * rebind pass only clears them.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.weight.TitleBar;

public class ChooseSexBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final ActivityItem sexMan;
    public final ActivityItem sexWoman;
    public final TitleBar titlebar;

    static {
        // No included layouts, so no child binding exists and slot 1 holds a TitleBar view
        // directly.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titlebar, 1);
        viewIds.put(R.id.sex_man, 2);
        viewIds.put(R.id.sex_woman, 3);
    }

    public ChooseSexBinding(DataBindingComponent bindingComponent, View root) {
        // The local field count is 0 here, compared with 1 in the layouts that hold a title bar
        // binding.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexMan = (ActivityItem) bindings[2];
        this.sexWoman = (ActivityItem) bindings[3];
        this.titlebar = (TitleBar) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, the answer depends only on this flag field.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // A single value of 1 replaces the constructor's -1.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static ChooseSexBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_choose_sex_0".equals(view.getTag())) {
            return new ChooseSexBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Besides zeroing the flags there is nothing to apply; the fields are only read by
            // callers.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
