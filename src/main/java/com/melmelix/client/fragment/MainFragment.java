/*
 * Shows the home screen. It loads index data from the server for a map point, then fills up to
 * five feature tiles, a looping advert banner with position dots and a notice line, and offers a
 * popup for starting a trip. The first index load comes from initData with a fixed fallback point.
 * Later loads follow startLocation, which onResume reaches only after a pause, and each success
 * runs getIndexData, then setUpActivity, then initAd to rebuild tiles and banner. The loading
 * overlay is driven by handler messages and the banner by a self-reposting runnable on myHandler,
 * while the isLoading flag is set and cleared by both the coin check and the unpaid-order check.
 * Publishing asks the server about unpaid orders first, then sendTrip posts the address, time and
 * the filter fields returned by ChoiceActivity.
 */
package com.melmelix.client.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.Common.CommonShare;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.activity.AddressSelectActivity;
import com.melmelix.client.activity.ChoiceActivity;
import com.melmelix.client.activity.CommonWebViewActivity;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.activity.MainActivity;
import com.melmelix.client.activity.SearchAndPublishActivity;
import com.melmelix.client.activity.SelectPeiyouActivity;
import com.melmelix.client.adapter.MainFragmentAdPagerAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.base.PermissionListener;
import com.melmelix.client.bean.AdvertBean;
import com.melmelix.client.bean.CityBean;
import com.melmelix.client.bean.IndexRedBean;
import com.melmelix.client.bean.MainIndexBaean;
import com.melmelix.client.bean.RedInfoBean;
import com.melmelix.client.dialog.Dialog_YueQi;
import com.melmelix.client.preference.JsonPreference;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LocationHelper;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity field used throughout is inherited from BaseFragment, and passing this to
 * setOnClickListener works because onClick below overrides the superclass listener method.
 */
public class MainFragment extends BaseFragment {
	/** 父框架 */
	MainActivity mainActivity;
	/**
	 * Passed to getLayoutInflater when the trip popup is inflated in initPopupWindow.
	 */
	Bundle savedInstanceState;
	// ---------- UI控件集合定义 ----------
	/** 底部悦骑图标 */
	private ImageView bottomIv;
	//悦骑各功能入口处布局
    private LinearLayout llt_peiyou_container;
	//首页公告...
	private LinearLayout llt_note;
	/**
	 * Receives the first top_info entry of each successful index response; an empty list leaves
	 * the previous text.
	 */
	private TextView tv_note;
	//首页各功能入口
	private TextView tv_activity_one;
	private TextView tv_activity_two;
	/**
	 * The four entry rows route through onClick by id: rows one and two open
	 * SearchAndPublishActivity with type 0 and 1 once the city list is cached, and rows three and
	 * four hand off to MainActivity.
	 */
	private LinearLayout llt_activity_one;
	private LinearLayout llt_activity_two;
	private LinearLayout llt_activity_three;
	private LinearLayout llt_activity_four;
     private ImageView civ_activity_one;
     private ImageView civ_activity_two;

	// ---------- PopupWindow发起行程UI控件集合定义 ----------
	/** 设置 */
	private RelativeLayout yueqi_setIv;
	/** 地理位置 */
	private TextView yueqi_addressTv;
	/** 时间 */
	private TextView yueqi_timeTv;
	/** 搜索 */
	private ImageView yueqi_searchTv;
	/** 发布 */
	private ImageView yueqi_publishTv;

	// ---------- 0 栏目 ----------
	/** banner */
	private ViewPager viewPager;
	/** 点布局 */
	private LinearLayout dotLL;
	/** banner布局 */
	private View home_fragmentGvRL;
	private ImageView ivRed;
	private TextView tv_red_title ;
	private TextView tv_red_subhead ;
	/**
	 * Tapping rlt_red claims the coins or closes the overlay after a claim, while tapping the
	 * surrounding flt_red only closes it.
	 */
	private RelativeLayout rlt_red;




	// ---------- 1 数据定义 ----------
	/** 纬度 */
	private double latitude = 0.0;
	/** 经度 */
	private double longitude = 0.0;
	/** 位置名 */
	private String addressName = "行程起点";
	/** 时间 */
	private long time = 0;
	/** 现在时间 */
	private long nowTime = 0;
	/** 时间格式化 */
	private SimpleDateFormat formatter;
	/** 当前时间格式化后 */
	private String dateString;
	/** 发起 */
	private Dialog_YueQi dialog_yueQi;
	/** 发起PopupWindow */
	private PopupWindow popupWindow;
	/**
	 * Holds a Location ordinal that picks the popup's size and placement; the bottom button sets
	 * it to BOTTOM before initPopupWindow runs.
	 */
	private int from = 0;
	private Context context = null;

/**
 * The loading overlay shows either a spinner or a retry text, and it is enabled only in the retry
 * state, so only then does a tap reach onClick and reload.
 */
private FrameLayout flt_loading;
	private FrameLayout flt_red;
	private TextView tvLoading;
	private ProgressBar pbLoading;
	//筛选页传回的筛选条件 后面进入搜索页或发布的时候避免重复选择
	private String sex = "";
	/**
	 * Age bounds are kept as the strings ChoiceActivity returned and are sent to the server
	 * unchanged by sendTrip.
	 */
	private String minAge = "";
	private String maxAge = "";
	private String education = "";
	private String conductor = "";
	private String photograph = "";
	private String car = "";
	private String remarks = "";
	private String skill = "";
	/**
	 * Only sent back to ChoiceActivity for display; sendTrip sends skill, not this name, and it is
	 * not cleared after publishing.
	 */
	private String skillName = "";

	private TimePickerView timePickerView;

	         //首页banner数据
	     private List<AdvertBean> addDatas;
		/**
		 * Recreated on every initAd call, so each index reload gets a fresh adapter bound to the
		 * new advert list.
		 */
		private MainFragmentAdPagerAdapter adPagerAdapter;
		/**
		 * A ViewPager page index, not an advert index: the advert shown is currentPosition %
		 * advert count. It starts at count * 200 so the user can also swipe backwards.
		 */
		private int currentPosition;
		//图片轮换开关

