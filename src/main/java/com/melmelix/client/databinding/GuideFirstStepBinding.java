/*
 * Ties the guide first-step screen's view tree to typed fields, with the shared title bar layout
 * nested as its own binding. A caller passes a root View to bind, which checks the root's layout
 * tag and then constructs the binding. The constructor has mapBindings walk the tree into a
 * 61-slot array, and the fixed slot numbers set up in the static block decide which field receives
 * which view. After construction, dirtyFlags is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them also forwards to the title bar binding,
 * so the nested layout is refreshed and queried together with this one.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmelix.client.R;

public class GuideFirstStepBinding extends ViewDataBinding {

    /**
     * Records one include: the view in slot 0 holds a layout_titlebar include whose binding is
     * stored in slot 1; 61 is the total slot count and equals the size later passed to
     * mapBindings.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(61);
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is the root and
     * slot 1 the title bar include, so plain views start at 2.
     */
    private static final SparseIntArray viewIdMap;
    public final EditText etDesName;
    public final TextView etHotels;
    public final EditText etMemberPoints;
    public final TextView etMiddleCity;
    public final EditText etPrice;
    public final EditText etServiceAnnotation;
    public final EditText etServiceName;
    public final EditText etDiscount;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView dateAddIcon;
    public final LinearLayout llFirstStep;
    public final RadioGroup radioGroup;
    public final CheckBox cbBaozhang;
    public final CheckBox cbJiangjie;
    public final CheckBox cbJiesong;
    public final RecyclerView rcAddDate;
    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;
    public final RelativeLayout rlCitySelect;
    public final RelativeLayout rlAddDate;
    public final RelativeLayout rlBackCity;
    public final RelativeLayout rlDepartCity;
    public final RelativeLayout rlHotels;
    public final ScrollView svFirstStep;
    public final LayoutTitlebarBinding titleBar;
    public final TextView tvHeader;
    public final TextView tvApproachCity;
    public final TextView tvBackCity;
    public final TextView tvBacktracking;
    public final TextView tvCash;
    public final TextView tvDayNightCheck;
    public final TextView tvDayTimeCheck;
    public final TextView tvCounteract;
    public final TextView tvDayNight;
    public final TextView tvDays;
    public final TextView tvDaysPrice;
    public final TextView tvDayTime;
    public final TextView tvDepartCity;
    public final TextView tvDesName;
    public final TextView tvDiscounts;
    public final TextView tvHotels;
    public final TextView tvMemberPoints;
    public final TextView tvServiceAnnotation;
    public final TextView tvServiceName;
    public final TextView tvVehicle;
    public final TextView tvVehicleBacktrackingCheck;
    public final TextView tvVehicleDepartCheck;
    public final TextView tvVehicleDepart;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;
    public final View viewDesName;
    public final View viewApproachCity;
    public final View viewCity;
    public final View viewDiscounts;
    public final View viewHotels;
    public final View viewMemberPoints;
    public final View viewServiceAnnotation;
    public final View viewServiceName;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as dirty as soon as its fields are
     * initialized; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1L;

    static {
        // The three arrays are parallel (layout name, target slot, layout resource), and the
        // leading 0 says the include sits directly inside the root view.
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout
                .layout_titlebar});
        viewIdMap = new SparseIntArray();
        // Slot numbers here are the indexes the constructor reads back: a view with id tv_one is
        // placed in bindings[4] and cast to the TextView tvOne, so changing a number here without
        // changing the matching cast moves a different view into that field.
        viewIdMap.put(R.id.sv_guide_firststep, 2);
        viewIdMap.put(R.id.ll_guide_firststep, 3);
        viewIdMap.put(R.id.tv_one, 4);
        viewIdMap.put(R.id.image_one, 5);
        viewIdMap.put(R.id.tv_tow, 6);
        viewIdMap.put(R.id.image_tow, 7);
        viewIdMap.put(R.id.tv_san, 8);
        viewIdMap.put(R.id.tv_guide_firststep_des_name, 9);
        viewIdMap.put(R.id.view_des_name, 10);
        viewIdMap.put(R.id.et_guide_firststep_des_name, 11);
        viewIdMap.put(R.id.rl_guide_firststep_departcity, 12);
        viewIdMap.put(R.id.tv_guide_firststep_departcity, 13);
        viewIdMap.put(R.id.view_guide_firststep_city, 14);
        viewIdMap.put(R.id.rl_guide_firststep_backcity, 15);
        viewIdMap.put(R.id.tv_guide_firststep_backcity, 16);
        viewIdMap.put(R.id.rl_city_select, 17);
        viewIdMap.put(R.id.tv_guide_firststep_approachcity, 18);
        viewIdMap.put(R.id.view_guide_firststep_approachcity, 19);
        viewIdMap.put(R.id.et_guide_firststep_middle_city, 20);
        viewIdMap.put(R.id.tv_guide_firststep_days, 21);
        viewIdMap.put(R.id.tv_guide_firststep_cb_daytime, 22);
        viewIdMap.put(R.id.tv_guide_firststep_daytime, 23);
        viewIdMap.put(R.id.tv_guide_firststep_cb_daynight, 24);
        viewIdMap.put(R.id.tv_guide_firststep_daynight, 25);
        viewIdMap.put(R.id.rl_hotls, 26);
        viewIdMap.put(R.id.tv_guide_firststep_hotels, 27);
        viewIdMap.put(R.id.view_guide_firststep_hotels, 28);
        viewIdMap.put(R.id.et_guide_firststep_hotels, 29);
        viewIdMap.put(R.id.tv_guide_firststep_vehicle, 30);
        viewIdMap.put(R.id.tv_guide_firststep_vehicle_cb_depart, 31);
        viewIdMap.put(R.id.tv_guide_firststep_vehicle_depart, 32);
        viewIdMap.put(R.id.tv_guide_firststep_vehicle_cb_backtracking, 33);
        viewIdMap.put(R.id.tv_guide_firststep_backtracking, 34);
        viewIdMap.put(R.id.tv_guide_firststep_days_price, 35);
        viewIdMap.put(R.id.iv_guide_date_add, 36);
        viewIdMap.put(R.id.rl_guide_add_date, 37);
        viewIdMap.put(R.id.rc_guide_first_add_date, 38);
        viewIdMap.put(R.id.tt, 39);
        viewIdMap.put(R.id.et_zhekou, 40);
        viewIdMap.put(R.id.radioGroup3, 41);
        viewIdMap.put(R.id.rb_jiesong, 42);
        viewIdMap.put(R.id.rb_jiangjie, 43);
        viewIdMap.put(R.id.rb_baozhang, 44);
        viewIdMap.put(R.id.tv_guide_firststep_service_name, 45);
        viewIdMap.put(R.id.view_guide_firststep_service_name, 46);
        viewIdMap.put(R.id.et_guide_firststep_service_name, 47);
        viewIdMap.put(R.id.tv_guide_firststep_service_annotation, 48);
        viewIdMap.put(R.id.view_guide_firststep_service_annotation, 49);
        viewIdMap.put(R.id.et_guide_firststep_service_annotation, 50);
        viewIdMap.put(R.id.tv_guide_firststep_discounts, 51);
        viewIdMap.put(R.id.view_guide_firststep_discounts, 52);
        viewIdMap.put(R.id.recyclerView, 53);
        viewIdMap.put(R.id.recyclerView2, 54);
        viewIdMap.put(R.id.tv_guide_firststep_memberpoints, 55);
        viewIdMap.put(R.id.view_guide_firststep_memberpoints, 56);
        viewIdMap.put(R.id.et_guide_firststep_memberpoints, 57);
        viewIdMap.put(R.id.tv_guide_firststep_counteract, 58);
        viewIdMap.put(R.id.et_guide_firststep_price, 59);
        viewIdMap.put(R.id.tv_guide_firststep_cash, 60);
    }


    /**
     * Expects a root whose tree matches the layout, because each view is cast to its field's
     * declared type; a layout edit that changes a view's class throws ClassCastException here, and
     * an id absent from the tree leaves its slot and field null.
     */
    public GuideFirstStepBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields the base class tracks; this
        // class passes 1, while GuideInfoBinding, which has no include, passes 0.
        super(bindingComponent, root, 1);
        // Fills slot 0 with the root, slot 1 with a LayoutTitlebarBinding built for the include,
        // and every id found in viewIdMap with its view.
        final Object[] bindings = mapBindings(bindingComponent, root, 61, includes, viewIdMap);
        this.etDesName = (EditText) bindings[11];
        // Declared as TextView, so code needing EditText methods on this field has to cast; the
        // same holds for etMiddleCity.
        this.etHotels = (TextView) bindings[29];
        this.etMemberPoints = (EditText) bindings[57];
        this.etMiddleCity = (TextView) bindings[20];
        this.etPrice = (EditText) bindings[59];
        this.etServiceAnnotation = (EditText) bindings[50];
        this.etServiceName = (EditText) bindings[47];
        this.etDiscount = (EditText) bindings[40];
        this.imageOne = (ImageView) bindings[5];
        this.imageTwo = (ImageView) bindings[7];
        this.dateAddIcon = (ImageView) bindings[36];
        this.llFirstStep = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag has already been checked by bind and read by mapBindings; clearing
        // it frees the plain tag, and setRootTag below stores this binding on the root instead.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[41];
        // The three option views sit in slots 42 to 44 under ids prefixed rb_, yet are cast to
        // CheckBox, so the layout must declare CheckBox or a subclass for them.
        this.cbBaozhang = (CheckBox) bindings[44];
        this.cbJiangjie = (CheckBox) bindings[43];
        this.cbJiesong = (CheckBox) bindings[42];
        this.rcAddDate = (RecyclerView) bindings[38];
        this.rvFirst = (RecyclerView) bindings[53];
        this.rvSecond = (RecyclerView) bindings[54];
        this.rlCitySelect = (RelativeLayout) bindings[17];
        this.rlAddDate = (RelativeLayout) bindings[37];
        this.rlBackCity = (RelativeLayout) bindings[15];
        this.rlDepartCity = (RelativeLayout) bindings[12];
        this.rlHotels = (RelativeLayout) bindings[26];
        this.svFirstStep = (ScrollView) bindings[2];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        // Registers the include as a child of this binding so it follows this binding's lifecycle
        // and rebinding.
        setContainedBinding(this.titleBar);
        this.tvHeader = (TextView) bindings[39];
        this.tvApproachCity = (TextView) bindings[18];
        this.tvBackCity = (TextView) bindings[16];
        this.tvBacktracking = (TextView) bindings[34];
        this.tvCash = (TextView) bindings[60];
        this.tvDayNightCheck = (TextView) bindings[24];
        this.tvDayTimeCheck = (TextView) bindings[22];
        this.tvCounteract = (TextView) bindings[58];
        this.tvDayNight = (TextView) bindings[25];
        this.tvDays = (TextView) bindings[21];
        this.tvDaysPrice = (TextView) bindings[35];
        this.tvDayTime = (TextView) bindings[23];
        this.tvDepartCity = (TextView) bindings[13];
        this.tvDesName = (TextView) bindings[9];
        this.tvDiscounts = (TextView) bindings[51];
        this.tvHotels = (TextView) bindings[27];
        this.tvMemberPoints = (TextView) bindings[55];
        this.tvServiceAnnotation = (TextView) bindings[48];
        this.tvServiceName = (TextView) bindings[45];
        this.tvVehicle = (TextView) bindings[30];
        this.tvVehicleBacktrackingCheck = (TextView) bindings[33];
        this.tvVehicleDepartCheck = (TextView) bindings[31];
        this.tvVehicleDepart = (TextView) bindings[32];
        this.tvOne = (TextView) bindings[4];
        this.tvThree = (TextView) bindings[8];
        this.tvTwo = (TextView) bindings[6];
        this.viewDesName = (View) bindings[10];
        this.viewApproachCity = (View) bindings[19];
        this.viewCity = (View) bindings[14];
        this.viewDiscounts = (View) bindings[52];
        this.viewHotels = (View) bindings[28];
        this.viewMemberPoints = (View) bindings[56];
        this.viewServiceAnnotation = (View) bindings[49];
        this.viewServiceName = (View) bindings[46];
        setRootTag(root);
        // Marks this binding and the title bar dirty and schedules the first pass, so
        // executeBindings runs after construction without the caller asking.
        invalidateAll();
    }

    /**
     * Accepts only a root tagged "layout/activity_guide_first_step_0"; any other tag, including
     * none, throws a RuntimeException whose message shows the tag found, for example "view tag
     * isn't correct on view:null".
     */
    public static GuideFirstStepBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_guide_first_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideFirstStepBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long j;
        // Reading and clearing the flags under the same lock as invalidateAll means an
        // invalidation racing with this pass is either seen now or left set for the next pass,
        // never lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding sets no view values itself; the pass consists of clearing the flags and
        // running the title bar's pending bindings in the same call.
        executeBindingsOn(this.titleBar);
    }

    /**
     * Returns true when this binding's flags are non-zero, otherwise defers to the title bar, so a
     * change pending only in the include still reports true.
     */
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
            // hasPendingBindings and executeBindings only test the whole value against 0 or clear
            // it, so the particular bit chosen here does not change their behaviour.
            this.dirtyFlags = 2;
        }
        // The title bar is invalidated before requestRebind, so the scheduled pass that forwards
        // to it finds it already dirty.
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
