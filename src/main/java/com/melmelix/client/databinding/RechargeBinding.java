/*
 * Binds the "activity_chongzhi" layout: an amount EditText, three ActivityItem rows, three
 * RadioButtons inside an XRadioGroup, and an included title bar. Views are gathered into a
 * ten-slot array and cast into fields in the constructor. markDirty dirties both this binding and
 * the title bar binding, and executeBindings clears the flags and forwards to the title bar.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.melmelix.client.R;
import com.melmelix.client.view.view.XRadioGroup;
import com.melmelix.client.view.weight.ActivityItem;

public class RechargeBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final EditText etMoney;
    public final ActivityItem itemWeixin;
    public final ActivityItem itemYinghang;
    public final ActivityItem itemZhifubao;
    private long dirtyFlags;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;
    public final RadioButton rbWeixin;
    public final RadioButton rbYinhang;
    public final RadioButton rbZhifubao;
    public final XRadioGroup radioGroup;

    static {
        // Ten slots: root, title bar binding, then slots 2 to 9 from the ids below.
        includes = new IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_money, 2);
        viewIds.put(R.id.item_zhifubao, 3);
        viewIds.put(R.id.item_weixin, 4);
        viewIds.put(R.id.item_yinghang, 5);
        // The id rGoup fills the radioGroup field, and that view must be an XRadioGroup.
        viewIds.put(R.id.rGoup, 6);
        viewIds.put(R.id.rB_zhifubao, 7);
        viewIds.put(R.id.rB_weixin, 8);
        viewIds.put(R.id.rB_yinhang, 9);
    }

    public RechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Ten slots, which is one past the highest slot number 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        this.etMoney = (EditText) bindings[2];
        this.itemWeixin = (ActivityItem) bindings[4];
        this.itemYinghang = (ActivityItem) bindings[5];
        this.itemZhifubao = (ActivityItem) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbWeixin = (RadioButton) bindings[8];
        this.rbYinhang = (RadioButton) bindings[9];
        this.rbZhifubao = (RadioButton) bindings[7];
        this.radioGroup = (XRadioGroup) bindings[6];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title bar binding so its rebind requests go through this binding.
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title bar counts as pending work for this binding too.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // 2 replaces whatever value was there before, including -1.
            this.dirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    public static RechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names activity_chongzhi, so this binding is bound to that layout.
        if ("layout/activity_chongzhi_0".equals(view.getTag())) {
            return new RechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title bar binding's pending work is executed within this same pass.
        executeBindingsOn(this.layoutTitlebar);
    }
}
