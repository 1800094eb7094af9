/*
 * Maps the activity_pay layout's views, including a title bar include, into typed fields.
 * mapBindings fills an 18-slot array once, and the constructor casts each slot into a field. Among
 * them are four ActivityItem rows at slots 9 to 12, an XRadioGroup at 13 and four radio buttons at
 * 14 to 17. Refresh steps update dirtyFlags under this object's lock and then repeat on the title
 * bar's binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.XRadioGroup;
import com.melmelix.client.view.weight.ActivityItem;

public class PayBinding extends ViewDataBinding {
    /**
     * Eighteen slots: root at 0, the title bar include at 1 under root slot 0, and ids at 2
     * through 17. This must equal the size given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        // Each id gets one slot. For example, R.id.rGoup goes to 13, which the constructor casts
        // to XRadioGroup as payGroup.
        VIEWS_BY_ID.put(R.id.headIv, 2);
        VIEWS_BY_ID.put(R.id.rlSex, 3);
        VIEWS_BY_ID.put(R.id.tv_title, 4);
        VIEWS_BY_ID.put(R.id.tv_sex, 5);
        VIEWS_BY_ID.put(R.id.tv_age, 6);
        VIEWS_BY_ID.put(R.id.adapter_tv_good_price, 7);
        VIEWS_BY_ID.put(R.id.image, 8);
        VIEWS_BY_ID.put(R.id.item_zhifubao, 9);
        VIEWS_BY_ID.put(R.id.item_weixin, 10);
        VIEWS_BY_ID.put(R.id.item_yinghang, 11);
        VIEWS_BY_ID.put(R.id.item_yue, 12);
        VIEWS_BY_ID.put(R.id.rGoup, 13);
        VIEWS_BY_ID.put(R.id.rB_zhifubao, 14);
        VIEWS_BY_ID.put(R.id.rB_weixin, 15);
        VIEWS_BY_ID.put(R.id.rB_yinhang, 16);
        VIEWS_BY_ID.put(R.id.rB_yue, 17);
    }

    public final TextView priceText;
    public final ImageView headImage;
    public final TextView image;
    public final ActivityItem weixinItem;
    public final ActivityItem bankItem;
    public final ActivityItem balanceItem;
    public final ActivityItem alipayItem;
    private final LinearLayout rootLayout;
    public final RadioButton weixinRadio;
    public final RadioButton bankRadio;
    public final RadioButton balanceRadio;
    public final RadioButton alipayRadio;
    public final XRadioGroup payGroup;
    public final RelativeLayout sexLayout;
    public final LayoutTitlebarBinding titleBar;
    public final TextView ageText;
    public final TextView sexText;
    public final TextView titleText;
    /**
     * Starts with every bit set, so the binding is pending until its first pass.
     */
    private long dirtyFlags = -1L;

    public PayBinding(DataBindingComponent bindingComponent, View view) {
        // One observable local field is declared to the base class.
        super(bindingComponent, view, 1);

        Object[] views = mapBindings(bindingComponent, view, 18, INCLUDES, VIEWS_BY_ID);

        this.priceText = (TextView) views[7];
        this.headImage = (ImageView) views[2];
        this.image = (TextView) views[8];
        this.weixinItem = (ActivityItem) views[10];
        this.bankItem = (ActivityItem) views[11];
        this.balanceItem = (ActivityItem) views[12];
        this.alipayItem = (ActivityItem) views[9];
        this.rootLayout = (LinearLayout) views[0];
        // Clears the layout marker from the root's plain tag, so a later bind on the same view
        // throws.
        this.rootLayout.setTag(null);
        this.weixinRadio = (RadioButton) views[15];
        this.bankRadio = (RadioButton) views[16];
        this.balanceRadio = (RadioButton) views[17];
        this.alipayRadio = (RadioButton) views[14];
        this.payGroup = (XRadioGroup) views[13];
        this.sexLayout = (RelativeLayout) views[3];
        this.titleBar = (LayoutTitlebarBinding) views[1];
        setContainedBinding(this.titleBar);
        this.ageText = (TextView) views[6];
        this.sexText = (TextView) views[5];
        this.titleText = (TextView) views[4];

        setRootTag(view);

        invalidateAll();
    }

    /**
     * Throws a RuntimeException naming the found tag unless it equals the activity_pay marker; a
     * null tag fails as well.
     */
    public static PayBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
        }
        return new PayBinding(bindingComponent, view);
    }

    /**
     * Takes and resets the flags in one locked step, then runs the title bar's pending bindings,
     * the only bound work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.titleBar);
    }

    /**
     * Pending when this object's flags are nonzero or the title bar reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flag, invalidates the title bar binding, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

}
