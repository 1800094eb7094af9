package com.melmelix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.fragment.MessageFragment;
import com.melmelix.client.view.activity.FriendActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageJobsOldTest extends BackendTestCase {

    @Test
    public void j6_messagesShowChatsAndSystemMail() {
        logIn("13800000001");
        RongIMClient.getInstance().getOrCreateConversation(Conversation.ConversationType.PRIVATE, "u4", "赵导");
        MessageActivity messages = start(MessageActivity.class);
        assertEquals("王明", ((TextView) messages.findViewById(R.id.userinfo_nameTv)).getText().toString());
        ViewPager pages = messages.findViewById(R.id.viewPager);
        ListView chats = (ListView) ((com.melmelix.client.adapter.CommonFragmentAdapter) pages.getAdapter()).getItem(0).getView();
        layOut(messages.getWindow().getDecorView());
        assertTrue(texts(chats).contains("赵导\n"));
        chats.performItemClick(chats.getChildAt(texts(chats).indexOf("赵导\n")), texts(chats).indexOf("赵导\n"), 0);
        assertEquals("u4", nextStarted().getData().getQueryParameter("targetId"));

        View mail = ((com.melmelix.client.adapter.CommonFragmentAdapter) pages.getAdapter()).getItem(1).getView();
        assertEquals("积分到账", texts(mail.findViewById(R.id.content_view)).get(0));
        assertTrue(texts(mail.findViewById(R.id.content_view)).contains("欢迎加入"));
    }

    @Test
    public void j6_theMailTabKeepsItsMessagesWhenTheScreenIsRecreatedAndItsPullEnds() {
        logIn("13800000001");
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class).setup();
        settle();
        layOut(messages.get().getWindow().getDecorView());
        java.util.List<String> shown = texts(mailPage(messages.get()).getView());
        messages.recreate(); // as on a rotation: the restored page is a MessageFragment built with no arguments to its constructor
        settle();
        layOut(messages.get().getWindow().getDecorView());
        assertEquals(shown, texts(mailPage(messages.get()).getView()));
        PullToRefreshLayout refresh = mailPage(messages.get()).getView().findViewById(R.id.refresh_view);
        pull(refresh, 100, 600);
        settle();
        assertEquals(0, refresh.isDownUp());
        messages.pause().stop().destroy();
    }

    static Fragment mailPage(MessageActivity messages) {
        for (Fragment page : messages.getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageFragment) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void j7_friendsOpenTheFollowList() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_menu_friendTv).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn("13800000001");
        main.findViewById(R.id.main_menu_friendTv).performClick();
        assertEquals(FriendActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j8_unreadBadgeAndMarkAllRead() {
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.iv_menu_dot).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_top_dot).getVisibility());
        main.findViewById(R.id.main_menu_messageRl).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitUntil(() -> main.findViewById(R.id.iv_menu_dot).getVisibility() == View.GONE);
        server.state().where("mails", "member_id", "1").forEach(m -> assertEquals("1", m.optString("mail_read_status")));
    }
}
