/*
 * Drives the real-name verification form end to end against the test backend. One member fills the
 * form, attaches three photos through the album picker and submits. The test then checks the
 * stored audit row and the uploaded image file. A second member who is already verified must see a
 * filled, locked form. Each test logs in first because the form works on behalf of the signed-in
 * member.
 */
package com.melmelix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AttestationJobsOldTest extends BackendTestCase {

    /**
     * The whole submit path for the first member: entry from settings, the checks that stop the
     * submit early, three photo uploads, then a final submit that must finish the screen and store
     * an audit row.
     */
    @Test
    public void k7_realNameCheckWithThreePhotos() throws IOException {
        logIn("13800000001");
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.set_autonymAi).performClick();
        // The click only records the intent, so the form is started by hand on the next step
        // rather than followed.
        assertEquals(AutonymActivity.class.getName(), nextStarted().getComponent().getClassName());

        AutonymActivity form = start(AutonymActivity.class);
        // Only the appearance of the dialog is checked here; its content is not.
        form.findViewById(R.id.tv_register).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) form.findViewById(R.id.autoNym_nameEt)).setText("王明");
        assertEquals("提交认证", ((TextView) form.findViewById(R.id.autonym_authTv)).getText().toString());
        // With just a name filled in, the submit stops at the first missing photo and shows a
        // toast; it does not reach the server.
        form.findViewById(R.id.autonym_authTv).performClick();
        assertEquals("请上传身份证正面照片", lastToast());

        // Camera and storage permissions are granted before any photo slot is clicked, so the
        // clicks reach the picker popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each of the three photo slots takes the same route: a slot click, the popup's album
        // choice, a faked album result and then an upload.
        for (int photo : new int[]{R.id.autoNym_posIv, R.id.autoNym_negIv, R.id.autoNym_handIv}) {
            File file = File.createTempFile("card", ".jpg", form.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Three bytes are enough content because the image only has to exist as a file
                // that can be read and sent.
                out.write(new byte[]{1, 2, 3});
            }
            form.findViewById(photo).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.upload_album).performClick();
            // The album choice starts an activity for result; answering that exact intent with
            // RESULT_OK and a file Uri stands for the user picking the image.
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The upload finishes asynchronously, so the test polls for the success toast.
            // Resetting the toasts afterwards means the next slot's wait cannot match this slot's
            // toast.
            waitUntil(() -> "图片上传成功".equals(lastToast()));
            ShadowToast.reset();
        }
        ((TextView) form.findViewById(R.id.autoNym_addressEt)).setText("北京市朝阳区");
        ((TextView) form.findViewById(R.id.autoNym_idCardNumberEt)).setText("110101199001011111");
        form.findViewById(R.id.autonym_authTv).performClick();
        // Finishing the form is the sign of a successful submit, so the toast and the server row
        // are read only after it.
        waitUntil(form::isFinishing);
        assertEquals("认证成功", lastToast());
        JSONObject audit = server.state().find("audits", "member_id", "1");
        assertEquals("北京市朝阳区", audit.optString("member_area_info"));
        // The image for IDcard_back is written under files/oss/bk-pp with the audit's stored name.
        // It can appear after the form has finished, hence the wait.
        waitUntil(() -> new File(form.getFilesDir(), "oss/bk-pp/" + audit.optString("IDcard_back")).isFile());
    }

    /**
     * The second phone's member is already verified, so the form loads that member's data: the
     * submit label shows the status, the name is prefilled and the name field is disabled, which
     * leaves nothing to apply with.
     */
    @Test
    public void k7_aVerifiedMemberSeesTheStatusAndCannotApplyAgain() {
        logIn("13800000002");
        AutonymActivity form = start(AutonymActivity.class);
        assertEquals("已认证", ((TextView) form.findViewById(R.id.autonym_authTv)).getText().toString());
        assertEquals("李芳", ((TextView) form.findViewById(R.id.autoNym_nameEt)).getText().toString());
        assertTrue(!form.findViewById(R.id.autoNym_nameEt).isEnabled());
    }
}
