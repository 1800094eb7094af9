// Stand-in for the Baidu map SDK (not the real SDK): a marker icon (the map draws nothing).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
