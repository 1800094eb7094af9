/*
 * Binds the activity_nearby_map layout to typed fields: a title bar include, type and condition
 * rows, a MapView, and a set of relative layouts with their child views. mapBindings walks the
 * root once and returns a 52-entry array, and the constructor casts entries into fields. Many
 * slots are cast twice, so two field names then refer to one view object. dirtyFlags is read and
 * written under this object's lock, and each refresh step is also passed to the included title bar
 * binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melmelix.client.R;

public class NearbyMapBinding extends ViewDataBinding {
    /**
     * Sized 52: root at 0, title bar include at 1, and ids mapped to slots 2 through 51.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(52);
    /**
     * Each put sends one view id to one slot. For example, R.id.map goes to 9, mapBindings stores
     * the view with that id at views[9], and the constructor casts it to MapView for mapView. No
     * two ids share a slot here, though the constructor reads some slots into two fields.
     */
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        VIEWS_BY_ID.put(R.id.ly_type, 2);
        VIEWS_BY_ID.put(R.id.tv_type, 3);
        VIEWS_BY_ID.put(R.id.ly_tiaojian, 4);
        VIEWS_BY_ID.put(R.id.tv_tiaojian, 5);
        VIEWS_BY_ID.put(R.id.tv_xiangdao, 6);
        VIEWS_BY_ID.put(R.id.tv_yuedan, 7);
        VIEWS_BY_ID.put(R.id.tv_shangjia, 8);
        VIEWS_BY_ID.put(R.id.map, 9);
        VIEWS_BY_ID.put(R.id.rl_guide, 10);
        VIEWS_BY_ID.put(R.id.ly_guide, 11);
        VIEWS_BY_ID.put(R.id.iamge_touxaing, 12);
        VIEWS_BY_ID.put(R.id.adapter_tv_good_name, 13);
        VIEWS_BY_ID.put(R.id.adapter_tv_good_sex, 14);
        VIEWS_BY_ID.put(R.id.adapter_tv_good_age, 15);
        VIEWS_BY_ID.put(R.id.tv_qianming, 16);
        VIEWS_BY_ID.put(R.id.guide_lable_gv, 17);
        VIEWS_BY_ID.put(R.id.adapter_tv_good_price, 18);
        VIEWS_BY_ID.put(R.id.juli, 19);
        VIEWS_BY_ID.put(R.id.rl_shangpin, 20);
        VIEWS_BY_ID.put(R.id.item_traveal_head_cardview, 21);
        VIEWS_BY_ID.put(R.id.main_menu_userHeadRv, 22);
        VIEWS_BY_ID.put(R.id.item_traveal_name, 23);
        VIEWS_BY_ID.put(R.id.item_traveal_info, 24);
        VIEWS_BY_ID.put(R.id.shangpin_jili, 25);
        VIEWS_BY_ID.put(R.id.item_traveal_review_text, 26);
        VIEWS_BY_ID.put(R.id.item_traveal_route_number_text, 27);
        VIEWS_BY_ID.put(R.id.item_traveal_people_number_text, 28);
        VIEWS_BY_ID.put(R.id.rl_yuedan, 29);
        VIEWS_BY_ID.put(R.id.headIv, 30);
        VIEWS_BY_ID.put(R.id.rlSex, 31);
        VIEWS_BY_ID.put(R.id.tv_name, 32);
        VIEWS_BY_ID.put(R.id.tv_sex, 33);
        VIEWS_BY_ID.put(R.id.tv_age, 34);
        VIEWS_BY_ID.put(R.id.iv_phone, 35);
        VIEWS_BY_ID.put(R.id.iv_shenfenzheng, 36);
        VIEWS_BY_ID.put(R.id.iv_xiangdao, 37);
        VIEWS_BY_ID.put(R.id.tv_yuedan_juli, 38);
        VIEWS_BY_ID.put(R.id.image, 39);
        VIEWS_BY_ID.put(R.id.tv_address, 40);
        VIEWS_BY_ID.put(R.id.tv_address_youwan, 41);
        VIEWS_BY_ID.put(R.id.tv_time, 42);
        VIEWS_BY_ID.put(R.id.tv_jiedan, 43);
        VIEWS_BY_ID.put(R.id.tv_renzheng, 44);
        VIEWS_BY_ID.put(R.id.tv_fuwu, 45);
        VIEWS_BY_ID.put(R.id.tv_close, 46);
        VIEWS_BY_ID.put(R.id.tv_code, 47);
        VIEWS_BY_ID.put(R.id.ly_order_type, 48);
        VIEWS_BY_ID.put(R.id.tv_order_filter, 49);
        VIEWS_BY_ID.put(R.id.tv_order_start_time, 50);
        VIEWS_BY_ID.put(R.id.tv_order_remark, 51);
    }

    /**
     * The first block of fields, through appointmentDistanceText, together with rootLayout and
     * titleBar, takes each of slots 0 to 47 exactly once. Declaration order does not follow slot
     * order.
     */
    public final TextView goodAgeText;
    public final TextView goodNameText;
    public final TextView goodPriceText;
    public final TextView goodSexText;
    public final RecyclerView guideLabelGrid;
    public final ImageView headImage;
    public final ImageView touxiangImage;
    public final TextView imageText;
    public final CardView headCardView;
    public final TextView infoText;
    public final TextView travelNameText;
    public final TextView peopleNumberText;
    public final TextView reviewText;
    public final TextView routeNumberText;
    public final ImageView phoneImage;
    public final ImageView idCardImage;
    public final ImageView directionImage;
    public final TextView distanceText;
    public final LinearLayout guideLayout;
    public final LinearLayout conditionLayout;
    public final LinearLayout typeLayout;
    public final ImageView userHeadImage;
    public final MapView mapView;
    private final LinearLayout rootLayout;
    public final RelativeLayout guideRelativeLayout;
    public final RelativeLayout sexRelativeLayout;
    public final RelativeLayout productRelativeLayout;
    public final RelativeLayout appointmentRelativeLayout;
    public final TextView productJiliText;
    public final LayoutTitlebarBinding titleBar;
    public final TextView addressText;
    public final TextView addressPlayText;
    public final TextView ageText;
    public final TextView closeText;
    public final TextView codeText;
    public final TextView serviceText;
    public final TextView acceptText;
    public final TextView userNameText;
    public final TextView signatureText;
    public final TextView verifyText;
    public final TextView sexText;
    public final TextView merchantText;
    public final TextView tiaojianText;
    public final TextView timeText;
    public final TextView typeText;
    public final TextView directionText;
    public final TextView appointmentText;
    public final TextView appointmentDistanceText;
    /**
     * lyType through tvCode re-read slots the first block already holds. For example, lyType and
     * typeLayout are both views[2], and guideSkillRv and guideLabelGrid are both views[17], so a
     * change made through either name reaches the same view.
     */
    public final LinearLayout lyType;
    public final TextView typeTv;
    public final RelativeLayout rlGuide;
    public final LinearLayout lyGuide;
    public final ImageView guideAvatarIv;
    public final TextView guideNicknameTv;
    public final TextView guideSexTv;
    public final TextView guideAgeTv;
    public final TextView guideDescTv;
    public final RecyclerView guideSkillRv;
    public final TextView guidePriceTv;
    public final TextView guideDistanceTv;
    public final RelativeLayout rlShangpin;
    public final ImageView shopLogoIv;
    public final TextView shopNameTv;
    public final TextView shopOwnerNameTv;
    public final TextView shopDistanceTv;
    public final TextView shopPraiseTv;
    public final TextView shopGoodsNumTv;
    public final TextView shopOrdersNumTv;
    public final RelativeLayout rlYuedan;
    public final ImageView orderAvatarIv;
    public final TextView orderNicknameTv;
    public final TextView orderSexTv;
    public final TextView orderAgeTv;
    public final ImageView orderRealNameIv;
    public final ImageView orderGuideCertIv;
    public final TextView orderDistanceTv;
    public final TextView orderStartPointTv;
    public final TextView orderEndPointTv;
    public final TextView orderTimeTv;
    public final TextView orderIdentifyTv;
    public final TextView tvCode;
    /**
     * orderTypeLayout, orderFilterTv, orderStartTimeTv and orderRemarkTv are the only fields for
     * slots 48 to 51.
     */
    public final LinearLayout orderTypeLayout;
    public final TextView orderFilterTv;
    public final TextView orderStartTimeTv;
    public final TextView orderRemarkTv;
    /**
     * Every bit is set at start, so the binding counts as pending before the first pass;
     * invalidateAll later replaces this with a single set bit.
     */
    private long dirtyFlags = -1L;

    public NearbyMapBinding(DataBindingComponent bindingComponent, View view) {
        // The last argument tells the base class how many observable local fields to track.
        super(bindingComponent, view, 1);

        // Slot numbers read in the constructor must be below 52 and agree with the table above; a
        // mismatch casts the wrong view or throws ClassCastException.
        Object[] views = mapBindings(bindingComponent, view, 52, INCLUDES, VIEWS_BY_ID);

        this.goodAgeText = (TextView) views[15];
        this.goodNameText = (TextView) views[13];
        this.goodPriceText = (TextView) views[18];
        this.goodSexText = (TextView) views[14];
        this.guideLabelGrid = (RecyclerView) views[17];
        // Slot 30 is read again below as orderAvatarIv, and slot 22 again as shopLogoIv, so
        // changing one field's view changes the other's.
        this.headImage = (ImageView) views[30];
        this.touxiangImage = (ImageView) views[12];
        this.imageText = (TextView) views[39];
        this.headCardView = (CardView) views[21];
        this.infoText = (TextView) views[24];
        this.travelNameText = (TextView) views[23];
        this.peopleNumberText = (TextView) views[28];
        this.reviewText = (TextView) views[26];
        this.routeNumberText = (TextView) views[27];
        this.phoneImage = (ImageView) views[35];
        this.idCardImage = (ImageView) views[36];
        this.directionImage = (ImageView) views[37];
        this.distanceText = (TextView) views[19];
        this.guideLayout = (LinearLayout) views[11];
        this.conditionLayout = (LinearLayout) views[4];
        this.typeLayout = (LinearLayout) views[2];
        this.userHeadImage = (ImageView) views[22];
        this.mapView = (MapView) views[9];
        this.rootLayout = (LinearLayout) views[0];
        // Drops the root's plain tag that held the layout marker, so bind on this same root view
        // afterwards fails its tag check.
        this.rootLayout.setTag(null);
        this.guideRelativeLayout = (RelativeLayout) views[10];
        this.sexRelativeLayout = (RelativeLayout) views[31];
        this.productRelativeLayout = (RelativeLayout) views[20];
        this.appointmentRelativeLayout = (RelativeLayout) views[29];
        this.productJiliText = (TextView) views[25];
        this.titleBar = (LayoutTitlebarBinding) views[1];
        // The include's binding arrives already built in slot 1, and the refresh methods below
        // forward to it.
        setContainedBinding(this.titleBar);
        this.addressText = (TextView) views[40];
        this.addressPlayText = (TextView) views[41];
        this.ageText = (TextView) views[34];
        this.closeText = (TextView) views[46];
        this.codeText = (TextView) views[47];
        this.serviceText = (TextView) views[45];
        this.acceptText = (TextView) views[43];
        this.userNameText = (TextView) views[32];
        this.signatureText = (TextView) views[16];
        this.verifyText = (TextView) views[44];
        this.sexText = (TextView) views[33];
        this.merchantText = (TextView) views[8];
        this.tiaojianText = (TextView) views[5];
        this.timeText = (TextView) views[42];
        this.typeText = (TextView) views[3];
        this.directionText = (TextView) views[6];
        this.appointmentText = (TextView) views[7];
        this.appointmentDistanceText = (TextView) views[38];
        this.lyType = (LinearLayout) views[2];
        this.typeTv = (TextView) views[3];
        this.rlGuide = (RelativeLayout) views[10];
        this.lyGuide = (LinearLayout) views[11];
        this.guideAvatarIv = (ImageView) views[12];
        this.guideNicknameTv = (TextView) views[13];
        this.guideSexTv = (TextView) views[14];
        this.guideAgeTv = (TextView) views[15];
        this.guideDescTv = (TextView) views[16];
        this.guideSkillRv = (RecyclerView) views[17];
        this.guidePriceTv = (TextView) views[18];
        this.guideDistanceTv = (TextView) views[19];
        this.rlShangpin = (RelativeLayout) views[20];
        this.shopLogoIv = (ImageView) views[22];
        this.shopNameTv = (TextView) views[23];
        this.shopOwnerNameTv = (TextView) views[24];
        this.shopDistanceTv = (TextView) views[25];
        this.shopPraiseTv = (TextView) views[26];
        this.shopGoodsNumTv = (TextView) views[27];
        this.shopOrdersNumTv = (TextView) views[28];
        this.rlYuedan = (RelativeLayout) views[29];
        this.orderAvatarIv = (ImageView) views[30];
        this.orderNicknameTv = (TextView) views[32];
        this.orderSexTv = (TextView) views[33];
        this.orderAgeTv = (TextView) views[34];
        this.orderRealNameIv = (ImageView) views[36];
        this.orderGuideCertIv = (ImageView) views[37];
        this.orderDistanceTv = (TextView) views[38];
        this.orderStartPointTv = (TextView) views[40];
        this.orderEndPointTv = (TextView) views[41];
        this.orderTimeTv = (TextView) views[42];
        this.orderIdentifyTv = (TextView) views[44];
        this.tvCode = (TextView) views[47];
        // These four are new slots 48 to 51. The array size 52 leaves no room past 51, so a
        // further id needs a larger size in both INCLUDES and the mapBindings call.
        this.orderTypeLayout = (LinearLayout) views[48];
        this.orderFilterTv = (TextView) views[49];
        this.orderStartTimeTv = (TextView) views[50];
        this.orderRemarkTv = (TextView) views[51];

        // Stores this binding on the root view so code holding the view can get the binding back.
        setRootTag(view);

        // Marks all state dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Accepts only a view whose plain tag equals the activity_nearby_map marker. Anything else,
     * including a null tag, throws a RuntimeException naming the tag it found.
     */
    public static NearbyMapBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_nearby_map_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
        }
        return new NearbyMapBinding(bindingComponent, view);
    }

    /**
     * The read and reset happen in one locked step, so a flag set by a concurrent invalidateAll is
     * not erased unseen. The layout binds no expressions of its own, so the pass ends by running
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

    /**
     * True if this binding's flags are nonzero or, checked after releasing the lock, if the title
     * bar still has pending bindings; false only when both are clear.
     */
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
     * Sets the flag first, invalidates the title bar so its views refresh too, then requests a
     * rebind that will run executeBindings.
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
