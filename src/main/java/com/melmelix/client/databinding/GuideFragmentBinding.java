/*
 * Gives typed fields for a layout with a LinearLayout root, a PullToRefreshLayout in slot 1, an
 * included title bar in slot 2 and eighteen id-mapped views in slots 3 to 20. The constructor has
 * mapBindings fill a 21-slot array and casts each slot into a field; several slots are read into
 * two fields each. The dirty flag and the title bar move together: invalidateAll() marks both and
 * requests a rebind, executeBindings() clears its own flag and then runs the title bar, and
 * hasPendingBindings() is true if either one is pending.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.pultorefresh.PullToRefreshForRecyclerView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

public class GuideFragmentBinding extends ViewDataBinding {

    /**
     * The slot count is 21 and must equal the size passed to mapBindings(...). Slots run from 0 to 20.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(21);

    /**
     * Maps a view id to its slot; for example recyclerView is placed in slot 20 and tv_money in
     * slot 17.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout lyAddress;

    public final LinearLayout lyMoney;

    public final LinearLayout lyTiaojian;

    public final LinearLayout lyTou;

    public final LayoutTitlebarBinding layoutTitlebar;

    private long mDirtyFlags = -1L;

    public final PullToRefreshForRecyclerView recyclerView;

    public final RecyclerView recyclerviewHorizontal;

    private final LinearLayout rootLayout;

    public final PullToRefreshLayout rootLayoutInner;

    public final RelativeLayout rlHead;

    public final LinearLayout rlMainQingDan;

    public final LinearLayout rlMainRen;

    public final LinearLayout rlMainShe;

    public final LinearLayout rlMainbiaoqian;

    public final TextView tvAddress;

    public final TextView tvBiaoqian;

    public final TextView tvMainActivity;

    public final TextView tvMoney;

    public final TextView tvQingdan;

    public final TextView tvShezhi;

    public final TextView tvTiaojian;
    /**
     * The five fields from here on point to views already held above. refreshLayout is
     * rootLayoutInner (slot 1), titlebar is layoutTitlebar (slot 2), skillRecyclerView is
     * recyclerviewHorizontal (slot 12), popupAnchor is lyTou (slot 13), and guideRecyclerView is
     * recyclerView (slot 20).
     */
    public final PullToRefreshLayout refreshLayout;
    public final LayoutTitlebarBinding titlebar;
    public final RecyclerView skillRecyclerView;
    public final LinearLayout popupAnchor;
    public final PullToRefreshForRecyclerView guideRecyclerView;

    static {
        // The root in slot 0 includes layout_titlebar into slot 2. Slot 1 holds the refresh
        // layout, which does not appear in the id table.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{2}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The id table starts at slot 3 because slots 0 to 2 are the root, the refresh layout and
        // the include.
        sViewsWithIds.put(R.id.rl_head, 3);
        sViewsWithIds.put(R.id.rlMainQingDan, 4);
        sViewsWithIds.put(R.id.tv_qingdan, 5);
        sViewsWithIds.put(R.id.rlMainbiaoqian, 6);
        sViewsWithIds.put(R.id.tv_biaoqian, 7);
        sViewsWithIds.put(R.id.rlMainRen, 8);
        sViewsWithIds.put(R.id.tvMainActivity, 9);
        sViewsWithIds.put(R.id.rlMainShe, 10);
        sViewsWithIds.put(R.id.tv_shezhi, 11);
        sViewsWithIds.put(R.id.recyclerview_horizontal, 12);
        sViewsWithIds.put(R.id.ly_tou, 13);
        sViewsWithIds.put(R.id.ly_address, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.ly_money, 16);
        sViewsWithIds.put(R.id.tv_money, 17);
        sViewsWithIds.put(R.id.ly_tiaojian, 18);
        sViewsWithIds.put(R.id.tv_tiaojian, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }

    public GuideFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The length 21 must equal the size given to sIncludes, since the include and id tables
        // index into this array.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.lyAddress = (LinearLayout) bindings[14];
        this.lyMoney = (LinearLayout) bindings[16];
        this.lyTiaojian = (LinearLayout) bindings[18];
        this.lyTou = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched; setRootTag() below then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (PullToRefreshForRecyclerView) bindings[20];
        this.recyclerviewHorizontal = (RecyclerView) bindings[12];
        this.rootLayoutInner = (PullToRefreshLayout) bindings[1];
        // Slot 1 is not in the id table, and its tag is cleared in the same way as the root's tag.
        this.rootLayoutInner.setTag(null);
        this.rlHead = (RelativeLayout) bindings[3];
        this.rlMainQingDan = (LinearLayout) bindings[4];
        this.rlMainRen = (LinearLayout) bindings[8];
        this.rlMainShe = (LinearLayout) bindings[10];
        this.rlMainbiaoqian = (LinearLayout) bindings[6];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[2];
        // The title bar is registered as a child so that executeBindings() and hasPendingBindings() propagate into it.
        setContainedBinding(this.layoutTitlebar);
        this.tvAddress = (TextView) bindings[15];
        this.tvBiaoqian = (TextView) bindings[7];
        this.tvMainActivity = (TextView) bindings[9];
        this.tvMoney = (TextView) bindings[17];
        this.tvQingdan = (TextView) bindings[5];
        this.tvShezhi = (TextView) bindings[11];
        this.tvTiaojian = (TextView) bindings[19];
        this.refreshLayout = (PullToRefreshLayout) bindings[1];
        // Holds the same binding object as layoutTitlebar, which has already been registered as a
        // child above.
        this.titlebar = (LayoutTitlebarBinding) bindings[2];
        this.skillRecyclerView = (RecyclerView) bindings[12];
        this.popupAnchor = (LinearLayout) bindings[13];
        this.guideRecyclerView = (PullToRefreshForRecyclerView) bindings[20];
        setRootTag(root);
        // Must run after layoutTitlebar is set, because invalidateAll() calls into it.
        invalidateAll();
    }

    public static GuideFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view, or one tagged for another layout, fails this check and throws.
        if ("layout/fragment_guide_0".equals(view.getTag())) {
            return new GuideFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar after this binding's flags are reset, and outside the lock.
        executeBindingsOn(this.layoutTitlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are 0, pending work in the title bar makes the result
        // true.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the nonzero marker this class stores; the title bar is then invalidated and a
            // rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }
}
