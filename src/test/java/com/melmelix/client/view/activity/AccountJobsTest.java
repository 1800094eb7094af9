/*
 * Drives the account screens against the server's state: third-party login and phone binding, a
 * password change by SMS code, logout, profile edits and the Me tab of MainActivity. click, type
 * and answer are shared helpers from the other AccountJobsTest, and started waits for the next
 * intent a screen launches. A test usually checks that intent, then starts the named activity with
 * it, so the next screen sees the same extras. Results from child screens are handed back to
 * UserInfoActivity by hand with receiveResult. UMShareAPI accounts set for a test are cleared in
 * finally, so later tests see no signed-in account.
 */
package com.melmelix.client.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.melmelix.client.activity.AccountJobsTest.answer;
import static com.melmelix.client.activity.AccountJobsTest.app;
import static com.melmelix.client.activity.AccountJobsTest.click;
import static com.melmelix.client.activity.AccountJobsTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.bean.MySkillBean;
import com.melmelix.client.bean.OrderSetBean;
import com.melmelix.client.photo.PhotoActivity;
import com.melmelix.client.util.CompressPhoto;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.weight.ActivityItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs of the main version: third-party login, password change, logout, profile, "Me" tab (B3, B5–B8). */
public class AccountJobsTest extends BackendTestCase {

