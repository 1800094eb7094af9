/*
 * Home screen built on an MVP base: initData asks the presenter to load the home data, and the
 * presenter hands back JSON through toInitHomeView. That JSON is parsed into IndexInfoBean and
 * fed, section by section, into a two-column staggered RecyclerView adapter. The title bar's menu
 * text opens search and its back text opens city selection; the chosen city returns in
 * onActivityResult, is saved, and makes the presenter reload for that city. A banner pager with
 * dot indicators is advanced by myHandler, and currentPosition is shared between that timer and
 * the page-change listener.
 */
package com.melmelix.client.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.adapter.HomepagerRecycleAdapter;
import com.melmelix.client.adapter.MainFragmentAdPagerAdapter;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BaseMvpFragment;
import com.melmelix.client.bean.BannerBean;
import com.melmelix.client.bean.IndexInfoBean;
import com.melmelix.client.presenter.HomePresenter;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.SearchActivity;
import com.melmelix.client.view.interfac.IHomeView;
import com.melmelix.client.view.weight.TitleBar;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONObject;

/**
 * 首页界面
 *
 */

public class HomeFragment extends BaseMvpFragment<IHomeView, HomePresenter<IHomeView>> implements IHomeView {
    //Handler 的刷新时间
    public static final int REFRESH_TIME = 10 * 1000;
    //切换广告图
    public static final int CHANGE_ADD_IMG = 1;
    //标题栏
    private TitleBar mTitleBar;
    //广告栏viewpager
    private ViewPager mVpBaner;
    //获取当前的位置
    private int currentPosition;
    //广告栏viewpager的adapter
    private MainFragmentAdPagerAdapter adPagerAdapter;
    //广告栏viewdot显示小圆点
    private LinearLayout dotLL;
    //地图按钮
    private ImageView mIvMap;
    /**
     * Single list that holds all the home sections.
     */
    private RecyclerView mHomeRecyclerView;
    private HomepagerRecycleAdapter homepagerRecycleAdapter;

    /**
     * 自动轮播的Handler
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_ADD_IMG: {
                    // The counter wraps to 0 once it passes 10000, and the modulo picks the page:
                    // with 3 pages, a counter of 4 shows page 1, then the counter becomes 5.
                    if (currentPosition > 10000)
                        currentPosition = 0;
                    //防止越界
                    mVpBaner.setCurrentItem(currentPosition % adPagerAdapter.getCount());
                    currentPosition++;
                }
                break;
            }
        }
    };

    @Override
    protected View initView() {
        final View view = CommonUtils.inflateView(activity, R.layout.fragment_home);

        mTitleBar = (TitleBar) view.findViewById(R.id.titleBar);
        mTitleBar.setActivity(activity);
        mTitleBar.setBackLisetener(this);
        mTitleBar.getMenuTv().setText("");
        Drawable drawable = getResources().getDrawable(R.mipmap.search_withe);
        // setCompoundDrawables draws a drawable at its current bounds, which start empty, so
        // without this the search icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//setBounds必须要加!!!!!!
        mTitleBar.getMenuTv().setCompoundDrawables(null, null, drawable, null);
        mTitleBar.setMenuTvVisibility(false, "");

        mHomeRecyclerView = (RecyclerView) view.findViewById(R.id.home_recycler);
        homepagerRecycleAdapter = new HomepagerRecycleAdapter(getActivity());
        mHomeRecyclerView.setAdapter(homepagerRecycleAdapter);
        // Two columns, laid out vertically.
        mHomeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));


        return view;
    }

    /**
     * The presenter answers through toInitHomeView.
     */
    @Override
    protected void initData() {
        //刷新数据
        mPresent.loadHome();

    }


    /**
     * 根据广告图集的长度,添加小圆点
     *
     * @param banner
     */
    private void addDotView(final BannerBean banner) {
        // Size and margins are raw pixels, not dp, so the dots look smaller on denser screens.
        LinearLayout.LayoutParams dot = new LinearLayout.LayoutParams(15, 15);
        dot.setMargins(5, 5, 5, 5);
        for (int i = 0; i < banner.getAdvert().size(); i++) {
            View dotView = CommonUtils.inflateView(getActivity(), R.layout.layout_homefragment_ad_dot);
            // Id and tag are both set to the index, matching the child order that onPageSelected
            // walks.
            dotView.setId(i);
            dotView.setTag(i);
            dotView.setLayoutParams(dot);
            dotLL.addView(dotView);
            // The first dot starts focused to match the first page shown.
            if (i == 0)
                dotView.setBackgroundResource(R.drawable.dot_focused);
        }
    }

