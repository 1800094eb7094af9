/*
 * Gives typed, final access to the views of the activity_mewallet layout and keeps this layout's
 * rebind state in step with its included title bar. The constructor lets mapBindings walk the root
 * view once, filling one array slot per view from the include table and the id table. It then
 * casts each slot into a field. invalidateAll, hasPendingBindings and executeBindings each handle
 * this object's dirtyFlags under its own lock, then pass the same step on to the title bar's own
 * binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class MewalletBinding extends ViewDataBinding {

    /**
     * Eighteen slots: the root at 0, the included title bar at 1 (listed under root slot 0), and
     * the sixteen id-mapped views at 2 through 17. This count must match the 18 given to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps a view id to its array slot. For example, R.id.tv_money goes to 3, and the constructor
     * reads views[3] into moneyText. An id absent from the inflated layout leaves its slot null.
     */
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        VIEWS_BY_ID.put(R.id.ly_tixian, 2);
        VIEWS_BY_ID.put(R.id.tv_money, 3);
        VIEWS_BY_ID.put(R.id.my_moeny, 4);
        VIEWS_BY_ID.put(R.id.tv_jifen, 5);
        VIEWS_BY_ID.put(R.id.ly_chongzhi, 6);
        VIEWS_BY_ID.put(R.id.tv_num, 7);
        VIEWS_BY_ID.put(R.id.ll_mine_zhifubao, 8);
        VIEWS_BY_ID.put(R.id.tv_zhifubao, 9);
        VIEWS_BY_ID.put(R.id.ll_mine_weixin, 10);
        VIEWS_BY_ID.put(R.id.tv_weixin, 11);
        VIEWS_BY_ID.put(R.id.ll_mine_yinhangka, 12);
        VIEWS_BY_ID.put(R.id.tv_yinhangka, 13);
        VIEWS_BY_ID.put(R.id.ll_mine_daijin, 14);
        VIEWS_BY_ID.put(R.id.tv_daijin, 15);
        VIEWS_BY_ID.put(R.id.tv_tx, 16);
        VIEWS_BY_ID.put(R.id.tv_cz, 17);
    }

    public final LinearLayout mineDaijinLayout;
    public final LinearLayout mineWeixinLayout;
    public final LinearLayout mineYinhangkaLayout;
    public final LinearLayout mineZhifubaoLayout;
    public final LinearLayout rechargeLayout;
    public final LinearLayout withdrawLayout;
    private final LinearLayout rootLayout;
    public final TextView myMoneyText;
    public final LayoutTitlebarBinding titleBar;
    public final TextView rechargeText;
    public final TextView daijinText;
    public final TextView jifenText;
    public final TextView moneyText;
    public final TextView numText;
    public final TextView txText;
    public final TextView weixinText;
    public final TextView yinhangkaText;
    public final TextView zhifubaoText;
    /**
     * Starts with every bit set, so a fresh object reports pending work; any nonzero value counts
     * as pending.
     */
    private long dirtyFlags = -1L;

    public MewalletBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);

        Object[] views = mapBindings(bindingComponent, view, 18, INCLUDES, VIEWS_BY_ID);

        this.mineDaijinLayout = (LinearLayout) views[14];
        this.mineWeixinLayout = (LinearLayout) views[10];
        this.mineYinhangkaLayout = (LinearLayout) views[12];
        this.mineZhifubaoLayout = (LinearLayout) views[8];
        this.rechargeLayout = (LinearLayout) views[6];
        this.withdrawLayout = (LinearLayout) views[2];
        this.rootLayout = (LinearLayout) views[0];
        // Clears the plain tag that carried the layout marker, so calling bind again on this same
        // root view fails its check and throws.
        this.rootLayout.setTag(null);
        this.myMoneyText = (TextView) views[4];
        this.titleBar = (LayoutTitlebarBinding) views[1];
        setContainedBinding(this.titleBar);
        this.rechargeText = (TextView) views[17];
        this.daijinText = (TextView) views[15];
        this.jifenText = (TextView) views[5];
        this.moneyText = (TextView) views[3];
        this.numText = (TextView) views[7];
        this.txText = (TextView) views[16];
        this.weixinText = (TextView) views[11];
        this.yinhangkaText = (TextView) views[13];
        this.zhifubaoText = (TextView) views[9];

        setRootTag(view);

        invalidateAll();
    }

    /**
     * Throws a RuntimeException quoting the actual tag unless it equals the activity_mewallet
     * marker. An untagged view, whose getTag() is null, fails too.
     */
    public static MewalletBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mewallet_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
        }
        return new MewalletBinding(bindingComponent, view);
    }

    /**
     * Reads and zeroes the flags in one synchronized block, so an invalidateAll arriving between
     * the read and the reset cannot be wiped out. With no bound expressions, the remaining work is
     * the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flag under the lock, invalidates the title bar as well, then schedules a rebind
     * that later runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

}
