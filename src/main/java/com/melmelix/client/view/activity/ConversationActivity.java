package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.IMUserBean;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.UserUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天页面
 */
public class ConversationActivity extends BaseActivity implements RongIM.ConversationBehaviorListener {//会话界面

    /**
     * Taken from the "tactivity_id" query parameter, falling back to "targetId" when that is
     * missing or shorter than two characters.
     */
    private String mTargetId;
    /**
     * Static, so it is shared by all instances and holds whatever the most recent profile response
     * set; true only when rongyun_isfocus is 1.
     */
    public static boolean isFriend;

    private TextView mTvTitle;
    private ImageView mIvBack;
    private Conversation.ConversationType mConversationType;
    /**
     * Member id from the last successful profile response.
     */
    private String mMember_id;
    private Discussion mDiscussion;
    private String strTitle;
    private ImageView mRight;
    private String mTargetIds;

    @Override
    protected void setListener() {
        mIvBack.setOnClickListener(this);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.conversation);

        Intent intent = getIntent();
        mTvTitle = (TextView) findViewById(R.id.titlebar_titleTv);
        mIvBack = (ImageView) findViewById(R.id.titlebar_menuBack);
        mRight = (ImageView) findViewById(R.id.titlebar_menuIv);
        // Must run before isReconnect, which reads mConversationType and mTargetId set here.
        getIntentDate(intent);
        isReconnect(intent);
        RongIM.setConversationBehaviorListener(this);
    }


    private void getIntentDate(Intent intent) {


        Uri uri = getIntent().getData();
        if (uri != null) {
            mTargetId = uri.getQueryParameter("tactivity_id");
        }


        // Example: tactivity_id "7" or a missing value falls back to the targetId parameter.
        if (TextUtils.isEmpty(mTargetId) || mTargetId.length() < 2) {
            mTargetId = intent.getData().getQueryParameter("targetId");
        }
        // The last path segment names the type, e.g. ".../private" gives PRIVATE; valueOf throws
        // IllegalArgumentException for an unknown name.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        if (mConversationType == Conversation.ConversationType.DISCUSSION) {
            mRight.setImageResource(R.drawable.user1);
            mRight.setPadding(0,0,20,0);
            // The title is only set when the discussion lookup succeeds; on error it stays as laid
            // out.
            RongIM.getInstance().getDiscussion(mTargetId, new RongIMClient.ResultCallback<Discussion>() {
                @Override
                public void onSuccess(Discussion discussion) {

                    mDiscussion = discussion;
                    mTvTitle.setText(discussion.getName());

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        } else if (mConversationType == Conversation.ConversationType.PRIVATE) {
            strTitle = intent.getData().getQueryParameter("title");

            mTvTitle.setText(strTitle);

        }
        // Loads the fragment right away; isReconnect may load it again after a successful connect.
        enterFragment(mConversationType, mTargetId);
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getRongId(ConversationActivity.this), UserUtils.getUserName(ConversationActivity.this), Uri.parse(UserUtils.getAvatar(ConversationActivity.this))));
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        // Always asks for the chat-data variant, which also sends the current member id.
        getFriendUserInfo(mTargetId, true);

    }

    /**
     * Selects between the chat-data and chat-id services and sends the target id. Results are
     * applied inside the callback; failures are ignored.
     */
    private UserInfo getFriendUserInfo(String targetId, boolean isChatData) {//发送请求
        Map<String, String> params = new HashMap<>();

        if (isChatData) {
            params.put("service", "Public_Chat.getMemberChatData");
            params.put("target_member_id", targetId);
            params.put("member_id", UserUtils.getMemberId(ConversationActivity.this));

        } else {
            params.put("service", "Public_Chat.getMemberChatId");
            params.put("target_member_id", targetId);
        }
        ApiClient.requestString(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String errorStr) {

            }

            @Override
            public void doSuccess(String result) {
                // Any exception while parsing the reply or building the UserInfo is printed and
                // swallowed, which leaves isFriend and the cache as they were.
                try {
                    IMUserBean imUserBean = JsonUtils.getGson().fromJson(result, IMUserBean.class);
                    mMember_id = imUserBean.member_id;

                    UserInfo targetUserInfo = new UserInfo(imUserBean.rongyun_id, imUserBean.rongyun_nickname, Uri.parse(imUserBean.rongyun_avatar));
                    RongIM.getInstance().refreshUserInfoCache(targetUserInfo);
                    // Re-registers the current user after the cache refresh, using the same stored
                    // rong id, name and avatar as initView.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getRongId(ConversationActivity.this), UserUtils.getUserName(ConversationActivity.this), Uri.parse(UserUtils.getAvatar(ConversationActivity.this))));
                    if (1 == imUserBean.rongyun_isfocus) {
                        isFriend = true;
                    } else {
                        isFriend = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    /**
     * Acts only on "rong" scheme URIs. push=true always reconnects, a missing RongIM instance or
     * client also reconnects, and otherwise the fragment is reloaded. The token is read before the
     * null checks and is only used when reconnecting.
     */
    private void isReconnect(Intent intent) {

        String token = UserUtils.getRongToken(this);

        if (intent == null || intent.getData() == null)
            return;

        if (intent.getData().getScheme().equals("rong")) {
            //push
            if (intent.getData().getQueryParameter("push") != null && intent.getData().getQueryParameter("push").equals("true")) {
                reconnect(token);
            } else {
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    reconnect(token);
                } else {
                    enterFragment(mConversationType, mTargetId);
                }
            }
        }
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType     会话类型
     * @param mTargetId 会话 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        // The fragment is declared in the layout under R.id.conversation, so the cast depends on
        // that layout.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);
    }

    private void reconnect(String token) {

        // Connects only in the main process, whose name equals the package name. Token errors and
        // connect errors are ignored; success registers the current user and loads the fragment.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {

                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getRongId(context), UserUtils.getUserName(context), Uri.parse(UserUtils.getAvatar(context))));

                    enterFragment(mConversationType, mTargetId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;

        }
    }

    /**
     * Opens CommonWebViewActivity on a detail page whose id is the last eight characters of the
     * user id plus the user's URL params, e.g. "abc12345678" gives "12345678". An id shorter than
     * eight characters makes substring throw.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        intent.putExtra("url_key", "https://api.example/h5static/user/html/EscortDetails.html?id="+(userInfo.getUserId().substring(userInfo.getUserId().length()-8))+"&"+UserUtils.getUrlParams(context));
        intent.putExtra("html_title_key", "详情");
        startActivityForResult(intent, 1);
        return false;
    }

    /**
     * Takes no action and returns false for long presses on a portrait.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    /**
     * Message taps, link taps and long presses likewise take no action and return false.
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
