/*
 * Binds the message screen's view tree to typed fields through a 22-slot array from mapBindings.
 * The root is slot 0 and a TitleBar view is slot 1. The rest come from sViewsWithIds, where five
 * groups (system, journey, discount, interaction and judge) each take four consecutive slots, for
 * a LinearLayout, an ImageView and two TextViews. There is no included layout, so invalidateAll(),
 * hasPendingBindings() and executeBindings() only use this object's own dirtyFlags under its lock.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class ActivityMessageBinding extends ViewDataBinding {

    /**
     * Null, since this layout includes no other binding layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    public final ImageView discountIcon;

    public final LinearLayout discountLayout;

    public final TextView discountRemindText;

    public final TextView discountText;

    public final ImageView interactionIcon;

    public final LinearLayout interactionLayout;

    public final TextView interactionRemindText;

    public final TextView interactionText;

    public final ImageView journeyIcon;

    public final LinearLayout journeyLayout;

    public final TextView journeyRemindText;

    public final TextView journeyText;

    public final ImageView judgeIcon;

    public final LinearLayout judgeLayout;

    public final TextView judgeRemindText;

    public final TextView judgeText;

    public final ImageView systemIcon;

    public final LinearLayout systemLayout;

    public final TextView systemRemindText;

    public final TextView systemText;

    /**
     * Slot 1, a view mapped from R.id.titleBar rather than a nested binding.
     */
    public final TitleBar titleBar;
    /**
     * The five count fields read the last slot of each group (5, 9, 13, 17 and 21), so each one is
     * the same view as the matching remind text.
     */
    public final TextView systemCountTv;
    public final TextView journeyCountTv;
    public final TextView discountCountTv;
    public final TextView unreadChatCountTv;
    public final TextView judgeCountTv;

    /**
     * All bits are set at first, so the binding reads as pending until the constructor's
     * invalidateAll() sets the value to 1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        // Each group is laid out as layout, icon, title text and remind text: system takes 2 to 5,
        // journey 6 to 9, discount 10 to 13, interaction 14 to 17 and judge 18 to 21.
        sViewsWithIds.put(R.id.message_system_ll, 2);
        sViewsWithIds.put(R.id.message_system_iv, 3);
        sViewsWithIds.put(R.id.message_system_tv, 4);
        sViewsWithIds.put(R.id.message_system_remind_tv, 5);
        sViewsWithIds.put(R.id.message_journey_ll, 6);
        sViewsWithIds.put(R.id.message_journey_iv, 7);
        sViewsWithIds.put(R.id.message_journey_tv, 8);
        sViewsWithIds.put(R.id.message_journey_remind_tv, 9);
        sViewsWithIds.put(R.id.message_discount_ll, 10);
        sViewsWithIds.put(R.id.message_discount_iv, 11);
        sViewsWithIds.put(R.id.message_discount_tv, 12);
        sViewsWithIds.put(R.id.message_discount_remind_tv, 13);
        sViewsWithIds.put(R.id.message_interaction_ll, 14);
        sViewsWithIds.put(R.id.message_interaction_iv, 15);
        sViewsWithIds.put(R.id.message_interaction_tv, 16);
        sViewsWithIds.put(R.id.message_interaction_remind_tv, 17);
        sViewsWithIds.put(R.id.message_judge_ll, 18);
        sViewsWithIds.put(R.id.message_judge_iv, 19);
        sViewsWithIds.put(R.id.message_judge_tv, 20);
        sViewsWithIds.put(R.id.message_judge_remind_tv, 21);
    }

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Example: R.id.message_judge_remind_tv maps to 21, so bindings[21] is cast to TextView
        // and stored in both judgeRemindText and judgeCountTv.
        Object[] bindings = mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, once mapBindings has used it.
        this.rootLayout.setTag(null);
        this.discountIcon = (ImageView) bindings[11];
        this.discountLayout = (LinearLayout) bindings[10];
        this.discountRemindText = (TextView) bindings[13];
        this.discountText = (TextView) bindings[12];
        this.interactionIcon = (ImageView) bindings[15];
        this.interactionLayout = (LinearLayout) bindings[14];
        this.interactionRemindText = (TextView) bindings[17];
        this.interactionText = (TextView) bindings[16];
        this.journeyIcon = (ImageView) bindings[7];
        this.journeyLayout = (LinearLayout) bindings[6];
        this.journeyRemindText = (TextView) bindings[9];
        this.journeyText = (TextView) bindings[8];
        this.judgeIcon = (ImageView) bindings[19];
        this.judgeLayout = (LinearLayout) bindings[18];
        this.judgeRemindText = (TextView) bindings[21];
        this.judgeText = (TextView) bindings[20];
        this.systemIcon = (ImageView) bindings[3];
        this.systemLayout = (LinearLayout) bindings[2];
        this.systemRemindText = (TextView) bindings[5];
        this.systemText = (TextView) bindings[4];
        this.titleBar = (TitleBar) bindings[1];
        this.systemCountTv = (TextView) bindings[5];
        this.journeyCountTv = (TextView) bindings[9];
        this.discountCountTv = (TextView) bindings[13];
        // Slot 17 is the interaction remind text, so unreadChatCountTv and interactionRemindText
        // are one view.
        this.unreadChatCountTv = (TextView) bindings[17];
        this.judgeCountTv = (TextView) bindings[21];
        setRootTag(view);
        // Nothing has to be assigned before this call, since there is no child binding for it to
        // reach.
        invalidateAll();
    }

    public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes; a null or different tag throws below.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset share one lock, so they cannot interleave with
            // invalidateAll() setting the flags.
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the flags to 1, with no child binding to mark, and then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
