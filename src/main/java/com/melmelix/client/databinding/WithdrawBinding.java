/*
 * Binds a form with an included title bar and eleven other views: a money edit text, two text
 * views, three ActivityItem rows, an XRadioGroup and three RadioButtons. mapBindings fills twelve
 * slots: the root at 0, the layout_titlebar binding at 1, and the ids at 2 to 11. The title bar is
 * a contained binding, so invalidation, pending checks and execution cover both it and this
 * binding. No variables are bound.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.XRadioGroup;
import com.melmelix.client.view.weight.ActivityItem;

public class WithdrawBinding extends ViewDataBinding {

    /**
     * Twelve slots; the include table is set for the root at slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    public final EditText moneyEdit;
    private final LinearLayout rootLayout;
    public final RadioButton weixinRadio;
    public final ActivityItem weixinItem;
    public final RadioButton yinhangRadio;
    public final ActivityItem yinghangItem;
    public final RadioButton zhifubaoRadio;
    public final ActivityItem zhifubaoItem;
    public final XRadioGroup radioGroup;
    public final LayoutTitlebarBinding titleBar;
    public final TextView tvAll;
    public final TextView tvKMoney;
    private long mDirtyFlags = -1;

    static {
        // The layout_titlebar include under the root becomes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_money, 2);
        sViewsWithIds.put(R.id.tv_k_money, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        // Rows take 5 to 7 and the radio buttons 9 to 11, both in zhifubao, weixin, yinhang order,
        // with rGoup at 8 between them.
        sViewsWithIds.put(R.id.item_zhifubao, 5);
        sViewsWithIds.put(R.id.item_weixin, 6);
        sViewsWithIds.put(R.id.item_yinghang, 7);
        sViewsWithIds.put(R.id.rGoup, 8);
        sViewsWithIds.put(R.id.rB_zhifubao, 9);
        sViewsWithIds.put(R.id.rB_weixin, 10);
        sViewsWithIds.put(R.id.rB_yinhang, 11);
    }

    public WithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, for the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.moneyEdit = (EditText) bindings[2];
        this.weixinItem = (ActivityItem) bindings[6];
        this.yinghangItem = (ActivityItem) bindings[7];
        this.zhifubaoItem = (ActivityItem) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Radio casts follow the table, not declaration order: weixin 10, yinhang 11, zhifubao 9.
        this.weixinRadio = (RadioButton) bindings[10];
        this.yinhangRadio = (RadioButton) bindings[11];
        this.zhifubaoRadio = (RadioButton) bindings[9];
        this.radioGroup = (XRadioGroup) bindings[8];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        // Parents the title bar binding to this one.
        setContainedBinding(this.titleBar);
        this.tvAll = (TextView) bindings[4];
        this.tvKMoney = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the title bar is.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is invalidate-all, above the one local field's bit; the title bar is invalidated
            // next so both are scheduled.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's bindings in the same pass.
        executeBindingsOn(this.titleBar);
    }

    public static WithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws.
        if ("layout/activity_withdraw_0".equals(view.getTag())) {
            return new WithdrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
