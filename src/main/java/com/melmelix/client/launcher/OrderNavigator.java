/*
 * Static helpers that each open one activity from the app. Every method fetches an activity from
 * Providers.getInstance().getActivityStack() and builds the target Intent through that screen's
 * own static factory. It then starts the Intent from that activity. When no activity is returned
 * the call does nothing and reports nothing. No state is kept between calls, so the methods may be
 * called in any order.
 */
package com.melmelix.client.launcher;

import android.app.Activity;
import android.content.Intent;

import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.bean.GuideAttestationBean;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.bean.JourneyBean;
import com.melmelix.client.bean.MySkillBean;
import com.melmelix.client.bean.OrderSetBean;
import com.melmelix.client.bean.Skill;
import com.melmelix.client.bean.StatusBean;
import com.melmelix.client.bean.TraveBean;
import com.melmelix.client.model.FinishOrderModel;
import com.melmelix.client.model.HaveOrderModel;
import com.melmelix.client.model.OptimalSingleMeModel;
import com.melmelix.client.view.activity.ApplyRefundActivity;
import com.melmelix.client.view.activity.AttestationActivity;
import com.melmelix.client.view.activity.DataPriceActivity;
import com.melmelix.client.view.activity.GuideAttestationActivity;
import com.melmelix.client.view.activity.LabelActivity;
import com.melmelix.client.view.activity.PayOrderActivity;
import com.melmelix.client.view.activity.PublishActivity;
import com.melmelix.client.view.activity.PublishGuideOrderActivity;
import com.melmelix.client.view.activity.SelectSinglePerson;
import com.melmelix.client.view.activity.SenAppraiseActivity;
import com.melmelix.client.view.activity.SetOrderActivity;
import com.melmelix.client.view.activity.StatusActivity;
import com.melmelix.client.view.activity.TravelAgencyAttestation;

import java.util.ArrayList;
import java.util.List;

public class OrderNavigator {

    /**
     * Opens PublishActivity; its factory receives only the starting activity.
     */
    public static void launchPublish() {
        // Fetched fresh on each call rather than cached, so the launch uses whatever the provider
        // returns at that moment.
        Activity activity = Providers.getInstance().getActivityStack();
        // A null activity drops the request silently; callers get no signal that nothing opened.
        if (activity != null) {
            Intent intent = PublishActivity.getCallingIntent(activity);
            activity.startActivity(intent);
        }
    }

