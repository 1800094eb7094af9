/*
 * Runs the app's home screen: a side drawer whose entries open other screens or server-supplied
 * web pages, a title bar, and a content area that holds a MainFragment. Every server call goes
 * through CommonRequest with a "service" entry naming the remote method, and its callback either
 * updates views or opens CommonWebViewActivity with the returned URL. Drawer entries and the
 * title-bar menu button first check the stored member id and send logged-out users to
 * LoginActivity instead. initView must look up the views before setListener and the click handlers
 * use them. After start-up and on some resumes it fetches the current trips and hands their order
 * ids to UploadLocationService.
 */
package com.melmelix.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.ProjectGlobalVar;
import com.melmelix.client.R;
import com.melmelix.client.view.activity.FriendActivity;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.base.PermissionListener;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.fragment.FindFragment;
import com.melmelix.client.fragment.MainFragment;
import com.melmelix.client.service.DownAPKService;
import com.melmelix.client.service.UploadLocationService;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.NetUtil;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.util.StringUtil;
import com.melmelix.client.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AppWakeUpListener so OpenInstall.getWakeUp can report back through onWakeUpFinish,
 * both for the launching intent in initView and for later intents in onNewIntent.
 */
public class MainActivity extends BaseActivity implements AppWakeUpListener {

    /**
     * Static, so other classes can read it without an instance; it is true between onResume and
     * onPause of this screen.
     */
    public static boolean isForeground = false;
    private DrawerLayout drawerLayout;
    private TextView titlebar_backTv, titlebar_menuTv, main_menu_recommendTv;
    private CircleImageView userHeadRv;
    private TextView tvNicknamePhone, routeTv, activityTv, walletTv, friendTv, customerServiceTv, setTv;
    private RelativeLayout messageRl;
    private TextView redPacketkTv, becomeTourGuideTv;
    private TextView titlebar_titleTv;
    /**
     * Both fragments are created along with the activity; initData removes both and only
     * mainFragment is ever added to the container here.
     */
    private MainFragment mainFragment = new MainFragment();
    private FindFragment findFragment = new FindFragment();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    private long temTime = 0;
    /**
     * Holds the same object as this, so the anonymous listeners and callbacks below can pass the
     * Activity as a Context without qualifying this.
     */
    private Activity activity;

    private ImageView ivMenuDot;
    /**
     * stopTimer cancels, purges and clears this timer when it is set.
     */
    private Timer mTimer;
    private Object recommendData;
    private ImageView ivTopDot;
    /**
     * Starts true and is set false just before the first startTripLocation call, so the permission
     * callback, the pre-23 branch and onResume start trip location only once between them.
     */
    private boolean isStart = true;

    @Override
    protected void initView() {
        // Must be assigned first, because the layout listener and menuLinstener set up in initMenu
        // use it.
        activity = this;
        setContentView(R.layout.activity_main);

        //初始化OpenInstall
        OpenInstall.getWakeUp(getIntent(), this);

        // setListener later attaches this activity as the click listener of the two title-bar
        // views found here, so they must exist before it runs.
        titlebar_backTv = (TextView) findViewById(R.id.titlebar_backTv);
        titlebar_menuTv = (TextView) findViewById(R.id.titlebar_menuTv);
        // The recommend entry sits in the drawer but is found here; initMenu relies on it already
        // being set when it registers menuLinstener.
        main_menu_recommendTv = (TextView) findViewById(R.id.main_menu_recommendTv);
        ivTopDot = (ImageView) findViewById(R.id.iv_top_dot);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawerLayout);

