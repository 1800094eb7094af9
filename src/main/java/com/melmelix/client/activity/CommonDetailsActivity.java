/*
 * Shows a web page in a WebView and reacts to messages the page sends through a JavaScript bridge,
 * with behavior chosen by the intent's "type" extra. initData reads the intent, sets the title,
 * configures the WebView and starts a background route-detail request. The bridge method showToast
 * splits each message into key=value pairs and, depending on type, opens payment, evaluation,
 * chat, order or share screens, or stores values in fields that follow-up methods check after the
 * loop. onPause and onResume reload the page when the user comes back, unless a purchase result
 * set isFindPay. initView must run before initData, which uses titleBar and webView.
 */
package com.melmelix.client.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.ActivityBean;
import com.melmelix.client.bean.PeiyouShareBean;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.bean.XianLuEvaluateDetailBean;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.StringUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行程详情H5页面
 * 
 */
public class CommonDetailsActivity extends NoTitleBaseActivity {

	private WebView webView;
	private TitleBar titleBar;
	private TextView textView;
	private ProgressDialog progressDialog;
	/**
	 * Read once in initData; it picks the title and the branch of showToast that runs, and for
	 * type 1 any result for request 1007 closes the screen.
	 */
	private int type = 0;// 0：待定；1：行程；2：接办；3：优秀活动；4：活动 5:Tab 发现 6：红包大厅 7：活动详情 8：取消 9:推荐好友
	private String torder_id = "";
	private String accompany_uid = "";
	private String tactivity_id = "";
	private String details_url = "";
	private String order_id = "";// 待付款取消订单

	/**
	 * Set only in onPause, so the first onResume after creation does not reload the page that
	 * initData just started loading.
	 */
	private boolean isPause;
	private XianLuEvaluateDetailBean routeDetailBean;
	private RouteBean routeBean;
	// 活动参加
	private ActivityBean activityBean;
	private String activityOrderPaysn;

	private String recevier_id;
	// 发现
	String id = "";
	private String rongYunName = "";
	/**
	 * Set true only when FindPayOrderActivity returns RESULT_OK for request 1002, and false for
	 * any other result from it; while true, onResume neither reloads nor clears isPause.
	 */
	private boolean isFindPay; // 商品交易标识，为true时onResume不刷新页面
	String goods_id;
	String sellerid;
	String cateid;
	String find_type;
	String startDate;
	String endDate;
	/**
	 * Request code for EvaluateActivity; a RESULT_OK reply is passed to this screen's caller and
	 * this screen finishes.
	 */
	public static final int INTENT_REQUEST_EVALUATE = 1003;

