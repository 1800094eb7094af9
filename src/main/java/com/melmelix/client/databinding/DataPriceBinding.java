/*
 * Holds typed references to this layout's views, filled once in the constructor from a
 * fourteen-slot mapBindings() array. They are an included title bar, a radio group with two
 * buttons, a recycler view, a list view, and price and order views. No data expressions are
 * applied here. The dirty value only records whether a rebind is queued, and each pass is handed
 * on to the title bar binding.
 */
package com.melmelix.client.databinding;

public class DataPriceBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The size 14 must match the count passed to mapBindings(); slots run 0 through 13.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0,
                new String[] { "layout_titlebar" },
                new int[] { 1 },
                new int[] { com.melmelix.client.R.layout.layout_titlebar });
        viewsWithIds = new android.util.SparseIntArray();
        // Each id maps to one slot from 2 to 13, and the constructor reads the same index for the
        // matching field: radioGroup from 2 and addOrderLayout from 13.
        viewsWithIds.put(com.melmelix.client.R.id.radioGroup, 2);
        viewsWithIds.put(com.melmelix.client.R.id.rb_bt1, 3);
        viewsWithIds.put(com.melmelix.client.R.id.rb_bt2, 4);
        viewsWithIds.put(com.melmelix.client.R.id.recyclerView, 5);
        viewsWithIds.put(com.melmelix.client.R.id.week_indcation, 6);
        viewsWithIds.put(com.melmelix.client.R.id.choose_toast, 7);
        viewsWithIds.put(com.melmelix.client.R.id.ll, 8);
        viewsWithIds.put(com.melmelix.client.R.id.listview, 9);
        viewsWithIds.put(com.melmelix.client.R.id.checkbox, 10);
        viewsWithIds.put(com.melmelix.client.R.id.tv_title, 11);
        viewsWithIds.put(com.melmelix.client.R.id.tv_price, 12);
        viewsWithIds.put(com.melmelix.client.R.id.ly_addOrder, 13);
    }
    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView chooseToast;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout addOrderLayout;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton firstRadio;
    public final android.widget.RadioButton secondRadio;
    public final com.melmelix.client.databinding.LayoutTitlebarBinding titleBar;
    public final android.widget.TextView priceText;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout weekIndication;
    // dirty flag
    private long dirtyFlags = -1;
    public DataPriceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The third argument 1 declares one local observed field. The files that pass 0 here set
        // the dirty value to 0x1 instead of 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[10];
        this.chooseToast = (android.widget.TextView) bindings[7];
        this.listView = (android.widget.ListView) bindings[9];
        this.contentLayout = (android.widget.LinearLayout) bindings[8];
        this.addOrderLayout = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain layout tag is cleared after mapping, and setRootTag(root) below then
        // links the root view to this binding.
        this.rootLayout.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.priceText = (android.widget.TextView) bindings[12];
        this.weekIndication = (android.widget.LinearLayout) bindings[6];
        this.firstRadio = (android.widget.RadioButton) bindings[3];
        this.secondRadio = (android.widget.RadioButton) bindings[4];
        this.titleBar = (com.melmelix.client.databinding.LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.titleText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // This call runs last, after every field is assigned, because it calls
        // titleBar.invalidateAll(), which would fail while titleBar was still null.
        invalidateBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title bar still counts, even when this binding's own value
        // is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateBindings() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass refreshes the title bar as well.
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
        // Runs the title bar's pending bindings, since this binding has no expressions of its own
        // to apply.
        executeBindingsOn(titleBar);
    }
    public static DataPriceBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Any other tag, null included, makes equals() false and throws, so a view from a
        // different layout is never cast into these fields.
        if (!"layout/activity_data_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataPriceBinding(component, view);
    }
}
