package com.melmelix.client.month;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.melmelix.client.adapter.MeCalGridViewAdapter;
import com.melmelix.client.bean.MeJourneyDateBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MyCalendar's month grid marking each day's trips instead of prices.
 */
public class MyCalendarJourney extends LinearLayout {

    private MyGridView gridView;
    private Date theDay;
    private String inDay = "";
    private List<MeJourneyDateBean> dateList = new ArrayList<>();
    private OnDaySelectListener listener;

    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String day);
    }

    public MyCalendarJourney(Context context) {
        super(context);
        setOrientation(VERTICAL);
        gridView = new MyGridView(context);
        gridView.setNumColumns(7);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String day = MyCalendar.cellDay((String) parent.getItemAtPosition(position));
                if (day != null && listener != null) {
                    listener.onDaySelectListener(view, day);
                }
            }
        });
    }

    public void setTheDay(Date theDay) {
        this.theDay = theDay;
        refresh();
    }

    public void setInDay(String inDay) {
        this.inDay = inDay;
        refresh();
    }

    public void setDatePrice(List<MeJourneyDateBean> dateList) {
        this.dateList = dateList;
        refresh();
    }

    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        if (theDay != null) {
            gridView.setAdapter(new MeCalGridViewAdapter(getContext(), MyCalendar.monthCells(theDay), inDay, "", dateList));
        }
    }
}
