/*
 * Gives callers typed references to a layout with an included title bar and two RecyclerView
 * lists. mapBindings fills four slots: the root, the title-bar binding in slot 1, recyclerView_me
 * in slot 2 and recyclerView in slot 3. The title-bar binding is owned as a child, so
 * invalidation, pending-work checks and rebind passes all reach it through this binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melmelix.client.R;

public class ActivitySkillBinding extends ViewDataBinding  {

    /**
     * Four slots, matching the root, the include and the two ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sIncludes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {1}, new int[] {R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.recyclerView_me, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Starts at -1L so the new binding counts as pending. invalidateAll sets it to 0x2 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout layoutRoot;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewMe;
    public final LayoutTitlebarBinding layoutTitlebar;
    
    public ActivitySkillBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable-field slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerViewMe = (android.support.v7.widget.RecyclerView) bindings[2];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title-bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        // Runs after layoutTitlebar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the title bar is dirty.
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one requested pass refreshes both.
        layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(layoutTitlebar);
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static ActivitySkillBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySkillBinding(bindingComponent, view);
    }
}
