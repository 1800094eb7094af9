/*
 * Binds this layout's root, a pull-to-refresh container, its recycler view and the included title
 * bar into typed fields, read from a four-slot mapBindings() array. hasPendingBindings() is
 * decided by the dirty value together with the title bar binding. executeBindings() only runs the
 * title bar's pass.
 */
package com.melmelix.client.databinding;

public class EvaluateBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Here the title bar include fills slot 2. That leaves slot 1 to refreshLayout, which has
        // no entry in viewsWithIds.
        includes.setIncludes(0,
                new String[] { "layout_titlebar" },
                new int[] { 2 },
                new int[] { com.melmelix.client.R.layout.layout_titlebar });
        viewsWithIds = new android.util.SparseIntArray();
        // Only one id is listed. The root, the refresh layout and the include supply slots 0 to 2,
        // and this id supplies slot 3.
        viewsWithIds.put(com.melmelix.client.R.id.recyclerView, 3);
    }
    // views
    public final com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView refreshRecyclerView;
    private final android.widget.LinearLayout rootLayout;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshLayout refreshLayout;
    public final com.melmelix.client.databinding.LayoutTitlebarBinding titleBar;
    // dirty flag
    private long dirtyFlags = -1;
    public EvaluateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshRecyclerView = (com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView) bindings[3];
        this.refreshLayout = (com.melmelix.client.view.pultorefresh.PullToRefreshLayout) bindings[1];
        // As with the root, the refresh layout's plain tag is cleared once it has been mapped.
        this.refreshLayout.setTag(null);
        this.titleBar = (com.melmelix.client.databinding.LayoutTitlebarBinding) bindings[2];
        // The child title bar must be registered before setRootTag(root) and invalidateBindings() so it is
        // marked dirty with this one.
        setContainedBinding(this.titleBar);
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateBindings() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // requestRebind() queues executeBindings() rather than calling it, so the views update on
        // a later pass.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Without this call the title bar's own pending changes would stay queued, because this
        // binding applies nothing itself.
        executeBindingsOn(titleBar);
    }
    public static EvaluateBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // A tag naming any other layout, or no tag at all, throws before any cast is attempted.
        if (!"layout/activity_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluateBinding(component, view);
    }
}
