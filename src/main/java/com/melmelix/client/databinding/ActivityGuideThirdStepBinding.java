/*
 * Binds the guide third-step screen's view tree to typed fields through a 22-slot array from
 * mapBindings. Slot 0 is the root, slot 1 is the included title bar binding, and slots 2 to 21
 * come from sViewsWithIds. In that range, four sections (cost, journey, circuit and reserve) each
 * take three consecutive slots, for a container LinearLayout, an EditText and a MyGridView.
 * invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under this object's
 * lock, and each of them also reaches the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.month.MyGridView;

public class ActivityGuideThirdStepBinding extends ViewDataBinding {

    /**
     * Twenty-two slots: 0 for the root, 1 for the include and 2 to 21 for the views mapped by id;
     * the count must match the one given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EditText circuitEdit;

    public final EditText costEdit;

    public final EditText journeyEdit;

    public final EditText reserveEdit;

    public final MyGridView circuitPicGrid;

    public final MyGridView costPicGrid;

    public final MyGridView journeyPicGrid;

    public final MyGridView reservePicGrid;

    public final LinearLayout circuitLayout;

    public final LinearLayout costLayout;

    public final LinearLayout journeyLayout;

    public final LinearLayout reserveLayout;

    public final LinearLayout thirdStepLayout;

    private final RelativeLayout rootLayout;

    public final RelativeLayout stepLayout;

    public final RelativeLayout titlePosterLayout;

    public final RelativeLayout xyLayout;

    public final LayoutTitlebarBinding titleBar;

    public final TextView oneText;

    public final TextView sanText;

    public final TextView towText;

    public final TextView xieyiText;

    /**
     * All bits are set at first, so the binding reads as pending until the constructor's
     * invalidateAll() sets the value to 2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{
                R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.rl_guide_thirdstep_step, 2);
        sViewsWithIds.put(R.id.ll_guide_thirdstep, 3);
        sViewsWithIds.put(R.id.tv_one, 4);
        sViewsWithIds.put(R.id.tv_tow, 5);
        sViewsWithIds.put(R.id.tv_san, 6);
        sViewsWithIds.put(R.id.rl_thirdstep_title_poster, 7);
        // Each section takes three slots in the order layout, text field, picture grid: cost uses
        // 8 to 10, journey 11 to 13, circuit 14 to 16 and reserve 17 to 19.
        sViewsWithIds.put(R.id.ll_guide_third_cost, 8);
        sViewsWithIds.put(R.id.et_guide_third_cost, 9);
        sViewsWithIds.put(R.id.gv_guide_third_add_cost_pic, 10);
        sViewsWithIds.put(R.id.ll_guide_third_journey, 11);
        sViewsWithIds.put(R.id.et_guide_third_journey, 12);
        sViewsWithIds.put(R.id.gv_guide_third_add_journey_pic, 13);
        sViewsWithIds.put(R.id.ll_guide_third_circuit, 14);
        sViewsWithIds.put(R.id.et_guide_third_circuit, 15);
        sViewsWithIds.put(R.id.gv_guide_third_add_circuit_pic, 16);
        sViewsWithIds.put(R.id.ll_guide_third_reserve, 17);
        sViewsWithIds.put(R.id.et_guide_third_reserve, 18);
        sViewsWithIds.put(R.id.gv_guide_third_add_reserve_pic, 19);
        sViewsWithIds.put(R.id.rl_xy, 20);
        sViewsWithIds.put(R.id.tv_xieyi, 21);
    }

    public ActivityGuideThirdStepBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Example: R.id.et_guide_third_cost is mapped to 9, so bindings[9] is that view, and it is
        // cast to EditText as costEdit.
        Object[] bindings = mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds);
        this.circuitEdit = (EditText) bindings[15];
        this.costEdit = (EditText) bindings[9];
        this.journeyEdit = (EditText) bindings[12];
        this.reserveEdit = (EditText) bindings[18];
        this.circuitPicGrid = (MyGridView) bindings[16];
        this.costPicGrid = (MyGridView) bindings[10];
        this.journeyPicGrid = (MyGridView) bindings[13];
        this.reservePicGrid = (MyGridView) bindings[19];
        this.circuitLayout = (LinearLayout) bindings[14];
        this.costLayout = (LinearLayout) bindings[8];
        this.journeyLayout = (LinearLayout) bindings[11];
        this.reserveLayout = (LinearLayout) bindings[17];
        this.thirdStepLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checks, after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.stepLayout = (RelativeLayout) bindings[2];
        this.titlePosterLayout = (RelativeLayout) bindings[7];
        this.xyLayout = (RelativeLayout) bindings[20];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // The tv_one, tv_tow and tv_san ids map to slots 4, 5 and 6, and towText reads slot 5, so
        // it holds the tv_tow view.
        this.oneText = (TextView) bindings[4];
        this.sanText = (TextView) bindings[6];
        this.towText = (TextView) bindings[5];
        this.xieyiText = (TextView) bindings[21];
        setRootTag(view);
        // Last step, since invalidateAll() uses titleBar and would fail if it were still
        // unassigned.
        invalidateAll();
    }

    public static ActivityGuideThirdStepBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, makes equals() false and leads to the RuntimeException
        // below.
        if ("layout/activity_guide_third_step_0".equals(view.getTag())) {
            return new ActivityGuideThirdStepBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags inside the lock keeps a concurrent invalidateAll() from being overwritten without
        // notice.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted once this binding's own flags have been found clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Setting 2 here and calling invalidateAll() on the title bar marks both bindings, so hasPendingBindings() reports true
     * until executeBindings() clears them.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
