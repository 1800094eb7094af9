/*
 * Binds this layout's views into typed fields from a seven-slot mapBindings() array. The views are
 * a title bar view, a pull-to-refresh list and three text actions. There is no included binding,
 * so the only state is the dirty value. invalidateBindings() sets it and queues a rebind, and
 * executeBindings() clears it without touching any view.
 */
package com.melmelix.client.databinding;

public class GoodInfoBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No included layouts, so mapBindings() gets null and only viewsWithIds fills slots.
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 6. Slot 0 is the root and slot 1 the refresh layout, and neither has
        // an entry here.
        viewsWithIds.put(com.melmelix.client.R.id.titleBar, 2);
        viewsWithIds.put(com.melmelix.client.R.id.content_view, 3);
        viewsWithIds.put(com.melmelix.client.R.id.online_service, 4);
        viewsWithIds.put(com.melmelix.client.R.id.collect_text, 5);
        viewsWithIds.put(com.melmelix.client.R.id.buy_now_text, 6);
    }
    // views
    public final android.widget.TextView buyNowText;
    public final android.widget.TextView collectText;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView contentView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView onlineServiceText;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshLayout refreshLayout;
    public final com.melmelix.client.view.weight.TitleBar titleBar;
    // dirty flag
    private long dirtyFlags = -1;
    public GoodInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Passing 0 declares no local observed fields, which pairs with the 0x1 dirty value set in
        // invalidateBindings().
        super(bindingComponent, root, 0);
        // The count 7 is one more than the highest slot read below, 6 for buyNowText.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.buyNowText = (android.widget.TextView) bindings[6];
        this.collectText = (android.widget.TextView) bindings[5];
        this.contentView = (com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onlineServiceText = (android.widget.TextView) bindings[4];
        this.refreshLayout = (com.melmelix.client.view.pultorefresh.PullToRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // No setContainedBinding(...) call follows: this title bar is a view, so there is no child binding to
        // register.
        this.titleBar = (com.melmelix.client.view.weight.TitleBar) bindings[2];
        setRootTag(root);
        invalidateBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, this value alone decides the result, and zero means nothing
            // is queued.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateBindings() {
        synchronized (this) {
                // Any non-zero value would do for hasPendingBindings(). Re-invalidating simply
                // overwrites whatever was left.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // After this swap the binding reports nothing pending until invalidateBindings() runs
            // again.
            this.dirtyFlags = 0;
        }
    }
    public static GoodInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // The check guards every cast in the constructor against a view from another layout.
        if (!"layout/activity_good_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodInfoBinding(component, view);
    }
}
