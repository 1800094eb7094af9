/*
 * Builds the home page as a fixed list of six full-width sections, each using its position as its
 * view type: advert banner, guide grid, map picture, route list, local goods grid and an end
 * marker. Each setter replaces one section's data and calls notifyDataSetChanged. onBindViewHolder
 * then fills each section, creating a fresh nested adapter for the list sections. The banner's
 * auto-advance loop is a Handler and Runnable kept in adapter fields. initBanner restarts that
 * loop, and the banner's attach listener pauses and resumes it.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.bean.AdvertBean;
import com.melmelix.client.bean.GoodBean;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.bean.TravelBean;
import com.melmelix.client.view.activity.NearbyMapActivity;
import com.melmelix.client.view.view.NoScrollViewPager;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationToHomeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的整体adapter
 */
public class HomepagerRecycleAdapter extends RecyclerView.Adapter {

    private String mappic;
    private RecyclerView recyclerView;
    /**
     * Delay between automatic banner page changes, in milliseconds. handleMessage also uses it as
     * the limit past which currentPosition wraps back to 0.
     */
    public static final int REFRESH_TIME = 10000;
    /**
     * Message code the banner task sends to make the handler advance one page.
     */
    public static final int CHANGE_ADD_IMG = 1;
    private LayoutInflater inflater;
    private HomeRouteAdapter mHomeRouteAdapter;//旅行攻略路线
    private RecyclerView mRouteAgencyRecyclerView;
    private HomeGoodAdapter mHomeGoodAdapter;//当地特产
    private RecyclerView mGoodAgencyRecyclerView;
    private RecyclerView mTravelAgencyRecyclerView; //旅游团
    private HomeTravelAdapter mHomeTravelAdapter;
    private final Context mContext;
    /**
     * Number of home sections. getItemCount returns it, so positions and view types run from 0 to
     * 5.
     */
    private int count = 6;
    private List<Integer> mHeights = new ArrayList<Integer>();
    //定义不同的TYPE标志
    private int TYPE_BANNER = 0;
    /**
     * Section view types equal their positions: 1 guides, 2 map picture, 3 routes, 4 goods, 5 end
     * marker.
     */
    private int TYPE_Guider = TYPE_BANNER + 1;
    private int TYPE_mapmac = TYPE_BANNER + 2;
    private int TYPE_PLAY = TYPE_BANNER + 3;
    private int TYPE_GOOD = TYPE_BANNER + 4;
    private int TYPE_END = TYPE_BANNER + 5;

    private List<RouteBean> mPlays;
    private List<TravelBean> mTraverls;
    private ArrayList<GoodBean> mGoods;
    private List<SkillerBean> mSkillers;
    private List<AdvertBean> mAdverts;
    /**
     * Counts up with each auto-advance and is overwritten by onPageSelected, so swipes and the
     * timer share one counter. It outlives initBanner and restores the shown page after a rebuild.
     */
    private int currentPosition;//记录viewpager当前位置
    /**
     * Set by setAdverts so the next bind rebuilds the banner even though its dots already exist.
     * initBanner clears it.
     */
    private boolean mAdvertsChanged;
    /**
     * Handler and task of the running banner loop, shared between initBanner and the banner
     * holder's attach listener. initBanner only replaces the handler field when there are at least
     * two adverts.
     */
    private Handler mBannerHandler;
    private Runnable mBannerTask;


