/*
 * Reuses HomeRouteAdapter's rows for one agency. setRoutebean supplies the route list and
 * setTraverlbean the agency, and after the parent binds a header row its left text is replaced
 * with the agency name.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.bean.TravelBean;

import java.util.ArrayList;

/**
 * A travel agency's routes: a header row titled with the agency's name, then one row per route
 * (the rows, header tap and route taps are HomeRouteAdapter's).
 */
public class TravealAnencyInfoRecycleAdapter extends HomeRouteAdapter {

    /**
     * Null until setTraverlbean is called; while it is null, the header keeps whatever the parent
     * bound.
     */
    private TravelBean travelBean;

    public TravealAnencyInfoRecycleAdapter(Context context) {
        super(context);
        // Starts with an empty list rather than none.
        setData(new ArrayList<RouteBean>());
    }

    public void setTraverlbean(TravelBean travelBean) {
        this.travelBean = travelBean;
    }

    public void setRoutebean(ArrayList<RouteBean> routeList) {
        // A null route list is replaced by an empty one, as in the constructor.
        setData(routeList == null ? new ArrayList<RouteBean>() : routeList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The parent binds first, so the agency name set below overwrites whatever the parent put
        // in textViewLeft.
        super.onBindViewHolder(holder, position);
        // Only a header holder is changed, and only when the name is non-empty; route rows stay as
        // the parent bound them.
        if (holder instanceof headHolder && travelBean != null && !TextUtils.isEmpty(travelBean.getTravel_name())) {
            ((headHolder) holder).textViewLeft.setText(travelBean.getTravel_name());
        }
    }
}