        // initMenu finds the drawer's own views and wires them, and its click handler later uses
        // drawerLayout found above.
        initMenu();
    }


    /**
     * Finds the drawer menu views, sizes the message row and six separators from routeTv's width,
     * and sends every entry's click to menuLinstener.
     */
    private void initMenu() {
        userHeadRv = (CircleImageView) findViewById(R.id.main_menu_userHeadRv);
        tvNicknamePhone = (TextView) findViewById(R.id.tv_nickname_phone);
        routeTv = (TextView) findViewById(R.id.main_menu_routeTv);
        activityTv = (TextView) findViewById(R.id.main_menu_activityTv);
        messageRl = (RelativeLayout) findViewById(R.id.main_menu_messageRl);
        ivMenuDot = (ImageView) findViewById(R.id.iv_menu_dot);
        walletTv = (TextView) findViewById(R.id.main_menu_walletTv);
        friendTv = (TextView) findViewById(R.id.main_menu_friendTv);
        customerServiceTv = (TextView) findViewById(R.id.main_menu_customerServiceTv);
        setTv = (TextView) findViewById(R.id.main_menu_setTv);
        redPacketkTv = (TextView) findViewById(R.id.main_menu_redPacketkTv);
        becomeTourGuideTv = (TextView) findViewById(R.id.main_menu_becomeTourGuideTv);

        // The sizing waits for a global layout pass because getWidth returns 0 until routeTv has
        // been measured.
        CommonMethod.setViewCancelListener(routeTv, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = routeTv.getWidth();
                // The message row is 50 dp wider than routeTv; for example if routeTv is 200 px
                // and dip2px(activity, 50) gives 100 px, the row becomes 300 px wide with
                // wrap-content height.
                messageRl.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(activity, 50) + width, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A single params object, 10 dp narrower than routeTv and 1 dp tall, is shared by
                // all six separators; with routeTv at 200 px and 10 dp at 20 px, each separator is
                // 180 px wide.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 1));
                findViewById(R.id.main_menu_view1).setLayoutParams(params);
                findViewById(R.id.main_menu_view2).setLayoutParams(params);
                findViewById(R.id.main_menu_view3).setLayoutParams(params);
                findViewById(R.id.main_menu_view4).setLayoutParams(params);
                findViewById(R.id.main_menu_view5).setLayoutParams(params);
                findViewById(R.id.main_menu_view6).setLayoutParams(params);
            }
        });
        // All entries share one listener, which tells them apart by view id; an id not listed in
        // its switch does nothing beyond closing the drawer and the login check.
        userHeadRv.setOnClickListener(menuLinstener);
        routeTv.setOnClickListener(menuLinstener);
        activityTv.setOnClickListener(menuLinstener);
        messageRl.setOnClickListener(menuLinstener);
        walletTv.setOnClickListener(menuLinstener);
        friendTv.setOnClickListener(menuLinstener);
        customerServiceTv.setOnClickListener(menuLinstener);
        setTv.setOnClickListener(menuLinstener);
        redPacketkTv.setOnClickListener(menuLinstener);
        becomeTourGuideTv.setOnClickListener(menuLinstener);
        main_menu_recommendTv.setOnClickListener(menuLinstener);


    }

    /**
     * Handles every drawer entry: closes the drawer, then sends logged-out users to login, then
     * opens the screen or web page for the tapped entry.
     */
    private View.OnClickListener menuLinstener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The drawer is closed before any navigation, also for logged-out users, so it is not
            // left open when the user comes back.
            drawerLayout.closeDrawers();
            // An empty stored member id counts as logged out; LoginActivity is started with
            // request code 2 and the method returns, so no entry below runs without a member id.
            if (LoginUtils.getMember_id(activity).equals("") || LoginUtils.getMember_id(activity).equals("")) {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                startActivityForResult(intent, 2);
                return;
            }
            switch (v.getId()) {
                case R.id.main_menu_userHeadRv:
                    jumpActivity(UserInfoActivity.class);//个人信息

                    break;
                case R.id.main_menu_routeTv:
                    jumpActivity(TravelActivity.class);//我的行程

                    break;
                case R.id.main_menu_activityTv:
                    // Unlike the other entries this uses CommonMethod.jumpActivity with an extra
                    // argument of 1, whose use lives in CommonMethod.
                    CommonMethod.jumpActivity(activity, ActivityActivity.class, 1);//精彩活动
                    break;
                case R.id.main_menu_messageRl:
                    // setMessageTpye marks all mail read on the server and hides the unread dots
                    // only when that reply arrives; MessageActivity opens straight away without
                    // waiting for it.
                    setMessageTpye();
                    jumpActivity(MessageActivity.class);//消息中心

                    break;
                case R.id.main_menu_walletTv:
                    //我的钱包
                    jumpActivity(WalletActivity.class);
                    break;
                case R.id.main_menu_friendTv://我的朋友
                    jumpActivity(FriendActivity.class);
                    break;
                case R.id.main_menu_customerServiceTv:
                    //客服中心
                    jumpActivity(ServiceActivity.class);
                    break;
                case R.id.main_menu_setTv:
                    //系统设置
                    jumpActivity(SetActivity.class);
                    break;
                // getRecommendData fetches the share page URL and opens it in
                // CommonWebViewActivity.
                case R.id.main_menu_recommendTv:
                    //分享赚钱
                    getRecommendData();
                    break;
                case R.id.main_menu_redPacketkTv:
                    //红包大厅
                    if (LoginUtils.getMember_id(activity).equals("") || LoginUtils.getMember_id(activity).equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(activity, LoginActivity.class);
                        startActivityForResult(intent, 2);
                        return;
                    }
                    // getRedIndex fetches the red-packet hall URL, adds coordinates and opens it
                    // in CommonWebViewActivity.
                    getRedIndex();
                    break;
                case R.id.main_menu_becomeTourGuideTv:
                    //成为导游

                    if (!CommonMethod.toStartOtherApplication(activity, "com.jucai.pppeiyouclient")) {
                        // When CommonMethod.toStartOtherApplication reports that the other app
                        // could not be started, a dialog offers to open a download page instead.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("您还没有下载PP优约服务端");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("去下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // An ACTION_VIEW intent with a web Uri and the default category
                                // lets the system choose an app such as a browser to open the
                                // link.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("http://openinstall.io/c/YOUR_APP_KEY/gx001"));
                                startActivity(intent);
                            }
                        });
                        builder.create().show();
                    }

            }
        }

    };
    /**
     * Reset to false once getRedIndex or getFindIndex has launched its page.
     */
    private boolean isLoading = false;


    /**
     * Asks the server for the red-packet hall base URL, appends the longitude and latitude, and
     * opens the result in CommonWebViewActivity with request code 1.
     */
    public void getRedIndex() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Redpacket_Redpacket.getIndexURL");
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                try {
                    String url;
                    // A reply without client_index leaves an empty base, so the page URL then
                    // begins with "&lng=".
                    if (jsonObject.has("client_index")) {
                        url = jsonObject.getString("client_index");
                    } else {
                        url = "";
                    }
                    // A position is sent only when both coordinates are positive; if either is
                    // zero or negative, for example longitude 0 and latitude 30, the fixed
                    // fallback pair is appended instead. The parameters start with '&' and no '?'
                    // is added, so they join whatever query string client_index already carries.
                    if (MyApplication.getMyApplication().longitude <= 0 || MyApplication.getMyApplication().latitude <= 0) {
                        url += "&lng=116.402544&lat=39.936846";
                    } else {
                        url += "&lng=" + MyApplication.getMyApplication().longitude + "&lat=" + MyApplication.getMyApplication().latitude;
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, CommonWebViewActivity.class);
                    intent.putExtra("url_key", url);
                    intent.putExtra("html_title_key", "红包大厅");
                    startActivityForResult(intent, 1);
                    isLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server for the find page base URL, appends location, member id, token and
     * app_type=user, and opens it in CommonWebViewActivity with request code 1.
     */
    public void getFindIndex() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Find_Find.getFindIndexURL");
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                try {
                    String strUrl;
                    if (jsonObject.has("client_find")) {
                        strUrl = jsonObject.getString("client_find");
                    } else {
                        strUrl = "";
                    }
                    // Adds a '&' separator unless the URL is empty or already ends with one:
                    // "…?a=1" becomes "…?a=1&lng=…", "…?a=1&" is left as is, and an empty URL
                    // starts directly with "lng=". Unlike getRedIndex, zero coordinates are sent
                    // as they are.
                    if (!TextUtils.isEmpty(strUrl) && !strUrl.substring(strUrl.length() - 1).equals("&")) {
                        strUrl += "&";
                    }
                    strUrl += "lng=" + MyApplication.getMyApplication().longitude + "&lat=" + MyApplication.getMyApplication().latitude + "&member_id=" + LoginUtils.getMember_id(activity) + "&token=" + LoginUtils.getToken(activity) + "&app_type=" + "user";
                    Intent intent = new Intent();
                    intent.setClass(activity, CommonWebViewActivity.class);
                    intent.putExtra("url_key", strUrl);
                    intent.putExtra("html_title_key", "发现");
                    startActivityForResult(intent, 1);
                    isLoading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Starts the given activity with no extras and no result expected.
     */
    private void jumpActivity(Class<?> tClass) {
        Intent intent = new Intent();
        intent.setClass(activity, tClass);
        startActivity(intent);
    }

    /**
     * Only the two title-bar buttons use this activity's onClick; drawer entries go through
     * menuLinstener instead.
     */
    @Override
    protected void setListener() {
        titlebar_backTv.setOnClickListener(this);
        titlebar_menuTv.setOnClickListener(this);
    }

    /**
     * Sets up the content fragment, checks for an app update on Wi-Fi, sends the push registration
     * id, and starts trip location once fine location access is available.
     */
    @Override
    protected void initData() {
        // Both fragments are removed first and mainFragment is added only if main_indexLl is still
        // empty afterwards, so repeated calls do not put a second fragment in the container.
        CommonMethod.removeFragment(getSupportFragmentManager(), findFragment);
        CommonMethod.removeFragment(getSupportFragmentManager(), mainFragment);
        if (getSupportFragmentManager().findFragmentById(R.id.main_indexLl) == null) {
            CommonMethod.addFragment(getSupportFragmentManager(), mainFragment, R.id.main_indexLl);
        }

        // The update check runs here only on Wi-Fi; checkAppVersion still titles its dialog by the
        // network type at the time the reply arrives.
        if (NetUtil.isWifiDataEnable(activity)) {
            checkAppVersion();
        }
        uploadJpushKey();

        // From API 23 on, fine location must be granted at runtime before trips are fetched; on
        // denial only a toast appears and location is not started in this call. Older versions
        // grant it at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            onRuntimePermissionRequest(permissions, new PermissionListener() {
                @Override
                public void onGranted() {
                    // isStart keeps a repeated grant callback from starting trip location a second
                    // time.
                    if(isStart){
                        isStart = false;
                        startTripLocation();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    ToastUtil.showToast(activity, "获取SD权限失败，更新失败~");
                }
            });
        } else {
            if(isStart){
                isStart = false;
                startTripLocation();
            }
        }

    }

    /**
     * Sends this device's JPush registration id to the server for a logged-in user; it returns
     * early when the member id or token is empty, and all three callbacks ignore the outcome.
     */
    private void uploadJpushKey() {
        if (TextUtils.isEmpty(LoginUtils.getMember_id(activity)) || TextUtils.isEmpty(LoginUtils.getToken(activity)))
            return;
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Public_Push.update");
        mapRegister.put("device_tokens", JPushInterface.getRegistrationID(this));
        CommonRequest.getJsonStringData(activity, false, mapRegister, new CommonRequest.OnResponseCallBack() {

            @Override
            public void doSuccess(String jsonString) throws Exception {
            }

            @Override
            public void doFailure(String error) {

            }

            @Override
            public void doError(String error) {

            }
        });
    }

    /**
     * The back title button toggles the drawer at the START edge; the menu title button closes the
     * drawer, sends logged-out users to login with request code 2, and otherwise opens the find
     * page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_backTv:
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.titlebar_menuTv:
                drawerLayout.closeDrawers();
                if (LoginUtils.getMember_id(activity).equals("") || LoginUtils.getMember_id(activity).equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginActivity.class);
                    startActivityForResult(intent, 2);
                    return;
                }
                getFindIndex();

                break;
        }
    }

    /**
     * Back must be pressed twice within 2000 ms to finish. With temTime 0, a press at t=10000
     * shows the toast and stores 10000; a press at 11500 gives 1500, which is not over 2000, so
     * the activity finishes; a press at 12500 instead gives 2500, so the toast shows again and the
     * window restarts. Back is always consumed, so super never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - temTime > 2000) {
                temTime = System.currentTimeMillis();
                ToastUtil.showToast(activity, "再按一次退出程序");
            } else {
                finish();
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    /**
     * Refreshes the drawer header on every resume, so a login or logout done in another screen
     * shows on return; logged-in users also get an unread-mail check and, when requested, a trip
     * location start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        if ((LoginUtils.getMember_id(activity).equals("") || LoginUtils.getMember_id(activity).equals(""))) {
            tvNicknamePhone.setText("未登录");
            userHeadRv.setImageResource(R.mipmap.register_icon_head_default);
        } else {
            // skipMemoryCache makes each resume load the avatar again rather than reuse Glide's
            // in-memory copy; if loading fails the default head image is shown.
            Glide
                    .with(activity)
                    .load(LoginUtils.getMember_avatar(activity))
                    .skipMemoryCache(true)
                    .error(R.mipmap.register_icon_head_default)
                    .into(userHeadRv);
            // An empty nickname falls back to showing the phone number.
            if ("".equals(LoginUtils.getMember_nickname(activity))) {
                tvNicknamePhone.setText(LoginUtils.getMember_phone(activity));
            } else {
                tvNicknamePhone.setText(LoginUtils.getMember_nickname(activity));
            }
            getMessageTpye();
            // ProjectGlobalVar.isSendLocation is a one-shot request cleared here before starting
            // location; isStart is cleared too so the initData permission path does not start it
            // again.
            if(ProjectGlobalVar.isSendLocation){
                ProjectGlobalVar.isSendLocation = false;
                isStart = false;
                startTripLocation();
            }
        }
    }

    /**
     * Fetches the unread mail count and shows both unread dots, in the drawer and in the title
     * bar, only when the count is above zero.
     */
    private void getMessageTpye() {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "Client_Mail.getMailUnRead");
        param.put("member_id", LoginUtils.getMember_id(this));
        param.put("token", LoginUtils.getToken(this));

        CommonRequest.getJsonStringDatasDatas(this, false, param, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) throws Exception {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    String count = object.getString("count");
                    // A count of 3 shows both dots and 0 hides them; a missing or non-numeric
                    // count throws into the catch below, which hides both dots.
                    int intCount = Integer.parseInt(count);
                    if (intCount > 0) {
                        ivMenuDot.setVisibility(View.VISIBLE);
                        ivTopDot.setVisibility(View.VISIBLE);
                    } else {
                        ivMenuDot.setVisibility(View.GONE);
                        ivTopDot.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ivMenuDot.setVisibility(View.GONE);
                    ivTopDot.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

            @Override
            public void doError(String error) {

            }
        });
    }

    /**
     * Tells the server to mark all mail read and hides both dots only after a successful reply, so
     * on failure they stay as they were.
     */
    private void setMessageTpye() {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "Client_Mail.readAllMail");
        param.put("member_id", LoginUtils.getMember_id(this));
        param.put("token", LoginUtils.getToken(this));

        CommonRequest.getJsonObjectDatas(this, false, param, new CommonRequest.JsonObjectCallBack() {

            @Override
            public void doSomeThing(JSONObject jsonObject) {
                try {
                    ivMenuDot.setVisibility(View.GONE);
                    ivTopDot.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The foreground flag is cleared before super.onPause runs.
     */
    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * setIntent makes later getIntent calls return this new intent, and OpenInstall reads wake-up
     * data from it when the app is brought back from the background.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        //从后台唤起时获取唤醒参数
        OpenInstall.getWakeUp(intent, this);
    }

    /**
     * Wake-up data and errors from OpenInstall are received here and not acted on.
     */
    @Override
    public void onWakeUpFinish(AppData appData, com.fm.openinstall.model.Error error) {
    }

    /**
     * Fetches the share page URL for the logged-in member and opens it in CommonWebViewActivity
     * with request code 1; a reply without "URL" throws JSONException and no page opens.
     */
    public void getRecommendData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "Public_Share.getRecommentUrl");
        param.put("member_id", LoginUtils.getMember_id(this));
        param.put("token", LoginUtils.getToken(this));

        CommonRequest.getJsonObjectDatas(this, false, param, new CommonRequest.JsonObjectCallBack() {

            @Override
            public void doSomeThing(JSONObject jsonObject) {
                try {
                    String url = jsonObject.getString("URL");
                    Intent intent = new Intent();
                    intent.setClass(activity, CommonWebViewActivity.class);
                    intent.putExtra("url_key", url);
                    intent.putExtra("html_title_key", "分享赚钱");
                    startActivityForResult(intent, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Asks the server for the latest client version, sending an empty version_sn; the comparison
     * with ProjectGlobalVar.version is done locally by StringUtil.checkAppVersion, and the dialog
     * appears only when update_status is true and that check returns true.
     */
    private void checkAppVersion() {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "Public_UpdateFunction.client_update");
        param.put("version_sn", "");

        CommonRequest.getJsonStringDatasDatas(this, false, param, new CommonRequest.JsonStringWholeCallBack() {

            @Override
            public void doSomeThing(String jsonString) {
                try {
                    // Every key is read before any check, so a reply missing any one of them
                    // throws here and no dialog is shown.
                    JSONObject jsonobject = new JSONObject(jsonString);
                    boolean status = jsonobject.getBoolean("update_status");
                    final String version = jsonobject.getString("update_version_sn");
                    final String update_url = jsonobject.getString("update_url");
                    final String update_content = jsonobject.getString("update_content");
                    final int update_type = jsonobject.getInt("update_type");// 1是通过链接跳转更新
                    if (status) {
                        boolean isE = StringUtil.checkAppVersion(ProjectGlobalVar.version, version);
                        if (isE) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            if (NetUtil.isWifiDataEnable(activity)) {
                                builder.setTitle("当前WiFi环境");
                            } else {
                                builder.setTitle("当前非WiFi环境");
                            }
                            builder.setMessage("已有新版本: " + version + "\n" + update_content);
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // update_type 1 opens update_url in a browser-style view; any
                                    // other value passes the same URL to DownAPKService as
                                    // "apk_url", after storage permission is granted on API 23 and
                                    // above.
                                    if (update_type == 1) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setData(Uri.parse(update_url));
                                        startActivity(intent);
                                    } else {
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                            onRuntimePermissionRequest(permissions, new PermissionListener() {
                                                @Override
                                                public void onGranted() {
                                                    Intent mIntent = new Intent(activity, DownAPKService.class);
                                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    mIntent.putExtra("apk_url", update_url);
                                                    activity.startService(mIntent);
                                                }

                                                @Override
                                                public void onDenied(List<String> deniedPermission) {
                                                    ToastUtil.showToast(activity, "获取SD权限失败，更新失败~");
                                                }
                                            });
                                        } else {
                                            Intent mIntent = new Intent(activity, DownAPKService.class);
                                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mIntent.putExtra("apk_url", update_url);
                                            activity.startService(mIntent);
                                        }
                                    }

                                }
                            });
                            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }

                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doError(String error) {
            }
        });
    }

    /**
     * Wraps the trip request in a try block, so an exception raised while starting the request is
     * logged instead of ending the caller; errors inside the later callback are not caught here.
     */
    private void startTripLocation() {
        try {
            getTravelList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests page 1 of the current trips and passes them to uploadLocation only when the parsed
     * list is non-null and non-empty.
     */
    private void getTravelList() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "client_Trip.triplist");
        mapRegister.put("type", "current");
        mapRegister.put("page", "1");
        CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonObject) throws Exception {
                LogUtil.t("jsonObject：" + jsonObject);
                Gson gson = new Gson();
                // The whole reply string must be a JSON array of RouteBean objects; Gson builds an
                // ArrayList for a List type, which is why the result can be assigned to ArrayList.
                ArrayList<RouteBean> routeBeen = gson.fromJson(jsonObject, new TypeToken<List<RouteBean>>() {
                }.getType());
                if (routeBeen != null && !routeBeen.isEmpty()) {
                    uploadLocation(routeBeen);
                }
            }

            @Override
            public void doError(String error) {

            }
        });
    }

    /**
     * Collects each trip's order id in list order and starts UploadLocationService with them as
     * the "orders" string list extra; the cast holds because stringList was created as an
     * ArrayList.
     */
    private void uploadLocation(ArrayList<RouteBean> routeBeen) {
        List<String> stringList = new ArrayList<>();
        for (RouteBean routeBean : routeBeen) {
            stringList.add(routeBean.getTorder_id());
        }
        Intent intent = new Intent(this, UploadLocationService.class);
        intent.putStringArrayListExtra("orders", (ArrayList<String>) stringList);
        startService(intent);
    }

    /**
     * Cancels the timer, purges cancelled tasks and clears the field; the null check makes a
     * second call do nothing.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }
}
