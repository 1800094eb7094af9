/*
 * Collects a guide verification application (two ID photos, ID number, current and service city,
 * car ownership and years spent in the service city) and sends it in one request. Both photos
 * share one bottom popup. The field flag records which image view opened it, and onActivityResult
 * uses flag to pick which object key gets a fresh "temp/<millis>.jpg" name, starts the upload and
 * shows the local image. City choices come back from CitySelectActivity under request codes 27 and
 * 28, car ownership arrives as an XUNZ event, and the year picker writes straight into its text
 * view. A bean passed in prefills the form and hides the submit view.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GuideAttestationBean;
import com.melmelix.client.databinding.GuideAttestationBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util.StoragePaths;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.MediaUtils;
import com.melmelix.client.util2.OssUploader;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.popup.HeadUploadPopup;
import com.melmelix.client.view.view.CarPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

public class GuideAttestationActivity extends BaseActivity implements EventCallbacks.OnEventListener {

    private GuideAttestationBinding binding;
    /**
     * The two values that flag can hold: 1 routes a chosen photo to idFrontPic and headObjectKey,
     * and 2 routes it to idBackPic and frontObjectKey.
     */
    private int HomePagePhotoPic = 1;//手持身份证
    private int HomePagePhotoPicB = 2;//身份证正面
    private String homePagePictsPath;
    private HeadUploadPopup headUploadPopup;
    private List<String> dayNights = new ArrayList<>();
    /**
     * Target file for a camera capture. It is written to the saved state and restored in initView,
     * so the path survives if the activity is recreated while the camera app is in front.
     */
    private File imageStoreFile = null;
    /**
     * Starts at 1 and is reset by each image view click before the popup opens. It is also passed
     * as an argument to openPhotoPicker.
     */
    private int flag = 1;
    private ArrayList<String> imageSinglePaths = new ArrayList<>();
    /**
     * Key sent as IDcard_inhand. It is set before the upload starts, cleared by a failed upload,
     * or taken from the bean when editing. frontObjectKey follows the same rules for IDcard_front.
     */
    private String headObjectKey;
    private String frontObjectKey;
    /**
     * Copied from the ID edit field only when the submit view is clicked, just before
     * AttestationData reads it.
     */
    private String member_IDcardno;
    private String server_lifetime;
    private String latitue;
    private String lontitue;
    /**
     * Sent unchanged unless a city comes back under request code 27 (now_city_id) or 28
     * (server_city_id).
     */
    private String server_city_id = "36";//服务城市id
    private String now_city_id = "36";//现居城市id
    /**
     * Holds "1" or "0". Only onEventExcute changes it.
     */
    private String car_state = "0";//是否有汽车
    GuideAttestationBean guideAttestationBean;
    /**
     * Event name registered in setListener and unregistered in onDestroy. onEventExcute ignores
     * every other name.
     */
    public static final String XUNZ = "GuideAttestationActivity.xunz";

    /**
     * The bean may be null, and then initView leaves the form at its defaults.
     */
    public static Intent getCallingIntent(Context context, GuideAttestationBean guideAttestationBean) {
        Intent i = new Intent(context, GuideAttestationActivity.class);
        i.putExtra("guideAttestationBean", guideAttestationBean);
        return i;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_attestation);
        binding.titleBar.rightMenu.setVisibility(View.GONE);
        binding.titleBar.rightText.setVisibility(View.GONE);
        binding.titleBar.backLayout.setVisibility(View.VISIBLE);
        binding.titleBar.titleText.setText("向导认证");
        // Caps the ID number field at 36 characters.
        binding.idCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
        guideAttestationBean = (GuideAttestationBean) getIntent().getSerializableExtra("guideAttestationBean");
        // Restores the camera target saved by onSaveInstanceState, so a camera result after
        // recreation can still read its path.
        if (savedInstanceState != null && savedInstanceState.getString("imageStoreFile") != null) {
            imageStoreFile = new File(savedInstanceState.getString("imageStoreFile"));
        }

        binding.cityItem.setLeftText("现居城市:");
        binding.cityItem.setRightBackgroundRightResource(0);
        binding.cityCodeItem.setLeftText("北京");
        binding.fuCityItem.setLeftText("服务城市:");
        binding.fuCityItem.setRightBackgroundRightResource(0);
        binding.fuCityDoeItem.setLeftText("北京");
        binding.carItem.setLeftText("是否有汽车:");
        binding.carItem.setRightBackgroundRightResource(0);
        binding.carCodeItem.setLeftText("否");
        binding.cityTimeItem.setLeftText("在服务城市停留时间:(例:5年)");
        binding.cityTimeItem.setRightBackgroundRightResource(0);
        binding.carCodeItem.setGoneView();
        if (guideAttestationBean != null) {
            // Keys come from the bean, so the blank-key checks in onClick pass without new photos.
            // Glide loads these values as given.
            headObjectKey = guideAttestationBean.getIDcard_inhand();
            frontObjectKey = guideAttestationBean.getIDcard_front();
            Glide.with(context).load(headObjectKey).into(binding.idFrontPic);
            Glide.with(context).load(frontObjectKey).into(binding.idBackPic);
            binding.cityCodeItem.setLeftText(guideAttestationBean.getAccompany_now_city());
            binding.fuCityDoeItem.setLeftText(guideAttestationBean.getAccompany_server_city());
            // Appends the unit, so a stored 5 shows as "5年", the same form the year picker
            // produces.
            binding.selectCityTimeCode.setText(guideAttestationBean.getAccompany_server_lifetime() + "年");
            binding.idCodeEdit.setText(guideAttestationBean.getMember_IDcardno());

            // The label follows the bean: "1" shows 是 and any other value shows 否.
            if (guideAttestationBean.getAccompany_car_state().equals("1")) {
                binding.carCodeItem.setLeftText("是");
            } else {
                binding.carCodeItem.setLeftText("否");
            }
            binding.addServerText.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        getDataphoto();
    }

    @Override
    protected void setListener() {
        Providers.getEventCenter().getDispatcher().register(XUNZ, this);
        binding.idFrontPic.setOnClickListener(this);
        binding.idBackPic.setOnClickListener(this);
        binding.addServerText.setOnClickListener(this);
        binding.cityCodeItem.setOnClickListener(this);
        binding.fuCityDoeItem.setOnClickListener(this);
        binding.carCodeItem.setOnClickListener(this);
        binding.titleBar.backLayout.setOnClickListener(this);
        binding.yearLayout.setOnClickListener(this);

    }

    //选择停留年限
    private void showDaysPickerView(final TextView textView, final List<String> days) {

        // options1 indexes into days. With the 0 to 30 list built in onClick, index 5 writes "5年".
        // A tap outside does not cancel the picker.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String xuanzString = days.get(options1);
                textView.setText(xuanzString);
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setSubmitColor(R.color.app_green)
                .setCancelColor(R.color.app_green)
                .build();
        pvOptions.setPicker(days);//一级选择器
        pvOptions.show();
    }

    /**
     * Starts an asynchronous upload of the local file at para to the object key getHttpUrl. The
     * key is assigned before this call, and a failed upload clears it again, so submit asks for
     * the photo once more. Callbacks may run off the main thread, which is why
     * the toasts go through runOnUiThread.
     */
    private void uploadImage(String para, final String getHttpUrl) {
        try {
            OssUploader.uploadFile(para, getHttpUrl, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Compares against the current key, so a key replaced by a newer pick
                            // in the meantime is left alone. Only the key this upload used is
                            // cleared.
                            if (getHttpUrl.equals(headObjectKey)) {
                                headObjectKey = null;
                            }
                            if (getHttpUrl.equals(frontObjectKey)) {
                                frontObjectKey = null;
                            }
                            ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                        }
                    });
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传成功");
                        }
                    });
                }
            }, new OssUploader.UploadListener() {

                @Override
                public void onProgress(long currentPercent, long listenMaxProgress) {
                }

                @Override
                public void onResult(String callbackResult, String requestUrl) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the form map and posts it. On success it shows the server text, posts
     * "AttestationActivity.update" and finishes. On failure it shows the message and the form
     * stays open.
     */
    public void AttestationData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Accompany_Apply.Apply");
        params.put("IDcard_inhand", headObjectKey);
        params.put("IDcard_front", frontObjectKey);
        params.put("member_IDcardno", member_IDcardno);
        // Sends the visible text, trimmed, including its unit, for example "5年".
        params.put("server_lifetime", binding.selectCityTimeCode.getText().toString().trim());
        params.put("server_city_id", server_city_id);
        params.put("car_state", car_state);
        params.put("now_city_id", now_city_id);
        // Coordinates come from CityLocationUtils at submit time rather than from the latitue and
        // lontitue fields.
        params.put("latitue", CityLocationUtils.getLatitude(context));
        params.put("lontitue", CityLocationUtils.getLongitude(context));
        ApiClient.request(this, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String data) {
                ToastUtils.showToast(GuideAttestationActivity.this, data);
                Bundle bundle = new Bundle();
                bundle.putString("date", "data");
                // Notifies listeners registered under this name. The bundle carries only the fixed
                // "date" entry.
                Providers.getEventCenter().getDispatcher().post("AttestationActivity.update", bundle);
                finish();
            }

            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(GuideAttestationActivity.this, msg);
            }
        });
    }

    /**
     * Builds the popup once, from initData. Clicks on the image views only show it. Each option
     * dismisses it whether or not a permission request was needed first.
     */
    public void getDataphoto() {
        headUploadPopup = new HeadUploadPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_photo:// 拍照
                        if (ContextCompat.checkSelfPermission(GuideAttestationActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Requests the camera permission with request code 2.
                            // onRequestPermissionsResult opens the camera for this code.
                            ActivityCompat.requestPermissions(GuideAttestationActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {
                            // A new file per capture, named by the current millis under photoDir
                            // in external storage. The field keeps it so onActivityResult can read
                            // the path.
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + (System.currentTimeMillis()) + ".jpg");
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_album:// 相册
                        if (ContextCompat.checkSelfPermission(GuideAttestationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            //如果 没有写sd卡权限
                            ActivityCompat.requestPermissions(GuideAttestationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            MediaUtils.openPhotoPicker(context, null, flag, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:// 取消
                        headUploadPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 系统拍照返回结果会回调这个方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two blocks below test the same request codes (1002 for the picker's "pathList", 1001
        // for the camera). The first acts only when flag is 1 and the second only when flag is 2,
        // so one result updates exactly one photo.
        super.onActivityResult(requestCode, resultCode, data);
        // 选择手持身份证
        if (requestCode == 1002 && resultCode == RESULT_OK) { // 选取图片
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                if (flag == HomePagePhotoPic) {
                    // Each pick gets a new millis-based key, so a second pick for the same view
                    // uploads under a different name.
                    headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(imageSinglePaths.get(0), headObjectKey);
                    Glide.with(context).load(new File(imageSinglePaths.get(0))).into(binding.idFrontPic);
                }
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//拍照选取照片路径
            // Reads the file set when the camera was opened, or the one restored after recreation.
            homePagePictsPath = imageStoreFile.getPath();
            if (homePagePictsPath != null) {
                if (flag == HomePagePhotoPic) {
                    headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(homePagePictsPath, headObjectKey);
                    Glide.with(context).load(homePagePictsPath).into(binding.idFrontPic);
                }
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        }

        //选择身份证正面
        if (requestCode == 1002 && resultCode == RESULT_OK) { // 选取图片
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                if (flag == HomePagePhotoPicB) {
                    frontObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(imageSinglePaths.get(0), frontObjectKey);
                    Glide.with(context).load(new File(imageSinglePaths.get(0))).into(binding.idBackPic);
                }
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//拍照选取照片路径
            homePagePictsPath = imageStoreFile.getPath();
            if (homePagePictsPath != null) {
                if (flag == HomePagePhotoPicB) {
                    frontObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(homePagePictsPath, frontObjectKey);
                    Glide.with(context).load(homePagePictsPath).into(binding.idBackPic);
                }
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        }

        // Code 27 is the current city chosen from cityCodeItem. The label takes the area name and
        // the id field takes the area id.
        if (resultCode == RESULT_OK && requestCode == 27) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            CityInBean cityinfo = bundle.getParcelable("cityinfo");
            if (cityinfo == null) {
                return;
            } else {
                binding.cityCodeItem.setLeftText(cityinfo.getArea_name());
                now_city_id = cityinfo.getArea_id();
            }
        }
        // Code 28 is the service city, handled like 27 but written to fuCityDoeItem and
        // server_city_id.
        if (resultCode == RESULT_OK && requestCode == 28) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                CityInBean cityinfo = bundle.getParcelable("cityinfo");
                if (cityinfo != null) {
                    binding.fuCityDoeItem.setLeftText(cityinfo.getArea_name());
                    server_city_id = cityinfo.getArea_id();
                }
            }
        }
    }


    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.item_city_code) {
            Intent intent = new Intent(this, CitySelectActivity.class);
            intent.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3);
            startActivityForResult(intent, 27);

        } else if (i == R.id.item_fu_city_doe) {
            Intent intent2 = new Intent(this, CitySelectActivity.class);
            intent2.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3);
            startActivityForResult(intent2, 28);

        } else if (i == R.id.ly_nian) {//选择时间
            dayNights.clear();
            // The bounds are inclusive, giving 31 entries from "0年" to "30年". Clearing the list
            // first keeps reopened pickers from holding duplicates.
            for (int i1 = 0; i1 <= 30; i1++) {
                dayNights.add(i1 + "年");
            }
            showDaysPickerView(binding.selectCityTimeCode, dayNights);
        } else if (i == R.id.item_car_code) { //是否有车
            // The choice returns through the XUNZ event handled in onEventExcute, not through a
            // return value.
            CarPopWin carPopWin = new CarPopWin(this);
            carPopWin.showPopWin(this);

        } else if (i == R.id.iv_shen_fen_zheng_pic_a) { //增加手持证
            // flag must be set before the popup opens, because the later activity result reads it
            // to decide which photo it belongs to.
            flag = HomePagePhotoPic;
            headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Dims the window to half opacity while the popup is shown.
            CommonUtils.setWindowAlpha(0.5f, getWindow());

        } else if (i == R.id.iv_shen_fen_zheng_pic_b) { //增加证件正面照
            flag = HomePagePhotoPicB;
            headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            CommonUtils.setWindowAlpha(0.5f, getWindow());

        } else if (i == R.id.tv_addServer) {
            // The ID text is stored first. Then the hand-held key is checked, then the front key,
            // and the request goes out only when both are non-blank.
            if (binding.idCodeEdit.getText().toString() != null) {
                member_IDcardno = binding.idCodeEdit.getText().toString();
                if (StringUtils.isBlank(headObjectKey)) {
                    ToastUtils.showToast(GuideAttestationActivity.this, "手持证件照不能为空");
                } else if (StringUtils.isBlank(frontObjectKey)) {
                    ToastUtils.showToast(GuideAttestationActivity.this, "证件正面照不能为空");
                } else {
                    AttestationData();
                }
            } else {
                ToastUtils.showToast(GuideAttestationActivity.this, "身份证号码不合法");
            }

        } else if (i == R.id.titlebar_menuBack) {
            finish();

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when a camera capture has been started, which matches the null check in
        // initView.
        if (imageStoreFile != null) {
            outState.putString("imageStoreFile", imageStoreFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this listener from the same name it was registered under.
        Providers.getEventCenter().getDispatcher().unregister(XUNZ, this);
    }

    @Override
    public void onEventExcute(String callbackName, Bundle data) {
        // The bundle's "xunz" text becomes the label. "是" sets car_state to "1", and any other
        // text sets "0".
        if (callbackName.equals(XUNZ)) {
            binding.carCodeItem.setLeftText(data.getString("xunz"));
            if (data.getString("xunz").equals("是")) {
                car_state = "1";
            } else {
                car_state = "0";
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 opens the camera, and every other code opens the picker. A denied
        // permission opens neither.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 2) {
            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + (System.currentTimeMillis()) + ".jpg");
            MediaUtils.openCamera(context, imageStoreFile, 0);
        } else {
            MediaUtils.openPhotoPicker(context, null, flag, 0);
        }
    }
}
