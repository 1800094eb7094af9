/*
 * Draws calendar cells in a GridView from strings of the form "yyyy-MM,d"; padding cells use a
 * single space as the day. Each cell shows its day number, a price from datePriceList when the
 * two-digit day matches, and colors for the weekend columns, today, past dates and dates more than
 * 90 days ahead. The dateIn preference is read on every bind, and the matching cell is tinted and
 * stored in viewIn and positionIn.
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
import com.melmelix.client.bean.DatePrice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalGridViewAdapter extends BaseAdapter {

    private List<String> gvList;
    private Context context;
    private String inday;
    private String outday;
    /**
     * Fixed once, when the class is loaded, and not recomputed on each bind.
     */
    private static String nowday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Milliseconds in one day (86,400,000), used to turn a date difference into whole days; the
     * product fits in an int.
     */
    private long millisPerDay = 24 * 60 * 60 * 1000;
    List<DatePrice> datePriceList =new ArrayList<>();

    public static View viewIn;
    public static View viewOut;


    public String positionIn;
    public String positionOut;


    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CalGridViewAdapter(Context context, List<String> gvList, String inday, String outday, List<DatePrice> datePriceList) {
        this.context = context;
        this.gvList = gvList;
        this.inday = inday;
        this.outday = outday;
        this.datePriceList=datePriceList;

    }

    @Override
    public int getCount() {
        return  gvList.size();
    }

    @Override
    public String getItem(int i) {
        return gvList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GrideViewHolder holder;
        if (convertView == null) {
            holder = new GrideViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_calendar_gridview_item, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_calendar);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_calendar_day);
            // Saves the cell's default day color, size and background once per new view. Each bind
            // restores them, so a recycled cell does not keep today's size or the dateIn tint from
            // the date it showed before.
            holder.dayColors = holder.tvDay.getTextColors();
            holder.daySize = holder.tvDay.getTextSize();
            Drawable bg = convertView.getBackground();
            holder.bgState = bg == null ? null : bg.getConstantState();

            convertView.setTag(holder);
        } else {
            holder = (GrideViewHolder) convertView.getTag();
        }
        holder.tv.setText("");
        holder.tvDay.setTextColor(holder.dayColors);
        holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.daySize);
        convertView.setBackgroundDrawable(holder.bgState == null ? null : holder.bgState.newDrawable());

        String[] split = getItem(position).split(",");
        // Day number. A padding cell holds " ", which skips every step below except the weekend
        // colors.
        holder.tvDay.setText(split[1]); //显示日

        // Columns run from position 0: positions 6, 13, 20 and so on form the last column, and
        // positions 0, 7, 14 and so on form the first. Later steps can override the color set
        // here.
        if ((position + 1) % 7 == 0) {
            //单独处理周六
            holder.tvDay.setTextColor(context.getResources().getColor(com.melmelix.client.R.color.color_default));
        }
        if (position % 7 == 0) {
            //单独处理周天
            holder.tvDay.setTextColor(context.getResources().getColor(com.melmelix.client.R.color.color_default));
        }

        if (!split[1].equals(" ")) {
            String day=split[1];
            // Pads single digits so "5" becomes "05". This matches the play_day values and the dd
            // part of the full date string.
            if (Integer.parseInt(split[1])<10){
                day="0"+split[1];
            }
            for (int i = 0; i <datePriceList.size() ; i++) {
                // If several entries share a day, the last match in the list sets the text.
                if (datePriceList.get(i).getPlay_day().equals(day)){
                    holder.tv.setText("¥ "+datePriceList.get(i).getPlay_now_price());
                }
            }

            // setTextSize(15) is in sp, while the reset above restored the saved size in pixels.
            if ((split[0] + "-" + day).equals(nowday)) {
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.color_default));
                holder.tvDay.setTextSize(15);
            }
            // An empty string means no date is saved, so no cell is tinted.
            inday = context.getSharedPreferences("date", Context.MODE_PRIVATE).getString("dateIn", "");

            if (!"".equals(inday)) {
                if ((split[0] + "-" + day).equals(inday)) {
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
                    // setAlpha takes 0 to 255, so 66 gives about a quarter opacity.
                    convertView.getBackground().setAlpha(66);//0~255透明度值
                    holder.tvDay.setTextColor(Color.WHITE);
                    holder.tvDay.setText(split[1]);
                    viewIn = convertView;
                    positionIn=split[1];
                }


            }
            try {
                // These gray checks run after the dateIn tint, so a past dateIn cell shows gray
                // text on the tint. The second check divides with integers: a date exactly 90 days
                // ahead gives 90 and keeps its color, while 91 days is grayed.
                if (dateFormat.parse(split[0] + "-" + day).getTime() < dateFormat.parse(nowday).getTime()) {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.color_gray));
                }
                if ((dateFormat.parse(split[0] + "-" + day).getTime() - dateFormat.parse(nowday).getTime()) / millisPerDay > 90) {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.color_gray));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    static class GrideViewHolder {
        TextView tv;
        TextView tvDay; //显示日期信息
        ColorStateList dayColors;
        float daySize;
        Drawable.ConstantState bgState;

    }



}