    /**
     * Hands the bean to AttestationActivity's factory, which decides how it is packed into the
     * Intent.
     */
    public static void launchAttestation(AttestationBean bean) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = AttestationActivity.getCallingIntent(activity,bean);
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern as launchAttestation, with a GuideAttestationBean and GuideAttestationActivity.
     */
    public static void launchGuideAttestation(GuideAttestationBean bean) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = GuideAttestationActivity.getCallingIntent(activity,bean);
            activity.startActivity(intent);
        }
    }

    /**
     * The same GuideTravelBean type also feeds launchPayOrder, which adds date strings and a day
     * count.
     */
    public static void launchDataPrice(GuideTravelBean bean) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = DataPriceActivity.getCallingIntent(activity,bean);
            activity.startActivity(intent);
        }
    }

    /**
     * Uses getCallingIntent2 of PayOrderActivity. launchPayOrderSingle uses that activity's
     * getCallingIntent with an OptimalSingleMeModel, and there day is a String instead of an int.
     */
    public static void launchPayOrder(GuideTravelBean bean,String startdata,String totaldata, int day) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = PayOrderActivity.getCallingIntent2(activity,bean,startdata,totaldata, day);
            activity.startActivity(intent);
        }
    }

    /**
     * Xiangdao beans go through SenAppraiseActivity.getCallingIntent2, and position is passed
     * along unchanged.
     */
    public static void launchSenAppraiseXiangdao(JourneyBean.XiangdaoBean bean,int position) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = SenAppraiseActivity.getCallingIntent2(activity,bean,position);
            activity.startActivity(intent);
        }
    }

    /**
     * Yuedan beans use getCallingIntent1 of SenAppraiseActivity.
     */
    public static void launchSenAppraiseYuedan(JourneyBean.YuedanBean bean,int position) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = SenAppraiseActivity.getCallingIntent1(activity,bean,position);
            activity.startActivity(intent);
        }
    }

    /**
     * ZuTuan beans use getCallingIntent3 of SenAppraiseActivity.
     */
    public static void launchSenAppraiseZuTuan(JourneyBean.ZuTuanBean bean,int position) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = SenAppraiseActivity.getCallingIntent3(activity,bean,position);
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the OrderSetBean to SetOrderActivity's factory.
     */
    public static void launchSetOrder(OrderSetBean bean) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = SetOrderActivity.getCallingIntent(activity,bean);
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the StatusBean to StatusActivity's factory.
     */
    public static void launchStatus(StatusBean bean) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = StatusActivity.getCallingIntent(activity,bean);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens TravelAgencyAttestation with a TraveBean, following the same null-guarded pattern.
     */
    public static void launchTravelAgencyAttestation(TraveBean bean) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = TravelAgencyAttestation.getCallingIntent(activity,bean);
            activity.startActivity(intent);
        }
    }

    /**
     * Finished orders use the unnumbered SenAppraiseActivity.getCallingIntent, which takes a
     * FinishOrderModel and no position.
     */
    public static void launchSenAppraiseFinished(FinishOrderModel model) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = SenAppraiseActivity.getCallingIntent(activity,model);
            activity.startActivity(intent);
        }
    }

    /**
     * A HaveOrderModel refund uses ApplyRefundActivity.getCallingIntent, an overload name shared
     * with the Yuedan refund path.
     */
    public static void launchApplyRefund(HaveOrderModel model) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = ApplyRefundActivity.getCallingIntent(activity,model);
            activity.startActivity(intent);
        }
    }

    /**
     * Takes the day as a String and uses PayOrderActivity.getCallingIntent rather than
     * getCallingIntent2.
     */
    public static void launchPayOrderSingle(OptimalSingleMeModel model,String day) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = PayOrderActivity.getCallingIntent(activity,model,day);
            activity.startActivity(intent);
        }
    }

    /**
     * Only the title goes through the factory; the skills are attached separately below.
     */
    public static void launchPublishGuideOrder(String tittle, ArrayList<Skill> skills) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = PublishGuideOrderActivity.getCallingIntent(activity,tittle);
            // The skills list is added after the factory call under the key "skills", so any
            // reader of this Intent must use that exact key.
            intent.putExtra("skills", skills);
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the MySkillBean list to LabelActivity's factory.
     */
    public static void launchLabel(List<MySkillBean> lists) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = LabelActivity.getCallingIntent(activity,lists);
            activity.startActivity(intent);
        }
    }

    /**
     * Refund numbering differs from the appraisal numbering. Xiangdao uses getCallingIntent2 in
     * both, but here Yuedan uses the unnumbered factory and ZuTuan uses getCallingIntent1.
     */
    public static void launchApplyRefundXiangdao(JourneyBean.XiangdaoBean bean, int position) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = ApplyRefundActivity.getCallingIntent2(activity,bean,position);
            activity.startActivity(intent);
        }
    }

    /**
     * Yuedan refunds use the unnumbered ApplyRefundActivity.getCallingIntent overload.
     */
    public static void launchApplyRefundYuedan(JourneyBean.YuedanBean bean, int position) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = ApplyRefundActivity.getCallingIntent(activity,bean,position);
            activity.startActivity(intent);
        }
    }

    /**
     * ZuTuan refunds use ApplyRefundActivity.getCallingIntent1.
     */
    public static void launchApplyRefundZuTuan(JourneyBean.ZuTuanBean bean, int position) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = ApplyRefundActivity.getCallingIntent1(activity,bean,position);
            activity.startActivity(intent);
        }
    }

    /**
     * Takes the same model and day string as launchPayOrderSingle but opens SelectSinglePerson
     * instead.
     */
    public static void launchSelectSinglePerson(OptimalSingleMeModel model,String day) {
        Activity activity = Providers.getInstance().getActivityStack();
        if (activity != null) {
            Intent intent = SelectSinglePerson.getCallingIntent(activity,model,day);
            activity.startActivity(intent);
        }
    }
}
