package com.melmelix.client.month;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.melmelix.client.adapter.CalGridViewAdapter;
import com.melmelix.client.bean.DatePrice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month as a 7-column grid of days (Sunday first) with each day's price; a tapped day is
 * handed on as yyyy-MM-dd. The week header lives in the host layout.
 */
public class MyCalendar extends LinearLayout {

    private MyGridView gridView;
    private Date theDay;
    private String inDay = "";
    private List<DatePrice> datePriceList = new ArrayList<>();
    private OnDaySelectListener listener;

    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String day);
    }

    public MyCalendar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        gridView = new MyGridView(context);
        gridView.setNumColumns(7);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String day = cellDay((String) parent.getItemAtPosition(position));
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

    public void setDatePrice(List<DatePrice> datePriceList) {
        this.datePriceList = datePriceList;
        refresh();
    }

    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        if (theDay != null) {
            gridView.setAdapter(new CalGridViewAdapter(getContext(), monthCells(theDay), inDay, "", datePriceList));
        }
    }

    /**
     * The cells of the month of day, as the grid adapters read them: "yyyy-MM,d" for each day,
     * after one "yyyy-MM, " blank for each weekday before the first.
     */
    static List<String> monthCells(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String month = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        List<String> cells = new ArrayList<>();
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add(month + ", ");
        }
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            cells.add(month + "," + d);
        }
        return cells;
    }

    /**
     * yyyy-MM-dd of a cell, or null for a blank one.
     */
    static String cellDay(String cell) {
        String[] split = cell.split(",");
        if (split[1].equals(" ")) {
            return null;
        }
        return split[0] + "-" + (split[1].length() < 2 ? "0" + split[1] : split[1]);
    }
}
