/*
 * Robolectric tests drive the message, home and tabbed screens against the fake backend that
 * BackendTestCase provides as server.state(). Each test that needs an account calls logIn before
 * starting a screen, so the requests it makes carry that member. The tests then read what the
 * screens render, the intents they start and the rows the backend holds. The recreation test uses
 * the recreated helper to compare each screen's texts from a first start with those after a
 * restore from saved state. mailPage finds the mail tab's fragment through the fragment manager.
 */
package com.melmelix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.fragment.MessageFragment;
import com.melmelix.client.view.activity.FriendActivity;
import com.melmelix.client.view.activity.MyShoppingActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.melmelix.server.State;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageJobsOldTest extends BackendTestCase {

    @Test
    public void j6_messagesShowChatsAndSystemMail() {
        logIn("13800000001");
        // Seeds a private conversation with target u4 in the IM client, so the chat tab has a row
        // to click.
        RongIMClient.getInstance().getOrCreateConversation(Conversation.ConversationType.PRIVATE, "u4", "赵导");
        MessageActivity messages = start(MessageActivity.class);
        assertEquals("王明", ((TextView) messages.findViewById(R.id.userinfo_nameTv)).getText().toString());
        ViewPager pages = messages.findViewById(R.id.viewPager);
        // Item 0 of the pager's adapter is the chat tab, and its root view is the list itself.
        ListView chats = (ListView) ((com.melmelix.client.adapter.CommonFragmentAdapter) pages.getAdapter()).getItem(0).getView();
        // Laying out the decor view gives the list its child rows, which getChildAt and texts
        // read.
        layOut(messages.getWindow().getDecorView());
        assertTrue(texts(chats).contains("赵导\n"));
        // The index of the row's text serves as both the child index and the adapter position, so
        // the click lands on the seeded chat.
        chats.performItemClick(chats.getChildAt(texts(chats).indexOf("赵导\n")), texts(chats).indexOf("赵导\n"), 0);
        assertEquals("u4", nextStarted().getData().getQueryParameter("targetId"));

        // Item 1 of the adapter is the system mail tab.
        View mail = ((com.melmelix.client.adapter.CommonFragmentAdapter) pages.getAdapter()).getItem(1).getView();
        assertEquals("积分到账", texts(mail.findViewById(R.id.content_view)).get(0));
        assertTrue(texts(mail.findViewById(R.id.content_view)).contains("欢迎加入"));
    }

    @Test
    public void j6_pullingTheMailTabAfterTheScreenIsRecreatedEndsItsRefresh() {
        logIn("13800000001");
        // setup runs create, start and resume. The following settle lets the screen's first loads
        // finish before it is rebuilt.
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class).setup();
        settle();
        // recreate replaces the activity and its fragments. mailPage looks the fragment up again,
        // so the refresh view used below belongs to the rebuilt screen.
        messages.recreate();
        settle();
        layOut(messages.get().getWindow().getDecorView());
        PullToRefreshLayout refresh = mailPage(messages.get()).getView().findViewById(R.id.refresh_view);
        pull(refresh, 100, 600);
        settle();
        // A value of 0 is taken as the refresh having ended after the pull.
        assertEquals(0, refresh.isDownUp());
        // Tears the controller down so that the activity does not stay alive after the test.
        messages.pause().stop().destroy();
    }

    /** As when the process is restored: the system rebuilds each tab's fragment with no arguments to its constructor. */
    @Test
    public void tabbedScreensShowEachTabsListAgainWhenRecreated() {
        logIn("13800000001");
        // Adds a second activity by member 2 with fixed start and end times, next to the seeded
        // activity 1.
        JSONObject past = server.state().insert("activities", "tactivity_id", State.obj("member_id", "2", "tactivity_title", "春季植树",
                "tactivity_start_time", "2020-03-12 08:00", "tactivity_end_time", "2020-03-12 12:00"));
        // Member 1 gets one sign-up each for activity 1 and the new activity.
        for (String id : new String[]{"1", past.optString("tactivity_id")}) {
            server.state().insert("activity_orders", "act_order_id", State.obj("member_uid", "1", "activity_id", id));
        }
        // Inserts one goods order for each of the statuses 0, 5 and 4, so the wallet and shopping
        // tabs have rows.
        for (String status : new String[]{"0", "5", "4"}) {
            server.state().insert("goods_orders", "order_id", State.obj("member_id", "1", "goods_name", "果脯" + status,
                    "price", "67.00", "order_status", status));
        }
        for (Class<? extends Activity> screen : Arrays.asList(MessageActivity.class, TravelActivity.class, ActivityActivity.class,
                DoneeAndVolunteerActivity.class, WalletActivity.class, MyShoppingActivity.class)) {
            // recreated fills before as an out parameter and returns the restored screen's texts.
            // The simple name below shows which screen failed.
            List<String> before = new ArrayList<>();
            List<String> after = recreated(screen, before);
            assertEquals(screen.getSimpleName(), before, after);
        }
        // the escort tab's city filter is the located city after the first start, so only the activity tab's row is compared
        assertTrue(recreated(SearchAndPublishActivity.class, new ArrayList<>()).contains("活动名称：周末香山徒步"));
    }

    /** The texts of the screen (opened with type 1) after it is restored from its saved state; before gets those of its first start. */
    private List<String> recreated(Class<? extends Activity> screen, List<String> before) {
        // Both starts use the same intent with type 1, so the saved bundle is the only difference
        // between them.
        Intent intent = new Intent().putExtra("type", 1);
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen, intent).setup();
        settle();
        layOut(shown.get().getWindow().getDecorView());
        before.addAll(texts(shown.get().getWindow().getDecorView()));
        Bundle saved = new Bundle();
        // The state is saved before the pause, stop and destroy, as the system does before it
        // kills a screen.
        shown.saveInstanceState(saved).pause().stop().destroy();
        // setup(saved) hands the bundle to the new activity's create and restore steps.
        ActivityController<? extends Activity> restored = Robolectric.buildActivity(screen, intent).setup(saved);
        settle();
        layOut(restored.get().getWindow().getDecorView());
        List<String> after = texts(restored.get().getWindow().getDecorView());
        restored.pause().stop().destroy();
        return after;
    }

    /**
     * Returns the first MessageFragment the fragment manager holds, or null if none has been
     * added.
     */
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
