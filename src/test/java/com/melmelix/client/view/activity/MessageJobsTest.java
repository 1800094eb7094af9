/*
 * Tests for messages and social actions: the message centre with its unread counts and per-kind
 * lists, private and discussion chats, follow lists, following from a profile, and favourites.
 * Besides the shared helpers, three local ones support the tests. touch plays a tap or a
 * horizontal swipe through the root view, column reads one text view from each laid-out row, and
 * startedClass names an intent's target. Each test logs in as member 1, changes or reads rows in
 * the backend state, and waits on a toast or on table contents where the result arrives later.
 */
package com.melmelix.client.view.activity;

import static com.melmelix.client.view.activity.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.server.State;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageJobsTest extends BackendTestCase {

    /** Touches the view at its centre and lifts the finger, dx pixels further (0 for a tap). */
    static void touch(View view, int dx) {
        // Layout comes first so the view has a size and a window position; the centre is computed
        // from them, so a 100-pixel-wide view at x 20 is touched at x 70.
        layOut(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Events go to the root view with times measured from one down time, so parent views see
        // the whole gesture and can intercept a swipe.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // For a swipe, ten moves cover dx in equal steps 10 ms apart. With dx of -500 the finger
        // passes -50, -100 and so on to -500, and the up event lands at x + dx after 120 ms; with
        // dx 0 no move is sent.
        for (int i = 1; i <= 10 && dx != 0; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        // One second of main-looper time runs any handlers the touch posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the view with the id in each row of the list. */
    static java.util.List<String> column(RecyclerView list, int id) {
        // Reads only the children the RecyclerView has laid out, not every adapter item, so rows
        // outside the visible area are missing.
        layOut(list.getRootView());
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static String startedClass(Intent intent) {
        // Throws if the intent has no explicit component.
        return intent.getComponent().getClassName();
    }

    @Test
    public void j1_messageCentreCountsUnreadMailAndOpensEachKind() {
        logIn("13800000001");
        // Marking mail 4 read before the screen starts sets the counts the badges must show: 2
        // system, 1 trip, 1 discount, and no interaction or judge badge.
        State.set(server.state().find("mails", "mail_id", "4"), "mail_read_status", "1");
        MessageActivity centre = start(MessageActivity.class);
        assertEquals("2", text(centre, R.id.message_system_remind_tv));
        assertEquals("1", text(centre, R.id.message_journey_remind_tv));
        assertEquals("1", text(centre, R.id.message_discount_remind_tv));
        assertEquals(View.GONE, centre.findViewById(R.id.message_judge_remind_tv).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.message_interaction_remind_tv).getVisibility());
        // rows and screens are parallel arrays, so clicking rows[i] must start screens[i].
        int[] rows = {R.id.message_system_ll, R.id.message_journey_ll, R.id.message_discount_ll,
                R.id.message_interaction_ll, R.id.message_judge_ll};
        Class<?>[] screens = {SystemNewActivity.class, JourneyNewActivity.class, DiscountsNewActivity.class,
                ConversationListActivity.class, EvaluateNewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(nextStarted()));
        }

        SystemNewActivity system = start(SystemNewActivity.class);
        // The system list shows three titles in this order, and opening it marks mail 6 read on
        // the server.
        assertEquals(Arrays.asList("积分到账", "系统升级通知", "欢迎加入"), column(system.findViewById(R.id.recyclerView), R.id.tv_title_name));
        assertEquals("1", server.state().find("mails", "mail_id", "6").optString("mail_read_status"));
        assertEquals("优惠来袭", texts(start(DiscountsNewActivity.class).findViewById(R.id.recyclerView)).get(0));
        assertEquals("收到回复", texts(start(EvaluateNewActivity.class).findViewById(R.id.recyclerView)).get(0));

        JourneyNewActivity trips = start(JourneyNewActivity.class);
        RecyclerView list = trips.findViewById(R.id.recyclerView);
        // A plain tap through touch with dx 0 opens the day view for today. Both extras are
        // formatted with Locale.US so the digits come out as ASCII, in the yyyy-MM-dd and MM月dd日
        // forms.
        touch(list.getChildAt(0).findViewById(R.id.ly_order), 0);
        Intent day = nextStarted();
        assertEquals(JourneyActivity.class.getName(), startedClass(day));
        Date today = new Date();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today), day.getStringExtra("date"));
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.US).format(today), day.getStringExtra("dateTitle"));
    }

    @Test
    public void j2_chatWithAGuideFromTheProfileAndFindItInTheList() {
        logIn("13800000001");
        GuideInfoActivity guide = start(GuideInfoActivity.class, new Intent().putExtra("accompany_uid", "3"));
        guide.findViewById(R.id.guide_info_chat).performClick();
        // The chat intent is waited for rather than read at once; it is a rong: URI whose targetId
        // is u3 and whose title is the guide's name, which the conversation then shows as its
        // title.
        waitUntil(() -> shadowOf(guide).peekNextStartedActivity() != null);
        Intent chat = nextStarted();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("u3", chat.getData().getQueryParameter("targetId"));
        assertEquals("王导", chat.getData().getQueryParameter("title"));

        ConversationActivity conversation = start(ConversationActivity.class, chat);
        assertEquals("王导", text(conversation, R.id.titlebar_titleTv));
        View fragment = conversation.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // The conversation fragment's second child is the input bar: its first child is the text
        // field and its second is the send button.
        EditText input = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) fragment).getChildAt(1)).getChildAt(0);
        input.setText("明天有空吗");
        ((android.view.ViewGroup) ((android.view.ViewGroup) fragment).getChildAt(1)).getChildAt(1).performClick();
        // The sent text must be the first message the chat client returns for the private
        // conversation with u3, and the list row joins title and last message with a newline.
        assertEquals("明天有空吗", RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "u3").get(0).getText());

        ConversationListActivity conversations = start(ConversationListActivity.class);
        ListView rows = (ListView) conversations.getSupportFragmentManager().findFragmentById(R.id.conversationlist).getView();
        assertTrue(texts(rows).contains("王导\n明天有空吗"));
    }

    @Test
    public void j2_aDiscussionOpensWithItsMembersIcon() {
        logIn("13800000001");
        // A discussion URI with target d7 must still set a drawable on the title bar's menu icon.
        ConversationActivity discussion = start(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/discussion?targetId=d7")));
        assertTrue(((ImageView) discussion.findViewById(R.id.titlebar_menuIv)).getDrawable() != null);
    }

    @Test
    public void j3_followListsUnfollowAndChat() {
        logIn("13800000001");
        // An extra follow row makes the list show two names in order; unfollowing row 1 deletes
        // that inserted row, and row 0 then opens a chat with u2.
        server.state().insert("focus", "focus_id", State.obj("member_id", "1", "target_member_id", "4"));
        FriendActivity friends = start(FriendActivity.class);
        RecyclerView list = friends.findViewById(R.id.content_view);
        assertEquals(Arrays.asList("李导", "赵导"), column(list, R.id.tv_item_friend_name));
        list.getChildAt(1).findViewById(R.id.bt_item_friend_attention).performClick();
        waitUntil(() -> "取消关注成功".equals(lastToast()));
        assertNull(server.state().find("focus", "target_member_id", "4"));
        list.getChildAt(0).findViewById(R.id.ll_item_friend).performClick();
        assertEquals("u2", nextStarted().getData().getQueryParameter("targetId"));

        FriendActivity visitors = start(FriendActivity.class, new Intent().putExtra("type", FriendActivity.TYPE_TA_VISITORS)
                .putExtra("focus_id", "2"));
        // Opened as guide 2's visitors, the list shows more than one text.
        assertTrue(texts(visitors.findViewById(R.id.content_view)).size() > 1);
    }

    @Test
    public void j4_followAndUnfollowAGuideFromTheProfile() {
        logIn("13800000001");
        // Member 1 starts out not following guide 3. The first click adds a focus row with
        // member_id 1 and relabels the button, and the second click deletes that row.
        GuideInfoActivity guide = start(GuideInfoActivity.class, new Intent().putExtra("accompany_uid", "3"));
        assertEquals("关注TA", text(guide, R.id.guide_attention_button));
        guide.findViewById(R.id.guide_attention_button).performClick();
        waitUntil(() -> "关注成功".equals(lastToast()));
        assertEquals("已关注", text(guide, R.id.guide_attention_button));
        assertEquals("1", server.state().find("focus", "target_member_id", "3").optString("member_id"));
        guide.findViewById(R.id.guide_attention_button).performClick();
        waitUntil(() -> "取消关注成功".equals(lastToast()));
        assertNull(server.state().find("focus", "target_member_id", "3"));
    }

    @Test
    public void j5_collectARouteAndGoodsThenOpenAndRemoveThemFromMyFavourites() {
        logIn("13800000001");
        RouteInfoActivity route = start(RouteInfoActivity.class, new Intent().putExtra("play_id", "1"));
        route.findViewById(R.id.collect_text).performClick();
        GoodInfoActivity goods = start(GoodInfoActivity.class, new Intent().putExtra("goods_id", "1"));
        goods.findViewById(R.id.collect_text).performClick();
        // Collecting a route and then goods adds two collects rows, and one wait covers both
        // clicks.
        waitUntil(() -> server.state().where("collects", "member_id", "1").size() == 2);

        MeCollectActivity mine = start(MeCollectActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        java.util.List<String> first = texts(list.getChildAt(0));
        // The goods collected second are row 0 and the route is row 1; indices 0, 2 and 3 of the
        // goods row's texts skip one label.
        assertEquals(Arrays.asList("途远优选", "便携旅行颈枕", "旅游必备"), Arrays.asList(first.get(0), first.get(2), first.get(3)));
        assertEquals("胡同深度一日游", texts(list.getChildAt(1)).get(2));
        tapRow(list, 1);
        Intent open = nextStarted();
        assertEquals(RouteInfoActivity.class.getName(), startedClass(open));
        assertEquals("1", open.getStringExtra("play_id"));
        // A left swipe the width of the list on row 0 removes the goods, leaving only the route's
        // row, of type yw.
        touch(list.getChildAt(0), -list.getWidth());
        waitUntil(() -> "取消收藏成功".equals(lastToast()));
        assertEquals("yw", server.state().find("collects", "member_id", "1").optString("type"));
    }
}
