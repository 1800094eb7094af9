/*
 * Renders one calendar month in a seven-column grid. Each item string holds a yyyy-MM month
 * prefix, a comma, and a day number, or a single space for a padding cell. For each real day it
 * finds the matching datePriceList entry and shows up to three marker labels from that entry's
 * three counts. It also highlights today and the check-in day, and greys out past days and days
 * more than 90 days ahead. Recycled cells are first reset to the look captured when they were
 * inflated, so one day's styling never carries over into another.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.bean.MeJourneyDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeCalGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> gvList;
    /**
     * viewIn is reassigned to whichever cell is bound as the check-in day; both fields are static,
     * so they are shared by every instance.
     */
    public static View viewIn, viewOut;
    /**
     * Computed once when the class is loaded; every cell compares its own yyyy-MM-dd string
     * against this value.
     */
    private static String nowday = new SimpleDateFormat("yyyy-MM-dd").format(new Date()); // 获取当前时间
    private String inday,outday;
    public String positionIn, positionOut;
    /**
     * Shared parser for the yyyy-MM-dd strings built in getView.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 86,400,000 ms; dividing a millisecond difference by this gives whole days for the 90-day
     * check.
     */
    private long dayMillis = 24 * 60 * 60 * 1000;// 一天的毫秒

    List<MeJourneyDateBean> datePriceList = new ArrayList<>();


    public MeCalGridViewAdapter(Context context, List<String> gvList, String inday, String outday, List<MeJourneyDateBean> datePriceList) {
        this.context = context;
        this.gvList = gvList;
        this.inday = inday;
        this.outday = outday;
        this.datePriceList=datePriceList;
    }

    @Override
    public int getCount() {
        return gvList.size();
    }

    @Override
    public String getItem(int position) {
        return gvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GrideViewHolder gridView = null;
        if (view == null) {
            gridView = new GrideViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.common_calendar_megridview_item, null);
            gridView.tv = (TextView) view.findViewById(R.id.tv_calendar);
            gridView.tvDay = (TextView) view.findViewById(R.id.tv_calendar_day);
            gridView.view1= (TextView) view.findViewById(R.id.view1);
            gridView.view2= (TextView) view.findViewById(R.id.view2);
            gridView.view3= (TextView) view.findViewById(R.id.view3);
            // Records the untouched background, day text colours and size, and marker visibilities
            // once, at inflation, so every later bind can restore them.
            gridView.background = view.getBackground() == null ? null : view.getBackground().getConstantState();
            gridView.dayColors = gridView.tvDay.getTextColors();
            gridView.daySize = gridView.tvDay.getTextSize();
            gridView.markerVisibility = new int[]{gridView.view1.getVisibility(), gridView.view2.getVisibility(), gridView.view3.getVisibility()};
            view.setTag(gridView);
        } else {
            gridView = (GrideViewHolder) view.getTag();
        }
        // Restores those defaults before any per-day styling; without this a recycled cell would
        // keep the green background, white text or markers of the day it showed before.
        // newDrawable gives each bind its own background instance.
        view.setBackgroundDrawable(gridView.background == null ? null : gridView.background.newDrawable());
        gridView.tvDay.setTextColor(gridView.dayColors);
        gridView.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, gridView.daySize);
        gridView.view1.setVisibility(gridView.markerVisibility[0]);
        gridView.view2.setVisibility(gridView.markerVisibility[1]);
        gridView.view3.setVisibility(gridView.markerVisibility[2]);
        String[] split = getItem(position).split(",");
        gridView.tvDay.setText(split[1]);
        // Positions 0, 6, 7, 13 and so on, the first and last column of each seven-cell row, get
        // the default colour.
        if ((position+1)%7==0||position%7==0){
            gridView.tvDay.setTextColor(context.getResources().getColor(R.color.color_default));
        }
        if (!split[1].equals(" ")){
            String day;
            // Pads the day to two digits, so 5 becomes "05", to match the yyyy-MM-dd strings built
            // below and the day text taken from the price list.
            if (Integer.parseInt(split[1])<10){
                day="0"+split[1];
            }else {
                day=split[1];
            }

            String day2 = (datePriceList.get(0).getDay()+"").substring(6,(datePriceList.get(0).getDay()+"").length());
            for (int i = 0; i < datePriceList.size(); i++) {
                // Takes each entry's getDay() text from index 6 to the length of the first entry's
                // text and compares it with the padded day.
                String day1 = (datePriceList.get(i).getDay()+"").substring(6,(datePriceList.get(0).getDay()+"").length());
                if (day1.equals(day)){
                    // Each of the three counts drives one marker: 0 hides it and 1 shows it with
                    // white text. Any other count leaves the marker as it was restored above.
                    if (datePriceList.get(i).getYuedan().getCnt()==0){
                        gridView.view1.setVisibility(View.GONE);
                    }else if (datePriceList.get(i).getYuedan().getCnt()==1){
                        gridView.view1.setVisibility(View.VISIBLE);
                        gridView.view1.setText("view");
                        gridView.view1.setTextColor(Color.WHITE);
                    }

                    if (datePriceList.get(i).getXiangdao().getCnt()==0){
                        gridView.view2.setVisibility(View.GONE);
                    }else if (datePriceList.get(i).getXiangdao().getCnt()==1){
                        gridView.view2.setVisibility(View.VISIBLE);
                        gridView.view2.setText("view");
                        gridView.view2.setTextColor(Color.WHITE);
                    }

                    if (datePriceList.get(i).getZutuan().getCnt()==0){
                        gridView.view3.setVisibility(View.GONE);
                    }else if (datePriceList.get(i).getZutuan().getCnt()==1){
                        gridView.view3.setVisibility(View.VISIBLE);
                        gridView.view3.setText("view");
                        gridView.view3.setTextColor(Color.WHITE);
                    }
                }
            }

            // Applied after the column colouring, so today's default colour and 15sp size win over
            // it.
            if ((split[0] + "-" + day).equals(nowday)) { // 标注出今天
                gridView.tvDay.setTextColor(context.getResources().getColor(R.color.color_default));
                gridView.tvDay.setTextSize(15);
            }

            // An empty inday skips this. The check-in cell turns green with white text, and its
            // view and day number are kept in viewIn and positionIn.
            if (!"".equals(inday) && (split[0] + "-" + day).equals(inday)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.app_green));
                gridView.tvDay.setTextColor(Color.WHITE);
                gridView.tvDay.setText(split[1]);
                viewIn = view;
                positionIn = split[1];
            }

            try {
                // These checks run last, so grey overrides the today and check-in text colours. A
                // day 91 days ahead gives 91 > 90 and turns grey; 90 days ahead does not.
                if (dateFormat.parse(split[0] + "-" + day).getTime() < dateFormat.parse(nowday).getTime()) {
                    gridView.tvDay.setTextColor(context.getResources().getColor(R.color.color_gray));
                }
                if ((dateFormat.parse(split[0] + "-" + day).getTime() - dateFormat.parse(nowday).getTime()) / dayMillis > 90) {
                    gridView.tvDay.setTextColor(context.getResources().getColor(R.color.color_gray));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return view;
    }


    /**
     * Holds the cell's views together with their captured defaults, stored as the view tag.
     */
    static class GrideViewHolder {

        TextView tv;
        TextView tvDay;
        TextView view1,view2,view3;
        Drawable.ConstantState background;
        ColorStateList dayColors;
        float daySize;
        int[] markerVisibility;
    }

}
