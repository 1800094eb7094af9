/*
 * Takes one high-accuracy location fix per start command with the AMap client and posts it to the
 * server. The listener packs longitude, latitude and a time string into a Message with what 1 and
 * sends it to netHandler, which runs on netThread's own Looper. That handler calls UPLocation,
 * which posts "Public_Location.update" with Y as latitude and X as longitude. onCreate starts the
 * thread and sets up the client; onDestroy stops locating and quits the looper.
 */
package com.melmelix.client.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 后台位置上报
 */
public class MyLocationService extends Service {

    private static final String TAG = "LocationService";
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation == null) {
                Log.i(TAG, "amapLocation is null!");
            } else if (amapLocation.getErrorCode() != 0) {
                Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
            } else {
                Double longitude = amapLocation.getLongitude();//获取经度
                Double latitude = amapLocation.getLatitude();//获取纬度
                String longitudeStr = String.valueOf(longitude);
                String latitudeStr = String.valueOf(latitude);
                // Formats the fix's own timestamp in the device's default time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                String timestr = df.format(date);

                Log.i(TAG,"longitude,latitude:" + longitude + "," + latitude);
                Log.i(TAG, "time:" + timestr);

                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("longitude",longitudeStr);
                data.putString("latitude",latitudeStr);
                data.putString("timestr",timestr);

                msg.setData(data);
                msg.what = 1;
                // Hands the values to the looper thread so the network request runs off the
                // location callback.
                netHandler.sendMessage(msg);
            }
        }
    };
    Handler netHandler = null;
    /**
     * Takes latitude first, then longitude, and maps them to Y and X. A failed request is ignored,
     * and success is only logged.
     */
    public void UPLocation(String latitue,String longitude){
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Public_Location.update");
        params.put("Y", latitue);
        params.put("X", longitude);

        ApiClient.postRequest(this, false, params,new ApiClient.StringCallback() {
            @Override
            public void doFailure(String err) {
            }

            @Override
            public void doSuccess(String result) {
                Logger.logMessage("我被调用了" + ("------------1---" + 1));
                Logger.logMessage(longitude + "----" + latitue + "------------3");
            }
        });

    }
    /**
     * Looper.prepare must come before the Handler is built so the handler binds to this thread's
     * queue. Looper.loop then blocks until onDestroy quits it.
     */
    Thread netThread = new Thread(){
        @Override
        public void run(){
            Looper.prepare();
            // Overrides dispatchMessage so every message is handled here directly; only what == 1
            // does anything.
            netHandler = new Handler(){
                @Override
                public void dispatchMessage(Message msg) {
                    Bundle data = msg.getData();
                    switch(msg.what){
                        case 1:
                            String longitude = data.getString("longitude");
                            String latitude = data.getString("latitude");
                            String timestr = data.getString("timestr");
                            //向服务器上报
                            UPLocation(latitude, longitude);

                            break;

                    }
                }
            };
            Looper.loop();
        }
    };

    /**
     * Reapplies the options before each start, and with once-location set each call yields a
     * single callback.
     */
    public void getPosition(){
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        System.out.println("onCreate invoke");
        // A Thread can be started only once, which works because onCreate runs once per service
        // instance. It is started before the client so the handler is normally ready before the
        // first fix arrives.
        netThread.start();
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Restricts each startLocation to a single fix, so every onStartCommand produces at most
        // one report.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);

        super.onCreate();


    }

    @Override
    public void onDestroy() {
        System.out.println("onDestroy invoke");
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (netHandler != null) {
            // Quitting the looper lets netThread's run method return.
            netHandler.getLooper().quit();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand invoke");
        getPosition();
        return super.onStartCommand(intent, flags, startId);
    }
}
