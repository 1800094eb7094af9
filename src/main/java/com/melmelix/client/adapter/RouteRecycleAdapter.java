/*
 * Builds a home screen list of eight fixed, full-width rows: an auto-rotating banner, then three
 * titled sections (newest, hottest and more routes), each followed by a nested RecyclerView, and a
 * closing end row. getItemViewType returns the position itself, so each row's view type is its
 * index. onCreateViewHolder and onBindViewHolder dispatch on that index to pick a layout, a holder
 * and the data list. Data arrives through four setters that swap a list and call
 * notifyDataSetChanged, and binding then rebuilds the inner adapters from the current lists. The
 * banner's Handler-driven timer and its page listener share currentPosition.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.view.view.NoScrollViewPager;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationToHomeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is full width because each created view is given a full-span
 * StaggeredGridLayoutManager param, so row order alone decides the screen layout.
 */
public class RouteRecycleAdapter extends RecyclerView.Adapter {

    /**
     * 初始banner位置
     */
    private int currentPosition;
    /**
     * 条目数量
     */
    private int count = 8;
    private LayoutInflater inflater;
    private final Context mContext;

    /**
     * 最热线路适配器
     */
    private RouteSmallAdapter mHotAdapter;
    /**
     * 最新线路适配器
     */
    private RouteSmallAdapter mNewAdapter;
    /**
     * 所有线路适配器
     */
    private RouteAdapter mAdapter;

    /**
     * banner适配器
     */
    private RouteBannerPagerAdapter adPagerAdapter;
    /**
     * 刷新banner时间
     */
    public static final int REFRESH_TIME = 10000;
    /**
     * 刷新banner标记
     */
    public static final int CHANGE_ADD_IMG = 1;

    /**
     * 最新线路数据
     */
    private List<RouteBean> mNewRoutes;
    /**
     * 最热线路数据
     */
    private List<RouteBean> mHotRoutes;
    /**
     * 所有线路数据
     */
    private List<RouteBean> mRoutes;
    /**
     * banner数据
     */
    private List<RouteBean> mAdverts;

    /**
     * These constants double as row positions because getItemViewType returns the position, so
     * their order fixes the screen order: banner, new head, new list, hot head, hot list, more
     * head, more list, end row.
     */
    private int TYPE_BANNER = 0;
    private int TYPE_HEAD_NEW = TYPE_BANNER +1;
    private int TYPE_NEW = TYPE_BANNER +2;
    private int TYPE_HEAD_HOT = TYPE_BANNER +3;
    private int TYPE_HOT = TYPE_BANNER +4;
    private int TYPE_HEAD_good = TYPE_BANNER +5;
    private int TYPE_GOOD = TYPE_BANNER +6;
    private int TYPE_NO_MORE = TYPE_BANNER +7;


