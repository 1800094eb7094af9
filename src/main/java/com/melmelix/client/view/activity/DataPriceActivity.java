/*
 * Shows a play item's per-day prices in a calendar and lets the user pick a year, month, day and
 * adult and child counts before opening GuideOrderFillInActivity. onCreate builds the title bar,
 * the month grid and two price rows from the passed bean. getDatePrice posts the item id, year and
 * month, and each response rebuilds the MyCalendar inside ll. Tapping a day re-prices the two rows
 * from that cell's price text. doIncrease and doDecrease update the counts and the total. The
 * add-order button checks the choices and forwards them. The chosen day is kept in the "date"
 * preferences under "dateIn" and cleared in onDestroy.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CalGridViewAdapter;
import com.melmelix.client.adapter.MonthAdapter;
import com.melmelix.client.adapter.journeyadapter.CommodityAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.DataPriceBean;
import com.melmelix.client.bean.DateBean;
import com.melmelix.client.bean.DatePrice;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.month.MyCalendar;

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
 * 查看更多日期价格
 */
public class DataPriceActivity extends BaseActivity implements View.OnClickListener, CommodityAdapter.ModifyCountInterface, MyCalendar.OnDaySelectListener {
    TextView titlebarBackTv;
    TextView titlebarTitleTv;
    TextView titlebarMenuTv;
    ImageView titlebarMenuBack;

    private TextView toast;
    ListView listView;
    TextView tv_price;
    LinearLayout ly_addOrder;
    CheckBox checkBox;
    CommodityAdapter adapter;
    GuideTravelBean bean;
    /**
     * Starts as the current year and is replaced by the year buttons. It is sent in every price
     * request and prefixes the order date.
     */
    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    /**
     * Day of month without a leading zero, such as "5". Blank means no day is chosen, which blocks
     * the order.
     */
    String day = "";
    /**
     * Always two rows: index 0 is adult and index 1 is child. The totals and the order extras read
     * them by these indices.
     */
    List<DataPriceBean> list = new ArrayList<>();
    DataPriceBean mDatePriceBean;
    private int order_chengren_paynum = 0;
    private int order_ertong_paynum = 0;
    /**
     * Set to 1 or 0 by the checkbox and forwarded unchanged as an order extra.
     */
    private int order_yinger = 0;

    private String order_play_date = "";
    /**
     * Two-digit month "01" to "12", sent as the request's month. It stays empty until onCreate
     * assigns the current month.
     */
    private String monthDate = "";
    RecyclerView recyclerView;
    MonthAdapter monthAdapter;
    long nd = 1000 * 24 * 60 * 60;
    List<DateBean> monthlist = new ArrayList<>();
    /**
     * Replaced whole by each getDatePrice response and handed to the calendar built next.
     */
    List<DatePrice> datePriceList = new ArrayList<>();// 每月的数据

    /**
     * The calendar on screen. Each rebuild removes it from ll before adding a new one, so only one
     * is shown.
     */
    private MyCalendar c1;

    /**
     * Full yyyy-MM-dd of the selected day. Tapping that day again clears it.
     */
    private String inday;

    private String outday;

    private LinearLayout ll;
    /**
     * Last stored "dateIn". When it is non-empty, each newly built calendar receives it as its
     * in-day.
     */
    private String sp_inday;
    private String sp_outday;

    private TextView cancel;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    SimpleDateFormat simpleDateFormat;
    SimpleDateFormat formatYear;
    SimpleDateFormat formatDay;
    String nowday;
    /**
     * The cell highlighted last. Its colours are reset before another cell is highlighted.
     */
    View mOldSelectView;

