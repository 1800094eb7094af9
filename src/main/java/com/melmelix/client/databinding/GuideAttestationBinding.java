/*
 * Maps a twenty-slot layout into typed fields: seven ActivityItem rows, two ID photo image views,
 * an edit field, several text and line views, and an included title bar. bind() checks the root
 * tag before constructing. The constructor casts each mapBindings() slot to its field, registers
 * the title bar as a child and invalidates everything. After that, rebinding only forwards to the
 * title bar, because this binding has no expressions of its own.
 */
package com.melmelix.client.databinding;

public class GuideAttestationBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The size 20 must equal the count passed to mapBindings(); slots 0 to 19.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0,
                new String[] { "layout_titlebar" },
                new int[] { 1 },
                new int[] { com.melmelix.client.R.layout.layout_titlebar });
        viewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 19 in order, and each field below is cast from the same index:
        // cityItem from 2 and addServerText from 19.
        viewsWithIds.put(com.melmelix.client.R.id.item_city, 2);
        viewsWithIds.put(com.melmelix.client.R.id.item_city_code, 3);
        viewsWithIds.put(com.melmelix.client.R.id.item_fu_city, 4);
        viewsWithIds.put(com.melmelix.client.R.id.item_fu_city_doe, 5);
        viewsWithIds.put(com.melmelix.client.R.id.item_city_time, 6);
        viewsWithIds.put(com.melmelix.client.R.id.ly_nian, 7);
        viewsWithIds.put(com.melmelix.client.R.id.select_city_time_code, 8);
        viewsWithIds.put(com.melmelix.client.R.id.item_car, 9);
        viewsWithIds.put(com.melmelix.client.R.id.item_car_code, 10);
        viewsWithIds.put(com.melmelix.client.R.id.activityItem_root, 11);
        viewsWithIds.put(com.melmelix.client.R.id.select_leftTv, 12);
        viewsWithIds.put(com.melmelix.client.R.id.select_line_view, 13);
        viewsWithIds.put(com.melmelix.client.R.id.activityItem_root1, 14);
        viewsWithIds.put(com.melmelix.client.R.id.select_leftTv_zheng_code, 15);
        viewsWithIds.put(com.melmelix.client.R.id.select_line_view1, 16);
        viewsWithIds.put(com.melmelix.client.R.id.iv_shen_fen_zheng_pic_a, 17);
        viewsWithIds.put(com.melmelix.client.R.id.iv_shen_fen_zheng_pic_b, 18);
        viewsWithIds.put(com.melmelix.client.R.id.tv_addServer, 19);
    }
    // views
    public final android.widget.RelativeLayout activityItemRoot;
    public final android.widget.RelativeLayout activityItemRoot1;
    public final com.melmelix.client.view.weight.ActivityItem carItem;
    public final com.melmelix.client.view.weight.ActivityItem carCodeItem;
    public final com.melmelix.client.view.weight.ActivityItem cityItem;
    public final com.melmelix.client.view.weight.ActivityItem cityCodeItem;
    public final com.melmelix.client.view.weight.ActivityItem cityTimeItem;
    public final com.melmelix.client.view.weight.ActivityItem fuCityItem;
    public final com.melmelix.client.view.weight.ActivityItem fuCityDoeItem;
    public final android.widget.ImageView idFrontPic;
    public final android.widget.ImageView idBackPic;
    public final android.widget.LinearLayout yearLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView selectCityTimeCode;
    public final android.widget.TextView selectLeftText;
    public final android.widget.EditText idCodeEdit;
    public final android.view.View selectLineView;
    public final android.view.View selectLineView1;
    public final com.melmelix.client.databinding.LayoutTitlebarBinding titleBar;
    public final android.widget.TextView addServerText;
    // dirty flag
    private long dirtyFlags = -1;
    public GuideAttestationBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One local observed field is declared here. invalidateBindings() pairs it with the 0x2
        // dirty value, as do the other files that include the title bar.
        super(bindingComponent, root, 1);
        // The array returned has one entry per slot, so this count must exceed the highest index
        // read below, 19. A smaller count would make those reads fail with
        // ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewsWithIds);
        this.activityItemRoot = (android.widget.RelativeLayout) bindings[11];
        this.activityItemRoot1 = (android.widget.RelativeLayout) bindings[14];
        // The seven ActivityItem fields come from slots 2 to 6, 9 and 10. If a view of another
        // type sat at one of those ids, the cast would throw ClassCastException here.
        this.carItem = (com.melmelix.client.view.weight.ActivityItem) bindings[9];
        this.carCodeItem = (com.melmelix.client.view.weight.ActivityItem) bindings[10];
        this.cityItem = (com.melmelix.client.view.weight.ActivityItem) bindings[2];
        this.cityCodeItem = (com.melmelix.client.view.weight.ActivityItem) bindings[3];
        this.cityTimeItem = (com.melmelix.client.view.weight.ActivityItem) bindings[6];
        this.fuCityItem = (com.melmelix.client.view.weight.ActivityItem) bindings[4];
        this.fuCityDoeItem = (com.melmelix.client.view.weight.ActivityItem) bindings[5];
        this.idFrontPic = (android.widget.ImageView) bindings[17];
        this.idBackPic = (android.widget.ImageView) bindings[18];
        this.yearLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain layout tag once it has been mapped, before setRootTag(root) ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        this.selectCityTimeCode = (android.widget.TextView) bindings[8];
        this.selectLeftText = (android.widget.TextView) bindings[12];
        this.idCodeEdit = (android.widget.EditText) bindings[15];
        this.selectLineView = (android.view.View) bindings[13];
        this.selectLineView1 = (android.view.View) bindings[16];
        this.titleBar = (com.melmelix.client.databinding.LayoutTitlebarBinding) bindings[1];
        // Registers the title bar as a child binding so its pending changes are counted in hasPendingBindings() and
        // run in executeBindings().
        setContainedBinding(this.titleBar);
        this.addServerText = (android.widget.TextView) bindings[19];
        // The root view is linked to this binding only after every field has been assigned.
        setRootTag(root);
        // This is the constructor's last step because it calls titleBar.invalidateAll(), and
        // titleBar is assigned only a few lines above.
        invalidateBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change queued only in the title bar still makes this binding report pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateBindings() {
        synchronized (this) {
                // The constructor's first call replaces the initial -1 with this value.
                dirtyFlags = 0x2L;
        }
        // Invalidating the child here means one call on this binding marks both levels dirty.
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
        // This is the only work a pass does, since the dirty value read above drives no view
        // update.
        executeBindingsOn(titleBar);
    }
    public static GuideAttestationBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // A mismatched or null tag throws, and the message includes the tag that was found.
        if (!"layout/activity_guide_attestation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideAttestationBinding(component, view);
    }
}
