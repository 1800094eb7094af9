/*
 * The layout -> binding table that a normal data-binding build generates for this app: one entry a
 * binding class. android.databinding.DataBindingUtil (stubs/java) looks a layout up here.
 */
package android.databinding;

import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.databinding.ActivityAboutusBinding;
import com.melmelix.client.databinding.ActivityAttestationBinding;
import com.melmelix.client.databinding.ActivityConfirmOrderBinding;
import com.melmelix.client.databinding.ActivityGuideSecondStepBinding;
import com.melmelix.client.databinding.ActivityGuideThirdStepBinding;
import com.melmelix.client.databinding.ActivityInviteFriendBinding;
import com.melmelix.client.databinding.ActivityLabelBinding;
import com.melmelix.client.databinding.ActivityMecollectBinding;
import com.melmelix.client.databinding.ActivityMecouponBinding;
import com.melmelix.client.databinding.ActivityMejourneyBinding;
import com.melmelix.client.databinding.ActivityMessageBinding;
import com.melmelix.client.databinding.ActivitySelectSinglePersonBinding;
import com.melmelix.client.databinding.ActivitySenappraiseBinding;
import com.melmelix.client.databinding.ActivitySetBinding;
import com.melmelix.client.databinding.ActivitySetorderBinding;
import com.melmelix.client.databinding.ActivityShopCenterBinding;
import com.melmelix.client.databinding.ActivitySkillBinding;
import com.melmelix.client.databinding.ActivityStatusBinding;
import com.melmelix.client.databinding.ActivitySystemNewBinding;
import com.melmelix.client.databinding.AddBankCardBinding;
import com.melmelix.client.databinding.AddChuhangrenBinding;
import com.melmelix.client.databinding.AddressSelectSearchBinding;
import com.melmelix.client.databinding.AgreementBinding;
import com.melmelix.client.databinding.AlipayBinding;
import com.melmelix.client.databinding.ApplyRefundBinding;
import com.melmelix.client.databinding.ChooseSexBinding;
import com.melmelix.client.databinding.CitySelectBinding;
import com.melmelix.client.databinding.CommonRecycleViewBinding;
import com.melmelix.client.databinding.ConditionScreenBinding;
import com.melmelix.client.databinding.CoupleBackBinding;
import com.melmelix.client.databinding.DataPriceBinding;
import com.melmelix.client.databinding.EncounterNewestFragmentBinding;
import com.melmelix.client.databinding.EvaluateBinding;
import com.melmelix.client.databinding.FinishFragmentBinding;
import com.melmelix.client.databinding.FragmentMineBinding;
import com.melmelix.client.databinding.FragmentMyShopCeterBinding;
import com.melmelix.client.databinding.FragmentOptimalSingleBinding;
import com.melmelix.client.databinding.FragmentReleaseBinding;
import com.melmelix.client.databinding.FragmentShopCeterBinding;
import com.melmelix.client.databinding.FragmentStartoutBinding;
import com.melmelix.client.databinding.FragmentSystemBinding;
import com.melmelix.client.databinding.GoodInfoBinding;
import com.melmelix.client.databinding.GuideAttestationBinding;
import com.melmelix.client.databinding.GuideBinding;
import com.melmelix.client.databinding.GuideFiltrateBinding;
import com.melmelix.client.databinding.GuideFirstStepBinding;
import com.melmelix.client.databinding.GuideFragmentBinding;
import com.melmelix.client.databinding.GuideInfoBinding;
import com.melmelix.client.databinding.GuideIssueSuccessBinding;
import com.melmelix.client.databinding.GuideListBinding;
import com.melmelix.client.databinding.GuideOrderFillinBinding;
import com.melmelix.client.databinding.GuidePlayListBinding;
import com.melmelix.client.databinding.HaveOrderFragmentBinding;
import com.melmelix.client.databinding.ItemGuideScreenBinding;
import com.melmelix.client.databinding.ItemGuideScreenContentBinding;
import com.melmelix.client.databinding.ItemGuideTravelBinding;
import com.melmelix.client.databinding.ItemMyissueAuditBinding;
import com.melmelix.client.databinding.ItemMyissueProceedBinding;
import com.melmelix.client.databinding.JourneyFragmentBinding;
import com.melmelix.client.databinding.JourneyGuideFragmentBinding;
import com.melmelix.client.databinding.JourneyMyIssueFragmentBinding;
import com.melmelix.client.databinding.JourneyPackageTourFragmentBinding;
import com.melmelix.client.databinding.LayoutRouteInfoBinding;
import com.melmelix.client.databinding.LayoutTitlebarBinding;
import com.melmelix.client.databinding.LayoutTitlebarJourneyBinding;
import com.melmelix.client.databinding.LayoutTitlebarLBinding;
import com.melmelix.client.databinding.LayoutTitlebarLlBinding;
import com.melmelix.client.databinding.LeftMenuCityBinding;
import com.melmelix.client.databinding.MewalletBinding;
import com.melmelix.client.databinding.NearbyMapBinding;
import com.melmelix.client.databinding.OrderInfoBinding;
import com.melmelix.client.databinding.PayBinding;
import com.melmelix.client.databinding.PlayCityBinding;
import com.melmelix.client.databinding.PlayFiltrateBinding;
import com.melmelix.client.databinding.PublishBinding;
import com.melmelix.client.databinding.PublishOrderBinding;
import com.melmelix.client.databinding.RechargeBinding;
import com.melmelix.client.databinding.RecycleviewBinding;
import com.melmelix.client.databinding.ReportGuideBinding;
import com.melmelix.client.databinding.RevisePasswordBinding;
import com.melmelix.client.databinding.RightMenuScreenBinding;
import com.melmelix.client.databinding.RouteInfoBinding;
import com.melmelix.client.databinding.SearchIndexBinding;
import com.melmelix.client.databinding.SelectChuhangrenBinding;
import com.melmelix.client.databinding.SelectIssueTypeBinding;
import com.melmelix.client.databinding.SystemOrderFitrateBinding;
import com.melmelix.client.databinding.TransactRecordBinding;
import com.melmelix.client.databinding.TravelAgencyAttestationBinding;
import com.melmelix.client.databinding.TravelAgencyInfoBinding;
import com.melmelix.client.databinding.UnionpayBinding;
import com.melmelix.client.databinding.UpdateUserNikenameBinding;
import com.melmelix.client.databinding.UserInfoBinding;
import com.melmelix.client.databinding.WeixinBinding;
import com.melmelix.client.databinding.WithdrawBinding;

