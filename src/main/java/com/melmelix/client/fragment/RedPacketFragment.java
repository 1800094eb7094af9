/*
 * Shows a three-column grid of ten placeholder rows built locally, with no network request.
 * Pull-to-refresh and load-more each post a task with a 500 ms delay. That task rebuilds or
 * extends the list, hands it to the adapter, and then ends the gesture. The fragment is its own
 * adapter listener: every row uses item_redpacket and is bound with no data.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.DatasBean;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;

public class RedPacketFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {

	private RecyclerView recyclerView;

	private CommonAdapter commonAdapter;
	private ArrayList<DatasBean> list;

	private int currentItem = 0;
	private boolean isCreateView = false;
	private boolean isSuccess = false;
	/**
	 * Both values are computed in initData from the screen width and the display density.
	 */
	int width = 0;
	int magins = 0;

	public RedPacketFragment() {
	}

	@SuppressLint("ValidFragment")
	public RedPacketFragment(int index) {
		this.currentItem = index;
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isCreateView && list.size() == 0 && !isSuccess) {

		}
	}

	@Override
	View initView() {
		View viewThis = CommonMethod.getView(activity,
				R.layout.layout_pulltorefresh);
		PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) viewThis.findViewById(R.id.refresh_view);
		pullToRefreshLayout.setOnRefreshListener(this);
		recyclerView = (RecyclerView) viewThis.findViewById(R.id.content_view);
		recyclerView.setLayoutManager(new GridLayoutManager(activity,3,GridLayoutManager.VERTICAL, false));
		return viewThis;
	}

	@Override
	void setListener() {
	}

	@Override
	void initData() {
		// Screen width minus 30dp, split into three columns. On a 1080 px screen at density 3,
		// 30dp is 90 px, so width is (1080 - 90) / 3 = 330 px and magins (5dp) is 15 px.
		width=(ScreenUtil.getScreenWidth(activity)- ScreenUtil.dip2px(activity,30))/3;
		magins=ScreenUtil.dip2px(activity,5);
		list = new ArrayList<>();
		// Builds ten rows with ids 0 to 9, named "item 0" to "item 9".
		for (int i = 0; i < 10; i++) {
			DatasBean datasBean = new DatasBean();
			datasBean.setId(i);
			datasBean.setName("item " + i);
			list.add(datasBean);
		}
		commonAdapter = new CommonAdapter(activity, this, list);
		recyclerView.setAdapter(commonAdapter);
	}

	@Override
	public void onClick(View v) {
	}


	/*
	 * 刷新
	 */
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// The no-argument Handler posts to the looper of the calling thread, so the list change,
		// the adapter notification and refreshFinish all run there 500 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Clearing before refilling keeps the list at exactly ten rows after every
				// refresh.
				list.clear();
				for (int i = 0; i < 10; i++) {
					DatasBean datasBean = new DatasBean();
					datasBean.setId(i);
					datasBean.setName("item " + i);
					list.add(datasBean);
				}
				commonAdapter.setDatas(list);
				commonAdapter.notifyDataSetChanged();
				pullToRefreshLayout.refreshFinish(0);
			}
		}, 500);
	}

	/*
	 * 加载更多
	 */
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each load-more appends another ten rows with ids 0 to 9, so after one load-more
				// the list has 20 rows, each id appearing twice.
				for (int i = 0; i < 10; i++) {
					DatasBean datasBean = new DatasBean();
					datasBean.setId(i);
					datasBean.setName("item " + i);
					list.add(datasBean);
				}
				commonAdapter.setDatas(list);
				commonAdapter.notifyDataSetChanged();
				// The gesture ends only after the adapter has been notified, so the new rows are
				// already in place when the footer closes.
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 500);

	}

	@Override
	public boolean getCache() {
		return true;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_redpacket;
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		return new CommonHolder(view);
	}

	@Override
	public void initItemData(RecyclerView.ViewHolder holder, int position) {
		CommonHolder commonHolder = (CommonHolder) holder;
	}


}
