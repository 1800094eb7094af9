/*
 * Gives callers typed references to a layout of a title bar, a container holding a TabLayout, and
 * a NoScrollViewPager. mapBindings fills five slots from the id table. Three of those slots are
 * each stored under two names: titlebar and titleBar, tlShopType and tabLayout, and
 * shopCetnerViewpager and viewPager. There are no variables or included layouts, so a rebind only
 * clears the dirty flags.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.view.NoScrollViewPager;
import com.melmelix.client.view.weight.TitleBar;

public class ActivityShopCenterBinding extends ViewDataBinding  {

    /**
     * There are no included layouts; mapBindings uses only the id table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.ll_shop_indicator, 2);
        sViewsWithIds.put(R.id.tl_shop_type, 3);
        sViewsWithIds.put(R.id.shop_cetner_viewpager, 4);
    }

    private long mDirtyFlags = -1L;
    public final RelativeLayout llShopIndicator;
    private final RelativeLayout rootLayout;
    public final NoScrollViewPager shopCetnerViewpager;
    public final TitleBar titlebar;
    public final TabLayout tlShopType;
    /**
     * The same view as titlebar (slot 1); tabLayout repeats tlShopType (slot 3) and viewPager
     * repeats shopCetnerViewpager (slot 4).
     */
    public final TitleBar titleBar;
    public final TabLayout tabLayout;
    public final com.melmelix.client.view.view.NoScrollViewPager viewPager;
    
    public ActivityShopCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five entries: the root in slot 0 plus the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llShopIndicator = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on the same view fails the tag check.
        this.rootLayout.setTag(null);
        this.shopCetnerViewpager = (com.melmelix.client.view.view.NoScrollViewPager) bindings[4];
        this.titlebar = (TitleBar) bindings[1];
        this.tlShopType = (TabLayout) bindings[3];
        this.titleBar = (TitleBar) bindings[1];
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (com.melmelix.client.view.view.NoScrollViewPager) bindings[4];
        setRootTag(root);
        // Called after every field is set; it marks the binding dirty and schedules a pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException unless the root's tag equals this layout's tag string; a null tag
     * also fails.
     */
    public static ActivityShopCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_shop_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopCenterBinding(bindingComponent, view);
    }
}
