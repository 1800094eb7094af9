/*
 * Shows the IM kit's conversation list, connecting to the IM server first when needed. At launch,
 * isReconnect checks the intent. An intent without rong data goes straight to enterFragment. A
 * push=true link, or a missing client, goes through reconnect, which connects with the saved token
 * and then calls enterFragment. enterFragment fills the fragment and uri fields, and onResume
 * re-applies that URI. initData registers a user-info provider that fetches peer profiles over the
 * app API and pushes them into the kit's cache asynchronously.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.IMUserBean;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话列表界面
 */
public class ConversationListActivity extends BaseActivity {
	private ConversationListFragment fragment;
	private RelativeLayout mBack;
	private TextView mTitle;

	private Uri uri;


	private UserInfo userInfo;

	/**
	 * Fills the fragment field from the layout and hands it the list URI. onResume reuses both
	 * fields, so they stay null until this runs.
	 */
	private void enterFragment() {

		fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);

		// The rong scheme, the app's package name and the conversationlist path address the kit's
		// list. Each query parameter sets, per conversation type, whether its conversations merge
		// into one entry.
		uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
				.appendPath("conversationlist")
				.appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
				.appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
				.appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
				.appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
				.build();
		fragment.setUri(uri);


	}


	/**
	 * 获取对方的信息
	 */
	private void getFriendUserInfo(String id) {
		Map<String, String> map = new HashMap<>();
		map.put("service", "Public_Chat.getMemberChatData");
		map.put("target_member_id", id);
		// doSuccess runs after getUserInfo has already returned null, so the profile reaches the
		// kit only through refreshUserInfoCache.
		ApiClient.postData(ConversationListActivity.this, true, map, new ApiClient.StringCallback() {
			@Override
			public void doSuccess(String response) {
				// A parse error or missing field is caught here, for example a null avatar string
				// reaching Uri.parse. The cache then stays unchanged.
				try {
					IMUserBean userBean = JsonUtils.getGson().fromJson(response, IMUserBean.class);
					RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.rongyun_id, userBean.rongyun_nickname, Uri.parse(userBean.rongyun_avatar)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void doFailure(String msg) {
			}
		});


	}

	/**
	 * 判断push消息，判断Rong服务器是连接状态
	 */
	private void isReconnect() {

		Intent intent = getIntent();
		String token = UserUtils.getToken(ConversationListActivity.this);
		// Launches whose data URI is missing or not rong go straight to the list without
		// connecting.
		if (intent == null || intent.getData() == null || !intent.getData().getScheme().equals("rong")) {

			enterFragment();

			return;
		}
		// A push=true link always reconnects, even when a client already exists.
		if (intent.getData().getQueryParameter("push") != null
				&& intent.getData().getQueryParameter("push").equals("true")) {

			reconnect(token);
		} else {
			if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
				enterFragment();
			} else {
				reconnect(token);
			}
		}

	}

	private void reconnect(String token) {

		// Connecting happens only when the running package matches the name MyApplication returns.
		// Otherwise nothing calls enterFragment and fragment stays null.
		if (getApplicationInfo().packageName.equals(MyApplication.getAppPackageName(getApplicationContext()))) {


			// All three outcomes end in enterFragment, so the list opens whether or not the
			// connection worked. Only onSuccess sets the current user's info.
			RongIM.connect(token, new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {
					enterFragment();
				}

				@Override
				public void onSuccess(String s) {
					RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getUserId(ConversationListActivity.this), UserUtils.getNickname(ConversationListActivity.this), Uri.parse(UserUtils.getAvatarUrl(ConversationListActivity.this))));
					enterFragment();
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					enterFragment();
				}
			});
		}
	}

	@Override
	protected void initData() {
		RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
			@Override
			public UserInfo getUserInfo(String userId) {
				// An id made only of Chinese characters gets no lookup. Any other id starts
				// getFriendUserInfo. Both paths return null at once.
				if (StringUtils.isChineseOnly(userId)) {

					return null;
				} else {

					getFriendUserInfo(userId);
				}

				return null;
			}
		}, true);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.conversationlist);
		StatusBarUtils.of(context).apply();

		isReconnect();



	}

	@Override
	protected void setListener() {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected void onResume() {
		super.onResume();

		// 重连尚未完成时列表还未加载
		if (fragment != null) {
			fragment.setUri(uri);
		}

	}
}
