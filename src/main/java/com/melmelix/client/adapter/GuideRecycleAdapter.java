/*
 * Lays out a screen as seven fixed rows in a RecyclerView whose layout manager must be a
 * StaggeredGridLayoutManager. getItemViewType returns the position, so the type constants double
 * as row indexes: the banner, then a header and a list each for the new, hot and good entries.
 * onCreateViewHolder inflates every row full-span, and onBindViewHolder picks an init method by
 * holder class. The init methods build child adapters from the lists given to the public setters,
 * and each setter triggers a full rebind. The banner row advances itself through a Handler that
 * ticks every REFRESH_TIME milliseconds while attached, and it shares currentPosition with the
 * pager's page listener.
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
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.view.view.NoScrollViewPager;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationToHomeGuide;

import java.util.ArrayList;
import java.util.List;

public class GuideRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Row data: mAdverts feeds the banner, mNewSkillers and mHotSkillers the two horizontal lists,
     * and mSkillers the grid; all four start empty.
     */
    private List<SkillerBean> mSkillers, mNewSkillers, mHotSkillers,mAdverts;
    private final Context mContext;
    /**
     * Row count, fixed at seven to match the type constants 0 through 6; it does not change with
     * the data.
     */
    private int count = 7;
    /**
     * Because getItemViewType returns the position, each constant is both a view type and the
     * index of its row, e.g. TYPE_HOT is row 4.
     */
    private int TYPE_BANNER = 0;
    private int TYPE_HEAD_NEW = TYPE_BANNER + 1;
    private int TYPE_NEW = TYPE_BANNER + 2;
    private int TYPE_HEAD_HOT = TYPE_BANNER + 3;
    private int TYPE_HOT = TYPE_BANNER + 4;
    private int TYPE_HEAD_good = TYPE_BANNER + 5;
    private int TYPE_GOOD = TYPE_BANNER + 6;
    /**
     * Banner page index shared by the auto-advance handler and the page-change listener; the
     * handler wraps it to 0 once it passes 10000.
     */
    private int currentPosition = 0;
    /**
     * Replaced each time initBanner runs; the handler reads its page count when it advances.
     */
    private GuideBannerPagerAdapter adPagerAdapter;
    public static final int CHANGE_ADD_IMG = 1;
    /**
     * Auto-advance interval in milliseconds, as postDelayed expects.
     */
    public static final int REFRESH_TIME = 10000;

    private LayoutInflater inflater;
    /**
     * Child adapters are recreated on every bind of their row, so these fields hold the most
     * recent one.
     */
    private GuideSquareAdapter mNewAdapter;
    private GuideSquareAdapter mHotAdapter;
    private GuideAdapter mAdapter;

    public GuideRecycleAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mHotSkillers = new ArrayList<>();
        mNewSkillers = new ArrayList<>();
        mSkillers = new ArrayList<>();
        mAdverts=new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position means RecyclerView only rebinds a holder to the row it was
        // created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TypeBannerHolder) {
            // Builds the banner only once adverts exist and the dot row is still empty, so rebinds
            // from notifyDataSetChanged don't add a second set of dots or another ticking handler.
            // With a single advert no dots are added, so this check passes again and the banner is
            // rebuilt on each bind.
            if (mAdverts.size()>0&&((TypeBannerHolder) holder).dotLL.getChildCount() == 0) {
                initBanner((TypeBannerHolder) holder, mAdverts);
            }
        } else if (holder instanceof TypeRecyleviewHolder) {
            initRecycleview((TypeRecyleviewHolder) holder, position);
        } else if (holder instanceof TypeheadHolder) {
            initHead((TypeheadHolder) holder, position);
        } else if (holder instanceof TypeGuideRecyleviewHolder) {
            // The grid always takes mSkillers, the copy made by setGoodSkillerbean.
            initGoodRecyclerView((TypeGuideRecyleviewHolder) holder, mSkillers);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_BANNER) {
            View view = inflater.inflate(R.layout.layout_guide_banner, parent, false);
            // Inflating with the parent gives layout params from the parent's layout manager; this
            // cast needs that manager to be a StaggeredGridLayoutManager, and setFullSpan makes
            // the row cover every span.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeBannerHolder(view);
        } else if (viewType == TYPE_HEAD_NEW) {
            View view = inflater.inflate(R.layout.item_home_head, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Headers get home_padding on the left and right only.
            view.setPadding((int) mContext.getResources().getDimension(R.dimen.home_padding),
                    0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeheadHolder(view);
        } else if (viewType == TYPE_HEAD_HOT) {
            View view = inflater.inflate(R.layout.item_home_head, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            view.setPadding((int) mContext.getResources().getDimension(R.dimen.home_padding),
                    0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeheadHolder(view);
        } else if (viewType == TYPE_HEAD_good) {
            View view = inflater.inflate(R.layout.item_home_head, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            view.setPadding((int) mContext.getResources().getDimension(R.dimen.home_padding),
                    0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeheadHolder(view);
        } else if (viewType == TYPE_NEW) {
            // TYPE_NEW and TYPE_HOT share TypeRecyleviewHolder, while TYPE_GOOD gets
            // TypeGuideRecyleviewHolder, whose constructor prepares a grid; all three inflate the
            // same layout.
            View view = inflater.inflate(R.layout.item_home_recycleview, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeRecyleviewHolder(view);
        } else if (viewType == TYPE_GOOD) {
            View view = inflater.inflate(R.layout.item_home_recycleview, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeGuideRecyleviewHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = inflater.inflate(R.layout.item_home_recycleview, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            viewHolder = new TypeRecyleviewHolder(view);
        }
        // Every position from 0 to count - 1 matches one branch above, so each row gets a non-null
        // holder.
        return viewHolder;
    }

    /**
     * Holds the banner pager and its dot row; onBindViewHolder also uses the dot row's child count
     * as the sign that the banner is built.
     */
    public class TypeBannerHolder extends RecyclerView.ViewHolder {
        private NoScrollViewPager mVpBaner;
        private LinearLayout dotLL;

        public TypeBannerHolder(View view) {
            super(view);

            mVpBaner = (NoScrollViewPager) view
                    .findViewById(R.id.home_fragmentGvVp);
            dotLL = (LinearLayout) view.findViewById(R.id.home_fragmentGvDotLL);
        }
    }

    public class TypeRecyleviewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public TypeRecyleviewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_homepageradapter_artist);
        }
    }

    /**
     * Holds the grid row. Its constructor sets a six-span grid where child type 3 takes two spans
     * (three per line), type 2 takes three (two per line) and other types the full width, but each
     * bind through initGoodRecyclerView replaces this layout manager with a two-column grid.
     */
    public class TypeGuideRecyleviewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        /**
         * Set once initGoodRecyclerView has added its spacing decoration, so rebinds don't stack
         * decorations.
         */
        boolean goodDecorationAdded;

        public TypeGuideRecyleviewHolder(final View view) {
            super(view);

            recyclerView = (RecyclerView) view.findViewById(R.id.rv_homepageradapter_artist);
            recyclerView.addItemDecoration(new RecyclerViewSpaceItemDecorationToHomeGuide(3, mContext.getResources().getDimensionPixelSize(R.dimen.space_guide_item), false));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads the view type from whichever adapter is attached when the layout runs.
                    int itemViewType = recyclerView.getAdapter().getItemViewType(position);
                    switch (itemViewType) {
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

    public class TypeheadHolder extends RecyclerView.ViewHolder {
        TextView textViewLeft;
        TextView textViewRight;
        RelativeLayout rl;

        public TypeheadHolder(View view) {
            super(view);
            textViewLeft = (TextView) view.findViewById(R.id.item_home_head_name);
            textViewRight = (TextView) view.findViewById(R.id.item_home_head_more);
            rl = (RelativeLayout) view.findViewById(R.id.head_rl);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(rl.getLayoutParams()); //以控件relativeLayout当前的布局参数新建
            // Margins are in pixels: 20 px below the header's RelativeLayout.
            linearParams.setMargins(0, 0, 0, 20);
            rl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件relativeLayout
        }

    }

    /**
     * Positions are compared with the type constants, which works because type equals position.
     * Each header hides the right-hand text, sets a title, adds home_padding above both texts and
     * puts an icon on the left.
     */
    private void initHead(TypeheadHolder holder, int position) {
        if (position == TYPE_HEAD_good) {
            holder.textViewRight.setVisibility(View.GONE);
            holder.textViewLeft.setText("为你优选");
            holder.textViewLeft.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0, 0);
            holder.textViewRight.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0, 0);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.good_guide);
            // setCompoundDrawables uses the drawable's existing bounds, so they are first set from
            // its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewLeft.setCompoundDrawables(drawable, null, null, null);
        } else if (position == TYPE_HEAD_NEW) {
            holder.textViewRight.setVisibility(View.GONE);
            holder.textViewLeft.setText("新人上线");
            holder.textViewLeft.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0, 0);
            holder.textViewRight.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0, 0);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.new_guide);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewLeft.setCompoundDrawables(drawable, null, null, null);
        } else if (position == TYPE_HEAD_HOT) {
            holder.textViewRight.setVisibility(View.GONE);
            holder.textViewLeft.setText("附近热搜");
            holder.textViewLeft.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0, 0);
            holder.textViewRight.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.home_padding), 0, 0);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.hot_guide);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewLeft.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Builds the banner pager from datas, and with two or more adverts also the dots, the
     * auto-advance loop and its attach and detach handling; the page listener keeps the
     * highlighted dot in step with the page.
     */
    private void initBanner(final TypeBannerHolder holder, final List<SkillerBean> datas) {
        // The no-argument Handler binds to the current thread's Looper, which is the main thread
        // when called from binding, so its messages can touch the pager.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case CHANGE_ADD_IMG:
                        // Wraps the shared index to 0 past 10000; the modulo then keeps it inside
                        // the page count, which is nonzero here because ticks are only posted with
                        // two or more adverts.
                        if (currentPosition > 10000)
                            currentPosition = 0;
                        holder.mVpBaner.setCurrentItem(currentPosition % adPagerAdapter.getCount());
                        // Incremented after use so the next tick shows the following page;
                        // onPageSelected also overwrites the index, so a manual swipe changes
                        // where rotation continues.
                        currentPosition++;
                        break;
                }
            }
        };
        // The measured height goes into the width parameter; it is 0 if the pager has not been
        // measured yet.
        adPagerAdapter = new GuideBannerPagerAdapter(mContext, holder.mVpBaner.getMeasuredHeight());
        adPagerAdapter.setData(datas);
        holder.mVpBaner.setAdapter(adPagerAdapter);
        // Starts from the shared index, which is 0 on the first build.
        holder.mVpBaner.setCurrentItem(currentPosition);
        if (datas != null) {
            if (datas.size() > 1) {
                // A single advert gets neither dots nor auto-advance.
                holder.mVpBaner.setScanScroll(true);
                addDotView(datas, holder.dotLL);
                // Runs once now, then reposts itself every 10 seconds while the banner is attached
                // to the window.
                final Runnable bannerTask = new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(CHANGE_ADD_IMG);
                        handler.postDelayed(this, REFRESH_TIME);
                    }
                };
                handler.post(bannerTask);
                holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Removing before posting keeps a single chain of ticks when the view is
                        // reattached.
                        handler.removeCallbacks(bannerTask);
                        handler.post(bannerTask);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        handler.removeCallbacks(bannerTask);
                        // Drops both the pending runnable and any queued page-change message, so
                        // nothing moves the pager while it is off screen.
                        handler.removeMessages(CHANGE_ADD_IMG);
                    }
                });
            }
        }
        holder.mVpBaner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Example: with 3 adverts, page 3004 gives 3004 % 3 = 1, so dot 1 gets dot_focused
                // and the others dot_normal.
                currentPosition = arg0;
                for (int i = 0; i < holder.dotLL.getChildCount(); i++) {
                    if (arg0 % datas.size() == i) {
                        holder.dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_focused);
                    } else {
                        holder.dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_normal);
                    }
                }
            }
        });
    }

    // 添加指示器
    private void addDotView(List<SkillerBean> adPagerData, final LinearLayout dotLL) {
        // Sizes and margins are in pixels: 15 x 15 dots with 5 px on every side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15,
                15);
        layoutParams.setMargins(5, 5, 5, 5);
        for (int i = 0; i < adPagerData.size(); i++) {
            View dotView = CommonUtils.inflateView(mContext,
                    R.layout.layout_homefragment_ad_dot);
            // Each dot's id and tag are its index; only the first dot starts focused.
            dotView.setId(i);
            dotView.setTag(i);
            dotView.setLayoutParams(layoutParams);
            dotLL.addView(dotView);
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_focused);
            }
        }
    }

    /**
     * Keeps the caller's list; rebinding builds the banner only if its dot row is still empty.
     */
    public void setAdverts(List<SkillerBean> adverts) {
        mAdverts = adverts;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the grid row on each bind with a new two-column grid and a new GuideAdapter; items
     * whose type equals HomeGoodAdapter.TypeHead span both columns.
     */
    private void initGoodRecyclerView(TypeGuideRecyleviewHolder holder, List<SkillerBean> data) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return holder.recyclerView.getAdapter().getItemViewType(position) == HomeGoodAdapter.TypeHead ? 2 : 1;
            }
        });
        // Adds the spacing decoration only on the first bind of this holder.
        if (!holder.goodDecorationAdded) {
            holder.recyclerView.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(2, mContext.getResources().getDimensionPixelSize(R.dimen.space_item_good), false));
            holder.goodDecorationAdded = true;
        }
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new GuideAdapter(mContext);
        holder.recyclerView.setAdapter(mAdapter);
        mAdapter.setData(data);
    }

    /**
     * Routes the shared holder type to the list for its row: TYPE_NEW to the new list, TYPE_HOT to
     * the hot list.
     */
    private void initRecycleview(TypeRecyleviewHolder holder, int positon) {
        if (positon == TYPE_NEW) {
            initNewRecyclerView(holder, mNewSkillers);
        } else if (positon == TYPE_HOT) {
            initHotRecyclerView(holder, mHotSkillers);
        }
    }

    private void initNewRecyclerView(TypeRecyleviewHolder holder, List<SkillerBean> skillers) {
        // Horizontal single-line list; the layout manager and GuideSquareAdapter are recreated on
        // every bind.
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(mContext);
        linearLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManage);
        mNewAdapter = new GuideSquareAdapter(mContext);
        holder.recyclerView.setAdapter(mNewAdapter);
        mNewAdapter.setData(skillers);
    }

    private void initHotRecyclerView(TypeRecyleviewHolder holder, List<SkillerBean> skillers) {
        // Same setup as initNewRecyclerView, over the hot list.
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(mContext);
        linearLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManage);
        mHotAdapter = new GuideSquareAdapter(mContext);
        holder.recyclerView.setAdapter(mHotAdapter);
        mHotAdapter.setData(skillers);
    }

    public void setGoodSkillerbean(List<SkillerBean> skillers) {
        // Copies into a fresh list, so later changes to the caller's list don't reach the grid; a
        // null argument makes addAll throw NullPointerException.
        mSkillers = new ArrayList<>();
        mSkillers.addAll(skillers);
        notifyDataSetChanged();
    }

    public void setNewSkillerbean(List<SkillerBean> hotSkillers) {
        // Keeps the caller's reference; a null list reaches GuideSquareAdapter.setData, which
        // swaps in an empty list.
        mNewSkillers = hotSkillers;
        notifyDataSetChanged();
    }

    public void setHotSkillerebean(List<SkillerBean> hotSkillers) {
        // Same as setNewSkillerbean, for the hot row.
        mHotSkillers = hotSkillers;
        notifyDataSetChanged();
    }
}
