/*
 * Shows the signed-in user's name and avatar above a two-tab pager: the first tab hosts a RongIM
 * conversation list, the second a MessageFragment built with argument 1. The base-class hooks run
 * in order: initView binds views, setLinstener recolors tab labels on page change, and initData
 * fetches the profile, builds the pager and its custom tab views, registers RongIM callbacks and
 * reconnects when launched from a rong: URI. The conversation-list fragment is cached in a field,
 * so enterFragment hands back one shared instance. A successful reconnect refreshes the adapter
 * and reattaches the saved tab views.
 */
package com.melmelix.client.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.bean.IMUserBean;
import com.melmelix.client.fragment.MessageFragment;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.StringUtil;
import com.melmelix.client.view.BadgeView;
import com.melmelix.client.view.weight.TitleBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息界面
 */

public class MessageActivity extends NoTitleBaseActivity {

    private TextView nameTv;
    private ImageView headRiv;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles handed to the adapter in pager order; index 0 labels the conversation list and
     * index 1 the system messages, matching the order fragments are added in initData.
     */
    private String[] title = {"用户信息", "系统消息"};
    private List<Fragment> fragmentList;
    /**
     * Created lazily by enterFragment and kept, so later calls from initData or isReconnect reuse
     * the same instance instead of building a second list.
     */
    private ConversationListFragment conversationListFragment;
    private CommonFragmentAdapter commonAdapter = null;
    private TextView textView0, textView1;
    /**
     * Kept so reconnect can set them again after notifyDataSetChanged, which makes a TabLayout
     * linked by setupWithViewPager rebuild its tabs from the adapter and drop custom views.
     */
    private View tabView0, tabView1;
    private BadgeView badgeView, badgeView1;
    /**
     * Filled by the profile response; they stay empty until it arrives and become empty when the
     * response lacks the key.
     */
    private String member_realname = "", member_avatar = "";

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        ((TitleBar) findViewById(R.id.message_titlebar)).setActivity(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        headRiv = (ImageView) findViewById(R.id.userinfo_headRiv);
        nameTv = (TextView) findViewById(R.id.userinfo_nameTv);
    }

