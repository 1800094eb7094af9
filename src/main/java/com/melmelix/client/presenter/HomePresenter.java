/*
 * Loads home data for a query through the recommend model and passes the JSON result straight to
 * the view given to the constructor. setQueryAndLoad replaces the stored query and reloads.
 */
package com.melmelix.client.presenter;

import com.melmelix.client.model.RecommendModel;
import com.melmelix.client.model.RecommendModelImpl;
import com.melmelix.client.view.interfac.IHomeView;

import org.json.JSONObject;

public class HomePresenter<T> extends BasePresenter<IHomeView> {

    RecommendModel model;
    IHomeView view;
    String query;

    public HomePresenter(IHomeView view, String query) {
        model = new RecommendModelImpl();
        this.view = view;
        this.query = query;
    }

    public void setQueryAndLoad(String query) {
        this.query = query;
        loadHome();
    }

    public void loadHome() {
        model.loadIndex(query, new RecommendModel.RecommendCallback() {
            @Override
            public void onLoaded(JSONObject result) {
                view.toInitHomeView(result);
            }
        });
    }
}
