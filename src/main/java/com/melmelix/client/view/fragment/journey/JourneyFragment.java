/*
 * Builds the journey screen, with a title bar that hides the back button and shows only the menu
 * text. It hands the pager and tab strip to initFragmentNoPager. On start it also asks for the
 * user's info and keeps the parsed "renzheng" object, and a tap on the menu later passes that
 * object to SelectIssueTypeActivity. Static helpers convert dp values to pixels and use reflection
 * to re-lay the tab views inside a TabLayout.
 */
package com.melmelix.client.view.fragment.journey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.databinding.JourneyFragmentBinding;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.activity.SelectIssueTypeActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JourneyFragment extends BaseFragment implements View.OnClickListener {
    private String[] tabJourneyTitles = {"向导游", "跟团游", "我发布的"};
    private JourneyFragmentBinding binding;
    private List<BaseFragment> fragments;
    private FragmentPagerAdapter adapter;

    AttestationBean attestationBean;

    /**
     * Fills a new DisplayMetrics from the window's default display. The context is cast to
     * Activity, so passing any other kind of Context throws ClassCastException.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Scales dp by the density in the resources' display metrics, so 10 dp on a density-2.0 screen
     * gives 20.0 px.
     */
    public static float getPXfromDP(float dp, Context context) {
        Resources res = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
        return px;
    }

    private static int TAB_MARGIN_DIP = 10;

    /**
     * 设置Tablayout 下面线的宽度
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // The row of tab views sits in a private field. getDeclaredField on the runtime class
            // finds only fields that this exact class declares, not those of its superclasses.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Each margin is density times dip, cut to an int, so leftDip 10 at density 2.75 gives 27
        // px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip, and the
            // pixel margins set just below then inset each tab view from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because init and setEventListener reach the views through
        // it later. Passing false leaves attaching the root view to the caller.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey, container, false);
        return binding;
    }

    public void getUserData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_GetUserInfo.go");
        ApiClient.requestObject(mActivity, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(mActivity, error);
            }

            @Override
            public void doSuccess(JSONObject message) throws JSONException {
                // The key is optional. If it is missing, attestationBean keeps whatever it held
                // before, which is null until one response has set it.
                if (message.has("renzheng")) {
                    String renzheng = message.getString("renzheng");
                    // "renzheng" is read as a string and parsed a second time with Gson, so it
                    // must hold JSON text that matches AttestationBean's fields.
                    attestationBean = new Gson().fromJson(renzheng, AttestationBean.class);
                }
            }
        });
    }


    @Override
    protected void init() {
        binding.layoutTitlebar.titlebarBack.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarTitleTv.setText("游玩");
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.novierPager.setNoScroll(true);
        initFragmentNoPager(binding.novierPager, binding.pagerStrip);
        // The request starts only after the pager is set up. A menu tap before its success
        // callback runs sends a null "attestationBean" extra.
        getUserData();
    }

    @Override
    protected void setEventListener() {
        // Only the menu text gets this listener, which matches the single case handled in onClick.
        binding.layoutTitlebar.titlebarMenuTv.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuTv:
                Intent intent = new Intent(getActivity(), SelectIssueTypeActivity.class);
                intent.putExtra("attestationBean", attestationBean);
                startActivity(intent);
                break;

        }
    }
}
