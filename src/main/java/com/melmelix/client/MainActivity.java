/*
 * Builds the main screen: a four-page ViewPager whose pages and SpaceNavigationView tabs are kept
 * in step in both directions. initView also requests runtime permissions and registers an
 * OpenInstall wake-up handler. It then starts a single high-accuracy location request whose
 * listener stores the coordinates through CityLocationUtils. initData runs a server version check
 * while the static isCheckVersion flag allows it, and the reply can show a dialog that opens an
 * update link or starts DownAPKService. onResume and onPause maintain the static isForeground flag
 * and MobclickAgent page timing.
 */
package com.melmelix.client;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.base.BaseMvpActivity;
import com.melmelix.client.base.PermissionListener;
import com.melmelix.client.presenter.BasePresenter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.NetworkUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.fragment.GuideFragment;
import com.melmelix.client.view.fragment.HomeFragment;
import com.melmelix.client.view.fragment.MineFragment;
import com.melmelix.client.view.fragment.journey.JourneyFragment;
import com.melmelix.client.view.service.DownAPKService;
import com.melmelix.client.view.weight.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主activity
 */

public class MainActivity extends BaseMvpActivity {
    private TitleBar titleBar;
    private SpaceNavigationView navigationView;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private CommonFragmentAdapter adapter;
    private long lastExitClickTime = 0;
    /**
     * Static, so it is shared by every instance; it is set before super.onResume and cleared
     * before super.onPause.
     */
    public static boolean isForeground = false;
    /**
     * Static; the update dialog's negative button clears it, after which later initData calls in
     * the same process skip the check unless something sets it again.
     */
    public static boolean isCheckVersion = true;
    /**
     * Created, configured with mLocationOption and started in initView.
     */
    AMapLocationClient locationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected BasePresenter createPresent() {
        // This screen has no presenter, so null is returned.
        return null;
    }


