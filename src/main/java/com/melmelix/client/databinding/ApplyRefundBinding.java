/*
 * Wraps the "activity_apply_refund" layout, exposing an image, three RelativeLayout rows, five
 * TextViews, a content EditText and an included title bar. Slots are assigned by the static
 * tables, and the constructor reads slots 0 to 11 into fields before scheduling the first rebind.
 * Dirty state is kept in one long guarded by this object's monitor, and the title bar binding is
 * invalidated and rebound together with this one.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class ApplyRefundBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final EditText edContent;
    public final ImageView headIv;
    private long dirtyFlags;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlCode;
    public final RelativeLayout rlRefund;
    public final RelativeLayout rlSex;
    public final TextView tvCode;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvQianming;
    public final TextView tvRefund;

    static {
        // Twelve slots: 0 root, 1 title bar, 2 to 11 for the ten ids below.
        includes = new IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        viewIds = new SparseIntArray();
        // Slot numbers must be unique and below the twelve-slot size, because two ids sharing a
        // slot would leave one view without a field.
        viewIds.put(R.id.headIv, 2);
        viewIds.put(R.id.rlSex, 3);
        viewIds.put(R.id.tv_name, 4);
        viewIds.put(R.id.tv_qianming, 5);
        viewIds.put(R.id.rl_code, 6);
        viewIds.put(R.id.tv_code, 7);
        viewIds.put(R.id.rl_refund, 8);
        viewIds.put(R.id.tv_refund, 9);
        viewIds.put(R.id.tv_money, 10);
        viewIds.put(R.id.ed_content, 11);
    }

    public ApplyRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // The same twelve as the IncludedLayouts size; a mismatch would put slots out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.edContent = (EditText) bindings[11];
        this.headIv = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCode = (RelativeLayout) bindings[6];
        this.rlRefund = (RelativeLayout) bindings[8];
        this.rlSex = (RelativeLayout) bindings[3];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Without this call the child binding would not route its rebind requests through this
        // binding.
        setContainedBinding(this.layoutTitlebar);
        this.tvCode = (TextView) bindings[7];
        this.tvMoney = (TextView) bindings[10];
        this.tvName = (TextView) bindings[4];
        this.tvQianming = (TextView) bindings[5];
        this.tvRefund = (TextView) bindings[9];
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
        // Reports pending work if either this binding or the title bar binding is dirty.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Uses the value 2; the layouts without an include use 1.
            this.dirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    public static ApplyRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag on the root view is what tells this binding's layout apart; a view with any
        // other tag ends in a RuntimeException.
        if ("layout/activity_apply_refund_0".equals(view.getTag())) {
            return new ApplyRefundBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.layoutTitlebar);
    }
}
