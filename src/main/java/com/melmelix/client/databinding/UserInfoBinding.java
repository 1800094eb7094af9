/*
 * Binds a form of 23 views under a LinearLayout root. They are a TitleBar, a ScrollView, a head
 * RelativeLayout, a CardView, two ImageViews, three ActivityItem rows, three RelativeLayout groups
 * of three text views each, a description EditText and a submit text view. mapBindings fills 24
 * slots, with the root at 0 and the ids at 1 to 23, and the constructor casts each slot into a
 * field. No variables or includes are bound, so the dirty flags only record whether the first pass
 * has run.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.weight.TitleBar;

public class UserInfoBinding extends ViewDataBinding {

    /**
     * Null: there are no includes, and the title bar is a plain TitleBar view.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ActivityItem ageItem;
    public final RelativeLayout cityLayout;
    public final TextView cityOne;
    public final TextView cityThree;
    public final TextView cityTwo;
    public final EditText descEdit;
    public final RelativeLayout headLayout;
    private final LinearLayout rootLayout;
    public final TextView labelOne;
    public final RelativeLayout labelLayout;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView loveOne;
    public final RelativeLayout loveLayout;
    public final TextView loveThree;
    public final TextView loveTwo;
    public final CardView mineHeadCardView;
    public final ImageView moreIcon;
    public final ActivityItem nicknameItem;
    public final ScrollView scrollView;
    public final ActivityItem sexItem;
    public final TextView submitText;
    public final TitleBar titleBar;
    public final ImageView userHeadRecycler;
    /**
     * -1 marks all bits dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edituserinfo_titleBar, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        // userinfo_head_im fills headLayout, which is cast to RelativeLayout.
        sViewsWithIds.put(R.id.userinfo_head_im, 3);
        sViewsWithIds.put(R.id.mine_head_cardview, 4);
        sViewsWithIds.put(R.id.main_menu_userHeadRv, 5);
        sViewsWithIds.put(R.id.userinfo_more, 6);
        sViewsWithIds.put(R.id.userinfo_nikename, 7);
        sViewsWithIds.put(R.id.userinfo_age, 8);
        sViewsWithIds.put(R.id.userinfo_sex, 9);
        // Each group id is followed by its three text views: label 10 then 11 to 13, love 14 then
        // 15 to 17, city 18 then 19 to 21.
        sViewsWithIds.put(R.id.userinfo_lable_rl, 10);
        sViewsWithIds.put(R.id.userinfo_lable_1, 11);
        sViewsWithIds.put(R.id.userinfo_lable_2, 12);
        sViewsWithIds.put(R.id.userinfo_lable_3, 13);
        sViewsWithIds.put(R.id.userinfo_love_rl, 14);
        sViewsWithIds.put(R.id.userinfo_love_1, 15);
        sViewsWithIds.put(R.id.userinfo_love_2, 16);
        sViewsWithIds.put(R.id.userinfo_love_3, 17);
        sViewsWithIds.put(R.id.userinfo_city_rl, 18);
        sViewsWithIds.put(R.id.userinfo_city_1, 19);
        sViewsWithIds.put(R.id.userinfo_city_2, 20);
        sViewsWithIds.put(R.id.userinfo_city_3, 21);
        sViewsWithIds.put(R.id.editUserInfo_descEt, 22);
        sViewsWithIds.put(R.id.editUserInfo_submitTv, 23);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 24 slots: the highest index, 23, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.descEdit = (EditText) bindings[22];
        this.submitText = (TextView) bindings[23];
        this.titleBar = (TitleBar) bindings[1];
        // Slot 5 is cast to ImageView even though the field is named userHeadRecycler; a view of
        // another class there throws ClassCastException at construction.
        this.userHeadRecycler = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root.
        this.rootLayout.setTag(null);
        this.mineHeadCardView = (CardView) bindings[4];
        this.scrollView = (ScrollView) bindings[2];
        this.ageItem = (ActivityItem) bindings[8];
        this.cityOne = (TextView) bindings[19];
        this.cityTwo = (TextView) bindings[20];
        this.cityThree = (TextView) bindings[21];
        this.cityLayout = (RelativeLayout) bindings[18];
        this.headLayout = (RelativeLayout) bindings[3];
        this.labelOne = (TextView) bindings[11];
        this.labelTwo = (TextView) bindings[12];
        this.labelThree = (TextView) bindings[13];
        this.labelLayout = (RelativeLayout) bindings[10];
        this.loveOne = (TextView) bindings[15];
        this.loveTwo = (TextView) bindings[16];
        this.loveThree = (TextView) bindings[17];
        this.loveLayout = (RelativeLayout) bindings[14];
        this.moreIcon = (ImageView) bindings[6];
        this.nicknameItem = (ActivityItem) bindings[7];
        this.sexItem = (ActivityItem) bindings[9];
        // Tags the root with this binding so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit and means invalidate all.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // There is nothing to apply; the pass only clears the flags.
            this.mDirtyFlags = 0;
        }
    }

    public static UserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's string, otherwise this throws.
        if ("layout/activity_user_info_0".equals(view.getTag())) {
            return new UserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
