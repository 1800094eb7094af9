/*
 * Holds typed references to the views of the activity_publish layout, so callers can reach them
 * without lookups. The constructor asks mapBindings to fill 30 slots: slot 0 is the root, slot 1
 * is the included title-bar binding, and slots 2 to 29 come from the id table built in the static
 * block. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on
 * this. Each of them also forwards to the title-bar binding, so parent and child refresh together.
 * bind is the checked entry point and rejects a view from another layout.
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

public class PublishBinding extends ViewDataBinding {
    /**
     * Sized 30 to match the slot count given to mapBindings; the static block gives slot 0 its one
     * include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(30);
    /**
     * Maps a view id to its slot in the array mapBindings returns; for example, R.id.ed_data_time
     * maps to 11, which the constructor casts to dataTimeText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dataTimeText;
    public final EditText descriptionEdit;
    public final ImageView addImage;
    public final ImageView youwanImage;
    public final ImageView yuejianImage;
    /**
     * Starts at -1 so every bit is set and the binding counts as pending until executeBindings() clears it.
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
    public final RelativeLayout xyLayout;
    public final RelativeLayout youwanLayout;
    public final RelativeLayout yuejianLayout;
    public final TextView startTimeText;
    public final TextView makeText;
    public final TextView numText;
    public final TextView playAddressText;
    public final TextView shouText;
    public final LayoutTitlebarBinding mboundView1;
    public final LayoutTitlebarBinding titleBar;

    public PublishBinding(DataBindingComponent component, View view) {
        // The 1 passed here is the local field count the base class sets up; the bindings in this
        // package without an include pass 0.
        super(component, view, 1);
        // Returns 30 views indexed by slot; each cast below must match the view type at that slot
        // in the layout, or construction fails with a ClassCastException.
        Object[] result = mapBindings(component, view, 30, sIncludes, sViewsWithIds);
        this.dataTimeText = (TextView) result[11];
        this.descriptionEdit = (EditText) result[26];
        this.addImage = (ImageView) result[20];
        this.youwanImage = (ImageView) result[7];
        this.yuejianImage = (ImageView) result[3];
        this.didianLayout = (LinearLayout) result[4];
        this.didian2Layout = (LinearLayout) result[8];
        this.mboundView0 = (LinearLayout) result[0];
        this.mboundView0.setTag(null);//把根布局的tag设置为空
        this.ageRadioGroup = (RadioGroup) result[16];
        this.contactRadioGroup = (RadioGroup) result[22];
        this.femaleRadio = (RadioButton) result[15];
        this.maleRadio = (RadioButton) result[14];
        this.unlimitedRadio = (RadioButton) result[13];
        this.ageAnyRadio = (RadioButton) result[17];
        this.ageOneRadio = (RadioButton) result[18];
        this.ageTwoRadio = (RadioButton) result[19];
        this.realNameRadio = (RadioButton) result[24];
        this.phoneRadio = (RadioButton) result[23];
        this.guideRadio = (RadioButton) result[25];
        this.recyclerView = (RecyclerView) result[21];
        this.radioGroup = (RadioGroup) result[12];
        this.xyLayout = (RelativeLayout) result[28];
        this.youwanLayout = (RelativeLayout) result[6];
        this.yuejianLayout = (RelativeLayout) result[2];
        this.numText = (TextView) result[27];
        this.shouText = (TextView) result[29];
        this.startTimeText = (TextView) result[10];
        this.makeText = (TextView) result[5];
        this.playAddressText = (TextView) result[9];
        // Slot 1 holds the included title-bar binding; mboundView1 and titleBar both read it, so a
        // call through either field reaches the same child.
        this.mboundView1 = (LayoutTitlebarBinding) result[1];
        this.titleBar = (LayoutTitlebarBinding) result[1];
        // Registers the included binding before setRootTag(view) and invalidateAll(), so the refresh in invalidateAll() reaches a
        // child that is already attached.
        setContainedBinding(this.mboundView1);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks this binding dirty, marks the title bar dirty too, then schedules a rebind; any
     * nonzero flag value makes hasPendingBindings return true.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are nonzero or when the title bar still
     * has pending bindings; the child is checked outside the lock.
     */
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

    /**
     * Takes and zeroes the flags under the lock, so an invalidateAll that runs after this point
     * counts as new work, then runs the title bar's pending bindings.
     */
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
     * Accepts only a root whose tag equals this layout's marker string; a missing tag fails equals
     * and ends in the RuntimeException, whose message then shows "null".
     */
    public static PublishBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_publish_0".equals(view.getTag())) {
            return new PublishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Tells mapBindings that the view in slot 0 contains one include of layout_titlebar, whose
        // binding goes in slot 1.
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
        sViewsWithIds.put(R.id.rb_shiming, 24);
        sViewsWithIds.put(R.id.rb_xiangdao, 25);
        sViewsWithIds.put(R.id.et_miaoshu, 26);
        sViewsWithIds.put(R.id.tv_num, 27);
        sViewsWithIds.put(R.id.rl_xy, 28);
        sViewsWithIds.put(R.id.tv_shou, 29);
    }
}
