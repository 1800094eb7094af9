// Stand-in for the Baidu location SDK (not the real SDK): each start() answers one BDLocation on the main
// thread from the system property "stub.location" = "latitude,longitude[,city[,address]]"; without it the
// answer has no coordinates, as on a device without a location source.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The options are ignored here, while the SDK uses them, for example to repeat fixes at the
     * scan interval.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = read();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation read() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("stub.location");
        if (value != null) {
            String[] parts = value.split(",");
            try {
                location.setFix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2].trim() : "", parts.length > 3 ? parts[3].trim() : "");
            } catch (RuntimeException e) {
                // a malformed setting gives no fix
            }
        }
        return location;
    }
}
