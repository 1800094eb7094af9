// Stand-in for the Baidu map SDK (not the real SDK): a map that draws nothing but keeps its status and
// overlays, and reports each status change (start, change, finish) on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OverlayOptions> overlays = new ArrayList<>();
    /** Beijing at zoom 12 until the app moves the map. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener statusListener;

    BaiduMap() {
    }

    /**
     * The listener is never called here, while the SDK calls it when the map is tapped.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = new MapStatus(update.target != null ? update.target : status.target,
                update.zoom != null ? update.zoom : status.zoom);
        final MapStatus changed = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(changed);
                    statusListener.onMapStatusChange(changed);
                    statusListener.onMapStatusChangeFinish(changed);
                }
            }
        });
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * Shows nothing here, while the SDK draws the window's view above its point.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
    }
}
