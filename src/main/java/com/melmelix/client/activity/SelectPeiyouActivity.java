/*
 * Shows one order's details and the candidates who responded to it, and lets the user cancel the
 * order, pick a candidate or open a private chat with one. initData reads torder_id from the
 * launching Intent, builds the adapter over selectPeiyouBeanArrayList, attaches the header view
 * and fetches once; pull-to-refresh and load-more fetch again through getPeiyouList. Each response
 * fills the header from order_info and replaces the whole list with accompany_info. The activity
 * is also the adapter's listener, so CommonAdapter calls back into getItemLayoutId, getViewHolder
 * and initItemData to build rows from that same list. Accepting a candidate returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.melmelix.client.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.SelectPeiyouBean;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.MyAlertDialog;
import com.melmelix.client.view.weight.TitleBar;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectPeiyouActivity extends NoTitleBaseActivity
        implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {

    /**
     * Starts at 1; onRefresh resets it and onLoadMore increments it, and the response callback
     * compares it with 1 to choose which finish call the pull layout gets.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    /**
     * The adapter was built on this list and initItemData reads rows from it by position, so it is
     * cleared and refilled in place rather than replaced with a new list.
     */
    private ArrayList<SelectPeiyouBean> selectPeiyouBeanArrayList;
    private CommonAdapter commonAdapter;
    /**
     * Order id taken from the Intent extra and sent with both the list fetch and the cancel
     * request; getStringExtra gives null when the extra is absent.
     */
    private String torder_id = "";

    private TextView addressTv,timeTv,cancelTv,sexTv,ageTv,tvSkill,peiyouTv,beizhuTv;
    private LinearLayout selectPeiyouHeadBottomLl;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectpeiyou);
        TitleBar titleBar = (TitleBar) findViewById(R.id.selectPeiyou_titleBar);
        titleBar.setActivity(activity);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // The activity itself receives both the pull-down and pull-up gestures.
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    void setLinstener() {

    }

    @Override
    void initData() {
        torder_id = getIntent().getStringExtra("torder_id");
        selectPeiyouBeanArrayList = new ArrayList<>();
        // The adapter must exist before initViewHead runs, because that method hands the header to
        // it through setHeader.
        commonAdapter = new CommonAdapter(activity, this, selectPeiyouBeanArrayList);
        recyclerView.setAdapter(commonAdapter);
        initViewHead();
        // The first load passes no layout, since there is no gesture animation to end.
        getPeiyouList(null);
    }

    private void initViewHead() {
        // Header views are kept in fields so setHeadDatas can fill them again on every fetch; the
        // cancel button is routed to this activity's onClick.
        View view_head = CommonMethod.getView(activity, R.layout.item_selectpeiyou_head);
        addressTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_addressTv);
        timeTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_timeTv);
        cancelTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_cancelTv);
        cancelTv.setOnClickListener(this);

        sexTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_sexTv);
        ageTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_ageTv);
        tvSkill = (TextView) view_head.findViewById(R.id.tv_skill);
        peiyouTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_peiyouTv);
        beizhuTv = (TextView) view_head.findViewById(R.id.selectPeiyou_head_beizhuTv);
        selectPeiyouHeadBottomLl = (LinearLayout) view_head.findViewById(R.id.selectPeiyou_head_bottomLl);
        commonAdapter.setHeader(view_head);
    }

    private void getPeiyouList(final PullToRefreshLayout pullToRefreshLayout) {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Yueqi.yueqi_select");
        mapRegister.put("torder_id", torder_id);
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister,
                new CommonRequest.JsonObjectCallBack() {
                    @Override
                    public void doSomeThing(JSONObject jsonObject) {
                        LogUtil.t("jsonObject：" + jsonObject);
                        try {
                            // Worked cases: the initial load passes null, so neither finish call
                            // runs; a pull-down sets page to 1 and gets refreshFinish; a pull-up
                            // after page became 2 gets loadmoreFinish.
                            if (pullToRefreshLayout == null || page == 1) {
                                if (pullToRefreshLayout != null)
                                    pullToRefreshLayout.refreshFinish(0);
                            } else {
                                pullToRefreshLayout.loadmoreFinish(0);
                            }
                            // The list is cleared on every response, load-more included, so the
                            // rows always show only the latest response rather than pages appended
                            // together.
                            selectPeiyouBeanArrayList.clear();

                            // If order_info is absent, getString throws before the candidates are
                            // parsed, and the catch pushes the already emptied list.
                            setHeadDatas(jsonObject.getString("order_info"));

                            // The TypeToken keeps the generic element type, so Gson builds
                            // SelectPeiyouBean objects from the accompany_info array instead of
                            // untyped maps.
                            ArrayList<SelectPeiyouBean> selectPeiyouBeanArrayList1 = new Gson().fromJson(jsonObject.getString("accompany_info"), new TypeToken<List<SelectPeiyouBean>>() {
                            }.getType());
                            // If Gson returns null (for example on a JSON null), addAll throws and
                            // the catch below pushes the cleared list to the adapter.
                            selectPeiyouBeanArrayList.addAll(selectPeiyouBeanArrayList1);
                            commonAdapter.setDatas(selectPeiyouBeanArrayList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Pushing the list here keeps the adapter in step with the backing
                            // list, which may be empty after the clear above.
                            commonAdapter.setDatas(selectPeiyouBeanArrayList);
                        }
                    }
                });
    }

    /**
     * Each key falls back to an empty string when absent, so a missing field prints only its
     * label; a malformed order_info string is only logged and the header keeps its previous texts.
     */
    private void setHeadDatas(String order_info) {
        try {
            JSONObject jsonObject = new JSONObject(order_info);
            String torder_start_point = "";
            if (jsonObject.has("torder_start_point"))
                torder_start_point = jsonObject.getString("torder_start_point");
            String torder_start_time = "";
            if (jsonObject.has("torder_start_time"))
                torder_start_time = jsonObject.getString("torder_start_time");
            String torder_filter_sex = "";
            if (jsonObject.has("torder_filter_sex"))
                torder_filter_sex = jsonObject.getString("torder_filter_sex");
            String torder_filter_maxage = "";
            if (jsonObject.has("torder_filter_maxage"))
                torder_filter_maxage = jsonObject.getString("torder_filter_maxage");
            String torder_filter_minage = "";
            if (jsonObject.has("torder_filter_minage"))
                torder_filter_minage = jsonObject.getString("torder_filter_minage");
            String torder_filter_car = "";
            if (jsonObject.has("torder_filter_car"))
                torder_filter_car = jsonObject.getString("torder_filter_car");
            String torder_filter_education = "";
            if (jsonObject.has("torder_filter_education"))
                torder_filter_education = jsonObject.getString("torder_filter_education");
            String skill_name = "";
            if (jsonObject.has("skill_name"))
                skill_name = jsonObject.getString("skill_name");
            String torder_remark = "";
            if (jsonObject.has("torder_remark"))
                torder_remark = jsonObject.getString("torder_remark");
            addressTv.setText("行程地点：" + torder_start_point);
            timeTv.setText("出发时间：" + torder_start_time);
            // The lower block is hidden only when all five filter fields equal these exact strings
            // and the remark is empty; for example minage "0" with maxage "30" fails the check and
            // shows the block. torder_filter_car takes part in this check but is never displayed.
            if (TextUtils.equals(torder_filter_sex, "无") && TextUtils.equals(torder_filter_minage, "0")
             && TextUtils.equals(torder_filter_maxage, "0") && TextUtils.equals(torder_filter_car, "否")
             && TextUtils.equals(torder_filter_education, "不限") && TextUtils.equals(torder_remark, "")) {
                selectPeiyouHeadBottomLl.setVisibility(View.GONE);
            } else {
                sexTv.setText("性别：" + torder_filter_sex);
                // Min and max are joined with a hyphen, so "18" and "30" print as "18-30" after
                // the label.
                ageTv.setText("年龄：" + torder_filter_minage + "-" + torder_filter_maxage);
                peiyouTv.setText("学历：" + torder_filter_education);
                tvSkill.setText("技能：" + skill_name);
                beizhuTv.setText("备注：" + torder_remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectPeiyou_head_cancelTv:
                // Only the positive button sends the cancel request; the negative one just closes
                // the dialog.
                new MyAlertDialog(activity).builder().setTitle("温馨提示").setCancelable(false)
                        .setMsg("您确定要取消该订单吗？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                }).show();
                break;
        }

    }

    /**
     * Sends yueqi_cancel for the current order and toasts the raw response string; the screen
     * stays open and the list is not fetched again.
     */
    private void cancelOrder() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Yueqi.yueqi_cancel");
        mapRegister.put("torder_id", torder_id);
        CommonRequest.getJsonStringDatas(activity, true, mapRegister,
                new CommonRequest.JsonStringCallBack() {
                    @Override
                    public void doSomeThing(String jsonStr) {
                        LogUtil.t("jsonObject：" + jsonStr);
                        ToastUtil.showToast(activity, jsonStr);
                    }
                });
    }

    /**
     * Sends yueqi_agree with the chosen candidate's treceive_id, toasts the raw response, then
     * reports RESULT_OK and finishes so the calling screen can react to the choice.
     */
    private void acceptPeiyou(String treceive_id) {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Yueqi.yueqi_agree");
        mapRegister.put("treceive_id", treceive_id);
        CommonRequest.getJsonStringDatas(activity, true, mapRegister,
                new CommonRequest.JsonStringCallBack() {
                    @Override
                    public void doSomeThing(String jsonStr) {
                        LogUtil.t("jsonObject：" + jsonStr);
                        ToastUtil.showToast(activity, jsonStr);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to 1 makes the response callback call refreshFinish.
        page = 1;
        getPeiyouList(pullToRefreshLayout);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Any value above 1 makes the response callback call loadmoreFinish.
        page++;
        getPeiyouList(pullToRefreshLayout);
    }


    /**************** adapter的方法 ****************/

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_selectpeiyou;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View inflate) {
        return new CommonHolder(inflate);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        // Binds one row from selectPeiyouBeanArrayList at position and wires its chat and accept
        // buttons to that row's bean.
        LogUtil.t("下标：" + position);
        CommonHolder viewHolder = (CommonHolder) holder;

        // An empty listener replaces whatever a recycled row view held, so tapping the row body
        // does nothing.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        final SelectPeiyouBean selectPeiyouBean = selectPeiyouBeanArrayList.get(position);
        LinearLayout infoLl = (LinearLayout) viewHolder.getView(R.id.selectPeiyou_infoLl);
        SimpleDraweeView headRiv = (SimpleDraweeView) viewHolder.getView(R.id.selectPeiyou_headRiv);
        // Caps the avatar at a 60dp square only when the info block is already taller; getHeight
        // is 0 until the view has been laid out, so on a freshly inflated row the cap is skipped.
        int height = infoLl.getHeight();
        if (height > ScreenUtil.dip2px(activity, 60)) {
            height = ScreenUtil.dip2px(activity, 60);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.
                    LayoutParams(height, height);
            headRiv.setLayoutParams(layoutParams);
        }
        // The avatar URI is set when one exists; otherwise the image is cleared so a recycled row
        // does not keep the previous candidate's image.
        if (!TextUtils.isEmpty(selectPeiyouBean.getMember_avatar()))
            headRiv.setImageURI(Uri.parse(selectPeiyouBean.getMember_avatar()));
        else
            headRiv.setImageURI((Uri) null);
        ((TextView) viewHolder.getView(R.id.selectPeiyou_nameTv)).setText(selectPeiyouBean.getMember_realname());
        ((TextView) viewHolder.getView(R.id.selectPeiyou_sexTv)).setText(
                selectPeiyouBean.getMember_sexual() + "   " + selectPeiyouBean.getMember_age() + "岁");
        // The price line is the guide state sign followed by the yuan sign and price, e.g. a price
        // "200" shows as "¥200" after it.
        SelectPeiyouBean.MemberAccompanyInfoBean memberAccompanyInfo =
                selectPeiyouBean.getMember_accompany_info();
        ((TextView) viewHolder.getView(R.id.selectPeiyou_zhiyeTv)).setText(
                memberAccompanyInfo.getAccompany_guide_state_sign() + "    ¥" +
                        memberAccompanyInfo.getAccompany_price_china());
        LinearLayout tagLl = (LinearLayout) viewHolder.getView(R.id.selectPeiyou_tagLl);
        // Tags arrive as one comma-separated string, so "a,b" becomes two entries for the shared
        // tag builder.
        CommonMethod.initlinearLayoutForSelectPeiyou(tagLl,
                selectPeiyouBean.getMember_tags().split(","), true);
        viewHolder.getView(R.id.selectPeiyou_chatTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chat opens only for a candidate with a member id; the server answer supplies
                // the Rong chat id and nickname, and the member id is stored in
                // MyApplication.targetMemberId first.
                if (!TextUtils.isEmpty(selectPeiyouBean.getMember_id())) {
                    Map<String, String> mapRegister = new HashMap<>();
                    mapRegister.put("service", "Public_Chat.getMemberChatId");
                    mapRegister.put("target_member_id", selectPeiyouBean.getMember_id());
                    CommonRequest.getJsonObjectDatas(SelectPeiyouActivity.this, true, mapRegister,
                            new CommonRequest.JsonObjectCallBack() {
                                @Override
                                public void doSomeThing(JSONObject jsonObject) {
                                    try {
                                        MyApplication.targetMemberId = selectPeiyouBean.getMember_id();
                                        String rongyun_nickname = jsonObject.getString("rongyun_nickname");
                                        gotoChat(jsonObject.getString("rongyun_id"), rongyun_nickname);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });

        viewHolder.getView(R.id.selectPeiyou_acceptTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured as final, so the confirm button accepts exactly the
                // candidate of the row that was tapped.
                new MyAlertDialog(activity).builder().setTitle("温馨提示").setCancelable(false)
                        .setMsg("您确定要选择该优陪吗？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptPeiyou(selectPeiyouBean.getTreceive_id());
                    }
                }).show();


            }
        });
    }

    /**
     * Opens a Rong private chat with id as the target and title as the conversation title, and
     * does nothing when RongIM.getInstance() returns null.
     */
    private void gotoChat(String id, String title) {
        if (RongIM.getInstance() != null)
            RongIM.getInstance().startPrivateChat(this, id, title);
    }
}
