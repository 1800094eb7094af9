// Stand-in for the AMap map SDK (not the real SDK): moves a marker towards a point and, as the app's
// interpolators end at 0, back; the non-drawing map shows no frames, so the marker stays put.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    public TranslateAnimation(LatLng target) {
    }
}
