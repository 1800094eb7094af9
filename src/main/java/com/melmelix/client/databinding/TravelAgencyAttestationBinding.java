/*
 * Binds a form screen with an included title bar, nine ActivityItem fields and nine input views,
 * plus two image views and a text view. Each ActivityItem is followed in the id table by its input
 * view. mapBindings fills 23 slots: the root at 0, the title bar binding at 1, and the id-mapped
 * views at 2 through 22. The constructor casts each slot into a field and makes the title bar a
 * contained binding. No variables are bound, so the dirty flags and the calls through to the title
 * bar only keep the nested binding in step with this one.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityEdTextItem;
import com.melmelix.client.view.weight.ActivityItem;

public class TravelAgencyAttestationBinding extends ViewDataBinding {

    /**
     * 23 is the slot count; of these, only the root at slot 0 holds an include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;
    public final ActivityEdTextItem edAddress;
    public final ActivityEdTextItem edDailishangPhone;
    public final EditText edDesc;
    public final ActivityEdTextItem edPhone;
    public final ActivityItem edSuoshuCity;
    public final ActivityEdTextItem edTravel;
    public final ActivityEdTextItem edTravelQiancheng;
    public final ActivityEdTextItem edYinghang;
    public final ActivityEdTextItem edYingyebianhao;
    public final ActivityItem itemAddress;
    public final ActivityItem itemDailishangPhone;
    public final ActivityItem itemJianjie;
    public final ActivityItem itemPhone;
    public final ActivityItem itemSuoshuCity;
    public final ActivityItem itemTravel;
    public final ActivityItem itemTravelQiancheng;
    public final ActivityItem itemYinghang;
    public final ActivityItem itemYingyebianhao;
    public final ImageView ivShenFenZhengPicA;
    public final ImageView ivShenFenZhengPicB;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;
    public final TextView tvAddServer;
    private long mDirtyFlags = -1;

    static {
        // Places the layout_titlebar include found under the root into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Ids come in pairs, each item slot followed by its input slot: item_travel 2 and
        // ed_travel 3, and so on up to item_jianjie 18 with ed_desc 19.
        sViewsWithIds.put(R.id.item_travel, 2);
        sViewsWithIds.put(R.id.ed_travel, 3);
        sViewsWithIds.put(R.id.item_travel_qiancheng, 4);
        sViewsWithIds.put(R.id.ed_travel_qiancheng, 5);
        sViewsWithIds.put(R.id.item_suoshu_city, 6);
        sViewsWithIds.put(R.id.ed_suoshu_city, 7);
        sViewsWithIds.put(R.id.item_address, 8);
        sViewsWithIds.put(R.id.ed_address, 9);
        sViewsWithIds.put(R.id.item_phone, 10);
        sViewsWithIds.put(R.id.ed_phone, 11);
        sViewsWithIds.put(R.id.item_dailishang_phone, 12);
        sViewsWithIds.put(R.id.ed_dailishang_phone, 13);
        sViewsWithIds.put(R.id.item_yinghang, 14);
        sViewsWithIds.put(R.id.ed_yinghang, 15);
        sViewsWithIds.put(R.id.item_yingyebianhao, 16);
        sViewsWithIds.put(R.id.ed_yingyebianhao, 17);
        sViewsWithIds.put(R.id.item_jianjie, 18);
        sViewsWithIds.put(R.id.ed_desc, 19);
        // The two image views take 20 and 21, and tv_addServer takes 22, the last of the 23 slots.
        sViewsWithIds.put(R.id.iv_shen_fen_zheng_pic_a, 20);
        sViewsWithIds.put(R.id.iv_shen_fen_zheng_pic_b, 21);
        sViewsWithIds.put(R.id.tv_addServer, 22);
    }

    public TravelAgencyAttestationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The slot count equals the highest index, 22, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.edAddress = (ActivityEdTextItem) bindings[9];
        this.edDailishangPhone = (ActivityEdTextItem) bindings[13];
        // ed_desc is a plain EditText, unlike the ActivityEdTextItem inputs around it.
        this.edDesc = (EditText) bindings[19];
        this.edPhone = (ActivityEdTextItem) bindings[11];
        // ed_suoshu_city is cast to ActivityItem, not ActivityEdTextItem; each cast must match the
        // view class inflated from the layout, or construction throws ClassCastException.
        this.edSuoshuCity = (ActivityItem) bindings[7];
        this.edTravel = (ActivityEdTextItem) bindings[3];
        this.edTravelQiancheng = (ActivityEdTextItem) bindings[5];
        this.edYinghang = (ActivityEdTextItem) bindings[15];
        this.edYingyebianhao = (ActivityEdTextItem) bindings[17];
        this.itemAddress = (ActivityItem) bindings[8];
        this.itemDailishangPhone = (ActivityItem) bindings[12];
        this.itemJianjie = (ActivityItem) bindings[18];
        this.itemPhone = (ActivityItem) bindings[10];
        this.itemSuoshuCity = (ActivityItem) bindings[6];
        this.itemTravel = (ActivityItem) bindings[2];
        this.itemTravelQiancheng = (ActivityItem) bindings[4];
        this.itemYinghang = (ActivityItem) bindings[14];
        this.itemYingyebianhao = (ActivityItem) bindings[16];
        this.ivShenFenZhengPicA = (ImageView) bindings[20];
        this.ivShenFenZhengPicB = (ImageView) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once mapBindings has matched the root.
        this.rootLayout.setTag(null);
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Parents the included binding to this one so its rebind requests go through here.
        setContainedBinding(this.layoutTitlebar);
        this.tvAddServer = (TextView) bindings[22];
        // Tags the root with this binding for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested title bar's pending state counts as this binding's own.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks invalidate-all above the one local-field bit declared in the
            // constructor; the title bar is invalidated next so both rebind.
            this.mDirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the title bar's bindings in the same pass.
        executeBindingsOn(this.layoutTitlebar);
    }

    public static TravelAgencyAttestationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is against this exact string, so the root's tag must match it character
        // for character; any other tag, or none, throws.
        if ("layout/activity_trave_agency_attestation_0".equals(view.getTag())) {
            return new TravelAgencyAttestationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
