/*
 * Holds typed references to a six-slot layout: a cancel area, a container with a recycler view,
 * and reset and confirm text views. There is no included binding, so the dirty value alone tracks
 * pending work, and executeBindings() clears it without updating any view.
 */
package com.melmelix.client.databinding;

public class GuideFiltrateBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // No include is present, so these ids fill slots 1 to 5 directly and slot 0 is the root.
        viewsWithIds.put(com.melmelix.client.R.id.rl_condition_screen_cancel, 1);
        viewsWithIds.put(com.melmelix.client.R.id.rl_condition_screen_rv, 2);
        viewsWithIds.put(com.melmelix.client.R.id.rv_condition_screen, 3);
        viewsWithIds.put(com.melmelix.client.R.id.tv_chongse, 4);
        viewsWithIds.put(com.melmelix.client.R.id.tv_queding, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout cancelLayout;
    public final android.widget.RelativeLayout screenRecyclerLayout;
    public final android.support.v7.widget.RecyclerView screenRecycler;
    public final android.widget.TextView resetText;
    public final android.widget.TextView confirmText;
    // dirty flag
    private long dirtyFlags = -1;
    public GuideFiltrateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Passing 0 declares no local observed fields, which pairs with the 0x1 dirty value below.
        super(bindingComponent, root, 0);
        // The count 6 is one more than the highest index read, 5 for confirmText.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelLayout = (android.widget.RelativeLayout) bindings[1];
        this.screenRecyclerLayout = (android.widget.RelativeLayout) bindings[2];
        this.screenRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.resetText = (android.widget.TextView) bindings[4];
        this.confirmText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateBindings() {
        synchronized (this) {
                // Any non-zero value makes hasPendingBindings() true until the next
                // executeBindings() clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Once cleared, nothing is reported pending until invalidateBindings() runs again.
            this.dirtyFlags = 0;
        }
    }
    public static GuideFiltrateBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        if (!"layout/activity_guide_filtrate_0".equals(view.getTag())) {
            // The tag check guards every cast in the constructor against a view from another
            // layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideFiltrateBinding(component, view);
    }
}
