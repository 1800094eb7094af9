/*
 * Shows a web page in a WebView and lets that page start native screens and server calls through a
 * JavaScript bridge. The page comes from a URL or raw HTML passed in the intent. The page calls
 * the bridge's showToast with a query-style string. The bridge parses the key=value pairs into its
 * own fields, then dispatches on the "service" value to methods that start other activities, call
 * server services through CommonRequest, open a chat or open the share panel. Flows that lead to
 * paying first run checkUnPayOrder, which either offers to load an outstanding payment URL or lets
 * the caller go on. onActivityResult then finishes this screen or reloads the page, depending on
 * the request code.
 */
package com.melmelix.client.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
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
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.PeiyouShareBean;
import com.melmelix.client.util.AnimUtil;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.StringUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import io.rong.imkit.RongIM;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：共同的webView
 */

public class CommonWebViewActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData. A non-empty URL wins over the HTML data, and a non-empty
     * title replaces the page's own title.
     */
    public static final String HTML_URL_KEY = "url_key";
    public static final String HTML_DATA_KEY = "html_data_key";
    public static final String HTML_TITLE_KEY = "html_title_key";
    /**
     * Request code for the evaluation screen. When it returns RESULT_OK, this activity also
     * finishes with RESULT_OK.
     */
    public static final int INTENT_REQUEST_EVALUATE = 1003;

    private WebView webView;
    private TextView textView;
    private TitleBar titleBar;
    private ProgressDialog progressDialog;
    private Activity activity;
    private ContentLoadingProgressBar mainProgressBar;

    /**
     * True from the start of an unpaid-order check until its response or error arrives. While it
     * is true, further pay-related bridge calls only show progressDialog and are not queued.
     */
    private boolean isLoading = false;
    /**
     * Set just before a pay URL is loaded, so that onPageFinished clears the WebView history once,
     * after that page has loaded.
     */
    private boolean isClearHistory = false;
    private String strHtmlUrl;
    private String strHtmlData;
    private String strHtmlTitle;
    /**
     * Set by onActivityResult for request 1002: true on RESULT_OK, false otherwise. While it is
     * true, onResume does not reload the page.
     */
    private boolean isFindPay;
    /**
     * Set in every onPaused call. onResume reloads only when it is set, then clears it, so each
     * pause causes at most one reload.
     */
    private boolean isPause;
    /**
     * Created lazily by showShare and reused by later shares.
     */
    OnekeyShare oks;

    @Override
    protected void initView() {
        // Kept so the anonymous listeners and callbacks below can use the activity as their
        // context.
        activity = this;

        setContentView(R.layout.activity_commondetails);

        titleBar = (TitleBar) findViewById(R.id.commonDetails_titleBar);
        mainProgressBar = (ContentLoadingProgressBar) findViewById(R.id.main_progressB_bar);

        titleBar.setActivity(activity);
        // The title-bar back button follows the same rule as the hardware back key in onKeyDown:
        // go back in web history first, and finish only when there is none.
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

        // Shown only when a pay-related bridge call arrives while a check is still pending. It is
        // dismissed when that check's response or error comes back.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setMessage("正在努力加载，请稍后...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once when returning after a pause. After a successful request 1002 this is
        // skipped, because onActivityResult (which runs before onResume) has already loaded
        // jumpUrl or reloaded the page.
        if (isPause && !isFindPay) {
            isPause = false;
            webView.reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void setListener() {
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        strHtmlUrl = getIntent().getStringExtra(HTML_URL_KEY);
        strHtmlData = getIntent().getStringExtra(HTML_DATA_KEY);
        strHtmlTitle = getIntent().getStringExtra(HTML_TITLE_KEY);
        if (!TextUtils.isEmpty(strHtmlTitle)) {
            titleBar.setTitleText(strHtmlTitle);
        }

        // When both the URL and the HTML extras are empty, nothing is loaded, and textView stays
        // visible because only onPageFinished hides it.
        if (!TextUtils.isEmpty(strHtmlUrl)) {
            webView.loadUrl(strHtmlUrl);
        } else if (!TextUtils.isEmpty(strHtmlData)) {
            // Raw HTML is used only when there is no URL extra. It is loaded with a null base URL
            // and as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, strHtmlData, "text/html", "utf-8", null);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true); //设置可以运行JS脚本
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Wide-viewport mode lets the page's viewport meta tag decide the layout width, together
        // with the zoom settings above.
        webSettings.setUseWideViewPort(true);

        // Lets page script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 当webview加载的页面开始时会走这个方法 url是当前页面的网址
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 当webview加载的网页完成以后会走这个方法
                super.onPageFinished(view, url);
                // The placeholder text is hidden after the first page finishes and is never shown
                // again.
                textView.setVisibility(View.GONE);
                // Clearing here, after the pay URL has finished loading, drops the pages loaded
                // before it. Back from the pay page then leaves the activity instead of returning
                // to them. The flag is reset first, so only this one load clears history.
                if (isClearHistory) {
                    isClearHistory = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main document replaces the page. Failed images, scripts
                // and other subresources are ignored. This overload is called by the framework
                // only on API 23 and later.
                if (request.isForMainFrame()) {
                    String data = "网络加载错误，请检查网络连接是否正常！";

                    // Writes the error text into the current document's body by evaluating a
                    // javascript: URL in the same WebView.
                    view.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
                }
            }

            // When CommonUtils.openIfOtherHost returns true, the WebView does not load the URL
            // itself. Otherwise the default WebViewClient handling decides.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 站外的链接交给浏览器打开
                return CommonUtils.openIfOtherHost(activity, view, url) || super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Fades the bar in when progress drops below 100 while it is hidden, and fades it out
            // at 100 while it is shown. For example, 30 shows it and a later 100 hides it. The
            // explicit visibility calls keep the state correct even when no fade runs.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 当webview加载网页进度发生变化的时候走这个方法
                // newProgress 是网页加载进度的百分比
                mainProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    if (mainProgressBar.getVisibility() == View.VISIBLE) {
                        AnimUtil.goneAlpha(mainProgressBar);
                    }
                    mainProgressBar.setVisibility(View.GONE);
                } else {
                    if (mainProgressBar.getVisibility() == View.GONE) {
                        AnimUtil.showAlpha(mainProgressBar);
                    }
                    mainProgressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            // An explicit title from the intent always wins, so the title does not change as pages
            // inside the WebView change.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 当WebView加载之后，返回 html 页面的标题 Title
                // title就是网页的标题title
                if (TextUtils.isEmpty(strHtmlTitle)) {
                    titleBar.setTitleText(title);
                } else {
                    titleBar.setTitleText(strHtmlTitle);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //message 是alert对话框里面的内容
                //url 是发起alert对话框的网页
                // 申明处理alert弹出框的函数
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                //message 是confirm对话框里面的内容
                //url 是发起confirm对话框的网页
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                //message 是prompt对话框里面的内容
                //url 是发起prompt对话框的网页
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Exposes the bridge's @JavascriptInterface methods to page script as
        // window.AndroidFunction. The framework calls them on a WebView background thread, not the
        // UI thread.
        webView.addJavascriptInterface(new MyJavaScriptInterface(), "AndroidFunction");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history first. The activity's default back handling runs only when
        // the WebView cannot go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also deletes the disk cache files, not only the in-memory cache.
        if (webView != null) {
            webView.clearCache(true);
        }
    }

    /**
     * Guarded by isLoading. If a check is already pending, this call only shows the progress
     * dialog and does nothing more. Otherwise it starts a check, and opens ApplyPayActivity with
     * the tactivity_id extra (request code 1) only when the server reports no unpaid order.
     */
    private void jumpActivity(String tactivity_id) {
        if (isLoading) {
            progressDialog.show();
        } else {
            isLoading = true;
            checkUnPayOrder(new OnUnPayResult() {
                @Override
                public void onResult(boolean isUnPay) {
                    if (!isUnPay) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ApplyPayActivity.class);
                        intent.putExtra("tactivity_id", tactivity_id);
                        startActivityForResult(intent, 1);
                    }
                }
            });
        }
    }

    /**
     * Receives true when an unpaid order was found and the pay dialog shown, and false when the
     * caller may go on.
     */
    private interface OnUnPayResult {
        void onResult(boolean isUnPay);
    }

    /**
     * Asks the server for an unpaid order for the logged-in member and reports the answer through
     * onUnPayResult. isLoading must already be true when this is called; every response or error
     * resets it to false.
     */
    private void checkUnPayOrder(final OnUnPayResult onUnPayResult) {
        // 检查是否有未支付的订单
        Map<String, String> mapPublish = new HashMap<>();
        mapPublish.put("service", "Client_Trip.checkUnpayOrder");
        mapPublish.put("member_id", LoginUtils.getMember_id(activity));
        mapPublish.put("token", LoginUtils.getToken(activity));

        CommonRequest.getJsonStringDatasDatas(activity, false, mapPublish, new CommonRequest.JsonStringWholeCallBack() {
            AlertDialog alertDialog;

            @Override
            public void doSomeThing(String jsonStr) {
                try {
                    LogUtil.t("jsonStr：" + jsonStr);
                    JSONObject jSONObject = new JSONObject(jsonStr);
                    // A missing has_order key counts as false. In the same way, a missing URL or
                    // msg leaves that value empty.
                    boolean has_order = jSONObject.has("has_order") && jSONObject.getBoolean("has_order");
                    String url = "";
                    if (jSONObject.has("URL")) {
                        url = jSONObject.getString("URL");
                    }
                    String msg = "";
                    if (jSONObject.has("msg")) {
                        msg = jSONObject.getString("msg");
                    }
                    // The dialog has only a "go pay" button. Pressing it loads the pay URL in this
                    // WebView and sets isClearHistory, so that page becomes the start of the
                    // history.
                    if (has_order) {
                        final String payUrl = url;
                        alertDialog = new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(msg)
                                .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isClearHistory = true;
                                        webView.loadUrl(payUrl);
                                        dialog.dismiss();
                                    }
                                }).create();
                        alertDialog.show();
                        // The callback is always told true here, whether or not the user then
                        // presses the button. The caller's jump is therefore dropped.
                        if (onUnPayResult != null) {
                            onUnPayResult.onResult(true);
                        }
                    } else {
                        if (onUnPayResult != null) {
                            onUnPayResult.onResult(false);
                        }
                    }
                } catch (JSONException e) {
                    // If the response cannot be parsed, the callback is never called, so the
                    // pending jump is silently dropped.
                    e.printStackTrace();
                } finally {
                    // Runs after the callback, on both success and parse failure. This lets later
                    // pay-related bridge calls start a new check.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    isLoading = false;
                }
            }

            @Override
            public void doError(String msg) {
                // On a request error the callback is not called. The flag and dialog are still
                // reset so the next attempt can run.
                isLoading = false;
                ToastUtil.showToast(activity, "系统繁忙！");
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        });
    }

    /**
     * Cancels an order as the logged-in member. On success it reloads the page so the page shows
     * the new order state.
     */
    private void cancelFindOrder(String order_id) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("service", "Find_Order.cancelOrder");
        param.put("order_id", order_id);
        param.put("member_id", LoginUtils.getMember_id(this));
        param.put("token", LoginUtils.getToken(this));

        CommonRequest.getJsonStringDatasDatas(activity, true, param, new CommonRequest.JsonStringWholeCallBack() {

            @Override
            public void doSomeThing(String jsonStr) {
                LogUtil.t(jsonStr);
                ToastUtil.showToast(CommonWebViewActivity.this.activity, "取消成功！");
                webView.reload();
            }

            @Override
            public void doError(String msg) {
                ToastUtil.showToast(CommonWebViewActivity.this.activity, "取消失败！");
            }

        });
    }

    /**
     * Does nothing unless both values are non-empty. type "2" is sent as the int 2, and any other
     * value as 1; for example, "3" becomes 1.
     */
    private void jumpRouteEvaluate(final String torder_id, final String type) {
        if (!TextUtils.isEmpty(torder_id) && !TextUtils.isEmpty(type)) {
            Intent intent = new Intent();
            intent.setClass(activity, EvaluateActivity.class);
            intent.putExtra("torder_id", torder_id);
            if (TextUtils.equals(type, "2")) {
                intent.putExtra("type", 2);
            } else {
                intent.putExtra("type", 1);
            }
            startActivityForResult(intent, INTENT_REQUEST_EVALUATE);
        }
    }

    /**
     * Goes through the same isLoading and checkUnPayOrder guard as jumpActivity. The purchase
     * screen opens with request code 1002 only when no order is unpaid and the four ids are
     * non-empty.
     */
    private void jumpFindOrderBuy(final String goods_id, final String sellerid, final String cateid, final String find_type, final String startDate, final String endDate) {
        if (isLoading) {
            progressDialog.show();
        } else {
            isLoading = true;
            checkUnPayOrder(new OnUnPayResult() {
                @Override
                public void onResult(boolean isUnPay) {
                    if (!isUnPay) {
                        if (!TextUtils.isEmpty(goods_id)
                                && !TextUtils.isEmpty(sellerid)
                                && !TextUtils.isEmpty(cateid)
                                && !TextUtils.isEmpty(find_type)) {

                            Intent intent = new Intent();
                            intent.setClass(CommonWebViewActivity.this.activity, FindPayOrderActivity.class);
                            // find_type "goods" gives type 0 without dates. Any other find_type
                            // gives type 1 plus startDate and endDate. Those are null if the page
                            // never sent them, because the bridge leaves them uninitialised.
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
                            ToastUtil.showToast(CommonWebViewActivity.this.activity, "请刷新页面后重试");
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches share content for an accompany id, maps the JSON with Gson into PeiyouShareBean, and
     * opens the share panel with its content, link and image.
     */
    private void getAccompanyInfo(String accompany_uid) {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Public_Share.shareAccompanyInfo");
        mapRegister.put("accompany_id", accompany_uid);
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonStr) {
                LogUtil.t(jsonStr);
                PeiyouShareBean peiyouShareBean = new Gson().fromJson(jsonStr, PeiyouShareBean.class);
                showShare(peiyouShareBean.getContent(), peiyouShareBean.getUrl(), peiyouShareBean.getImg_url());
            }
        });
    }

    /**
     * Sends only the order id, without member id or token. On success it shows a toast and reloads
     * the page.
     */
    private void cancelYueQiOrder(String torder_id) {
        Map<String, String> mapRegister = new HashMap<>();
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

    /**
     * The order id goes to the server under the key "id". Only after that call succeeds does
     * ApplyPayActivity open with type 1 and request code 1.
     */
    private void closeTripService(final String torder_id) {
        Map<String, String> mapRegister = new HashMap<>();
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
    }

    /**
     * Uses request code 1007, so onActivityResult finishes this activity whatever result the pay
     * screen returns.
     */
    private void jumpTripPay(String torder_id, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, ApplyPayActivity.class);
        intent.putExtra("torder_id", torder_id);
        intent.putExtra("type", type);
        startActivityForResult(intent, 1007);
    }

    /**
     * Uses request code 1, so the wallet screen can finish this activity by returning result code
     * 100.
     */
    private void jumpWallet() {
        Intent intent = new Intent();
        intent.setClass(activity, WalletActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Does nothing for an empty user id. Otherwise it asks the server for the chat id and nickname
     * of the target member.
     */
    private void jumpRongYun(final String user_id, final String user_name) {
        if (!TextUtils.isEmpty(user_id)) {
            Map<String, String> mapRegister = new HashMap<>();
            mapRegister.put("service", "Public_Chat.getMemberChatId");
            mapRegister.put("target_member_id", user_id);
            CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
                @Override
                public void doSomeThing(JSONObject jsonObject) {
                    try {
                        String rongyun_id = jsonObject.getString("rongyun_id");
                        // When StringUtil.isChinese is true for the returned id, a "chat not
                        // enabled" toast is shown instead of opening a chat.
                        if (StringUtil.isChinese(rongyun_id)) {
                            ToastUtil.showToast(activity, "对方未开启聊天");
                        } else {
                            String rongyun_nickname = jsonObject.getString("rongyun_nickname");
                            if (RongIM.getInstance() != null) {
                                // The target member id is stored in the application before the
                                // private chat opens. A missing rongyun_id or rongyun_nickname
                                // throws JSONException, which is caught, so no chat opens.
                                MyApplication.targetMemberId = user_id;
                                RongIM.getInstance().startPrivateChat(CommonWebViewActivity.this, rongyun_id, rongyun_nickname);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Uses the same isLoading and checkUnPayOrder guard as the other pay flows. MeetPeiyouActivity
     * opens with request code 1 only when no unpaid order exists.
     */
    private void jumpMeetPeiyou(final String torder_id, String accompany_member_id) {
        if (isLoading) {
            progressDialog.show();
        } else {
            isLoading = true;
            checkUnPayOrder(new OnUnPayResult() {
                @Override
                public void onResult(boolean isUnPay) {
                    if (!isUnPay) {
                        Intent intent = new Intent();
                        intent.setClass(CommonWebViewActivity.this.activity, MeetPeiyouActivity.class);
                        intent.putExtra("torder_id", torder_id);
                        intent.putExtra("accompany_uid", accompany_member_id);
                        startActivityForResult(intent, 1);
                    }
                }
            });
        }
    }

    @Override
    // 回调方法
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is shared by the ApplyPayActivity, wallet and MeetPeiyouActivity screens.
        // Result code 100 from any of them is passed on to this activity's caller and closes this
        // screen.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 100) {
            setResult(100);
            finish();
        }
        // The trip-pay screen always closes this activity, whatever its result code.
        if (requestCode == 1007) {
            finish();
        }
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                isFindPay = true;
                // A successful purchase loads the returned jumpUrl when there is one, and reloads
                // the current page otherwise. Either way isFindPay stops onResume from reloading
                // again.
                if (!TextUtils.isEmpty(data.getStringExtra("jumpUrl"))) {
                    webView.loadUrl(data.getStringExtra("jumpUrl"));
                } else {
                    webView.reload();
                }
            } else {
                isFindPay = false;
            }
        }
        if (requestCode == INTENT_REQUEST_EVALUATE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    // java与js交互
    private class MyJavaScriptInterface {
        /**
         * These fields keep their values across bridge calls, because showToast sets only the keys
         * present in a message and never resets the rest. A message that omits a key reuses the
         * value from an earlier message.
         */
        private String activityId = "";
        private String orderId = "";
        private String activityTitle = "";
        private String tReceiverId = "";
        private String user_id = "";
        private String commonId = "";
        private String jumpService = "";
        private String phone = "";
        private String memberId = "";
        private String orderSn = "";
        private String receiverId = "";
        private String activityType = "";
        private String complaintId = "";
        private String aliPayInfo = "";
        private String jumpUrl = "";
        private String order_id = "";
        private String treceive_id = "";
        private String torder_ordersn = "";
        private String member_id = "";
        private String tactivity_type = "";
        private String tcompain_receiver_id = "";
        private String user_name = "";
        private String recevier_id = "";
        private String torder_id = "";
        private String accompany_uid = "";
        private String tactivity_id = "";
        private String type = "";
        private String goods_id;
        private String sellerid;
        private String cateid;
        private String find_type;
        private String startDate;
        private String endDate;
        private String accompany_member_id;
        private String id;

        /**
         * Parses webMessage as '&'-separated key=value pairs, stores the known keys, then
         * dispatches on the stored service value on the UI thread.
         */
        @JavascriptInterface
        public void showToast(final String webMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // A message without '&' is ignored entirely. For example,
                    // "service=Client_Wallet.recharge" alone does nothing, while
                    // "service=Client_Wallet.recharge&x=1" opens the wallet.
                    if (!TextUtils.isEmpty(webMessage) && webMessage.contains("&")) {
                        String[] urlArray = webMessage.split("&");
                        for (String urlParam : urlArray) {
                            // Only the first two parts of a pair are used, so a value containing
                            // '=' is cut at it: "jumpUrl=a=b" stores "a". A pair without a value,
                            // such as "id=", is skipped, and unknown keys are ignored.
                            String[] paramArray = urlParam.split("=");
                            if (paramArray.length > 1) {
                                String paramKey = paramArray[0];
                                String paramValue = paramArray[1];
                                switch (paramKey) {
                                    case "accompany_id":
                                        accompany_uid = paramValue;
                                        break;
                                    case "tcompain_receiver_id":
                                        tcompain_receiver_id = paramValue;
                                        break;
                                    case "alipay_sdk":
                                        aliPayInfo = paramValue;
                                        break;
                                    case "jumpUrl":
                                        try {
                                            // Percent-decodes the value. Java looks up charset
                                            // names without regard to case, so this spelling
                                            // resolves to UTF-8.
                                            jumpUrl = URLDecoder.decode(paramValue, "UTf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "treceive_id":
                                        treceive_id = paramValue;
                                        break;
                                    case "torder_ordersn":
                                        torder_ordersn = paramValue;
                                        break;
                                    case "service":
                                        jumpService = paramValue;
                                        break;
                                    case "recevier_id":
                                        recevier_id = paramValue;
                                        break;
                                    case "member_id":
                                        member_id = paramValue;
                                        break;
                                    case "tactivity_type":
                                        tactivity_type = paramValue;
                                        break;
                                    case "user_id":
                                        user_id = paramValue;
                                        break;
                                    case "user_name":
                                        user_name = paramValue;
                                        break;
                                    case "order_id":
                                        order_id = paramValue;
                                        break;
                                    case "accompany_member_id":
                                        accompany_member_id = paramValue;
                                        break;
                                    case "torder_id":
                                        torder_id = paramValue;
                                        break;
                                    case "tactivity_id":
                                        tactivity_id = paramValue;
                                        break;
                                    case "type":
                                        type = paramValue;
                                        break;
                                    case "goods_id":
                                        goods_id = paramValue;
                                        break;
                                    case "sellerid":
                                        sellerid = paramValue;
                                        break;
                                    case "cateid":
                                        cateid = paramValue;
                                        break;
                                    case "find_type":
                                        find_type = paramValue;
                                        break;
                                    case "startDate":
                                        startDate = paramValue;
                                        break;
                                    case "endDate":
                                        endDate = paramValue;
                                        break;
                                    case "id":
                                        id = paramValue;
                                        break;
                                }
                            }
                        }
                        // An unknown or empty service does nothing. Because jumpService persists,
                        // a later message without a service key repeats the previous service with
                        // any updated values.
                        switch (jumpService) {
                            case "OpenRongyun":
                                jumpRongYun(user_id, user_name);
                                break;
                            case "Client_Wallet.recharge":
                                jumpWallet();
                                break;
                            case "Client_Trip.tripPayInfo":
                                jumpTripPay(torder_id, 1);
                                break;
                            case "Client_Trip.closeservice":
                                closeTripService(torder_id);
                                break;
                            case "Client_Yueqi.yueqi_cancel":
                                cancelYueQiOrder(torder_id);
                                break;
                            case "Public_Share.shareAccompanyInfo":
                                getAccompanyInfo(accompany_uid);
                                break;
                            case "Find_Order.buy":
                                jumpFindOrderBuy(goods_id, sellerid, cateid, find_type, startDate, endDate);
                                break;
                            case "Client_Evaluate.evaluate":
                                // The page's "id" value is passed as the order id of the
                                // evaluation screen.
                                jumpRouteEvaluate(id, type);
                                break;
                            case "Find_Order.cancelOrder":
                                cancelFindOrder(order_id);
                                break;
                            case "Client_Yueqi.yueqi_peiyouinput":
                                // The page's tactivity_id value becomes the torder_id extra of
                                // MeetPeiyouActivity.
                                jumpMeetPeiyou(tactivity_id, accompany_member_id);
                                break;
                            case "Client_Xianluinfo.xianluinfo":
                                jumpActivity(tactivity_id);
                                break;
                        }
                    }
                }
            });
        }

        /**
         * Shares with fixed text and uses the one url as both the link and the image URL. Unlike
         * showToast, it does not switch to the UI thread before calling showShare.
         */
        @JavascriptInterface
        public void appFx(String url) {
            showShare("PP优约，找到自己想玩的", url, url);

        }

        /**
         * Passes the page's title as the share text and imgurl as the image, with url as the link.
         */
        @JavascriptInterface
        public void appFxxx(String imgurl, String title, String contens, String url) {
            showShare(title, url, imgurl);

        }
    }

    /**
     * Reuses the single OnekeyShare and overwrites every field set here before each show. Shares
     * therefore do not inherit text, link or image from earlier ones; the title, comment and site
     * name are fixed.
     */
    private void showShare(String text, String url, String imgUrl) {
        if (oks == null) {
            oks = new OnekeyShare();
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用，否则可以不提供
        oks.setTitle("PP优约");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用，否则可以不提供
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

}
