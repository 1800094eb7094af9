/*
 * Lists trips for one of three tabs chosen by the index, fetched page by page from the
 * client_Trip.triplist service. initData creates the adapter on routeBeanArrayList and loads page
 * 1. onRefresh and onLoadMore set page and call getRouteData with the layout, which ends the
 * gesture and merges the parsed RouteBean rows. Tab 0 rows can cancel an order or open
 * SelectPeiyouActivity, and rows on the other tabs open CommonWebViewActivity, all with request
 * code 1. onActivityResult either marks the list for a refresh in onResume or closes the host
 * activity.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.activity.CommonWebViewActivity;
import com.melmelix.client.activity.SelectPeiyouActivity;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.MyAlertDialog;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TravelFragment extends BaseFragment
		implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {
	/**
	 * One-based page number. onRefresh resets it to 1 and onLoadMore increments it before
	 * getRouteData reads it.
	 */
	private int page = 1;
	private int currentItem = 0;//0 待出行，1进行中，2历史行程
	private boolean isCreateView = false;
	private PullToRefreshLayout pullToRefreshLayout;
	private RecyclerView recyclerView;
	private CommonAdapter commonAdapter;

	private boolean isSuccess = false;
	/**
	 * Set by onActivityResult on RESULT_OK and cleared in onResume, so a returning activity
	 * triggers exactly one refresh once this fragment is resumed.
	 */
	private boolean idRefrash =false;
	private ArrayList<RouteBean> routeBeanArrayList;

	public TravelFragment() {
	}

	@SuppressLint("ValidFragment")
	public TravelFragment(int index) {
		this.currentItem = index;
		keepIndex(index);
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isCreateView && routeBeanArrayList.size() == 0 && !isSuccess) {
		}
	}

	@Override
	View initView() {
		// Restores the index that keepIndex stored, because an instance recreated through the
		// no-argument constructor starts at 0. The request type and the row layout both depend on
		// it.
		currentItem = keptIndex(currentItem);
		View viewThis = CommonMethod.getView(activity,
				R.layout.fragment_travel);
		PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) viewThis
				.findViewById(R.id.refresh_view);
		// The layout reaches getRouteData only as the argument passed to onRefresh or onLoadMore.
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
	public void onResume() {
		super.onResume();
		if (idRefrash){
			idRefrash=false;
			onRefresh(pullToRefreshLayout);
		}
	}

	@Override
	void initData() {
		routeBeanArrayList = new ArrayList<>();
		commonAdapter = new CommonAdapter(activity, this, routeBeanArrayList);
		recyclerView.setAdapter(commonAdapter);
		// The first load passes null, so the callback skips both gesture-finish calls.
		getRouteData(null);
	}

	private void getRouteData(final PullToRefreshLayout pullToRefreshLayout) {
		Map<String, String> mapRegister = new HashMap<>();
		mapRegister.put("service", "client_Trip.triplist");
		// Index 0 sends type release, index 1 sends current, and any other index sends history.
		if(currentItem==0){
			mapRegister.put("type", "release");
		}else if(currentItem==1){
			mapRegister.put("type", "current");
		}else{
			mapRegister.put("type", "history");
		}
		mapRegister.put("page",page + "");

		CommonRequest.getJsonArrayDatas(activity, true, mapRegister,
				new CommonRequest.JsonArrayCallBack() {
					@Override
					public void doSomeThing(JSONArray jsonArray) {
						LogUtil.t("jsonObject：" + jsonArray);
						// Any page other than 1 ends a load-more; page 1 ends a refresh. For
						// example, the first load-more sends page 2 and calls loadmoreFinish.
						if (pullToRefreshLayout != null && page != 1) {
							pullToRefreshLayout.loadmoreFinish(0);
						} else if (pullToRefreshLayout != null) {
							pullToRefreshLayout.refreshFinish(0);
						}

						// A null array leaves the current list untouched; a page 1 result, even an
						// empty one, replaces the old rows.
						if (jsonArray != null && page == 1) {
							routeBeanArrayList.clear();
							commonAdapter.setDatas(routeBeanArrayList);
						}
						// An empty array adds nothing. Rows are appended only when Gson produced a
						// non-null, non-empty list.
						if (jsonArray != null && jsonArray.length()!=0) {
							ArrayList<RouteBean> arrayList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<RouteBean>>() {
							}.getType());
							LogUtil.e("arrayList===========================",arrayList.size()+"         ..          "+arrayList.toString());
							if (arrayList!=null&&arrayList.size()>0){
								routeBeanArrayList.addAll(arrayList);
								commonAdapter.setDatas(routeBeanArrayList);
							}
						}

					}
				});
	}

	/**
	 * pos is the adapter position captured when the row was bound, and the callback uses it to
	 * index routeBeanArrayList. It must therefore still point at the same row when the reply
	 * arrives.
	 */
	private void cancelOrder(String orderId, final int pos) {
		Map<String, String> mapRegister = new HashMap<>();
		mapRegister.put("service", "Client_Yueqi.yueqi_cancel");
		mapRegister.put("torder_id", orderId);

		CommonRequest.getJsonStringDatas(activity, true, mapRegister,
				new CommonRequest.JsonStringCallBack() {
					@Override
					public void doSomeThing(String jsonStr) {
						LogUtil.t("jsonObject：" + jsonStr);
						// The row's status is set locally without a refetch, so the row is rebound
						// with the cancel button hidden. The toast then shows the raw reply
						// string.
						routeBeanArrayList.get(pos).setTorder_status("已取消");
						commonAdapter.setDatas(routeBeanArrayList);
						ToastUtil.showToast(activity,jsonStr);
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
		getRouteData(pullToRefreshLayout);
	}

	/*
	 * 加载更多
	 */
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		page++;
		getRouteData(pullToRefreshLayout);
	}

	@Override
	public boolean getCache() {
		return true;
	}

	@Override
	public int getItemLayoutId() {
		// Index 0 uses item_travel0, index 1 uses item_travel1, and any other value uses
		// item_travel2.
		return currentItem == 0 ? R.layout.item_travel0
				: (currentItem == 1 ? R.layout.item_travel1
						: R.layout.item_travel2);
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		return new CommonHolder(view);
	}

	@Override
	public void initItemData(RecyclerView.ViewHolder holder,  final int position) {
		CommonHolder commonHolder = (CommonHolder) holder;
		// position indexes routeBeanArrayList directly, which matches adapter positions because no
		// header is set here.
		final RouteBean routeBean = routeBeanArrayList.get(position);
		commonHolder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping a row on tab 0 does nothing. On the other tabs it opens the row's URL in
				// CommonWebViewActivity, and the result comes back to onActivityResult.
				if (currentItem == 0) {//待出行
				} else if (currentItem == 1) {//进行中
					Intent intent = new Intent();
					intent.setClass(activity, CommonWebViewActivity.class);
					intent.putExtra("url_key", routeBean.getURL());
					intent.putExtra("html_title_key", "行程详情");
					startActivityForResult(intent, 1);
				} else {//历史行程
					Intent intent = new Intent();
					intent.setClass(activity, CommonWebViewActivity.class);
					intent.putExtra("url_key", routeBean.getURL());
					intent.putExtra("html_title_key", "行程详情");
					startActivityForResult(intent, 1);
				}
			}
		});

		if (currentItem == 0) {//待出行

			String torder_status = routeBean.getTorder_status();

			TextView travel0_cancelTv = commonHolder.getView(R.id.travel0_cancelTv);
			// 已取消
			if (TextUtils.equals(torder_status, "已取消")) {
				travel0_cancelTv.setVisibility(View.GONE);
			} else {
				travel0_cancelTv.setVisibility(View.VISIBLE);
				travel0_cancelTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog cannot be dismissed by tapping outside it. Its negative
						// button does nothing, and its positive button calls cancelOrder with this
						// row's order id and bound position.
						new MyAlertDialog(activity).builder()
								.setTitle("温馨提示")
								.setCancelable(false)
								.setMsg("您确定要取消该订单吗？")
								.setNegativeButton("取消", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								})
								.setPositiveButton("确定", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										cancelOrder(routeBean.getTorder_id(), position);
									}
								})
								.show();
					}
				});
			}

			String accompany_num = routeBean.getNum();
			// 选择陪游
			TextView travel0_selectPeiyouTv = commonHolder.getView(R.id.travel0_selectPeiyouTv);
			// The select button is hidden when num is "0", whatever the status, or when the status
			// matches either of the two listed strings. With num "2" and status 已取消, the button
			// stays visible.
			if (TextUtils.equals(accompany_num, "0")||TextUtils.equals(torder_status, "已接受")||TextUtils.equals(torder_status, "待确认")) {
				travel0_selectPeiyouTv.setVisibility(View.GONE);
			} else {
				travel0_selectPeiyouTv.setVisibility(View.VISIBLE);
				travel0_selectPeiyouTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(activity, SelectPeiyouActivity.class);
						intent.putExtra("torder_id", routeBean.getTorder_id());
						startActivityForResult(intent, 1);
					}
				});
			}

			commonHolder.<TextView>getView(R.id.travel0_addressTv).setText(routeBean.getTorder_start_point());
			commonHolder.<TextView>getView(R.id.travel0_timeTv).setText("行程时间：" + routeBean.getTorder_start_time());
			commonHolder.<TextView>getView(R.id.travel0_countTv).setText(accompany_num + "人接单");
			commonHolder.<TextView>getView(R.id.travel0_statusTv).setText(torder_status);

		} else if (currentItem == 1) {//进行中
			SimpleDraweeView trave1_headCiv = commonHolder.getView(R.id.trave1_headCiv);
			// A null or empty avatar sets a null Uri, so a recycled view does not keep the
			// previous row's image.
			if (!TextUtils.isEmpty(routeBean.getMember_avatar()))
				trave1_headCiv.setImageURI(Uri.parse(routeBean.getMember_avatar()));
			else
				trave1_headCiv.setImageURI((Uri) null);
			commonHolder.<TextView>getView(R.id.trave1_nickNameTv).setText(routeBean.getAccompany_name());
			commonHolder.<TextView>getView(R.id.trave1_timeTv).setText("开始时间：" + routeBean.getTorder_start_time());
			commonHolder.<TextView>getView(R.id.trave1_timeLengthTv).setText("时长：" + routeBean.getDays_hours());
			commonHolder.<TextView>getView(R.id.trave1_contactWayTv).setText("联系方式：" + routeBean.getMember_phone());
			commonHolder.<TextView>getView(R.id.trave1_statusTv).setText(routeBean.getTorder_status());

		} else {//历史行程
			SimpleDraweeView trave2_headCiv = commonHolder.getView(R.id.trave2_headCiv);
			if (!TextUtils.isEmpty(routeBean.getMember_avatar()))
				trave2_headCiv.setImageURI(Uri.parse(routeBean.getMember_avatar()));
			else
				trave2_headCiv.setImageURI((Uri) null);
			commonHolder.<TextView>getView(R.id.trave2_nickNameTv).setText(routeBean.getAccompany_name());
			commonHolder.<TextView>getView(R.id.trave2_timeTv).setText("行程时间：" + routeBean.getTorder_start_time());
			commonHolder.<TextView>getView(R.id.trave2_timeLengthTv).setText("时长：" + routeBean.getDays_hours());
			commonHolder.<TextView>getView(R.id.trave2_priceTv).setText("费用：" + routeBean.getTorder_price());

			commonHolder.getView(R.id.trave2_arrows_rightIv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			ImageView imageviewIv = commonHolder.getView(R.id.trave2_commentStatusIv);
			// Status code "6" shows historicaljourney_state1 and "9" shows
			// historicaljourney_state2. Any other code hides the icon.
			if(TextUtils.equals(routeBean.getTorder_status_code(),"6")){
				imageviewIv.setVisibility(View.VISIBLE);
				imageviewIv.setBackgroundResource(R.mipmap.historicaljourney_state1);
			} else if(TextUtils.equals(routeBean.getTorder_status_code(),"9")){
				imageviewIv.setVisibility(View.VISIBLE);
				imageviewIv.setBackgroundResource(R.mipmap.historicaljourney_state2);
			} else{
				imageviewIv.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK only sets the flag, so the refresh waits until onResume. Result code 100 is
		// passed on to the host activity, which is then closed.
		if (requestCode == 1 &&  resultCode==Activity.RESULT_OK){
			idRefrash=true;
		}else if (requestCode == 1 && resultCode == 100) {
			activity.setResult(100);
			activity.finish();
		}
	}

}
