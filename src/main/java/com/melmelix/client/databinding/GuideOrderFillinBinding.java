/*
 * Binds the guide order form screen: text inputs, two SwitchButton toggles, two lists and the
 * shared title bar, included as a nested LayoutTitlebarBinding in slot 1. bind verifies the layout
 * tag, and the constructor has mapBindings fill 20 slots from the include table and viewIdMap.
 * Each field then takes its view by a fixed slot number. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags, and each forwards to the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmelix.client.R;

public class GuideOrderFillinBinding extends ViewDataBinding {

    /**
     * 20 slots: root, title bar include, then ids in slots 2 to 19 from viewIdMap; the include
     * table says slot 0 contains layout_titlebar and its binding lands in slot 1.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(20);
    private static final SparseIntArray viewIdMap;
    public final EditText etCode;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etWx;
    public final ImageView addImage;
    public final LinearLayout llBooking;
    public final RecyclerView rvMain;
    public final RecyclerView rvSecond;
    public final LinearLayout rlAgreement;
    public final SwitchButton switchInvoice;
    public final SwitchButton switchDiscount;
    public final LayoutTitlebarBinding titleBar;
    public final TextView tvCode;
    public final TextView tvLianyun;
    public final TextView tvMoney;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvAgreement;
    public final ImageView imAdd;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout
                .layout_titlebar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_time, 3);
        viewIdMap.put(R.id.tv_lianyun, 4);
        viewIdMap.put(R.id.tv_meony, 5);
        // sb_yh in slot 6 feeds switchDiscount and sb_fp in slot 8 feeds switchInvoice; editing
        // either number needs the matching cast edited too.
        viewIdMap.put(R.id.sb_yh, 6);
        viewIdMap.put(R.id.recyclerView2, 7);
        viewIdMap.put(R.id.sb_fp, 8);
        viewIdMap.put(R.id.et_name, 9);
        viewIdMap.put(R.id.et_phone, 10);
        viewIdMap.put(R.id.et_wx, 11);
        viewIdMap.put(R.id.et_code, 12);
        viewIdMap.put(R.id.tv_code, 13);
        viewIdMap.put(R.id.im_add, 14);
        viewIdMap.put(R.id.recyclerView, 15);
        viewIdMap.put(R.id.rl_xy, 16);
        viewIdMap.put(R.id.tv_xieyi, 17);
        viewIdMap.put(R.id.tv_price, 18);
        viewIdMap.put(R.id.ly_yuyue, 19);
    }


    public GuideOrderFillinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewIdMap);
        this.etCode = (EditText) bindings[12];
        this.etName = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[10];
        this.etWx = (EditText) bindings[11];
        // addImage and imAdd both read bindings[14], the im_add view, so they are one ImageView
        // under two names.
        this.addImage = (ImageView) bindings[14];
        this.llBooking = (LinearLayout) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvMain = (RecyclerView) bindings[15];
        this.rvSecond = (RecyclerView) bindings[7];
        this.rlAgreement = (LinearLayout) bindings[16];
        // The casts to the third-party SwitchButton need the layout's sb_fp and sb_yh views to be
        // that class or a subclass, or construction fails with ClassCastException.
        this.switchInvoice = (SwitchButton) bindings[8];
        this.switchDiscount = (SwitchButton) bindings[6];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title bar include as a child of this binding so it rebinds along with it.
        setContainedBinding(this.titleBar);
        this.tvCode = (TextView) bindings[13];
        this.tvLianyun = (TextView) bindings[4];
        this.tvMoney = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[18];
        this.tvTime = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvAgreement = (TextView) bindings[17];
        this.imAdd = (ImageView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a root tagged "layout/activity_guide_order_fillin_0" is accepted; otherwise a
     * RuntimeException reports the tag found, null included.
     */
    public static GuideOrderFillinBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_guide_order_fillin_0".equals(view.getTag())) {
            return new GuideOrderFillinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding sets no view values itself; the pass clears its flags and runs the title
        // bar's pending bindings.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The title bar is invalidated before requestRebind, so the scheduled pass forwards to a
        // binding that is already dirty.
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