	@Override
	void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_commondetails);
		titleBar = (TitleBar) findViewById(R.id.commonDetails_titleBar);
		titleBar.setActivity(activity);
		// Walks back through the WebView history first and closes the screen only when no earlier
		// page is left.
		titleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {

				@Override
				public void onClick(View v) {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						activity.finish();
					}
				}
		});
		webView = (WebView) findViewById(R.id.commonDetails_webView);
		textView = (TextView) findViewById(R.id.commonDetails_textView);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在努力加载，请稍后...");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After returning from any launched screen the page is fetched again, except after a
		// successful purchase, where onActivityResult has already loaded or reloaded it.
		if (isPause) {
			if (!isFindPay) {
				isPause = false;
				webView.reload();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isPause = true;
	}

	@Override
	void setLinstener() {
	}

	@Override
	void initData() {
		// Missing extras make these fields null, replacing their empty-string defaults.
		type = getIntent().getIntExtra("type", 0);
		torder_id = getIntent().getStringExtra("torder_id");
		accompany_uid = getIntent().getStringExtra("accompany_uid");
		tactivity_id = getIntent().getStringExtra("tactivity_id");
		details_url = getIntent().getStringExtra("details_url");
		LogUtil.t("网页链接：" + details_url);
		// Types 4 and 7 also take a serializable bean that the evaluation launchers use later;
		// type 0 or an unknown value leaves the title as the layout set it.
		if (type == 1) {
			titleBar.setTitleText("行程详情");
		} else if (type == 2) {
			titleBar.setTitleText("优约详情");
		} else if (type == 3) {
			titleBar.setTitleText("活动详情");
		} else if (type == 4) {
			titleBar.setTitleText("行程详情");
			routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
		} else if (type == 5) {
			titleBar.setTitleText("发现");
		} else if (type == 6) {
			titleBar.setTitleText("红包大厅");
		} else if (type == 7) {
			// 参与过的活动
			titleBar.setTitleText("活动详情");
			activityBean = (ActivityBean) getIntent().getSerializableExtra("activityBean");
		} else if (type == 8) {
			titleBar.setTitleText("订单详情");
		} else if (type == 9) {
			titleBar.setTitleText("推荐好友");
		}
		webView.loadUrl(details_url);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		// 支持javascript
		WebSettings webSettings = webView.getSettings();
		// support zoom etc..
		webSettings.setSupportZoom(true);
		// 设置出现缩放工具
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Runs for every page start, reloads included; onPageFinished dismisses the dialog
				// and hides the text view.
				progressDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressDialog.dismiss();
				textView.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only a failed main document replaces the body with the error text; failures of
				// images, scripts and other sub-resources are ignored.
				if (request.isForMainFrame()) {
					String data = "网络加载错误，请检查网络连接是否正常！";
					view.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 站外的链接交给浏览器打开
				return CommonUtils.openIfOtherHost(activity, view, url) || super.shouldOverrideUrlLoading(view, url);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
		});
		// Page JavaScript reaches the @JavascriptInterface methods of this object as
		// window.AndroidFunction.
		webView.addJavascriptInterface(new MyJavaScriptInterface(), "AndroidFunction");
		// routeDetailBean stays null until the response arrives, so jumpApply passes whatever
		// value it holds at that moment.
		getRouteDetail();
	}

	// 获取行程数据
	private void getRouteDetail() {
		Map<String, String> mapRegister = new HashMap<String, String>();
		mapRegister.put("service", "Client_Xianluinfo.xianluinfo");
		mapRegister.put("tactivity_id", tactivity_id);
		CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringCallBack() {
			Gson gson;

			@Override
			public void doSomeThing(String jsonString) {
				try {
					LogUtil.t("onJsConfirm" + jsonString);
					if (gson == null) {
						gson = new Gson();
					}
					// A parse failure is only printed and leaves routeDetailBean as it was.
					routeDetailBean = gson.fromJson(jsonString, XianLuEvaluateDetailBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Bridge methods run on a WebView background thread, not the UI thread, which is why showToast
	 * posts its work with runOnUiThread.
	 */
	class MyJavaScriptInterface {

		private Object shareData;

		@JavascriptInterface
		public void showToast(final String webMessage) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A recharge message wins over every type; the wallet is opened with request
					// 1, so a result code 100 also closes this screen.
					if (!TextUtils.isEmpty(webMessage) && webMessage.contains("service=Client_Wallet.recharge")) {
						Intent intent = new Intent();
						intent.setClass(activity, WalletActivity.class);
						startActivityForResult(intent, 1);
					} else {
						if (type == 4) {
							// 活动评价
							Intent intent = new Intent();
							intent.setClass(activity, EvaluateActivity.class);
							intent.putExtra("routeBean", routeBean);
							startActivityForResult(intent, INTENT_REQUEST_EVALUATE);
						} else {
							LogUtil.t("onJsConfirm" + webMessage);
							// The message is read as '&'-separated key=value text. For example,
							// "service=Client_Trip.tripPayInfo&torder_id=5" gives the pairs
							// [service, Client_Trip.tripPayInfo] and [torder_id, 5]. A break ends
							// the scan once an action has been taken.
							String[] info = webMessage.split("&");
							for (int i = 0; i < info.length; i++) {
								String[] pair = info[i].split("=");
								// 跳转融云
								if (webMessage.contains("service=OpenRongyun")) {
									parseUrl(webMessage, info);
									break;
								}
								// For type 1, a pair keyed service decides the action, and the
								// break after this block ends the loop at that pair whether or not
								// the service matched.
								if (type == 1) {
									if (pair[0].equals("service")) {
										String service = pair[1];
										if (service.equals("Client_Trip.tripPayInfo")) {
											Intent intent = new Intent();
											intent.setClass(activity, ApplyPayActivity.class);
											intent.putExtra("torder_id", torder_id);
											intent.putExtra("type", 1);
											startActivityForResult(intent, 1007);
											break;
										} else if (service.equals("Client_Trip.closeservice")) {
											// 取消的行程 跳转待定
											Map<String, String> mapRegister = new HashMap<String, String>();
											mapRegister.put("service", "Client_Trip.tripPayInfo");
											mapRegister.put("torder_id", torder_id);
											CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {

												@Override
													public void doSomeThing(JSONObject jsonObject) {

													}
											});
											break;
										} else if (service.equals("Client_Evaluate.evaluate")) {
											// 错误校验-----评价 调转H5
											ToastUtil.showToast(activity, "系统错误！");
											break;
										}
										break;
									} else if (webMessage.contains("Client_Trip.closeservice")) {
									Map<String, String> mapRegister = new HashMap<String, String>();
										mapRegister.put("service", "Client_Trip.closeservice");
										mapRegister.put("id", torder_id);
										CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {

											@Override
											public void doSomeThing(JSONObject jsonObject) {
												Intent intent = new Intent();
												intent.setClass(activity, ApplyPayActivity.class);
												intent.putExtra("torder_id", torder_id);
												intent.putExtra("type", 1);
												startActivityForResult(intent, 1);
											}
										});
										break;
									} else if (webMessage.contains("service=Client_Yueqi.yueqi_cancel")) {

										Map<String, String> mapRegister = new HashMap<String, String>();
										mapRegister.put("service", "Client_Yueqi.yueqi_cancel");
										mapRegister.put("torder_id", torder_id);
										CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {

											@Override
											public void doSomeThing(JSONObject jsonObject) {
												ToastUtil.showToast(activity, "取消成功 ");
												webView.reload();
											}
										});

									}
								} else if (type == 2) {
									// For type 2, a share message fetches share data; otherwise a
									// pair keyed id opens MeetPeiyouActivity with accompany_uid
									// from the intent, not with the id value.
									if (webMessage.contains("service=Public_Share.shareAccompanyInfo")) {
										getShareData();
										break;
									} else if (pair[0].equals("id")) {
										jumpMeetPeiyou();
										break;
									}
								} else if (type == 3) {
									// The id value is not read; jumpApply uses tactivity_id from
									// the intent and the fetched route detail.
									if (pair[0].equals("id")) {
										jumpApply();
										break;
									}
								} else if (type == 5) {
									// No break here, so every pair is scanned. Values stay in the
									// fields between messages, so one that lacks a key keeps the
									// value from an earlier message.
									if (webMessage.contains("Find_Order.buy")) {
										// 解析发现参数
										if (TextUtils.equals(pair[0], "goods_id")) {
											goods_id = pair[1];
										} else if (TextUtils.equals(pair[0], "sellerid")) {
											sellerid = pair[1];
										} else if (TextUtils.equals(pair[0], "cateid")) {
											cateid = pair[1];
										} else if (TextUtils.equals(pair[0], "find_type")) {
											find_type = pair[1];
										} else if (TextUtils.equals(pair[0], "startDate")) {
											startDate = pair[1];
										} else if (TextUtils.equals(pair[0], "endDate")) {
											endDate = pair[1];
										}
									}
								} else if (type == 6) {
									// 红包大厅
								} else if (type == 7) {
									// Collects the order number and receiver id; parseGotoEvaluate
									// checks them after the loop.
									if (webMessage.contains("Client_Evaluate.evaluate")) {
										if (TextUtils.equals(pair[0], "torder_ordersn")) {
											activityOrderPaysn = pair[1];
										}
										if (TextUtils.equals(pair[0], "recevier_id")) {
											recevier_id = pair[1];
										}
									}
								} else if (type == 8) {
									// 取消订单
									if (webMessage.contains("Find_Order.cancelOrder")) {
										if (pair[0].equals("order_id")) {
											order_id = pair[1];
										}
									}
								}
							}
							// The after-loop steps run for every message of these types that gets
							// this far. cancelOrder sends whatever order_id holds: the latest
							// parsed value or its initial value.
							if (type == 8) {
								cancelOrder();
							}
							// The result depends on fields gathered so far. A message without the
							// buy keys shows the retry toast unless an earlier message already
							// filled them.
							if(type==5){
								parseFindOrder();
							}
							if (type == 7) {
								parseGotoEvaluate();
							}
						}
					}
				}
			});
		}

		@JavascriptInterface
		public void appFxxx(String imgurl, String title, String contens, String url) {
			// Page values map to text, link and image; the title argument becomes the share text.
			showShare(title, url, imgurl);
		}

		@JavascriptInterface
		public void appFx(String url) {
			// The same URL is used both as the share link and as the image URL.
			showShare("PP优约，找到自己想玩的", url, url);
		}
	}

	/**
	 * Sends the order id with the logged-in member id and token. Success shows a toast and reloads
	 * the page; failure only shows a toast.
	 */
	private void cancelOrder() {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("service", "Find_Order.cancelOrder");
		param.put("order_id", order_id);
		param.put("member_id", LoginUtils.getMember_id(this));
		param.put("token", LoginUtils.getToken(this));
		CommonRequest.getJsonStringDatasDatas(activity, true, param, new CommonRequest.JsonStringWholeCallBack() {

			@Override
			public void doSomeThing(String jsonString) {
				LogUtil.t(jsonString);
				ToastUtil.showToast(activity, "取消成功！");
				webView.reload();
			}

			@Override
			public void doError(String error) {
				ToastUtil.showToast(activity, "取消失败！");
			}
		});
	}

	/**
	 * 跳转活动评价
	 */
	private void parseGotoEvaluate() {
		// Both values must be non-empty, otherwise nothing happens. They are copied into the
		// intent's activityBean, which EvaluateActivity then receives with type 1.
		if (!TextUtils.isEmpty(activityOrderPaysn) && !TextUtils.isEmpty(recevier_id)) {
			activityBean.torder_ordersn = activityOrderPaysn;
			activityBean.recevier_id = recevier_id;
			Intent intent = new Intent();
			intent.setClass(activity, EvaluateActivity.class);
			intent.putExtra("activityBean", activityBean);
			intent.putExtra("type", 1);
			startActivityForResult(intent, INTENT_REQUEST_EVALUATE);
		}
	}

	// 获取分享数据
	public void getShareData() {
		// Asks the server for share content for accompany_uid, then opens the share sheet with the
		// returned content, URL and image.
		Map<String, String> mapRegister = new HashMap<String, String>();
		mapRegister.put("service", "Public_Share.shareAccompanyInfo");
		mapRegister.put("accompany_id", accompany_uid);
		mapRegister.put("member_id", LoginUtils.getMember_id(activity));
		mapRegister.put("token", LoginUtils.getToken(activity));
		CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {

			@Override
			public void doSomeThing(String jsonString) {
				LogUtil.t(jsonString);
				PeiyouShareBean peiyouShareBean = new Gson().fromJson(jsonString, PeiyouShareBean.class);
				showShare(peiyouShareBean.getContent(), peiyouShareBean.getUrl(), peiyouShareBean.getImg_url());
			}
		});
	}

	/**
	 * 解析发现商品参数并跳转下单
	 */
	private void parseFindOrder() {
		// Dates are not required. For example, find_type "goods" launches type 0 without dates;
		// any other value launches type 1 with startDate and endDate, which may still be null.
		if (!TextUtils.isEmpty(goods_id) && !TextUtils.isEmpty(sellerid) && !TextUtils.isEmpty(cateid)
				&& !TextUtils.isEmpty(find_type)) {
			Intent intent = new Intent();
			intent.setClass(activity, FindPayOrderActivity.class);
			if (TextUtils.equals(find_type, "goods")) {
				intent.putExtra("type", 0);
			} else {
				intent.putExtra("type", 1);
				intent.putExtra("startDate", startDate);
				intent.putExtra("endDate", endDate);
			}
			intent.putExtra("goods_id", goods_id);
			intent.putExtra("sellerid", sellerid);
			intent.putExtra("cateid", cateid);
			intent.putExtra("find_type", find_type);
			startActivityForResult(intent, 1002);
		} else {
			ToastUtil.showToast(activity, "请刷新页面后重试");
		}
	}

	/**
	 * Reused across shares; showShare sets every field again before each show.
	 */
	OnekeyShare oks;

	private void showShare(String text, String url, String imgUrl) {
		if (oks == null) {
			oks = new OnekeyShare();
		}
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle("PP优约");
		oks.setTitleUrl(url);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(text);
		oks.setImageUrl(imgUrl);
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(url);
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("PP优约");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(url);
		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * 解析融云参数
	 */
	private void parseUrl(String url, String[] info) {
		// Each piece is checked for user_id= and user_name= and that prefix is stripped, so
		// "user_id=42" gives id "42".
		for (int j = 0; j < info.length; j++) {
			String split2 = info[j];
			if (split2.contains("user_id=")) {
				id = split2.replace("user_id=", "");
			}
			if (split2.contains("user_name=")) {
				rongYunName = split2.replace("user_name=", "");
			}
		}
		// Only a found user id starts a chat; the parsed user name is not sent, and the chat uses
		// the nickname the server returns.
		if (!TextUtils.isEmpty(id)) {// 点对点
			Map<String, String> mapRegister = new HashMap<String, String>();
			mapRegister.put("service", "Public_Chat.getMemberChatId");
			mapRegister.put("target_member_id", id);
			CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {

				@Override
				public void doSomeThing(JSONObject jsonObject) {
					try {
						String rongyun_id = jsonObject.getString("rongyun_id");
						// A rongyun_id that StringUtil.isChinese accepts is taken to mean the
						// other member has chat turned off.
						if (StringUtil.isChinese(rongyun_id)) {
							ToastUtil.showToast(activity, "对方未开启聊天");
							return;
						}
						String rongyun_nickname = jsonObject.getString("rongyun_nickname");
						if (RongIM.getInstance() != null) {
							// Stored in the application before the private chat opens.
							MyApplication.targetMemberId = id;
							RongIM.getInstance().startPrivateChat(CommonDetailsActivity.this, rongyun_id, rongyun_nickname);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					} finally {
						// Cleared after every response, including an early return or a JSON error,
						// so the next message starts with no user id.
						id = "";
					}
				}
			});
		}

	}

	private void jumpApply() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(activity, ApplyPayActivity.class);
				intent.putExtra("tactivity_id", tactivity_id);
				intent.putExtra("routeData", routeDetailBean);
				startActivityForResult(intent, 1);
			}
		});
	}

	// 约玩-查款页面
	private void jumpMeetPeiyou() {
		Intent intent = new Intent();
		intent.setClass(activity, MeetPeiyouActivity.class);
		intent.putExtra("accompany_uid", accompany_uid);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is used by the wallet, MeetPeiyou and ApplyPay launches; a result code 100 is
		// passed to the caller and this screen closes.
		if (requestCode == 1 && resultCode == 100) {
			setResult(100);
			finish();
		}
		if (type == 1) {
			// For type 1, any result from the pay screen launched with 1007 closes this screen.
			if (requestCode == 1007) {
				finish();
			}
		}
		if (requestCode == 1002) {
			if (resultCode == RESULT_OK) {
				// Setting isFindPay keeps the next onResume from reloading a second time; a
				// jumpUrl from the order screen is loaded in place of a reload.
				isFindPay = true;
				if (!TextUtils.isEmpty(data.getStringExtra("jumpUrl"))) {
					webView.loadUrl(data.getStringExtra("jumpUrl"));
				} else {
					webView.reload();
				}
			} else {
				isFindPay = false;
			}
		}
		if (requestCode == INTENT_REQUEST_EVALUATE) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Matches the title-bar back button: go back in page history before leaving the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// The true argument also removes cached files on disk, not only memory entries.
			webView.clearCache(true);
		}
	}

}