    /**
     * Puts the item under the "bean" extra, which initView reads back. Getting the price request
     * and the price rows to work depends on that extra.
     */
    public static Intent getCallingIntent(Context context, GuideTravelBean bean) {
        Intent intent = new Intent(context, DataPriceActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bean = (GuideTravelBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.of(DataPriceActivity.this).apply();

        setContentView(R.layout.activity_data_price);
        titlebarBackTv = (TextView) findViewById(R.id.titlebar_backTv);
        titlebarBackTv.setVisibility(View.GONE);
        titlebarTitleTv = (TextView) findViewById(R.id.titlebar_titleTv);
        titlebarTitleTv.setText("更多日期价格");

        titlebarMenuTv = (TextView) findViewById(R.id.titlebar_menuTv);
        titlebarMenuTv.setVisibility(View.GONE);
        titlebarMenuBack = (ImageView) findViewById(R.id.titlebar_menuBack);
        titlebarMenuBack.setVisibility(View.VISIBLE);
        titlebarMenuBack.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listview);
        tv_price = (TextView) findViewById(R.id.tv_price);
        ll = (LinearLayout) findViewById(R.id.ll);
        toast = (TextView) findViewById(R.id.choose_toast);
        // Read once here. onDaySelectListener reads the stored value again before each selection.
        sp = getSharedPreferences("date",
                Context.MODE_PRIVATE);
        sp_inday = sp.getString("dateIn", "");


        editor = sp.edit();

        // Both today and each tapped day are parsed with this format, and comparing their millis
        // is how earlier days are rejected.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nowday = simpleDateFormat.format(new Date());
        formatYear = new SimpleDateFormat("yyyy");
        formatDay = new SimpleDateFormat("dd");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Six columns lay the twelve month cells out in two rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 6);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        monthAdapter = new MonthAdapter(null);
        // monthDate is still empty here, so this first request carries an empty month. The current
        // month is assigned further down.
        getDatePrice();

        RadioButton rb_bt1 = (RadioButton) findViewById(R.id.rb_bt1);
        RadioButton rb_bt2 = (RadioButton) findViewById(R.id.rb_bt2);
        Calendar c = Calendar.getInstance();

        // Date.getYear counts from 1900, so this comparison holds for any current year. Both
        // buttons then show this year and the next.
        if (c.get(Calendar.YEAR) > new Date().getYear())
        {
            rb_bt1.setVisibility(View.VISIBLE);
            rb_bt1.setText(c.get(Calendar.YEAR) + "年");
            rb_bt2.setVisibility(View.VISIBLE);
            rb_bt2.setText(c.get(Calendar.YEAR) + 1 + "年");

        }
        rb_bt1.setOnClickListener(this);
        rb_bt2.setOnClickListener(this);

        // Builds the labels "1月" to "12月". The loop's local bean shadows the item field.
        for (int i = 1; i < 13; i++) {
            DateBean bean = new DateBean();
            bean.setMonthstr(i + "月");
            monthlist.add(bean);
        }

        recyclerView.setAdapter(monthAdapter);
        monthAdapter.setNewData(monthlist);
        //初始化日期控件
        int month = new Date().getMonth() + 1;
        // getMonth is zero-based, so month runs 1 to 12. The grid index is month-1 and monthDate
        // is zero-padded: month 3 gives index 2 and "03".
        monthAdapter.setSelection(month - 1);
        monthDate = (month < 10 ? "0" : "") + month;
        monthAdapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                monthAdapter.setSelection(position);
                DateBean bean = (DateBean) adapter.getItem(position);
                // Maps the tapped label to its two-digit month, so "7月" gives "07". A label
                // matching none of these leaves monthDate unchanged. Prices are then reloaded for
                // the month.
                if (bean.getMonthstr().equals("1月")) {
                    monthDate = "01";

                } else if (bean.getMonthstr().equals("2月")) {
                    monthDate = "02";
                } else if (bean.getMonthstr().equals("3月")) {
                    monthDate = "03";
                } else if (bean.getMonthstr().equals("4月")) {
                    monthDate = "04";
                } else if (bean.getMonthstr().equals("5月")) {
                    monthDate = "05";
                } else if (bean.getMonthstr().equals("6月")) {
                    monthDate = "06";
                } else if (bean.getMonthstr().equals("7月")) {
                    monthDate = "07";
                } else if (bean.getMonthstr().equals("8月")) {
                    monthDate = "08";
                } else if (bean.getMonthstr().equals("9月")) {
                    monthDate = "09";
                } else if (bean.getMonthstr().equals("10月")) {
                    monthDate = "10";
                } else if (bean.getMonthstr().equals("11月")) {
                    monthDate = "11";
                } else if (bean.getMonthstr().equals("12月")) {
                    monthDate = "12";
                }
                getDatePrice();


            }
        });


        checkBox = (CheckBox) findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only order_yinger changes here; the price and the counts are not affected.
                if (isChecked) {
                    order_yinger = 1;
                } else {
                    order_yinger = 0;
                }
            }
        });
        ly_addOrder = (LinearLayout) findViewById(R.id.ly_addOrder);
        ly_addOrder.setOnClickListener(this);

        // Before any day is tapped, both rows use the item's current price and start at count
        // zero.
        DataPriceBean dataPriceBean = new DataPriceBean();
        dataPriceBean.setTitleName("成人");
        dataPriceBean.setPrice(bean.getPlay_now_price());
        dataPriceBean.setNum(0);
        DataPriceBean dataPriceBean1 = new DataPriceBean();
        dataPriceBean1.setTitleName("儿童");
        // A discount of "0" gives children the adult price. Otherwise it is a percentage: price
        // 200 with discount 80 gives 200*80/100 = 160.0, stored as "160.0".
        if (bean.getPlay_wei_zhekou().equals("0")) {
            dataPriceBean1.setPrice(bean.getPlay_now_price());
        } else {
            dataPriceBean1.setPrice(Double.valueOf(bean.getPlay_now_price()) * Double.valueOf(bean.getPlay_wei_zhekou()) / 100 + "");
        }
        dataPriceBean1.setNum(0);
        list.add(dataPriceBean);
        list.add(dataPriceBean1);
        adapter = new CommodityAdapter(this, list);
        adapter.setModifyCountInterface(this);//主要是获得选中的数量
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.rb_bt1:
            case R.id.rb_bt2:
                // The year sent in orders is the one the tapped button shows; changing it reloads
                // prices.
                year = ((TextView) v).getText().toString().replace("年", "");
                getDatePrice();
                break;
            case R.id.ly_addOrder:
                // An order needs a chosen day and at least one adult or child.
                if (StringUtils.isBlank(day)) {
                    ToastUtils.showToast(this, "请选择出行日期");
                } else if (list.get(0).getNum() == 0 && list.get(1).getNum() == 0) {
                    ToastUtils.showToast(this, "请选择出行人数");
                } else {
                    // day has no leading zero, so year Y, monthDate "03" and day "5" give
                    // "Y-03-5".
                    order_play_date = year + "-" + monthDate + "-" + day;
                    Intent intent = new Intent(DataPriceActivity.this, GuideOrderFillInActivity.class);
                    intent.putExtra("bean", bean);
                    intent.putExtra("order_chengren_paynum", list.get(0).getNum());
                    intent.putExtra("order_ertong_paynum", list.get(1).getNum());
                    intent.putExtra("order_play_date", order_play_date);
                    intent.putExtra("order_yinger", order_yinger);
                    // Drops the leading "¥" from the shown total, so "¥560.00" is sent as
                    // "560.00".
                    intent.putExtra("moeny", tv_price.getText().toString().substring(1, tv_price.getText().toString().length()));
                    intent.putExtra("moeny1", list.get(0).getPrice());
                    intent.putExtra("moeny2", list.get(1).getPrice());
                    startActivity(intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void doIncrease(int position, View view) {
        // The count is read from the tapped TextView's text, not from the bean, and then written
        // back to both. The total is recomputed from both rows: adult 200×2 plus child 160×1 gives
        // "¥560.00".
        DataPriceBean bean = (DataPriceBean) adapter.getItem(position);
        int num = bean.getNum();
        double moenyTotal = 0.00;
        num = Integer.valueOf(((TextView) view).getText().toString().trim());
        num++;
        bean.setNum(num);
        ((TextView) view).setText(num + "");
        moenyTotal = Double.valueOf(list.get(0).getPrice()) * list.get(0).getNum() + Double.valueOf(list.get(1).getPrice()) * list.get(1).getNum();
        tv_price.setText("¥" + String.format("%.2f", moenyTotal));
    }

    @Override
    public void doDecrease(int position, View view) {
        DataPriceBean bean = (DataPriceBean) adapter.getItem(position);
        double moenyTotal = 0.00;
        // At zero nothing happens, so counts never go negative and the total is not redrawn.
        int num = Integer.valueOf(((TextView) view).getText().toString().trim());
        if (0 == num) {

        } else {
            num--;
            bean.setNum(num);
            ((TextView) view).setText(num + "");
            moenyTotal = Double.valueOf(list.get(0).getPrice()) * list.get(0).getNum() + Double.valueOf(list.get(1).getPrice()) * list.get(1).getNum();
            tv_price.setText("¥" + String.format("%.2f", moenyTotal));
        }

    }


    /**
     * Builds today as year, unpadded month and two-digit day. Parsing with yyyy-MM-dd also accepts
     * a one-digit month.
     */
    public List<String> getDateList() {
        List<String> dates = new ArrayList<String>();
        Date date = new Date();
        int month = date.getMonth() + 1;
        String da = formatYear.format(date) + "-" + month + "-" + formatDay.format(date);
        dates.add(da);
        return dates;
    }

    public List<String> getDateList(String monthStr) {
        List<String> dates = new ArrayList<String>();
        Date date = new Date();
        int month = Integer.valueOf(monthStr).intValue();
        // Only the month changes; the year and day are today's. A day that month lacks is cut to
        // its last day, for example Feb 28.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        String da = formatYear.format(date) + "-" + month + "-" + Math.min(Integer.parseInt(formatDay.format(date)), maxDay);
        dates.add(da);
        return dates;

    }

    /**
     * Rebuilds the calendar anchored on today. It removes the old view, restores the stored in-day
     * and attaches the current datePriceList and this listener. init2 does the same with a chosen
     * month as anchor.
     */
    private void init() {

        if (c1 != null) {
            ll.removeView(c1);
        }
        List<String> jlist = getDateList();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        c1 = new MyCalendar(this);
        c1.setLayoutParams(params);
        Date first = null;
        try {
            // If parsing fails, first stays null and is passed on as null.
            first = simpleDateFormat.parse(jlist.get(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!"".equals(sp_inday)) {
            c1.setInDay(sp_inday);
        }
        c1.setTheDay(first);
        c1.setDatePrice(datePriceList);
        c1.setOnDaySelectListener(this);
        ll.addView(c1);
    }

    /**
     * Same rebuild as init, but anchored on today's day moved into monthStr's month, as built by
     * getDateList(monthStr).
     */
    private void init2(String monthStr) {
        if (c1 != null) {
            ll.removeView(c1);
        }
        List<String> jlist = getDateList(monthStr);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        c1 = new MyCalendar(this);
        c1.setLayoutParams(params);
        Date first = null;
        try {
            first = simpleDateFormat.parse(jlist.get(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!"".equals(sp_inday)) {
            c1.setInDay(sp_inday);
        }
        c1.setTheDay(first);
        c1.setDatePrice(datePriceList);
        c1.setOnDaySelectListener(this);
        ll.addView(c1);

    }


    /**
     * Handles a tapped calendar cell. It clears the old highlight, then either rejects the day,
     * toggles it off, or makes it the new selection and re-prices both rows from the cell's price
     * text.
     */
    @Override
    public void onDaySelectListener(View v, String day) {
        Logger.logWithTag("calendar", "========" + v.toString() + "====" + day);

        // Days before today return with no change. If a parse fails, the check is skipped and
        // handling goes on.
        try {
            long time = simpleDateFormat.parse(day).getTime();
            long time1 = simpleDateFormat.parse(nowday).getTime();
            if (time < time1) {
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sp_inday = sp.getString("dateIn", "");

        // Resets two cells: the one CalGridViewAdapter tracks for the stored in-day, and the one
        // this activity highlighted last.
        if (!"".equals(sp_inday) && CalGridViewAdapter.viewIn != null) {
            CalGridViewAdapter.viewIn.setBackgroundColor(Color.WHITE);
            ((TextView) CalGridViewAdapter.viewIn
                    .findViewById(R.id.tv_calendar_day)).setTextColor(getResources().getColor(R.color.color_default));
            ((TextView) CalGridViewAdapter.viewIn
                    .findViewById(R.id.tv_calendar)).setTextColor(getResources().getColor(R.color.color_gray));
        }
        if (mOldSelectView != null) {
            mOldSelectView.setBackgroundColor(Color.WHITE);
            ((TextView) mOldSelectView
                    .findViewById(R.id.tv_calendar_day)).setTextColor(getResources().getColor(R.color.color_default));
            ((TextView) mOldSelectView
                    .findViewById(R.id.tv_calendar)).setTextColor(getResources().getColor(R.color.color_gray));
        }
        mOldSelectView = v;
        // Strips the leading zero. "05" is below 10 and becomes "5". Days from 10 up skip the
        // replace, so "10" and "20" keep their zero.
        String index = day.split("-")[2];
        if (Integer.parseInt(index) < 10) {
            index = day.split("-")[2].replace("0", "");
        }

        TextView tv_day = ((TextView) v.findViewById(R.id.tv_calendar_day));
        TextView tv_calendar = ((TextView) v.findViewById(R.id.tv_calendar));// 价格textview

        // A cell without price text cannot be chosen. Only the colour resets above take effect.
        if (StringUtils.isBlank(tv_calendar.getText().toString())) {
            ToastUtils.showToast(DataPriceActivity.this, "您选择的当天没有设置价格,不能选择");
        } else {

            v.setBackgroundColor(Color.parseColor("#1dc9b2"));
            tv_day.setTextColor(Color.WHITE);
            tv_calendar.setTextColor(Color.WHITE);
            // Tapping the selected day again deselects it: colours are reset, and inday and the
            // stored dateIn are emptied. Any other day becomes inday and is stored.
            if (inday != null && !inday.equals("")) {
                if (inday.equals(day)) {
                    v.setBackgroundColor(Color.WHITE);
                    tv_day.setText(index);
                    ((TextView) v.findViewById(R.id.tv_calendar_day)).setTextColor(getResources().getColor(R.color.color_default));
                    tv_calendar.setTextColor(context.getResources().getColor(R.color.color_gray));

                    inday = "";
                    editor.putString("dateIn", "");
                    editor.commit();
                } else {
                    editor.putString("dateIn", day);
                    editor.commit();
                    inday = day;
                    this.day = index;
                }
            } else {

                tv_day.setText(index);

                inday = day;
                this.day = index;

                editor.putString("dateIn", day);
                editor.commit();
            }

            // Both rows are rebuilt at count zero. The price comes from the cell's text after
            // dropping its first two characters, which must leave a number. The child price uses
            // the same discount rule as in onCreate.
            list.clear();
            DataPriceBean dataPriceBean = new DataPriceBean();
            dataPriceBean.setTitleName("成人");
            dataPriceBean.setPrice(tv_calendar.getText().toString().substring(2, tv_calendar.getText().toString().length()));
            dataPriceBean.setNum(0);
            DataPriceBean dataPriceBean1 = new DataPriceBean();
            dataPriceBean1.setTitleName("儿童");
            if (bean.getPlay_wei_zhekou().equals("0")) {
                dataPriceBean1.setPrice(tv_calendar.getText().toString().substring(2, tv_calendar.getText().toString().length()));
            } else {
                dataPriceBean1.setPrice(Double.valueOf(tv_calendar.getText().toString().substring(2, tv_calendar.getText().toString().length())) * Double.valueOf(bean.getPlay_wei_zhekou()) / 100 + "");
            }
            dataPriceBean1.setNum(0);
            list.add(dataPriceBean);
            list.add(dataPriceBean1);
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Posts the item id, year and monthDate. On success the calendar is rebuilt with the new
     * prices; on failure nothing changes.
     */
    public void getDatePrice() {

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("service", "Client_Play.getplayprice");
        stringStringMap.put("id", bean.getPlay_id());
        stringStringMap.put("year", year);
        stringStringMap.put("month", monthDate);
        ApiClient.postArrayData(this, true, stringStringMap, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String msg) {

            }

            @Override
            public void doSuccess(JSONArray jsonArray) {
                datePriceList = JsonUtils.parseList(jsonArray.toString(), DatePrice.class);
                // The choice uses monthDate as it is when the response arrives. Blank gives the
                // today-anchored calendar; otherwise that month is shown.
                if (StringUtils.isBlank(monthDate)) {
                    init();
                } else {
                    init2(monthDate);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored day so the next opening starts with no in-day preselected.
        editor.putString("dateIn", "");
        editor.commit();
    }
}
