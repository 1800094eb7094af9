/*
 * Shows the user's trips as a month picker plus a calendar for one month. On start it asks the
 * server which months of the selected year have trips (Client_Trip.tripMonth) and which days of
 * the selected month have them (Client_Trip.tripDate). Each date reply rebuilds the
 * MyCalendarJourney view inside the LinearLayout ll. Tapping a month in the grid sets monthDate
 * and fetches the days again, while the year buttons only change the year field used by later
 * requests. Tapping a day that has trip text opens JourneyActivity for that date and closes this
 * screen, and onDestroy clears the stored "dateIn" preference.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.MonthAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.DateBean;
import com.melmelix.client.bean.MeJourneyDateBean;
import com.melmelix.client.month.MyCalendarJourney;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 我的行程
 */
public class MeJourneyActivity extends BaseActivity implements MyCalendarJourney.OnDaySelectListener  {

    /**
     * Holds the calendar view; init and init2 remove the previously added calendarView before
     * adding a new one, so repeated fetches do not stack calendars.
     */
    private LinearLayout ll;
    private MyCalendarJourney calendarView;
    private TextView toast;
    SimpleDateFormat simpleDateFormat;
    /**
     * Date string from the first accepted calendar tap; it is set only while it is still null or
     * empty, so later taps keep the first value.
     */
    private String inday;
    private String outday;
    SimpleDateFormat formatYear;
    SimpleDateFormat formatDay;
    private TextView cancel;
    private String sp_outday;
    /**
     * Value of the "dateIn" preference, read once in initView; when it is non-empty it is passed
     * to each new calendar as its in-day.
     */
    private String sp_inday;
    SharedPreferences.Editor editor;
    SharedPreferences sp;
    /**
     * Date string handed to JourneyActivity as the "date" extra, built from year, monthDate and
     * day.
     */
    private String order_play_date = "";
    /**
     * Milliseconds in a day: 1000 × 24 × 60 × 60 = 86,400,000.
     */
    long nd = 1000 * 24 * 60 * 60;
    /**
     * Trip days for the selected month as returned by Client_Trip.tripDate; each successful date
     * fetch replaces it, and it reaches the calendar through setDatePrice.
     */
    List<MeJourneyDateBean> dayList = new ArrayList<>();
    TextView titlebarMenuTv, titlebarBackTv, titlebarTitleTv;
    ImageView titlebarMenuBack;
    MonthAdapter monthAdapter;
    RecyclerView recyclerView;
    /**
     * Month items from Client_Trip.tripMonth shown in the grid; each DateBean supplies the "N月"
     * label that the item click handler matches.
     */
    List<DateBean> monthlist = new ArrayList<>();
    /**
     * Year sent with both trip requests. It starts at this year, and onClick switches it to the year
     * the tapped button shows.
     */
    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));        //所选年份
    /**
     * Day of month without a leading zero, kept from the first accepted calendar tap and used in
     * both the title and the date extra.
     */
    String day="";
    String nowday;    //现在的日期
    /**
     * Selected month as two digits, "01" to "12"; it is sent as the month parameter and used to
     * build the date passed on.
     */
    private String monthDate="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        setContentView(R.layout.activity_mejourney);
        // 隐藏标题栏返回文字
        this.titlebarBackTv = (TextView) findViewById(R.id.titlebar_backTv);
        this.titlebarBackTv.setVisibility(View.GONE);
        this.titlebarTitleTv = (TextView) findViewById(R.id.titlebar_titleTv);
        this.titlebarTitleTv.setText("我的行程");
        this.titlebarMenuTv = (TextView) findViewById(R.id.titlebar_menuTv);
        this.titlebarMenuTv.setVisibility(View.VISIBLE);
        this.titlebarMenuTv.setText("历史行程");
        this.titlebarMenuBack = (ImageView) findViewById(R.id.titlebar_menuBack);
        this.titlebarMenuBack.setVisibility(View.VISIBLE);
        this.titlebarMenuBack.setOnClickListener(this);

        ll = (LinearLayout) findViewById(R.id.ll);
        toast = (TextView) findViewById(R.id.choose_toast);

        // The preferences file "date" stores the in-day under "dateIn"; the editor is kept so
        // onDestroy can reset it.
        sp = getSharedPreferences("date", MODE_PRIVATE);
        sp_inday = sp.getString("dateIn", "");
        editor = sp.edit();

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nowday = simpleDateFormat.format(new Date());

        formatYear = new SimpleDateFormat("yyyy");
        formatDay = new SimpleDateFormat("dd");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Month cells are laid out six per row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; getMonthData fills it with setNewData when the reply
        // arrives.
        monthAdapter = new MonthAdapter(null);
        RadioButton bt1= (RadioButton) findViewById(R.id.rb_bt1);
        RadioButton bt2= (RadioButton) findViewById(R.id.rb_bt2);
        Calendar instance = Calendar.getInstance();
        int year=instance.get(Calendar.YEAR);
        Date d=new Date();
        // Date.getYear returns the year minus 1900, so comparing it with the full Calendar year (Y
        // against Y − 1900) is true for any year after 1900, and both buttons are shown.
        int currentYear=d.getYear();
        if(year>currentYear){
            bt1.setVisibility(View.VISIBLE);
            bt1.setText(instance.get(Calendar.YEAR)+"年");
            bt2.setVisibility(View.VISIBLE);
            // Integer addition happens before string concatenation, so this label reads the next
            // year: Y + 1 followed by 年.
            bt2.setText(instance.get(Calendar.YEAR)+1+"年");
        }
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        recyclerView.setAdapter(monthAdapter);
        // Date.getMonth is zero-based, so adding 1 gives 1 to 12. The adapter selection goes back
        // to zero-based, and monthDate pads single digits, e.g. 3 → "03".
        int m = new Date().getMonth()+1;
        monthAdapter.setSelection(m - 1);
        monthDate = m < 10 ? "0"+m : String.valueOf(m);
        monthAdapter.notifyDataSetChanged();
        // Month taps highlight the tapped cell, map its label to a two-digit month and fetch that
        // month's trip days again. A label other than 1月 to 12月 leaves monthDate unchanged, so the
        // previous month is fetched again.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                monthAdapter.setSelection(position);
                DateBean item = (DateBean) adapter.getItem(position);
                if (item.getMonthstr().equals("1月")) {
                    monthDate = "01";
                } else if (item.getMonthstr().equals("2月")) {
                    monthDate = "02";
                } else if (item.getMonthstr().equals("3月")) {
                    monthDate = "03";
                } else if (item.getMonthstr().equals("4月")) {
                    monthDate = "04";
                } else if (item.getMonthstr().equals("5月")) {
                    monthDate = "05";
                } else if (item.getMonthstr().equals("6月")) {
                    monthDate = "06";
                } else if (item.getMonthstr().equals("7月")) {
                    monthDate = "07";
                } else if (item.getMonthstr().equals("8月")) {
                    monthDate = "08";
                } else if (item.getMonthstr().equals("9月")) {
                    monthDate = "09";
                } else if (item.getMonthstr().equals("10月")) {
                    monthDate = "10";
                } else if (item.getMonthstr().equals("11月")) {
                    monthDate = "11";
                } else if (item.getMonthstr().equals("12月")) {
                    monthDate = "12";
                }
                getDateData();
            }
        });
        // The two requests are independent: one fills the month grid and the other builds the
        // calendar.
        getMonthData();
        getDateData();
    }

    @Override
    protected void initData() {
    }

    /**
     * Rebuilds the calendar around today's date from getDateList(), parsed back into a Date as the
     * shown day, and attaches dayList and this activity as the select listener.
     */
    private void init() {
        if (calendarView != null) {
            ll.removeView(calendarView);
        }

        List<String> dateList = getDateList();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        calendarView = new MyCalendarJourney(MeJourneyActivity.this);
        calendarView.setLayoutParams(lp);
        Date date = null;
        try {
            // Today's month is not zero-padded, e.g. "-3-", and SimpleDateFormat's default lenient
            // parsing still accepts a single digit for MM. On a ParseException, date stays null.
            date = simpleDateFormat.parse(dateList.get(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(!"".equals(sp_inday)){
            calendarView.setInDay(sp_inday);
        }
        calendarView.setTheDay(date);
        calendarView.setDatePrice(dayList);
        calendarView.setOnDaySelectListener(this);

        ll.addView(calendarView);
    }

    /**
     * Works like init, except that the shown day comes from getDateList(day): the given month of
     * the selected year, on today's day of month capped to that month's length.
     */
    private void init2(String day) {
        if (calendarView != null) {
            ll.removeView(calendarView);
        }

        List<String> dateList = getDateList(day);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        calendarView = new MyCalendarJourney(MeJourneyActivity.this);
        calendarView.setLayoutParams(lp);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateList.get(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(!"".equals(sp_inday)){
            calendarView.setInDay(sp_inday);
        }
        calendarView.setTheDay(date);
        calendarView.setDatePrice(dayList);
        calendarView.setOnDaySelectListener(this);

        ll.addView(calendarView);
    }

    @Override
    public void onDaySelectListener(View view, String day) {
        // The third dash-separated part is the day. For days under 10 the zero is removed with
        // replace, e.g. "07" → "7"; days from 10 up skip this branch, so "10" keeps its zero.
        String s = day.split("-")[2];
        if(Integer.parseInt(s)<10){
            s = day.split("-")[2].replace("0", "");
        }
        TextView tv_calendar_day = (TextView) view.findViewById(R.id.tv_calendar_day);
        TextView tv_calendar = (TextView) view.findViewById(R.id.tv_calendar);
        TextView view1 = (TextView) view.findViewById(R.id.view1);
        TextView view2 = (TextView) view.findViewById(R.id.view2);
        TextView view3 = (TextView) view.findViewById(R.id.view3);
        // A day counts as having trips only if at least one of the cell's view1, view2 or view3
        // texts is non-blank.
        if(StringUtils.isBlank(view1.getText().toString())&&StringUtils.isBlank(view2.getText().toString())&&StringUtils.isBlank(view3.getText().toString())){
            ToastUtils.showToast(this,"您选择的当天没有行程,不能选择");
        }else{
            // Highlights the tapped cell in #1dc9b2 at alpha 66 out of 255, with both texts set to
            // white (-1 is 0xFFFFFFFF).
            view.setBackgroundColor(Color.parseColor("#1dc9b2"));
            view.getBackground().setAlpha(66);
            tv_calendar_day.setTextColor(-1);
            tv_calendar.setTextColor(-1);
            if (inday == null || inday.equals("")) {
                tv_calendar_day.setText(s);
                inday = day;
                this.day = s;
            }
            // Example: monthDate "03" and this.day "7" give the title "03月7日" and the date year +
            // "-03-7".
            String date = monthDate+"月"+this.day+"日";
            order_play_date=year+"-"+monthDate+"-"+this.day;
            Intent intent = new Intent(this, JourneyActivity.class);
            intent.putExtra("date",order_play_date);
            intent.putExtra("dateTitle",date);
            startActivity(intent);
            // Finishing leads to onDestroy, which clears the stored in-day.
            finish();
        }
    }


    /**
     * 默认打开当前日期
     */
    public List<String> getDateList() {
        List<String> list = new ArrayList<String>();
        Date date = new Date();
        int month = date.getMonth() + 1;
        // The month is built by concatenation, so it has no leading zero, unlike the yyyy and dd
        // parts.
        list.add(formatYear.format(date)+"-" + month + "-" + formatDay.format(date));
        return list;
    }

    /**
     * 返回所选的月份
     */
    public List<String> getDateList(String day) {
        List<String> list = new ArrayList<String>();
        // Turns "03" into 3. A non-numeric argument throws NumberFormatException. The day of month
        // is today's, capped at the length of the selected month.
        int m = Integer.valueOf(day);
        Calendar c = Calendar.getInstance();
        int d = c.get(Calendar.DAY_OF_MONTH);
        c.set(Integer.valueOf(year), m - 1, 1);
        d = Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        list.add(year + "-" + m + "-" + d);
        return list;
    }

    /**
     * Fetches trip days for year and monthDate. The reply replaces dayList and the calendar is
     * rebuilt, through init only when monthDate is blank and otherwise through init2 for that
     * month. A failure shows the server message as a toast and keeps the current calendar.
     */
    public void getDateData(){
        Map<String , String> params = new HashMap<String , String >();
        params.put("service", "Client_Trip.tripDate");
        params.put("year", year);
        params.put("month", monthDate);
        ApiClient.request(this, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context,message);
            }

            @Override
            public void doSuccess(JSONArray data) {
                dayList = JsonUtils.parseList(data.toString(), MeJourneyDateBean.class);
                if(StringUtils.isBlank(monthDate)){
                    init();
                }else{
                    init2(monthDate);
                }
            }

        });
    }

    /**
     * Fetches the months that have trips in year and replaces the grid contents; a failure shows
     * the message as a toast.
     */
    public void getMonthData(){
        Map<String , String> params = new HashMap<String , String >();
        params.put("service", "Client_Trip.tripMonth");
        params.put("year", year);
        ApiClient.request(this, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context,message);
            }

            @Override
            public void doSuccess(JSONArray data) {
                monthlist = JsonUtils.parseList(data.toString(), DateBean.class);
                monthAdapter.setNewData(monthlist);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_bt1:
            case R.id.rb_bt2:
                // Button labels are the year followed by "年", so removing it leaves the year
                // number. This only stores the year; the next month tap or date fetch sends it.
                year = ((TextView) v).getText().toString().replace("年", "");
                break;
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets "dateIn" to an empty string so the next calendar opens without an in-day; commit
        // writes the change synchronously.
        editor.putString("dateIn", "");
        editor.commit();
    }
}
