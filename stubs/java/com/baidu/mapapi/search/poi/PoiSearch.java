// Stand-in for the Baidu search SDK (not the real SDK): no place search service can be reached, so a search
// answers, on the main thread, the places of StubPlaces in the city that hold the keyword, or
// RESULT_NOT_FOUND when there are none.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StubPlaces;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult();
                for (String[] place : StubPlaces.find(option.keyword, option.city)) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = place[0];
                    poi.address = place[1];
                    poi.city = place[2];
                    poi.location = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
                    result.getAllPoi().add(poi);
                }
                if (result.getAllPoi().isEmpty()) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        // Always true, even with no listener set, while the SDK's return tells whether the search
        // went out.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
