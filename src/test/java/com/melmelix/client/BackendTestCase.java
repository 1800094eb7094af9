package com.melmelix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.model.LoginModelImpl;
import com.melmelix.client.util.ApiConfig;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.server.BackendStandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the Robolectric tests that run the app against the backend stand-in: each test gets a
 * freshly seeded server that ApiConfig points at, and helpers to wait for answers, log in and start
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected BackendStandIn server;
    private final String baseUrl = ApiConfig.baseUrl;
    private final String tnUrl = ApiConfig.tnUrl;

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = BackendStandIn.start();
        ApiConfig.baseUrl = server.url();
        ApiConfig.tnUrl = server.tnUrl();
    }

    @After
    public void stopBackend() {
        // screens keep listeners on the static event bus: destroy them so no later test wakes them
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        // the activity stack is static: drop what this test left so the next test starts clean
        Activity top;
        while ((top = Providers.getInstance().getActivityStack()) != null) {
            Providers.getActivityStack().new ActivityStackProxy(Providers.getActivityStack()).removeActivity(top);
        }
        server.stop();
        System.clearProperty("stub.location");
        System.clearProperty("stub.bankcard");
        ApiConfig.baseUrl = baseUrl;
        ApiConfig.tnUrl = tnUrl;
    }

    /** Runs the main looper until the condition holds; answers arrive from a background thread. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no request of ApiClient (or OSS upload) is in flight for a moment. */
    protected void settle() {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 15 || (busy() && System.currentTimeMillis() < end); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && ("ApiClient".equals(thread.getName()) || "oss-stand-in".equals(thread.getName()))) {
                return true;
            }
        }
        return false;
    }

    /** Logs in through the app's own login model with a seeded account (password 123456). */
    protected void logIn(String phone) {
        new LoginModelImpl().login(phone, "123456", (ok, message) -> { });
        // also when switching accounts: wait for this account's login, not the one before
        waitUntil(() -> UserUtils.isLoggedIn(RuntimeEnvironment.getApplication())
                && phone.equals(UserUtils.getPhone(RuntimeEnvironment.getApplication())));
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** The next activity the app asked to start (from any of its activities or the application). */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the view (e.g. a window's decor view) out 720 x 5000 px, so that every list row exists. */
    protected static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 5000);
    }

    /** A finger tap on a list row (after laying its window out), as the list's item-click listeners see it. */
    protected static void tapRow(RecyclerView list, int position) {
        layOut(list.getRootView());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger pull from y0 to y1 on the view, released at y1. */
    protected static void pull(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100,
                    y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** A finger tap on a view inside a list row, as the list's item-child-click listeners see it. */
    protected static void tapChild(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View child = list.getLayoutManager().findViewByPosition(position).findViewById(childId);
        int[] at = new int[2], origin = new int[2];
        child.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + child.getWidth() / 2f, y = at[1] - origin[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The first shown text view under the view with exactly this text, or null. */
    protected static TextView withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Calls the page's JS bridge ("AndroidFunction") of a web view, as the page's script would. */
    protected static void callBridge(WebView web, String method, String... args) {
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidFunction");
        try {
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            Method m = bridge.getClass().getMethod(method, types);
            m.setAccessible(true);
            m.invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Calls the bridge once for each message, as a page's script does: on a thread of the WebView's
     * own, not on the main thread. Returns what that thread threw, or null.
     */
    protected static Throwable callBridgeFromPageThread(WebView web, String method, String... messages)
            throws InterruptedException {
        Throwable[] failed = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                for (String message : messages) {
                    callBridge(web, method, message);
                }
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        script.start();
        script.join();
        return failed[0];
    }

    /**
     * Runs the screen that the host just asked a result from (checks it is that screen), lets the
     * test use it, then hands its result back to the host.
     */
    protected <T extends Activity> T runForResult(Activity host, Class<T> screen, Consumer<T> use) {
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        T shown = start(screen, new Intent(asked.intent));
        use.accept(shown);
        shadowOf(host).receiveResult(asked.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        settle();
        return shown;
    }
}
