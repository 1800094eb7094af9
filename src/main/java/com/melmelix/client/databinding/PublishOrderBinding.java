/*
 * Gives typed access to the views of the activity_publish_order layout. mapBindings fills 31
 * slots: slot 0 is the root, slot 1 is the included title-bar binding, and slots 2 to 30 come from
 * the id table in the static block. Many views are reachable through two fields read from the same
 * slot; for example, addImage and imAdd both come from slot 20. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under a lock, and each of them also drives the title-bar
 * child. bind checks the layout tag before constructing.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class PublishOrderBinding extends ViewDataBinding {
    /**
     * Sized 31, which is the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(31);
    /**
     * Id-to-slot table; R.id.rl_end_time maps to 30, the highest slot, which fits the 31 slots
     * requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dataTimeText;
    public final EditText descriptionEdit;
    public final ImageView addImage;
    public final ImageView youwanImage;
    public final ImageView yuejianImage;
    /**
     * -1 sets every bit, so the binding stays pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final LinearLayout didianLayout;
    public final LinearLayout didian2Layout;
    public final RadioGroup ageRadioGroup;
    public final RadioGroup contactRadioGroup;
    public final RadioGroup radioGroup;
    public final RadioButton ageAnyRadio;
    public final RadioButton ageOneRadio;
    public final RadioButton ageTwoRadio;
    public final RadioButton femaleRadio;
    public final RadioButton guideRadio;
    public final RadioButton maleRadio;
    public final RadioButton phoneRadio;
    public final RadioButton realNameRadio;
    public final RadioButton unlimitedRadio;
    public final RecyclerView recyclerView;
    public final RelativeLayout youwanLayout;
    public final RelativeLayout yuejianLayout;
    public final TextView confirmText;
    public final TextView startTimeText;
    public final TextView makeText;
    public final TextView playAddressText;
    public final TextView shouText;
    public final LayoutTitlebarBinding mboundView1;
    public final LayoutTitlebarBinding titleBar;
    public final LinearLayout lyDidian;
    public final TextView tvStartPoint;
    public final LinearLayout lyDidian2;
    public final TextView tvEndPoint;
    public final TextView stDataTime;
    public final TextView edDataTime;
    public final RadioButton rbBuxian;
    public final RadioButton rbNan;
    public final RadioButton rbNv;
    public final RadioButton rbAge;
    public final RadioButton rbAge1;
    public final RadioButton rbAge2;
    public final ImageView imAdd;
    public final RecyclerView rvSkill;
    public final RadioButton rbPhone;
    public final RadioButton rbXiangdao;
    public final RadioButton rbShiming;
    public final EditText etRemark;
    public final TextView tvShou;
    public final TextView tvConfirm;
    public final RelativeLayout rlStartTime;
    public final RelativeLayout rlEndTime;

    public PublishOrderBinding(DataBindingComponent component, View view) {
        // Passes 1 as the local field count for the base class, as the other bindings with the
        // title-bar include do.
        super(component, view, 1);
        // Each cast below assumes the view type at its slot, so a layout change that moves a view
        // to another slot breaks a cast during construction.
        Object[] result = mapBindings(component, view, 31, sIncludes, sViewsWithIds);
        this.dataTimeText = (TextView) result[11];
        this.descriptionEdit = (EditText) result[26];
        this.addImage = (ImageView) result[20];
        this.youwanImage = (ImageView) result[7];
        this.yuejianImage = (ImageView) result[3];
        this.didianLayout = (LinearLayout) result[4];
        this.didian2Layout = (LinearLayout) result[8];
        this.mboundView0 = (LinearLayout) result[0];
        this.mboundView0.setTag(null);
        this.ageRadioGroup = (RadioGroup) result[16];
        this.contactRadioGroup = (RadioGroup) result[22];
        this.femaleRadio = (RadioButton) result[15];
        this.maleRadio = (RadioButton) result[14];
        this.unlimitedRadio = (RadioButton) result[13];
        this.ageAnyRadio = (RadioButton) result[17];
        this.ageOneRadio = (RadioButton) result[18];
        this.ageTwoRadio = (RadioButton) result[19];
        // realNameRadio takes slot 25 and guideRadio takes slot 24, matching rb_shiming and
        // rb_xiangdao in this file's id table. PublishBinding has these two the other way round,
        // so slot numbers can't be copied between the two classes.
        this.realNameRadio = (RadioButton) result[25];
        this.phoneRadio = (RadioButton) result[23];
        this.guideRadio = (RadioButton) result[24];
        this.recyclerView = (RecyclerView) result[21];
        this.radioGroup = (RadioGroup) result[12];
        this.youwanLayout = (RelativeLayout) result[6];
        this.yuejianLayout = (RelativeLayout) result[2];
        // shouText and tvShou below both read slot 27, the view with id tv_shou.
        this.shouText = (TextView) result[27];
        this.startTimeText = (TextView) result[10];
        this.makeText = (TextView) result[5];
        this.playAddressText = (TextView) result[9];
        this.mboundView1 = (LayoutTitlebarBinding) result[1];
        // Attaches the included title bar before invalidateAll() forwards a refresh to it.
        setContainedBinding(this.mboundView1);
        // confirmText and tvConfirm below share slot 28, the view with id tv_confirm.
        this.confirmText = (TextView) result[28];
        this.titleBar = (LayoutTitlebarBinding) result[1];
        this.lyDidian = (LinearLayout) result[4];
        // tvStartPoint shares slot 5 with makeText, and tvEndPoint shares slot 9 with
        // playAddressText, so each pair is one view.
        this.tvStartPoint = (TextView) result[5];
        this.lyDidian2 = (LinearLayout) result[8];
        this.tvEndPoint = (TextView) result[9];
        this.stDataTime = (TextView) result[10];
        this.edDataTime = (TextView) result[11];
        this.rbBuxian = (RadioButton) result[13];
        this.rbNan = (RadioButton) result[14];
        this.rbNv = (RadioButton) result[15];
        this.rbAge = (RadioButton) result[17];
        this.rbAge1 = (RadioButton) result[18];
        this.rbAge2 = (RadioButton) result[19];
        this.imAdd = (ImageView) result[20];
        this.rvSkill = (RecyclerView) result[21];
        this.rbPhone = (RadioButton) result[23];
        this.rbXiangdao = (RadioButton) result[24];
        this.rbShiming = (RadioButton) result[25];
        this.etRemark = (EditText) result[26];
        this.tvShou = (TextView) result[27];
        this.tvConfirm = (TextView) result[28];
        // Slots 29 and 30 are reached only through rlStartTime and rlEndTime.
        this.rlStartTime = (RelativeLayout) result[29];
        this.rlEndTime = (RelativeLayout) result[30];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flags to a nonzero value, forwards the invalidation to the title bar, then
     * schedules a rebind. Because it assigns rather than ors, the flags hold just this value
     * afterwards.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    /**
     * Rejects any root not tagged for activity_publish_order; a null tag makes equals false and
     * leads to the exception.
     */
    public static PublishOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_publish_order_0".equals(view.getTag())) {
            return new PublishOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The include list for slot 0: one layout_titlebar instance, placed at slot 1 and built
        // from the R.layout.layout_titlebar resource.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.ry_yuejian, 2);
        sViewsWithIds.put(R.id.iv_yuejian, 3);
        sViewsWithIds.put(R.id.ly_didian, 4);
        sViewsWithIds.put(R.id.tv_make, 5);
        sViewsWithIds.put(R.id.ry_youwan, 6);
        sViewsWithIds.put(R.id.iv_youwan, 7);
        sViewsWithIds.put(R.id.ly_didian2, 8);
        sViewsWithIds.put(R.id.tv_playaddress, 9);
        sViewsWithIds.put(R.id.st_data_time, 10);
        sViewsWithIds.put(R.id.ed_data_time, 11);
        sViewsWithIds.put(R.id.radioGroup, 12);
        sViewsWithIds.put(R.id.rb_buxian, 13);
        sViewsWithIds.put(R.id.rb_nan, 14);
        sViewsWithIds.put(R.id.rb_nv, 15);
        sViewsWithIds.put(R.id.radioGroup2, 16);
        sViewsWithIds.put(R.id.rb_age, 17);
        sViewsWithIds.put(R.id.rb_age1, 18);
        sViewsWithIds.put(R.id.rb_age2, 19);
        sViewsWithIds.put(R.id.im_add, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.radioGroup3, 22);
        sViewsWithIds.put(R.id.rb_phone, 23);
        sViewsWithIds.put(R.id.rb_xiangdao, 24);
        sViewsWithIds.put(R.id.rb_shiming, 25);
        sViewsWithIds.put(R.id.et_miaoshu, 26);
        sViewsWithIds.put(R.id.tv_shou, 27);
        sViewsWithIds.put(R.id.tv_confirm, 28);
        sViewsWithIds.put(R.id.rl_start_time, 29);
        sViewsWithIds.put(R.id.rl_end_time, 30);
    }
}
