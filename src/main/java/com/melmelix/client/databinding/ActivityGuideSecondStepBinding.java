/*
 * Binds the guide second-step screen's view tree to typed fields through a fourteen-slot array
 * filled by mapBindings. Slot 0 is the root RelativeLayout, slot 1 is the included title bar
 * binding, and slots 2 to 13 come from the ids in sViewsWithIds. Several public fields are second
 * names for a slot that another field already holds, so both names point at one view.
 * invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under this object's
 * lock, and each of them also acts on the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.month.MyGridView;

public class ActivityGuideSecondStepBinding extends ViewDataBinding {

    /**
     * Fourteen slots, equal to the count passed to mapBindings; every index in sViewsWithIds must
     * stay below it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final MyGridView detailsPicGrid;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView homepagePic;

    public final LinearLayout secondStepLayout;

    public final LinearLayout homepagePosterLayout;

    public final LinearLayout particularsPosterLayout;

    private final RelativeLayout rootLayout;

    public final RelativeLayout stepLayout;

    public final RelativeLayout titlePosterLayout;

    public final LayoutTitlebarBinding titleBar;

    public final TextView oneText;

    public final TextView sanText;

    public final TextView towText;
    /**
     * Reads slot 13, the same slot as detailsPicGrid, so both fields hold one grid view.
     */
    public final MyGridView photoGrid;
    /**
     * Reads slot 7, the view also held by imageTwo, and casts it to ImageView.
     */
    public final ImageView stepArrow;
    /**
     * stepOne, stepTwo and stepThree read slots 4, 6 and 8, the same views as oneText, towText and
     * sanText.
     */
    public final TextView stepOne;
    public final TextView stepTwo;
    public final TextView stepThree;

    private long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{
                R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.rl_guide_secondstep_step, 2);
        sViewsWithIds.put(R.id.ll_guide_secondstep, 3);
        sViewsWithIds.put(R.id.tv_one, 4);
        sViewsWithIds.put(R.id.image_one, 5);
        sViewsWithIds.put(R.id.tv_tow, 6);
        sViewsWithIds.put(R.id.image_tow, 7);
        sViewsWithIds.put(R.id.tv_san, 8);
        sViewsWithIds.put(R.id.rl_secondstep_title_poster, 9);
        sViewsWithIds.put(R.id.ll_guide_secondstep_homepage_poster, 10);
        sViewsWithIds.put(R.id.iv_guide_secondstep_add_homepage_pic, 11);
        sViewsWithIds.put(R.id.ll_guide_secondstep_particulars_poster, 12);
        sViewsWithIds.put(R.id.gv_guide_secondstep_add_details_pic, 13);
    }

    public ActivityGuideSecondStepBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Example: R.id.tv_tow is mapped to 6, so bindings[6] is the view with that id, which is
        // read below into both towText and stepTwo.
        Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
        this.detailsPicGrid = (MyGridView) bindings[13];
        this.imageOne = (ImageView) bindings[5];
        this.imageTwo = (ImageView) bindings[7];
        this.homepagePic = (ImageView) bindings[11];
        this.secondStepLayout = (LinearLayout) bindings[3];
        this.homepagePosterLayout = (LinearLayout) bindings[10];
        this.particularsPosterLayout = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepLayout = (RelativeLayout) bindings[2];
        this.titlePosterLayout = (RelativeLayout) bindings[9];
        // Slot 1 holds the binding created for the included layout_titlebar, not a plain view, as
        // set up by the setIncludes call in the static block.
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.oneText = (TextView) bindings[4];
        this.sanText = (TextView) bindings[8];
        this.towText = (TextView) bindings[6];
        this.photoGrid = (MyGridView) bindings[13];
        this.stepArrow = (ImageView) bindings[7];
        this.stepOne = (TextView) bindings[4];
        this.stepTwo = (TextView) bindings[6];
        this.stepThree = (TextView) bindings[8];
        setRootTag(view);
        // Kept after every field assignment, because invalidateAll() calls
        // titleBar.invalidateAll().
        invalidateAll();
    }

    public static ActivityGuideSecondStepBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag makes equals() false, so the view is rejected with the tag it
        // actually carried.
        if ("layout/activity_guide_second_step_0".equals(view.getTag())) {
            return new ActivityGuideSecondStepBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // The read and reset of dirtyFlags are done together under the lock, so a concurrent invalidateAll()
        // either lands before the reset or stays pending afterwards.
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
        // Reached only when this binding's own flags are zero; the result then depends on whether
        // the title bar still has pending work.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the flags to 2 and then does the same for the title bar, so that hasPendingBindings() stays true until
     * the next executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
