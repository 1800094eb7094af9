/*
 * Runs a sign-up screen where the user enters a phone number, requests an SMS code, enters a
 * password, ticks an agreement box and submits, and can optionally set an avatar. Every click goes
 * through one onClick switch. The avatar flow chains startActivityForResult calls: album (code 1)
 * or camera (code 2), then crop (code 3). The cropped bitmap is shown, saved to a fixed file and
 * uploaded to OSS, and its object key is kept in objectKey so the registration form can send it
 * later. The tv_ok link fetches a page URL and opens it in CommonWebViewActivity. The input fields
 * are copied into phone, code, passwdord and agree just before each check, so they reflect the
 * last click rather than live input.
 */
package com.melmelix.client.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.melmelix.client.Common.CommonData;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.ProjectGlobalVar;
import com.melmelix.client.R;
import com.melmelix.client.bean.LoginBean;
import com.melmelix.client.popupwindow.PopupWindow_HeadSelect;
import com.melmelix.client.util.CommonUtil;
import com.melmelix.client.util.CompressPhoto;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.PhoneUtils;
import com.melmelix.client.util.SharedPreferencesUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.AuthCodeTextView;
import com.melmelix.client.view.weight.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */

public class RegisterActivity extends NoTitleBaseActivity {
    /**
     * 头像，手机号，验证码，密码，是否同意条约，注册提交
     */
    private ImageView headIv;
    private EditText phoneEt,codeEt,passwordEt;
    private AuthCodeTextView getCodeActv;
    private CheckBox agreeCb;
    private TextView summitTv,tvOk;
    //选择头像的弹窗
    private PopupWindow_HeadSelect popupWindow_headSelect;


