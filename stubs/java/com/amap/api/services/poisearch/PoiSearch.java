// Stand-in for the AMap search SDK (not the real SDK): no place search service can be reached, so every
// search answers, on the main thread, success (code 1000) with the places of StubPlaces that hold the
// keyword (none when none does).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;

        /**
         * The category is dropped and the page size and number below do nothing, so one search
         * gives all matches at once, unlike AMap, which filters by category and pages.
         */
        public Query(String query, String category) {
            this.query = query;
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int pageNum) {
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (String[] place : StubPlaces.find(query.query, null)) {
                    pois.add(new PoiItem(place[0], place[2], "", place[1],
                            new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4]))));
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), 1000);
                }
            }
        });
    }
}
