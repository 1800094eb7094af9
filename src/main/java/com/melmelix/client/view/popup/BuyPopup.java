/*
 * Shows a purchase sheet where the user picks up to two attribute options, sees the stock for that
 * choice and enters a quantity. getView inflates the layout, builds both option grids and sends
 * the confirm, close, minus and plus clicks to the caller's listener. setData then fills the
 * image, price, total stock and option lists from a GoodInfoBean. Each option click recomputes the
 * matching entries and their summed stock from the goods' per-combination data. isCanBuy and
 * getStock read that state when the caller confirms.
 */
package com.melmelix.client.view.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.adapter.BuyClassfyAdapter;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BasePopupWindow;
import com.melmelix.client.bean.GoodInfoBean;
import com.melmelix.client.bean.GoodsAttrBean;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;

import java.util.ArrayList;
import java.util.List;

public class BuyPopup extends BasePopupWindow {

    private ImageView mImageView, mImageViewClose;
    private TextView mNumReduce, mNumAdd, mMoney, mNumTotle, mHintClassfy, mClassfyName1, mClassfyName2;
    private EditText mNum;
    private Context mContext;
    private RecyclerView mRecyclerView1;
    private RecyclerView mRecyclerView2;
    private BuyClassfyAdapter mBuyClassfyAdapter1;
    private BuyClassfyAdapter mBuyClassfyAdapter2;


    /**
     * Selected index in the first and second option grids, where -1 means nothing has been chosen
     * yet; only the click handlers assign them.
     */
    private int mClassfyPosition1 = -1;
    private int mClassfyPosition2 = -1;
    /**
     * Per-combination entries: attr_value matches a first-grid option, attr_type a second-grid
     * option, and attr_stock is that combination's count as text. The list starts empty and
     * setData replaces it when attribute data exists.
     */
    private List<GoodsAttrBean.DataBean> mAllkList;
    /**
     * Entries that match the current selection, rebuilt on every option click; getStock returns
     * the first one.
     */
    private List<GoodsAttrBean.DataBean> mStockList;
    /**
     * Summed stock of the current selection. It stays 0 until an option is clicked, because
     * setData never sets it.
     */
    public int stock = 0;


    public BuyPopup(Activity context, Window window, int resid, View.OnClickListener onClickListener) {
        super(context, R.layout.layout_buy, window, resid, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, onClickListener);
    }

