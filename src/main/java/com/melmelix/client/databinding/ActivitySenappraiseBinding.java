/*
 * Gives callers typed references to a layout holding an image, four text labels, a container,
 * three RatingBar views, a text field and an included title bar. mapBindings fills twelve slots,
 * and the constructor casts each one into a field. Several slots are stored in two fields, so
 * headIv and ivAvatar are one ImageView, and layoutTitlebar and titleBar are one binding. The flag
 * methods reach the title bar only through layoutTitlebar, which passes invalidation and rebinds
 * on to the child.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.RatingBar;

public class ActivitySenappraiseBinding extends ViewDataBinding  {

    /**
     * Twelve slots: 0 is the root, 1 the title-bar binding, and 2 to 11 come from the id table.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sIncludes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {1}, new int[] {R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.headIv, 2);
        sViewsWithIds.put(R.id.rlSex, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.id_ratingbar, 8);
        sViewsWithIds.put(R.id.id_ratingbar1, 9);
        sViewsWithIds.put(R.id.id_ratingbar2, 10);
        sViewsWithIds.put(R.id.et_miaoshu, 11);
    }

    /**
     * Starts at -1L so the new binding counts as pending. invalidateAll sets it to 0x2 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final EditText etMiaoshu;
    public final ImageView headIv;
    public final RatingBar idRatingbar;
    public final RatingBar idRatingbar1;
    public final RatingBar idRatingbar2;
    private final LinearLayout layoutRoot;
    public final RelativeLayout rlSex;
    public final LayoutTitlebarBinding layoutTitlebar;
    public final TextView tvAge;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvSex;
    /**
     * Holds the same binding object as layoutTitlebar, because both are read from slot 1.
     */
    public final LayoutTitlebarBinding titleBar;
    /**
     * This field and the five below repeat slots 2 and 7 to 11. Each one names the same view as an
     * earlier field: ivAvatar is headIv, tvPrice is tvMoney, starService, starCharacter and
     * starAttitude are idRatingbar, idRatingbar1 and idRatingbar2, and etContent is etMiaoshu.
     */
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvPrice;
    public final com.melmelix.client.view.view.RatingBar starService;
    public final com.melmelix.client.view.view.RatingBar starCharacter;
    public final com.melmelix.client.view.view.RatingBar starAttitude;
    public final android.widget.EditText etContent;
    
    public ActivitySenappraiseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable-field slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etMiaoshu = (android.widget.EditText) bindings[11];
        this.headIv = (android.widget.ImageView) bindings[2];
        this.idRatingbar = (com.melmelix.client.view.view.RatingBar) bindings[8];
        this.idRatingbar1 = (com.melmelix.client.view.view.RatingBar) bindings[9];
        this.idRatingbar2 = (com.melmelix.client.view.view.RatingBar) bindings[10];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rlSex = (android.widget.RelativeLayout) bindings[3];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title-bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutTitlebar);
        this.tvAge = (android.widget.TextView) bindings[6];
        this.tvMoney = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvSex = (android.widget.TextView) bindings[5];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.starService = (com.melmelix.client.view.view.RatingBar) bindings[8];
        this.starCharacter = (com.melmelix.client.view.view.RatingBar) bindings[9];
        this.starAttitude = (com.melmelix.client.view.view.RatingBar) bindings[10];
        this.etContent = (android.widget.EditText) bindings[11];
        setRootTag(root);
        // Runs after every field is set, because invalidateAll calls into layoutTitlebar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the title bar has some, even if this binding's own flags are
        // 0.
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, then invalidates the child and schedules one rebind.
                mDirtyFlags = 0x2L;
        }
        layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutTitlebar);
    }

    public static ActivitySenappraiseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag string.
        if (!"layout/activity_senappraise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySenappraiseBinding(bindingComponent, view);
    }
}