    /**
     * Every list starts empty rather than null, so the inner adapters get a list even when a
     * section is bound before its setter has run.
     */
    public RouteRecycleAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mHotRoutes = new ArrayList<>();
        mNewRoutes = new ArrayList<>();
        mRoutes = new ArrayList<>();
        mAdverts = new ArrayList<>();
    }

    /**
     * 添加指示点
     */
    private void addDotView(List<RouteBean> adverts, LinearLayout dotLL) {
        // One 15x15 params object with 5 margins is shared by every dot, and the values are raw
        // pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        layoutParams.setMargins(5, 5, 5, 5);
        for (int i = 0; i < adverts.size(); i++) {
            View view = CommonUtils.inflateView(mContext, R.layout.layout_homefragment_ad_dot);
            // Each dot's id and tag equal its index in dotLL, the same index onPageSelected
            // reaches through getChildAt.
            view.setId(i);
            view.setTag(i);
            view.setLayoutParams(layoutParams);
            dotLL.addView(view);
            // Only the first dot gets the focused drawable here, and the others keep the layout's
            // own background until onPageSelected repaints all of them; an empty list adds no
            // dots.
            if (i == 0) view.setBackgroundResource(R.drawable.dot_focused);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder stays null for a view type outside 0 to 7, which cannot occur while the row
        // count is fixed at eight.
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_BANNER){
            View view = inflater.inflate(R.layout.layout_guide_banner, viewGroup, false);
            // The cast requires the parent RecyclerView to use a StaggeredGridLayoutManager, and
            // setFullSpan makes the row cover every span.
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeBannerHolder(view);
        }else if(viewType == TYPE_HEAD_NEW){
            //头部布局
            View view = inflater.inflate(R.layout.item_home_head, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The three head rows share one layout and the same horizontal padding; getDimension
            // returns a float that is truncated to int here.
            view.setPadding((int) mContext.getResources().getDimension(R.dimen.home_padding), 0,(int)mContext.getResources().getDimension(R.dimen.home_padding),0);
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeheadHolder(view);
        }else if(viewType == TYPE_HEAD_HOT){
            //头部布局
            View view = inflater.inflate(R.layout.item_home_head, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            view.setPadding((int) mContext.getResources().getDimension(R.dimen.home_padding), 0,(int)mContext.getResources().getDimension(R.dimen.home_padding),0);
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeheadHolder(view);
        }else if(viewType == TYPE_HEAD_good){
            //头部布局
            View view = inflater.inflate(R.layout.item_home_head, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            view.setPadding((int) mContext.getResources().getDimension(R.dimen.home_padding), 0,(int)mContext.getResources().getDimension(R.dimen.home_padding),0);
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeheadHolder(view);
        }else if(viewType == TYPE_NEW){
            // The new and hot lists share TypeRecyleviewHolder, and initRecycleview picks their
            // data by position at bind time.
            View view = inflater.inflate(R.layout.item_home_recycleview, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeRecyleviewHolder(view);
        }else if(viewType == TYPE_GOOD) {
            // The more-routes list gets its own holder type, whose constructor installs a 6-span
            // grid and a spacing decoration.
            View view = inflater.inflate(R.layout.item_home_recycleview, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeGuideRecyleviewHolder(view);
        }else if(viewType == TYPE_HOT){
            View view = inflater.inflate(R.layout.item_home_recycleview, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            p.setFullSpan(true);
            view.setLayoutParams(p);
            holder = new TypeRecyleviewHolder(view);
        }else if(viewType == TYPE_NO_MORE){
            //没有更多了布局
            View view = inflater.inflate(R.layout.item_no_more_end, viewGroup, false);
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            p.setFullSpan(true);
            view.setLayoutParams(p);
            // The end row reuses TypeRecyleviewHolder, but its position 7 matches neither TYPE_NEW
            // nor TYPE_HOT, so initRecycleview leaves it as inflated.
            holder = new TypeRecyleviewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each of the eight rows its own view type, so a holder is
        // never recycled into a different row.
        return position;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // The banner is set up only when adverts exist and no dots have been added yet, so a
        // rebind never starts a second timer or a second dot set; a holder already set up keeps
        // its first pager data.
        if (holder instanceof TypeBannerHolder && null != mAdverts && mAdverts.size() > 0 && ((TypeBannerHolder) holder).dotLL
                .getChildCount() == 0) {
            initBanner((TypeBannerHolder) holder, mAdverts);
        } else if (holder instanceof TypeRecyleviewHolder) {
            // The position is passed where a view type is expected, which works because types
            // equal positions.
            initRecycleview((TypeRecyleviewHolder) holder,position);
        } else if (holder instanceof TypeheadHolder) {
            initHead((TypeheadHolder) holder,position);
        } else if (holder instanceof TypeGuideRecyleviewHolder) {
            initGoodRecyclerView((TypeGuideRecyleviewHolder) holder, mRoutes);
        }
    }


    @Override
    public int getItemCount() {
        // The count is always eight, even when every list is empty; the inner lists then just show
        // no items.
        return count;
    }

    private void initBanner(final TypeBannerHolder holder, List<RouteBean> adverts) {

        // A Handler built without a Looper binds to the calling thread's looper, here the thread
        // running onBindViewHolder, and one is made per initBanner call.
        final Handler myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each CHANGE_ADD_IMG message shows page currentPosition modulo the pager
                // adapter's count, then increments the counter; REFRESH_TIME here acts as a wrap
                // bound for the counter, not a time. With a count of 3, a currentPosition of 4
                // shows page 1 and becomes 5.
                switch (msg.what) {
                    case CHANGE_ADD_IMG:
                        // 当前的position大于10000
                        if (currentPosition > REFRESH_TIME) currentPosition = 0;
                        // 当前的position的位置跟图片数求余 的出一个定值
                        holder.mVpBaner.setCurrentItem(currentPosition % adPagerAdapter.getCount());
                        currentPosition++;//当前的position++
                        break;
                }
            }
        };
        //设置banner适配器
        adPagerAdapter = new RouteBannerPagerAdapter(mContext, holder.mVpBaner.getMeasuredHeight());
        adPagerAdapter.setData(adverts);
        holder.mVpBaner.setAdapter(adPagerAdapter);
        // The saved page index is restored on the new adapter.
        holder.mVpBaner.setCurrentItem(currentPosition);

        // Auto rotation, dots and setScanScroll(true) are set up only for two or more adverts, so
        // a single advert gets none of them.
        if (null != adverts && adverts.size() > 1) {
            holder.mVpBaner.setScanScroll(true);
            //添加指示点
            addDotView(adverts, holder.dotLL);
            //初始化viewpager轮播时间
            final Runnable bannerTask = new Runnable() {
                @Override
                public void run() {
                    // The task sends one advance message and reposts itself every REFRESH_TIME
                    // milliseconds (10 s), so it runs until its callbacks are removed.
                    myHandler.sendEmptyMessage(CHANGE_ADD_IMG);
                    myHandler.postDelayed(this, REFRESH_TIME);
                }
            };
            // With currentPosition 0 the first tick re-shows page 0 and moves the counter to 1, so
            // the first visible change comes 10 s later.
            myHandler.post(bannerTask);
            holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps only one copy of the task queued; two copies
                    // would advance the banner twice per period.
                    myHandler.removeCallbacks(bannerTask);
                    myHandler.post(bannerTask);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    myHandler.removeCallbacks(bannerTask);
                    // Pending messages are dropped as well, so an advance already queued is not
                    // applied while the row is off screen.
                    myHandler.removeMessages(CHANGE_ADD_IMG);
                }
            });
        }
        //设置页面滑动切换后指示点背景
        holder.mVpBaner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            //页面滚动时调用
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            //页面选中后调用
            public void onPageSelected(int position) {
                // ViewPager calls onPageSelected synchronously from setCurrentItem, so a timer
                // tick first pulls currentPosition back to the shown page and then increments it.
                // With 3 pages, showing page 0 from a count of 3 resets it to 0 and the tick
                // leaves it at 1.
                currentPosition = position;
                // Dot i is focused when position modulo the advert list size equals i, using the
                // captured list and not the pager count. With 3 adverts, position 4 focuses dot 1
                // and clears dots 0 and 2.
                for (int i = 0; i < holder.dotLL.getChildCount(); i++) {
                    // 当前选中的页面(position)跟图片数求余后的值和指示点的index是否一致 ? 焦点 : 正常
                    if ((position % adverts.size()) == i)
                        holder.dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_focused);
                    else
                        holder.dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_normal);
                }
            }

            @Override
            //页面状态改变时调用
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * The banner holder picks up the new list only if it has no dots yet; see onBindViewHolder.
     */
    public void setAdverts(List<RouteBean> adverts) {
        mAdverts = adverts;
        notifyDataSetChanged();
    }


    /**
     * 按条目类型设置头部标题和图标
     */
    private void initHead(TypeheadHolder holder, int viewType) {

        // viewType here is really the row position, and the three branches differ only in title
        // text and icon.
        if (viewType  == TYPE_HEAD_good) {
            holder.textViewRight.setVisibility(View.GONE);
            holder.textViewLeft.setText("更多线路");
            holder.textViewLeft.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding),0,0);
            holder.textViewRight.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding),0,0);
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.route_more);
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
            // are set from the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewLeft.setCompoundDrawables(drawable, null, null, null);

        }else if (viewType  == TYPE_HEAD_NEW) {
            holder.textViewRight.setVisibility(View.GONE);
            holder.textViewLeft.setText("最新线路");
            holder.textViewLeft.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding),0,0);
            holder.textViewRight.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding),0,0);
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.route_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewLeft.setCompoundDrawables(drawable, null, null, null);
        }else if (viewType  == TYPE_HEAD_HOT) {
            holder.textViewRight.setVisibility(View.GONE);
            holder.textViewLeft.setText("最热线路");
            holder.textViewLeft.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding),0,0);
            holder.textViewRight.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding),0,0);
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.route_hot);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewLeft.setCompoundDrawables(drawable, null, null, null);
        }
    }
    /**
     * 头部条目
     */
    public class TypeheadHolder extends RecyclerView.ViewHolder {
        TextView textViewLeft;
        TextView textViewRight;
        RelativeLayout rl;
        public TypeheadHolder(View itemView) {
            super(itemView);
            textViewLeft = (TextView) itemView.findViewById(R.id.item_home_head_name);
            textViewRight = (TextView) itemView.findViewById(R.id.item_home_head_more);
            rl = (RelativeLayout) itemView.findViewById(R.id.head_rl);
            // The new LinearLayout params copy rl's width and height and add a 20-pixel bottom
            // margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rl.getLayoutParams());
            lp.setMargins(0,0,0,20);
            rl.setLayoutParams(lp);
        }
    }

    /*
    *
    * 轮播图holder
    * */
    public class TypeBannerHolder extends RecyclerView.ViewHolder {

        private NoScrollViewPager mVpBaner;
        /**
         * The number of children in dotLL serves as the flag that this banner holder has already
         * been set up.
         */
        private LinearLayout dotLL;

        public TypeBannerHolder(View itemView) {
            super(itemView);
            mVpBaner = (NoScrollViewPager) itemView.findViewById(R.id.home_fragmentGvVp);
            dotLL = (LinearLayout) itemView.findViewById(R.id.home_fragmentGvDotLL);
        }
    }


    /**
     * 两个recyclerview的holder
     */
    public class TypeRecyleviewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public TypeRecyleviewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_homepageradapter_artist);
        }
    }

    /**
     * 初始化最热线路 recyclerView 适配器
     */
    private void initHotRecyclerView(TypeRecyleviewHolder holder, List<RouteBean> routeBeen) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置recyclerview属性
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);// 设置布局管理器
        // A new small adapter is made on every bind and replaces mHotAdapter.
        mHotAdapter = new RouteSmallAdapter(mContext);
        holder.recyclerView.setAdapter(mHotAdapter);// 设置adapter
        // RouteSmallAdapter.setData does not notify, so the list is assigned in the same bind
        // pass, before the inner list lays out.
        mHotAdapter.setData(routeBeen);
    }

    /**
     * 初始化最新线路 recyclerView 适配器
     */
    private void initNewRecyclerView(TypeRecyleviewHolder holder, List<RouteBean> routeBeen) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置recyclerview属性
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);// 设置布局管理器
        // This mirrors the hot section, using mNewAdapter and mNewRoutes.
        mNewAdapter = new RouteSmallAdapter(mContext);
        holder.recyclerView.setAdapter(mNewAdapter);// 设置adapter
        mNewAdapter.setData(routeBeen);
    }


    /**
     * 按条目类型初始化条目内部内容
     */
    private void initRecycleview(TypeRecyleviewHolder recyleviewHolder, int viewType) {
        // Any other position, including the end row at 7, falls through unchanged.
        if (viewType == TYPE_NEW) {
            initNewRecyclerView(recyleviewHolder,mNewRoutes);
        }else if(viewType == TYPE_HOT) {
            initHotRecyclerView(recyleviewHolder,mHotRoutes);
        }
    }

    /**
     * 为大图recyclervivew设置适配器
     */
    private void initGoodRecyclerView(TypeGuideRecyleviewHolder holder, List<RouteBean> routeBeen) {
        //设置GridLayoutManager   2表示一行内列的个数
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        //设置跨度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Both branches return 2, so on this 2-span grid every item takes a whole row,
                // whatever type the adapter reports.
                int type = holder.recyclerView.getAdapter().getItemViewType(position);
                if (type == HomeGoodAdapter.TypeHead) {
                    return 2;
                } else {
                    return 2;
                }
            }
        });
        // Adds the decoration once per holder, so a rebind keeps the same spacing.
        if (holder.goodDecoration == null) {
            holder.goodDecoration = new RecyclerViewSpaceItemDecorationForGridview(2, mContext.getResources().getDimensionPixelSize(R.dimen.space_item_good), false);
            holder.recyclerView.addItemDecoration(holder.goodDecoration);
        }

        // This replaces the 6-span manager from TypeGuideRecyleviewHolder's constructor, whose
        // span lookup then no longer applies, while its spacing decoration stays alongside
        // goodDecoration.
        holder.recyclerView.setLayoutManager(gridLayoutManager);// 设置布局管理器
        mAdapter = new RouteAdapter(mContext);
        holder.recyclerView.setAdapter(mAdapter);// 设置adapter
        mAdapter.setData(routeBeen);

    }

    /**
     * 所有线路
     */
    public class TypeGuideRecyleviewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        /**
         * goodDecoration is null until the first initGoodRecyclerView on this holder and acts as
         * the once-only flag for adding it.
         */
        RecyclerView.ItemDecoration goodDecoration;

        public TypeGuideRecyleviewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_homepageradapter_artist);
            recyclerView.addItemDecoration(new RecyclerViewSpaceItemDecorationToHomeGuide(3,
                    mContext.getResources().getDimensionPixelSize(R.dimen.space_guide_item),
                    false));
            //设置GridLayoutManager   6表示一行内列的个数
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
            //设置跨度
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    int type = recyclerView.getAdapter().getItemViewType(position);
                    // On the 6-span grid, type 3 takes 2 spans (three per row), type 2 takes 3
                    // spans (two per row), and any other type takes the full row.
                    if (type == 3) {
                        return 2;
                    } else if (type == 2) {
                        return 3;
                    } else {
                        return 6;
                    }

                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }



    /**
     * Each setter stores the caller's list reference and rebinds all eight rows, so every inner
     * adapter is rebuilt, not only the one for that section.
     */
    public void setNewSkillerbean(List<RouteBean> routes) {
        mNewRoutes = routes;
        notifyDataSetChanged();
    }
    public void setHotSkillerebean(List<RouteBean> routes) {
        mHotRoutes = routes;
        notifyDataSetChanged();
    }
    public void setGoodSkillerbean(List<RouteBean> routes) {
        mRoutes = routes;
        notifyDataSetChanged();
    }

}
