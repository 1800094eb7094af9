/*
 * Shows a paged, pull-to-refresh list of activities fetched from the server, of one of two types
 * chosen by the tab index. BaseFragment's onCreateView calls initView, then setListener, then
 * initData, so the RecyclerView exists before initData attaches the adapter, the header row and
 * the first request. Every request goes through getActivityList, which reads the shared page, sort
 * and currentItem fields. onRefresh, the two sort buttons and onResume reset page to 1, while
 * onLoadMore increments it. The adapter calls back here for the row layout, holders and binding,
 * and tapping a row opens a web page whose result can close the host activity.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.activity.CommonWebViewActivity;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.ActivityBean;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 活动fragment界面
 */

public class ActivityFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Tab index: 0 requests list type "1", any other value requests type "2".
     */
    private int currentItem = 0;

    private boolean isCreateView = false;
    private boolean isSuccess = false;
    private ArrayList<ActivityBean> activityBeanArrayList;
    private CommonAdapter commonAdapter;
    private LinearLayout activity_head_filterLl;
    /**
     * One-based page number sent with each request; a value of 1 replaces the list, anything
     * higher appends to it.
     */
    private int page = 1;
    private TextView tv_time, tv_start_time;
    /**
     * Sort key sent to the server; it stays null until one of the two header buttons is tapped.
     */
    private String sort;

    /**
     * Used when the system recreates the fragment; currentItem is then read back from the
     * arguments in initView.
     */
    public ActivityFragment() {

    }

    /**
     * Lets the host pick the list type at construction; it is kept in the arguments too, which a
     * fragment the system recreates gets back.
     */
    @SuppressLint("ValidFragment")
    public ActivityFragment(int currentItem) {
        this.currentItem = currentItem;
        keepIndex(currentItem);
    }

    @Override
    public void onResume() {
        // Reloads the first page on every resume, including the return from the detail page opened
        // by a row.
        onRefresh(pullToRefreshLayout);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isCreateView) {
            if (activityBeanArrayList.size() == 0 && !isSuccess) {
            }
        }
    }

    @Override
    View initView() {
        // Restores the index kept by the other constructor; with no arguments the field keeps its
        // default of 0.
        currentItem = keptIndex(currentItem);
        View viewThis = CommonMethod.getView(activity, R.layout.layout_pulltorefresh);
        pullToRefreshLayout = (PullToRefreshLayout) viewThis.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) viewThis.findViewById(R.id.content_view);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        return viewThis;
    }

    @Override
    void setListener() {

    }

    @Override
    void initData() {
        // The adapter holds this same list instance, so the request callback refills it in place
        // and then passes it back through setDatas.
        activityBeanArrayList = new ArrayList<>();
        commonAdapter = new CommonAdapter(activity, this, activityBeanArrayList);
        recyclerView.setAdapter(commonAdapter);

        final View view_head = CommonMethod.getView(activity, R.layout.item_activity_head);
        activity_head_filterLl = (LinearLayout) view_head.findViewById(R.id.activity_head_filterLl);
        // The header is added with its filter bar hidden, so the sort buttons below are not shown
        // while it stays GONE.
        activity_head_filterLl.setVisibility(View.GONE);
        tv_time = (TextView) view_head.findViewById(R.id.tv_time);
        tv_start_time = (TextView) view_head.findViewById(R.id.tv_start_time);
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are reset before this one is highlighted; the other order would
                // clear the new highlight.
                setActivityTextViewState();
                sort = "createtime";
                page = 1;
                tv_time.setBackgroundResource(R.drawable.shape_solid_app_theme_color_one_corners5);
                // The active button stops taking clicks, so tapping it again does not send the
                // same request twice.
                tv_time.setClickable(false);
                onRefresh(pullToRefreshLayout);
            }
        });
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the sort is set before the reset, which makes no difference because the
                // reset only touches the buttons.
                sort = "starttime";
                page = 1;
                setActivityTextViewState();
                tv_start_time.setBackgroundResource(R.drawable.shape_solid_app_theme_color_one_corners5);
                tv_start_time.setClickable(false);
                onRefresh(pullToRefreshLayout);
            }
        });
        commonAdapter.setHeader(view_head);
        getActivityList();
    }

    private void getActivityList() {

        final Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Activity.getuseractivitylist");
        // For example currentItem 1 produces type "2" together with the current sort and page.
        if (currentItem == 0) {
            mapRegister.put("type", "1");
        } else {
            mapRegister.put("type", "2");
        }
        mapRegister.put("sort", sort);
        mapRegister.put("page", "" + page);
        // The callback runs when the server returns a JSON array; it parses the array with Gson
        // into ActivityBean objects.
        CommonRequest.getJsonArrayDatas(activity, true, mapRegister, new CommonRequest.JsonArrayCallBack() {

            @Override
            public void doSomeThing(JSONArray jsonArray) {
                LogUtil.t("jsonObject：" + jsonArray);
                try {
                    Gson gson = new Gson();
                    List<ActivityBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<ActivityBean>>() {
                    }.getType());
                    // On page 1 the old rows are dropped and the refresh spinner stops; on later
                    // pages the rows are appended and the load-more spinner stops.
                    if (page == 1) {
                        pullToRefreshLayout.refreshFinish(0);
                        activityBeanArrayList.clear();
                    } else {
                        // An empty later page only shows a toast; page is not stepped back, so
                        // after page 3 comes back empty the next pull asks for page 4.
                        if (list == null || list.size() == 0) {
                            ToastUtil.showToast(activity, "没有更多数据~！");
                        }
                        pullToRefreshLayout.loadmoreFinish(0);
                    }

                    activityBeanArrayList.addAll(list);

                    commonAdapter.setDatas(activityBeanArrayList);

                } catch (Exception e) {
                    // Any parse or binding exception is printed and the list is left as it was.
                    e.printStackTrace();
                }


            }

        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        // Starting again at page 1 makes the callback clear the list before adding the new rows.
        page = 1;
        getActivityList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load more asks for the next page, for example page 2 after the first load, and the
        // callback appends its rows.
        page++;
        getActivityList();
    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        // The adapter inflates this layout for each row and wraps it with getViewHolder below.
        return R.layout.item_activity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        CommonHolder commonHolder = (CommonHolder) holder;
        // Looks the row up by adapter position in the same list the adapter was given.
        final ActivityBean activityBean = activityBeanArrayList.get(position);
        commonHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                intent.putExtra("url_key", activityBean.getURL());
                intent.putExtra("html_title_key", "活动详情");
                // Request code 1 is what onActivityResult checks for when the page returns.
                startActivityForResult(intent, 1);
            }
        });
        SimpleDraweeView imageView = (SimpleDraweeView) commonHolder.getView(R.id.activity_headIv);
        // An empty avatar clears the image, so a recycled row does not keep the previous one.
        if (!TextUtils.isEmpty(activityBean.getMember_avatar())) {
            imageView.setImageURI(Uri.parse(activityBean.getMember_avatar()));
        } else {
            imageView.setImageURI((Uri) null);
        }
        //昵称
        TextView activity_nickNamedTv = (TextView) commonHolder.getView(R.id.activity_nickNamedTv);
        activity_nickNamedTv.setText(activityBean.getMember_nickname());
        //标题
        TextView activity_titleTv = (TextView) commonHolder.getView(R.id.activity_titleTv);
        activity_titleTv.setText(activityBean.getTactivity_title());
        //地址
        TextView activity_cityTv = (TextView) commonHolder.getView(R.id.activity_cityTv);
        // String concatenation turns a null field into the text "null" rather than failing.
        activity_cityTv.setText("集合地点：" + activityBean.getTactivity_gather_address());
        //活动费用
        TextView activity_priceTv = (TextView) commonHolder.getView(R.id.activity_priceTv);
        // For example a price of 50 shows as "价格：50/人".
        activity_priceTv.setText("价格：" + activityBean.getTactivity_price() + "/人");
        //活动人数
        TextView activity_maxPersonTv = (TextView) commonHolder.getView(R.id.activity_maxPersonTv);
        activity_maxPersonTv.setText("报名上限：" + activityBean.getTactivity_max_people() + "人");
        //已报名人数
        TextView activity_nowPersonTv = (TextView) commonHolder.getView(R.id.activity_nowPersonTv);
        activity_nowPersonTv.setText("已报名：" + activityBean.getTactivity_signup_num() + "人");
        //活动时间
        TextView activity_routeTimeTv = (TextView) commonHolder.getView(R.id.activity_routeTimeTv);
        // Start and end time are joined into one line, such as "时间：<start>至<end>".
        activity_routeTimeTv.setText("时间：" + activityBean.getTactivity_start_time() + "至" + activityBean.getTactivity_end_time());
        //图片
        LinearLayout pictureLl = (LinearLayout) commonHolder.getView(R.id.activity_pricureLl);
        List<String> stringList = activityBean.getTactivity_picture_list();
        // A null or empty picture list hides the whole picture strip.
        if (stringList != null && stringList.size() > 0) {
            pictureLl.setVisibility(View.VISIBLE);
            // Only indexes 0 to 3 are loaded, so at most four child ImageViews are needed. Slots
            // beyond the list length are cleared, so a recycled row shows no old images.
            for (int i = 0; i <= 3 && i < pictureLl.getChildCount(); i++) {
                if (i < stringList.size()) {
                    Glide.with(activity).load(stringList.get(i)).into((ImageView) pictureLl.getChildAt(i));
                } else {
                    ((ImageView) pictureLl.getChildAt(i)).setImageDrawable(null);
                }
            }
        } else {
            pictureLl.setVisibility(View.GONE);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 from the detail page is passed on to the host activity, which then
        // finishes.
        if (requestCode == 1 && resultCode == 100) {
            activity.setResult(100);
            activity.finish();
        }
    }
    /**
     * Clears both highlights and makes both buttons clickable again, ready for one of them to be
     * marked active.
     */
    private void setActivityTextViewState() {
        tv_time.setBackgroundResource(0);
        tv_start_time.setBackgroundResource(0);
        tv_time.setClickable(true);
        tv_start_time.setClickable(true);
    }
}
