/*
 * Renders a whole goods detail page as one RecyclerView item: an auto-advancing image banner with
 * dot indicators, name and prices, an HTML description in a WebView, seller stats, a horizontal
 * row of recommended goods and the first review. All of it comes from the first GoodInfoBean of
 * the list given to setDataList. Binding does nothing when that list is null or empty. initBanner
 * starts a self-reposting timer on a Handler kept in mBannerHandler; a rebind cancels the earlier
 * timer before installing a new one, and detaching from the RecyclerView cancels it too.
 * currentPosition is shared by the timer and the page listener, so manual swipes and automatic
 * advances continue from the same index.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.bean.GoodInfoBean;
import com.melmelix.client.view.activity.JudgeListActivity;
import com.melmelix.client.view.view.NoScrollViewPager;
import com.melmelix.client.view.weight.CircleImageView;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class GoodInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Stored by reference. Only element 0 is ever read, since the adapter reports a single item.
     */
    private ArrayList<GoodInfoBean> mList;
    /**
     * Recreated on every bind by initRecylceView to feed the recommendation row.
     */
    private GoodSquareAdapter mGoodAdapter;
    /**
     * Replaced on every initBanner call. The timer's handler reads its count when advancing, and
     * initBanner sets it before posting the first message.
     */
    private ActivityBannerPagerAdapter adPagerAdapter;
    /**
     * The only view type. getItemViewType always returns it, and onCreateViewHolder builds a
     * TypeBannerHolder only for it.
     */
    private int TYPE_BANNER = 0;
    /**
     * Running page counter for the banner timer, reduced modulo the page count when applied. The
     * page listener overwrites it with the selected page.
     */
    private int currentPosition;
    /**
     * The handler whose timer is currently running, kept so a later bind or a detach can remove
     * its callbacks and messages.
     */
    private Handler mBannerHandler;
    /**
     * Delay in milliseconds between automatic banner advances. It also serves as the cap beyond
     * which currentPosition restarts at 0.
     */
    public static final int REFRESH_TIME = 10000;// 刷新的时间 10s
    /**
     * Message code the banner handler acts on; other codes are ignored.
     */
    public static final int CHANGE_ADD_IMG = 0x01;

    public GoodInfoAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setDataList(ArrayList datas) {
        mList = datas;
    }

    /**
     * 向布局添加点
     */
    private void addDotView(List<String> mOfferLists, LinearLayout dotLayout) {

        // 布局参数设置
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        // A single LayoutParams object, 15 by 15 pixels with 5-pixel margins, is shared by all the
        // dots.
        layoutParams.setMargins(5, 5, 5, 5);

        // Adds one dot per advert, and each dot gets its index as both id and tag. Only dot 0 gets
        // the focused background here; the others keep whatever the inflated layout gives them.
        for (int i = 0; i < mOfferLists.size(); i++) {
            // 加载圆点视图
            View dotView = CommonUtils.inflateView(mContext, R.layout.layout_homefragment_ad_dot);
            dotView.setId(i);
            dotView.setTag(i);
            dotView.setLayoutParams(layoutParams);
            dotLayout.addView(dotView);

            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_focused);
            }

        }
    }

    private void initBanner(final TypeBannerHolder holder, final List<String> adverts) {
        // Created during binding, so its messages and the posted runnable run on the binding
        // thread's looper.
        final Handler myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case CHANGE_ADD_IMG:

                        // Keeps the counter bounded: once it goes past REFRESH_TIME it restarts at
                        // 0.
                        if (currentPosition > REFRESH_TIME)
                            currentPosition = 0;

                        // Example with 3 pages: a currentPosition of 4 selects item 4 % 3 = 1, and
                        // the counter then becomes 5.
                        holder.mVpBaner.setCurrentItem(currentPosition
                                % adPagerAdapter.getCount());
                        currentPosition++;
                        break;

                }
            }
        };

        // Stops the previous bind's timer first. Without this, each rebind would add another loop
        // and the banner would advance more often.
        if (mBannerHandler != null) {
            mBannerHandler.removeCallbacksAndMessages(null);
        }
        mBannerHandler = myHandler;

        // Dots are built from the same adverts list that feeds the pager, so dot i matches advert
        // i.
        addDotView(adverts, holder.dotLL);
        adPagerAdapter = new ActivityBannerPagerAdapter(mContext,
                holder.mVpBaner.getMeasuredHeight());
        adPagerAdapter.setData(adverts);
        holder.mVpBaner.setAdapter(adPagerAdapter);
        // Restores the page the counter last reached instead of always starting at page 0.
        holder.mVpBaner.setCurrentItem(currentPosition);

        // With zero or one advert no timer starts, and the banner stays still.
        if (adverts != null && adverts.size() > 1) {
            // The runnable runs once right away and then reposts itself every REFRESH_TIME ms.
            // Each run calls setScanScroll(true) and sends CHANGE_ADD_IMG so the handler moves the
            // pager. The loop ends only when removeCallbacksAndMessages is called on this handler.
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    holder.mVpBaner.setScanScroll(true);
                    myHandler.sendEmptyMessage(CHANGE_ADD_IMG);
                    myHandler.postDelayed(this, REFRESH_TIME);
                }
            });
        }

        holder.mVpBaner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Syncing the counter means the next automatic advance continues from the page the
                // user chose.
                currentPosition = arg0;

                for (int i = 0; i < holder.dotLL.getChildCount(); i++) {

                    // Focuses the dot whose index equals the page number modulo the advert count
                    // and resets every other dot. For example, with 3 adverts, page 4 focuses dot
                    // 1.
                    if (arg0 % adverts.size() == i) {
                        holder.dotLL.getChildAt(i).setBackgroundResource(
                                R.drawable.dot_focused);
                    } else
                        holder.dotLL.getChildAt(i).setBackgroundResource(
                                R.drawable.dot_normal);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Fills the horizontal recommendation row from element 0's tuijian list. Because it reads
     * mList.get(0), it is only called after the non-empty check in onBindViewHolder.
     */
    public void initRecylceView(TypeBannerHolder holder) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        mGoodAdapter = new GoodSquareAdapter(mContext);
        holder.recyclerView.setAdapter(mGoodAdapter);
        mGoodAdapter.setData(mList.get(0).getTuijian());


    }

    @Override
    public int getItemCount() {
        // The whole page is a single item, so position is always 0.
        return 1;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the banner timer so it stops posting once the adapter leaves the RecyclerView.
        if (mBannerHandler != null) {
            mBannerHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_BANNER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than TYPE_BANNER, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER) {
            View view = inflater.inflate(R.layout.layout_good_info_banner, parent, false);
            holder = new TypeBannerHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // With a null or empty list, the item keeps the layout's default content.
        if (mList != null && mList.size() > 0) {
            initBanner((TypeBannerHolder) holder, mList.get(0).getGoods_tdesc_img());
            ((TypeBannerHolder) holder).name.setText(mList.get(0).getGoodname());
            ((TypeBannerHolder) holder).money.setText("¥ " + mList.get(0).getGoodmoney());
            ((TypeBannerHolder) holder).money_old.setText("原价 " + mList.get(0).getGoodsmoney_old());
            // Draws the seller logo with a circular transform. toString is called on the logo
            // value, so that value must be non-null.
            Glide.with(mContext).load(mList.get(0).getSeller_logo().toString()).transform(new GlideCircleTransform(mContext)).into(((TypeBannerHolder) holder).company_image);
            WebSettings settings = ((TypeBannerHolder) holder).good_info.getSettings();
            settings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            // Together with the wide viewport and overview mode, the single-column layout fits the
            // description to the screen width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptEnabled(true);
            // Wraps the description HTML in a page whose viewport meta tag and img CSS scale
            // images down to the screen width. It is loaded with a null base URL.
            String result = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
                    + mList.get(0).getGoodsdet() + "</body></html>";
            ((TypeBannerHolder) holder).good_info.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);

            ((TypeBannerHolder) holder).company_name.setText(mList.get(0).getSeller_name());
            ((TypeBannerHolder) holder).company_name_info.setText(mList.get(0).getSeller_name());
            ((TypeBannerHolder) holder).company_score.setText(mList.get(0).getSeller_score() + "%好评");
            ((TypeBannerHolder) holder).company_goodsnum.setText(mList.get(0).getSellergoodsnum() + "\n商品总数");
            ((TypeBannerHolder) holder).company_ordersnum.setText(mList.get(0).getSellerordersnum() + "\n交易次数");
            ((TypeBannerHolder) holder).company_view.setOnClickListener(new View.OnClickListener() {
                // The seller block's click handler has an empty body, so tapping the block does
                // nothing.
                @Override
                public void onClick(View v) {

                }
            });
            // Sets up the recommendations on every bind, replacing mGoodAdapter each time.
            initRecylceView((TypeBannerHolder) holder);


        // Only the first review is shown. When there are no reviews, the ll_judge container is
        // hidden instead.
        if (mList.get(0).getPingjia()!=null && mList.get(0).getPingjia().size()>0){
            Glide.with(mContext).load(mList.get(position).getPingjia().get(0).getMember_avatar()).into(((TypeBannerHolder) holder).circleImageView);
            ((TypeBannerHolder) holder).judgeName.setText(mList.get(0).getPingjia().get(0).getMember_nickname());
            ((TypeBannerHolder) holder).judgeTime.setText(mList.get(0).getPingjia().get(0).getItime());
            ((TypeBannerHolder) holder).judgeContent.setText(mList.get(0).getPingjia().get(0).getContent());

            // An empty guige hides the classification label with INVISIBLE, which keeps its space
            // in the layout. Otherwise the text is shown after the prefix "分类：".
            if (!TextUtils.isEmpty(mList.get(0).getPingjia().get(0).getGuige())){
                ((TypeBannerHolder) holder).judgeClassify.setText("分类："+mList.get(0).getPingjia().get(0).getGuige());
            }else {
                ((TypeBannerHolder) holder).judgeClassify.setVisibility(View.INVISIBLE);
            }

            ((TypeBannerHolder) holder).judgeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, JudgeListActivity.class);
                    // The review list screen receives the goods id under the key "good_id".
                    intent.putExtra("good_id",mList.get(0).getGoods_id());
                    mContext.startActivity(intent);
                }
            });

        }else {
            ((TypeBannerHolder) holder).linearLayout.setVisibility(View.GONE);
            }
        }
    }


    // 头部 广告栏
    public class TypeBannerHolder extends RecyclerView.ViewHolder {

        /**
         * The banner pager; the timer calls setScanScroll(true) on it before each automatic
         * advance.
         */
        private NoScrollViewPager mVpBaner;
        private LinearLayout dotLL;
        private TextView name;
        private TextView money;
        private TextView money_old;
        private View company_view;
        private ImageView company_image;
        private TextView company_name;
        private TextView company_name_info;
        private TextView company_score;
        private TextView company_goodsnum;
        private TextView company_ordersnum;
        private WebView good_info;
        private RecyclerView recyclerView;
        private View judgeView; //包含评价评论的布局
        private CircleImageView circleImageView;
        private TextView judgeName;
        private TextView judgeTime;
        private TextView judgeContent;
        private TextView judgeClassify;
        /**
         * The review container that is hidden when the goods have no reviews.
         */
        private LinearLayout linearLayout;
        private Button judgeMore ;

        public TypeBannerHolder(View itemView) {
            super(itemView);
            mVpBaner = (NoScrollViewPager) itemView.findViewById(R.id.home_fragmentGvVp);
            dotLL = (LinearLayout) itemView.findViewById(R.id.home_fragmentGvDotLL);
            name = (TextView) itemView.findViewById(R.id.good_info_name);
            money = (TextView) itemView.findViewById(R.id.good_info_money);
            money_old = (TextView) itemView.findViewById(R.id.good_info_money_old);
            // Draws the old price with a strike-through.
            money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            company_view = itemView.findViewById(R.id.company_info);
            // Seller views are looked up inside the company_info sub-layout, so the search only
            // covers that subtree.
            company_image = (ImageView) company_view.findViewById(R.id.main_menu_userHeadRv);
            company_name = (TextView) company_view.findViewById(R.id.item_traveal_name);
            company_name_info= (TextView) company_view.findViewById(R.id.item_traveal_info);
            company_score = (TextView) company_view.findViewById(R.id.item_traveal_review_text);
            company_goodsnum = (TextView) company_view.findViewById(R.id.item_traveal_route_number_text);
            company_ordersnum = (TextView) company_view.findViewById(R.id.item_traveal_people_number_text);

            good_info = (WebView) itemView.findViewById(R.id.good_info_webview);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.good_recommend_recyclerview);
            judgeView=itemView.findViewById(R.id.item_good_judge);
            // Review views are likewise looked up inside the item_good_judge sub-layout.
            circleImageView= (CircleImageView) judgeView.findViewById(R.id.good_info_judge_user_head);
            judgeName= (TextView) judgeView.findViewById(R.id.good_info_judge_name);
            judgeTime= (TextView) judgeView.findViewById(R.id.good_info_judge_time);
            judgeContent= (TextView) judgeView.findViewById(R.id.good_info_judge_content);
            judgeClassify= (TextView) judgeView.findViewById(R.id.good_info_judge_classify);
            linearLayout= (LinearLayout) itemView.findViewById(R.id.ll_judge);
            judgeMore= (Button) judgeView.findViewById(R.id.good_info_judge_more);

        }
    }

}
