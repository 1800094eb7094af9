/*
 * Contract for loading the recommendation index as raw JSON.
 */
package com.melmelix.client.model;

import org.json.JSONObject;

public interface RecommendModel {

    void loadIndex(String cityId, RecommendCallback callback);

    interface RecommendCallback {
        void onLoaded(JSONObject data);
    }

}
