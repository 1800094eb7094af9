/*
 * Runs a member's real-name verification form: name, ID number, address and three ID card photos
 * (front, back, held in hand). On start it fetches the last submitted record and fills the form. A
 * status of -1, 0 or 1 locks the form; any other status enables the submit button. Tapping a photo
 * slot records selectedItem and opens a popup to take or pick a photo, and either path uploads the
 * file through OssUtils under a new object key kept in objectKey0..2 while previewing it locally.
 * Submitting checks the fields with jumpEmpty, then sends them and the three keys to the apply
 * service.
 */
package com.melmelix.client.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.melmelix.client.Common.CommonData;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseTakePhotoActivity;
import com.melmelix.client.base.PermissionListener;
import com.melmelix.client.dialog.IdCardExampleDialog;
import com.melmelix.client.popup.HeadUploadPopup;
import com.melmelix.client.util.CompressPhoto;
import com.melmelix.client.util.ImageHandleUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.OssUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setListener dereferences cardDialog, which is only created in initData, so this class relies on
 * the base class running initData before setListener.
 */
public class AutonymActivity extends BaseTakePhotoActivity {
    private Activity activity;
    private EditText nameEt, phoneEt, idCardNumberEt, addressEt;
    private TextView authTv,tvRegister;
    private ImageView posIv, negIv, handIv;
    private IdCardExampleDialog cardDialog;
    private ProgressDialog progressDialog;
    /**
     * True while an upload reports currentSize below totalSize; cleared on full progress and in
     * both upload callbacks. While true, taps on photo slots or submit only reshow progressDialog.
     */
    private boolean isLoading;
    /**
     * Object keys for the front, back and in-hand photos, assigned by getPhotosKey when an upload
     * starts and reset to "" if it fails. They start null, which TextUtils.isEmpty treats as empty
     * in jumpEmpty. The server's stored image paths are never copied here, so submitting needs all
     * three photos uploaded in the current session.
     */
    private String objectKey0, objectKey1, objectKey2;
    /**
     * Request code given to ImageHandleUtils.takePhoto and matched in onActivityResult.
     */
    private static final int TAKE_PHOTO = 2001;//拍照
    private static final int CHOOSE_IMAGE = 2002;//相册
    private static final int CROP_IMAGE = 2003;//裁剪照片

    private HeadUploadPopup headUploadPopup;

    /**
     * Hold the image URLs of the last submitted record once getAutonymInfo replaces these initial
     * strings; Glide loads them into the three slots.
     */
    private String IDcard_frontPath = "IDcard_frontPath";
    private String IDcard_backPath = "IDcard_backPath";
    private String IDcard_inhandPath = "IDcard_inhandPath";
    /**
     * Filled from the server record, then overwritten with the trimmed EditText contents when the
     * user submits.
     */
    private String nameStr = "";
    private String phoneStr = "";
    private String idCardNumberStr = "";
    private String addressStr = "";
    /**
     * Server status of the last application; "-1", "0" and "1" put the form into read-only mode.
     */
    private String member_apply_status = "";
    private String member_apply_status_text = "";

    /**
     * selectedItem   0=正面，1=反面，2=手持
     */
    private int selectedItem = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call; activity is kept as the context for
        // Glide, toasts and requests.
        setContentView(R.layout.activity_autonym);
        activity = this;
        ((TitleBar) findViewById(R.id.autonym_titleBar)).setActivity(activity);

