/*
 * Exposes the views of the activity_order_info layout as typed final fields, with no includes and
 * no bound expressions. mapBindings fills 23 slots from the id table, and the constructor casts
 * them twice over. One set of names covers slots 0 to 22, and a second set from sellerLogoIv
 * onward re-reads slots 3 to 22, so each pair of names points at one view. Refresh only reads,
 * clears or sets this object's own dirtyFlags under its lock. Nothing is forwarded, since the
 * title bar here is a plain view.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.weight.CircleImageView;
import com.melmelix.client.view.weight.TitleBar;

public class OrderInfoBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags; the id table alone decides where mapBindings
     * puts each view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Ids map to slots 1 through 22, including R.id.titleBar at 1, so the title bar is found like
     * any other view rather than through a nested binding.
     */
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.titleBar, 1);
        VIEWS_BY_ID.put(R.id.item_layout, 2);
        VIEWS_BY_ID.put(R.id.user_head, 3);
        VIEWS_BY_ID.put(R.id.tv_name, 4);
        VIEWS_BY_ID.put(R.id.iv_background, 5);
        VIEWS_BY_ID.put(R.id.tv_title, 6);
        VIEWS_BY_ID.put(R.id.tv_time, 7);
        VIEWS_BY_ID.put(R.id.price, 8);
        VIEWS_BY_ID.put(R.id.tv_order_name, 9);
        VIEWS_BY_ID.put(R.id.tv_order_adress, 10);
        VIEWS_BY_ID.put(R.id.tv_order_type, 11);
        VIEWS_BY_ID.put(R.id.tv_order_number, 12);
        VIEWS_BY_ID.put(R.id.tv_order_youhui, 13);
        VIEWS_BY_ID.put(R.id.tv_order_jinfen, 14);
        VIEWS_BY_ID.put(R.id.tv_order_youfei, 15);
        VIEWS_BY_ID.put(R.id.tv_order_price, 16);
        VIEWS_BY_ID.put(R.id.tv_order_pay_type, 17);
        VIEWS_BY_ID.put(R.id.tv_order_grate_time, 18);
        VIEWS_BY_ID.put(R.id.tv_order_time, 19);
        VIEWS_BY_ID.put(R.id.cardview_bottom, 20);
        VIEWS_BY_ID.put(R.id.order_info_chat, 21);
        VIEWS_BY_ID.put(R.id.order_info_appointment, 22);
    }

    public final CardView bottomCardView;
    public final LinearLayout itemLayout;
    public final ImageView backgroundImage;
    private final LinearLayout rootLayout;
    public final TextView appointmentButton;
    public final TextView chatButton;
    public final TextView priceText;
    public final TitleBar titleBar;
    public final TextView nameText;
    public final ActivityItem addressItem;
    public final ActivityItem gradeTimeItem;
    public final ActivityItem pointsItem;
    public final ActivityItem orderNameItem;
    public final ActivityItem orderNumberItem;
    public final ActivityItem payTypeItem;
    public final ActivityItem orderPriceItem;
    public final ActivityItem orderTimeItem;
    public final ActivityItem orderTypeItem;
    public final ActivityItem shippingItem;
    public final ActivityItem discountItem;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * userHeadImage and sellerLogoIv both hold the CircleImageView at slot 3; nameText and
     * sellerNameTv both hold slot 4.
     */
    public final CircleImageView userHeadImage;
    public final CircleImageView sellerLogoIv;
    public final TextView sellerNameTv;
    public final ImageView goodsIv;
    public final TextView goodsNameTv;
    public final TextView payTimeTv;
    public final TextView priceTv;
    public final ActivityItem buyerNameView;
    public final ActivityItem addressView;
    public final ActivityItem attrView;
    public final ActivityItem orderSnView;
    public final ActivityItem discountView;
    public final ActivityItem pointsView;
    public final ActivityItem expressPriceView;
    public final ActivityItem goodsPriceView;
    public final ActivityItem payTypeView;
    public final ActivityItem sendTimeView;
    public final ActivityItem createTimeView;
    public final CardView bottomLayout;
    public final TextView orderInfoChat;
    public final TextView orderInfoAppointment;
    /**
     * Every bit is set at start, so a new binding reports pending work until its first pass clears
     * it.
     */
    private long dirtyFlags = -1L;

    public OrderInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable local fields are passed to the base class.
        super(bindingComponent, view, 0);

        // 23 covers the root at slot 0 plus the 22 mapped ids, so every slot index read below must
        // stay under 23.
        Object[] views = mapBindings(bindingComponent, view, 23, INCLUDES, VIEWS_BY_ID);

        this.bottomCardView = (CardView) views[20];
        this.itemLayout = (LinearLayout) views[2];
        this.backgroundImage = (ImageView) views[5];
        this.rootLayout = (LinearLayout) views[0];
        // Removes the layout marker from the root's plain tag, so a second bind on the same root
        // view throws.
        this.rootLayout.setTag(null);
        this.appointmentButton = (TextView) views[22];
        this.chatButton = (TextView) views[21];
        this.priceText = (TextView) views[8];
        // A view at slot 1 that is not a TitleBar throws ClassCastException here.
        this.titleBar = (TitleBar) views[1];
        this.nameText = (TextView) views[4];
        this.addressItem = (ActivityItem) views[10];
        this.gradeTimeItem = (ActivityItem) views[18];
        this.pointsItem = (ActivityItem) views[14];
        this.orderNameItem = (ActivityItem) views[9];
        this.orderNumberItem = (ActivityItem) views[12];
        this.payTypeItem = (ActivityItem) views[17];
        this.orderPriceItem = (ActivityItem) views[16];
        this.orderTimeItem = (ActivityItem) views[19];
        this.orderTypeItem = (ActivityItem) views[11];
        this.shippingItem = (ActivityItem) views[15];
        this.discountItem = (ActivityItem) views[13];
        this.timeText = (TextView) views[7];
        this.titleText = (TextView) views[6];
        this.userHeadImage = (CircleImageView) views[3];
        // From here each field re-reads a slot cast above, in slot order 3 to 22. For example,
        // views[20] is both bottomCardView and bottomLayout.
        this.sellerLogoIv = (CircleImageView) views[3];
        this.sellerNameTv = (TextView) views[4];
        this.goodsIv = (ImageView) views[5];
        this.goodsNameTv = (TextView) views[6];
        this.payTimeTv = (TextView) views[7];
        this.priceTv = (TextView) views[8];
        this.buyerNameView = (ActivityItem) views[9];
        this.addressView = (ActivityItem) views[10];
        this.attrView = (ActivityItem) views[11];
        this.orderSnView = (ActivityItem) views[12];
        this.discountView = (ActivityItem) views[13];
        this.pointsView = (ActivityItem) views[14];
        this.expressPriceView = (ActivityItem) views[15];
        this.goodsPriceView = (ActivityItem) views[16];
        this.payTypeView = (ActivityItem) views[17];
        this.sendTimeView = (ActivityItem) views[18];
        this.createTimeView = (ActivityItem) views[19];
        this.bottomLayout = (CardView) views[20];
        this.orderInfoChat = (TextView) views[21];
        this.orderInfoAppointment = (TextView) views[22];

        // Puts this binding on the root view so it can be looked up from that view later.
        setRootTag(view);

        invalidateAll();
    }

    /**
     * Rejects with a RuntimeException any view whose plain tag is not the activity_order_info
     * marker, including an untagged one.
     */
    public static OrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_info_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
        }
        return new OrderInfoBinding(bindingComponent, view);
    }

    /**
     * Only takes and zeroes the flags under the lock; with no expressions and no include there is
     * nothing further to run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    /**
     * Depends only on this object's flags, since there is no nested binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a single flag bit and requests a rebind; with no include there is no second binding to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
