/*
 * Callback that hands the home view its initial data as a JSONObject.
 */
package com.melmelix.client.view.interfac;

import org.json.JSONObject;

public interface IHomeView {
    void toInitHomeView(JSONObject result);
}
