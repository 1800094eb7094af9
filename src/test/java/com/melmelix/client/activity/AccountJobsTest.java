/*
 * Drives the login, registration, password-reset, profile-edit and logout screens through their
 * own views against the seeded backend. It then checks both the server's user row and what
 * UserUtils stored on the device. Static helpers type into and click views by id and answer a
 * screen's pending request for a result, which simulates album, crop and photo picks without other
 * apps. Answers from the server arrive off the main thread, so each step that makes a request is
 * followed by waitUntil on a toast, a finishing screen or a file in the folder where uploaded
 * objects appear.
 */
package com.melmelix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.util.CompressPhoto;
import com.melmelix.client.util2.UserUtils;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs of the older screens, which the main version's login references join (B1/B9, B2/B10, B4/B11, B12). */
public class AccountJobsTest extends BackendTestCase {

    /**
     * Replaces the whole text of the EditText with this id. It is public and static so other test
     * classes can reuse it.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // performClick runs the view's click listener directly, with no touch events and no layout
        // needed.
        a.findViewById(id).performClick();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the row from the seeded users table as the server holds it, so a row read before a
     * request also shows what that request changed (see the token check after logout).
     */
    JSONObject user(String phone) {
        return server.state().find("users", "member_phone", phone);
    }

    /** Answers the screen's next request for a result with the code and data; returns the request. */
    public static Intent answer(Activity a, int resultCode, Intent data) {
        // Takes the oldest pending request for a result, so call this only after the click that
        // opens the picker; if there is none, the null lookup throws.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // Delivering the result runs the screen's onActivityResult with this code and data.
        shadowOf(a).receiveResult(request, resultCode, data);
        return request;
    }