    @Override
    void setLinstener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Turns the selected tab's label black and the other gray; with exactly two tabs, one
            // branch covers each position. It relies on initData having installed custom views
            // with an R.id.text child on both tabs.
            @Override
            public void onPageSelected(int position) {
                ((TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.text)).setTextColor(CommonMethod.getColor(activity, R.color.black));
                if (position == 0) {
                    ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.text)).setTextColor(CommonMethod.getColor(activity, R.color.app_theme_gray_dark));
                } else {
                    ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text)).setTextColor(CommonMethod.getColor(activity, R.color.app_theme_gray_dark));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    void initData() {
        // The profile request is asynchronous; setDatas fills the header only when the response
        // arrives, so the name and avatar start blank.
        getUserInfo();
        badgeView = new BadgeView(activity);
        badgeView1 = new BadgeView(activity);
        // The pager is linked before its adapter is set; the tabs exist once setAdapter runs,
        // which is why the custom views are attached only after that call.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // recreate the conversation list.
        viewPager.setOffscreenPageLimit(2);
        fragmentList = new ArrayList<>();
        fragmentList.add(enterFragment());
        fragmentList.add(new MessageFragment(1));
        commonAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(commonAdapter);
        // Each tab inflates its own copy of the same layout, since one view cannot be attached to
        // two tabs; only the second copy gets explicit text here.
        View view0 = tabView0 = LayoutInflater.from(this).inflate(R.layout.layout_test, null);
        textView0 = (TextView) view0.findViewById(R.id.text);
        tabLayout.getTabAt(0).setCustomView(view0);
        View view1 = tabView1 = LayoutInflater.from(this).inflate(R.layout.layout_test, null);
        textView1 = (TextView) view1.findViewById(R.id.text);
        textView1.setText("系统消息");
        tabLayout.getTabAt(1).setCustomView(view1);
        // RongIM callbacks are registered before isReconnect may start a connection, so user
        // lookups and clicks are handled from the first conversation shown.
        initRongIM();
        isReconnect();
    }

    private ConversationListFragment enterFragment() {
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "true")
                    .build();
            conversationListFragment.setUri(uri);
        }
        return conversationListFragment;
    }

    private void initRongIM() {
        // The provider returns null at once and starts a network fetch instead; when that fetch
        // succeeds, getFriendUserInfo pushes the name and avatar into RongIM's cache with
        // refreshUserInfoCache. Ids that StringUtil.isChinese flags are never fetched.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                if (!StringUtil.isChinese(userId)) {
                    getFriendUserInfo(userId);
                }
                return null;
            }
        }, true);
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
        // Sets the local user's identity from values saved at login; reconnect sets it again after
        // a successful connect.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(LoginUtils.getIMUserId(activity), LoginUtils.getMember_nickname(activity), Uri.parse(LoginUtils.getMember_avatar(activity))));
    }

    /**
     * Only a plain conversation click is acted on; the portrait, portrait-long-click and
     * long-click callbacks return false, leaving those events to RongIM's default handling.
     */
    private class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            // Returns true only when a RongIM instance exists and the conversation was started,
            // telling RongIM the click was consumed.
            boolean flag = false;
            if (RongIM.getInstance() != null) {
                // Every clicked conversation is opened with its own conversation type and target id.
                RongIM.getInstance().startConversation(MessageActivity.this, uiConversation.getConversationType(), uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                flag = true;
            }
            return flag;
        }
    }

    /**
     * Asks the server for one chat member's RongIM id, nickname and avatar; any parse failure,
     * including a null bean or avatar, is printed and leaves the cache unchanged, and request
     * errors are only logged.
     */
    private void getFriendUserInfo(String userId) {
        Map<String, String> mapWallet = new HashMap<>();
        mapWallet.put("service", "Public_Chat.getMemberChatData");
        mapWallet.put("target_member_id", userId);
        CommonRequest.getJsonStringDatasDatas(this, true, mapWallet, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                try {
                    IMUserBean dataBean = GsonUtils.getGsonInstance().fromJson(jsonString, IMUserBean.class);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBean.rongyun_id, dataBean.rongyun_nickname, Uri.parse(dataBean.rongyun_avatar)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doError(String error) {
                LogUtil.t("jsonObject：" + error);
            }
        });
    }

    /**
     * Acts only when the activity was opened through a rong: URI. A push launch (push=true) always
     * reconnects; otherwise it reconnects only when RongIM or its client is missing, and when both
     * exist it just makes sure the conversation fragment is created.
     */
    private void isReconnect() {
        Intent intent = getIntent();
        String token = LoginUtils.getIMToken(this);
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            if (intent.getData().getQueryParameter("push") != null && intent.getData().getQueryParameter("push").equals("true")) {
                reconnect(token);
            } else {
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    enterFragment();
                } else {
                    reconnect(token);
                }
            }
        }
    }

    private void reconnect(String token) {
        // Connects only from the main app process, whose name equals the package name; in any
        // other process the call does nothing.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(LoginUtils.getIMUserId(MessageActivity.this), LoginUtils.getMember_nickname(MessageActivity.this), Uri.parse(LoginUtils.getMember_avatar(MessageActivity.this))));
                    // Refreshing the adapter makes the linked TabLayout rebuild its tabs without
                    // custom views, so the saved tab views are set again right after.
                    commonAdapter.notifyDataSetChanged();
                    tabLayout.getTabAt(0).setCustomView(tabView0);
                    tabLayout.getTabAt(1).setCustomView(tabView1);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests the member profile with the stored member id and token; on success it reads
     * member_realname and member_avatar, defaulting each to empty, then shows them through
     * setDatas.
     */
    private void getUserInfo() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_GetUserInfo.go");
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                LogUtil.t("jsonObject：" + jsonObject);
                try {
                    member_realname = jsonObject.has("member_realname") ? jsonObject.getString("member_realname") : "";
                    member_avatar = jsonObject.has("member_avatar") ? jsonObject.getString("member_avatar") : "";
                    setDatas();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setDatas() {
        // A failed or empty avatar URL falls back to the default head icon.
        Glide.with(activity).load(member_avatar).error(R.mipmap.register_icon_head_default).into(headRiv);
        nameTv.setText(member_realname);
    }
}
