// Stand-in for the Baidu location SDK (not the real SDK): one location answer; without a fix the
// coordinates are Double.MIN_VALUE and the type is none of the located types, as the SDK answers them.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String addrStr;
    private String city;
    private int locType;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }

    void setFix(double latitude, double longitude, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
        // Every fix is reported as a network location, while the SDK also reports GPS and offline
        // fixes with their own types.
        this.locType = TypeNetWorkLocation;
    }
}
