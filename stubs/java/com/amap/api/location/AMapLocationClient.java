// Stand-in for the AMap location SDK (not the real SDK): each startLocation() answers one fix on the
// main thread, taken from the system property "stub.location" ("latitude,longitude"); without it the
// answer is AMap's failure code 12 (no location permission or source), as on a device without one.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_NO_SOURCE = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                AMapLocation location = new AMapLocation("stub");
                double[] latLng = StubLocation.read();
                if (latLng == null) {
                    location.setError(ERROR_NO_SOURCE, "定位失败: no location source");
                } else {
                    location.setLatitude(latLng[0]);
                    location.setLongitude(latLng[1]);
                    location.setTime(System.currentTimeMillis());
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
