/*
 * Drives the verification and profile-setup screens end to end against the test backend. Each test
 * logs in a seeded member, opens a screen, fills it through its views, then checks both the toasts
 * shown and the rows the server state holds afterwards. Shared helpers reach the Mine tab, attach
 * a photo through the image popup and a faked picker result, and answer a city picker by running
 * the real city screen on the request intent. Uploaded images are checked as files under the app's
 * files dir at the key stored in the row, and every submitted form is expected to leave status "2"
 * in its row.
 */
package com.melmelix.client.view.activity;

import static com.melmelix.client.view.activity.WalletJobsTest.text;
import static com.melmelix.client.view.activity.WalletJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.view.weight.ActivityEdTextItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts from a login and needs no other test to have run; only the last one changes a
 * server row before opening its screen.
 */
public class AttestationJobsTest extends BackendTestCase {

    /** The Mine tab of the main screen, logged in with the phone. */
    MainActivity mine(String phone) {
        logIn(phone);
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(3);
        settle();
        return main;
    }

    /** Picks a new photo file for the image view through the screen's popup and the app's picker. */
    void pickPhoto(Activity screen, int imageId) throws IOException {
        // The storage permission is granted first so the album choice is not stopped at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real three-byte file in the cache dir gives the upload a path that exists; its content
        // plays no part in the checks.
        File photo = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Toasts are cleared so the wait below can only match the toast from this upload, not one
        // left by an earlier pick.
        ShadowToast.reset();
        screen.findViewById(imageId).performClick();
        // Clicking the image opens a popup, and its album entry is what starts the picker for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_upload_album).performClick();
        // The picker screen is never run; its request is answered directly with a pathList extra
        // holding just the new file, the same extra the real picker returns.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("pathList", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Returns only once the success toast shows, so a second call for the other image starts
        // after the first upload is done.
        waitUntil(() -> "图片上传成功".equals(lastToast()));
    }

    /** Answers the screen's city picker (request started by clicking the view) with the first listed city. */
    String pickCity(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        // The click only records the request; CitySelectActivity is started by hand with a copy of
        // it, so the list sees the same extras a real launch would give.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        CitySelectActivity cities = start(CitySelectActivity.class, new Intent(request));
        ListView list = cities.findViewById(R.id.country_lvcountry);
        // Position 1 is the row these tests treat as the first listed city.
        list.performItemClick(null, 1, 0);
        Intent result = shadowOf(cities).getResultIntent();
        // The city screen's own result intent is handed back, so the form reads exactly what a
        // real round trip would deliver.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        // The area id is returned so callers can compare it with the city column the server
        // stored.
        return ((lljjcoder.style.citylist.bean.CityInBean) result.getParcelableExtra("cityinfo")).getArea_id();
    }

    static File uploaded(Activity a, String key) {
        // A key stored in a row must name an existing file under oss/bk-pp in the app files dir
        // for the upload checks to pass.
        return new File(a.getFilesDir(), "oss/bk-pp/" + key);
    }

    @Test
    public void k1_verificationCentreShowsEachCheck() {
        // This member is seeded as verified for phone, real name and guide but not as a travel
        // agency, which the four labels below check.
        MainActivity main = mine("13800000002");
        main.findViewById(R.id.ll_mine_certify).performClick();
        // Robolectric records the started intent instead of launching it, so the class name is
        // checked first and the screen is then started by hand.
        Intent open = nextStarted();
        assertEquals(AttestationActivity.class.getName(), open.getComponent().getClassName());
        AttestationActivity centre = start(AttestationActivity.class, open);
        assertTrue(texts(centre.findViewById(R.id.item_phone)).contains("已认证"));
        assertTrue(texts(centre.findViewById(R.id.item_status)).contains("已认证"));
        assertTrue(texts(centre.findViewById(R.id.item_guide)).contains("已认证"));
        assertTrue(texts(centre.findViewById(R.id.item_travel_agency)).contains("未认证"));
        centre.findViewById(R.id.item_status).performClick();
        Intent status = nextStarted();
        assertEquals(StatusActivity.class.getName(), status.getComponent().getClassName());
        // The status screen fills its name field from the member's saved real-name data on open.
        assertEquals("李芳", text(start(StatusActivity.class, status), R.id.et_name));
    }

