/*
 * Maps a thirteen-slot layout into typed fields. The layout holds an included title bar, a
 * pull-to-refresh container with a recycler, a horizontal recycler, a filter row of address, money
 * and condition items, and one more text view. Seven slots are exposed through two fields each;
 * titleBar and titlebar, for example, hold the same binding object. Rebinding sets and clears a
 * dirty value under the object's lock and forwards each pass to the title bar binding.
 */
package com.melmelix.client.databinding;

public class GuideBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The size 13 must match the count passed to mapBindings(); slots 0 to 12.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The title bar include fills slot 2 under the root. Slot 1 is refreshLayout, which has no
        // id entry below.
        includes.setIncludes(0,
                new String[] { "layout_titlebar" },
                new int[] { 2 },
                new int[] { com.melmelix.client.R.layout.layout_titlebar });
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 12, and the constructor reads the same index for each matching
        // field: horizontalRecycler from 3 and ddText from 12.
        viewsWithIds.put(com.melmelix.client.R.id.recyclerview_horizontal, 3);
        viewsWithIds.put(com.melmelix.client.R.id.ly_tou, 4);
        viewsWithIds.put(com.melmelix.client.R.id.ly_address, 5);
        viewsWithIds.put(com.melmelix.client.R.id.tv_address, 6);
        viewsWithIds.put(com.melmelix.client.R.id.ly_money, 7);
        viewsWithIds.put(com.melmelix.client.R.id.tv_money, 8);
        viewsWithIds.put(com.melmelix.client.R.id.ly_tiaojian, 9);
        viewsWithIds.put(com.melmelix.client.R.id.tv_tiaojian, 10);
        viewsWithIds.put(com.melmelix.client.R.id.recyclerView, 11);
        viewsWithIds.put(com.melmelix.client.R.id.tv_dd, 12);
    }
    // views
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.LinearLayout moneyLayout;
    public final android.widget.LinearLayout conditionLayout;
    public final android.widget.LinearLayout headLayout;
    private final android.widget.LinearLayout rootLayout;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView refreshRecyclerView;
    public final android.support.v7.widget.RecyclerView horizontalRecycler;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshLayout refreshLayout;
    public final com.melmelix.client.databinding.LayoutTitlebarBinding titleBar;
    public final android.widget.TextView addressText;
    public final android.widget.TextView ddText;
    public final android.widget.TextView moneyText;
    public final android.widget.TextView conditionText;
    public final com.melmelix.client.databinding.LayoutTitlebarBinding titlebar;
    public final android.support.v7.widget.RecyclerView skillRecycler;
    public final android.widget.LinearLayout filterBar;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvTiaojian;
    public final com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView guideRecycler;
    // dirty flag
    private long dirtyFlags = -1;
    public GuideBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One local observed field is declared, which pairs with the 0x2 dirty value in
        // invalidateBindings().
        super(bindingComponent, root, 1);
        // The count 13 must exceed the highest index read below, 12 for ddText.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.addressLayout = (android.widget.LinearLayout) bindings[5];
        this.moneyLayout = (android.widget.LinearLayout) bindings[7];
        this.conditionLayout = (android.widget.LinearLayout) bindings[9];
        this.headLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshRecyclerView = (com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView) bindings[11];
        this.horizontalRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.melmelix.client.view.pultorefresh.PullToRefreshLayout) bindings[1];
        // Like the root, the refresh layout's plain tag is cleared once it has been mapped.
        this.refreshLayout.setTag(null);
        this.titleBar = (com.melmelix.client.databinding.LayoutTitlebarBinding) bindings[2];
        // Only titleBar is registered. titlebar, assigned from the same slot further down, is the
        // same object, so this one registration covers both names.
        setContainedBinding(this.titleBar);
        this.addressText = (android.widget.TextView) bindings[6];
        this.ddText = (android.widget.TextView) bindings[12];
        this.moneyText = (android.widget.TextView) bindings[8];
        this.conditionText = (android.widget.TextView) bindings[10];
        // From here on each field repeats a slot already read above, for example skillRecycler
        // with horizontalRecycler and filterBar with headLayout. Either name therefore reaches the
        // same view, and a change made through one is seen through the other.
        this.titlebar = (com.melmelix.client.databinding.LayoutTitlebarBinding) bindings[2];
        this.skillRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.filterBar = (android.widget.LinearLayout) bindings[4];
        this.tvAddress = (android.widget.TextView) bindings[6];
        this.tvMoney = (android.widget.TextView) bindings[8];
        this.tvTiaojian = (android.widget.TextView) bindings[10];
        this.guideRecycler = (com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView) bindings[11];
        setRootTag(root);
        // Runs after both title bar fields are set, because it calls titleBar.invalidateAll().
        invalidateBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checking the child covers titlebar too, since it is the same object.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateBindings() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child means the next pass also refreshes the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's queued bindings, the only work a pass does here.
        executeBindingsOn(titleBar);
    }
    public static GuideBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // A tag naming another layout, or none at all, throws before any cast.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(component, view);
    }
}
