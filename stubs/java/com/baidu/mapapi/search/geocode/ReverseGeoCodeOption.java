// Stand-in for the Baidu search SDK (not the real SDK): the point to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    /**
     * Drops the point, while the SDK keeps it for the lookup.
     */
    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