    @Test
    public void k2_realNameCheckUploadsTwoPhotosAndGoesUnderReview() throws IOException {
        MainActivity main = mine("13800000001");
        main.findViewById(R.id.ll_mine_certify).performClick();
        AttestationActivity centre = start(AttestationActivity.class, nextStarted());
        centre.findViewById(R.id.item_status).performClick();
        StatusActivity status = start(StatusActivity.class, nextStarted());
        type(status, R.id.et_name, "王明");
        // A 14-digit ID number is refused on submit with the invalid-ID toast, before any photo is
        // required; an 18-digit one is then typed over it.
        type(status, R.id.select_leftTv_zheng_code, "11010119900101");
        status.findViewById(R.id.tv_addServer).performClick();
        assertEquals("身份证号码不合法", lastToast());
        type(status, R.id.select_leftTv_zheng_code, "110101199001011111");
        // Both ID photos must be uploaded before submit, and each pick waits for its own success
        // toast.
        pickPhoto(status, R.id.iv_shen_fen_zheng_pic_a);
        pickPhoto(status, R.id.iv_shen_fen_zheng_pic_b);
        status.findViewById(R.id.tv_addServer).performClick();
        // Submitting is asynchronous; the screen finishing marks that the server's answer came
        // back.
        waitUntil(status::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，等待审核"));
        JSONObject audit = server.state().find("audits", "member_id", "1");
        // Status 2 is the value read as under review, matching the centre's label checked at the
        // end.
        assertEquals("2", audit.optString("member_apply_status"));
        // Both the in-hand and the front column hold upload keys, and each must name a stored
        // file.
        assertTrue(uploaded(status, audit.optString("IDcard_inhand")).isFile());
        assertTrue(uploaded(status, audit.optString("IDcard_front")).isFile());
        // The centre, still alive behind the form, must refresh its status row to the under-review
        // label.
        waitUntil(() -> texts(centre.findViewById(R.id.item_status)).contains("审核中"));
    }

    @Test
    public void k3_applyAsAGuide() throws IOException {
        // The guide form is started directly rather than from the centre; logIn alone supplies the
        // member.
        logIn("13800000001");
        GuideAttestationActivity apply = start(GuideAttestationActivity.class);
        // With nothing filled in, the first complaint is about the in-hand photo.
        apply.findViewById(R.id.tv_addServer).performClick();
        assertEquals("手持证件照不能为空", lastToast());
        pickPhoto(apply, R.id.iv_shen_fen_zheng_pic_a);
        pickPhoto(apply, R.id.iv_shen_fen_zheng_pic_b);
        type(apply, R.id.select_leftTv_zheng_code, "110101199001011111");
        String city = pickCity(apply, R.id.item_fu_city_doe);
        // The car question is a popup: choose yes, then close it; the row then shows the yes label
        // and the server stores 1.
        apply.findViewById(R.id.item_car_code).performClick();
        android.widget.PopupWindow car = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        car.getContentView().findViewById(R.id.car_pop_yes).performClick();
        car.getContentView().findViewById(R.id.tv_close).performClick();
        assertTrue(texts(apply.findViewById(R.id.item_car_code)).contains("是"));
        apply.findViewById(R.id.tv_addServer).performClick();
        waitUntil(apply::isFinishing);
        assertEquals("提交成功，等待审核", lastToast());
        JSONObject row = server.state().find("guide_applies", "member_id", "1");
        // The service city column must hold the area id the picker returned.
        assertEquals(city, row.optString("accompany_server_city"));
        assertEquals("1", row.optString("accompany_car_state"));
        assertEquals("2", row.optString("member_apply_status"));
    }

    @Test
    public void k4_travelAgencyCertification() throws IOException {
        logIn("13800000006");
        TravelAgencyAttestation form = start(TravelAgencyAttestation.class);
        // With everything empty, the first complaint is the company's full name.
        form.findViewById(R.id.tv_addServer).performClick();
        assertEquals("旅行社公司全称不能为空", lastToast());
        // Ids are kept as strings beside their values and parsed back in the loop; these rows are
        // ActivityEdTextItem views, so they are filled through setLeftText rather than type.
        String[][] fields = {{"" + R.id.ed_travel, "远方旅行"}, {"" + R.id.ed_travel_qiancheng, "远方国际旅行社有限公司"},
                {"" + R.id.ed_address, "朝阳路1号"}, {"" + R.id.ed_phone, "01088886666"}, {"" + R.id.ed_yinghang, "6222000011112222"},
                {"" + R.id.ed_yingyebianhao, "L-BJ-0001"}};
        for (String[] f : fields) {
            ((ActivityEdTextItem) form.findViewById(Integer.parseInt(f[0]))).setLeftText(f[1]);
        }
        // The description is a plain text field, so it goes through type like the other forms.
        type(form, R.id.ed_desc, "专注京郊游");
        String city = pickCity(form, R.id.ed_suoshu_city);
        pickPhoto(form, R.id.iv_shen_fen_zheng_pic_a);
        pickPhoto(form, R.id.iv_shen_fen_zheng_pic_b);
        form.findViewById(R.id.tv_addServer).performClick();
        waitUntil(form::isFinishing);
        // The agency row is looked up by member 6, and travel_status 2 is the same review state as
        // the other forms.
        JSONObject travel = server.state().find("travels", "member_id", "6");
        assertEquals("远方旅行", travel.optString("travel_name"));
        assertEquals(city, travel.optString("travel_cityid"));
        assertEquals("2", travel.optString("travel_status"));
        // Only the business photo key is checked against storage.
        assertTrue(uploaded(form, travel.optString("travel_business_photo")).isFile());
    }

    @Test
    public void k5_pickUpToThreeSkillTags() {
        MainActivity main = mine("13800000002");
        main.findViewById(R.id.ll_mine_lable).performClick();
        LabelActivity labels = start(LabelActivity.class, nextStarted());
        RecyclerView all = labels.findViewById(R.id.recyclerView_all);
        tapRow(all, 0);
        tapRow(all, 2);
        tapRow(all, 3);
        // The limit toast follows the third tap, so that tap adds nothing to the selection.
        assertEquals("最多选择3个标签", lastToast());
        labels.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(labels::isFinishing);
        assertEquals("保存成功", lastToast());
        // Tag ids are sorted before comparing, so the order in which the server holds the rows
        // does not matter.
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(server.state().where("member_tags", "member_id", "2").stream()
                .map(t -> t.optString("tag_id")).sorted().toArray()));
    }