	public static final int CHANGE_ADD_IMG = 1;
	//图片轮换时间
	public static final int REFRESH_TIME = 5000;
	//筛选界面请求码
	public static final int FILTER_REQUEST_CODE = 1003;
	/**
	 * Shown while the unpaid-order check runs; tapping outside cancels it without stopping the
	 * request.
	 */
	private ProgressDialog progressDialog;
	private boolean isLoaded = false;//判断是否已经加载过数据
	private Spinner spinner;
	/**
	 * Set before the coin check in onResume and before the unpaid-order request, and cleared in
	 * their callbacks, so a second request of either kind is not started while one is pending.
	 */
	private boolean isLoading = false;
	/**
	 * Becomes true after a successful claim so the next tap on rlt_red closes the overlay;
	 * checkRed sets it back to false whenever it shows the overlay.
	 */
	private boolean isGetRed ;

	/**
	 * Created without a Looper argument, so it uses the looper of the thread that builds the
	 * fragment. Message 1 hides the overlay and 2 switches it to the retry state, which are the
	 * values getIndexData sends; 0 shows the spinner.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 0:
					showLoading();
					break;
				case 1:
					hideLoading();
					break;
				case 2:
					resetLoading();
					break;
			}
		}
	};
	/**
	 * Moves the banner one page per CHANGE_ADD_IMG message, sent by the runnable posted in initAd.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case CHANGE_ADD_IMG :
					// When the index has run past the adapter's page count it wraps to page 0
					// rather than stepping out of range.
					if(currentPosition>adPagerAdapter.getCount()){
						currentPosition=0;
					}
					viewPager.setCurrentItem(currentPosition);
					// Advanced after each move so the next tick shows the following page;
					// onPageSelected also writes currentPosition, so rotation carries on from a
					// page the user swiped to.
					currentPosition++;

					break;
			}
		}
	};
	/**
	 * The last parsed index response, null until the first success; judgeVersion uses null to
	 * decide whether it still needs to load the index.
	 */
	private MainIndexBaean mainIndexBaean;
	/** 定位权限申请 */
	boolean isLocationGranted;

	@Override
	View initView() {
		// The cast requires the host to be a MainActivity; onClick relies on this too when it
		// calls getRedIndex and getFindIndex.
		mainActivity = (MainActivity) getActivity();
		View view = CommonMethod.getView(activity, R.layout.fragment_main);
		//底部导航
		bottomIv = (ImageView) view.findViewById(R.id.fragment_main_bottomIv);
		//各功能入口父布局
		llt_peiyou_container = (LinearLayout) view.findViewById(R.id.llt_peiyou_container);
		llt_note = (LinearLayout)view.findViewById(R.id.llt_note);
		tv_note = (TextView)view.findViewById(R.id.tv_note);
		tv_activity_one = (TextView)view.findViewById(R.id.tv_activity_one);
		tv_activity_two = (TextView)view.findViewById(R.id.tv_activity_two);
		llt_activity_one = (LinearLayout)view.findViewById(R.id.llt_activity_one);
		llt_activity_two = (LinearLayout)view.findViewById(R.id.llt_activity_two);
		llt_activity_three = (LinearLayout)view.findViewById(R.id.llt_activity_three);
		llt_activity_four = (LinearLayout)view.findViewById(R.id.llt_activity_four);
		 civ_activity_one = (ImageView) view.findViewById(R.id.civ_activity_one);
		 civ_activity_two = (ImageView) view.findViewById(R.id.civ_activity_two);
		//首页广告
		viewPager = (ViewPager) view.findViewById(R.id.home_fragmentGvVp);
		dotLL = (LinearLayout) view.findViewById(R.id.home_fragmentGvDotLL);
		home_fragmentGvRL = view.findViewById(R.id.home_fragmentGvRL);
		flt_loading = (FrameLayout) view.findViewById(R.id.flt_loading);
		tvLoading = (TextView) view.findViewById(R.id.tv_loading);
		pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
		flt_red = (FrameLayout)view.findViewById(R.id.flt_red);
		tv_red_title = (TextView) view.findViewById(R.id.tv_red_title);
		rlt_red = (RelativeLayout) view.findViewById(R.id.rlt_red);
		tv_red_subhead = (TextView) view.findViewById(R.id.tv_red_subhead);
		ivRed = (ImageView) view.findViewById(R.id.iv_red);
		// Stays hidden until checkRed reports that coins can be received.
		flt_red.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Asks the server whether the logged-in member can receive coins. Only a red value of 1 shows
	 * the overlay, and either callback clears the isLoading flag that onResume set before calling.
	 */
	private void checkRed() {
		Map<String, String> mapRegister = new HashMap<String, String>();
		mapRegister.put("service", "GoldCoin_GoldCoin.isreceive");
		mapRegister.put("member_id", LoginUtils.getMember_id(activity));
		mapRegister.put("token", LoginUtils.getToken(activity));
		CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringWholeCallBack() {//获取jsonString

			public void doSomeThing(String jsonString) {
				isLoading = false;
				LogUtil.t(jsonString);
				IndexRedBean indexRedBean = new Gson().fromJson(jsonString,IndexRedBean.class);
				// Any other value, such as 0, hides the overlay and drops its focus.
				if (indexRedBean.getRed() == 1){
					isGetRed = false;
					flt_red.setVisibility(View.VISIBLE);
					//获得焦点
					flt_red.findFocus();
					flt_red.requestFocus();
				}else {
					flt_red.setVisibility(View.GONE);
					flt_red.clearFocus();
				}
			}

			public void doError(String error) {
				isLoading = false;
			}

		});
	}

