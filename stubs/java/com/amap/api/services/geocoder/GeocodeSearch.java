// Stand-in for the AMap search SDK (not the real SDK): the geocoder type, which the app only declares.
package com.amap.api.services.geocoder;

public class GeocodeSearch {
}
