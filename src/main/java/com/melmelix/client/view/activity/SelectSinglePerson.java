/*
 * Lists the people who answered one posted order, fetched from Client_Yueqi.yueqi_select with the
 * order id from the intent. Two buttons in each row drive the rest. One looks up the person's chat
 * id and opens a private chat. The other accepts that person through Client_Yueqi.yueqi_agree,
 * tells the posted-orders list to reload, and moves on to payment. Pull-to-refresh reloads the
 * same single list.
 */
package com.melmelix.client.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.SelectSinglePersonAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ActivitySelectSinglePersonBinding;
import com.melmelix.client.model.OptimalSingleMeModel;
import com.melmelix.client.model.SelectSingPersonModel;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.fragment.MeReleaseFragment;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The people who answered one of my posted orders: chat with one, or choose one, which confirms
 * the order and shows the chosen person on the payment screen.
 */
public class SelectSinglePerson extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivitySelectSinglePersonBinding binding;
    private SelectSinglePersonAdapter adapter;
    /**
     * Read once in initView from "torder_id". Every load sends it, so the list always belongs to
     * that order.
     */
    private String torderId;

    /**
     * Builds the intent callers need, so that the order id sits under the key initView reads.
     */
    public static Intent getCallingIntent(Activity activity, OptimalSingleMeModel model, String torderId) {
        Intent intent = new Intent(activity, SelectSinglePerson.class);
        intent.putExtra("bean", model);
        intent.putExtra("torder_id", torderId);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_single_person);
        binding.layoutTitlebar.back.setVisibility(View.GONE);
        binding.layoutTitlebar.title.setText("选择优陪");
        binding.layoutTitlebar.menuBack.setVisibility(View.VISIBLE);
        torderId = getIntent().getStringExtra("torder_id");
        // Empty until getData answers.
        adapter = new SelectSinglePersonAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.layoutTitlebar.menuBack.setOnClickListener(this);
        binding.pullToRefreshLayout.setOnRefreshListener(this);
        // Child clicks, not row clicks: only the two buttons act, and they are told apart by view
        // id.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is filled only with SelectSingPersonModel
                // lists.
                SelectSingPersonModel person = (SelectSingPersonModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_gt:
                        gotoChat(person.getMember_id());
                        break;
                    case R.id.tv_code:
                        choose(person);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Yueqi.yueqi_select");
        params.put("torder_id", torderId);
        ApiClient.request(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                // Without "accompany_info" the adapter keeps whatever it showed, so a refresh with
                // no answers leaves the old rows.
                if (data.has("accompany_info")) {
                    adapter.setNewData(JsonUtils.parseList(data.getString("accompany_info"), SelectSingPersonModel.class));
                }
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * Accepts the answer; the posted-orders list reloads, since the order now waits for payment.
     */
    private void choose(final SelectSingPersonModel person) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Yueqi.yueqi_agree");
        // The answer is accepted by its own receive id, not by member id.
        params.put("treceive_id", person.getTreceive_id());
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String result) {
                ToastUtils.showToast(context, result);
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                // Sent under MeReleaseFragment's key through the activity stack. Then payment
                // opens with the chosen person and this screen closes, so going back from payment
                // does not return here.
                Providers.getEventCenter().getActivityStack().post(MeReleaseFragment.UPDATA, bundle);
                startActivity(UnionPayActivity.getCallingIntent(context, person));
                finish();
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * The chat needs the IM ids for the member, not the member id itself, so they are fetched
     * first.
     */
    private void gotoChat(String memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Chat.getMemberChatId");
        params.put("target_member_id", memberId);
        ApiClient.request(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject json) throws JSONException {
                // If the IM client has no instance, the chat silently does not open. Both fields
                // must be in the answer, or a JSONException leaves doSuccess.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(context, json.getString("rongyun_id"), json.getString("rongyun_nickname"));
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }
        });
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
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull closes at once; the list is replaced when the answer comes.
        pullToRefreshLayout.refreshFinish(0);
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The answers come in one list, so there is no further page.
        pullToRefreshLayout.loadmoreFinish(0);
    }
}
