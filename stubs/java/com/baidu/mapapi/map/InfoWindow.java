// Stand-in for the Baidu map SDK (not the real SDK): a view shown above a map point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;

    /**
     * The position and offset are dropped here, while the SDK places the window with them.
     */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