    @Test
    public void b1_b9_logInWithPhoneAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phoneEt, "1380000");
        click(login, R.id.login_summitTv);
        // The seven-digit number is rejected on the device before any request is sent, so the
        // toast is already there without waiting.
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.login_phoneEt, "13800000002");
        type(login, R.id.login_passwordEt, "654321");
        click(login, R.id.login_summitTv);
        // An unchecked agreement box is also refused on the device, before any request.
        assertEquals("请先同意服务标准和违约责任的约定", lastToast());
        ((CheckBox) login.findViewById(R.id.login_agreeCb)).setChecked(true);
        click(login, R.id.login_summitTv);
        // This password reaches the server, and the refusal comes back on another thread, so the
        // test waits for its toast.
        waitUntil(() -> "密码错误".equals(lastToast()));
        assertFalse(UserUtils.isLoggedIn(app()));

        type(login, R.id.login_passwordEt, "123456");
        click(login, R.id.login_summitTv);
        // A successful login finishes the screen; the id, token, nickname and chat id stored
        // afterwards come from seeded user 2.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals("2", UserUtils.getMemberId(app()));
        assertEquals(user("13800000002").optString("token"), UserUtils.getToken(app()));
        assertEquals("李导", UserUtils.getNickname(app()));
        assertEquals("u2", UserUtils.getRongId(app()));
    }

    @Test
    public void b9_agreementPageOpensTheServersUrl() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_ok);
        Intent[] web = new Intent[1];
        // The assignment inside the condition keeps the intent, because nextStarted removes it
        // from the queue once read.
        waitUntil(() -> (web[0] = nextStarted()) != null);
        assertEquals(CommonWebViewActivity.class.getName(), web[0].getComponent().getClassName());
        assertTrue(web[0].getStringExtra("url_key"), web[0].getStringExtra("url_key").contains("identify"));
    }

    @Test
    public void b2_b10_registerWithCroppedAvatar() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_toRegisterTv);
        // Kept for the end of the test, where this same request's result is handed back to the
        // login screen.
        Intent toRegister = nextStarted();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.register_phoneEt, "1390000");
        click(register, R.id.register_getCodeActv);
        assertEquals("请输入正确的手机号", lastToast());
        type(register, R.id.register_phoneEt, "13900000009");
        click(register, R.id.register_getCodeActv);
        waitUntil(() -> "验证码已发送".equals(lastToast()));

        // avatar: album pick, then the crop, whose bitmap is saved and uploaded
        click(register, R.id.register_headIv);
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.headSelect_albumTv).performClick();
        // The first pending request is the album pick; answering it with a content address makes
        // the screen ask for a crop next.
        Intent data = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        assertEquals(Intent.ACTION_PICK, answer(register, Activity.RESULT_OK, data).getAction());
        // The crop result carries the bitmap in the data extra, which the screen saves to a file
        // and uploads.
        data = new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
        assertEquals("com.android.camera.action.CROP", answer(register, Activity.RESULT_OK, data).getAction());
        // Uploaded objects appear as files in this folder, so exactly one file there means that
        // one avatar upload has finished.
        File bucket = new File(app().getFilesDir(), "oss/bk-pp/temp");
        waitUntil(() -> bucket.list() != null && bucket.list().length == 1);

        // Uses the code the server last sent to this phone, read from the server rather than
        // guessed.
        type(register, R.id.register_codeEt, server.lastCode("13900000009"));
        type(register, R.id.register_passwordEt, "abc12345");
        ((CheckBox) register.findViewById(R.id.register_agreeCb)).setChecked(true);
        click(register, R.id.register_summitTv);
        waitUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        JSONObject created = user("13900000009");
        assertEquals("abc12345", created.optString("password"));
        // The stored avatar is the object key, temp/ followed by the name of the one uploaded
        // file, not a full address.
        assertEquals("temp/" + bucket.list()[0], created.optString("member_avatar"));
        assertEquals(created.optString("member_id"), UserUtils.getMemberId(app()));
        assertEquals(created.optString("token"), UserUtils.getToken(app()));
        // a registration ends the login screen too
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertEquals(100, shadowOf(login).getResultCode());
    }

    @Test
    public void b4_b11_forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_forgetPasswordTv);
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());

        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.forget_phoneEt, "13800000004");
        click(forget, R.id.forget_getCodeActv);
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        type(forget, R.id.forget_passwordEt, "newpass1");
        click(forget, R.id.forget_summitTv);
        // An empty code is refused on the device; the wrong code 0000 then goes to the server and
        // comes back refused.
        assertEquals("验证码不能为空", lastToast());
        type(forget, R.id.forget_codeEt, "0000");
        click(forget, R.id.forget_summitTv);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        type(forget, R.id.forget_codeEt, server.lastCode("13800000004"));
        click(forget, R.id.forget_summitTv);
        waitUntil(forget::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertEquals("newpass1", user("13800000004").optString("password"));
        // Resetting the password changes the stored password but leaves the user logged out.
        assertFalse(UserUtils.isLoggedIn(app()));
    }

    @Test
    public void b12_viewAndEditProfileThenLogOut() {
        logIn("13800000003");
        UserInfoActivity info = start(UserInfoActivity.class);
        // Waits until the profile request has filled in the name before reading the other fields.
        waitUntil(() -> "王导".contentEquals(((TextView) info.findViewById(R.id.userinfo_nameTv)).getText()));
        assertEquals("好评：760", ((TextView) info.findViewById(R.id.userinfo_haopingTv)).getText().toString());
        assertEquals("职业：导游", ((TextView) info.findViewById(R.id.userinfo_zhiyeTv)).getText().toString());
        click(info, R.id.userinfo_editTv);
        assertEquals(EditUserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        waitUntil(() -> "王导".contentEquals(((EditText) edit.findViewById(R.id.editUserInfo_nickNameEt)).getText()));
        type(edit, R.id.editUserInfo_ageEt, "17");
        click(edit, R.id.editUserInfo_submitTv);
        // Age 17 is refused on the device before any upload or request; the check requires an age
        // above 17.
        assertEquals("年龄要大于17", lastToast());
        File photo = new File(app().getCacheDir(), "me.jpg");
        // An image is written to the cache directory so that the album answer points at a file
        // that can be read.
        CompressPhoto.saveFile(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), photo.getPath());
        click(edit, R.id.userinfo_headRiv);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.upload_album).performClick();
        // Unlike registration, this album answer is the only request that is answered, and the
        // upload follows from it directly.
        answer(edit, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        File bucket = new File(app().getFilesDir(), "oss/bk-pp/temp");
        waitUntil(() -> bucket.list() != null && bucket.list().length == 1);
        type(edit, R.id.editUserInfo_ageEt, "36");
        type(edit, R.id.editUserInfo_nickNameEt, "阿强");
        click(edit, R.id.llt_education);
        // Picking position 4 of this popup's list is saved below as education 5.
        ListView options = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.spaerListView);
        shadowOf(options).performItemClick(4); // 硕士
        // the address data is parsed on a thread of its own: until it is done a tap only asks to wait
        waitUntil(() -> {
            // The toast is cleared before each tap, so a null toast afterwards means the tap
            // opened the picker instead of asking to wait.
            ShadowToast.reset();
            click(edit, R.id.llt_address);
            return lastToast() == null;
        });
        // the picker's first province and city: 北京市
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(edit, R.id.editUserInfo_submitTv);
        waitUntil(edit::isFinishing);
        JSONObject saved = user("13800000003");
        assertEquals("阿强", saved.optString("member_nickname"));
        assertEquals("36", saved.optString("member_age"));
        assertEquals("5", saved.optString("member_education"));
        // The area text joins the picked province, city and district; 36 is the city id that the
        // screen sends for that pick.
        assertEquals("北京市北京市东城区", saved.optString("member_area_info"));
        assertEquals("36", saved.optString("member_city_id"));
        assertEquals("temp/" + bucket.list()[0], saved.optString("member_avatar"));
        assertEquals("阿强", UserUtils.getNickname(app()));

        SetActivity set = start(SetActivity.class);
        TextView exit = set.findViewById(R.id.set_exitTv);
        assertEquals("退出登录", exit.getText().toString());
        exit.performClick();
        // btn_pos is the confirm button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(set::isFinishing);
        assertFalse(UserUtils.isLoggedIn(app()));
        // saved is the row read before logout, and it now shows that the server cleared the token.
        assertEquals("", saved.optString("token"));
    }

    @Test
    public void b12_savingAProfileAsLoadedKeepsItsAnyEducationAndItsAvatar() {
        logIn("13800000003");
        // State.set edits the seeded row directly, before the edit screen loads it.
        com.melmelix.server.State.set(user("13800000003"), "member_education", "0");
        com.melmelix.server.State.set(user("13800000003"), "member_avatar", "http://cdn.example/wang.jpg?v=2");
        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        waitUntil(() -> "王导".contentEquals(((EditText) edit.findViewById(R.id.editUserInfo_nickNameEt)).getText()));
        // Education 0 loads as the no-limit option and must survive a save unchanged.
        assertEquals("不限", ((TextView) edit.findViewById(R.id.editUserInfo_educationTv)).getText().toString());
        click(edit, R.id.editUserInfo_submitTv);
        waitUntil(edit::isFinishing);
        assertEquals("0", user("13800000003").optString("member_education"));
        // The full external avatar address is kept as it is, not turned into a temp/ object key.
        assertEquals("http://cdn.example/wang.jpg?v=2", user("13800000003").optString("member_avatar"));
    }
}
