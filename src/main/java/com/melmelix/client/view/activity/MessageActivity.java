package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ActivityMessageBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.UserUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title : 消息列表
 */
public class MessageActivity extends BaseActivity {

    ActivityMessageBinding binding;

    @Override
    protected void initView(Bundle bundle) {
        binding = (ActivityMessageBinding)DataBindingUtil.setContentView(context, R.layout.activity_message);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
    }

    @Override
    protected void setListener() {
        binding.systemLayout.setOnClickListener(this);
        binding.journeyLayout.setOnClickListener(this);
        binding.discountLayout.setOnClickListener(this);
        binding.interactionLayout.setOnClickListener(this);
        binding.judgeLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Server badges and the IM chat badge come from two independent requests, and either may
        // finish first.
        getMessageNum();
        getUnreadMessageCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //系统消息
            case R.id.message_system_ll:
                startActivity(new Intent(context, SystemNewActivity.class));
                break;
            //行程系统消息
            case R.id.message_journey_ll:
                startActivity(new Intent(context, JourneyNewActivity.class));
                break;
            //折扣系统消息
            case R.id.message_discount_ll:
                startActivity(new Intent(context, DiscountsNewActivity.class));
                break;
            //聊天界面
            case R.id.message_interaction_ll:
                startActivity(new Intent(context, ConversationListActivity.class));
                break;
            case R.id.message_judge_ll:
                startActivity(new Intent(context, EvaluateNewActivity.class));
                break;
        }
    }

    /**
     * Asks the IM client for unread private-conversation messages for the signed-in user id and
     * shows the total on the chat badge.
     */
    private void getUnreadMessageCount() {
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE,
                UserUtils.getUserId(context), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                Log.d("devtag", "发送端(本端):" + UserUtils.getUserId(context) + " 未读消息数: " + count + "\n");
                // A zero count hides the badge, but nothing here makes it visible again, so a
                // badge hidden once stays hidden for this screen's lifetime.
                if (count == 0) {
                    binding.unreadChatCountTv.setVisibility(View.GONE);
                }else {
                    binding.unreadChatCountTv.setText(String.valueOf(count));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("devtag", "获取未读消息数失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }


    /**
     * 获取各类消息的未读数
     */
    public void getMessageNum() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Mail.getMailUnReadcnt");
        ApiClient.request(this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
            }

            @Override
            public void doSuccess(JSONObject response) throws JSONException {
                // The four counts are applied only when the reply carries the "pingjia" key;
                // without it every badge keeps its layout text.
                if (response.has("pingjia")) {
                    binding.systemCountTv.setText(response.getString("system"));
                    binding.journeyCountTv.setText(response.getString("tour"));
                    binding.discountCountTv.setText(response.getString("youhui"));
                    binding.judgeCountTv.setText(response.getString("pingjia"));
                    // Hiding is decided by comparing the text just set with "0", so a count sent
                    // as "00" or " 0" would still show.
                    if (binding.systemCountTv.getText().toString().equals("0")) {
                        binding.systemCountTv.setVisibility(View.GONE);
                    }
                    if (binding.journeyCountTv.getText().toString().equals("0")) {
                        binding.journeyCountTv.setVisibility(View.GONE);
                    }
                    if (binding.discountCountTv.getText().toString().equals("0")) {
                        binding.discountCountTv.setVisibility(View.GONE);
                    }
                    if (binding.judgeCountTv.getText().toString().equals("0")) {
                        binding.judgeCountTv.setVisibility(View.GONE);
                    }
                }

            }
        });
    }
}
