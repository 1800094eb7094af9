/*
 * Collects a travel agency's details and two images, a logo photo and a business licence photo,
 * and submits them in one request to the Client_TravelAgent.add service. Tapping either image sets
 * flag to choose the slot and opens the popup built in getDataphoto. The camera or album result
 * returns through onActivityResult, which uploads the file to OSS under a fresh object key and
 * stores that key in headObjectKey or frontObjectKey. The submit button reads and checks the form,
 * then AttestationData sends the fields with both keys. A TraveBean passed in the intent prefills
 * the form and keys and hides the submit button.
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.melmelix.client.bean.TraveBean;
import com.melmelix.client.databinding.TravelAgencyAttestationBinding;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

public class
TravelAgencyAttestation extends BaseActivity {

    private TravelAgencyAttestationBinding binding;
    private int HomePagePhotoPic = 1;  //旅行社照片
    private int HomePagePhotoPicB = 2;  //营业执照照片
    private String homePagePictsPath;//拍照返回的图片路径
    private HeadUploadPopup headUploadPopup;
    /**
     * Target file for the camera photo. It is set just before the camera opens, and the 1001
     * result reads its path back from here, because that result carries no path of its own.
     */
    private File imageStoreFile = null;
    /**
     * The image slot the popup is currently serving: HomePagePhotoPic (1) for the logo,
     * HomePagePhotoPicB (2) for the licence. onClick sets it, onActivityResult reads it to decide
     * which key and view to update, and it is also passed to the photo picker.
     */
    private int flag = 1;
    private ArrayList<String> imageSinglePaths = new ArrayList<>();
    /**
     * OSS object key of the logo image. It comes either from the prefilled bean or from a new
     * upload, is cleared if that upload fails, and must be non-blank before submission.
     */
    private String headObjectKey;
    /**
     * OSS object key of the licence image. It follows the same rules as headObjectKey.
     */
    private String frontObjectKey;
    TraveBean traveBean;
    private String travel_photo;//旅行社照片
    private String travel_business_photo;//营业执照照片
    private String travel_name;//旅行社名称
    private String travel_company;//旅行社公司全称
    /**
     * Set only from the city picker result (request code 27). The city name sent to the server is
     * read from the text field instead.
     */
    private String travel_cityid;
    private String travel_cityname;//旅行社所属城市
    private String travel_address; //旅行社详细地址
    private String travel_desc; //旅行社简介
    private String travel_phone; //联系电话
    private String travel_agent_phone;//代理商电话
    private String travel_business_number;//营业编码
    private String travel_bank; //银行账户
    private String latitue;//纬度
    private String longitue;
    private String member_IDcardno;//身份证号

    /**
     * The bean is stored under the "traveBean" extra, which initView reads back. A null bean
     * leaves the form empty for a new entry.
     */
    public static Intent getCallingIntent(Context context, TraveBean traveBean) {
        Intent intent = new Intent(context, TravelAgencyAttestation.class);
        intent.putExtra("traveBean",traveBean);
        return intent;
    }

    /**
     * The upload runs in the background. The object key is chosen by the caller and stored before
     * the upload finishes, and it is cleared again when the upload fails. The toasts are
     * posted back to the UI thread because the OSS callbacks arrive off it.
     */
    private void uploadImage(String imagePath, final String objectKey) {
        try {
            OssUploader.uploadFile(imagePath, objectKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The key is compared with the current field before it is cleared. If
                            // the user has already picked a newer image for the same slot, the
                            // field holds a different key and is left alone.
                            if (objectKey.equals(headObjectKey)) headObjectKey = null;
                            if (objectKey.equals(frontObjectKey)) frontObjectKey = null;
                            ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                        }
                    });

                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传成功");
                        }
                    });

                }
            }, new OssUploader.UploadListener() {
                @Override
                public void onProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onResult(String url, String objectKey) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both photo values are the OSS object keys, not local paths. Latitude and longitude come from
     * CityLocationUtils at call time rather than from any form field. The text fields must already
     * have been filled by the submit branch of onClick.
     */
    public void AttestationData(){
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_TravelAgent.add");
        params.put("travel_photo",headObjectKey); //旅行社照片
        params.put("travel_business_photo",frontObjectKey);//营业执照照片
        params.put("travel_name",travel_name);
        params.put("travel_company",travel_company);
        params.put("travel_cityid",travel_cityid);
        params.put("travel_cityname",travel_cityname);
        params.put("travel_address",travel_address);
        params.put("travel_desc",travel_desc);
        params.put("travel_phone",travel_phone);
        params.put("travel_agent_phone",travel_agent_phone);
        params.put("travel_business_number",travel_business_number);
        params.put("travel_bank",travel_bank);
        params.put("latitue",CityLocationUtils.getLatitude(context));
        params.put("lontitue",CityLocationUtils.getLongitude(context));

        ApiClient.request(this, true, params, new ApiClient.ResultCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(TravelAgencyAttestation.this,message);
            }

            @Override
            public void doSuccess(String message) {
                ToastUtils.showToast(TravelAgencyAttestation.this,message);
                // On success an event is posted on the shared bus under
                // "AttestationActivity.update" with a small bundle, so listeners can refresh, and
                // then this screen closes.
                Bundle bundle = new Bundle();
                bundle.putString("date", "data");
                Providers.getInstance().getBus().post("AttestationActivity.update", bundle);
                finish();
            }
        });
    }

    /**
     * Builds the bottom popup once; onClick later shows it for whichever slot flag names. It must
     * exist before either image is tapped. When a permission is missing, the popup requests it
     * (code 2 for the camera, code 1 for storage) and onRequestPermissionsResult finishes the
     * action after a grant.
     */
    public void getDataphoto(){
        //选择图片弹出层
        headUploadPopup = new HeadUploadPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_photo:
                        if (ContextCompat.checkSelfPermission(TravelAgencyAttestation.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TravelAgencyAttestation.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {
                            // The file name uses the current time in milliseconds, for example
                            // photoDir + "1234.jpg", so each capture gets a new file under the
                            // external storage directory.
                            imageStoreFile =
                                    new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir +
                                            System.currentTimeMillis() + ".jpg");
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        // The popup closes in every branch, whether the action started now or
                        // waits for a permission grant.
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_album:
                        if (ContextCompat.checkSelfPermission(TravelAgencyAttestation.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TravelAgencyAttestation.this, new String[]{Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            MediaUtils.openPhotoPicker(context, null, flag, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:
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
        // Only the popup is created here. No server data is loaded.
        getDataphoto();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trave_agency_attestation);

        binding.layoutTitlebar.ivMenu.setVisibility(View.GONE);
        binding.layoutTitlebar.tvMenu.setVisibility(View.GONE);
        binding.layoutTitlebar.tvTitle.setText("旅行社认证");
        binding.layoutTitlebar.menuBack.setVisibility(View.VISIBLE);

        binding.itemTravel.setLeftText("旅行社全称:");
        binding.itemTravel.setRightBackgroundRightResource(0);

        binding.itemTravelQiancheng.setLeftText("旅行社简称:");
        binding.itemTravelQiancheng.setRightBackgroundRightResource(0);

        binding.itemSuoshuCity.setLeftText("所属城市:");
        binding.itemSuoshuCity.setRightBackgroundRightResource(0);

        binding.itemAddress.setLeftText("详细地址:");
        binding.itemAddress.setRightBackgroundRightResource(0);

        binding.itemPhone.setLeftText("联系电话:");
        binding.itemPhone.setRightBackgroundRightResource(0);

        binding.itemDailishangPhone.setLeftText("代理商电话:");
        binding.itemDailishangPhone.setRightBackgroundRightResource(0);

        binding.itemYinghang.setLeftText("银行账户:");
        binding.itemYinghang.setRightBackgroundRightResource(0);

        binding.itemYingyebianhao.setLeftText("营业许可证编号:");
        binding.itemYingyebianhao.setRightBackgroundRightResource(0);

        binding.itemJianjie.setLeftText("旅行社简介");
        binding.itemJianjie.setRightBackgroundRightResource(0);
        binding.itemJianjie.setGoneView();

        binding.edTravel.setLeftHintText("示例假日旅游公司");
        binding.edTravelQiancheng.setLeftHintText("请输入旅行社简称");
        binding.edSuoshuCity.setLeftHintText("请选择旅行社所属的城市");
        binding.edAddress.setLeftHintText("请输入旅行社详细地址");
        binding.edPhone.setLeftHintText("请输入旅行社联系电话");
        binding.edDailishangPhone.setLeftHintText("请输入代理商联系电话 (非必填)");
        binding.edYinghang.setLeftHintText("请输入旅行社银行账户");
        binding.edYingyebianhao.setLeftHintText("请输入旅行社营业许可证编号");

        // When a bean is present, both keys are copied from it so validation passes without new
        // uploads. The images are loaded from the bucket URL prefix plus each key.
        traveBean = (TraveBean) getIntent().getSerializableExtra("traveBean");
        if(traveBean!=null){
            headObjectKey = traveBean.getTravel_photo();
            frontObjectKey = traveBean.getTravel_business_photo();
            Glide.with(context).load("https://oss-bucket.example/"+headObjectKey).into(binding.ivShenFenZhengPicA);
            Glide.with(context).load("https://oss-bucket.example/"+frontObjectKey).into(binding.ivShenFenZhengPicB);
            binding.edTravel.setLeftText(traveBean.getTravel_name());
            binding.edTravelQiancheng.setLeftText(traveBean.getTravel_company());
            binding.edSuoshuCity.setLeftText(traveBean.getTravel_cityname());
            binding.edAddress.setLeftText(traveBean.getTravel_address());
            binding.edPhone.setLeftText(traveBean.getTravel_phone());
            binding.edDailishangPhone.setLeftText(traveBean.getTravel_agent_phone());
            binding.edYinghang.setLeftText(traveBean.getTravel_bank());
            binding.edYingyebianhao.setLeftText(traveBean.getTravel_business_number());
            binding.edDesc.setText(traveBean.getTravel_desc());
            // Hiding the submit button removes the only path in onClick that reaches
            // AttestationData.
            binding.tvAddServer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: 相册选图返回, 1001: 拍照返回
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The album result delivers its paths in the "pathList" extra, and only the first
            // entry is used.
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                String path = "";
                if (flag == HomePagePhotoPic) {
                    // A new key is built for every pick, for example "temp/" + 1234 + ".jpg" gives
                    // "temp/1234.jpg". It is assigned before the upload starts, so a failed upload
                    // can match it and clear it.
                    headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(imageSinglePaths.get(0), headObjectKey);
                    path = imageSinglePaths.get(0);
                    // The local file is shown at once, without waiting for the upload to finish.
                    Glide.with(context).load(new File(path)).into(binding.ivShenFenZhengPicA);
                }
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode ==Activity.RESULT_OK) {
            // imageStoreFile is only set when the camera is opened from the popup. If it is not
            // set, the result is treated as a failed pick.
            homePagePictsPath = imageStoreFile == null ? null : imageStoreFile.getPath();
            if (homePagePictsPath != null) {
                if (flag == HomePagePhotoPic) {
                    headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(homePagePictsPath, headObjectKey);
                    Glide.with(context).load(homePagePictsPath).into(binding.ivShenFenZhengPicA);
                }
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        }

        // The second pair of blocks repeats the album and camera handling for the licence slot.
        // Each pair acts only when flag matches its slot, so a single result updates one key and
        // one image view.
        if (requestCode == 1002 && resultCode ==  Activity.RESULT_OK) {
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if(imageSinglePaths!=null&&imageSinglePaths.size()>=1){
                String path="";
                if(flag==HomePagePhotoPicB){
                    frontObjectKey="temp/"+System.currentTimeMillis()+".jpg";
                    uploadImage(imageSinglePaths.get(0),frontObjectKey);
                    path = imageSinglePaths.get(0);
                    Glide.with(context).load(new File(path)).into(binding.ivShenFenZhengPicB);
                }
            }else {
                ToastUtils.showToast(context,"选择图片失败！");
            }
        }else if(requestCode== 1001&&resultCode==RESULT_OK){
            homePagePictsPath=imageStoreFile == null ? null : imageStoreFile.getPath();
            if(homePagePictsPath!=null){
                if(flag==HomePagePhotoPicB){
                    frontObjectKey="temp/"+System.currentTimeMillis()+".jpg";
                    uploadImage(homePagePictsPath,frontObjectKey);
                    Glide.with(context).load(homePagePictsPath).into(binding.ivShenFenZhengPicB);
                }
            }else {
                ToastUtils.showToast(context,"选择图片失败！");
            }
        }

        if (resultCode == RESULT_OK&&requestCode==27){
            if (data!=null) {
                // The city picker returns a CityInBean under "cityinfo". Its name goes into the
                // visible field and its id into travel_cityid.
                CityInBean area = data.getExtras().getParcelable("cityinfo");
                if (area != null) {
                    binding.edSuoshuCity.setLeftText (area.getArea_name());
                    travel_cityid = area.getArea_id();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_shen_fen_zheng_pic_a:
                // Recording the slot before showing the popup is what lets onActivityResult route
                // the chosen image to the logo view and key.
                flag = HomePagePhotoPic;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The window is dimmed to half opacity while the popup is shown.
                CommonUtils.setWindowAlpha(0.5f, getWindow());
                break;
            case R.id.iv_shen_fen_zheng_pic_b:
                flag = HomePagePhotoPicB;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                CommonUtils.setWindowAlpha(0.5f, getWindow());
                break;
            case R.id.tv_addServer:
                // All fields are re-read and trimmed on each tap, so what gets submitted is
                // whatever the form shows at that moment.
                travel_company = binding.edTravelQiancheng.getleftText().toString().trim();
                travel_name = binding.edTravel.getleftText().toString().trim();
                travel_cityname = binding.edSuoshuCity.getleftText().trim();
                travel_address = binding.edAddress.getleftText().trim();
                travel_phone = binding.edPhone.getleftText().trim();
                travel_agent_phone = binding.edDailishangPhone.getleftText().trim();
                travel_bank = binding.edYinghang.getleftText().trim();
                travel_business_number = binding.edYingyebianhao.getleftText().trim();
                travel_desc = binding.edDesc.getText().toString().trim();

                // The checks run in a fixed order: text fields first, then the two image keys. The
                // first blank value shows its toast, and break leaves the switch without
                // submitting. The agent phone is the only field that is not checked.
                if (StringUtils.isBlank(travel_company)){
                    ToastUtils.showToast(this,"旅行社公司全称不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_name)){
                    ToastUtils.showToast(this,"旅行社简称不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_cityname)){
                    ToastUtils.showToast(this,"所属城市不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_address)){
                    ToastUtils.showToast(this,"地址不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_phone)){
                    ToastUtils.showToast(this,"旅行社联系电话不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_bank)){
                    ToastUtils.showToast(this,"旅行社银行账户不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_business_number)){
                    ToastUtils.showToast(this,"营业许可证编号不能为空");
                    break;
                }
                if (StringUtils.isBlank(travel_desc)){
                    ToastUtils.showToast(this,"旅行社简介不能为空");
                    break;
                }
                // A key is blank here if no image was chosen and no bean supplied one, or if its
                // upload failed and cleared it.
                if (StringUtils.isBlank(headObjectKey)){
                    ToastUtils.showToast(this,"旅行社logo不能为空");
                    break;
                }
                if (StringUtils.isBlank(frontObjectKey)){
                    ToastUtils.showToast(this,"营业许可证照片不能为空");
                    break;
                }
                AttestationData();
                break;
            case R.id.ed_suoshu_city:
                Intent intent = new Intent(this, CitySelectActivity.class);
                intent.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3);
                // Request code 27 is the one onActivityResult matches to read the chosen city. The
                // extra sets the picker's span count to 3.
                startActivityForResult(intent, 27);
                break;
            case R.id.titlebar_menuBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 2 opens the camera. Any other code reopens the photo picker with the current
        // flag. A denied permission opens neither.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 2) {
            // This uses the same file naming as the popup's camera branch, so the 1001 result can
            // read the path from imageStoreFile.
            imageStoreFile =
                    new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir +
                            System.currentTimeMillis() + ".jpg");
            MediaUtils.openCamera(context, imageStoreFile, 0);
        } else {
            // The photo picker reopens with the current flag, which still names the slot the user
            // tapped.
            MediaUtils.openPhotoPicker(context, null, flag, 0);
        }
    }

    @Override
    protected void setListener() {
        // Every listener is this activity, so the taps are dispatched by view id in onClick.
        binding.ivShenFenZhengPicA.setOnClickListener(this);
        binding.ivShenFenZhengPicB.setOnClickListener(this);
        binding.tvAddServer.setOnClickListener(this);
        binding.edSuoshuCity.setOnClickListener(this);
        binding.layoutTitlebar.menuBack.setOnClickListener(this);
    }
}
