/*
 * Gives callers typed references to a layout with a text field, two RadioGroup views of three
 * RadioButton views each, three SwitchButton views, two text labels and an included title bar.
 * mapBindings fills sixteen slots: the title-bar binding in slot 1 and the rest from the id table.
 * Several slots appear under two names: etPrice repeats etMoney, titleBar repeats layoutTitlebar,
 * and the three switch fields repeat sbTime, sbSy and sbOrder. Invalidation, pending checks and
 * rebinds reach the title bar through layoutTitlebar.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmelix.client.R;

public class ActivitySetorderBinding extends ViewDataBinding  {

    /**
     * Sixteen slots: 0 is the root, 1 the title-bar binding, and 2 to 15 come from the id table.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sIncludes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {1}, new int[] {R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.et_money, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.rb_buxian, 4);
        sViewsWithIds.put(R.id.rb_nan, 5);
        sViewsWithIds.put(R.id.rb_nv, 6);
        sViewsWithIds.put(R.id.radioGroup2, 7);
        sViewsWithIds.put(R.id.rb_age, 8);
        sViewsWithIds.put(R.id.rb_age1, 9);
        sViewsWithIds.put(R.id.rb_age2, 10);
        sViewsWithIds.put(R.id.sbTime, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_time_sn, 13);
        sViewsWithIds.put(R.id.sbSy, 14);
        sViewsWithIds.put(R.id.sbOrder, 15);
    }

    /**
     * Starts at -1L so the new binding counts as pending. invalidateAll sets it to 0x2 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final EditText etMoney;
    public final RadioGroup radioGroup;
    public final RadioGroup radioGroup2;
    public final RadioButton rbAge;
    public final RadioButton rbAge1;
    public final RadioButton rbAge2;
    public final RadioButton rbBuxian;
    public final RadioButton rbNan;
    public final RadioButton rbNv;
    private final LinearLayout rootLayout;
    public final SwitchButton sbOrder;
    public final SwitchButton sbSy;
    public final SwitchButton sbTime;
    public final LayoutTitlebarBinding layoutTitlebar;
    public final TextView tvTime;
    public final TextView tvTimeSn;
    /**
     * Holds the same binding object as layoutTitlebar, because both are read from slot 1.
     */
    public final LayoutTitlebarBinding titleBar;
    public final android.widget.EditText etPrice;
    public final SwitchButton switchWurao;
    public final SwitchButton switchSound;
    public final SwitchButton switchHidden;
    
    public ActivitySetorderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable-field slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etMoney = (android.widget.EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[3];
        this.radioGroup2 = (android.widget.RadioGroup) bindings[7];
        this.rbAge = (android.widget.RadioButton) bindings[8];
        this.rbAge1 = (android.widget.RadioButton) bindings[9];
        this.rbAge2 = (android.widget.RadioButton) bindings[10];
        this.rbBuxian = (android.widget.RadioButton) bindings[4];
        this.rbNan = (android.widget.RadioButton) bindings[5];
        this.rbNv = (android.widget.RadioButton) bindings[6];
        this.sbOrder = (SwitchButton) bindings[15];
        this.sbSy = (SwitchButton) bindings[14];
        this.sbTime = (SwitchButton) bindings[11];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title-bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutTitlebar);
        this.tvTime = (android.widget.TextView) bindings[12];
        this.tvTimeSn = (android.widget.TextView) bindings[13];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        // Same EditText as etMoney, from slot 2.
        this.etPrice = (android.widget.EditText) bindings[2];
        // These three repeat earlier slots: switchWurao is sbTime (slot 11), switchSound is sbSy
        // (slot 14) and switchHidden is sbOrder (slot 15).
        this.switchWurao = (SwitchButton) bindings[11];
        this.switchSound = (SwitchButton) bindings[14];
        this.switchHidden = (SwitchButton) bindings[15];
        setRootTag(root);
        // Must come after layoutTitlebar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the title bar is dirty.
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, invalidates the child, then schedules one rebind for both.
                mDirtyFlags = 0x2L;
        }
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
        // Runs the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutTitlebar);
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static ActivitySetorderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetorderBinding(bindingComponent, view);
    }
}