	/**
	 * Claims the coins. On success it swaps in the opened image, shows the received amount and
	 * sets isGetRed; on error it shows a toast and hides the overlay. It also clears isLoading in
	 * both callbacks.
	 */
	public void getIndexRed() {
		Map<String, String> mapRegister = new HashMap<String, String>();
		mapRegister.put("service", "GoldCoin_GoldCoin.receive");
		mapRegister.put("member_id", LoginUtils.getMember_id(activity));
		mapRegister.put("token", LoginUtils.getToken(activity));
		mapRegister.put("user_name",LoginUtils.getMember_nickname(activity));
		mapRegister.put("user_name",LoginUtils.getMember_nickname(activity));
		CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringWholeCallBack() {//获取jsonString

			public void doSomeThing(String jsonString) {
				isLoading = false;
				LogUtil.t(jsonString);
				RedInfoBean redInfoBean = new Gson().fromJson(jsonString ,RedInfoBean.class);
				ivRed.setImageResource(R.mipmap.rebbaged);
				tv_red_subhead.setText("恭喜您，获得"+redInfoBean.receive_money+"个金币");
				isGetRed = true;
			}
			public void doError(String error) {
				ToastUtil.showToast(activity, "领取失败!");
				flt_red.setVisibility(View.GONE);
				isLoading = false;
			}
		});
	}

	/**
	 * Rebuilds the banner from mainIndexBaean: adverts, dots, adapter, start page, auto-rotation
	 * and the dot-sync listener, in that order.
	 */
	private void initAd() {
		//初始化广告
		int height = ScreenUtil.getScreenWidth(activity) / 6 * 2;
		addDatas = getAdData();
		//初始化点数据
		addDotView();
		adPagerAdapter = new MainFragmentAdPagerAdapter(getActivity(), height);
		adPagerAdapter.setData(addDatas);
		viewPager.setAdapter(adPagerAdapter);
		// Starting far into the page range gives room to swipe left. With 3 adverts it starts at
		// page 600, and 600 % 3 = 0 shows the first advert to match the first dot.
		currentPosition = addDatas.size() * 200;
		viewPager.setCurrentItem(currentPosition);
		// The runnable posts itself again every REFRESH_TIME (5000 ms) on myHandler. Any earlier
		// loop is removed first, so only one rotation timer runs after each reload of the index data.
		myHandler.removeCallbacksAndMessages(null);
		myHandler.post( new Runnable() {
			@Override
			public void run() {
				myHandler.sendEmptyMessage(CHANGE_ADD_IMG);
				myHandler.postDelayed(this,REFRESH_TIME);
			}
		});
		// Keeps currentPosition and the dot colours in step with every page change, whether the
		// change comes from a swipe or from myHandler.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				for (int i = 0; i < dotLL.getChildCount(); i++) {
					// With 3 adverts, page 601 gives 601 % 3 = 1, so the second dot is focused.
					// With no adverts dotLL has no children, so the loop body and its modulo never
					// run.
					if (position % addDatas.size() == i) {
						dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_focused);
					} else {
						dotLL.getChildAt(i).setBackgroundResource(R.drawable.dot_normal);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		//设置banner布局高度
		ScreenUtil.setViewWHForFrameLayout(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, height, home_fragmentGvRL);
	}

	/**
	 * Every listener here is this fragment, so the taps are dispatched by view id in onClick.
	 */
	@Override
	void setListener() {
		// 底部导航
		bottomIv.setOnClickListener(this);
		//首页各功能入口
		llt_activity_one.setOnClickListener(this);
		llt_activity_two.setOnClickListener(this);
		llt_activity_three.setOnClickListener(this);
		llt_activity_four.setOnClickListener(this);
		llt_note.setOnClickListener(this);
		//红包界面点击
		flt_red.setOnClickListener(this);
		rlt_red.setOnClickListener(this);
		flt_loading.setOnClickListener(this);

	}

	/**
	 * The progress dialog and the Dialog_YueQi helper must exist before any click that uses them.
	 * The first index load uses the fallback point because no location has been taken yet.
	 */
	@Override
	void initData() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setMessage("正在努力加载，请稍后...");
		//初始化发起悦骑工具类
		dialog_yueQi = new Dialog_YueQi(activity);
		// Clicks inside Dialog_YueQi go to onClickListener, which only handles the time view.
		dialog_yueQi.setOnClickListener(onClickListener);
		getIndexData();
		getCityList(false);
	}

	/**
	 * Requests the city list only when nothing is cached under "citys", then stores the parsed
	 * list there. A parse error is only printed, so the cache stays empty and the next entry tap
	 * requests the list again.
	 */
	private void getCityList(final boolean isShowDialog) {
		if (!JsonPreference.isExistData("citys")){
			Map<String, String> mapRegister = new HashMap<String, String>();
			mapRegister.put("service", "Public_City.getlist");
			// isShowDialog is passed through to CommonRequest; entry taps pass true and initData
			// passes false.
			CommonRequest.getJsonStringDatasDatas(activity, isShowDialog, mapRegister, new CommonRequest.JsonStringWholeCallBack() {//获取jsonString

				public void doSomeThing(String jsonString) {
					try {
						LogUtil.t(jsonString);
						List<CityBean>  cityBean = GsonUtils.getGsonInstance().fromJson(jsonString, new TypeToken<List<CityBean>>() {
						}.getType());
						JsonPreference.storeData("citys", cityBean);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void doError(String error) {
				}

			});
		}
	}

	/**
	 * Disabling the overlay means taps during a request do not reach onClick, so no second index
	 * request is started from it.
	 */
	private void showLoading() {
		flt_loading.setVisibility(View.VISIBLE);
		pbLoading.setVisibility(View.VISIBLE);
		tvLoading.setVisibility(View.GONE);
		flt_loading.setEnabled(false);
	}
	private void hideLoading(){
		flt_loading.setVisibility(View.GONE);
	}
	/**
	 * The retry state: text instead of spinner, and the overlay enabled, so a tap on flt_loading
	 * calls getIndexData again.
	 */
	private void resetLoading() {
		flt_loading.setVisibility(View.VISIBLE);
		pbLoading.setVisibility(View.GONE);
		tvLoading.setVisibility(View.VISIBLE);
		flt_loading.setEnabled(true);
	}
	/**
	 * Sends the point as "longitude,latitude". Either coordinate being zero or negative, including
	 * the unset 0.0, selects the fixed pair instead.
	 */
	private void getIndexData() {
		Map<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("service", "Public_UserIndex.userIndex");
		//北京经度：116.402544，纬度：39.916706
		if (longitude <= 0 || latitude <= 0) {
			mapParams.put("point", "116.402544,39.916706");
		}else{
			mapParams.put("point", longitude + "," + latitude);
		}

		CommonRequest.getJsonStringData(activity, true, mapParams, new CommonRequest.OnResponseCallBack() {
			Gson gson;
			@Override
			public void doSuccess(String jsonString) throws Exception {
				// The overlay is hidden before parsing, so a response that fails to parse leaves
				// the previous tiles and banner in place without showing retry.
				handler.sendEmptyMessage(1);
				try {
					LogUtil.t("jsonObject："+jsonString);
					 gson = new Gson();
					MainIndexBaean  mMainIndexBaean = gson.fromJson(jsonString, MainIndexBaean.class);
					mainIndexBaean = mMainIndexBaean;
					// mainIndexBaean is replaced before setUpActivity, which reads tiles, adverts
					// and notice from it.
					setUpActivity();
				}catch (Exception e){
					e.printStackTrace();
				}

			}

			@Override
			public void doFailure(String error) {
				ToastUtil.showToast(activity, error);
				handler.sendEmptyMessage(2);
			}

			@Override
			public void doError(String error) {
				LogUtil.t(error);
				handler.sendEmptyMessage(2);
			}
		});
	}
//遍历首页各功能 动态布局并设值
	private void setUpActivity() {
		// Clearing the container first keeps a reload from stacking a second tile layout under the
		// first one.
		llt_peiyou_container.removeAllViews();
		 View  mView = LayoutInflater.from(activity).inflate(R.layout.include_activity_list,llt_peiyou_container, false);
		SimpleDraweeView  iv_activity_one = (SimpleDraweeView)mView.findViewById(R.id.iv_activity_one);
		// Position 2 is bound to the view with id iv_activity_three and position 3 to
		// iv_activity_two, so area_position 2 fills the iv_activity_three slot.
		SimpleDraweeView iv_activity_two = (SimpleDraweeView)mView.findViewById(R.id.iv_activity_three);
		SimpleDraweeView iv_activity_three = (SimpleDraweeView)mView.findViewById(R.id.iv_activity_two);
		SimpleDraweeView iv_activity_four = (SimpleDraweeView)mView.findViewById(R.id.iv_activity_four);
		SimpleDraweeView iv_activity_five = (SimpleDraweeView)mView.findViewById(R.id.iv_activity_five);

		ImageView iv_activity_note_one = (ImageView) mView.findViewById(R.id.iv_activity_note_one);
		ImageView iv_activity_note_two = (ImageView) mView.findViewById(R.id.iv_activity_note_two);
		ImageView iv_activity_note_three = (ImageView) mView.findViewById(R.id.iv_activity_note_three);
		ImageView iv_activity_note_four = (ImageView) mView.findViewById(R.id.iv_activity_note_four);
		ImageView iv_activity_note_five = (ImageView) mView.findViewById(R.id.iv_activity_note_five);


		// Only positions 1 to 5 are placed and others are ignored. If a position repeats later in
		// the list, that entry's image and listener replace the earlier one.
		if(mainIndexBaean != null && mainIndexBaean.getMain_area().size()>0){
			for (int i = 0; i <mainIndexBaean.getMain_area().size() ; i++) {
				MainIndexBaean. MainAreaBean mainAreaBean =  mainIndexBaean.getMain_area().get(i);
				switch (mainAreaBean.getArea_position()){
					case 1:
						// An empty image URL keeps the layout's own picture, but the tile still
						// gets its click listener.
						if(!TextUtils.isEmpty(mainAreaBean.getImage_url())){
							//动态加载图片
							iv_activity_one.setImageURI(mainAreaBean.getImage_url());
						}
						iv_activity_one.setOnClickListener(new ActivityOnClickListener(mainAreaBean));
						break;
					case 2:
						if(!TextUtils.isEmpty(mainAreaBean.getImage_url())){
							//动态加载图片
							iv_activity_two.setImageURI(mainAreaBean.getImage_url());
						}
						iv_activity_two.setOnClickListener(new ActivityOnClickListener(mainAreaBean));
						break;
					case 3:
						if(!TextUtils.isEmpty(mainAreaBean.getImage_url())){
							//动态加载图片
							iv_activity_three.setImageURI(mainAreaBean.getImage_url());
						}
						iv_activity_three.setOnClickListener(new ActivityOnClickListener(mainAreaBean));
						break;
					case 4:
						if(!TextUtils.isEmpty(mainAreaBean.getImage_url())){
							//动态加载图片
							iv_activity_four.setImageURI(mainAreaBean.getImage_url());
						}
						iv_activity_four.setOnClickListener(new ActivityOnClickListener(mainAreaBean));
						break;
					case 5:
						if(!TextUtils.isEmpty(mainAreaBean.getImage_url())){
							//动态加载图片
							iv_activity_five.setImageURI(mainAreaBean.getImage_url());
						}
						iv_activity_five.setOnClickListener(new ActivityOnClickListener(mainAreaBean));
						break;
				}
			}

		}

		llt_peiyou_container.addView(mView);
		// The banner is rebuilt from the same response each time, which also restarts the rotation
		// loop.
		initAd();
//动态显示首页顶部悦记公告
		if(mainIndexBaean != null && mainIndexBaean.getTop_info().size()>0){
			// Only the first notice is shown; the string concatenation turns whatever object the
			// list holds into text.
			tv_note.setText(mainIndexBaean.getTop_info().get(0)+"");
		}
	}

	/**
	 * Opens a tile's URL in CommonWebViewActivity. For "activity" and "guide" tiles it appends the
	 * member id and token as query parameters.
	 */
	private class ActivityOnClickListener implements View.OnClickListener{
		MainIndexBaean.MainAreaBean mainAreaBean;
		public ActivityOnClickListener(MainIndexBaean.MainAreaBean mainAreaBean) {
             this.mainAreaBean = mainAreaBean;
		}

		@Override
		public void onClick(View v) {
			// An empty member id sends the user to LoginActivity with request code 2 instead of
			// opening the tile.
			if (!LoginUtils.getMember_id(activity).equals("") && !LoginUtils.getMember_id(activity).equals("")) {
				Intent intent = new Intent();
				intent.setClass(activity, CommonWebViewActivity.class);
				if(TextUtils.equals(mainAreaBean.getType(),"activity")){
					// Checks the URL's last character. A URL ending in "?id=5" gets
					// "&member_id=…&token=…" appended, while one ending in "&" gets "member_id=…"
					// without a second separator.
					String last = mainAreaBean.getURL().substring(mainAreaBean.URL.length() -1,mainAreaBean.URL.length());
					String url = "";
					if(TextUtils.equals(last,"&")){
						url = mainAreaBean.URL+"member_id="+ LoginUtils.getMember_id(activity)+"&token="+LoginUtils.getToken(activity);
					}else{
						url = mainAreaBean.URL+"&member_id="+ LoginUtils.getMember_id(activity)+"&token="+LoginUtils.getToken(activity);

					}
					intent.putExtra("url_key",url);
					intent.putExtra("html_title_key", "活动详情");
				}else if(TextUtils.equals(mainAreaBean.getType(),"guide")){
					String last = mainAreaBean.getURL().substring(mainAreaBean.URL.length() -1,mainAreaBean.URL.length());
					String url = "";
					if(TextUtils.equals(last,"&")){
						url = mainAreaBean.URL+"member_id="+ LoginUtils.getMember_id(activity)+"&token="+LoginUtils.getToken(activity);
					}else{
						url = mainAreaBean.URL+"&member_id="+ LoginUtils.getMember_id(activity)+"&token="+LoginUtils.getToken(activity);

					}
					intent.putExtra("url_key",url);
					intent.putExtra("html_title_key", "优约详情");
				}else{
					// Other types open the URL unchanged and pass no title extra.
					intent.putExtra("url_key", mainAreaBean.URL);
				}
				startActivityForResult(intent, 1);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				startActivityForResult(intent, 2);
			}
		}
	}

	//申请定位等权限后开始定位
	private void judgeVersion() {
		// From API 23 the four permissions are requested at runtime; below that they are granted
		// at install, so location starts directly.
		if (Build.VERSION.SDK_INT >= 23) {
			BaseActivity.onRuntimePermissionRequest(new String[]{
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.READ_PHONE_STATE
			}, new PermissionListener() {
				@Override
				public void onGranted() {
					// Skips a new location fix only when the application already has one and the
					// index has loaded at least once.
					if (MyApplication.getMyApplication().hasLocation() && mainIndexBaean != null) {
						return;
					}
					startLocation();
				}

				@Override
				public void onDenied(List<String> deniedPermissions) {
					ToastUtil.showToast(activity, "获取权限失败，部分功能可能无法使用~");
					// After a denial the index is still fetched with the fallback point if nothing
					// has loaded yet.
					if (mainIndexBaean == null) {
						getIndexData();
					}
				}
			});
		} else {
			if (MyApplication.getMyApplication().hasLocation() && mainIndexBaean != null) {
				return;
			}
			startLocation();
		}
	}

	private void startLocation() {
		// The callback is registered before start, so the first result is delivered to it.
		// Success, failure and error each reload the index; only success first stores new
		// coordinates, address and city.
		LocationHelper.getInstance().setBaiDuLocationCallBack(new LocationHelper.BaiDuLocationCallBack() {
			@Override
			public void onSuccess(BDLocation bdLocation) {
				latitude = bdLocation.getLatitude();
				longitude = bdLocation.getLongitude();
				addressName = bdLocation.getAddrStr();
				String city = bdLocation.getCity();
				CommonShare.saveCity(activity,city);

				// The popup's address view exists only after initPopupWindow has run, so before
				// that only the field is updated.
				if (yueqi_addressTv != null) {
					if (!TextUtils.isEmpty(addressName)) {
						yueqi_addressTv.setText(addressName);
					}
				}
				getIndexData();

			}

			@Override
			public void onFailure(BDLocation bdLocation) {
				getIndexData();
			}

			@Override
			public void onError(BDLocation bdLocation) {
				getIndexData();
			}

		});
		LocationHelper.getInstance().start();
	}
	/** Dialog_YueQi使用OnClickListener */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the time view id is handled; other Dialog_YueQi clicks do nothing here.
			switch (v.getId()) {
				case R.id.yueqi_timeTv:
					timePickerView.show();
					break;
			}
		}
	};

	/** 发起行程 */
	private void sendTrip() {
		// Rejects an empty address, an unset time and a zero coordinate. Note that addressName
		// starts as the placeholder text, not "".
		if ("".equals(addressName) || time == 0 || latitude == 0 || longitude == 0) {
				ToastUtil.showToast(activity, "行程地点和出发时间都不能为空");
				return;
		}
		// nowTime is captured when the popup opens. A time equal to it passes, so publishing
		// without picking a time is allowed.
		if (nowTime > time) {
			ToastUtil.showToast(activity, "不能选择现在之前的时间");
			return;
		}

		Map<String, String> mapPublish = new HashMap<String, String>();
		mapPublish.put("service", "Client_Yueqi.yueqi");
		mapPublish.put("torder_start_point", addressName);
		mapPublish.put("torder_filter_sex", sex);
		mapPublish.put("torder_filter_minage", minAge);
		mapPublish.put("torder_filter_maxage", maxAge);
		mapPublish.put("torder_filter_education", education);
		mapPublish.put("torder_filter_car", car);
		mapPublish.put("torder_remark", remarks);
		mapPublish.put("torder_filter_skill_id", skill);
		// The server receives seconds, for example 90,000 ms becomes 90; the field itself is
		// overwritten with the seconds value.
		time = time / 1000;
		mapPublish.put("torder_start_time", time + "");
		mapPublish.put("latitude", latitude + "");
		mapPublish.put("longitude", longitude + "");

		// Passing true lets CommonRequest show its own progress while publishing.
		CommonRequest.getJsonStringDatasDatas(activity, true, mapPublish, new CommonRequest.JsonStringWholeCallBack() {//获取jsonString

			public void doSomeThing(String jsonString) {
				Intent intent = new Intent();
				try {
					JSONObject jsonStr = new JSONObject(jsonString);
					LogUtil.t("jsonStr：" + jsonStr);
					// Filters and time are cleared only after a successful publish. They are
					// cleared before reading Id, so a response without Id still resets them and
					// opens SelectPeiyouActivity with "0".
					time = 0;
					dialog_yueQi.setAddressTv("行程起点");
					dialog_yueQi.setTimeTv("出发时间");
					ToastUtil.showToast(activity, "发布成功");
					sex = "";
					minAge = "";
					maxAge = "";
					education = "";
					car = "";
					remarks = "";
					skill = "";
					intent.setClass(activity, SelectPeiyouActivity.class);
					intent.putExtra("torder_id",jsonStr.has("Id")?jsonStr.getString("Id"):"0");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivityForResult(intent, 2);
			}

			public void doError(String error) {
				ToastUtil.showToast(activity, error);
			}

		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Two independent switches: code 1 carries a chosen address and FILTER_REQUEST_CODE carries
	 * the filters. Data is read only on RESULT_OK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				if (resultCode == activity.RESULT_OK) {
					// Missing coordinate extras become 0, which sendTrip then rejects.
					latitude = data.getDoubleExtra("latitude", 0);
					longitude = data.getDoubleExtra("longitude", 0);
					addressName = data.getStringExtra("addressName");
					// yueqi_addressTv is set in initPopupWindow, and address selection is started
					// only from that popup.
					yueqi_addressTv.setText(addressName);
					dialog_yueQi.setAddressTv(addressName);
					LogUtil.t("返回地理信息onActivityResult：" + latitude + "," + longitude + "," + addressName);
				}
				break;
		}

		switch (requestCode) {
			case FILTER_REQUEST_CODE:
				if (resultCode == activity.RESULT_OK) {
					// The filters replace the fields wholesale, so ChoiceActivity must return
					// every extra it was given.
					sex = data.getStringExtra("sex");
					car = data.getStringExtra("car");
					minAge = data.getStringExtra("minAge");
					maxAge = data.getStringExtra("maxAge");
					education = data.getStringExtra("education");
					remarks = data.getStringExtra("remarks");
					skill = data.getStringExtra("skill");
					skillName = data.getStringExtra("skill_name");
				}
				break;
		}

	}

	/**
	 * The type extra selects the mode of the started screen (0 or 1 from the entry rows); no
	 * result is expected.
	 */
	private void jumpActivity(Class<?> cls, int type) {
		Intent intent = new Intent();
		intent.setClass(activity, cls);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	/**
	 * 发起
	 *
	 */
	private class SendTripOnClickListener implements View.OnClickListener {
		/** 发起类型:0发起 1地理位置 */
		int type;
		/**
		 * Holds whichever dialog was built last: the permission explanation or the unpaid-order
		 * prompt.
		 */
		AlertDialog alertDialog;

		public SendTripOnClickListener(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			// Asks for fine location on API 23+; below that the permission is treated as granted.
			if (Build.VERSION.SDK_INT >= 23) {
				BaseActivity.onRuntimePermissionRequest(new String[]{
						Manifest.permission.ACCESS_FINE_LOCATION
				}, new PermissionListener() {
					@Override
					public void onGranted() {
						isLocationGranted = true;
						// Locates only when no positive coordinates are stored yet, so an address
						// the user chose is not overwritten.
						if (longitude > 0 && latitude > 0) {
							return;
						}
						startLocation();
					}

					@Override
					public void onDenied(List<String> deniedPermissions) {
						isLocationGranted = false;
						// When the platform still allows an explanation, a plain message is shown.
						// Otherwise, for example after "don't ask again", the dialog offers to
						// open settings.
						if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
							alertDialog = new android.support.v7.app.AlertDialog.Builder(mainActivity).setMessage("需要获取您的位置权限才能发布行程！")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create();
							alertDialog.show();
						} else {
							alertDialog = new android.support.v7.app.AlertDialog.Builder(mainActivity).setMessage("需要获取您的位置权限才能发布行程")
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											ToastUtil.showToast(activity, "获取定位权限失败！，请在设置中打开后重试！");
											dialog.dismiss();
										}
									}).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											// This action opens the system's general settings
											// screen, not this app's permission page.
											Intent intent = new Intent("android.settings.SETTINGS");
											startActivity(intent);
										}
									}).create();
							alertDialog.show();
						}
					}
				});
			} else {
				isLocationGranted = true;
			}
			if (type == 0) {
				if (isLocationGranted) {
					// While a request is pending, a tap only re-shows the progress dialog and
					// starts no second check.
					if (isLoading) {
						if (!progressDialog.isShowing()) {
							progressDialog.show();
						}

					} else {
						progressDialog.show();
						isLoading = true;
						Map<String, String> mapPublish = new HashMap<String, String>();
						mapPublish.put("service", "Client_Trip.checkUnpayOrder");
						mapPublish.put("member_id", LoginUtils.getMember_id(activity));
						mapPublish.put("token", LoginUtils.getToken(activity));
						CommonRequest.getJsonStringDatasDatas(activity, false, mapPublish, new CommonRequest.JsonStringWholeCallBack() {//获取jsonString

							public void doSomeThing(String jsonString) {
								try {
									LogUtil.t("jsonStr：" + jsonString);
									JSONObject jsonObject = new JSONObject(jsonString);
									boolean has_order = false;
									// has_order is true only when the key exists and holds boolean
									// true; a missing key means there is no unpaid order.
									if (jsonObject.has("has_order") && jsonObject.getBoolean("has_order")) {
										has_order = true;
									}
									final String url = jsonObject.has("URL") ? jsonObject.getString("URL") : "";
									String msg = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
									// An unpaid order leads to a payment web page instead of
									// publishing; otherwise sendTrip runs its own checks and
									// request.
									if (has_order) {
										alertDialog = new android.support.v7.app.AlertDialog.Builder(mainActivity).setTitle("温馨提示").
												setMessage(msg).setPositiveButton("去支付", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												Intent intent = new Intent();
												intent.setClass(activity, CommonWebViewActivity.class);
												intent.putExtra("url_key", url);
												intent.putExtra("html_title_key", "行程详情");
												startActivityForResult(intent, 1);
												dialog.dismiss();
											}
										}).create();
										alertDialog.show();
									} else {
										sendTrip();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								} finally {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									isLoading = false;
								}
							}

							public void doError(String error) {
								isLoading = false;
								ToastUtil.showToast(activity, "系统繁忙！");
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
							}

						});

						// The popup closes as soon as the check is sent, before its result
						// arrives.
						popupWindow.dismiss();
					}

				}
			} else if (type == 1) {
				// Address selection returns through onActivityResult with request code 1.
				if (isLocationGranted) {
					Intent intent = new Intent();
					intent.setClass(activity, AddressSelectActivity.class);
					startActivityForResult(intent, 1);
				}
			}
		}
	}

	public void backgroundAlpha(float bgAlpha) {
	}

	/**
	 * Restores full background alpha when the trip popup closes.
	 */
	class popupDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}

	@Override
	public void onClick(View v) {
		// Every tap handled here requires a non-empty member id; without one the user goes to
		// LoginActivity with request code 2.
		if (!LoginUtils.getMember_id(activity).equals("") && !LoginUtils.getMember_id(activity).equals("")) {
			Intent intent;
			switch (v.getId()) {
				case R.id.llt_note:
					((MainActivity)activity).getRedIndex();
					break;
				case R.id.fragment_main_bottomIv:
					//发起悦骑 未登录跳转
					if (!LoginUtils.getMember_id(activity).equals("") && !LoginUtils.getToken(activity).equals("")) {
						// BOTTOM makes initPopupWindow build a full-width popup anchored at the
						// bottom.
						from = Location.BOTTOM.ordinal();
						initPopupWindow();

					} else {
						intent = new Intent();
						intent.setClass(activity, LoginActivity.class);
						startActivityForResult(intent, 2);
					}
					break;
				//重新加载首页数据
				case R.id.flt_loading:
					// Reachable only from the retry state, because showLoading disables the
					// overlay.
					getIndexData();
					break;

				//关闭红包
				case R.id.flt_red:
					flt_red.setVisibility(View.GONE);
					break;

				//领取红包
				case R.id.rlt_red:
					// After a successful claim the same tap area closes the overlay instead of
					// claiming again.
					if (isGetRed){
						flt_red.setVisibility(View.GONE);
					}else{
						getIndexRed();
					}

					break;

				case R.id.llt_activity_one:
					// With no cached cities the first tap only fetches the list, and the user must
					// tap again to open the screen.
					if (!JsonPreference.isExistData("citys")) {
						getCityList(true);
					} else {

						jumpActivity(SearchAndPublishActivity.class, 0);
					}
					break;

				case R.id.llt_activity_two:
					if (!JsonPreference.isExistData("citys")) {
						getCityList(true);
					} else {
						jumpActivity(SearchAndPublishActivity.class, 1);
					}
					break;

				//红包
				case R.id.llt_activity_three:
					((MainActivity)activity).getRedIndex();
					break;
				case R.id.llt_activity_four:
					((MainActivity)activity).getFindIndex();
					break;



			}
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			startActivityForResult(intent, 2);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The coin check runs only for a member with id and token, and only if no request has set
		// isLoading.
		if (!TextUtils.isEmpty(LoginUtils.getMember_id(activity)) && !TextUtils.isEmpty(LoginUtils.getToken(activity)) && !isLoading){
			isLoading = true;
			checkRed();
		}
		if (yueqi_addressTv != null) {
			if (!TextUtils.isEmpty(addressName)) {
				yueqi_addressTv.setText(addressName);
			}
		}
		// The first resume after creation does not locate because isPause starts false; only a
		// resume that follows onPause runs judgeVersion.
		if (isPause) {
			isPause = false;
			judgeVersion();
		}


	}

	/**
	 * Set in onPause and cleared in onResume, marking a return from the background.
	 */
	private boolean isPause;

	@Override
	public void onPause() {
		super.onPause();
		isPause = true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing everything on myHandler stops the banner runnable from reposting itself against
		// a destroyed view.
		myHandler.removeCallbacksAndMessages(null);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 0 右 1底部
	 *
	 */
	public enum Location {
		/**
		 * The ordinals (RIGHT 0, BOTTOM 1) are what the from field stores.
		 */
		RIGHT, BOTTOM;

	}

	// ---------- 发起 ----------
	/** 初始化PopupWindow */
	protected void initPopupWindow() {
		// Inflates a fresh popup on every call and rebinds the yueqi_ fields to the newest views.
		View popupWindowView = getLayoutInflater(savedInstanceState).inflate(R.layout.popupwindow_yueqi, null);

		if (Location.BOTTOM.ordinal() == from) {
			// The last argument makes the popup focusable, so the back key closes it.
			popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		} else {
			popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		}

		ColorDrawable dw = new ColorDrawable(0xffffffff);
		// Older platform versions dismiss a PopupWindow on an outside touch only when it has a
		// background, so one is set here.
		popupWindow.setBackgroundDrawable(dw);

		if (Location.BOTTOM.ordinal() == from) {
			// The anchor is the attached bottom button, used only to supply a window
			// for showAtLocation.
			popupWindow.showAtLocation(bottomIv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else if (Location.RIGHT.ordinal() == from) {
		}

		backgroundAlpha(0.5f);
		popupWindow.setOnDismissListener(new popupDismissListener());
		popupWindowView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves every touch to the popup's child views.
				return false;
			}
		});

		yueqi_setIv = (RelativeLayout) popupWindowView.findViewById(R.id.yueqi_setIv);
		yueqi_addressTv = (TextView) popupWindowView.findViewById(R.id.yueqi_addressTv);
		yueqi_timeTv = (TextView) popupWindowView.findViewById(R.id.yueqi_timeTv);
		yueqi_searchTv = (ImageView) popupWindowView.findViewById(R.id.yueqi_searchTv);
		yueqi_publishTv = (ImageView) popupWindowView.findViewById(R.id.yueqi_publishTv);

		// Opens ChoiceActivity with the current filters so it shows what was chosen before; the
		// result comes back under FILTER_REQUEST_CODE.
		yueqi_setIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, ChoiceActivity.class);
				intent.putExtra("sex", sex);
				intent.putExtra("car", car);
				intent.putExtra("minAge", minAge);
				intent.putExtra("maxAge", maxAge);
				intent.putExtra("education", education);
				intent.putExtra("remarks", remarks);
				intent.putExtra("skill", skill);
				intent.putExtra("skill_name", skillName);
				startActivityForResult(intent, FILTER_REQUEST_CODE);
			}
		});

		if (!TextUtils.isEmpty(addressName)) {
			yueqi_addressTv.setText(addressName);
		}

		// Created once, with minute precision, and reused by the time picker to parse its result.
		if (null == formatter)
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		dateString = formatter.format(date);
		// time and nowTime get the same instant, so sendTrip's past-time check passes when the
		// user keeps the default.
		time = date.getTime();
		nowTime = date.getTime();
		yueqi_timeTv.setText(dateString);

		Calendar selectedDate = Calendar.getInstance();
		selectedDate.setTime(new Date());
		selectedDate.setTime(date);
		Calendar startDate = Calendar.getInstance();
		startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE)+1);
		//结束时间
		Calendar endDate = Calendar.getInstance();
		// Calendar is lenient by default, so each field plus 20 rolls over. For example, month
		// index 10 plus 20 is 30, which becomes two more years and month index 6.
		endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 20, selectedDate.get(Calendar.DATE) + 20,
				selectedDate.get(Calendar.HOUR_OF_DAY) + 20, selectedDate.get(Calendar.MINUTE) + 20);


				// A new TimeSelector is built on each tap, ranging from the current minute to
				// endDate.
				yueqi_timeTv.setOnClickListener(new View.OnClickListener() {
					TimeSelector timeSelector;

					@Override
					public void onClick(View v) {
						timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
							@Override
							public void handle(String time) {
								try {
									// The picked string is parsed back to milliseconds; if parsing
									// throws, the previous time value is kept while the label
									// still shows the picked string.
									MainFragment.this.time = formatter.parse(time).getTime();

								} catch (ParseException e) {
									e.printStackTrace();
								}
								dateString = time;
								yueqi_timeTv.setText(dateString);
							}
						}, formatter.format(new Date()), formatter.format(endDate.getTime()));
						timeSelector.show();
					}
				});

		yueqi_searchTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断城市列表是否存在缓存,不存在则去服务器请求
				if (!JsonPreference.isExistData("citys")) {
					getCityList(true);
				} else {
					jumpActivity(SearchAndPublishActivity.class, 0);
					popupWindow.dismiss();
				}

			}
		});

				// Both views share one listener class; type 1 opens address selection and type 0
				// publishes after the permission and unpaid-order checks.
				yueqi_addressTv.setOnClickListener(new SendTripOnClickListener(1));
				yueqi_publishTv.setOnClickListener(new SendTripOnClickListener(0));

	}

	/**
	 * Returns an empty list, never null, when no index has loaded or it has no adverts. Each
	 * advert is marked "html5" with its jump URL as the parameter.
	 */
	private List<AdvertBean> getAdData() {
		List<AdvertBean> datas = new ArrayList<AdvertBean>();
		if(mainIndexBaean != null && mainIndexBaean.getAdvert().size()>0){
			for (int i = 0; i < mainIndexBaean.getAdvert().size(); i++) {
			 MainIndexBaean.AdvertBean advertBean = mainIndexBaean.getAdvert().get(i);
			AdvertBean adbean = new AdvertBean();
			adbean.setImg_url(advertBean.getImg_url());
			adbean.setAdvert_cate("html5"); adbean.setAdvert_params(advertBean.getJump_url());
			datas.add(adbean);
		}}
		return datas;
	}
	/**
	 * 根据广告的数量自动产生表示广告顺序的点
	 */
	private void addDotView() {
		// One params object, 15 by 15 px with 5 px margins, is shared by every dot; the values are
		// raw pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
		params.setMargins(5, 5, 5, 5);
		dotLL.removeAllViews();
		for (int i = 0; i < addDatas.size(); i++) {
			View dotview = CommonMethod.getView(getActivity(), R.layout.layout_homefragment_ad_dot);
			// Each dot's id and tag equal its advert index, the same index onPageSelected compares
			// against.
			dotview.setId(i);
			dotview.setTag(i);
			dotview.setLayoutParams(params);
			// dotLL is cleared before the loop, so each index reload keeps a single set of
			// dots, and onPageSelected then colours all of them.
			dotLL.addView(dotview);
			// 默认第一个点选中
			if (i == 0) {
				// Matches the banner's start page, where count * 200 % count is 0.
				dotview.setBackgroundResource(R.drawable.dot_focused);
			}
		}
	}





}
