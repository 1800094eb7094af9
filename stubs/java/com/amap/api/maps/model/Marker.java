// Stand-in for the AMap map SDK (not the real SDK): a marker kept by the map, with its position and object.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import android.graphics.Point;

public final class Marker {

    private final AMap map;
    private LatLng position;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Places the marker at a screen point; it stands at the map point under it. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public void setZIndex(float zIndex) {
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(Animation animation) {
    }

    /**
     * Answers true without moving the marker, while AMap plays the set animation over its
     * duration.
     */
    public boolean startAnimation() {
        return true;
    }

    public void destroy() {
        map.removeMarker(this);
    }
}