    /***
     * 监听实现
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            Logger.logWithTag("devuser", "===mLocationListener====");
            // Only fixes with error code 0 are stored; a null or failed fix is dropped without
            // logging its error.
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    Logger.logWithTag("devuser", "===mLocationListener====");
                    Double longitude = loc.getLongitude(); //经度
                    Double latitude = loc.getLatitude(); //纬度

                    String log = String.valueOf(longitude);
                    String lat = String.valueOf(latitude);
                    CityLocationUtils.setLatitude(mContext, lat);
                    CityLocationUtils.setLongitude(mContext, log);
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        StatusBarUtils.of(this).apply();
        // Runtime permissions exist only from M on, so older versions skip the request. Request
        // code 123 has no case in onRequestPermissionsResult, so its result reaches only the super
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , android.Manifest.permission.ACCESS_FINE_LOCATION
                    , android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , android.Manifest.permission.SET_DEBUG_APP
                    , android.Manifest.permission.SYSTEM_ALERT_WINDOW
                    , android.Manifest.permission.GET_ACCOUNTS
                    , android.Manifest.permission.WRITE_APN_SETTINGS,}, 123);//自定义的code
        }
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        titleBar.setActivity(this);
        titleBar.setMenuIvVisibility(false);
        titleBar.setMenuBackVisibility(false);
        findViewById(R.id.main_titleLl).setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        navigationView = (SpaceNavigationView) findViewById(R.id.space);
        navigationView.initWithSaveInstanceState(savedInstanceState);
        navigationView.addSpaceItem(new SpaceItem("首页", R.drawable.main_ic_shouye, R.drawable.main_ic_shouye_foused));
        navigationView.addSpaceItem(new SpaceItem("寻找", R.drawable.main_ic_youdan, R.drawable.main_ic_youdan_foused));
        navigationView.addSpaceItem(new SpaceItem("遊玩", R.drawable.main_ic_youwan, R.drawable.main_ic_youwan_foused));
        navigationView.addSpaceItem(new SpaceItem("我的", R.drawable.main_ic_me, R.drawable.main_ic_me_foused));
        navigationView.setSpaceBackgroundColor(getResources().getColor(R.color.space_white));
        navigationView.setCentreButtonSelectable(true);
        navigationView.setActiveSpaceItemColor(getResources().getColor(R.color.app_green));
        // Fragment order must match the order the four SpaceItems were added. onItemClick passes
        // the tab index straight to setCurrentItem, and onPageSelected passes the page index back
        // to changeCurrentItem.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new GuideFragment());
        fragments.add(new JourneyFragment());
        fragments.add(new MineFragment());
        adapter = new CommonFragmentAdapter<>(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);
        // ViewPager keeps one page on each side of the current one; pages further away are
        // released through the adapter and rebuilt when revisited.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every index the four-page adapter can produce hides the title bar.
                if (position == 0 || position == 1 || position == 2 || position == 3) {
                    titleBar.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                }
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                navigationView.changeCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        navigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                viewPager.setCurrentItem(itemIndex);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {

            }
        });
        // Handles the intent that launched this activity; onNewIntent repeats the call for intents
        // delivered to an instance that is already running.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode with once-location set asks for a single fix rather than continuous
        // updates, delivered to mLocationListener.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(mLocationOption);
        locationClient.startLocation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's reference to the anonymous adapter, which, as an anonymous inner
        // class, holds a reference back to the activity.
        wakeUpAdapter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //通过OpenInstall.getWakeUp获取动态渠道入参时,也需要在onNewIntent中调用
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10010:
                // The call is placed only if the first result is granted and CALL_PHONE still
                // checks as granted right before startActivity. An empty or denied result shows a
                // toast instead.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(mContext, "没有拨打电话权限！");
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void initData() {
        // The check runs only while isCheckVersion is true, so declining an update earlier in this
        // process suppresses it.
        if (isCheckVersion) {
            checkVersion();
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // Sends the client-update service name with an empty version_sn. doFailure is empty, so a
        // failed request shows nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "Public_UpdateFunction.client_update");
        map.put("version_sn", "");
        ApiClient.sendRequest(mContext, false, map, new ApiClient.StringCallback() {

            @Override
            public void doSuccess(String content) {
                // All six keys are read before update_status is tested. A reply missing any of
                // them throws JSONException, which is only printed, so no dialog appears.
                JSONObject obj = null;
                try {
                    obj = new JSONObject(content);
                    boolean update_status = obj.getBoolean("update_status");//是否更新
                    final String update_version_sn = obj.getString("update_version_sn");//版本号
                    final String update_url = obj.getString("update_url");//更新地址
                    String update_content = obj.getString("update_content");//更新的内容
                    final int update_type = obj.getInt("update_type");//更新的类型：1为跳转，其他为下载
                    final int update_ismust = obj.getInt("update_ismust");//是否强制更新：1为强制
                    if (update_status) {
                        // The dialog appears only when StringUtils.isVersionLess returns true for
                        // the installed AppInfo.versionName against the server's version;
                        // otherwise the update URL is just logged.
                        boolean result = StringUtils.isVersionLess(AppInfo.versionName,
                                update_version_sn);
                        if (result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    mContext);
                            // The title tells the user whether a download would use WiFi; this is
                            // checked once, when the dialog is built.
                            boolean wifi = NetworkUtils.isWifi(mContext);
                            if (wifi) {
                                builder.setTitle("当前WiFi环境");
                            } else {
                                builder.setTitle("当前非WiFi环境");
                            }
                            builder.setMessage("已有新版本: " + update_version_sn
                                    + "\n" + update_content);
                            // The dialog is not cancelable, so back and outside taps cannot close
                            // it; the user must pick one of the two buttons.
                            builder.setCancelable(false);
                            builder.setPositiveButton("立即更新",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog,
                                                            int which) {
                                            // update_type 1 opens update_url in a VIEW intent. Any
                                            // other type downloads the APK: on M and later only
                                            // after storage permission is granted, with denial
                                            // falling back to the same VIEW intent; on older
                                            // versions it downloads directly.
                                            if (update_type == 1) {//跳转
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.VIEW");// 为Intent设置动作
                                                intent.addCategory("android.intent.category.DEFAULT");
                                                intent.setData(Uri.parse(update_url));
                                                startActivity(intent);
                                            } else if (Build.VERSION.SDK_INT
                                                    >= Build.VERSION_CODES.M) {
                                                BaseActivity.onRuntimePermissionRequest(
                                                        new String[]{
                                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                                        }, new PermissionListener() {
                                                            @Override
                                                            public void onDenied(List<String> data) {
                                                                ToastUtils.showToast(mContext, "获取SD权限失败，请用系统浏览器更新");
                                                                Intent intent = new Intent();
                                                                intent.setAction("android.intent.action.VIEW");// 为Intent设置动作
                                                                intent.addCategory("android.intent.category.DEFAULT");
                                                                intent.setData(Uri.parse(update_url));
                                                                startActivity(intent);
                                                            }

                                                            @Override
                                                            public void onGranted() {
                                                                //下载新版本
                                                                Intent intent2 = new Intent(mContext,
                                                                        DownAPKService.class);
                                                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                // DownAPKService receives the link under the apk_url
                                                                // extra; the pre-M branch below builds the same
                                                                // intent.
                                                                intent2.putExtra("apk_url", update_url);
                                                                mContext.startService(intent2);
                                                            }
                                                        });
                                            } else {
                                                Intent intent2 = new Intent(mContext,
                                                        DownAPKService.class);
                                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent2.putExtra("apk_url", update_url);
                                                mContext.startService(intent2);
                                            }
                                        }


                                    });

                            builder.setNegativeButton("以后再说",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // This button always disables further checks in this
                                            // process. For a mandatory update (update_ismust 1) it
                                            // also finishes this activity instead of just
                                            // dismissing the dialog.
                                            isCheckVersion = false;
                                            if (update_ismust == 1) {//1强制更新
                                                MainActivity.this.finish();
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    });

                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } else {
                            Logger.logWithTag("devuser", "====" + update_url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doFailure(String errCode) {

            }

        });
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        // Page timing is reported under the activity's local class name only when a network is
        // available; otherwise a no-network toast is shown.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            MobclickAgent.onPageStart(this.getLocalClassName());
        } else {
            ToastUtils.showToast(mContext, this.getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        MobclickAgent.onPageEnd(this.getLocalClassName());
    }

    /**
     * 添加app拉起监听事件
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            if (null != appData) {
                appData.getChannel();
                appData.getData();
            }
        }
    };
}
