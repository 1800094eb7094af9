/*
 * Shows a three-column grid of discount cells, currently filled with one placeholder entry.
 * initData works out the cell size from the screen width before attaching the adapter, and
 * initItemData applies that size to every bound cell. Tapping a cell only shows a toast.
 */
package com.melmelix.client.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.FindBean;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.util.ToastUtil;

import java.util.ArrayList;

/**
 * 发现fragment界面
 */

public class FindFragment extends BaseFragment implements CommonAdapter.AdapterListener {
    private RecyclerView recyclerView;
    private CommonAdapter commonAdapter;
    private ArrayList<FindBean> list;
    /**
     * Cell width and the gap between cells in pixels; both are set in initData before any row is
     * bound.
     */
    private int width = 0;
    private int margins = 0;

    @Override
    View initView() {
        View view = CommonMethod.getView(activity, R.layout.fragment_find);
        recyclerView = (RecyclerView) view.findViewById(R.id.find_recyclerView);
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    void setListener() {

    }

    @Override
    void initData() {
        // Subtracts one 10 dp gap and splits the rest into three; for example a 1080 px screen
        // with 30 px for 10 dp gives (1080 - 30) / 3 = 350.
        width = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 10)) / 3;
        margins = ScreenUtil.dip2px(activity, 10);
        //模拟数据
        list = new ArrayList<>();
        // The loop runs once, so the grid has a single cell.
        for (int i = 0; i < 1; i++) {
            FindBean datasBean = new FindBean();
            datasBean.setName("接口未开发");
            datasBean.setDiscount(8.8);
            list.add(datasBean);
        }
        commonAdapter = new CommonAdapter<FindBean>(activity, this, list);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_find;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        final String name = list.get(position).getName();
        final double discount = list.get(position).getDiscount();
        CommonHolder commonHolder = (CommonHolder) holder;
        commonHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(activity,"此处调用h5");
            }
        });
        // Cells are one gap shorter than wide; with the numbers above that is 350 by 320 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (width - margins));
        // Only the left and top edges get the gap, so neighbouring cells are separated by one gap
        // each.
        layoutParams.setMargins(margins, margins, 0, 0);
        commonHolder.view.setLayoutParams(layoutParams);
        TextView nameTv = (TextView) commonHolder.getView(R.id.test_nameTv);
        nameTv.setText(name);
        TextView discountTv = (TextView) commonHolder.getView(R.id.test_discountTv);
        // A discount of 8.8 shows as "8.8折起".
        discountTv.setText(discount + "折起");
    }
}
