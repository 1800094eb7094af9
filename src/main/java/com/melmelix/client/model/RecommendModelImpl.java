/*
 * Fetches the recommendation index through ApiClient and hands the parsed JSON to the caller after
 * logging it.
 */
package com.melmelix.client.model;

import com.melmelix.client.MyApplication;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecommendModelImpl implements com.melmelix.client.model.RecommendModel {

    @Override
    public void loadIndex(final String cityId, final RecommendCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Public_Recommend.getIndexNew");
        // The city id sent is read from CityLocationUtils for the application context.
        params.put("city_id", CityLocationUtils.getCityId(MyApplication.getInstance()));
        ApiClient.request(MyApplication.getInstance(), false, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject response) {
                Logger.logWithTag("apptag", response.toString());
                callback.onLoaded(response);
            }

            @Override
            public void doFailure(String message) {
                // On failure only a toast is shown; onLoaded is not called, so a caller waiting on
                // it gets no signal.
                ToastUtils.showToast(MyApplication.getInstance(), message);
            }

        });
    }

}
