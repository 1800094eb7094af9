/*
 * Wraps the route detail screen, exposing about forty fields for a title bar, two tab strips, a
 * scroll view with a pager, and price, journey, route, reserve and action rows. The constructor
 * takes every view from one mapBindings array of forty slots. Several fields share a slot, so they
 * hold the same view object. A dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings records only whether a rebind was requested, because nothing is bound. bind
 * accepts a view only if its tag is this layout's marker.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.view.NoScrollViewPager;
import com.melmelix.client.view.view.ObservableScrollView;
import com.melmelix.client.view.weight.TitleBar;

public class LayoutRouteInfoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 4 and run to 39. Slots 1 to 3 have no id entry, so mapBindings fills them
     * from binding tags on the views, and the constructor clears those tags afterward.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.titleBar, 4);
        sViewIds.put(R.id.ll_shop_indicator1, 5);
        sViewIds.put(R.id.tl_shop_type1, 6);
        sViewIds.put(R.id.tab0, 7);
        sViewIds.put(R.id.tab1, 8);
        sViewIds.put(R.id.tab2, 9);
        sViewIds.put(R.id.tab3, 10);
        sViewIds.put(R.id.scroll, 11);
        sViewIds.put(R.id.home_fragmentGvRL, 12);
        sViewIds.put(R.id.home_fragmentGvVp, 13);
        sViewIds.put(R.id.home_fragmentGvDotLL, 14);
        sViewIds.put(R.id.route_title, 15);
        sViewIds.put(R.id.route_price, 16);
        sViewIds.put(R.id.route_rice_old, 17);
        sViewIds.put(R.id.tv_data_price_more, 18);
        sViewIds.put(R.id.ll_shop_indicator, 19);
        sViewIds.put(R.id.tl_shop_type, 20);
        sViewIds.put(R.id.tab10, 21);
        sViewIds.put(R.id.tab11, 22);
        sViewIds.put(R.id.tab12, 23);
        sViewIds.put(R.id.tab13, 24);
        sViewIds.put(R.id.ll_price, 25);
        sViewIds.put(R.id.tv_price, 26);
        sViewIds.put(R.id.Iv_price, 27);
        sViewIds.put(R.id.ll_journey, 28);
        sViewIds.put(R.id.tv_journey, 29);
        sViewIds.put(R.id.Iv_journey, 30);
        sViewIds.put(R.id.ll_circuit, 31);
        sViewIds.put(R.id.tv_circuit, 32);
        sViewIds.put(R.id.Iv_circuit, 33);
        sViewIds.put(R.id.ll_reserve, 34);
        sViewIds.put(R.id.tv_reserve, 35);
        sViewIds.put(R.id.Iv_reserve, 36);
        sViewIds.put(R.id.route_info_chat, 37);
        sViewIds.put(R.id.collect_text, 38);
        sViewIds.put(R.id.buy_now_text, 39);
    }
    /**
     * Every bit is set at construction, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;
    public final ImageView circuitIcon;
    public final TextView circuitText;
    public final TextView buyNowText;
    public final TextView collectText;
    public final LinearLayout circuitLayout;
    public final LinearLayout dotLayout;
    public final RelativeLayout gvLayout;
    public final NoScrollViewPager gvPager;
    public final ImageView journeyIcon;
    public final TextView journeyText;
    public final LinearLayout journeyLayout;
    public final ImageView priceIcon;
    public final TextView priceText;
    public final TextView priceMoreText;
    public final LinearLayout priceLayout;
    public final ImageView reserveIcon;
    public final TextView reserveText;
    public final LinearLayout reserveLayout;
    public final TextView routeInfoChat;
    public final TextView routeOldPrice;
    public final TextView routePrice;
    public final TextView routeTitle;
    public final ObservableScrollView scroll;
    public final RelativeLayout shopIndicator;
    public final RelativeLayout shopIndicator1;
    public final TabItem tab0;
    public final TabItem tab1;
    public final TabItem tab10;
    public final TabItem tab11;
    public final TabItem tab12;
    public final TabItem tab13;
    public final TabItem tab2;
    public final TabItem tab3;
    public final View bottomDivider;
    public final View separatorA;
    public final LinearLayout separatorRow;
    public final TitleBar titleBar;
    public final View topDivider;
    public final View tabSeparator1;
    public final View tabSeparator2;
    public final View tabSeparator3;
    public final View tabSeparator4;
    public final LinearLayout tabRow;
    public final LinearLayout tabSeparatorRow;
    public final TabLayout shopTypeTabs;
    public final TabLayout shopTypeTabs1;
    /**
     * Private, so the outer layout is reachable only through getRoot.
     */
    private final LinearLayout root;

    public LayoutRouteInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Forty slots, indices 0 to 39. Index 39 is the highest id slot, used by buyNowText.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewIds);
        this.circuitIcon = (ImageView) bindings[33];
        this.journeyIcon = (ImageView) bindings[30];
        this.priceIcon = (ImageView) bindings[27];
        this.reserveIcon = (ImageView) bindings[36];
        this.buyNowText = (TextView) bindings[39];
        this.collectText = (TextView) bindings[38];
        // Slot 1 also backs bottomDivider and tabRow, so all three fields are one view. The
        // LinearLayout cast on that slot below therefore needs that view to be a LinearLayout.
        this.topDivider = (View) bindings[1];
        // Clears the binding tag that mapBindings used to find this view. The same view is cleared
        // again through its aliases, with the same result.
        this.topDivider.setTag(null);
        this.dotLayout = (LinearLayout) bindings[14];
        this.gvLayout = (RelativeLayout) bindings[12];
        this.gvPager = (NoScrollViewPager) bindings[13];
        // Slot 3 backs both separatorA and separatorRow.
        this.separatorA = (View) bindings[3];
        this.separatorA.setTag(null);
        // Slot 2 backs tabSeparator1 through tabSeparator4 and tabSeparatorRow, so those five
        // fields refer to one view.
        this.tabSeparator1 = (View) bindings[2];
        this.tabSeparator1.setTag(null);
        this.tabSeparator2 = (View) bindings[2];
        this.tabSeparator2.setTag(null);
        this.tabSeparator3 = (View) bindings[2];
        this.tabSeparator3.setTag(null);
        this.tabSeparator4 = (View) bindings[2];
        this.tabSeparator4.setTag(null);
        this.bottomDivider = (View) bindings[1];
        this.bottomDivider.setTag(null);
        this.tabRow = (LinearLayout) bindings[1];
        this.tabRow.setTag(null);
        this.circuitLayout = (LinearLayout) bindings[31];
        this.journeyLayout = (LinearLayout) bindings[28];
        this.separatorRow = (LinearLayout) bindings[3];
        this.separatorRow.setTag(null);
        this.priceLayout = (LinearLayout) bindings[25];
        this.tabSeparatorRow = (LinearLayout) bindings[2];
        this.tabSeparatorRow.setTag(null);
        this.reserveLayout = (LinearLayout) bindings[34];
        this.shopIndicator = (RelativeLayout) bindings[19];
        this.shopIndicator1 = (RelativeLayout) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout marker from the root, so a second bind on this view fails its tag
        // check.
        this.root.setTag(null);
        this.routeInfoChat = (TextView) bindings[37];
        this.routeOldPrice = (TextView) bindings[17];
        this.routePrice = (TextView) bindings[16];
        this.routeTitle = (TextView) bindings[15];
        this.scroll = (ObservableScrollView) bindings[11];
        this.tab0 = (TabItem) bindings[7];
        this.tab1 = (TabItem) bindings[8];
        this.tab10 = (TabItem) bindings[21];
        this.tab11 = (TabItem) bindings[22];
        this.tab12 = (TabItem) bindings[23];
        this.tab13 = (TabItem) bindings[24];
        this.tab2 = (TabItem) bindings[9];
        this.tab3 = (TabItem) bindings[10];
        // The custom types here and on the pager and scroll view must match the layout's elements,
        // or the casts throw ClassCastException.
        this.titleBar = (TitleBar) bindings[4];
        this.shopTypeTabs = (TabLayout) bindings[20];
        this.shopTypeTabs1 = (TabLayout) bindings[6];
        this.circuitText = (TextView) bindings[32];
        this.priceMoreText = (TextView) bindings[18];
        this.journeyText = (TextView) bindings[29];
        this.priceText = (TextView) bindings[26];
        this.reserveText = (TextView) bindings[35];
        setRootTag(root);
        // Called after every field is assigned, so the first scheduled pass runs against a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag, and it is overwritten rather than combined with the
            // old value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step, so an invalidateAll that arrives after this
            // leaves the flag at 1 and a fresh pass pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static LayoutRouteInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so the check throws RuntimeException rather than
        // NullPointerException.
        if (!"layout/layout_route_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRouteInfoBinding(bindingComponent, view);
    }
}
