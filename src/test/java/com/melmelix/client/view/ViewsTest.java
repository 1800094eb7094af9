/*
 * Tests for the app's own widgets and adapters, each run through a real screen: the
 * pull-to-refresh layout on the discounts list, the countdown on the verification-code button, and
 * the selection grids of the filter screen. Each test drives the widget by touches, clicks or
 * main-looper time, then checks the adapter size, the button state or the result intent.
 */
package com.melmelix.client.view;

import static com.melmelix.server.State.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.activity.ChoiceActivity;
import com.melmelix.client.activity.ForgetPasswordActivity;
import com.melmelix.client.databinding.ActivitySystemNewBinding;
import com.melmelix.client.view.activity.DiscountsNewActivity;
import com.melmelix.client.view.weight.AuthCodeTextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The own views and adapters doing what the screens rest on. */
public class ViewsTest extends BackendTestCase {

    /** Pulling up at the list's end loads the next page; pulling down at its top reloads page one. */
    @Test
    public void pullToRefreshAndLoadMoreReachTheList() {
        // Twelve type-4 mails for member 6 fill more than one page. The first load shows 10 rows,
        // pulling up at the end adds the remaining 2 for 12, and pulling down at the top reloads
        // page one only, back to 10.
        logIn("13800000006");
        for (int i = 1; i <= 12; i++) {
            server.state().insert("mails", "mail_id", obj("member_id", "6", "mail_type", "4", "mail_title",
                    "优惠" + i, "mail_text", "满减" + i, "mail_createtime", "2024-01-01 10:00:00",
                    "mail_read_status", "0", "mail_params", "", "mail_send_menber_id", "0"));
        }
        DiscountsNewActivity screen = start(DiscountsNewActivity.class);
        // The binding is a private field, read by reflection to reach both the list and the pull
        // layout.
        ActivitySystemNewBinding binding = ReflectionHelpers.getField(screen, "binding");
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 10);
        // Layout is redone before each pull so the views have sizes and positions for the drag to
        // hit.
        layOut(screen.getWindow().getDecorView());
        pull(binding.pullToRefreshLayout, 600, 100);
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 12);
        // Once the load-more has finished, isDownUp is expected to return 0.
        assertEquals(0, binding.pullToRefreshLayout.isDownUp());
        layOut(screen.getWindow().getDecorView());
        pull(binding.pullToRefreshLayout, 100, 600);
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 10);
    }

    /** The code button counts down once the code is sent, and is usable again after a minute. */
    @Test
    public void authCodeButtonCountsDownAndReEnables() {
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class);
        ((EditText) screen.findViewById(R.id.forget_phoneEt)).setText("13800000003");
        AuthCodeTextView code = screen.findViewById(R.id.forget_getCodeActv);
        // The click sends a code to the typed phone number; the wait ends once the server has
        // recorded one.
        code.performClick();
        waitUntil(() -> server.lastCode("13800000003") != null);
        assertFalse(code.isEnabled());
        // The countdown starts at 60s. After 30 seconds of main-looper time the button is still
        // disabled, and after 61 in total it is enabled and shows its label again.
        assertEquals("60s", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }

    /** The filter grids keep the choices handed in, take a tap, and reset to "no limit". */
    @Test
    public void filterAdapterSelectionIsHandedBack() {
        // The screen opens with sex 2 and education 4 preselected. Tapping the age grid's third
        // cell sets 25 to 35, while the preselected values come back unchanged.
        ChoiceActivity choice = start(ChoiceActivity.class, new Intent().putExtra("sex", "2").putExtra("education", "4"));
        layOut(choice.getWindow().getDecorView());
        GridView age = choice.findViewById(R.id.mhg_grid_view_age);
        age.getChildAt(2).performClick();
        choice.findViewById(R.id.tv_submit).performClick();
        Intent result = shadowOf(choice).getResultIntent();
        assertEquals("2 25 35 4", result.getStringExtra("sex") + " " + result.getStringExtra("minAge") + " "
                + result.getStringExtra("maxAge") + " " + result.getStringExtra("education"));

        choice = start(ChoiceActivity.class, new Intent().putExtra("sex", "2"));
        // The restart button resets every group, so sex comes back cleared and education comes
        // back as 0, even though sex 2 was handed in.
        choice.findViewById(R.id.tv_restart).performClick();
        choice.findViewById(R.id.tv_submit).performClick();
        result = shadowOf(choice).getResultIntent();
        assertEquals("", result.getStringExtra("sex"));
        assertEquals("0", result.getStringExtra("education"));
    }
}
