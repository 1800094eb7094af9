/*
 * Hosts two journey fragments in a pager with tabs, under a title bar built by hand from
 * findViewById lookups. onCreate applies the status bar style before setContentView, then wires
 * the pager and the tab strip. Last, it reads the date and dateTitle extras sent by the caller and
 * sets the title. The back image is the only view registered with onClick, which closes the
 * screen.
 */
package com.melmelix.client.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.adapter.SimpleFragmentPagerAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.view.fragment.journey.StartOffFragment;
import com.melmelix.client.view.fragment.journey.StartOutFragment;
import com.melmelix.client.view.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class JourneyActivity extends FragmentActivity implements View.OnClickListener {

    NoScrollViewPager noScrollVpJourney;
    TabLayout tlJourneyType;

    //行程Tab文字
    private String[] tabJourneyTitles = {"待出发", "已出发"};
    private List<BaseFragment> fragments;
    private FragmentPagerAdapter adapter;
    ImageView titlebarMenuBack;
    TextView titlebarTitleTv;
    TextView titlebarMenuTv;
    TextView titlebarBackTv;
    private String date, dateTitle;
    TextView tv_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.of(JourneyActivity.this).apply();
        setContentView(R.layout.activity_journey);

        titlebarBackTv = (TextView) findViewById(R.id.titlebar_backTv);
        titlebarBackTv.setVisibility(View.GONE);
        titlebarTitleTv = (TextView) findViewById(R.id.titlebar_titleTv);
        titlebarMenuTv = (TextView) findViewById(R.id.titlebar_menuTv);
        titlebarMenuTv.setVisibility(View.GONE);
        titlebarMenuBack = (ImageView) findViewById(R.id.titlebar_menuBack);
        titlebarMenuBack.setVisibility(View.VISIBLE);
        titlebarMenuBack.setOnClickListener(this);

        noScrollVpJourney = (NoScrollViewPager) findViewById(R.id.no_scroll_vp_journey);
        tlJourneyType = (TabLayout) findViewById(R.id.tl_journey_type);


        //给ViewPager绑定页面
        fragments = new ArrayList<>();
        // StartOutFragment sits at index 0 and StartOffFragment at index 1, and they are matched
        // by position against tabJourneyTitles, which go to the adapter in the same call.
        fragments.add(new StartOutFragment());
        fragments.add(new StartOffFragment());
        // With only two pages, a limit of 2 keeps both fragments alive when the other tab is
        // shown.
        noScrollVpJourney.setOffscreenPageLimit(2);
        adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fragments, tabJourneyTitles);
        noScrollVpJourney.setAdapter(adapter);
        noScrollVpJourney.setScanScroll(false);

//给TabLayout绑定ViewPager
        tlJourneyType.setupWithViewPager(noScrollVpJourney);
        tlJourneyType.setTabMode(TabLayout.MODE_FIXED);

        date = getIntent().getStringExtra("date");
        dateTitle = getIntent().getStringExtra("dateTitle");
        // If the caller leaves out dateTitle, string concatenation puts the word null in front of
        // the suffix.
        titlebarTitleTv.setText(dateTitle + "行程");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }
}
