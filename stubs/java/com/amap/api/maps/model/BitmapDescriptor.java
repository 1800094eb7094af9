// Stand-in for the AMap map SDK (not the real SDK): a marker icon (the map draws nothing).
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
