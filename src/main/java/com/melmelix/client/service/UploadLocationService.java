/*
 * Sends the device location for a set of order ids to the server every ten seconds while the
 * service runs. onCreate starts a Timer whose first run comes after one second. Each run registers
 * a location callback and starts LocationHelper, and a successful fix sends one upload request per
 * order. Order ids arrive through start intents and are only ever added. isLoading blocks new
 * uploads until a request callback clears it.
 */
package com.melmelix.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.util.LocationHelper;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UploadLocationService extends Service {
    private static final String TAG = "PoLocationService : ";
    /**
     * Collects order ids from every start intent; duplicates are kept, so an id sent twice is
     * uploaded twice per fix.
     */
    private List<String> orders;
    private Timer timer;
    private boolean isLoading;

    @Override
    public void onCreate() {
        super.onCreate();
        this.orders = new ArrayList<>();
        startTimer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, "start Po service");
        // A null intent, or one without extras, adds nothing but still returns the default start
        // result.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (null != extras) {
            String order_id = extras.getString("order_id", "");
            List<String> orders = extras.getStringArrayList("orders");
            if (!TextUtils.isEmpty(order_id))
                this.orders.add(order_id);
            if (orders != null && orders.size() > 0)
                this.orders.addAll(orders);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startLocation();
            }
        }, 1000, 1000 * 10);
    }

    private void startLocation() {
        // Runs on the Timer's thread; each tick sets a new callback and starts the helper again.
        LocationHelper.getInstance().setBaiDuLocationCallBack(new LocationHelper.BaiDuLocationCallBack() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                // isLoading stays true after the loop, so later fixes send nothing until a
                // response callback resets it. With three orders, the first of the three responses
                // clears it.
                if (!orders.isEmpty() && !isLoading) {
                    isLoading = true;
                    for (String order : orders) {
                        uploadLocation(bdLocation.getLatitude(), bdLocation.getLongitude(), order);
                    }
                }
            }

            @Override
            public void onFailure(BDLocation location) {

            }

            @Override
            public void onError(BDLocation location) {

            }
        });
        LocationHelper.getInstance().start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void uploadLocation(double lat, double lon, String orderId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderid", orderId);
        param.put("lat", lat + "");
        param.put("lon", lon + "");
        param.put("member_id", LoginUtils.getMember_id(this));//会员id
        param.put("token", LoginUtils.getToken(this));//会员token
        // Unix time in whole seconds, for example 1,700,000,000,999 ms becomes 1700000000.
        param.put("time", (System.currentTimeMillis() / 1000) + "");
        param.put("service", "Client_Trip.uploadTripLocation");
        LogUtil.e(TAG, "param = " + param.toString());
        CommonRequest.getJsonStringData(this, false, param, new CommonRequest.OnResponseCallBack() {
            @Override
            public void doSuccess(String s) throws Exception {
                isLoading = false;
            }

            @Override
            public void doFailure(String errorMsg) {
                isLoading = false;
            }

            @Override
            public void doError(String errorMsg) {
                isLoading = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "stop Po service");
        super.onDestroy();

        // Cancelling the timer stops further location starts; requests already sent still reset
        // isLoading when they answer.
        stopTimer();
    }
}
