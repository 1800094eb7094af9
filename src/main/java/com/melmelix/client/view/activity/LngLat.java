/*
 * Immutable point whose constructor takes longitude before latitude, so arguments must be passed
 * in that order.
 */
package com.melmelix.client.view.activity;

/**
 * A point given as longitude, latitude (degrees), for MapDistanceUtils.
 */
public class LngLat {
    public final double longitude;
    public final double latitude;

    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
