/*
 * Lists journey messages page by page from the Client_Mail.getMailListNew service with mail_type
 * 1. Pull-down reloads from page 1 and pull-up fetches the next page. Paging state lives in
 * currentPage, hasMorePage, lastPageSize and loadingData: loadByPage updates them from each
 * response, and getData reads them to decide whether to send another request. Tapping an item's
 * ly_order child opens JourneyActivity for that message's day, with a date and a short title taken
 * from the message's creation time.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.DiscountsNewAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.SystemNewBean;
import com.melmelix.client.databinding.ActivitySystemNewBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class JourneyNewActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private ActivitySystemNewBinding binding;

    private DiscountsNewAdapter adapter;

    /**
     * This is the backing list given to the adapter. Page 1 clears it and later pages append, so
     * it holds every page loaded since the last reload.
     */
    private List<SystemNewBean> cacheList;
    /**
     * This is the item count of the latest page. getData asks for more only when it equals 10, so
     * a shorter page is treated as the last one.
     */
    private int lastPageSize;
    int currentPage = 1;
    /**
     * loadingData blocks a second request while one is in flight. hasMorePage becomes true with
     * the first non-blank response and stays true afterwards.
     */
    boolean hasMorePage = false, loadingData = false;
    @Override
    protected void initData() {
        getData(true);

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(JourneyNewActivity.this).apply();
        binding = DataBindingUtil.setContentView(JourneyNewActivity.this, R.layout.activity_system_new);
        binding.titleBar.titlebarBackTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarTitleTv.setText("行程消息");
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuTv.setText("交易记录");

        cacheList = new ArrayList<>();
        adapter = new DiscountsNewAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }

    @Override
    protected void setListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ly_order:
                        SystemNewBean bean= (SystemNewBean) adapter.getItem(position);
                        // The creation time string must be at least ten characters long, or
                        // substring throws. date keeps the first ten characters. dateTitle takes
                        // characters 5 to 9 and turns the dash between them into the month
                        // character, and the extra below adds the day character.
                        String date=bean.getMail_createtime_str().substring(0,10);
                        String dateTitle=bean.getMail_createtime_str().substring(5,10).replace("-","月");
                        Intent i = new Intent(context, JourneyActivity.class);
                        i.putExtra("date",date);
                        i.putExtra("dateTitle",dateTitle+"日");
                        startActivity(i);




                        break;
                }
            }
        });
    }

    /*
     * 下拉刷新
     * */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // refreshFinish is called before the request starts, so the indicator closes at once
        // instead of waiting for the network result.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
        Logger.logMessage("wo diao yong l");
        //从网络上获得新的数据

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
        Logger.logMessage("wo diao yong ll");
    }
    /**
     * A fresh load always goes back to page 1. Otherwise the next page is requested only after a
     * non-blank response and a full last page. For example, if page 1 returns 10 items, a pull-up
     * asks for page 2. If page 2 returns 4 items, lastPageSize becomes 4 and later pull-ups send
     * nothing.
     */
    public void getData(Boolean fresh){
        if(fresh){
            loadByPage(1);
        }else{
            if(hasMorePage){
                if(lastPageSize==10){
                    loadByPage(currentPage+1);
                }
            }
        }

    }
     private void loadByPage(int page) {
         // While another page is loading, the call is dropped entirely. Both callbacks clear the
         // flag, so the next call can go through.
         if(!loadingData) {
             loadingData = true;
             Map<String, String> params = new HashMap<String, String>();
             params.put("service", "Client_Mail.getMailListNew");
             params.put("page", page + "");
             params.put("mail_type", "1");

             ApiClient.requestArray(this, true, params, new ApiClient.ArrayCallback() {
                 @Override
                 public void doFailure(String error) {
                     Logger.logMessage("www" + error.toString());
                     loadingData = false;

                 }

                 @Override
                 public void doSuccess(JSONArray result) {
                     loadingData = false;
                     if (!StringUtils.isBlank(result.toString())) {
                         currentPage = page;
                         hasMorePage = true;
                         // Clearing on page 1 makes a reload replace the list instead of adding to
                         // it. The adapter gets the emptied list before the new items are added.
                         if (page == 1) {
                             cacheList.clear();
                             adapter.setNewData(cacheList);
                         }

                         lastPageSize = JsonUtils.parseList(result.toString(), SystemNewBean.class).size();


                         // An empty later page leaves the list unchanged but still sets
                         // lastPageSize to 0, which ends paging.
                         if (!result.toString().equals("[]") && lastPageSize != 0) {
                             cacheList.addAll(JsonUtils.parseList(result.toString(), SystemNewBean.class));
                             adapter.setNewData(cacheList);

                         }
                     }


                 }
             });
         }

     }
}