/**
 * Package-private, so only classes in android.databinding can reach this table. A layout becomes
 * bindable only through a case added below; a binding class with no case is never returned from
 * here.
 */
class DataBinderMapper {

    /** The binding of a view inflated from layoutId; each bind() checks the root tag first. */
    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch builds only where the
        // R.layout fields are final static ints. A layout id may appear in just one case, because
        // a duplicate label fails to compile. The cases are sorted by resource name, which does
        // not change the result of the lookup.
        switch (layoutId) {
            // The resource name is spelled acticity_, but its binding class is
            // ActivityAttestationBinding. Both names must be kept exactly as they are for the pair
            // to match.
            case R.layout.acticity_attestation:
                return ActivityAttestationBinding.bind(view, component);
            // Same spelling as the case above: acticity_confirm_order is paired with
            // ActivityConfirmOrderBinding.
            case R.layout.acticity_confirm_order:
                return ActivityConfirmOrderBinding.bind(view, component);
            case R.layout.activity_aboutus:
                return ActivityAboutusBinding.bind(view, component);
            // From here many activity layouts map to classes without the Activity prefix, so the
            // class name cannot be derived from the layout name. Each pair has to be read from
            // this table.
            case R.layout.activity_addchuhangren:
                return AddChuhangrenBinding.bind(view, component);
            case R.layout.activity_addressselectsearch:
                return AddressSelectSearchBinding.bind(view, component);
            case R.layout.activity_agreement:
                return AgreementBinding.bind(view, component);
            case R.layout.activity_alipay:
                return AlipayBinding.bind(view, component);
            case R.layout.activity_apply_refund:
                return ApplyRefundBinding.bind(view, component);
            // The class name does not follow the layout name here: activity_chongzhi is paired
            // with RechargeBinding.
            case R.layout.activity_chongzhi:
                return RechargeBinding.bind(view, component);
            case R.layout.activity_choose_sex:
                return ChooseSexBinding.bind(view, component);
            case R.layout.activity_city_select:
                return CitySelectBinding.bind(view, component);
            // Two similar names: activity_common_recycleview goes to CommonRecycleViewBinding, and
            // activity_recycleview goes to RecycleviewBinding. Note the differing capital V, and
            // do not swap them.
            case R.layout.activity_common_recycleview:
                return CommonRecycleViewBinding.bind(view, component);
            case R.layout.activity_condition_screen:
                return ConditionScreenBinding.bind(view, component);
            // activity_coupleback is bound by CoupleBackBinding.
            case R.layout.activity_coupleback:
                return CoupleBackBinding.bind(view, component);
            case R.layout.activity_data_price:
                return DataPriceBinding.bind(view, component);
            case R.layout.activity_evaluate:
                return EvaluateBinding.bind(view, component);
            case R.layout.activity_good_info:
                return GoodInfoBinding.bind(view, component);
            case R.layout.activity_guide:
                return GuideBinding.bind(view, component);
            case R.layout.activity_guide_attestation:
                return GuideAttestationBinding.bind(view, component);
            case R.layout.activity_guide_filtrate:
                return GuideFiltrateBinding.bind(view, component);
            case R.layout.activity_guide_first_step:
                return GuideFirstStepBinding.bind(view, component);
            case R.layout.activity_guide_info:
                return GuideInfoBinding.bind(view, component);
            case R.layout.activity_guide_issue_success:
                return GuideIssueSuccessBinding.bind(view, component);
            case R.layout.activity_guide_list:
                return GuideListBinding.bind(view, component);
            case R.layout.activity_guide_order_fillin:
                return GuideOrderFillinBinding.bind(view, component);
            case R.layout.activity_guide_play_list:
                return GuidePlayListBinding.bind(view, component);
            // activity_guide_second_step and activity_guide_third_step keep the Activity prefix,
            // while activity_guide_first_step above maps to GuideFirstStepBinding without it.
            case R.layout.activity_guide_second_step:
                return ActivityGuideSecondStepBinding.bind(view, component);
            case R.layout.activity_guide_third_step:
                return ActivityGuideThirdStepBinding.bind(view, component);
            case R.layout.activity_invite_friend:
                return ActivityInviteFriendBinding.bind(view, component);
            case R.layout.activity_label:
                return ActivityLabelBinding.bind(view, component);
            case R.layout.activity_mecollect:
                return ActivityMecollectBinding.bind(view, component);
            case R.layout.activity_mecoupon:
                return ActivityMecouponBinding.bind(view, component);
            case R.layout.activity_mejourney:
                return ActivityMejourneyBinding.bind(view, component);
            case R.layout.activity_message:
                return ActivityMessageBinding.bind(view, component);
            // activity_mewallet maps to MewalletBinding without a prefix, while the neighbouring
            // activity_me* layouts map to Activity* classes.
            case R.layout.activity_mewallet:
                return MewalletBinding.bind(view, component);
            case R.layout.activity_nearby_map:
                return NearbyMapBinding.bind(view, component);
            case R.layout.activity_order_info:
                return OrderInfoBinding.bind(view, component);
            case R.layout.activity_pay:
                return PayBinding.bind(view, component);
            case R.layout.activity_play_city:
                return PlayCityBinding.bind(view, component);
            case R.layout.activity_play_filtrate:
                return PlayFiltrateBinding.bind(view, component);
            case R.layout.activity_publish:
                return PublishBinding.bind(view, component);
            case R.layout.activity_publish_order:
                return PublishOrderBinding.bind(view, component);
            // activity_recycleview is the plain list layout, distinct from
            // activity_common_recycleview above.
            case R.layout.activity_recycleview:
                return RecycleviewBinding.bind(view, component);
            case R.layout.activity_report_guide:
                return ReportGuideBinding.bind(view, component);
            case R.layout.activity_revisepassword:
                return RevisePasswordBinding.bind(view, component);
            case R.layout.activity_route_info:
                return RouteInfoBinding.bind(view, component);
            case R.layout.activity_search_index:
                return SearchIndexBinding.bind(view, component);
            case R.layout.activity_select_chuhangren:
                return SelectChuhangrenBinding.bind(view, component);
            case R.layout.activity_select_issue_type:
                return SelectIssueTypeBinding.bind(view, component);
            case R.layout.activity_select_single_person:
                return ActivitySelectSinglePersonBinding.bind(view, component);
            case R.layout.activity_senappraise:
                return ActivitySenappraiseBinding.bind(view, component);
            case R.layout.activity_set:
                return ActivitySetBinding.bind(view, component);
            case R.layout.activity_setorder:
                return ActivitySetorderBinding.bind(view, component);
            case R.layout.activity_shop_center:
                return ActivityShopCenterBinding.bind(view, component);
            case R.layout.activity_skill:
                return ActivitySkillBinding.bind(view, component);
            case R.layout.activity_status:
                return ActivityStatusBinding.bind(view, component);
            case R.layout.activity_system_new:
                return ActivitySystemNewBinding.bind(view, component);
            // The resource and class both spell "fitrate"; this pairing is separate from the
            // "filtrate" layouts above.
            case R.layout.activity_system_order_fitrate:
                return SystemOrderFitrateBinding.bind(view, component);
            case R.layout.activity_transact_record:
                return TransactRecordBinding.bind(view, component);
            // The resource name reads trave_agency, but the class is
            // TravelAgencyAttestationBinding. The sibling layout below,
            // activity_travel_agency_info, is spelled differently.
            case R.layout.activity_trave_agency_attestation:
                return TravelAgencyAttestationBinding.bind(view, component);
            case R.layout.activity_travel_agency_info:
                return TravelAgencyInfoBinding.bind(view, component);
            case R.layout.activity_unionpay:
                return UnionpayBinding.bind(view, component);
            case R.layout.activity_update_user_nikename:
                return UpdateUserNikenameBinding.bind(view, component);
            case R.layout.activity_user_info:
                return UserInfoBinding.bind(view, component);
            case R.layout.activity_weixin:
                return WeixinBinding.bind(view, component);
            case R.layout.activity_withdraw:
                return WithdrawBinding.bind(view, component);
            // activity_yinhangka is bound by AddBankCardBinding; the names share nothing, so this
            // pair has to be looked up here.
            case R.layout.activity_yinhangka:
                return AddBankCardBinding.bind(view, component);
            // The fragment_ layouts often put Fragment at the end of the class name. For example,
            // fragment_encounter_newest maps to EncounterNewestFragmentBinding.
            case R.layout.fragment_encounter_newest:
                return EncounterNewestFragmentBinding.bind(view, component);
            case R.layout.fragment_finish:
                return FinishFragmentBinding.bind(view, component);
            case R.layout.fragment_guide:
                return GuideFragmentBinding.bind(view, component);
            // fragment_haveorder maps to HaveOrderFragmentBinding.
            case R.layout.fragment_haveorder:
                return HaveOrderFragmentBinding.bind(view, component);
            case R.layout.fragment_journey:
                return JourneyFragmentBinding.bind(view, component);
            case R.layout.fragment_journey_guide:
                return JourneyGuideFragmentBinding.bind(view, component);
            case R.layout.fragment_journey_myissue:
                return JourneyMyIssueFragmentBinding.bind(view, component);
            // The resource says packgetour, but the class is JourneyPackageTourFragmentBinding.
            case R.layout.fragment_journey_packgetour:
                return JourneyPackageTourFragmentBinding.bind(view, component);
            // These fragment layouts keep the Fragment prefix instead, for example fragment_mine
            // maps to FragmentMineBinding. Both naming orders occur in this table.
            case R.layout.fragment_mine:
                return FragmentMineBinding.bind(view, component);
            // fragment_my_shop_ceter and fragment_shop_ceter are two separate layouts with two
            // separate bindings. Both spell "ceter".
            case R.layout.fragment_my_shop_ceter:
                return FragmentMyShopCeterBinding.bind(view, component);
            case R.layout.fragment_optimal_single:
                return FragmentOptimalSingleBinding.bind(view, component);
            case R.layout.fragment_release:
                return FragmentReleaseBinding.bind(view, component);
            case R.layout.fragment_shop_ceter:
                return FragmentShopCeterBinding.bind(view, component);
            case R.layout.fragment_startout:
                return FragmentStartoutBinding.bind(view, component);
            case R.layout.fragment_system:
                return FragmentSystemBinding.bind(view, component);
            // The item_ layouts follow the usual name-to-class rule. For example,
            // item_guide_screen_content maps to ItemGuideScreenContentBinding.
            case R.layout.item_guide_screen:
                return ItemGuideScreenBinding.bind(view, component);
            case R.layout.item_guide_screen_content:
                return ItemGuideScreenContentBinding.bind(view, component);
            case R.layout.item_guide_travel:
                return ItemGuideTravelBinding.bind(view, component);
            case R.layout.item_myissue_audit:
                return ItemMyissueAuditBinding.bind(view, component);
            case R.layout.item_myissue_proceed:
                return ItemMyissueProceedBinding.bind(view, component);
            case R.layout.layout_route_info:
                return LayoutRouteInfoBinding.bind(view, component);
            // There are four title bar variants, and each has its own binding. layout_titlebar_l
            // and layout_titlebar_ll must stay paired with LayoutTitlebarLBinding and
            // LayoutTitlebarLlBinding respectively.
            case R.layout.layout_titlebar:
                return LayoutTitlebarBinding.bind(view, component);
            case R.layout.layout_titlebar_journey:
                return LayoutTitlebarJourneyBinding.bind(view, component);
            case R.layout.layout_titlebar_l:
                return LayoutTitlebarLBinding.bind(view, component);
            case R.layout.layout_titlebar_ll:
                return LayoutTitlebarLlBinding.bind(view, component);
            // leftmenu_city is one word in the resource but maps to LeftMenuCityBinding;
            // rightmenu_screen below maps the same way.
            case R.layout.leftmenu_city:
                return LeftMenuCityBinding.bind(view, component);
            case R.layout.rightmenu_screen:
                return RightMenuScreenBinding.bind(view, component);
            // Any other int gets null, including 0, ids of layouts without a binding, and ids of
            // other resource types. For example, R.layout.activity_pay returns
            // PayBinding.bind(view, component), while a plain layout id not listed here returns
            // null.
            default:
                return null;
        }
    }
}
