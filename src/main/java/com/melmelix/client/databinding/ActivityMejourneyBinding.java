/*
 * Binds the journey screen's view tree to typed fields through a twelve-slot array. Slot 0 is the
 * root, slot 1 is the included title bar binding, and slots 2 to 11 come from the ids in
 * sViewsWithIds. Those ids cover radioGroup with two RadioButtons, a RecyclerView, two
 * LinearLayouts and four TextViews. invalidateAll(), hasPendingBindings() and executeBindings()
 * share dirtyFlags under this object's lock, and each of them also reaches the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melmelix.client.R;

public class ActivityMejourneyBinding extends ViewDataBinding {

    /**
     * Twelve slots, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView chooseToastText;

    public final LinearLayout contentLayout;

    private final LinearLayout rootLayout;

    public final RadioGroup radioGroup;

    public final RadioButton radioButtonOne;

    public final RadioButton radioButtonTwo;

    public final RecyclerView recyclerView;

    public final LayoutTitlebarBinding titleBar;

    public final TextView gentuanText;

    public final TextView xiangdaoText;

    public final TextView youdanText;

    public final LinearLayout weekIndicationLayout;

    /**
     * Starts at -1 with every bit set, and the constructor's invalidateAll() turns it into 2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{
                R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.rb_bt1, 3);
        sViewsWithIds.put(R.id.rb_bt2, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.week_indcation, 6);
        sViewsWithIds.put(R.id.choose_toast, 7);
        sViewsWithIds.put(R.id.ll, 8);
        // The three text ids take slots 9 to 11, read below as youdanText, xiangdaoText and
        // gentuanText.
        sViewsWithIds.put(R.id.tv_youdan, 9);
        sViewsWithIds.put(R.id.tv_xiangdao, 10);
        sViewsWithIds.put(R.id.tv_gentuan, 11);
    }

    public ActivityMejourneyBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Example: R.id.rb_bt2 is mapped to 4, so bindings[4] is that view, cast to RadioButton as
        // radioButtonTwo.
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.chooseToastText = (TextView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.radioButtonOne = (RadioButton) bindings[3];
        this.radioButtonTwo = (RadioButton) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        // Links titleBar to this binding as its container.
        setContainedBinding(this.titleBar);
        this.gentuanText = (TextView) bindings[11];
        this.xiangdaoText = (TextView) bindings[10];
        this.youdanText = (TextView) bindings[9];
        this.weekIndicationLayout = (LinearLayout) bindings[6];
        setRootTag(view);
        // Comes after all assignments, since invalidateAll() uses titleBar.
        invalidateAll();
    }

    public static ActivityMejourneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag makes equals() false and leads to the RuntimeException.
        if ("layout/activity_mejourney_0".equals(view.getTag())) {
            return new ActivityMejourneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taken and reset in one locked block, so an invalidateAll() on another thread lands
            // either before the reset or after it, and is never lost in between.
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
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks this binding with 2 and the title bar, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
