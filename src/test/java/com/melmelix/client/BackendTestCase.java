package com.melmelix.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.model.LoginModelImpl;
import com.melmelix.client.util.ApiConfig;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.server.BackendStandIn;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    @Before
    public void startBackend() throws Exception {
        server = BackendStandIn.start();
        ApiConfig.baseUrl = server.url();
        ApiConfig.tnUrl = server.tnUrl();
    }

    @After
    public void stopBackend() {
        // the activity stack is static: drop what this test left so the next test starts clean
        Activity top;
        while ((top = Providers.getInstance().getActivityStack()) != null) {
            Providers.getActivityStack().new ActivityStackProxy(Providers.getActivityStack()).removeActivity(top);
        }
        server.stop();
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

    /** Runs the main looper until no request of ApiClient is in flight for a moment. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own login model with a seeded account (password 123456). */
    protected void logIn(String phone) {
        new LoginModelImpl().login(phone, "123456", (ok, message) -> { });
        waitUntil(() -> UserUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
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
}