    /**
     * Looks a member row up by phone, the key these tests sign in with.
     */
    JSONObject user(String phone) {
        return server.state().find("users", "member_phone", phone);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    Intent started() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, so that intent
        // is the one returned.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The login screen as the 我的 tab opens it for a guest. */
    Intent loginFromTheMeTab() {
        MainActivity guest = start(MainActivity.class);
        ((ViewPager) guest.findViewById(R.id.ViewPager)).setCurrentItem(3);
        settle();
        click(guest, R.id.tv_nickname_phone);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Without this, a later started() or nextStarted() could return that permission request
        // instead of a screen the test opens.
        shadowOf(app()).clearNextStartedActivities(); // the main screen's start-up permission request
        return login;
    }

    @Test
    public void b3_thirdPartyLoginBindsAPhoneThenFindsTheAccount() {
        LoginActivity host = start(LoginActivity.class, loginFromTheMeTab());
        // No account is set yet, so the WeChat sign-in ends in the cancelled toast.
        click(host, R.id.login_weixinTv);
        settle();
        assertEquals("取消了", lastToast());

        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-openid-6");
        account.put("name", "微信用户");
        // The same account is set for all three platforms, so only the type extra tells the
        // choices apart.
        UMShareAPI.setAccountForTest(SHARE_MEDIA.WEIXIN, account);
        UMShareAPI.setAccountForTest(SHARE_MEDIA.QQ, account);
        UMShareAPI.setAccountForTest(SHARE_MEDIA.SINA, account);
        try {
            // each choice signs in with its own platform
            click(start(LoginActivity.class), R.id.login_qqTv);
            assertEquals("qq", started().getStringExtra("type"));
            click(start(LoginActivity.class), R.id.login_sinaTv);
            assertEquals("xl", started().getStringExtra("type"));

            click(host, R.id.login_weixinTv);
            // An unknown account leads to the bind form: LoginActivity again, with login_type 2
            // and type wx, while the first login screen finishes.
            Intent bind = started();
            assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
            assertEquals(2, bind.getIntExtra("login_type", 0));
            assertEquals("wx", bind.getStringExtra("type"));
            assertTrue(host.isFinishing());

            LoginActivity form = start(LoginActivity.class, bind);
            type(form, R.id.register_phoneEt, "13800000006");
            click(form, R.id.register_getCodeActv);
            waitUntil(() -> "验证码已发送".equals(lastToast()));
            type(form, R.id.register_passwordEt, "123456");
            ((CheckBox) form.findViewById(R.id.register_agreeCb)).setChecked(true);
            // Submitting with an empty code field is refused before any request is made.
            click(form, R.id.register_summitTv);
            assertEquals("验证码不能为空", lastToast());
            type(form, R.id.register_codeEt, server.lastCode("13800000006"));
            click(form, R.id.register_summitTv);
            waitUntil(form::isFinishing);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Binding stores the platform's uid under openids.wx on the member with that phone,
            // and signs in as member 6.
            assertEquals("wx-openid-6", user("13800000006").optJSONObject("openids").optString("wx"));
            assertEquals("6", UserUtils.getMemberId(app()));

            // the next sign-in with that account finds the bound member and goes to the main screen
            UserUtils.clearLoginInfo(app());
            LoginActivity again = start(LoginActivity.class, loginFromTheMeTab());
            click(again, R.id.login_weixinTv);
            assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
            assertEquals("登录成功", lastToast());
            // The stored session is the server's token for that member.
            assertEquals(user("13800000006").optString("token"), UserUtils.getToken(app()));
            assertTrue(again.isFinishing());
        } finally {
            UMShareAPI.setAccountForTest(SHARE_MEDIA.WEIXIN, null);
            UMShareAPI.setAccountForTest(SHARE_MEDIA.QQ, null);
            UMShareAPI.setAccountForTest(SHARE_MEDIA.SINA, null);
        }
    }

    @Test
    public void b5_changePasswordWithAnSmsCode() {
        logIn("13800000001");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.set_modfiy_password);
        assertEquals(RevisePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the password screen also finishes the settings screen.
        assertTrue(set.isFinishing());

        RevisePasswordActivity revise = start(RevisePasswordActivity.class);
        click(revise, R.id.titlebar_menuTv);
        // The checks run in order, and an empty original password is the first one refused.
        assertEquals("原密码不能为空", lastToast());
        type(revise, R.id.et_password, "123456");
        type(revise, R.id.et_phone, "13800000001");
        click(revise, R.id.authCodeTextView);
        waitUntil(() -> "发送验证码成功".equals(lastToast()));
        type(revise, R.id.et_code, server.lastCode("13800000001"));
        type(revise, R.id.et_new_password, "secret77");
        // The two new passwords differ, so the change is refused with the mismatch toast.
        type(revise, R.id.et_new_password_tow, "secret78");
        click(revise, R.id.titlebar_menuTv);
        assertEquals("两次输入密码不一样", lastToast());
        type(revise, R.id.et_new_password_tow, "secret77");
        click(revise, R.id.titlebar_menuTv);
        waitUntil(revise::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // A successful change stores the new password, clears the local login and opens the login
        // screen.
        assertEquals("secret77", user("13800000001").optString("password"));
        assertFalse(UserUtils.isLoggedIn(app()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void b6_logOutClearsOnlyTheLocalLogin() {
        // For a guest, the exit button is invisible.
        assertEquals(View.INVISIBLE, start(SetActivity.class).findViewById(R.id.set_exitTv).getVisibility());
        logIn("13800000001");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.set_exitTv);
        // Logging out needs confirming in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals("退出登录成功!", lastToast());
        assertTrue(set.isFinishing());
        assertFalse(UserUtils.isLoggedIn(app()));
        // The server's token stays, so logging out only ends this device's session.
        assertFalse(user("13800000001").optString("token").isEmpty());
    }

    @Test
    public void b7_editNicknameSexAgeAvatarAndDescription() {
        logIn("13800000001");
        UserInfoActivity info = start(UserInfoActivity.class);
        ActivityItem nickname = info.findViewById(R.id.userinfo_nikename);
        // The profile loads asynchronously; waiting for the nickname makes sure the screen is
        // filled before any edits.
        waitUntil(() -> "小明".equals(nickname.getRightText()));

        click(info, R.id.userinfo_nikename);
        UpdateNikeNameAcitvity rename = start(UpdateNikeNameAcitvity.class, nextStarted());
        type(rename, R.id.userinfo_update_nikename_ed, "明明");
        click(rename, R.id.titlebar_menuTv);
        // Each child screen's result intent is handed back by hand, with request code 100 for the
        // nickname and 101 below for sex.
        shadowOf(info).receiveResult(new Intent(info, UpdateNikeNameAcitvity.class), 100, shadowOf(rename).getResultIntent());
        click(info, R.id.userinfo_sex);
        ChooseSexAcitvity sex = start(ChooseSexAcitvity.class, nextStarted());
        click(sex, R.id.sex_woman);
        click(sex, R.id.titlebar_menuTv);
        shadowOf(info).receiveResult(new Intent(info, ChooseSexAcitvity.class), 101, shadowOf(sex).getResultIntent());
        click(info, R.id.userinfo_age);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 appears as 05 in the shown and stored age.
        birthday.updateDate(1995, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1995-05-20", ((ActivityItem) info.findViewById(R.id.userinfo_age)).getRightText());

        File photo = new File(app().getCacheDir(), "me.jpg");
        // A real 60 by 60 bitmap is saved, so the picked path points at an actual image file.
        CompressPhoto.saveFile(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), photo.getPath());
        // The storage permission is granted first, so the album choice goes on to the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.userinfo_head_im);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_upload_album).performClick();
        Intent picked = new Intent().putStringArrayListExtra("pathList", new ArrayList<>(Collections.singletonList(photo.getPath())));
        // answer returns the album result to the profile screen, and the intent it gives back must
        // name PhotoActivity.
        assertEquals(PhotoActivity.class.getName(), answer(info, Activity.RESULT_OK, picked).getComponent().getClassName());
        File bucket = new File(app().getFilesDir(), "oss/bk-pp/temp");
        // The upload goes to oss/bk-pp/temp; exactly one file there means one upload has finished.
        waitUntil(() -> bucket.list() != null && bucket.list().length == 1);

        type(info, R.id.editUserInfo_descEt, "周末爱爬山");
        click(info, R.id.editUserInfo_submitTv);
        waitUntil(info::isFinishing);
        JSONObject saved = user("13800000001");
        assertEquals("明明", saved.optString("member_nickname"));
        assertEquals("2", saved.optString("member_sexual"));
        assertEquals("1995-05-20", saved.optString("member_age"));
        assertEquals("周末爱爬山", saved.optString("member_desc"));
        // The stored avatar is the object key: temp/ followed by the uploaded file's name.
        assertEquals("temp/" + bucket.list()[0], saved.optString("member_avatar"));
        // The new nickname is also kept locally.
        assertEquals("明明", UserUtils.getNickname(app()));
    }

    @Test
    public void b7_ownTagsInterestTagsAndFavouriteCity() {
        logIn("13800000001");
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.userinfo_lable_rl);
        LabelActivity own = start(LabelActivity.class, nextStarted());
        RecyclerView all = own.findViewById(R.id.recyclerView_all);
        waitUntil(() -> all.getAdapter().getItemCount() > 3);
        // Four rows are tapped but at most three can be chosen, so the fourth tap gives the limit
        // toast.
        for (int row = 0; row < 4; row++) {
            tapRow(all, row);
        }
        assertEquals("最多选择3个标签", lastToast());
        click(own, R.id.titlebar_menuTv);
        waitUntil(own::isFinishing);
        click(info, R.id.userinfo_love_rl);
        Intent love = nextStarted();
        // The interest tags use the same activity, told apart by the extra tag set to 1.
        assertEquals(1, love.getIntExtra("tag", 0));
        LabelActivity interests = start(LabelActivity.class, love);
        RecyclerView loveAll = interests.findViewById(R.id.recyclerView_all);
        waitUntil(() -> loveAll.getAdapter().getItemCount() > 3);
        tapRow(loveAll, 1);
        click(interests, R.id.titlebar_menuTv);
        waitUntil(interests::isFinishing);

        click(info, R.id.userinfo_city_rl);
        LoveCitySelectActivity city = start(LoveCitySelectActivity.class, nextStarted());
        CityInBean guangzhou = new Gson().fromJson("{\"area_id\":\"3\",\"area_name\":\"广州市\"}", CityInBean.class);
        assertEquals(CitySelectActivity.class.getName(),
                answer(city, Activity.RESULT_OK, new Intent().putExtra("cityinfo", (Parcelable) guangzhou)).getComponent().getClassName());
        waitUntil(city::isFinishing);

        // A null result intent is enough to make the profile reload. It then shows the new
        // favourite city second and keeps the earlier one first.
        shadowOf(info).receiveResult(new Intent(info, LoveCitySelectActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> "广州市".equals(text(info, R.id.userinfo_city_2)));
        assertEquals("上海市", text(info, R.id.userinfo_city_1));
        // The three own tags and the single interest fill the labels; love_2 is hidden because
        // only one interest was chosen.
        assertEquals("爱旅行 摄影达人 吃货 / 摄影达人", text(info, R.id.userinfo_lable_1) + " " + text(info, R.id.userinfo_lable_2)
                + " " + text(info, R.id.userinfo_lable_3) + " / " + text(info, R.id.userinfo_love_1));
        assertEquals(View.GONE, info.findViewById(R.id.userinfo_love_2).getVisibility());
    }

    @Test
    public void b8_meTabShowsTheLoginAndPassesTheCachedSettings() {
        MainActivity guest = start(MainActivity.class);
        ((ViewPager) guest.findViewById(R.id.ViewPager)).setCurrentItem(3);
        settle();
        // A guest's Me tab shows the click-to-login text in place of a nickname.
        assertEquals("点击登录", ((TextView) guest.findViewById(R.id.tv_nickname_phone)).getText().toString());
        click(guest, R.id.ll_mine_wallet);
        // For a guest, the wallet entry opens LoginActivity for a result, and the block drives it.
        runForResult(guest, LoginActivity.class, login -> {
            type(login, R.id.login_phoneEt, "13800000002");
            type(login, R.id.login_passwordEt, "123456");
            ((CheckBox) login.findViewById(R.id.login_agreeCb)).setChecked(true);
            click(login, R.id.login_summitTv);
            waitUntil(login::isFinishing);
        });
        // A new MainActivity started after the login shows the member's nickname, growth value and
        // description on tab 3.
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(3);
        settle();
        assertEquals("李导", ((TextView) main.findViewById(R.id.tv_nickname_phone)).getText().toString());
        assertTrue(withText(main.getWindow().getDecorView(), "我的成长值：980") != null);
        assertTrue(withText(main.getWindow().getDecorView(), "老北京，带你逛胡同") != null);
        click(main, R.id.ll_mine_certify);
        // Each Me-tab entry passes its data as a Serializable extra: the certification statuses,
        // the skill list and the order settings.
        AttestationBean certification = (AttestationBean) nextStarted().getSerializableExtra("attestationBean");
        assertEquals(1, certification.getAccompany_status());
        assertEquals(1, certification.getSkill_status());
        click(main, R.id.ll_mine_lable);
        List<MySkillBean> skills = (List<MySkillBean>) nextStarted().getSerializableExtra("list");
        assertEquals("摄影达人", skills.get(0).getTag_name());
        click(main, R.id.ll_mine_receive_setting);
        OrderSetBean settings = (OrderSetBean) nextStarted().getSerializableExtra("orderSetBean");
        assertEquals("80", settings.getAccompany_price());
    }
}
