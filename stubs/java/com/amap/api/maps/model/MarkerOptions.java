// Stand-in for the AMap map SDK (not the real SDK): what a new marker looks like and where it stands.
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng position;

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
