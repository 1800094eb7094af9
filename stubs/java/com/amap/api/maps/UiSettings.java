// Stand-in for the AMap map SDK (not the real SDK): map control switches (nothing is drawn).
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public float getLogoMarginRate(int paramInt) {
        return 0f;
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
