/*
 * Treats the Earth as a sphere with a radius of 6,371 km; the inputs are degrees read from LngLat.
 */
package com.melmelix.client.util2;

import com.melmelix.client.view.activity.LngLat;

/**
 * Great-circle distance between two points.
 */
public class MapDistanceUtils {
    private static final double EARTH_RADIUS = 6371000;

    /**
     * Distance in metres (haversine formula on a sphere of the Earth's mean radius).
     */
    public static double calculateDistance(LngLat start, LngLat end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, ...) stops rounding from pushing asin past its domain near antipodal points; one
        // degree of latitude gives about 111,195 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
