/*
 * Keeps one Baidu LocationClient for the whole app, built on the first getInstance. A caller sets
 * the callback and calls start(). The listener stops the client on the first result and passes it
 * to deliver, which stores a valid fix in MyApplication and then calls exactly one callback
 * method.
 */
package com.melmelix.client.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melmelix.client.MyApplication;

/**
 * One Baidu location fix per start(). A fix with coordinates is kept as the app's location
 * (MyApplication latitude, longitude, city) and reported to onSuccess; a fix without coordinates
 * goes to onFailure, no fix at all to onError. Only the latest callback is told.
 */
public class LocationHelper {
    private static LocationHelper instance;
    private final LocationClient client;
    /**
     * Each set replaces the previous callback; with null, fixes are still stored but nobody is
     * told.
     */
    private BaiDuLocationCallBack callBack;

    public interface BaiDuLocationCallBack {
        void onSuccess(BDLocation bdLocation);

        void onFailure(BDLocation bdLocation);

        void onError(BDLocation bdLocation);
    }

    private LocationHelper() {
        client = new LocationClient(MyApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setAddrType("all");
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping here ends the run after the first result, so each start() gives one
                // report.
                client.stop();
                deliver(location);
            }
        });
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void setBaiDuLocationCallBack(BaiDuLocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void start() {
        // Stopping a running client first makes every start() begin a new request.
        if (client.isStarted()) {
            client.stop();
        }
        client.start();
    }

    private void deliver(BDLocation location) {
        // Read once, so a callback set during delivery cannot split one result between two
        // callbacks.
        BaiDuLocationCallBack target = callBack;
        if (location == null) {
            if (target != null) {
                // There is no result at all; the stored location stays unchanged.
                target.onError(null);
            }
            return;
        }
        // A failed fix carries no coordinates (0, or Double.MIN_VALUE from the SDK).
        boolean located = Math.abs(location.getLatitude()) > 1e-6 && Math.abs(location.getLongitude()) > 1e-6;
        if (located) {
            MyApplication app = MyApplication.getMyApplication();
            app.latitude = location.getLatitude();
            app.longitude = location.getLongitude();
            // A fix without a city name keeps the city stored before.
            if (location.getCity() != null) {
                app.city = location.getCity();
            }
        }
        if (target != null) {
            if (located) {
                target.onSuccess(location);
            } else {
                target.onFailure(location);
            }
        }
    }
}
