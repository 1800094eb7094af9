/*
 * Gives callers typed references to the views of the order-confirmation layout: its text fields,
 * labels, image, card, item rows, bottom bar and button. The static id table gives each view id a
 * slot in an array. The constructor has mapBindings fill a 26-slot array from the inflated root,
 * casts each slot into its field, tags the root and marks the binding dirty. The layout has no
 * variables and no included layouts, so a rebind only clears the dirty flags. Instances come from
 * the constructor directly, or from bind, which first checks the root's tag.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.weight.TitleBar;

public class ActivityConfirmOrderBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and uses only the id table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * take slots 1 to 25 and the array needs 26 entries. For example, the view with id
     * confirm_buy_next lands in bindings[25] and becomes confirmBuyNext.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.confirm_buy_name, 3);
        sViewsWithIds.put(R.id.confirm_buy_phone, 4);
        sViewsWithIds.put(R.id.confirm_buy_address, 5);
        sViewsWithIds.put(R.id.confirm_buy_address_info, 6);
        sViewsWithIds.put(R.id.confirm_buy_address_door, 7);
        sViewsWithIds.put(R.id.confirm_buy_cardview, 8);
        sViewsWithIds.put(R.id.confirm_buy_image, 9);
        sViewsWithIds.put(R.id.confirm_buy_goodname, 10);
        sViewsWithIds.put(R.id.confirm_buy_choose_info, 11);
        sViewsWithIds.put(R.id.confirm_buy_choose_money_one, 12);
        sViewsWithIds.put(R.id.confirm_buy_choose_num, 13);
        sViewsWithIds.put(R.id.buy_text_reduce, 14);
        sViewsWithIds.put(R.id.buy_ed_num, 15);
        sViewsWithIds.put(R.id.buy_text_add, 16);
        sViewsWithIds.put(R.id.select_line_view, 17);
        sViewsWithIds.put(R.id.item_preferential_exercise, 18);
        sViewsWithIds.put(R.id.item_phone, 19);
        sViewsWithIds.put(R.id.item_status, 20);
        sViewsWithIds.put(R.id.item_invoice, 21);
        sViewsWithIds.put(R.id.item_travel_agency, 22);
        sViewsWithIds.put(R.id.ll_bottom, 23);
        sViewsWithIds.put(R.id.buy_totle_money, 24);
        sViewsWithIds.put(R.id.confirm_buy_next, 25);
    }

    /**
     * Starts with every bit set (-1L), so a new binding reports pending work. invalidateAll
     * replaces the value with bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final EditText buyEdNum;
    public final TextView buyTextAdd;
    public final TextView buyTextReduce;
    public final TextView buyTotleMoney;
    public final EditText confirmBuyAddress;
    public final EditText confirmBuyAddressDoor;
    public final EditText confirmBuyAddressInfo;
    public final CardView confirmBuyCardview;
    public final TextView confirmBuyChooseInfo;
    public final TextView confirmBuyChooseMoneyOne;
    public final TextView confirmBuyChooseNum;
    public final TextView confirmBuyGoodname;
    public final ImageView confirmBuyImage;
    public final EditText confirmBuyName;
    public final Button confirmBuyNext;
    public final EditText confirmBuyPhone;
    public final ActivityItem itemInvoice;
    public final ActivityItem itemPhone;
    public final ActivityItem itemPreferentialExercise;
    public final ActivityItem itemStatus;
    public final ActivityItem itemTravelAgency;
    public final LinearLayout llBottom;
    private final RelativeLayout rootLayout;
    public final View selectLineView;
    public final TextView textView;
    public final TitleBar titleBar;
    
    public ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no observable fields.
        super(bindingComponent, root, 0);
        // Walks the inflated hierarchy once and returns the views indexed by the slots from
        // sViewsWithIds. Each cast below needs the view with that id to be of the named type, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.buyEdNum = (android.widget.EditText) bindings[15];
        this.buyTextAdd = (android.widget.TextView) bindings[16];
        this.buyTextReduce = (android.widget.TextView) bindings[14];
        this.buyTotleMoney = (android.widget.TextView) bindings[24];
        this.confirmBuyAddress = (android.widget.EditText) bindings[5];
        this.confirmBuyAddressDoor = (android.widget.EditText) bindings[7];
        this.confirmBuyAddressInfo = (android.widget.EditText) bindings[6];
        this.confirmBuyCardview = (CardView) bindings[8];
        this.confirmBuyChooseInfo = (android.widget.TextView) bindings[11];
        this.confirmBuyChooseMoneyOne = (android.widget.TextView) bindings[12];
        this.confirmBuyChooseNum = (android.widget.TextView) bindings[13];
        this.confirmBuyGoodname = (android.widget.TextView) bindings[10];
        this.confirmBuyImage = (android.widget.ImageView) bindings[9];
        this.confirmBuyName = (android.widget.EditText) bindings[3];
        this.confirmBuyNext = (android.widget.Button) bindings[25];
        this.confirmBuyPhone = (android.widget.EditText) bindings[4];
        this.itemInvoice = (com.melmelix.client.view.weight.ActivityItem) bindings[21];
        this.itemPhone = (com.melmelix.client.view.weight.ActivityItem) bindings[19];
        this.itemPreferentialExercise = (com.melmelix.client.view.weight.ActivityItem) bindings[18];
        this.itemStatus = (com.melmelix.client.view.weight.ActivityItem) bindings[20];
        this.itemTravelAgency = (com.melmelix.client.view.weight.ActivityItem) bindings[22];
        this.llBottom = (LinearLayout) bindings[23];
        // Slot 0 is the root view itself.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout tag string until now. After this,
        // calling bind again on the same view fails the tag check.
        this.rootLayout.setTag(null);
        this.selectLineView = (android.view.View) bindings[17];
        this.textView = (android.widget.TextView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single flag bit, then asks the base class to schedule a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root whose tag equals this layout's tag string. Any other tag, including
     * null, raises a RuntimeException that names the tag found; for a null tag the message ends in
     * "null".
     */
    public static ActivityConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/acticity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
}
