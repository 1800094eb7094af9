/*
 * Collects the user's real name, an 18-character ID number and two ID photos, then submits them
 * for real-name verification. Each photo is taken by camera or chosen from the album through a
 * bottom popup. It is uploaded to object storage under a fresh "temp/<millis>.jpg" key, and that
 * key is kept in headObjectKey (in-hand photo) or frontObjectKey (front photo). The field flag
 * records which image view opened the popup, and onActivityResult uses it to route the returned
 * picture to the matching slot. When a StatusBean is passed in, its saved values are shown and the
 * submit button is hidden.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.StatusBean;
import com.melmelix.client.databinding.ActivityStatusBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util.StoragePaths;
import com.melmelix.client.util2.MediaUtils;
import com.melmelix.client.util2.OssUploader;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.popup.HeadUploadPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StatusActivity extends BaseActivity {
    private ActivityStatusBinding binding;
    /**
     * Value of flag meaning the in-hand photo slot (image A).
     */
    private int HomePagePhotoPic=1;
    /**
     * Value of flag meaning the front-of-card photo slot (image B).
     */
    private int HomePagePhotoPicB=3;
    private HeadUploadPopup headUploadPopup;//打开相册或拍照
    /**
     * Set just before the camera is launched and read back in onActivityResult, so it must survive
     * between those two calls.
     */
    private File imageStoreFile = null;//存放拍照的照片
    /**
     * Which photo slot the next picture belongs to; set by the image-view clicks and read when the
     * picture comes back. It starts as the in-hand slot.
     */
    private int flag=1;
    private String homePagePictsPath;//图片路径（当选择、拍照之后得到的图片）
    private ArrayList<String> imageSinglePaths = new ArrayList<>();//单选选择图片
    StatusBean statusBean;
    /**
     * Object keys are set as soon as a picture is chosen, before the upload finishes, and cleared
     * again if the upload fails; submission only checks that they are non-blank.
     */
    private String member_IDcardno,member_realname,frontObjectKey,headObjectKey;

    public static Intent getCallingIntent(Context context,StatusBean statusBean) {
        Intent intent = new Intent(context, StatusActivity.class);
        intent.putExtra("statusBean",statusBean);
        return intent;
    }
    /**
     * Uploads the local file at path under the object key key. Results are posted to the UI
     * thread, so the key fields are only written on the same thread that onClick reads them from.
     */
    private void uploadImage(String path, final String key) {
        try {
            OssUploader.uploadFile(path, key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(context, "图片上传成功");
                                }
                            });

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears a key only if it still matches the failed upload's
                                    // key. Example: if the user picked a newer image A while the
                                    // first upload was running, headObjectKey already holds the
                                    // newer key, so the failure of the old one does not clear it.
                                    if (key.equals(headObjectKey)) headObjectKey = null;
                                    if (key.equals(frontObjectKey)) frontObjectKey = null;
                                    ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                                }
                            });
                        }
                    },
                    new OssUploader.UploadListener() {
                        @Override
                        public void onResult(String key, String url) {
                        }

                        @Override
                        public void onProgress(long uploadedSize, long totalSize) {  //上传时回调的进度
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while starting the upload is only printed; the key the caller
            // already stored stays set and no toast is shown.
            e.printStackTrace();
        }

    }

    /**
     * Sends the collected name, ID number and both object keys to the "Client_MenberAudit.apply"
     * service. It relies on onClick having validated and stored all four values first.
     */
    public void AttestationData() {
        Map<String,String> map=new HashMap<>();
        map.put("service", "Client_MenberAudit.apply");
        map.put("IDcard_inhand", headObjectKey);
        map.put("IDcard_front", frontObjectKey);
        map.put("member_IDcardno", member_IDcardno);
        map.put("member_realname", member_realname);
        ApiClient.requestString(this, true, map, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String msg) {
                ToastUtils.showToast(StatusActivity.this, msg);
                Bundle bundle = new Bundle();
                bundle.putString("date", "data");
                // On success an "AttestationActivity.update" event is dispatched through the event
                // center so listeners can refresh, then the screen closes; on failure it stays
                // open with the server message shown.
                Providers.getEventCenter().getDispatcher().dispatch("AttestationActivity.update", bundle);
                finish();
            }

            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(StatusActivity.this, msg);
            }
        });
    }
    public void getDataphoto(){
        // Builds the single photo-source popup that both image views reuse. Picking a source never
        // looks at which slot is being filled; that is decided later from flag.
        headUploadPopup = new HeadUploadPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_photo://拍照
                        // Camera permission is requested with code 2; onRequestPermissionsResult
                        // then opens the camera itself once permission is granted.
                        if (ContextCompat.checkSelfPermission(StatusActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat
                                    .requestPermissions(StatusActivity.this, new String[]{Manifest.permission.CAMERA},
                                            2);
                        } else {
                            // A new timestamped file under the external storage photo directory
                            // receives each capture; its path is read back in onActivityResult.
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_album://相册选择
                        // Album access asks for storage permission with code 1, which
                        // onRequestPermissionsResult answers by opening the picker.
                        if (ContextCompat.checkSelfPermission(StatusActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat
                                    .requestPermissions(StatusActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            1);
                        } else {
                            MediaUtils.openPhotoPicker(context, null, flag, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel://取消
                        headUploadPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The popup is created here and reused by every tap on an image view, so it has to exist
        // before those clicks arrive.
        getDataphoto();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_status);
        binding.layoutTitlebar.titlebarBack.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarTitle.setText("实名认证");
        // The ID field accepts up to 36 characters, but submission only passes when the text is
        // exactly 18 characters long.
        binding.selectLeftTvZhengCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        // For an existing record, the stored keys are used directly as Glide image sources and
        // become the keys that would be submitted.
        statusBean = (StatusBean) getIntent().getSerializableExtra("statusBean");
        if (statusBean!=null){
            binding.etName.setText(statusBean.getMember_realname());
            binding.selectLeftTvZhengCode.setText(statusBean.getMember_IDcardno());
            headObjectKey=statusBean.getIDcard_inhand();
            frontObjectKey=statusBean.getIDcard_front();
            Glide.with(context).load(headObjectKey).into(binding.ivShenFenZhengPicA);
            Glide.with(context).load(frontObjectKey).into(binding.ivShenFenZhengPicB);
            // Hiding the submit button means the tv_addServer branch of onClick cannot be reached
            // for a prefilled record.
            binding.tvAddServer.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册回调
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {//选取我的相册
            // Only the first returned path is used.
            imageSinglePaths = data.getStringArrayListExtra("pathList");
                if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                    if (flag == HomePagePhotoPic) {
                        // The key is replaced before the upload starts, so a pending failure for
                        // an earlier key will not clear it (see the check in uploadImage).
                        headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                        uploadImage(imageSinglePaths.get(0),headObjectKey);
                        Glide.with(context).load(new File(imageSinglePaths.get(0))).into(binding.ivShenFenZhengPicA);
                    }

                } else {
                    ToastUtils.showToast(context, "选择图片失败！");
                }
            //            相机回调
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                // Reads the file prepared before the camera was opened; if it was never set, the
                // branch ends in the failure toast.
                homePagePictsPath = imageStoreFile != null ? imageStoreFile.getPath() : null;
                if (homePagePictsPath != null) {
                    if (flag == HomePagePhotoPic) {
                        headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                        uploadImage(homePagePictsPath,headObjectKey);
                        Glide.with(context).load(homePagePictsPath).into(binding.ivShenFenZhengPicA);
                    }

                } else {
                    ToastUtils.showToast(context, "选择图片失败！");
                }
        }

        //相册回调
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {//选取我的相册
            imageSinglePaths = data.getStringArrayListExtra("pathList");
                if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                    if (flag == HomePagePhotoPicB) {
                        frontObjectKey="temp/" + System.currentTimeMillis() + ".jpg";
                        uploadImage(imageSinglePaths.get(0),frontObjectKey);
                        Glide.with(context).load(new File(imageSinglePaths.get(0))).into(binding.ivShenFenZhengPicB);

                    }

                } else {
                    ToastUtils.showToast(context, "选择图片失败！");
                }
            //            相机回调
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                homePagePictsPath = imageStoreFile != null ? imageStoreFile.getPath() : null;
                if (homePagePictsPath != null) {
                    if (flag == HomePagePhotoPicB) {
                        frontObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                        uploadImage(homePagePictsPath,frontObjectKey);
                        Glide.with(context).load(homePagePictsPath).into(binding.ivShenFenZhengPicB);
                    }

                } else {
                    ToastUtils.showToast(context, "选择图片失败！");
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.iv_shen_fen_zheng_pic_a:
                // Remembers the in-hand slot before the popup opens, so the picture that comes
                // back is routed to image A.
                flag=HomePagePhotoPic;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the window behind the popup.
                CommonUtils.setWindowAlpha(0.5f, this.getWindow());
                break;
            case R.id.iv_shen_fen_zheng_pic_b:
                flag=HomePagePhotoPicB;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                CommonUtils.setWindowAlpha(0.5f, this.getWindow());
                break;
            // Checks run in order and stop at the first failure: non-blank name, ID text of
            // exactly 18 characters, then the in-hand key, then the front key. Only when all pass
            // is the request sent.
            case R.id.tv_addServer:
                if (StringUtils.isBlank(binding.etName.getText().toString())){
                    ToastUtils.showToast(this,"认证姓名不能为空");
                }else {
                    // The name is stored before the ID check, so it stays stored even when the ID
                    // check fails.
                    member_realname=binding.etName.getText().toString();
                    if (binding.selectLeftTvZhengCode.getText().toString() == null || binding.selectLeftTvZhengCode.getText().length() != 18) {
                        ToastUtils.showToast(this,"身份证号码不合法");
                    } else {
                        member_IDcardno=binding.selectLeftTvZhengCode.getText().toString();
                        if (StringUtils.isBlank(headObjectKey)){
                            ToastUtils.showToast(this, "手持证件照不能为空");
                        }else if (StringUtils.isBlank(frontObjectKey)){
                            ToastUtils.showToast(this, "证件正面照不能为空");
                        }else {
                            AttestationData();
                        }
                    }
                }

                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request (empty results) does nothing; the user has to tap the
        // photo source again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Code 2 came from the camera option; any other code is treated as the album request and
        // opens the picker for the current flag.
        if (requestCode == 2) {
            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
            MediaUtils.openCamera(context, imageStoreFile, 0);
        } else {
            MediaUtils.openPhotoPicker(context, null, flag, 0);
        }
    }

    @Override
    protected void setListener() {
        binding.ivShenFenZhengPicA.setOnClickListener(this);
        binding.ivShenFenZhengPicB.setOnClickListener(this);
        binding.tvAddServer.setOnClickListener(this);
        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
    }
}
