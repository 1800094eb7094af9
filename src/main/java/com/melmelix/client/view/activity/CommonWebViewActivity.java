/*
 * Hosts a WebView that loads either a URL or an HTML string passed in the launching intent, and
 * lets page JavaScript drive native screens through a bridge object registered as
 * "AndroidFunction". The page sends a "key=value&key=value" string to the bridge's showToast
 * method, which parses it into fields and dispatches on the "service" key. Each dispatch target
 * either calls the backend through ApiClient and reloads the page, or starts another activity for
 * a result that onActivityResult later routes by request code. The isLoading flag is shared by the
 * page-load callbacks and the unpaid-order check, so only one check runs at a time. initData uses
 * the views, progress dialog and index URL list that initView sets up, so initView must run first.
 */
package com.melmelix.client.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.weight.TitleBar;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData; a non-empty URL under HTML_URL_KEY wins over the HTML
     * string under HTML_DATA_KEY, and a non-empty title overrides any page title.
     */
    public static final String HTML_DATA_KEY = "html_data_key";
    public static final String HTML_TITLE_KEY = "html_title_key";// 页面标题
    public static final String HTML_URL_KEY = "url_key";
    /**
     * Request codes 0 and 1 mark the file-chooser branch in onActivityResult, where a non-OK
     * result answers pending upload callbacks with null. Code 1 is also the request code used to
     * start the pay, wallet and meet screens, so a non-OK result from those takes the same branch.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * When a screen started with this code returns RESULT_OK, this activity passes RESULT_OK on to
     * its own caller and finishes.
     */
    public static final int INTENT_REQUEST_EVALUATE = 1003;

    /**
     * Permission results carrying this code answer any pending upload callback with null through
     * restoreUploadMsg.
     */
    private static final int P_CODE_PERMISSIONS = 101;
    File imageStore;
    private Activity activity;
    private ContentLoadingProgressBar mainProgressBar;
    private TitleBar titleBar;
    private WebView webView;
    private TextView textView;
    private String strHtmlTitle;
    private String strHtmlUrl;
    private String strHtmlData;
    /**
     * isLoading is set in initView for the first page and by the jump helpers while
     * checkUnPayOrder is in flight. It is cleared by onPageFinished, onReceivedError and both
     * checkUnPayOrder callbacks. While it is true, the jump helpers only show the progress dialog.
     * When isClearHistory is true, the next finished page clears the back history once and resets
     * the flag.
     */
    private boolean isLoading = false, isClearHistory = false;
    private boolean isChoosePhoto = false;
    /**
     * Recomputed after every finished page. It is true when the URL contains any entry of
     * webview_index_string, and it makes the back key finish the activity instead of going back in
     * history.
     */
    private boolean isIndex = false;
    private String[] webview_index_string;
    private ProgressDialog progressDialog;

    /**
     * Pending upload callback for the single-Uri openFileChooser path. It is answered with null by
     * restoreUploadMsg or by a cancelled result, so the page is not left waiting on a chooser.
     */
    private ValueCallback<Uri> mUploadMsg;

    /**
     * Pending callback for onShowFileChooser, which receives an array of Uris. It is answered with
     * null the same way as mUploadMsg.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;

    private Intent mSourceIntent;

    /**
     * onPause sets isPause. isFindPay records whether the last find-order purchase (request 1002)
     * returned RESULT_OK. onResume reloads the page only when the activity was paused and
     * isFindPay is false.
     */
    private boolean isPause, isFindPay;

    /**
     * Receives checkUnPayOrder's answer: true when the server reports an unpaid order. Each jump
     * helper opens its screen only when the answer is false.
     */
    private interface OnUnPayResult {
        void onResult(boolean result);
    }

    /**
     * Posts the cancel request with the stored member id and token. On success it shows a toast
     * and reloads the page so it shows the cancelled state; on failure it only shows a toast.
     */
    private void cancelFindOrder(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "Find_Order.cancelOrder");
        map.put("order_id", orderId);
        map.put("member_id", UserUtils.getMemberId(this));
        map.put("token", UserUtils.getToken(this));
        ApiClient.requestString(activity, true, map, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                ToastUtils.showToast(activity, "取消成功！");
                webView.reload();
            }

            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(activity, "取消失败！");
            }
        });
    }

    /**
     * Sends only the service name and the order id, without member id or token. On success it
     * shows a toast and reloads the page; a failure changes nothing on screen.
     */
    private void cancelYueQiOrder(final String torderId) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_Yueqi.yueqi_cancel");
        map.put("torder_id", torderId);
        ApiClient.requestObject(activity, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject jo) {
                ToastUtils.showToast(activity, "取消成功 ");
                webView.reload();
            }

            @Override
            public void doFailure(String msg) {
            }
        });
    }

    /**
     * Asks the server whether the member has an unpaid order. On success it clears isLoading,
     * shows the server's msg when has_order is true, and passes has_order to the callback.
     * optBoolean yields false when has_order is missing, so that case counts as no unpaid order.
     * On failure isLoading is cleared but the callback is never called, so no screen opens.
     */
    private void checkUnPayOrder(final OnUnPayResult result) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_Trip.checkUnpayOrder");
        map.put("member_id", UserUtils.getMemberId(activity));
        map.put("token", UserUtils.getToken(activity));
        ApiClient.requestObject(activity, false, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject jo) {
                isLoading = false;
                if (jo.optBoolean("has_order")) {
                    ToastUtils.showToast(activity, jo.optString("msg"));
                }
                result.onResult(jo.optBoolean("has_order"));
            }

            @Override
            public void doFailure(String msg) {
                isLoading = false;
            }
        });
    }

    /**
     * Once the server closes the service, it opens ApplyPayActivity for the same order with type 1
     * under request code 1. A failure does nothing.
     */
    private void closeTripService(final String torderId) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_Trip.closeservice");
        map.put("id", torderId);
        ApiClient.requestObject(activity, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject jo) {
                Intent intent = new Intent(activity, com.melmelix.client.activity.ApplyPayActivity.class);
                intent.putExtra("torder_id", torderId);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
            }

            @Override
            public void doFailure(String msg) {
            }
        });
    }

    /**
     * Requests share data for the given accompany id with the member's credentials. On success it
     * only shows a toast; failure is ignored.
     */
    private void getAccompanyInfo(String accompanyId) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Public_Share.shareAccompanyInfo");
        map.put("accompany_id", accompanyId);
        map.put("member_id", UserUtils.getMemberId(activity));
        map.put("token", UserUtils.getToken(activity));
        ApiClient.requestString(activity, true, map, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                ToastUtils.showToast(context, "获取分享数据");
            }

            @Override
            public void doFailure(String msg) {
            }
        });
    }

    /**
     * Shares one pattern with jumpFindOrderBuy and jumpMeetPeiyou. If a check is already in
     * flight, it shows the progress dialog instead of starting a second one. Otherwise it sets
     * isLoading, runs checkUnPayOrder, and opens ApplyPayActivity with the activity id only when
     * no unpaid order exists.
     */
    private void jumpActivity(final String tactivityId) {
        if (isLoading) {
            progressDialog.show();
        } else {
            isLoading = true;
            OnUnPayResult unPayResult = new OnUnPayResult() {
                @Override
                public void onResult(boolean result) {
                    if (!result) {
                        Intent intent = new Intent(activity, com.melmelix.client.activity.ApplyPayActivity.class);
                        intent.putExtra("tactivity_id", tactivityId);
                        startActivityForResult(intent, 1);
                    }
                }
            };
            checkUnPayOrder(unPayResult);
        }
    }

    /**
     * Uses request code 1002 so that onActivityResult can record isFindPay and load the returned
     * jumpUrl.
     */
    private void jumpFindOrderBuy(final String goods_id, final String sellerid, final String cateid, final String find_type, final String startDate, final String endDate) {
        if (isLoading) {
            progressDialog.show();
        } else {
            isLoading = true;
            OnUnPayResult unPayResult = new OnUnPayResult() {
                @Override
                public void onResult(boolean result) {
                    if (!result) {
                        // All four ids must be non-empty, since they arrive from separate keys of
                        // the page message; otherwise the user is asked to refresh the page.
                        if (!TextUtils.isEmpty(goods_id) && !TextUtils.isEmpty(sellerid) && !TextUtils.isEmpty(cateid) && !TextUtils.isEmpty(find_type)) {
                            Intent intent = new Intent(activity, com.melmelix.client.activity.FindPayOrderActivity.class);
                            // find_type "goods" maps to type 0 with no dates. Any other value, for
                            // example "room", maps to type 1 and also passes startDate and
                            // endDate.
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
                            ToastUtils.showToast(activity, "请刷新页面后重试");
                        }
                    }
                }
            };
            checkUnPayOrder(unPayResult);
        }
    }

    /**
     * Dispatch passes null for skillId from the yueqi_peiyouinput service and null for torderId
     * from the "Order" service. skill_id is added only when it is non-empty.
     */
    private void jumpMeetPeiyou(final String torderId, final String accompanyMemberId, final String skillId) {
        if (isLoading) {
            progressDialog.show();
        } else {
            isLoading = true;
            OnUnPayResult unPayResult = new OnUnPayResult() {
                @Override
                public void onResult(boolean result) {
                    if (!result) {
                        Intent intent = new Intent(activity, com.melmelix.client.activity.MeetPeiyouActivity.class);
                        intent.putExtra("torder_id", torderId);
                        if (!TextUtils.isEmpty(skillId)) {
                            intent.putExtra("skill_id", skillId);
                        }
                        intent.putExtra("accompany_uid", accompanyMemberId);
                        startActivityForResult(intent, 1);
                    }
                }
            };
            checkUnPayOrder(unPayResult);
        }
    }

    /**
     * Nothing happens for an empty member id. The chat id and the nickname shown both come from
     * the server response.
     */
    private void jumpRongYun(String id, final String name) {
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("service", "Public_Chat.getMemberChatId");
            map.put("target_member_id", id);
            ApiClient.requestObject(activity, true, map, new ApiClient.ObjectCallback() {
                @Override
                public void doSuccess(JSONObject jo) {
                    try {
                        String user_id = jo.getString("rongyun_id");
                        // A rongyun_id made only of Chinese characters, as judged by
                        // StringUtils.isChineseOnly, is taken to mean the other side has chat
                        // turned off, and a toast is shown instead.
                        if (StringUtils.isChineseOnly(user_id)) {
                            ToastUtils.showToast(activity, "对方未开启聊天");
                        } else {
                            String nickname = jo.getString("rongyun_nickname");
                            // The private chat starts only when a RongIM instance is available. A
                            // missing response key raises JSONException, which is caught and
                            // logged.
                            if (RongIM.getInstance() != null) {
                                RongIM.getInstance().startPrivateChat(CommonWebViewActivity.this, user_id, nickname);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doFailure(String msg) {
                }
            });
        }
    }

    /**
     * Both the order id and the type must be non-empty, or no screen opens. Request code 1003
     * makes this activity finish with RESULT_OK once the evaluation returns RESULT_OK.
     */
    private void jumpRouteEvaluate(String torderId, String evaluateType) {
        if (!TextUtils.isEmpty(torderId) && !TextUtils.isEmpty(evaluateType)) {
            Intent intent = new Intent(activity, com.melmelix.client.activity.EvaluateActivity.class);
            intent.putExtra("torder_id", torderId);
            // Only the exact string "2" gives type 2; any other non-empty value, such as "1" or
            // "3", gives type 1.
            if (TextUtils.equals(evaluateType, "2"))
                intent.putExtra("type", 2);
            else
                intent.putExtra("type", 1);
            startActivityForResult(intent, INTENT_REQUEST_EVALUATE);
        }
    }

    /**
     * Request code 1007 reaches the non-cancel branch of onActivityResult for every result code,
     * so this activity finishes however the pay screen ends.
     */
    private void jumpTripPay(String torderId, int type) {
        Intent intent = new Intent(activity, com.melmelix.client.activity.ApplyPayActivity.class);
        intent.putExtra("torder_id", torderId);
        intent.putExtra("type", type);
        startActivityForResult(intent, 1007);
    }

    /**
     * Starts with request code 1, so a non-OK return takes onActivityResult's file-chooser cancel
     * branch.
     */
    private void jumpWallet() {
        Intent intent = new Intent(activity, MeWalletActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void finish() {
        // Removes all views from the window's decor, which detaches the WebView, before the normal
        // finish runs.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        // The extras may be absent. TextUtils.isEmpty treats null like "", so a missing URL falls
        // through to the HTML data, and if both are missing nothing is loaded.
        strHtmlUrl = getIntent().getStringExtra(HTML_URL_KEY);
        strHtmlData = getIntent().getStringExtra(HTML_DATA_KEY);
        strHtmlTitle = getIntent().getStringExtra(HTML_TITLE_KEY);
        if (!TextUtils.isEmpty(strHtmlTitle)) {
            titleBar.setTitleText(strHtmlTitle);
        }
        if (!TextUtils.isEmpty(strHtmlUrl)) {
            webView.loadUrl(strHtmlUrl);
        } else if (!TextUtils.isEmpty(strHtmlData)) {
            // A null base URL loads the string with no origin of its own, so relative links in it
            // have no base to resolve against.
            webView.loadDataWithBaseURL(null, strHtmlData, "text/html", "utf-8", null);
        }
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        final WebSettings ws = webView.getSettings();
        // Settings are applied after loadUrl has been issued; JavaScript and DOM storage are
        // turned on for the page and the bridge.
        ws.setSupportZoom(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setBuiltInZoomControls(true);
        //设置支持文件访问
        ws.setAllowFileAccess(true);
        //支持对文件的内容访问
        ws.setAllowContentAccess(true);
        ws.setDefaultTextEncodingName("UTF-8");
        //自适应屏幕
        ws.setUseWideViewPort(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page-level callbacks keep isLoading, the progress dialog, back history and isIndex in
        // step with what the WebView shows.
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView wv, String url) {
                super.onPageFinished(wv, url);
                // Cookies are written to storage after each page: CookieSyncManager below API 21,
                // and CookieManager.flush from API 21 on.
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
                textView.setVisibility(View.GONE);
                if (isClearHistory) {
                    isClearHistory = false;
                    wv.clearHistory();
                }
                // Dismissing the dialog and clearing isLoading here ends the loading state that
                // initView started.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                isLoading = false;
                isIndex = false;
                // Every entry is tested with no early exit; a single match is enough to set
                // isIndex. For example, if an entry is "index" and the URL ends with
                // "/index.html", isIndex becomes true.
                for (int i = 0; i < webview_index_string.length; i++) {
                    Log.e("mayue", "url===" + url);
                    if (url.contains(webview_index_string[i])) {
                        isIndex = true;
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书错误时取消加载
            }

            // Returning true in both branches means the WebView never navigates on its own; every
            // in-app load goes through the explicit loadUrl below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {// 本站的Url让WebView自己处理，站外的交给浏览器
                if (!CommonUtils.openIfOtherHost(activity, wv, url)) {
                    wv.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a main-frame failure replaces the page body with the error text, through a
                // javascript: URL. Failed sub-resources such as images leave the page as it is and
                // only end the loading state.
                if (request.isForMainFrame()) {
                    StringBuilder str = new StringBuilder("javascript:document.body.innerHTML=\"");
                    str.append("网络加载错误，请检查网络连接是否正常！");
                    str.append("\"");
                    view.loadUrl(str.toString());
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                isLoading = false;
            }
        });

        this.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView wv, String url, String msg, JsResult result) {
                return super.onJsConfirm(wv, url, msg, result);
            }

            @Override
            public void onProgressChanged(WebView wv, int progress) {
                // Drives the top progress bar from the WebView's 0–100 load progress.
                mainProgressBar.setProgress(progress);
                super.onProgressChanged(wv, progress);
            }

            @Override
            public void onReceivedTitle(WebView wv, String t) {
                // The title from the intent, when given, overrides every page title, so it is not
                // replaced as the user navigates.
                if (TextUtils.isEmpty(strHtmlTitle)) {
                    titleBar.setTitleText(t);
                } else {
                    titleBar.setTitleText(strHtmlTitle);
                }
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(arg0, arg1, arg2, arg3);
            }

            @Override
            public boolean onJsPrompt(WebView arg0, String arg1, String arg2, String arg3, JsPromptResult arg4) {
                return super.onJsPrompt(arg0, arg1, arg2, arg3, arg4);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this app will answer the callback. It is
                // answered with null by restoreUploadMsg or by a non-OK result for request codes 0
                // or 1.
                mUploadMsgForAndroid5 = filePathCallback;
                return true;
            }

            //handle <input type="file" ... /> from webview
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These overloads are not part of WebChromeClient's public API. All three funnel
                // into the three-argument form, which only stores the single-Uri callback.
                openFileChooser(uploadMsg, null, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                mUploadMsg = uploadMsg;
            }
        });

        // Exposes MyJavaScriptInterface to page scripts as window.AndroidFunction; only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new MyJavaScriptInterface(), "AndroidFunction");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // activity is set first because the API callbacks and intents in this class use it as
        // their context.
        this.activity = this;
        setContentView(R.layout.activity_commondetails);
        StatusBarUtils.of(activity).apply();
        titleBar = (TitleBar) findViewById(R.id.commonDetails_titleBar);
        titleBar.setBackIv(false);
        titleBar.setMenuTvVisibility(false, "");
        titleBar.setMenuBackVisibility(false);
        mainProgressBar = (ContentLoadingProgressBar) findViewById(R.id.main_progressB_bar);
        webView = (WebView) findViewById(R.id.commonDetails_webView);
        textView = (TextView) findViewById(R.id.commonDetails_textView);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setMessage("正在努力加载，请稍后...");
        // isLoading starts false, so the dialog always shows for the first page load.
        // onPageFinished or onReceivedError dismisses it.
        if (!isLoading) {
            progressDialog.show();
        }
        isLoading = true;
        // onPageFinished reads this array after every page, so it must be loaded here, before
        // initData starts any page load.
        webview_index_string = getResources().getStringArray(R.array.webview_index);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for code 0 or 1 answers both pending upload callbacks with null but does
        // not clear the fields. Every other case falls through to the routing below.
        if ((resultCode != RESULT_OK) && ((requestCode == REQUEST_CODE_IMAGE_CAPTURE) || (requestCode == REQUEST_CODE_PICK_IMAGE))) {
            // 回调js代码，传递null以取消文件上传
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
        } else {
            // A capture-code screen that returns 100 passes 100 on to this activity's caller and
            // closes this screen.
            if (requestCode == REQUEST_CODE_IMAGE_CAPTURE && resultCode == 100) {
                setResult(100);
                finish();
            }

            if (requestCode == 1007) {
                finish();
            }

            // onActivityResult runs before onResume. On success isFindPay stays true, so onResume
            // does not reload over the jumpUrl page. It also skips reloads on later resumes until
            // a non-OK 1002 result resets the flag.
            if (requestCode == 1002) {
                if (resultCode == RESULT_OK) {
                    isFindPay = true;
                    // A non-empty jumpUrl extra from the purchase screen is loaded; otherwise the
                    // current page is reloaded.
                    if (!TextUtils.isEmpty(data.getStringExtra("jumpUrl"))) {
                        webView.loadUrl(data.getStringExtra("jumpUrl"));
                    } else {
                        webView.reload();
                    }
                } else {
                    isFindPay = false;
                }
            }
            if (requestCode == 1003 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Passing true also deletes the WebView's cached files on disk, not only the in-memory
            // cache.
            webView.clearCache(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = true;
        // The back key is handled here only when the WebView has history. On an index page it
        // finishes the activity; otherwise it steps back one page. With no history, or for other
        // keys, the default handling applies. For example, on an index page reached after two
        // navigations, back closes the screen instead of returning to the earlier pages.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {// 如果是返回键
            if (isIndex) {
                finish();
            } else {
                webView.goBack();// 返回上个页面
            }
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the activity left the foreground, so the next onResume may reload the page.
        isPause = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case P_CODE_PERMISSIONS:
                // Whatever was granted, a pending upload callback is answered with null.
                restoreUploadMsg();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPause is reset only when isFindPay is false, so after a successful find-order purchase
        // it stays true across later resumes. The reload is skipped while isChoosePhoto is true.
        if (isPause && !isFindPay) {
            isPause = false;
            if (!isChoosePhoto) {
                webView.reload();
                isChoosePhoto = false;
            }
        }
    }

    @Override
    protected void setListener() {
    }

    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Stores the single-Uri callback the same way as the WebChromeClient overloads; acceptType
        // is not used.
        mUploadMsg = uploadMsg;
    }

    //For Android  >= 5.0
    public boolean openFileChooserCallBackAndroid5(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
        // Stores the array callback and returns true, matching onShowFileChooser in initData.
        mUploadMsgForAndroid5 = filePathCallback;
        return true;
    }

    /**
     * Answers at most one callback per call, the single-Uri one first, then clears that field. For
     * example, if both are set, the first call answers mUploadMsg and a second call answers
     * mUploadMsgForAndroid5.
     */
    private void restoreUploadMsg() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    /**
     * Treats cancelling a dialog that uses this listener like declining the upload.
     */
    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            restoreUploadMsg();
        }
    }

    /**
     * The parsed fields live on this single bridge instance and persist between calls, so a key
     * left out of a later message keeps its earlier value. For example, after
     * "service=Client_Yueqi.yueqi_cancel&torder_id=5", the message
     * "service=Client_Trip.tripPayInfo&x=1" opens payment for order 5. The first group of fields
     * starts as null and the second as "".
     */
    private class MyJavaScriptInterface {
        private String accompany_member_id, cateid, endDate, find_type, goods_id, id, sellerid, startDate;
        private String activityTitle = "", tReceiverId = "", user_id = "", commonId = "", jumpService = "",
                phone = "", memberId = "", orderSn = "", receiverId = "", activityType = "", activityId = "", orderId = "", complaintId = "", aliPayInfo = "", jumpUrl = "",
                order_id = "", treceive_id = "", torder_ordersn = "", member_id = "", tactivity_type = "",
                tcompain_receiver_id = "", user_name = "", recevier_id = "", torder_id = "", accompany_uid = "", tactivity_id = "",
                type = "", skill_id = "";

        @JavascriptInterface
        public void appFxxx(String frist, String second, String third, String four) {
        }

        @JavascriptInterface
        public void appFx(String fxcontent) {
        }

        /**
         * Despite its name, this method is the bridge's main dispatcher. Bridge calls do not
         * arrive on the main thread, so all parsing and every view or activity call run through
         * runOnUiThread.
         */
        @JavascriptInterface
        public void showToast(final String webMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("mayue", "webMessage====" + webMessage);
                    // Only messages containing '&' are handled, so a lone "service=X" does
                    // nothing. Appending a dummy pair, as in "service=X&a=b", makes it run.
                    if (!TextUtils.isEmpty(webMessage) && webMessage.contains("&")) {
                        String[] string = webMessage.split("&");
                        for (String str : string) {
                            // split drops trailing empty strings, so "key=" yields one element and
                            // is skipped, keeping the key's old value. A value containing '='
                            // keeps only the text before its second '='.
                            String[] string1 = str.split("=");
                            if (string1.length > 1) {
                                String key = string1[0];
                                String value = string1[1];
                                switch (key) {
                                    case "user_id":
                                        user_id = value;
                                        break;
                                    case "user_name":
                                        user_name = value;
                                        break;

                                    case "find_type":
                                        find_type = value;
                                        break;
                                    case "sellerid":
                                        sellerid = value;
                                        break;
                                    case "cateid":
                                        cateid = value;
                                        break;
                                    case "startDate":
                                        startDate = value;
                                        break;
                                    case "endDate":
                                        endDate = value;
                                        break;
                                    case "accompany_member_id":
                                        accompany_member_id = value;
                                        break;
                                    case "torder_id":
                                        torder_id = value;
                                        break;
                                    case "tactivity_id":
                                        tactivity_id = value;
                                        break;
                                    case "type":
                                        type = value;
                                        break;
                                    case "goods_id":
                                        goods_id = value;
                                        break;
                                    case "id":
                                        id = value;
                                        break;
                                    case "service":
                                        jumpService = value;
                                        break;
                                    case "tcompain_receiver_id":
                                        tcompain_receiver_id = value;
                                        break;
                                    case "alipay_sdk":
                                        aliPayInfo = value;
                                        break;
                                    case "jumpUrl":
                                        // jumpUrl is the only value that is URL-decoded, so a link
                                        // can pass its own '&' and '=' as %26 and %3D. If decoding
                                        // throws, the old jumpUrl is kept.
                                        try {
                                            jumpUrl = URLDecoder.decode(value, "UTf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "order_id":
                                        order_id = value;
                                        break;
                                    case "member_id":
                                        member_id = value;
                                        break;
                                    case "recevier_id":
                                        recevier_id = value;
                                        break;
                                    case "treceive_id":
                                        treceive_id = value;
                                        break;
                                    case "tactivity_type":
                                        tactivity_type = value;
                                        break;
                                    case "torder_ordersn":
                                        torder_ordersn = value;
                                        break;
                                    // The page key accompany_id fills accompany_uid, which the
                                    // share and "Order" services read.
                                    case "accompany_id":
                                        accompany_uid = value;
                                        break;
                                    case "skill_id":
                                        skill_id = value;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Unknown services are ignored. jumpService also persists, so a later
                        // message without a service key repeats the previous action. For example,
                        // "service=Find_Order.cancelOrder&order_id=42" calls
                        // cancelFindOrder("42").
                        switch (jumpService) {
                            case "Client_Wallet.recharge":
                                jumpWallet();
                                break;
                            case "OpenRongyun":
                                jumpRongYun(user_id, user_name);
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
                                // Evaluation reads the generic "id" key as the order id, together
                                // with "type".
                                jumpRouteEvaluate(id, type);
                                break;
                            case "Find_Order.cancelOrder":
                                cancelFindOrder(order_id);
                                break;
                            case "Client_Yueqi.yueqi_peiyouinput":
                                // This service passes tactivity_id as the order id and no skill.
                                // The "Order" service below passes accompany_uid with skill_id and
                                // no order id.
                                jumpMeetPeiyou(tactivity_id, accompany_member_id, null);
                                break;
                            case "Client_Xianluinfo.xianluinfo":
                                jumpActivity(tactivity_id);
                                break;
                            case "Order":
                                jumpMeetPeiyou(null, accompany_uid, skill_id);
                                break;
                            default:
                                break;
                        }

                    }
                }
            });
        }
    }
}
