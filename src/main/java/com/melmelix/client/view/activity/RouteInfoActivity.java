/*
 * Shows one travel route fetched by the id passed in the "play_id" extra. initView binds the
 * views, then getRouteInfo requests the route, parses it into mRouteBean, and fills the header, an
 * auto-advancing banner with dots, up to four date/price slots, the agency card, the first review
 * and four description sections. Every click passes a login check before acting; the collect
 * button flips its state locally and calls the collect API. Two tab rows jump to page sections,
 * and scroll events show the second row and, after a touch ends, select the tab of the section
 * under the scroll offset.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.adapter.ActivityBannerPagerAdapter;
import com.melmelix.client.adapter.RouteInfoAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.DataPriceBean1;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.databinding.LayoutRouteInfoBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.model.UserActionApi;
import com.melmelix.client.view.view.ObservableScrollView;
import com.melmelix.client.view.view.ScrollViewListener;
import com.melmelix.client.view.weight.CircleImageView;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteInfoActivity extends BaseActivity implements ScrollViewListener {
    /**
     * Serves two roles: the banner delay in milliseconds, and the bound above which the banner
     * counter currentPosition is reset to 0.
     */
    public static final int REFRESH_TIME = 10000;
    /**
     * Message code the banner Handler reacts to; any other what value is ignored.
     */
    public static final int CHANGE_ADD_IMG = 1;
    /**
     * Banner counter, advanced by each timer tick and overwritten by onPageSelected; it is reduced
     * modulo the adapter count before being used as a page index.
     */
    private int currentPosition;

    LayoutRouteInfoBinding binding;
    private String[] tabJourneyTitles = new String[]{"优约精品", "出游神器", "旅途必备"};

    /**
     * Roots of included layouts; their children share ids across includes, so each child is looked
     * up inside its own root.
     */
    private View view1, view2, view3, view4, company_view, judgeView, explanationView;

    private LinearLayout linearLayout;

    private ImageView company_image;
    private TextView mTvData1, mTvData2, mTvData3, mTvData4;
    private TextView mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;

    private TextView company_name, company_name_info, company_score, company_goodsnum, company_ordersnum;
    private CircleImageView circleImageView;
    private TextView judgeName, judgeTime, judgeContent, judgeClassify;
    private Button judgeMore;

    /**
     * Route id from the "play_id" extra; it is sent as the detail request's id and as the target
     * of the collect calls.
     */
    String id;
    private TextView mTvStartCity, mTvEndCity, mTvTransportation, mTvTime, mTvCity, mTvHotolName;

    /**
     * Null until the detail request succeeds; initRouteView and the click handlers all read it.
     */
    GuideTravelBean mRouteBean;

    private RouteInfoAdapter mRouteInfoAdapter;

    private ActivityBannerPagerAdapter adPagerAdapter;

    @Override
    protected void initData() {
        getRouteInfo();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = (LayoutRouteInfoBinding) DataBindingUtil.setContentView(context, R.layout.layout_route_info);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setMenuBackVisibility(false);
        binding.titleBar.setMenuTvVisibility(false, "");
        // Read here because getRouteInfo, started from initData, puts this value into the request.
        id = getIntent().getStringExtra("play_id");
        view1 = findViewById(R.id.layout_data_price1);
        view2 = findViewById(R.id.layout_data_price2);
        view3 = findViewById(R.id.layout_data_price3);
        view4 = findViewById(R.id.layout_data_price4);
        // The four slot layouts reuse the same child ids, so each lookup is scoped to its slot
        // view, not the activity.
        mTvData1 = (TextView) view1.findViewById(R.id.date_price_view_date);
        mTvData2 = (TextView) view2.findViewById(R.id.date_price_view_date);
        mTvData3 = (TextView) view3.findViewById(R.id.date_price_view_date);
        mTvData4 = (TextView) view4.findViewById(R.id.date_price_view_date);
        mTvPrice1 = (TextView) view1.findViewById(R.id.date_price_view_price);
        mTvPrice2 = (TextView) view2.findViewById(R.id.date_price_view_price);
        mTvPrice3 = (TextView) view3.findViewById(R.id.date_price_view_price);
        mTvPrice4 = (TextView) view4.findViewById(R.id.date_price_view_price);

        company_view = findViewById(R.id.company_info);
        company_image = (ImageView) company_view.findViewById(R.id.main_menu_userHeadRv);
        company_name = (TextView) company_view.findViewById(R.id.item_traveal_name);
        company_name_info = (TextView) company_view.findViewById(R.id.item_traveal_info);
        company_score = (TextView) company_view.findViewById(R.id.item_traveal_review_text);
        company_goodsnum = (TextView) company_view.findViewById(R.id.item_traveal_route_number_text);
        company_ordersnum = (TextView) company_view.findViewById(R.id.item_traveal_people_number_text);
        judgeView = findViewById(R.id.item_good_judge);
        circleImageView = (CircleImageView) judgeView.findViewById(R.id.good_info_judge_user_head);
        judgeName = (TextView) judgeView.findViewById(R.id.good_info_judge_name);
        judgeTime = (TextView) judgeView.findViewById(R.id.good_info_judge_time);
        judgeContent = (TextView) judgeView.findViewById(R.id.good_info_judge_content);
        judgeClassify = (TextView) judgeView.findViewById(R.id.good_info_judge_classify);
        // Container of the review section, hidden as a whole when the route has no reviews.
        linearLayout = (LinearLayout) findViewById(R.id.ll_judge);
        judgeMore = (Button) judgeView.findViewById(R.id.good_info_judge_more);

        explanationView = findViewById(R.id.layout_play_explanation);
        mTvStartCity = (TextView) explanationView.findViewById(R.id.play_explanation_city_start);
        mTvEndCity = (TextView) explanationView.findViewById(R.id.play_explanation_city_end);
        mTvTransportation = (TextView) explanationView.findViewById(R.id.play_explanation_transportation);
        mTvTime = (TextView) explanationView.findViewById(R.id.play_explanation_time);
        mTvCity = (TextView) explanationView.findViewById(R.id.play_explanation_city);
        mTvHotolName = (TextView) explanationView.findViewById(R.id.play_explanation_hotol);
    }

    /**
     * Set true on ACTION_UP and false on ACTION_DOWN in onTouchEvent; only while it is true does
     * onScrollChanged move the tab selection.
     */
    private boolean isUp = false;

    /**
     * 获取路线详情
     */
    public void getRouteInfo() {
        // On success the steps run in order: parse into mRouteBean, fill the header, build the
        // banner, fill or hide the price slots, then initRouteView, which reads mRouteBean.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("service", "Client_Play.getdetail");
        ApiClient.request(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String msg) {
                // The page needs the route for everything it shows and does, so it closes.
                ToastUtils.showToast(context, msg);
                // Closing the activity on failure means no handler ever runs with mRouteBean still
                // null from this request.
                finish();
            }

            @Override
            public void doSuccess(JSONObject jsonObject) {
                // The whole response object is parsed with the shared Gson instance, so bean field
                // names must match the JSON keys.
                mRouteBean = JsonUtils.getGson().fromJson(jsonObject.toString(), GuideTravelBean.class);
                binding.routeTitle.setText(mRouteBean.getPlay_title());
                binding.routePrice.setText("¥" + mRouteBean.getPlay_now_price());
                binding.routeOldPrice.setText("原价 ：" + mRouteBean.getPlay_original_price());
                initBanner(mRouteBean.getPlay_detail_pic());

                // A null or empty price list hides the separator row and leaves the four slots
                // with their layout text.
                if (mRouteBean.getPriceBean1s() != null && mRouteBean.getPriceBean1s().size() > 0) {
                    initDataPriceView(mRouteBean.getPriceBean1s());
                } else {
                    binding.tabSeparatorRow.setVisibility(View.GONE);
                }
                initRouteView();
            }
        });
    }

    /**
     * Slot k gets element k-1 of the list, and slots with no matching element are cleared. For
     * example, 2 entries fill slots 1 and 2 and blank slots 3 and 4; 6 entries show only the first
     * four. A null list blanks all slots. An empty list matches no branch, so nothing changes.
     */
    private void initDataPriceView(List<DataPriceBean1> priceBean1s) {
        if (priceBean1s == null) {
            mTvData1.setText("");
            mTvData2.setText("");
            mTvData3.setText("");
            mTvData4.setText("");
            mTvPrice1.setText("");
            mTvPrice2.setText("");
            mTvPrice3.setText("");
            mTvPrice4.setText("");
        } else if (priceBean1s.size() > 3) {
            mTvData1.setText(priceBean1s.get(0).getPlay_date_2());
            mTvData2.setText(priceBean1s.get(1).getPlay_date_2());
            mTvData3.setText(priceBean1s.get(2).getPlay_date_2());
            mTvData4.setText(priceBean1s.get(3).getPlay_date_2());
            mTvPrice1.setText("¥" + priceBean1s.get(0).getPlay_now_price());
            mTvPrice2.setText("¥" + priceBean1s.get(1).getPlay_now_price());
            mTvPrice3.setText("¥" + priceBean1s.get(2).getPlay_now_price());
            mTvPrice4.setText("¥" + priceBean1s.get(3).getPlay_now_price());
        } else if (priceBean1s.size() > 2) {
            mTvData1.setText(priceBean1s.get(0).getPlay_date_2());
            mTvData2.setText(priceBean1s.get(1).getPlay_date_2());
            mTvData3.setText(priceBean1s.get(2).getPlay_date_2());
            mTvPrice1.setText("¥" + priceBean1s.get(0).getPlay_now_price());
            mTvPrice2.setText("¥" + priceBean1s.get(1).getPlay_now_price());
            mTvPrice3.setText("¥" + priceBean1s.get(2).getPlay_now_price());
            mTvData4.setText("");
            mTvPrice4.setText("");
        } else if (priceBean1s.size() > 1) {
            mTvData1.setText(priceBean1s.get(0).getPlay_date_2());
            mTvData2.setText(priceBean1s.get(1).getPlay_date_2());
            mTvPrice1.setText("¥" + priceBean1s.get(0).getPlay_now_price());
            mTvPrice2.setText("¥" + priceBean1s.get(1).getPlay_now_price());
            mTvData3.setText("");
            mTvPrice3.setText("");
            mTvData4.setText("");
            mTvPrice4.setText("");
        } else if (priceBean1s.size() > 0) {
            mTvData1.setText(priceBean1s.get(0).getPlay_date_2());
            mTvPrice1.setText("¥" + priceBean1s.get(0).getPlay_now_price());
            mTvData2.setText("");
            mTvPrice2.setText("");
            mTvData3.setText("");
            mTvPrice3.setText("");
            mTvData4.setText("");
            mTvPrice4.setText("");
        }
    }


    /**
     * Fills the agency card, the first review, the trip summary and the four detail sections; it
     * dereferences getTrave_info() without a null check, so the response must contain the agency
     * object.
     */
    private void initRouteView() {

        // The photo value is turned into a string and drawn through the circle transform into the
        // agency avatar.
        Glide.with(context).load(mRouteBean.getTrave_info().getTravel_photo().toString())
                .transform(new GlideCircleTransform(context))
                .into(company_image);
        company_name.setText(mRouteBean.getTrave_info().getTravel_name());
        company_name_info.setText(mRouteBean.getTrave_info().getTravel_company());
        // An empty rating shows as "0%好评"; otherwise the value gets the suffix, so "98" becomes
        // "98%好评".
        company_score.setText(mRouteBean.getTrave_info().getTravel_manyi().equals("") ? "0%好评" : mRouteBean.getTrave_info().getTravel_manyi() + "%好评");
        // The newline puts the count and its label on separate lines, e.g. "12\n商品总数".
        company_goodsnum.setText(mRouteBean.getTrave_info().getTravel_linecnt() + "\n商品总数");
        company_ordersnum.setText(mRouteBean.getTrave_info().getTravel_servecnt() + "\n交易次数");
        // Only the first review is shown. The more button gets its listener only in this branch;
        // with no reviews the whole review container is hidden instead.
        if (mRouteBean.getPingjia() != null && mRouteBean.getPingjia().size() > 0) {
            Glide.with(context).load(mRouteBean.getPingjia().get(0).getMember_avatar()).into(circleImageView);
            judgeName.setText(mRouteBean.getPingjia().get(0).getMember_nickname());
            judgeTime.setText(mRouteBean.getPingjia().get(0).getItime());
            judgeContent.setText(mRouteBean.getPingjia().get(0).getContent());
            judgeClassify.setText(mRouteBean.getPingjia().get(0).getGoods_id());
            judgeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JudgeListActivity.class);
                    // The route's play_id is passed under the key "good_id" to the review list
                    // screen.
                    intent.putExtra("good_id", mRouteBean.getPlay_id());
                    context.startActivity(intent);
                }
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }


        // The dashes on each side let the start and end views read as "A-" and "-B" next to each
        // other.
        mTvStartCity.setText(mRouteBean.getPlay_start_city() + "-");
        mTvEndCity.setText("-" + mRouteBean.getPlay_end_city());
        mTvTransportation.setText(mRouteBean.getPlay_start_vehicle());
        mTvCity.setText(mRouteBean.getPlay_end_city());
        // Days and nights are joined with their units, so play_day 5 and play_night 4 give "5天4晚".
        mTvTime.setText(mRouteBean.getPlay_day() + "天" + mRouteBean.getPlay_night() + "晚");
        mTvHotolName.setText(mRouteBean.getPlay_hotel());

        // Each of the four detail sections gets its text and its image, loaded by Glide from the
        // matching bean field.
        binding.priceText.setText(mRouteBean.getPlay_expenses_detail());
        Glide.with(context).load(mRouteBean.getPlay_expenses_pic()).into(binding.priceIcon);

        binding.journeyText.setText(mRouteBean.getPlay_trip_detail());
        Glide.with(context).load(mRouteBean.getPlay_trip_pic()).into(binding.journeyIcon);

        binding.circuitText.setText(mRouteBean.getPlay_line_detail());
        Glide.with(context).load(mRouteBean.getPlay_line_pic()).into(binding.circuitIcon);

        binding.reserveText.setText(mRouteBean.getPlay_reserve_detail());
        Glide.with(context).load(mRouteBean.getPlay_reserve_pic()).into(binding.reserveIcon);
    }

    /**
     * 广告轮播
     *
     * @param urls
     */
    private void initBanner(List<String> urls) {
        // Created with no Looper argument, so it posts to the looper of the thread that calls
        // initBanner.
        Handler myHandler;
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case CHANGE_ADD_IMG:
                        // 切换viewpager当前图片
                        if (currentPosition > REFRESH_TIME) {
                            currentPosition = 0;
                        }
                        binding.gvPager.setCurrentItem(currentPosition % adPagerAdapter.getCount());
                        currentPosition++;
                        break;
                }
            }

        };

        // Builds one dot per URL, with the first one focused, before the adapter is attached.
        addDotView(urls, binding.dotLayout);

        // The pager's measured height as of this call is handed to the adapter.
        adPagerAdapter = new ActivityBannerPagerAdapter(context, binding.gvPager.getMeasuredHeight());
        adPagerAdapter.setData(urls);
        binding.gvPager.setAdapter(adPagerAdapter);
        // Starts on the current counter value, which is 0 on the first call.
        binding.gvPager.setCurrentItem(currentPosition);
        if (urls.size() > 0) {
            // The runnable sends one page-change message and re-posts itself every REFRESH_TIME
            // milliseconds, so the carousel keeps advancing while the pager is attached to the
            // window. It is only started when there is at least one banner, because the modulo by
            // the adapter count would divide by zero on an empty list.
            final Runnable bannerTask = new Runnable() {
                @Override
                public void run() {
                    // 以REFRESH_TIME为间隔重复执行
                    myHandler.sendEmptyMessage(CHANGE_ADD_IMG);
                    myHandler.postDelayed(this, REFRESH_TIME);
                }
            };
            // Posting right away makes the first tick happen immediately instead of after
            // REFRESH_TIME.
            myHandler.post(bannerTask);
            // Re-attaching removes any pending copy of the task before posting it again, so only
            // one loop runs. Detaching drops both the pending task and any queued page-change
            // message.
            binding.gvPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    myHandler.removeCallbacks(bannerTask);
                    myHandler.post(bannerTask);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    myHandler.removeCallbacks(bannerTask);
                    myHandler.removeMessages(CHANGE_ADD_IMG);
                }
            });
        }

        // The same listener keeps user swipes and timer ticks in step through currentPosition.
        binding.gvPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncing the counter with the shown page makes the next tick continue from here:
                // that tick selects this same page, and the tick after it moves on.
                currentPosition = position;
                for (int i = 0; i < binding.dotLayout.getChildCount(); i++) {
                    // The dot index is the page modulo the number of URLs, e.g. 3 URLs and page 4
                    // highlight dot 1.
                    if (position % (urls.size()) == i) {
                        binding.dotLayout.getChildAt(i).setBackgroundResource(R.drawable.dot_focused);
                    } else {
                        binding.dotLayout.getChildAt(i).setBackgroundResource(R.drawable.dot_normal);
                    }
                }
            }

        });
    }

    /**
     * 生成小圆点
     */
    private void addDotView(List<String> urls, LinearLayout linearLayout) {
        // LayoutParams sizes and margins are in pixels, not dp, so the dots' on-screen size
        // depends on screen density.
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(15, 15);// 创建一个宽高均为15的布局
        pointParams.setMargins(5, 5, 5, 5);
        for (int i = 0; i < urls.size(); i++) {
            View view = CommonUtils.inflateView(context, R.layout.layout_homefragment_ad_dot);
            // Id and tag are both the dot's index, 0 to n-1, matching the index onPageSelected
            // compares against.
            view.setId(i);
            view.setTag(i);
            view.setLayoutParams(pointParams);
            linearLayout.addView(view);
            // Only the first dot gets the focused background; the others keep whatever background
            // the inflated layout defines until onPageSelected sets one.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.dot_focused);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // The login check comes before the id switch, so a logged-out user is sent to login and
        // none of the actions below run.
        if (!UserUtils.isLoggedIn(context)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            // Buying and the "more dates" button both open the date/price screen with the whole
            // route bean.
            case R.id.buy_now_text:
            case R.id.tv_data_price_more:
                startActivity(DataPriceActivity.getCallingIntent(context, mRouteBean));
                break;
            case R.id.route_info_chat:
                gotoChat(mRouteBean.getMember_id(), "");
                break;
            case R.id.company_info:
                Intent intent = new Intent(context, TravealAnencyInfoActivity.class);
                intent.putExtra("travel_id", mRouteBean.getTrave_info().getTravel_id());
                context.startActivity(intent);
                break;
            case R.id.collect_text:
                // The flag and label flip at once, without waiting for the server; the add
                // callback only stores the returned shoucang_id, and both failure callbacks do
                // nothing.
                if (mRouteBean.getIs_shoucang() == 0) {
                    //添加到收藏
                    UserActionApi.addCollect(context, UserActionApi.ywCode, id, new UserActionApi.ActionCallback() {
                        @Override
                        public void doSuccess(String jsonObject) throws JSONException {
                            JSONObject jsonObject1 = new JSONObject(jsonObject);
                            mRouteBean.setShoucang_id(jsonObject1.getString("shoucang_id"));
                        }

                        @Override
                        public void doFailure(String msg) {

                        }
                    });
                    mRouteBean.setIs_shoucang(1);
                    binding.collectText.setText("取消收藏");
                } else {
                    //取消收藏  删除收藏
                    UserActionApi.deleteCollect(context, UserActionApi.ywCode, id, new UserActionApi.ActionCallback() {
                        @Override
                        public void doSuccess(String jsonObject) {

                        }

                        @Override
                        public void doFailure(String msg) {

                        }
                    });
                    mRouteBean.setIs_shoucang(0);
                    binding.collectText.setText("加入收藏");
                }
                break;
        }
    }

    /**
     * Asks the server for the chat id and nickname that belong to member_id, then opens a RongIM
     * private chat with them; the portraits argument is not read.
     */
    private void gotoChat(String member_id, String portraits) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "Public_Chat.getMemberChatId");
        map.put("target_member_id", member_id);
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject jsonObject) {
                try {
                    String rongyun_id = jsonObject.getString("rongyun_id");
                    String rongyun_nickname = jsonObject.getString("rongyun_nickname");
                    // The chat is only started when RongIM returns an instance.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().startPrivateChat(context, rongyun_id, rongyun_nickname);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doFailure(String msg) {

            }
        });

        // Runs right after the request is issued, not inside its callback, and sets the logged-in
        // user's id, nickname and avatar as the current chat user.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getUserId(context), UserUtils.getNickname(context), Uri.parse(UserUtils.getAvatar(context))));
    }

    @Override
    protected void setListener() {
        binding.scroll.setScrollViewListener(this);
        company_view.setOnClickListener(this);
        binding.collectText.setOnClickListener(this);
        binding.buyNowText.setOnClickListener(this);

        binding.shopTypeTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollview(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.shopTypeTabs1.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollview(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Each target offset is the sum of the heights of the views above that section. For example,
     * with tabRow 100, shopIndicator 50 and priceLayout 400, tab 1 scrolls to 550.
     */
    private void scrollview(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                binding.scroll.scrollTo(0, binding.tabRow.getHeight() + binding.shopIndicator.getHeight());
                break;
            case 1:
                binding.scroll.scrollTo(0, binding.tabRow.getHeight() + binding.shopIndicator.getHeight() + binding.priceLayout.getHeight());
                break;
            case 2:
                binding.scroll.scrollTo(0, binding.tabRow.getHeight() + binding.shopIndicator.getHeight() + binding.priceLayout.getHeight() + binding.journeyLayout.getHeight());
                break;
            case 3:
                binding.scroll.scrollTo(0, binding.tabRow.getHeight() + binding.shopIndicator.getHeight() + binding.priceLayout.getHeight() + binding.journeyLayout.getHeight() + binding.circuitLayout.getHeight());
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Scrolling up above tabRow plus shopIndicator hides the second tab row, and scrolling
        // down past tabRow shows it; between those two thresholds its visibility is left
        // unchanged.
        if (y < oldY && y < binding.tabRow.getHeight() + binding.shopIndicator.getHeight()) {
            binding.shopIndicator1.setVisibility(View.GONE);
        } else if (y > oldY && y > binding.tabRow.getHeight()) {
            binding.shopIndicator1.setVisibility(View.VISIBLE);
        }
        // The thresholds are the same sums scrollview uses, tested from the deepest section up.
        // With the heights above and journeyLayout 300, y 600 selects tab 1. Selecting a tab that
        // was not already selected fires the listeners from setListener, so the page also scrolls
        // to that section's start.
        if (isUp) {
            Logger.logWithTag("zhangsan", "scrollY=" + y + "==oldScrollY=" + oldY);
            if (y > binding.tabRow.getHeight() + binding.shopIndicator.getHeight() + binding.priceLayout.getHeight() + binding.journeyLayout.getHeight() + binding.circuitLayout.getHeight()) {
                binding.shopTypeTabs.getTabAt(3).select();
                binding.shopTypeTabs1.getTabAt(3).select();
            } else if (y > binding.tabRow.getHeight() + binding.shopIndicator.getHeight() + binding.priceLayout.getHeight() + binding.journeyLayout.getHeight()) {
                binding.shopTypeTabs.getTabAt(2).select();
                binding.shopTypeTabs1.getTabAt(2).select();
            } else if (y > binding.tabRow.getHeight() + binding.shopIndicator.getHeight() + binding.priceLayout.getHeight()) {
                binding.shopTypeTabs.getTabAt(1).select();
                binding.shopTypeTabs1.getTabAt(1).select();
            } else if (y > binding.tabRow.getHeight() + binding.shopIndicator.getHeight()) {
                binding.shopTypeTabs.getTabAt(0).select();
                binding.shopTypeTabs1.getTabAt(0).select();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down and up actions change the flag; moves and other actions leave it as it
        // was.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isUp = false;
                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