    @Test
    public void k6_orderTakingSettings() {
        MainActivity main = mine("13800000002");
        main.findViewById(R.id.ll_mine_receive_setting).performClick();
        SetOrderActivity settings = start(SetOrderActivity.class, nextStarted());
        // The seeded price shows in the money field as soon as the screen opens.
        assertEquals("80", text(settings, R.id.et_money));
        // Filters are chosen by their visible labels; the saved sex becomes 2 and the minimum age
        // 25, the lower end of the 25-35 range.
        withText(settings.getWindow().getDecorView(), "女").performClick();
        withText(settings.getWindow().getDecorView(), "25-35").performClick();
        // The time row opens a date dialog whose positive button leads to a time dialog; settle
        // between them lets the second dialog appear before it is fetched.
        settings.findViewById(R.id.tv_time_sn).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(22, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Only the time part is checked, since the date part comes from the date picker's default
        // day.
        assertTrue(text(settings, R.id.tv_time).endsWith(" 22:30"));
        ((CompoundButton) settings.findViewById(R.id.sbTime)).setChecked(true);
        type(settings, R.id.et_money, "95");
        settings.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(settings::isFinishing);
        JSONObject guide = server.state().find("accompany", "member_id", "2");
        assertEquals("95", guide.optString("accompany_price"));
        assertEquals("2", guide.optString("accompany_filter_sex"));
        assertEquals("25", guide.optString("accompany_filter_minage"));
        assertEquals("1", guide.optString("accompany_wurao"));
        // The stored disturb time must equal whatever the label shows, date part included.
        assertEquals(text(settings, R.id.tv_time), guide.optString("accompany_disturbtime"));
    }

    @Test
    public void k6_confirmingKeepsTheSavedDoNotDisturbHours() {
        // The saved flag is set to 1 before opening, so confirming without touching anything must
        // send back the stored values.
        com.melmelix.server.State.set(server.state().find("accompany", "member_id", "2"), "accompany_wurao", "1");
        MainActivity main = mine("13800000002");
        main.findViewById(R.id.ll_mine_receive_setting).performClick();
        SetOrderActivity settings = start(SetOrderActivity.class, nextStarted());
        settings.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(settings::isFinishing);
        JSONObject guide = server.state().find("accompany", "member_id", "2");
        assertEquals("1", guide.optString("accompany_wurao"));
        // The hours must come back exactly as the server held them, not as a new time picked on
        // the screen.
        assertEquals("22:00-08:00", guide.optString("accompany_disturbtime"));
    }
}
