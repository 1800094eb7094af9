/*
 * Binds the optimal-single fragment layout: a header row of four LinearLayouts, each paired with a
 * TextView, plus a tab strip and a ViewPager. The constructor maps twelve slots, all but the root
 * taken from the id table, and exposes each one as a typed field. There are no expressions, so the
 * flag methods only record and clear the need for a rebind.
 */
package com.melmelix.client.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.PagerSlidingTabStrip;

public class FragmentOptimalSingleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The slots pair each header container with its label, 2 with 3, 4 with 5, 6 with 7 and 8
        // with 9, while the tab strip and the pager take 10 and 11.
        viewIdMap.put(R.id.rl_head, 1);
        viewIdMap.put(R.id.rlMainQingDan, 2);
        viewIdMap.put(R.id.tv_qingdan, 3);
        viewIdMap.put(R.id.rlMainbiaoqian, 4);
        viewIdMap.put(R.id.tv_biaoqian, 5);
        viewIdMap.put(R.id.rlMainRen, 6);
        viewIdMap.put(R.id.tvMainActivity, 7);
        viewIdMap.put(R.id.rlMainShe, 8);
        viewIdMap.put(R.id.tv_shezhi, 9);
        viewIdMap.put(R.id.pagerStrip, 10);
        viewIdMap.put(R.id.viewPager, 11);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final PagerSlidingTabStrip pagerStrip;
    public final RelativeLayout headLayout;
    public final LinearLayout qingdanLayout;
    public final LinearLayout renLayout;
    public final LinearLayout sheLayout;
    public final LinearLayout biaoqianLayout;
    public final TextView biaoqianText;
    public final TextView mainActivityText;
    public final TextView qingdanText;
    public final TextView shezhiText;
    public final ViewPager viewPager;

    public FragmentOptimalSingleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the highest slot in viewIdMap, 11, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 10 is cast to the custom tab strip view, so the view with id pagerStrip must be of
        // that type or construction throws ClassCastException.
        this.pagerStrip = (PagerSlidingTabStrip) bindings[10];
        // Slot 1, id rl_head, is cast to RelativeLayout, while the header entries in slots 2, 4, 6
        // and 8 are cast to LinearLayout.
        this.headLayout = (RelativeLayout) bindings[1];
        this.qingdanLayout = (LinearLayout) bindings[2];
        this.renLayout = (LinearLayout) bindings[6];
        this.sheLayout = (LinearLayout) bindings[8];
        this.biaoqianLayout = (LinearLayout) bindings[4];
        this.biaoqianText = (TextView) bindings[5];
        this.mainActivityText = (TextView) bindings[7];
        this.qingdanText = (TextView) bindings[3];
        this.shezhiText = (TextView) bindings[9];
        this.viewPager = (ViewPager) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentOptimalSingleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that is not tagged for this layout, including one with a null tag.
        if (!"layout/fragment_optimal_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOptimalSingleBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is all this pass does, because the layout binds no view values.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, so hasPendingBindings returns true until the next executeBindings
                // resets the flags to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