        nameEt = (EditText) findViewById(R.id.autoNym_nameEt);
        phoneEt = (EditText) findViewById(R.id.autoNym_phoneEt);
        idCardNumberEt = (EditText) findViewById(R.id.autoNym_idCardNumberEt);
        addressEt = (EditText) findViewById(R.id.autoNym_addressEt);
        posIv = (ImageView) findViewById(R.id.autoNym_posIv);
        negIv = (ImageView) findViewById(R.id.autoNym_negIv);
        handIv = (ImageView) findViewById(R.id.autoNym_handIv);
        authTv = (TextView) findViewById(R.id.autonym_authTv);
        tvRegister = (TextView) findViewById(R.id.tv_register);
    }

    @Override
    protected void setListener() {
        // authTv is deliberately not wired here; getAutonymInfo attaches its listener only when
        // the status allows editing.
        posIv.setOnClickListener(this);
        negIv.setOnClickListener(this);
        handIv.setOnClickListener(this);
        cardDialog.setOnclickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(this);
        // Touching outside dismisses the dialog, but the upload keeps running and isLoading is
        // still driven by its progress.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setMessage("图片正在上传...");
        cardDialog = new IdCardExampleDialog(this);
        // Example: a 2000-pixel-tall screen gives a dialog height of 1600.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        cardDialog.setHeight(height);

        headUploadPopup = new HeadUploadPopup(this, getWindow(), R.style.animBottomInBottomOut, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so every branch runs with the popup already gone.
                headUploadPopup.dismiss();
                switch (v.getId()) {
                    case R.id.upload_photo:  //拍照
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API 23 and above, camera and storage permissions are requested
                            // before launching the camera; older versions go straight to the
                            // camera.
                            onRuntimePermissionRequest(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    // The target file is kept in the imageStoreFile field because
                                    // onActivityResult passes control to showCropImage, which
                                    // reads this file rather than the returned Intent.
                                    imageStoreFile = new File(Environment.getExternalStorageDirectory(), CommonData.STORAGE_PHOTO + System.currentTimeMillis() + ".jpg");
                                    ImageHandleUtils.takePhoto(AutonymActivity.this, imageStoreFile, TAKE_PHOTO);
                                }

                                @Override
                                public void onDenied(List<String> deniedPermission) {
                                    // Posted through runOnUiThread so the toast is shown on the
                                    // main thread whatever thread delivers the denial.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast(AutonymActivity.this, "调起摄像头失败！");
                                        }
                                    });
                                }
                            });
                        } else {
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(), CommonData.STORAGE_PHOTO + System.currentTimeMillis() + ".jpg");
                            ImageHandleUtils.takePhoto(AutonymActivity.this, imageStoreFile, TAKE_PHOTO);
                        }
                        break;

                    case R.id.upload_album:  //相册
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The album path asks for the same three permissions, camera included;
                            // a denial leaves the screen unchanged.
                            onRuntimePermissionRequest(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    // Limits the pick to one image; the result arrives in
                                    // takeSuccess.
                                    getTakePhoto().onPickMultiple(1);
                                }

                                @Override
                                public void onDenied(List<String> deniedPermission) {

                                }
                            });
                        } else {
                            getTakePhoto().onPickMultiple(1);
                        }
                        break;

                    case R.id.upload_cancel:  //取消
                        headUploadPopup.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });

        // Runs last so that the views, progressDialog and popup already exist when the response
        // callback uses them.
        getAutonymInfo();
    }

    @Override
    protected void loadNetData() {

    }

    private void getAutonymInfo() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_MenberAudit.getLastInfo");
        // A field missing from the response becomes "", so the form fields are only overwritten by
        // values that are present and non-empty.
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                LogUtil.t("jsonObject：" + jsonObject);
                try {
                    IDcard_frontPath = jsonObject.has("IDcard_front") ? jsonObject.getString("IDcard_front") : "";
                    IDcard_backPath = jsonObject.has("IDcard_back") ? jsonObject.getString("IDcard_back") : "";
                    IDcard_inhandPath = jsonObject.has("IDcard_inhand") ? jsonObject.getString("IDcard_inhand") : "";
                    nameStr = jsonObject.has("member_realname") ? jsonObject.getString("member_realname") : "";
                    idCardNumberStr = jsonObject.has("member_IDcardno") ? jsonObject.getString("member_IDcardno") : "";
                    addressStr = jsonObject.has("member_area_info") ? jsonObject.getString("member_area_info") : "";

                    if (!TextUtils.equals("", nameStr)) {
                        nameEt.setText(nameStr);
                    }
                    if (!TextUtils.equals("", idCardNumberStr)) {
                        idCardNumberEt.setText(idCardNumberStr);
                    }
                    if (!TextUtils.equals("", addressStr)) {
                        addressEt.setText(addressStr);
                    }

                    member_apply_status = jsonObject.has("member_apply_status") ? jsonObject.getString("member_apply_status") : "";
                    member_apply_status_text = jsonObject.has("member_apply_status_text") ? jsonObject.getString("member_apply_status_text") : "";
                    // For "-1", "0" or "1" the inputs are disabled, the photo slots lose their
                    // listeners, and authTv gets no listener and shows the status text on a gray
                    // background. Any other value, including a missing one, attaches the submit
                    // listener and uses the theme color.
                    if ("-1".equals(member_apply_status) || "0".equals(member_apply_status) || "1".equals(member_apply_status)) {
                        nameEt.setEnabled(false);
                        idCardNumberEt.setEnabled(false);
                        addressEt.setEnabled(false);
                        posIv.setOnClickListener(null);
                        negIv.setOnClickListener(null);
                        handIv.setOnClickListener(null);
                        authTv.setBackgroundResource(R.drawable.shape_solid_app_theme_gray_dark_two_corners5);
                        authTv.setText(member_apply_status_text);
                    } else {
                        authTv.setOnClickListener(AutonymActivity.this);
                        authTv.setBackgroundResource(R.drawable.shape_solid_app_theme_color_one_corners5);
                    }

                    // If loading the stored URL fails, the default head image is shown in the
                    // slot.
                    Glide.with(activity).load(IDcard_frontPath).error(R.mipmap.register_icon_head_default).into(posIv);
                    Glide.with(activity).load(IDcard_backPath).error(R.mipmap.register_icon_head_default).into(negIv);
                    Glide.with(activity).load(IDcard_inhandPath).error(R.mipmap.register_icon_head_default).into(handIv);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.autoNym_posIv://身份证正面照
				// While an upload runs, selectedItem must not change, because the failure handler
				// and setImageViewByDrawable use it to find the slot of the upload in flight.
				if (isLoading) {
					progressDialog.show();
					return;
				}
				selectedItem = 0;
				headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				// The window is dimmed to half opacity while the popup is shown.
				CommonMethod.setWindowAlpha(0.5f, getWindow());
                break;

            case R.id.autoNym_negIv://身份证反面照
                if (isLoading) {
                    progressDialog.show();
                    return;
                }
                selectedItem = 1;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                CommonMethod.setWindowAlpha(0.5f, getWindow());
                break;

            case R.id.autoNym_handIv://手持身份证
                if (isLoading) {
                    progressDialog.show();
                    return;
                }
                selectedItem = 2;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                CommonMethod.setWindowAlpha(0.5f, getWindow());
                break;

            case R.id.tv_register:
                cardDialog.show();
                break;

            case R.id.autonym_authTv:
                if (isLoading) {
                    progressDialog.show();
                    return;
                }
                // Reads the current inputs, replacing any values loaded from the server record.
                nameStr = nameEt.getText().toString().trim();
                idCardNumberStr = idCardNumberEt.getText().toString().trim();
                addressStr = addressEt.getText().toString().trim();

                String hintMsg = jumpEmpty();
                // jumpEmpty returns "" only when every check passes; otherwise its message is
                // shown and nothing is sent.
                if (hintMsg.equals("")) {
                    autinym();
                } else {
                    ToastUtil.showToast(activity, hintMsg);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: name, front key, back key, in-hand
     * key, address, then ID number. For example, with a name and all three keys set but an empty
     * address, the address message is returned. The ID number is only checked for length, so 17
     * characters fails and any 18 characters pass.
     */
    private String jumpEmpty() {
        String hintMsg = "";
        if (TextUtils.isEmpty(nameStr)) {
            hintMsg = "姓名不能为空";
        } else if (TextUtils.isEmpty(objectKey0)) {
            hintMsg = "请上传身份证正面照片";
        } else if (TextUtils.isEmpty(objectKey1)) {
            hintMsg = "请上传身份证背面照片";
        } else if (TextUtils.isEmpty(objectKey2)) {
            hintMsg = "请上传手持身份证照片";
        } else if (TextUtils.isEmpty(addressStr)) {
            hintMsg = "联系地址不能为空";
        } else if (TextUtils.isEmpty(idCardNumberStr)||idCardNumberStr.length() != 18) {
            hintMsg = "请输入18位身份证号码";
        }
        return hintMsg;
    }

    /**
     * Sends member_id and token from LoginUtils with the form values and the three object keys,
     * not image URLs. The callback shows a success toast and closes the activity.
     */
    private void autinym() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_MenberAudit.apply");
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));
        mapRegister.put("IDcard_front", objectKey0);
        mapRegister.put("IDcard_back", objectKey1);
        mapRegister.put("IDcard_inhand", objectKey2);
        mapRegister.put("member_realname", nameStr);
        mapRegister.put("member_area_info", addressStr);
        mapRegister.put("member_IDcardno", idCardNumberStr);

        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                LogUtil.t("jsonObject：" + jsonObject);
                ToastUtil.showToast(activity, "认证成功");
                finish();
            }
        });
    }


    /**
     * 拍照调用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base class can handle its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.t(requestCode + "," + resultCode + "," + data);
        // Only a successful TAKE_PHOTO result is handled; a cancelled camera leaves the slot and
        // its key unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    showCropImage(data);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 从相册选择照片上传
     */
    @Override
    public void takeSuccess(TResult result) {
        // Reached after an album pick; the list holds the single image requested by
        // onPickMultiple(1).
        super.takeSuccess(result);
        uploadImage(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    private void uploadImage(ArrayList<TImage> images) {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            // Prefers the compressed path and falls back to the original when no compressed file
            // was produced.
            String photoPath = images.get(0).getCompressPath();
            if (TextUtils.isEmpty(photoPath)){
                photoPath = images.get(0).getOriginalPath();
            }
            // getPhotosKey runs before the upload starts, so the slot's objectKey already holds
            // the new key while the upload is in progress.
            OssUtils.uploadPic(photoPath, getPhotosKey(), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Switches to the UI thread before touching the dialog and showing a toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isLoading = false;
                            progressDialog.dismiss();
                            ToastUtil.showToast(activity, "图片上传成功");
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isLoading = false;
                            progressDialog.dismiss();
                            // Clearing the slot's key makes jumpEmpty ask for that photo again,
                            // and the null load removes the local preview.
                            if (selectedItem == 0) {
                                objectKey0 = "";
                            } else if (selectedItem == 1) {
                                objectKey1 = "";
                            } else if (selectedItem == 2) {
                                objectKey2 = "";
                            }
                            setImageViewByDrawable(null);
                            ToastUtil.showToast(activity, "图片上传失败！请稍后再试");
                        }
                    });
                }
            }, new OssUtils.OnPhotoUploadResult() {
                @Override
                public void onResult(String objectKey, String accessUrl) {

                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    // Example: 40960 of 102400 bytes sets isLoading true; 102400 of 102400 sets it
                    // false.
                    if (currentSize >= totalSize) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                }
            });
            // The local file is previewed as soon as the upload starts, before the server confirms
            // it.
            setImageViewByDrawable(new File(photoPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera output file, set by the popup handler before the camera launches and read back in
     * showCropImage.
     */
    private File imageStoreFile = null;

    /**
     * 压缩拍摄的照片后上传
     */
    private void showCropImage(Intent data) {
        // Handles the camera result: the photo is compressed in place, then uploaded and previewed
        // like an album pick.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        try {
            String path = imageStoreFile.getPath();
            // The compressed bitmap is written over the same file, so the upload and preview both
            // use it; if compression returns null, the original file is uploaded unchanged.
            Bitmap bitmap = CompressPhoto.compressByFile(imageStoreFile.getPath(), 150, 150);
            if (bitmap != null) {
                CompressPhoto.saveFile(bitmap, imageStoreFile.getPath());
            }
            OssUtils.uploadPic(path, getPhotosKey(), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            isLoading = false;
                            ToastUtil.showToast(activity, "图片上传成功");
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            isLoading = false;
                            // Same failure handling as uploadImage: the current slot's key is
                            // cleared and its preview removed.
                            if (selectedItem == 0) {
                                objectKey0 = "";
                            } else if (selectedItem == 1) {
                                objectKey1 = "";
                            } else if (selectedItem == 2) {
                                objectKey2 = "";
                            }
                            setImageViewByDrawable(null);
                            ToastUtil.showToast(activity, "图片上传失败！请稍后再试");
                        }
                    });
                }
            }, new OssUtils.OnPhotoUploadResult() {
                @Override
                public void onResult(String objectKey, String accessUrl) {
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    // Same progress rule as uploadImage: isLoading stays true until currentSize
                    // reaches totalSize.
                    if (currentSize >= totalSize) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                }
            });
            setImageViewByDrawable(imageStoreFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the key "temp/<current millis>.jpg" and stores it in the objectKey of the selected
     * slot. For example, millis 123456 gives "temp/123456.jpg". When selectedItem matches no slot,
     * it returns "" and stores nothing.
     */
    private String getPhotosKey() {
        String photosKey = "";
        if (selectedItem == 0) {
            photosKey = "temp/" + System.currentTimeMillis() + ".jpg";
            objectKey0 = photosKey;
        } else if (selectedItem == 1) {
            photosKey = "temp/" + System.currentTimeMillis() + ".jpg";
            objectKey1 = photosKey;
        } else if (selectedItem == 2) {
            photosKey = "temp/" + System.currentTimeMillis() + ".jpg";
            objectKey2 = photosKey;
        }
        return photosKey;
    }

    /**
     * Loads the given file into the slot picked by selectedItem; passing null, as the failure
     * handlers do, removes the local preview.
     */
    private void setImageViewByDrawable(File imageStoreFile) {
        if (selectedItem == 0) {
            Glide.with(activity).load(imageStoreFile).into(posIv);
        } else if (selectedItem == 1) {
            Glide.with(activity).load(imageStoreFile).into(negIv);
        } else if (selectedItem == 2) {
            Glide.with(activity).load(imageStoreFile).into(handIv);
        }
    }
}
