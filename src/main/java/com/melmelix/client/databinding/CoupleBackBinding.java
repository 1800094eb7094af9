/*
 * Connects one layout's views to typed fields. bind() accepts a root only if its tag names this
 * layout. The constructor then fills a four-slot array with mapBindings(), casts each slot to a
 * field and registers the included title bar as a child binding. invalidateBindings() sets a dirty
 * value under the object's lock and executeBindings() clears it under the same lock. Each pass is
 * handed on to the title bar binding.
 */
package com.melmelix.client.databinding;

public class CoupleBackBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The size 4 must equal the count passed to mapBindings() below; slot 0 is the root.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 1 holds the binding object of the included title bar layout rather than a view, so
        // the constructor casts it to LayoutTitlebarBinding.
        includes.setIncludes(0,
                new String[] { "layout_titlebar" },
                new int[] { 1 },
                new int[] { com.melmelix.client.R.layout.layout_titlebar });
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.melmelix.client.R.id.et_miaoshu, 2);
        viewsWithIds.put(com.melmelix.client.R.id.gv_guide_secondstep_add_details_pic, 3);
    }
    // views
    public final android.widget.EditText descriptionEdit;
    public final com.melmelix.client.month.MyGridView picGrid;
    private final android.widget.LinearLayout rootLayout;
    public final com.melmelix.client.databinding.LayoutTitlebarBinding titleBar;
    // dirty flag
    private long dirtyFlags = -1;
    public CoupleBackBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.descriptionEdit = (android.widget.EditText) bindings[2];
        this.picGrid = (com.melmelix.client.month.MyGridView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.melmelix.client.databinding.LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 0x2 set by
            // invalidateBindings().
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
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing inside one lock means that an invalidateBindings() running after
            // this point sets the value again, and that change is kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    public static CoupleBackBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        if (!"layout/activity_coupleback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoupleBackBinding(component, view);
    }
}