    public HomepagerRecycleAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mPlays = new ArrayList<>();
        mTraverls = new ArrayList<>();
        mGoods = new ArrayList<>();
        mSkillers = new ArrayList<>();
        // The lists start empty rather than null, so binds that happen before any setter runs find
        // zero adverts and empty section data.
        mAdverts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return count;
    }


    //如果它的返回值是 n，那么当调用 getItemViewType 接口时，返回值应该使[0, n-1]
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every section its own view type, so a holder created for
        // one section is never reused for another.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == this.TYPE_BANNER) {
            View root = inflater.inflate(R.layout.layout_home_banner, parent, false);

            //设置瀑布流全占一行
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
            // The cast only succeeds when the parent's layout manager produced staggered-grid
            // params. Full span makes the section as wide as all of the columns.
            params.setFullSpan(true);
            root.setLayoutParams(params);

            holder = new TypeBannerHolder(root);

        } else if (viewType == TYPE_mapmac) {

            View root = inflater.inflate(R.layout.layout_home_mappic, parent, false);

            //设置瀑布流全占一行
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
            params.setFullSpan(true);
            root.setLayoutParams(params);
            holder = new TypeMappic(root);
        } else if (viewType == this.TYPE_Guider) {
            View root = inflater.inflate(R.layout.item_home_recycleview, parent, false);

            //设置瀑布流全占一行
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
            params.setFullSpan(true);
            root.setLayoutParams(params);
            holder = new TypeGuideRecyleviewHolder(root);

        } else if (viewType == TYPE_END) {
            // The end marker also uses TypeRecyleviewHolder, but initRecycleview does nothing for
            // position 5.
            View root = inflater.inflate(R.layout.item_no_more_end, parent, false);

            //设置瀑布流全占一行
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
            params.setFullSpan(true);
            root.setLayoutParams(params);
            holder = new TypeRecyleviewHolder(root);
        } else {
            // Types 3 and 4 land here. Both use item_home_recycleview, and initRecycleview sets up
            // their nested list by position.
            View root = inflater.inflate(R.layout.item_home_recycleview, parent, false);

            //设置瀑布流全占一行
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
            params.setFullSpan(true);
            root.setLayoutParams(params);
            holder = new TypeRecyleviewHolder(root);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //==相当于listview中getview方法的if-else判断
        if (holder instanceof TypeBannerHolder && mAdverts.size() > 0 && ((((TypeBannerHolder) holder).dotLL).getChildCount() == 0 || mAdvertsChanged)) {   //防止重复添加点
            // The banner is rebuilt only when there are adverts and either no dots exist yet or
            // setAdverts has flagged new data. Ordinary rebinds after notifyDataSetChanged
            // therefore leave the running loop and the current page alone.
            initBanner((TypeBannerHolder) holder, mAdverts);
        } else if (holder instanceof TypeRecyleviewHolder) {
            initRecycleview((TypeRecyleviewHolder) holder, position);
        } else if (holder instanceof TypeheadHolder) {

        } else if (holder instanceof TypeMappic) {
            // mappic stays null until setAdvertbean runs. The picture is loaded again on every
            // bind.
            initMappic((TypeMappic) holder, mappic);
        } else if (holder instanceof TypeGuideRecyleviewHolder) {
            // A new guide adapter is built on every bind, for example after any setter's
            // notifyDataSetChanged.
            initGuideRecyclerView((TypeGuideRecyleviewHolder) holder, mSkillers);
        }

    }

    /**
     * Stops the previous loop, clears the dots and installs a new pager adapter showing
     * currentPosition. Dots, setScanScroll and a new auto-advance loop are added only for two or
     * more adverts; with one advert the pager gets neither dots nor a timer.
     */
    private void initBanner(TypeBannerHolder holder, List<AdvertBean> advertBeanList) {
        final TypeBannerHolder holderBanner = holder;
        final List<AdvertBean> adList = advertBeanList;
        if (mBannerHandler != null) {
            // Clearing the old handler first keeps two loops from advancing the same pager after a
            // rebuild.
            mBannerHandler.removeCallbacksAndMessages(null);
        }
        mBannerTask = null;
        mAdvertsChanged = false;
        // Old dots are removed before addDotView runs, so the dot count matches the new advert
        // list.
        holder.dotLL.removeAllViews();
        // Each call makes a new handler and auto-advance loop after stopping the previous one.
        final Handler myHandler = new Handler() {
            // Example with three adverts: currentPosition 4 shows page 4 % 3 = 1 and then becomes
            // 5. Once the counter exceeds REFRESH_TIME, it restarts from page 0.
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case CHANGE_ADD_IMG:
                        if (currentPosition > REFRESH_TIME) {
                            currentPosition = 0;
                        }
                        holderBanner.mVpBaner.setCurrentItem(currentPosition % adPagerAdapter.getCount());
                        currentPosition++;
                        break;
                }
            }
        };


        adPagerAdapter = new MainFragmentAdPagerAdapter(mContext, holder.mVpBaner.getMeasuredHeight());
        adPagerAdapter.setData(advertBeanList);
        holder.mVpBaner.setAdapter(adPagerAdapter);
        // Restores the page shown before this rebuild, since currentPosition is an adapter field.
        holderBanner.mVpBaner.setCurrentItem(currentPosition);
        if (advertBeanList != null && advertBeanList.size() > 1) {
            holderBanner.mVpBaner.setScanScroll(true);
            addDotView(advertBeanList, holder.dotLL);
            // Posts immediately, then reposts itself every REFRESH_TIME ms while the banner is
            // attached to the window.
            mBannerHandler = myHandler;
            mBannerTask = new Runnable() {
                @Override
                public void run() {
                    myHandler.sendEmptyMessage(CHANGE_ADD_IMG);
                    myHandler.postDelayed(this, REFRESH_TIME);
                }
            };
            // The first tick is posted right away. The no-argument Handler is bound to the Looper
            // of the binding thread, so the ticks run on the UI thread.
            myHandler.post(mBannerTask);
        }
        holderBanner.mVpBaner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Records manual swipes and timer moves alike, so the next tick continues from the
                // page now shown.
                currentPosition = i;
                for (int j = 0; j < holderBanner.dotLL.getChildCount(); j++) {
                    // The page index modulo the list size picks the dot to highlight. adList is
                    // the list captured when this banner was built.
                    if (i % adList.size() == j) {
                        holderBanner.dotLL.getChildAt(j).setBackgroundResource(R.drawable.dot_focused);
                    } else {
                        holderBanner.dotLL.getChildAt(j).setBackgroundResource(R.drawable.dot_normal);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The spacing decoration and the six-span layout are set up once in the constructor. Rebinds
     * only swap in a new adapter and do not stack decorations.
     */
    public class TypeGuideRecyleviewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;


        public TypeGuideRecyleviewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_homepageradapter_artist);
            recyclerView.addItemDecoration(new RecyclerViewSpaceItemDecorationToHomeGuide(3, mContext.getResources().getDimensionPixelSize(R.dimen.space_guide_item), false));
            // With six spans, guide items of view type 3 sit three per row (span 2) and type 2 sit
            // two per row (span 3); any other type fills the row. The lookup reads the adapter at
            // layout time, after initGuideRecyclerView has set it.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (recyclerView.getAdapter().getItemViewType(position)) {
                        case 3:
                            return 2;
                        case 2:
                            return 3;
                        default:
                            return 6;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Holder for the route, goods and end sections. goodDecorated records whether the goods
     * spacing decoration has already been added to this holder's list.
     */
    public class TypeRecyleviewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        boolean goodDecorated;


        public TypeRecyleviewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_homepageradapter_artist);
        }

    }

    public class TypeMappic extends RecyclerView.ViewHolder {
        ImageView imageView;

        public TypeMappic(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageview_map);
        }
    }

    public class TypeheadHolder extends RecyclerView.ViewHolder {

        TextView textViewLeft;
        TextView textViewRight;
        LinearLayout linearLayout;

        public TypeheadHolder(View itemView) {
            super(itemView);
            textViewLeft = (TextView) itemView.findViewById(R.id.item_home_head_name);
            textViewRight = (TextView) itemView.findViewById(R.id.item_home_head_more);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.head_ll);
        }
    }

    public class TypeBannerHolder extends RecyclerView.ViewHolder {
        private LinearLayout dotLL;//广告页码点

        private NoScrollViewPager mVpBaner;

        public TypeBannerHolder(View itemView) {
            super(itemView);
            mVpBaner = (NoScrollViewPager) itemView.findViewById(R.id.home_fragmentGvVp);
            dotLL = (LinearLayout) itemView.findViewById(R.id.home_fragmentGvDotLL);
            // Detaching removes every pending tick and message from the shared handler, so the
            // loop stops while the banner is off the window. Attaching removes any queued copy of
            // the task before posting it once, so only one self-reposting chain runs.
            mVpBaner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mBannerHandler != null && mBannerTask != null) {
                        mBannerHandler.removeCallbacks(mBannerTask);
                        mBannerHandler.post(mBannerTask);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mBannerHandler != null) {
                        mBannerHandler.removeCallbacksAndMessages(null);
                    }
                }
            });

        }
    }

    /**
     * Each setter replaces the list reference itself and calls notifyDataSetChanged, which rebinds
     * all six sections.
     */
    public void setTraverlbean(List<TravelBean> mTraverlbean) {
        mTraverls = mTraverlbean;
        notifyDataSetChanged();
    }

    public void setRoutebean(List<RouteBean> mRoutebean) {
        mPlays = mRoutebean;
        notifyDataSetChanged();
    }

    /**
     * The flag forces onBindViewHolder to rebuild the banner and its dots for the new list.
     */
    public void setAdverts(List<AdvertBean> advertList) {
        mAdverts = advertList;
        mAdvertsChanged = true;
        notifyDataSetChanged();
    }

    public void setGoodbean(ArrayList<GoodBean> mGoodbean) {
        mGoods = mGoodbean;
        notifyDataSetChanged();
    }

    public void setGuidebean(List<SkillerBean> mGuidebean) {
        mSkillers = mGuidebean;
        notifyDataSetChanged();
    }

    /**
     * Stores the string that initMappic loads into the map section's image.
     */
    public void setAdvertbean(String advertbean) {
        mappic = advertbean;
        notifyDataSetChanged();
    }

    private MainFragmentAdPagerAdapter adPagerAdapter;//viewpager适配器

    /**
     * 为广告添加点
     */
    private void addDotView(List<AdvertBean> mAdList, LinearLayout actLL) {
        // LinearLayout.LayoutParams sizes are in pixels, so each dot is 15 by 15 px with 5 px on
        // every side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);//点的大小
        lp.setMargins(5, 5, 5, 5);//点的间隔
        for (int i = 0; i < mAdList.size(); i++) {
            View view = CommonUtils.inflateView(mContext, R.layout.layout_homefragment_ad_dot);
            // Each dot's id and tag are its index. The first dot starts focused, and
            // onPageSelected restyles all dots whenever a page is selected.
            view.setId(i);
            view.setTag(i);
            view.setLayoutParams(lp);
            actLL.addView(view);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.dot_focused);
            }
        }
    }

    private void initMappic(TypeMappic holder, String mappic) {
        Glide.with(mContext).load(mappic).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NearbyMapActivity.class));
            }
        });
    }

    private void initGuideRecyclerView(TypeGuideRecyleviewHolder NewHolder, List<SkillerBean> guideList) {
        HomeGuideAdapter mHomeGuideAdapter = new HomeGuideAdapter(mContext);
        NewHolder.recyclerView.setAdapter(mHomeGuideAdapter);
        mHomeGuideAdapter.setData(guideList);
    }

    /**
     * 初始化路线列表
     */
    private void initRouteRecyclerView(TypeRecyleviewHolder holder, List<RouteBean> mPlays) {

        // Routes are shown as a vertical list, with a new HomeRouteAdapter on each bind.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        mHomeRouteAdapter = new HomeRouteAdapter(mContext);
        holder.recyclerView.setAdapter(mHomeRouteAdapter);
        mHomeRouteAdapter.setData(mPlays);
    }

    /**
     * 初始化旅行团产品
     */
    private void initTravelRecyclerView(TypeRecyleviewHolder holder, List<TravelBean> mTraverls) {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        mHomeTravelAdapter = new HomeTravelAdapter(mContext);
        holder.recyclerView.setAdapter(mHomeTravelAdapter);
        mHomeTravelAdapter.setData(mTraverls);
    }

    /**
     * Picks the nested list by position: 3 gets routes and 4 gets goods. Position 5, the end
     * marker, is left as inflated.
     */
    private void initRecycleview(TypeRecyleviewHolder holder, int position) {
        if (position == TYPE_PLAY) {
            initRouteRecyclerView(holder, mPlays);
        } else if (position == TYPE_GOOD) {
            initGoodRecyclerView(holder, mGoods);
        }

    }

    private void initGoodRecyclerView(final TypeRecyleviewHolder holder, List<GoodBean> mGoods) {
        // Two columns: items of HomeGoodAdapter.TypeHead take both, and the others take one each.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (holder.recyclerView.getAdapter().getItemViewType(position)) {
                    case HomeGoodAdapter.TypeHead:
                        return 2;
                    default:
                        return 1;
                }

            }
        });
        // Adds the spacing decoration only on the first bind of this holder.
        if (!holder.goodDecorated) {
            holder.recyclerView.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(2, mContext.getResources().getDimensionPixelSize(R.dimen.space_item_good), false));
            // RecyclerView sums the offsets of all added decorations, so without this flag each
            // rebind would add another spacing and widen the gaps.
            holder.goodDecorated = true;
        }
        // The layout manager and adapter are replaced on every bind, so the goods list shows the
        // list from the latest setGoodbean.
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        mHomeGoodAdapter = new HomeGoodAdapter(mContext);
        holder.recyclerView.setAdapter(mHomeGoodAdapter);
        mHomeGoodAdapter.setData(mGoods);
    }
}