    //用户头像
    private Bitmap headBtimap = null;
    //头像路径
    private String headPath = "";
    //获取信息
    private String phone = "";
    private String code = "";
    private String passwdord = "";
    private boolean agree = false;
    /**
     * Holds the OSS key of the avatar. uploadPicture sets it to temp/<date>_<uuid>.jpg before the
     * asynchronous upload starts, and submit sends whatever it holds at that moment. If no crop
     * has completed, it still has its initial value.
     */
    private String objectKey = "";
    private ProgressDialog progressDialog;
    /**
     * Guards the tv_ok request. It is true from the first tap until the success or error callback
     * resets it, so further taps only show the progress dialog and do not send a second request.
     */
    private boolean ok;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        //标题栏
        TitleBar titleBar = (TitleBar)findViewById(R.id.register_titleBar);
        titleBar.setActivity(activity);
        //头像
        headIv = (ImageView)findViewById(R.id.register_headIv);
        phoneEt = (EditText)findViewById(R.id.register_phoneEt);
        codeEt = (EditText)findViewById(R.id.register_codeEt);
        getCodeActv = (AuthCodeTextView)findViewById(R.id.register_getCodeActv);
        passwordEt = (EditText)findViewById(R.id.register_passwordEt);
        agreeCb = (CheckBox)findViewById(R.id.register_agreeCb);
        summitTv = (TextView)findViewById(R.id.register_summitTv);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        // ORs the underline flag with HINTING_OFF so the label is drawn underlined like a link.
        tvOk.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.HINTING_OFF);
        progressDialog = new ProgressDialog(activity);
        // Tapping outside does not close the dialog. The tv_ok callbacks dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在努力加载，请稍后...");
    }

    @Override
    void setLinstener() {
        headIv.setOnClickListener(this);
        getCodeActv.setOnClickListener(this);
        summitTv.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    void initData() {
        //选择头像的弹窗
        popupWindow_headSelect = new PopupWindow_HeadSelect(activity, getWindow(), R.style.animationForBottomAndBottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_headSelect.dismiss();
                switch (v.getId()){
                    case R.id.headSelect_photoTv:
                        //拍照
                        camera();
                        break;
                    case R.id.headSelect_albumTv:
                        //选择相册
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        // ACTION_PICK over external image media returns the chosen picture's Uri
                        // in data.getData(), which case 1 of onActivityResult reads.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });
    }

    @Override
    //监听
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_getCodeActv:
                phone = phoneEt.getText().toString().trim();
                if (phone.equals("")){
                    ToastUtil.showToast(activity,"请输入手机号码");
                }else if (!PhoneUtils.matchTel(phone)){
                    ToastUtil.showToast(activity,"请输入正确的手机号");
                }else {
                    // The code request is sent only when getIsHandler returns false. setHandler is
                    // called before sending, so a tap while getIsHandler returns true does
                    // nothing.
                    if (!getCodeActv.getIsHandler()){
                        getCodeActv.setHandler();

                        //获取验证码
                        Map<String,String> mapCode = new HashMap<>();
                        mapCode.put("service","Public_VerifyCode.SendRegCode");
                        mapCode.put("member_phone",phone);
                        CommonRequest.getJsonStringDatas(activity, true, mapCode, new CommonRequest.JsonStringCallBack() {
                            @Override
                            public void doSomeThing(String msg) {
                                // The server's message is logged and shown as a toast whether or
                                // not the code was sent.
                                LogUtil.t("msg："+msg);
                                ToastUtil.showToast(activity,msg);
                            }
                        });
                    }
                }
                break;

            case R.id.tv_ok:
                // A repeated tap while the first request is pending only shows the dialog. The
                // first tap itself sends the request without showing it.
                if (ok) {
                    progressDialog.show();
                    return;
                }
                ok = true;

                Map<String,String> mapRegister = new HashMap<>();
                mapRegister.put("client","user");
                mapRegister.put("article_type","identify");
                mapRegister.put("service","Public_UserIndex.getSinglePageUrl");

                // The whole JSON response is read. If the URL key is missing, url stays empty and
                // the web view still opens with it. The finally block also runs after the return,
                // so ok and the dialog are reset on success and on a JSONException alike.
                CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
                    @Override
                    public void doSomeThing(String jsonString) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            String url = "";
                            if (jsonObject.has("URL")) {
                                url = jsonObject.getString("URL");
                            }

                            Intent intent = new Intent();
                            intent.setClass(activity, CommonWebViewActivity.class);
                            intent.putExtra("url_key",url);
                            // The page title passed to the web view is the link's own text.
                            intent.putExtra("html_title_key",tvOk.getText().toString());
                            startActivityForResult(intent,1);

                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            ok = false;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void doError(String error) {
                        ok = false;
                        ToastUtil.showToast(activity, "加载错误");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.register_headIv:
                // The popup is anchored at the bottom centre of the window, and the window is
                // dimmed to half alpha behind it.
                popupWindow_headSelect.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
                CommonMethod.setWindowAlpha(0.5f,getWindow());
                break;

            case R.id.register_summitTv:
                // Hides the keyboard first, then copies the inputs into the fields that judgeEmpty
                // checks.
                CommonUtil.hideSoftInput(passwordEt);
                phone = phoneEt.getText().toString().trim();
                code = codeEt.getText().toString().trim();
                passwdord = passwordEt.getText().toString().trim();
                agree = agreeCb.isChecked();
                String isEmpty = judgeEmpty();
                // judgeEmpty returns an empty string only when every check passes. Otherwise it
                // returns the first error message, which is shown as a toast.
                if (isEmpty.equals("")){
                    Map<String,String> map = new HashMap<>();
                    map.put("service","Client_Register.go");
                    map.put("member_phone",phone);
                    map.put("password",passwdord);
                    map.put("verifycode",code);
                    // objectKey is sent as it stands. The avatar upload is not awaited, so the key
                    // can be sent before the file has reached OSS.
                    map.put("member_avatar",objectKey);
                    map.put("member_register_from","android");
                    map.put("jpush_regid",MyApplication.jPushRedId);
                    map.put("member_extension_id",LoginUtils.getOpenInstallId(activity));
                    map.put("member_comefrom",LoginUtils.getOpenInstallChannel(activity));
                    CommonRequest.getJsonStringDatasDatas(activity, true, map, new CommonRequest.JsonStringWholeCallBack() {
                        @Override
                        public void doSomeThing(String msg) {
                            // On success the response is parsed into LoginBean. Its id, nickname,
                            // phone, avatar and token are saved through CommonData, then the IM
                            // token and id are saved. After that the push alias and tag are set,
                            // RESULT_OK is returned to the caller, isSendLocation is raised and
                            // the activity closes.
                            LoginBean loginBean = new Gson().fromJson(msg,LoginBean.class);
                            CommonData.saveLoginDatas(activity,loginBean.getMember_id(),loginBean.member_nickname,loginBean.getMember_phone(),loginBean.getMember_avatar(),loginBean.getToken());
                            LoginUtils.saveIMToken(activity,loginBean.getRongyun_token());
                            LoginUtils.saveIMUserId(activity,loginBean.getRongyun_id());
                            MyApplication.getMyApplication().setJPushAliasAndTag();
                            setResult(RESULT_OK);
                            ProjectGlobalVar.isSendLocation = true;
                            finish();
                        }

                        @Override
                        public void doError(String error) {
                            // The server's error text is shown unchanged, and the user stays on
                            // the form.
                            ToastUtil.showToast(activity,error);
                        }
                    });
                }else {
                    ToastUtil.showToast(activity,isEmpty);
                }
                break;
        }
    }

    //判断输入信息是否为空--返回错误信息
    private String judgeEmpty(){
        // Checks run in a fixed order and the first failure's message is returned. For example, a
        // valid phone, a non-empty code and the password "abc123" pass the first four checks but
        // stop at the length rule, because 6 < 8. The length rule counts characters of any kind.
        if (phone.equals("")){
            return "手机号不能为空";
        }else if (!PhoneUtils.matchTel(phone)){
            return "请输入正确的手机号";
        }else if (code.equals("")){
            return "验证码不能为空";
        }else if (passwdord.equals("")){
            return "密码不能为空";
        }else if (passwdord.trim().length()<8){
            return "请填写8位以上数字或者字母";
        }else if (!agree){
            return "请先同意服务标准和违约责任的约定";
        }else {
            return "";
        }
    }


    /**
     * 打开相机，拍照
     */
    public void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //保存图片路径
        headPath = CommonData.STORAGE_PHOTO + "/" + System.currentTimeMillis() + ".jpg";
        // The path is also written to preferences because instance fields are lost if the activity
        // is recreated while the camera app is in front. Case 2 of onActivityResult reads it back
        // from there.
        SharedPreferencesUtil.saveStringPreference(getApplicationContext(),"temp","temp_takePath",headPath);
        //根据路径，打开相机
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headPath)));
        startActivityForResult(intent, 2);
    }

    /**
     * 裁剪图片
     */
    public void cropPhoto(Uri data) {
        // Sends an implicit crop action with a 1:1 aspect ratio and 150x150 output. return-data
        // asks the cropper to put the bitmap in the result extras under "data", which case 3
        // reads. Request code 3 routes the result there.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        //设置裁减
        intent.putExtra("crop", "true");
        //裁剪比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪大小
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.t(requestCode+","+resultCode+","+data);
        // Routes the results: 1 crops the picked Uri, 2 crops the captured file, and 3 shows,
        // saves and uploads the cropped bitmap. Other codes are ignored.
        switch (requestCode) {
            case 1://相册
                //根据intent，得出uri
                LogUtil.t("选择返回");
                if (resultCode == Activity.RESULT_OK) {
                    if (data==null){
                        return;
                    }
                    Uri uri = data.getData();
                    //裁剪图片
                    cropPhoto(uri);
                }
                break;
            case 2://拍照
                //根据temp_takePath获取图片路径
                headPath = SharedPreferencesUtil.getStringPreference(getApplicationContext(),"temp","temp_takePath","");
                LogUtil.t("拍照返回："+resultCode+",-1");
                if (resultCode == Activity.RESULT_OK) {
                    //根据路径获取uri，裁剪图片
                    File temp = new File(headPath);
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3://裁减图片

                LogUtil.t("剪裁返回");
                // This case does not check resultCode. It returns early when the intent, its
                // extras or the bitmap is missing, so such a result leaves the current avatar
                // unchanged.
                if (data==null){
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras == null){
                    return;
                }
                // The bitmap is kept in a field so onDestroy can recycle it.
                headBtimap = extras.getParcelable("data");
                if (headBtimap==null){
                    return;
                }
                try{
                    //刷新头像
                    headIv.setImageBitmap(headBtimap);
                    //保存头像
                    CompressPhoto.saveFile(headBtimap,CommonData.STORAGE_PICTURE_HEAD+"/userHead.jpg");
                    //上传到服务器
                    uploadPicture();

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    //生成日期字符串
    private String dateRandom(){
        // Second-resolution date followed by a random UUID, so uploads within the same second
        // still get distinct keys. The key contains spaces and colons.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date  = df.format(new Date());
        return date + "_" + UUID.randomUUID().toString();
    }

    //上传头像到阿里云
    private void uploadPicture(){
        //阿里云信息
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com/";
        String accessKeyId = "YOUR_ACCESS_KEY_ID";
        String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        String bucketName = "bk-pp";
        //objectKey 文件路径
        objectKey = "temp/" + dateRandom() + ".jpg";
        //uploadFilePath 上传文件路径
        String uploadFilePath = CommonData.STORAGE_PICTURE_HEAD+"/userHead.jpg";
        //初始化OSSClient
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId,accessKeySecret);
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        //创建上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey,uploadFilePath);
        //进度条
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.t("PutObject:"+ "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        //上传头像
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.t("PutObject:"+ "UploadSuccess");
                LogUtil.t("ETag:" + result.getETag());
                LogUtil.t("RequestId:" + result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception can be null. The client one covers local or network failures,
                // and the service one carries the OSS error code, request id, host id and raw
                // message.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    LogUtil.t("clientExcepion:"+clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.t("ErrorCode:"+ serviceException.getErrorCode());
                    LogUtil.t("RequestId:"+ serviceException.getRequestId());
                    LogUtil.t("HostId:"+ serviceException.getHostId());
                    LogUtil.t("RawMessage:"+ serviceException.getRawMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory. The null and isRecycled checks stop a second
        // recycle.
        if (headBtimap != null && !headBtimap.isRecycled()){
            headBtimap.recycle();
            headBtimap = null;
        }
    }
}
