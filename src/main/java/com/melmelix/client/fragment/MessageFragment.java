/*
 * Shows one of two message tabs, chosen by the index given at construction. Index 0 shows a header
 * row and never fetches any items. Any other index pages through system mail fetched from the
 * Client_Mail.getMailList service. initData builds the adapter on the list for the chosen tab, and
 * onRefresh and onLoadMore set page and then rerun that tab's loader, which ends whichever pull
 * gesture pullToRefreshLayout reports. The fragment is its own adapter listener, so
 * getItemLayoutId and initItemData also branch on currentItem and read the same list field that
 * the adapter was given.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.DatasBean;
import com.melmelix.client.bean.SystemMessageListBean;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MessageFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {
	/**
	 * One-based page number sent to the mail service. onRefresh resets it to 1 and onLoadMore
	 * increments it before fetching, so the loader always sees the value that was just changed.
	 */
	private int page = 1;
	/**
	 * Tab index, where 0 is the user-info tab and any other value is the system-mail tab.
	 * initData, onRefresh, onLoadMore, getItemLayoutId and initItemData all compare it with 0.
	 */
	private int currentItem = 0;
	private boolean isCreateView = false;
	private PullToRefreshLayout pullToRefreshLayout;
	private RecyclerView recyclerView;
	private CommonAdapter commonAdapter;

	private boolean isSuccess = false;
	private ArrayList<DatasBean> userinfoMessageList;
	private ArrayList<SystemMessageListBean> systemMessagelist;

	public MessageFragment() {
	}

	/**
	 * The index is also kept in the arguments, which the system hands back to a fragment it
	 * recreates through the no-argument constructor.
	 */
	@SuppressLint("ValidFragment")
	public MessageFragment(int index) {
		this.currentItem = index;
		keepIndex(index);
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isCreateView && userinfoMessageList.size() == 0
				&& !isSuccess) {
		}
	}

	@Override
	View initView() {
		// Restores the index that keepIndex stored, because an instance recreated through the
		// no-argument constructor starts with currentItem 0. initData uses the recyclerView set
		// here, so this method has to run before initData.
		currentItem = keptIndex(currentItem);
		View viewThis = CommonMethod.getView(activity,
				R.layout.fragment_travel);
		pullToRefreshLayout = (PullToRefreshLayout) viewThis
				.findViewById(R.id.refresh_view);
		// Kept as a field because both loaders call isDownUp on it to decide which gesture to end.
		pullToRefreshLayout.setOnRefreshListener(this);
		recyclerView = (RecyclerView) viewThis.findViewById(R.id.content_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity,
				LinearLayoutManager.VERTICAL, false));
		return viewThis;
	}

	@Override
	void setListener() {
	}

	@Override
	void initData() {
		if (currentItem == 0) {
			userinfoMessageList = new ArrayList<>();
			commonAdapter = new CommonAdapter(activity, this,
					userinfoMessageList);
			recyclerView.setAdapter(commonAdapter);
			// The header is inflated from the same layout that getItemLayoutId returns for rows on
			// this tab.
			View view_head = CommonMethod.getView(activity, R.layout.item_message_userinfo);
			commonAdapter.setHeader(view_head);
			getUserinfoMessageList();
		} else {
			systemMessagelist = new ArrayList<>();
			commonAdapter = new CommonAdapter(activity, this, systemMessagelist);
			recyclerView.setAdapter(commonAdapter);
			getSystemMessagelist();
		}
	}

	/**
	 * The user-info tab has no remote source: each call replaces the list with a new empty one and
	 * hands it to the adapter, so only the header is shown, and ends a running refresh or load-more.
	 */
	private void getUserinfoMessageList() {
		// An isDownUp value of 1 ends a pull-to-refresh and 2 ends a load-more. Any other value,
		// such as on the first call from initData, ends nothing.
		if (pullToRefreshLayout.isDownUp()==1) {
			pullToRefreshLayout.refreshFinish(0);
		} else if (pullToRefreshLayout.isDownUp()==2) {
			pullToRefreshLayout.loadmoreFinish(0);
		}
		userinfoMessageList =new ArrayList<>();
		// From here on the adapter holds this new list, not the one created in initData.
		commonAdapter.setDatas(userinfoMessageList);
	}

	private void getSystemMessagelist() {
		Map<String, String> mapRegister = new HashMap<>();
		mapRegister.put("service", "Client_Mail.getMailList");
		mapRegister.put("member_id", LoginUtils.getMember_id(activity));
		mapRegister.put("token", LoginUtils.getToken(activity));
		mapRegister.put("page", page + "");
		// The page is sent as its decimal string, so page 3 becomes "3". The boolean argument is
		// true only while a pull-to-refresh is running.
		CommonRequest.getJsonArrayDatas(activity, pullToRefreshLayout.isDownUp() == 1, mapRegister,
				new CommonRequest.JsonArrayCallBack() {
					@Override
					public void doSomeThing(JSONArray jsonArray) {
						try {
							LogUtil.t("jsonArray：" + jsonArray);
							// The gesture is ended before parsing, so the spinner stops even if
							// parsing later throws.
							if (pullToRefreshLayout.isDownUp()==1) {
								pullToRefreshLayout.refreshFinish(0);
							} else if (pullToRefreshLayout.isDownUp()==2) {
								pullToRefreshLayout.loadmoreFinish(0);
							}
							// Page 1 replaces the rows and later pages append to them. A refresh
							// clears the list and loads page 1; the next load-more sends page 2
							// and adds its rows after those.
							if (page==1) {
								systemMessagelist.clear();
							}
							// Gson maps each array element to a SystemMessageListBean. Any
							// exception is caught below, where it is logged and a toast is shown;
							// on page 1 the list has already been cleared by that point.
							ArrayList<SystemMessageListBean> arrayList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SystemMessageListBean>>() {
							}.getType());

							systemMessagelist.addAll(arrayList);
							commonAdapter.setDatas(systemMessagelist);
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showToast(activity, "加载失败！请稍后再试!");
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
	}

	/*
	 * 刷新
	 */
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		page = 1;
		if (currentItem == 0) {
			getUserinfoMessageList();
		} else {
			getSystemMessagelist();
		}
	}

	/*
	 * 加载更多
	 */
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// page is incremented on both tabs, even though the user-info loader never sends it.
		page++;
		if (currentItem == 0) {
			getUserinfoMessageList();
		} else {
			getSystemMessagelist();
		}
	}

	@Override
	public boolean getCache() {
		return true;
	}

	@Override
	public int getItemLayoutId() {
		return currentItem==0?R.layout.item_message_userinfo:R.layout.item_message_system;
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		return new CommonHolder(view);
	}

	@Override
	public void initItemData(RecyclerView.ViewHolder holder, int position) {
		CommonHolder commonHolder = (CommonHolder) holder;

		if (currentItem==0) {
			//用户信息
		} else {
			// 系统消息列表
			final SystemMessageListBean systemMessageListBean = systemMessagelist.get(position);

			commonHolder.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			commonHolder.<TextView>getView(R.id.message_system_titleTv).setText(systemMessageListBean.getMail_title());
			commonHolder.<TextView>getView(R.id.message_system_timeTv).setText(systemMessageListBean.getMail_createtime_str());
			commonHolder.<TextView>getView(R.id.message_system_textTv).setText(systemMessageListBean.getMail_text());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with result code 100 passes 100 on as the host activity's result and
		// closes that activity.
		if (requestCode == 1 && resultCode == 100) {
			activity.setResult(100);
			activity.finish();
		}
	}
}
