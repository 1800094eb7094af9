/*
 * Binds the guide info screen's views to typed fields, with no included layouts. bind checks the
 * root's layout tag and then constructs the binding. The constructor has mapBindings fill a
 * 22-slot array, slot 0 being the root and slots 1 to 21 the ids listed in the static block, then
 * casts each slot into its field. invalidateAll, hasPendingBindings and executeBindings share only
 * dirtyFlags, and a binding pass merely clears it.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.weight.CircleImageView;

public class GuideInfoBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include, so mapBindings places views only by viewIdMap.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Button btnAttention;
    public final CircleImageView avatarImage;
    public final TextView tvAppointment;
    public final ActivityItem attentionItem;
    public final ImageView ivBack;
    public final TextView tvCertify;
    public final TextView tvChat;
    public final ActivityItem travelItem;
    public final ImageView ivReport;
    public final TextView tvPhoneVerify;
    public final TextView tvIdVerify;
    public final TextView tvGuideVerify;
    public final ImageView ivShare;
    public final RecyclerView rvLabels;
    public final RecyclerView rvVisitors;
    public final ImageView ivHeaderBg;
    public final ScrollView svMenu;
    public final ImageView ivUserHead;
    public final CardView cardHeader;
    public final TextView tvNicknamePhone;
    public final TextView tvState;
    private final LinearLayout rootLayout;
    /**
     * Begins with all bits set so the binding reads as dirty as soon as fields are initialized;
     * the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Each number is the slot the constructor reads, for example guide_friend goes to
        // bindings[14] and becomes avatarImage, a CircleImageView.
        viewIdMap.put(R.id.main_menuSv, 1);
        viewIdMap.put(R.id.ll_mine_head_bg, 2);
        viewIdMap.put(R.id.mine_head_cardview, 3);
        viewIdMap.put(R.id.main_menu_userHeadRv, 4);
        viewIdMap.put(R.id.guide_info_back_iv, 5);
        viewIdMap.put(R.id.guide_info_jubao, 6);
        viewIdMap.put(R.id.guide_info_share, 7);
        viewIdMap.put(R.id.guide_info_certity_tv, 8);
        viewIdMap.put(R.id.tv_nickname_phone, 9);
        viewIdMap.put(R.id.tv_state, 10);
        viewIdMap.put(R.id.guide_attention_button, 11);
        viewIdMap.put(R.id.guide_lable_gv, 12);
        viewIdMap.put(R.id.guide_visiter_gv, 13);
        viewIdMap.put(R.id.guide_friend, 14);
        viewIdMap.put(R.id.guide_info_rezheng_phone, 15);
        viewIdMap.put(R.id.guide_info_rezheng_shengfenzheng, 16);
        viewIdMap.put(R.id.guide_info_rezheng_xiangdao, 17);
        viewIdMap.put(R.id.guide_info_guide_travel, 18);
        viewIdMap.put(R.id.guide_info_attention, 19);
        viewIdMap.put(R.id.guide_info_chat, 20);
        viewIdMap.put(R.id.guide_info_appointment, 21);
    }


    public GuideInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 is the root slot plus the 21 mapped ids; a layout view whose class differs from its
        // field's type throws ClassCastException in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewIdMap);
        this.btnAttention = (Button) bindings[11];
        // The casts for slots 14, 18 and 19 need the layout to use the app's CircleImageView and
        // ActivityItem widgets for those ids.
        this.avatarImage = (CircleImageView) bindings[14];
        this.tvAppointment = (TextView) bindings[21];
        this.attentionItem = (ActivityItem) bindings[19];
        this.ivBack = (ImageView) bindings[5];
        this.tvCertify = (TextView) bindings[8];
        this.tvChat = (TextView) bindings[20];
        this.travelItem = (ActivityItem) bindings[18];
        this.ivReport = (ImageView) bindings[6];
        this.tvPhoneVerify = (TextView) bindings[15];
        this.tvIdVerify = (TextView) bindings[16];
        this.tvGuideVerify = (TextView) bindings[17];
        this.ivShare = (ImageView) bindings[7];
        this.rvLabels = (RecyclerView) bindings[12];
        this.rvVisitors = (RecyclerView) bindings[13];
        this.ivHeaderBg = (ImageView) bindings[2];
        this.svMenu = (ScrollView) bindings[1];
        this.ivUserHead = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind already checked; setRootTag below then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.cardHeader = (CardView) bindings[3];
        this.tvNicknamePhone = (TextView) bindings[9];
        this.tvState = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a root tagged "layout/activity_guide_info_0" is accepted; a null or different tag
     * throws a RuntimeException naming the tag found.
     */
    public static GuideInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_guide_info_0".equals(view.getTag())) {
            return new GuideInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j;
        // Clears dirtyFlags under the lock shared with invalidateAll; there are no bound
        // expressions, so nothing else happens in the pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so both the scheduled pass and hasPendingBindings see the
            // binding as dirty.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
