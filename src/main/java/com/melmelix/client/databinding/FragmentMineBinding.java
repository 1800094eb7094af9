/*
 * Binds the mine fragment's layout, which has no binding expressions and so only exposes its views
 * as public fields. The constructor walks the view tree into a 33-slot array filled through the
 * static id table, and casts each slot to its view type. Many slots are then stored in two fields
 * under different names, so both fields point to the same view object. The dirty flags follow a
 * simple cycle: all bits are set at creation, bit 0 is set after invalidateAll, executeBindings
 * clears them, and hasPendingBindings reports whether any bit remains.
 */
package com.melmelix.client.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.GrawValueProgress;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each listed view id to its slot in the bindings array. The slots run from 1 through 32,
     * with 0 left for the root, so the array must hold at least 33 entries.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.main_menuSv, 1);
        viewIdMap.put(R.id.ll_mine_head_bg, 2);
        viewIdMap.put(R.id.mine_head_cardview, 3);
        viewIdMap.put(R.id.main_menu_userHeadRv, 4);
        viewIdMap.put(R.id.tv_nickname_phone, 5);
        viewIdMap.put(R.id.tv_state, 6);
        viewIdMap.put(R.id.ll_mine_travel, 7);
        viewIdMap.put(R.id.mine_travel, 8);
        viewIdMap.put(R.id.ll_mine_wallet, 9);
        viewIdMap.put(R.id.mine_wallet, 10);
        viewIdMap.put(R.id.ll_mine_goods, 11);
        viewIdMap.put(R.id.mine_goods, 12);
        viewIdMap.put(R.id.ll_mine_lable, 13);
        viewIdMap.put(R.id.mine_lable, 14);
        viewIdMap.put(R.id.ll_mine_certify, 15);
        viewIdMap.put(R.id.mine_certify, 16);
        viewIdMap.put(R.id.ll_mine_message, 17);
        viewIdMap.put(R.id.mine_message, 18);
        viewIdMap.put(R.id.ll_mine_middle, 19);
        viewIdMap.put(R.id.mine_iv_member, 20);
        viewIdMap.put(R.id.mine_grow_value, 21);
        viewIdMap.put(R.id.mine_grow_value_state, 22);
        viewIdMap.put(R.id.mine_grow_value_progerssbar, 23);
        viewIdMap.put(R.id.mine_grow_privilege_info, 24);
        viewIdMap.put(R.id.mine_grow_grade_info, 25);
        viewIdMap.put(R.id.mine_grow_day_task, 26);
        viewIdMap.put(R.id.ll_mine_invite_friend, 27);
        viewIdMap.put(R.id.ll_mine_attention, 28);
        viewIdMap.put(R.id.ll_mine_collect, 29);
        viewIdMap.put(R.id.ll_mine_setting, 30);
        viewIdMap.put(R.id.ll_mine_receive_setting, 31);
        viewIdMap.put(R.id.ll_mine_customer_service, 32);
    }
    /**
     * The public view fields come in two sets of names. Where two fields read the same slot they
     * hold the same view: for example, headBgLayout and headBackground both come from slot 2, the
     * view with id ll_mine_head_bg.
     */
    public final LinearLayout attentionLayout;
    public final LinearLayout certifyLayout;
    public final TextView certifyText;
    public final LinearLayout collectLayout;
    public final LinearLayout customerServiceLayout;
    public final LinearLayout goodsLayout;
    public final TextView goodsText;
    public final TextView growDayTaskText;
    public final TextView growGradeInfoText;
    public final TextView growPrivilegeInfoText;
    public final TextView growValueText;
    public final GrawValueProgress growValueProgress;
    public final TextView growValueStateText;
    public final CardView headCardView;
    public final RelativeLayout headBgLayout;
    public final LinearLayout inviteFriendLayout;
    public final LinearLayout labelLayout;
    public final TextView labelText;
    public final ImageView memberImage;
    public final LinearLayout messageLayout;
    public final TextView messageText;
    public final RelativeLayout middleLayout;
    /**
     * Begins as -1L, with all 64 bits set, so a new binding counts as pending until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout receiveSettingLayout;
    public final TextView travelText;
    public final LinearLayout settingLayout;
    private final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final LinearLayout walletLayout;
    public final TextView walletText;
    public final LinearLayout travelLayout;
    public final ImageView userHeadImage;
    public final TextView nicknamePhoneText;
    public final TextView stateText;
    public final RelativeLayout headBackground;
    public final CardView mineHeadCardview;
    public final ImageView ivHead;
    public final TextView tvNicknamePhone;
    public final LinearLayout llMineTravel;
    public final LinearLayout llMineWallet;
    public final LinearLayout llMineGoods;
    public final LinearLayout llMineLable;
    public final LinearLayout llMineCertify;
    public final LinearLayout llMineMessage;
    public final ImageView ivMemberBadge;
    public final TextView tvGrowthValue;
    public final TextView tvMemberInfo;
    public final GrawValueProgress growthProgress;
    public final TextView mineGrowPrivilegeInfo;
    public final TextView mineGrowGradeInfo;
    public final TextView mineGrowDayTask;
    public final LinearLayout llMineInviteFriend;
    public final LinearLayout llMineAttention;
    public final LinearLayout llMineCollect;
    public final LinearLayout llMineSetting;
    public final LinearLayout llMineReceiveSetting;
    public final LinearLayout llMineCustomerService;

    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 33 is the highest slot in viewIdMap, 32, plus one. No include table is passed, because
        // this binding has none.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, includes, viewIdMap);
        this.attentionLayout = (LinearLayout) bindings[28];
        this.certifyLayout = (LinearLayout) bindings[15];
        this.certifyText = (TextView) bindings[16];
        this.collectLayout = (LinearLayout) bindings[29];
        this.customerServiceLayout = (LinearLayout) bindings[32];
        this.goodsLayout = (LinearLayout) bindings[11];
        this.goodsText = (TextView) bindings[12];
        this.growDayTaskText = (TextView) bindings[26];
        this.growGradeInfoText = (TextView) bindings[25];
        this.growPrivilegeInfoText = (TextView) bindings[24];
        this.growValueText = (TextView) bindings[21];
        // Slot 23 is cast to the custom progress view, so the view with id
        // mine_grow_value_progerssbar must be of that type or construction throws
        // ClassCastException.
        this.growValueProgress = (GrawValueProgress) bindings[23];
        this.growValueStateText = (TextView) bindings[22];
        this.headBgLayout = (RelativeLayout) bindings[2];
        this.headCardView = (CardView) bindings[3];
        this.inviteFriendLayout = (LinearLayout) bindings[27];
        this.labelLayout = (LinearLayout) bindings[13];
        this.labelText = (TextView) bindings[14];
        this.memberImage = (ImageView) bindings[20];
        this.messageLayout = (LinearLayout) bindings[17];
        this.messageText = (TextView) bindings[18];
        this.middleLayout = (RelativeLayout) bindings[19];
        this.receiveSettingLayout = (LinearLayout) bindings[31];
        this.settingLayout = (LinearLayout) bindings[30];
        this.travelLayout = (LinearLayout) bindings[7];
        this.travelText = (TextView) bindings[8];
        this.walletLayout = (LinearLayout) bindings[9];
        this.walletText = (TextView) bindings[10];
        this.scrollView = (ScrollView) bindings[1];
        this.userHeadImage = (ImageView) bindings[4];
        // Slot 0 always holds the root view itself, so the root must be a RelativeLayout for this
        // cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknamePhoneText = (TextView) bindings[5];
        this.stateText = (TextView) bindings[6];
        // From here the second set of names re-reads slots already assigned above. Each of these
        // fields is therefore the same view object as its earlier counterpart: for example, ivHead
        // and userHeadImage both come from slot 4.
        this.headBackground = (RelativeLayout) bindings[2];
        this.mineHeadCardview = (CardView) bindings[3];
        this.ivHead = (ImageView) bindings[4];
        this.tvNicknamePhone = (TextView) bindings[5];
        this.llMineTravel = (LinearLayout) bindings[7];
        this.llMineWallet = (LinearLayout) bindings[9];
        this.llMineGoods = (LinearLayout) bindings[11];
        this.llMineLable = (LinearLayout) bindings[13];
        this.llMineCertify = (LinearLayout) bindings[15];
        this.llMineMessage = (LinearLayout) bindings[17];
        this.ivMemberBadge = (ImageView) bindings[20];
        this.tvGrowthValue = (TextView) bindings[21];
        // tvMemberInfo reads slot 22, the view with id mine_grow_value_state, so it is the same
        // view as growValueStateText.
        this.tvMemberInfo = (TextView) bindings[22];
        this.growthProgress = (GrawValueProgress) bindings[23];
        this.mineGrowPrivilegeInfo = (TextView) bindings[24];
        this.mineGrowGradeInfo = (TextView) bindings[25];
        this.mineGrowDayTask = (TextView) bindings[26];
        this.llMineInviteFriend = (LinearLayout) bindings[27];
        this.llMineAttention = (LinearLayout) bindings[28];
        this.llMineCollect = (LinearLayout) bindings[29];
        this.llMineSetting = (LinearLayout) bindings[30];
        this.llMineReceiveSetting = (LinearLayout) bindings[31];
        this.llMineCustomerService = (LinearLayout) bindings[32];
        // Stores this binding on the root view, so code that holds only the view can look the
        // binding up again.
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentMineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, or no tag, throws before any
        // fields are mapped.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a concurrent invalidateAll is either seen
        // here or left pending for the next pass. Because the layout binds no values, nothing else
        // is done.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use, so the
        // answer reflects their last completed update.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. After this call, hasPendingBindings returns true until the
                // next executeBindings resets the flags to 0.
                mDirtyFlags = 1;
        }
        // Schedules executeBindings to run later instead of running it inline.
        requestRebind();
    }

}
