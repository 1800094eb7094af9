/*
 * Checks the app's own request paths against the running server: login through LoginModelImpl,
 * collecting through UserActionApi, and a photo upload from TravelAgencyAttestation. Callbacks
 * write into the shared two-slot result array, slot 0 for success or the ok flag and slot 1 for
 * the failure message, and tests poll it with waitUntil. Each test sets slot 0 back to null before
 * a new call, so the wait only sees the new reply.
 */
package com.melmelix.client.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.activity.AboutUsActivity;
import com.melmelix.client.view.activity.TravelAgencyAttestation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Calls of the app's own callers through util.ApiClient to the backend stand-in. */
public class NetworkTest extends BackendTestCase {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a fresh instance for each test, so the array starts as two nulls every time.
     */
    private final String[] result = new String[2];

    private final UserActionApi.ActionCallback collected = new UserActionApi.ActionCallback() {
        @Override
        public void doSuccess(String message) {
            result[0] = message;
        }

        @Override
        public void doFailure(String message) {
            result[1] = message;
        }
    };

    private void login(String password) {
        // The callback turns the ok flag into "true" or "false" in slot 0, so the wait below ends
        // on a failure as well as on a success.
        new LoginModelImpl().login("13800000002", password, (ok, message) -> {
            result[0] = String.valueOf(ok);
            result[1] = message;
        });
        waitUntil(() -> result[0] != null);
    }

    /** A login stores the session the server made for that phone; a collect is stored for that member. */
    @Test
    public void successReachesDoSuccessWithTheServersData() {
        login("123456");
        JSONObject user = server.state().find("users", "member_phone", "13800000002");
        assertEquals("true", result[0]);
        // Storing the session can trail the callback, so it is waited for rather than asserted at
        // once.
        waitUntil(() -> UserUtils.isLoggedIn(app));
        assertEquals(user.optString("member_id"), UserUtils.getMemberId(app));
        assertEquals(user.optString("token"), UserUtils.getToken(app));
        assertEquals("李导", UserUtils.getNickname(app));

        // the call adds the stored member_id and token itself, and shows the loading dialog meanwhile
        result[0] = null;
        AboutUsActivity screen = start(AboutUsActivity.class);
        UserActionApi.addCollect(screen, UserActionApi.spCode, "2", collected);
        // The loading dialog shows while the request is out, and it is hidden once the reply has
        // reached doSuccess.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> result[0] != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JSONObject collect = server.state().find("collects", "member_id", user.optString("member_id"));
        assertEquals("2", collect.optString("id"));
        // a second collect is a business failure, shown with the server's message
        result[0] = null;
        // The application context works here in place of an activity. The duplicate comes back as
        // a toast with the server's message, and doSuccess is not called.
        UserActionApi.addCollect(app, UserActionApi.spCode, "2", collected);
        waitUntil(() -> "已经收藏过了".equals(lastToast()));
        assertEquals(null, result[0]);
    }

    @Test
    public void businessFailureReachesDoFailureWithTheServersMessage() {
        login("654321");
        assertArrayEquals(new String[] {"false", "密码错误"}, result);
        assertFalse(UserUtils.isLoggedIn(app));
    }

    @Test
    public void unreachableServerReachesTheErrorPath() {
        // With the server stopped the request gets no reply, and the login model reports false
        // with the generic network message.
        server.stop();
        login("123456");
        assertArrayEquals(new String[] {"false", "网络连接失败，请稍后重试"}, result);
    }

    /** A picked picture is stored through OssUploader under the key the screen chose. */
    @Test
    public void attestationPhotoIsUploadedThroughOss() throws Exception {
        logIn("13800000005");
        TravelAgencyAttestation screen = start(TravelAgencyAttestation.class);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        Intent picked = new Intent().putStringArrayListExtra("pathList", new ArrayList<>(Arrays.asList(photo.getPath())));
        // onActivityResult is called by reflection the way the picker would return. It gets
        // request code 1002, -1 (the value of Activity.RESULT_OK), and the picked path under
        // pathList.
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult", ClassParameter.from(int.class, 1002),
                ClassParameter.from(int.class, -1), ClassParameter.from(Intent.class, picked));
        waitUntil(() -> "图片上传成功".equals(lastToast()));
        String key = ReflectionHelpers.getField(screen, "headObjectKey");
        assertNotNull(key);
        // The uploaded object lands under filesDir/oss/bk-pp, named by the key the screen kept, so
        // its bytes must equal the three written.
        File stored = new File(app.getFilesDir(), "oss/bk-pp/" + key);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(stored.toPath()));
    }
}
