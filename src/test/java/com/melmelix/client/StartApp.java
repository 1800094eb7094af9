/*
 * Walks the app from LauncherActivity, through the guide if it appears, to the main screen. Each
 * screen is built by Robolectric with its server answers pumped in, and every visible text is
 * printed. Each next screen comes from the intent the previous one started, so the run follows the
 * app's own navigation. The server is stopped in the finally block whatever fails.
 */
package com.melmelix.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelix.client.util.ApiConfig;
import com.melmelix.client.view.activity.LauncherActivity;
import com.melmelix.server.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start run, not one of the tests (surefire leaves it out; `mvn -B test -Dtest=StartApp` runs it):
 * the app starts from its launcher against the backend stand-in, as a first run on a phone in 北京,
 * prints the texts each screen shows and saves the main screen as target/main_screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    /**
     * NATIVE graphics mode makes decor.draw produce real pixels, and the qualifiers fix a 360 x
     * 640 dp screen at mdpi, where one dp is one pixel.
     */
    @Test
    public void start() throws Exception {
        // Set before any screen starts, so the value is already in place whenever it is read.
        System.setProperty("stub.location", "39.9042,116.4074,北京");
        BackendStandIn server = BackendStandIn.start();
        ApiConfig.baseUrl = server.url();
        ApiConfig.tnUrl = server.tnUrl();
        try {
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            print(screen);
            // idleFor advances the main looper's clock by 2.1 s, which runs the launcher's posts
            // delayed by up to that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            screen = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            print(screen);
            if (!(screen instanceof MainActivity)) {
                // the guide's last page shows the button that opens the main screen
                ViewPager pages = screen.findViewById(R.id.guide_vp);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                screen.findViewById(R.id.guide_ib_start).performClick();
                screen = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                print(screen);
            }
            ViewPager tabs = screen.findViewById(R.id.ViewPager);
            // Tab 0 was already printed as the main screen, so the loop starts at 1.
            for (int i = 1; i < tabs.getAdapter().getCount(); i++) {
                tabs.setCurrentItem(i, false);
                settle();
                System.out.print("tab " + i + ": ");
                print(screen);
            }
            // Back to the first tab, so the saved image shows the screen as it first opened.
            tabs.setCurrentItem(0, false);
            settle();
            View decor = screen.getWindow().getDecorView();
            // The decor view's size comes from the layout done during setup and settle.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/main_screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) {
        // Builds the screen from that very intent, so extras set by the previous screen reach it.
        Activity screen = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        settle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the answers of the stand-in arrive (they come from a background thread). */
    private static void settle() {
        // Fifty rounds of 20 ms each advance the looper clock and also wait in real time, about
        // one second of both. So delayed posts run as well as background answers.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder("== " + screen.getClass().getName() + "\n");
        walk(screen.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void walk(View view, StringBuilder texts) {
        // A view that is hidden or fully clipped is skipped with its whole subtree, so ViewPager
        // pages outside the screen don't print.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each screen prints as one line of texts separated by |.
            texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
