package com.melmelix.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.fragment.RedPacketFragment;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends NoTitleBaseActivity
{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private String[] title = {"红包大厅", "我发红包", "我领红包"};
    private CommonFragmentAdapter commonAdapter = null;

    @Override
    void initView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_redpacket);
        ((TitleBar) findViewById(R.id.redPacket_titleBar)).setActivity(activity);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        final LinearLayout topLl = (LinearLayout) findViewById(R.id.redPacket_topLl);
        final LinearLayout bottomLl = (LinearLayout) findViewById(R.id.redPacket_bottomLl);
        // The height is read in a global-layout callback because getHeight returns 0 until
        // bottomLl has been measured and laid out.
        CommonMethod.setViewCancelListener(bottomLl, new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // New MATCH_PARENT params replace whatever topLl had from XML; for example, a 120
                // px bottom bar gives a 120 px bottom margin.
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rlParams.setMargins(0, 0, 0, bottomLl.getHeight());
                topLl.setLayoutParams(rlParams);
            }
        });
    }

    @Override
    void setLinstener()
    {

    }

    @Override
    void initData()
    {
        // setupWithViewPager is called before the adapter exists; TabLayout listens for the
        // adapter being set and builds its tabs then.
        tabLayout.setupWithViewPager(viewPager);
        //在viewPager中缓存所有的fragment
        viewPager.setOffscreenPageLimit(3);
        fragmentList = new ArrayList<>();
        // The fragments are added in the same order as the title array that goes to the adapter
        // with them, so each tab label sits over its page.
        fragmentList.add(new RedPacketFragment(0));
        fragmentList.add(new RedPacketFragment(1));
        fragmentList.add(new RedPacketFragment(2));

        commonAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(commonAdapter);
    }


    @Override
    public void onClick(View v)
    {
    }
}