    /**
     * Creates the adapters and lists that setData fills, so it must run before setData; getView
     * calls it right after inflating.
     */
    private void initView(final Activity context, View view) {
        mContext = context;
        mAllkList = new ArrayList<>();
        mStockList = new ArrayList<>();
        mImageView = (ImageView) view.findViewById(R.id.buy_imageview);
        mImageViewClose = (ImageView) view.findViewById(R.id.buy_imageview_close);
        mNum = (EditText) view.findViewById(R.id.buy_ed_num);
        mMoney = (TextView) view.findViewById(R.id.buy_money);
        mNumTotle = (TextView) view.findViewById(R.id.buy_tv_num);
        mHintClassfy = (TextView) view.findViewById(R.id.buy_choose_classfy);
        mRecyclerView1 = (RecyclerView) view.findViewById(R.id.buy_classfy_recycleview1);
        mRecyclerView2 = (RecyclerView) view.findViewById(R.id.buy_classfy_recycleview2);

        GridLayoutManager manger = new GridLayoutManager(mContext, 5);
        // Both grid managers are set to vertical before they are attached.
        manger.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView1.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(5, context.getResources().getDimensionPixelSize(R.dimen.space_item_good), false));
        mRecyclerView1.setLayoutManager(manger);
        mBuyClassfyAdapter1 = new BuyClassfyAdapter(mContext, new BuyClassfyAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Clearing and zeroing first makes each click a fresh recount instead of adding to
                // the previous one.
                mStockList.clear();
                stock = 0;
                mClassfyPosition1 = postion;
                // When both options are picked the hint shows both names; otherwise, with two
                // groups it asks for the second group's column name, and with one group it shows
                // the single pick.
                if (mGoodBean != null && mClassfyPosition2 != -1) {
                    mHintClassfy.setText("已选    " + mGoodBean.getGoods_attr().getAttr().get(0).getList().get(mClassfyPosition1) + "    " + mGoodBean.getGoods_attr().getAttr().get(1).getList().get(mClassfyPosition2));
                } else if (mGoodBean != null && mGoodBean.getGoods_attr() != null && mGoodBean.getGoods_attr().getAttr() != null) {
                    if (mGoodBean.getGoods_attr().getAttr().size() > 1) {
                        mHintClassfy.setText("选择    " + mGoodBean.getGoods_attr().getAttr().get(1).getCloumn());
                    } else if (mGoodBean.getGoods_attr().getAttr().size() > 0) {
                        mHintClassfy.setText("已选    " + mGoodBean.getGoods_attr().getAttr().get(0).getList().get(mClassfyPosition1));
                    }
                }
                // Sums stock over the matching entries; if only the first option is chosen, every
                // second-option variant counts. Example: with entries (red,S,3) and (red,M,2),
                // picking red gives 5, and picking M afterwards gives 2. attr_stock must parse as
                // an integer, or parseInt throws NumberFormatException.
                for (GoodsAttrBean.DataBean dataBean : mAllkList) {
                    if (dataBean.getAttr_value().equals(mGoodBean.getGoods_attr().getAttr().get(0).getList().get(mClassfyPosition1))) {
                        if (mClassfyPosition2 != -1) {
                            if (dataBean.getAttr_type().equals(mGoodBean.getGoods_attr().getAttr().get(1).getList().get(mClassfyPosition2))) {
                                mStockList.add(dataBean);
                                stock = stock + Integer.parseInt(dataBean.getAttr_stock());
                            }
                        } else {
                            mStockList.add(dataBean);
                            stock = stock + Integer.parseInt(dataBean.getAttr_stock());
                        }
                    }
                }

                if (mStockList != null) {
                    mNumTotle.setText("库存  " + stock);
                }
            }
        });
        mRecyclerView1.setAdapter(mBuyClassfyAdapter1);


        GridLayoutManager manger1 = new GridLayoutManager(mContext, 5);
        manger1.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView2.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(5, context.getResources().getDimensionPixelSize(R.dimen.space_item_good), false));
        mRecyclerView2.setLayoutManager(manger1);
        // Mirrors the first grid's handler with the groups swapped: it matches attr_type first and
        // checks attr_value only once a first option has been picked.
        mBuyClassfyAdapter2 = new BuyClassfyAdapter(mContext, new BuyClassfyAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mStockList.clear();
                stock = 0;
                mClassfyPosition2 = position;
                if (mGoodBean != null && mClassfyPosition1 != -1) {
                    mHintClassfy.setText("已选    " + mGoodBean.getGoods_attr().getAttr().get(0).getList().get(mClassfyPosition1) + "    " + mGoodBean.getGoods_attr().getAttr().get(1).getList().get(mClassfyPosition2));
                } else if (mGoodBean != null && mGoodBean.getGoods_attr() != null && mGoodBean.getGoods_attr().getAttr() != null && mGoodBean.getGoods_attr().getAttr().size() > 1) {
                    // Only goods with two groups get a prompt here, and it names the first group's
                    // column.
                    mHintClassfy.setText("选择    " + mGoodBean.getGoods_attr().getAttr().get(0).getCloumn());
                }

                for (GoodsAttrBean.DataBean dataBean : mAllkList) {
                    if (dataBean.getAttr_type().equals(mGoodBean.getGoods_attr().getAttr().get(1).getList().get(mClassfyPosition2))) {
                        if (mClassfyPosition1 != -1) {
                            if (dataBean.getAttr_value().equals(mGoodBean.getGoods_attr().getAttr().get(0).getList().get(mClassfyPosition1))) {
                                mStockList.add(dataBean);
                                stock = stock + Integer.parseInt(dataBean.getAttr_stock());
                            }
                        } else {
                            mStockList.add(dataBean);
                            stock = stock + Integer.parseInt(dataBean.getAttr_stock());

                        }
                    }
                }

                if (mStockList != null) {
                    mNumTotle.setText("库存  " + stock);
                }
            }
        });
        mRecyclerView2.setAdapter(mBuyClassfyAdapter2);

        mClassfyName2 = (TextView) view.findViewById(R.id.buy_classfy2);

    }

    /**
     * Exposes the quantity field that isCanBuy parses, so the holder of the listener can read or
     * change it.
     */
    public EditText getEditText() {
        return mNum;
    }

    /**
     * Returns the first entry matching the current selection, or null before any option click or
     * when nothing matched; once both options are chosen, this is that combination's entry.
     */
    public GoodsAttrBean.DataBean getStock() {
        if (mStockList != null && mStockList.size() > 0) {
            return mStockList.get(0);
        } else {
            return null;
        }
    }

    @Override
    protected View getView(Activity context, int resid, View.OnClickListener onClickListener) {
        // Every button gets the same caller listener, which tells them apart by view id.
        View view = CommonUtils.inflateView(context, resid);
        initView(context, view);
        view.findViewById(R.id.buy_determine).setOnClickListener(onClickListener);
        view.findViewById(R.id.buy_imageview_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.buy_text_reduce).setOnClickListener(onClickListener);
        view.findViewById(R.id.buy_text_add).setOnClickListener(onClickListener);
        return view;
    }

    GoodInfoBean mGoodBean;

    /**
     * Call only after getView has run. It loads only the first image, fills each option grid whose
     * attribute group exists, and hides the second group's heading when there are fewer than two
     * groups.
     */
    public void setData(GoodInfoBean mGoodBean1) {
        mGoodBean = mGoodBean1;
        if (mGoodBean != null && mGoodBean.getGoodsimg() != null && mGoodBean.getGoodsimg().size() > 0) {
            Glide.with(mContext).load(mGoodBean.getGoodsimg().get(0).toString()).into(mImageView);
        }
        if (mGoodBean != null && mGoodBean.getGoods_attr() != null && mGoodBean.getGoods_attr().getAttr() != null && mGoodBean.getGoods_attr().getAttr().size() > 0) {
            mBuyClassfyAdapter1.setDataList(mGoodBean.getGoods_attr().getAttr().get(0).getList());
            mBuyClassfyAdapter1.notifyDataSetChanged();
        }
        if (mGoodBean != null && mGoodBean.getGoods_attr() != null && mGoodBean.getGoods_attr().getAttr() != null && mGoodBean.getGoods_attr().getAttr().size() > 1) {
            mBuyClassfyAdapter2.setDataList(mGoodBean.getGoods_attr().getAttr().get(1).getList());
            mBuyClassfyAdapter2.notifyDataSetChanged();
        } else {
            mClassfyName2.setVisibility(View.GONE);
        }

        if (mGoodBean != null) {
            mMoney.setText("¥ " + mGoodBean.getGoodmoney());
            // Shows the goods' overall stock until an option click replaces the text with the
            // selection's sum.
            mNumTotle.setText("库存 " + mGoodBean.getGoodstotal() + " 件");
            // Replaces the list used for matching when the goods have attribute data.
            if (mGoodBean.getGoods_attr() != null) {
                mAllkList = mGoodBean.getGoods_attr().getData();
            }

        }
    }


    /**
     * Checks stock before selection, so no selection yet (stock 0) shows the low-stock message.
     * Quantity text that does not parse as an integer is treated as not buyable.
     */
    public boolean isCanBuy() {
        // The quantity stays null when its text is empty or not an integer, and then the stock
        // check below fails.
        Integer num;
        try {
            num = Integer.valueOf(mNum.getText().toString());
        } catch (NumberFormatException e) {
            num = null;
        }
        // Stock is checked first. For example, stock 5 with quantity 6 shows the not-enough-stock
        // message, while stock 5 with quantity 3 moves on to the selection checks.
        if (stock != 0 && num != null && stock >= num) {
            // Requires attribute data and a first-grid pick; with two groups the second pick is
            // needed too, otherwise the choose-category message is shown.
            if (mGoodBean != null && mGoodBean.getGoods_attr() != null && mClassfyPosition1 != -1) {
                if (mGoodBean.getGoods_attr().getAttr() != null) {
                    if (mGoodBean.getGoods_attr().getAttr().size() > 1) {
                        if (mClassfyPosition1 == -1 || mClassfyPosition2 == -1) {
                            ToastUtils.showToast(mContext, "请选择分类").show();
                            return false;
                        }
                    } else if (mGoodBean.getGoods_attr().getAttr().size() > 0) {
                        if (mClassfyPosition1 == -1) {
                            ToastUtils.showToast(mContext, "请选择分类").show();
                            return false;
                        }
                    }
                }
                return true;
            } else {
                ToastUtils.showToast(mContext, "请选择分类").show();
                return false;
            }
        } else {
            ToastUtils.showToast(mContext, "库存不够").show();
            return false;
        }
    }
}