    /**
     * 显示banner
     *
     * @param banner
     */
    public void initBanner(final BannerBean banner) {
        //添加小圆点
        addDotView(banner);
        //适配广告栏的数据
        adPagerAdapter = new MainFragmentAdPagerAdapter(getActivity(), mVpBaner.getMeasuredHeight());
        adPagerAdapter.setData(banner.getAdvert());
        mVpBaner.setAdapter(adPagerAdapter);

        // Starts from the stored counter rather than always from 0.
        mVpBaner.setCurrentItem(currentPosition);
        //设置广告图轮播
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                // The first run happens at once, then the runnable re-posts itself every
                // REFRESH_TIME (10 s); each run sends one CHANGE_ADD_IMG message, so the banner
                // advances once every 10 s.
                myHandler.sendEmptyMessage(CHANGE_ADD_IMG);
                myHandler.postDelayed(this, REFRESH_TIME);
            }
        });

        mVpBaner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Manual swipes also update the counter, so the next timer tick continues from the
                // page the user chose.
                currentPosition = position;
                for (int i = 0; i < dotLL.getChildCount(); i++) {
                    // The focused dot comes from the position modulo the advert count: with 3
                    // adverts, page 4 lights dot 1 and sets the others to normal.
                    if (position % banner.getAdvert().size() == i)
                        dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_focused);
                    else
                        dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void setListener() {

        mTitleBar.setMenuTvLisetener(this);
    }

    @Override
    protected HomePresenter createPresent() {
        return new HomePresenter<>(this, "");
    }


    /**
     * Called by the presenter with the home JSON; Gson maps it into IndexInfoBean before the
     * adapter is filled.
     */
    @Override
    public void toInitHomeView(JSONObject obj) {
        //数据处理
        IndexInfoBean info = JsonUtils.getGson().fromJson(obj.toString(), IndexInfoBean.class);
        initAllView(info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.titlebar_menuTv://跳转到搜索界面
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.titlebar_backTv://跳转到城市选择界面
                Intent i = new Intent(getActivity(), CitySelectActivity.class);
                // Passes a span count of 3 to the city screen.
                i.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3);
                // Request code 27 is the one onActivityResult checks for.
                startActivityForResult(i, 27);

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理 数据选择结果
         */
        if (resultCode == Activity.RESULT_OK) {// 数据回传成功
            if (requestCode == 27) {// 城市选择页面回传数据
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The city screen returns its choice under "cityinfo"; if no bean is found,
                    // everything stays unchanged.
                    CityInBean cityBean = bundle.getParcelable("cityinfo");// 城市
                    if (cityBean != null) {
                        mTitleBar.setBackText(cityBean.getArea_name());
                        // The city id is saved before the presenter reload is requested for the
                        // same id.
                        CityLocationUtils.setCityId(getActivity(), cityBean.getArea_id());
                        // 更新数据
                        mPresent.setQueryAndLoad(cityBean.getArea_id());
                    }
                }
            }
        }
    }

    /**
     * Each setter feeds one section of the staggered list from the parsed home data.
     */
    private void initAllView(IndexInfoBean indexInfo) {
        //广告，专属导游
        homepagerRecycleAdapter.setAdverts(indexInfo.getAdverts().getAdvert());
        homepagerRecycleAdapter.setGuidebean(indexInfo.getSamecitys());
        //广告
        homepagerRecycleAdapter.setAdverts(indexInfo.getAdverts().getAdvert());
        //精品推荐
        homepagerRecycleAdapter.setGoodbean(indexInfo.getGoods());

        //旅游攻略
        homepagerRecycleAdapter.setTraverlbean(indexInfo.getTravel());
        //精彩路线
        homepagerRecycleAdapter.setRoutebean(indexInfo.getPlay());
        //广告
        homepagerRecycleAdapter.setAdvertbean(indexInfo.getMappic());
    }

}
