/*
 * Keeps its own reference to the last list passed to setData and reports zero rows while that list
 * is null; otherwise the count comes from HomeTravelAdapter.
 */
package com.melmelix.client.adapter;

import android.content.Context;

import com.melmelix.client.bean.TravelBean;

import java.util.List;

/**
 * Travel agency list; the rows and the tap to an agency's detail are HomeTravelAdapter's. Until
 * setData is called the list is empty.
 */
public class TravelAdapter extends HomeTravelAdapter {

    private List<TravelBean> datas;

    public TravelAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<TravelBean> travelList) {
        // Stored before the parent call, so getItemCount treats a null list as empty.
        datas = travelList;
        super.setData(travelList);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : super.getItemCount();
    }
}
