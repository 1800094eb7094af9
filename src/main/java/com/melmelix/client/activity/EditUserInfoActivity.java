/*
 * Screen that loads the signed-in member's profile from the server, lets the user edit it, and
 * posts the edited fields back. initData fetches the profile through CommonRequest and fills the
 * views in setDatas, while a handler message starts a background thread that parses the bundled
 * province.json into three aligned lists for the address picker. A new avatar comes from the
 * camera (onActivityResult then showCropImage) or from the album (takeSuccess then uploadImage).
 * Either path uploads to OSS under a fresh objectKey and tracks progress in isLoading. Submitting
 * copies the views into the member_* fields, validates them in judgeEmpty, maps display names back
 * to codes and sends the update, saving part of the reply through LoginUtils before closing.
 */
package com.melmelix.client.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.melmelix.client.Common.CommonData;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseTakePhotoActivity;
import com.melmelix.client.base.PermissionListener;
import com.melmelix.client.bean.ProvinceBean;
import com.melmelix.client.bean.PopupWindowListBean;
import com.melmelix.client.bean.UserInfoBean;
import com.melmelix.client.popup.HeadUploadPopup;
import com.melmelix.client.popupwindow.PopupWindowListView;
import com.melmelix.client.util.CompressPhoto;
import com.melmelix.client.util.GetJsonDataUtil;
import com.melmelix.client.util.ImageHandleUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.OssUtils;
import com.melmelix.client.util.StringUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 编辑个人资料的界面
 */
public class EditUserInfoActivity extends BaseTakePhotoActivity {

    /**
     * What codes for mHandler: 1 starts the parsing thread, 2 marks the address data ready, 3
     * reports a parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Request code passed to the camera intent and matched in onActivityResult to start the
     * compress-and-upload path.
     */
    private static final int TAKE_PHOTO = 2001;
    private static final int CHOOSE_IMAGE = 2002;
    private static final int CROP_IMAGE = 2003;

    /**
     * Bottom menu offering camera, album or cancel for a new avatar; built in initData.
     */
    private HeadUploadPopup headUploadPopup;

    private PopupWindowListView popupWindowListView;
    /**
     * Items backing popupWindowListView. The sex and education pop-ups share it, and each clears
     * and refills it when it opens, so click positions map to the visible rows.
     */
    private List<PopupWindowListBean> list;
    private Activity context;

    private CircleImageView civHead;

    private TextView tvName;
    private EditText etNickName;
    private EditText etAge;
    private TextView tvSex;
    private LinearLayout lltSex;
    private EditText etJob;
    private TextView tvEducation;
    private LinearLayout lltEducation;
    private EditText etDesc;
    private TextView tvSubmit;

    /**
     * Camera output file, created once per screen with a timestamped name. The camera writes it,
     * and showCropImage then overwrites it with the compressed image.
     */
    private File imageStore;

    /**
     * Profile values as strings. They hold server codes after getUserInfo, but member_education
     * and member_sexual may hold display names (such as 本科 or 男) between a pop-up choice and
     * submission.
     */
    private String member_education = "";
    private String member_nickname = "";
    private String member_realname = "";
    private String member_avatar = "";
    private String member_age = "";
    private String member_sexual = "";
    private String member_desc = "";
    private String member_photo = "";
    private String member_province_id = "";
    private String member_city_id = "";
    private String member_area_id = "";
    private String member_area_info = "";
    private String member_tags = "";
    private String member_occupation = "";
    /**
     * OSS key of the newest avatar upload, in the form temp/<millis>.jpg. It is set before the
     * upload finishes and reset to empty on failure; editInfo sends it as member_avatar when
     * non-empty.
     */
    private String objectKey = "";

    private LinearLayout lltAddress;

    private TextView textUserInfo_addressEt;

    /**
     * Upload progress dialog; it is also reshown when submit or avatar is tapped while isLoading
     * is true.
     */
    private ProgressDialog progressDialog;

    /**
     * Three-level picker data: the province beans, then per province its city names, then per city
     * its area names. Index i in each list belongs to the same province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;
    /**
     * Set through MSG_LOAD_SUCCESS on the handler thread; the address row opens the picker only
     * when this is true.
     */
    private boolean isLoaded = false;

    /**
     * Last successfully parsed age; it stays -1 until the age field parses as an integer.
     */
    private int age = -1;

    /**
     * City name chosen in the picker. It stays null unless the picker is used, and in that case
     * member_city is left out of the update.
     */
    private String memberCity;

    /**
     * True while an OSS upload reports progress below its size. While it is set, tapping submit or
     * the avatar only shows the progress dialog.
     */
    private boolean isLoading;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread's looper; the parsing thread posts its result back here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        // Parsing runs off the main thread because it walks the whole province
                        // file; the options lists are filled before MSG_LOAD_SUCCESS is posted.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作，解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(EditUserInfoActivity.this, "解析数据失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        context = this;
        // The timestamp gives each screen instance a new file name: CommonData.STORAGE_PHOTO
        // followed by the current milliseconds and .jpg.
        imageStore = new File(Environment.getExternalStorageDirectory(),
                CommonData.STORAGE_PHOTO + System.currentTimeMillis() + ".jpg");
        setContentView(R.layout.activity_edituserinfo);
        TitleBar titleBar = findViewById(R.id.edituserinfo_titleBar);
        titleBar.setActivity(context);

        civHead = findViewById(R.id.userinfo_headRiv);
        tvName = findViewById(R.id.userinfo_nameTv);
        etNickName = findViewById(R.id.editUserInfo_nickNameEt);
        etAge = findViewById(R.id.editUserInfo_ageEt);
        textUserInfo_addressEt = findViewById(R.id.textUserInfo_addressEt);
        lltAddress = findViewById(R.id.llt_address);
        tvSex = findViewById(R.id.editUserInfo_sexTv);
        lltSex = findViewById(R.id.llt_sex);
        // popupWindowListView is assigned only in this layout callback, so showSexWindow and
        // showEducationWindow rely on the callback having run first.
        CommonMethod.setViewCancelListener(tvSex, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupWindowListView = new PopupWindowListView(context,
                        R.layout.popupwindow_spaner, getWindow(), R.style.animationForBottomAndBottom, null);
            }
        });

        etJob = findViewById(R.id.editUserInfo_jobEt);
        tvEducation = findViewById(R.id.editUserInfo_educationTv);
        lltEducation = findViewById(R.id.llt_education);
        etDesc = findViewById(R.id.editUserInfo_descEt);

        tvSubmit = findViewById(R.id.editUserInfo_submitTv);
    }

    @Override
    protected void configCompress(TakePhoto takePhoto) {
        CompressConfig config;
        // 1048576 bytes is 1 MiB. The max-pixel bound takes the larger side, here 150, and the
        // reserve-raw flag is enabled.
        int maxSize = 1048576;
        int width = 150;
        int height = 150;
        boolean showProgressBar = false;
        boolean enableRawFile = true;
        CompressConfig.Builder builder = new CompressConfig.Builder().setMaxSize(maxSize);
        // width >= height picks width here; both are 150, so the bound is 150.
        config = builder.setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Each province gets exactly one entry in options2Items and options3Items, and each city
        // gets one area list, so the picker can index all three levels by the same positions.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted even when parseData returned an empty or partial list, so isLoaded becomes true
        // after any run that gets this far.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array text into ProvinceBean objects one element at a time. On any exception
     * it posts MSG_LOAD_FAILED and returns whatever was added before the failure, possibly an
     * empty list.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void setListener() {
        // The activity handles all five clicks itself in onClick, switching on the view id.
        tvSubmit.setOnClickListener(this);
        lltSex.setOnClickListener(this);
        lltEducation.setOnClickListener(this);
        civHead.setOnClickListener(this);
        lltAddress.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Menu for the avatar source; every choice dismisses the menu first.
        headUploadPopup = new HeadUploadPopup(this, getWindow(), R.style.animBottomInBottomOut, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headUploadPopup.dismiss();
                switch (view.getId()) {
                    case R.id.upload_photo:
                        // From API 23 camera and storage access are runtime permissions, so the
                        // camera launches only after they are granted; earlier versions launch it
                        // directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            onRuntimePermissionRequest(new String[]{Manifest.permission.CAMERA, Manifest
                                            .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                    new PermissionListener() {
                                        @Override
                                        public void onGranted() {
                                            ImageHandleUtils.takePhoto(EditUserInfoActivity.this, imageStore, TAKE_PHOTO);
                                        }

                                        @Override
                                        public void onDenied(List<String> deniedPermissions) {
                                            // The toast is posted through runOnUiThread so it is
                                            // shown on the UI thread whichever thread delivers the
                                            // denial.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast(EditUserInfoActivity.this, "调起摄像头失败！");
                                                }
                                            });
                                        }
                                    });
                        } else {
                            ImageHandleUtils.takePhoto(EditUserInfoActivity.this, imageStore, TAKE_PHOTO);
                        }
                        break;
                    case R.id.upload_album:
                        // Album pick limited to one image; the result comes back through
                        // takeSuccess into uploadImage.
                        getTakePhoto().onPickMultiple(1);
                        break;
                    case R.id.upload_cancel:
                        headUploadPopup.dismiss();
                        break;
                }
            }
        });
        list = new ArrayList<>();
        // The profile fetch and the address parsing start together, and neither waits for the
        // other.
        getUserInfo();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//解析地址 json 文件

        progressDialog = new ProgressDialog(this);
        // The dialog can be dismissed by touching outside it, but isLoading still blocks submit
        // and avatar changes while an upload is in progress.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setMessage("图片正在上传中...");
    }

    @Override
    protected void loadNetData() {

    }

    /**
     * Fetches the profile with the stored member id and token, copies every field of the reply
     * into the member_* strings, then calls setDatas to show them. doError does nothing, so on
     * failure the fields stay at their empty defaults.
     */
    private void getUserInfo() {
        Map<String, String> mapRegister = new HashMap<String, String>();
        mapRegister.put("service", "Client_GetUserInfo.go");
        mapRegister.put("member_id", LoginUtils.getMember_id(context));
        mapRegister.put("token", LoginUtils.getToken(context));
        CommonRequest.getJsonStringDatasDatas(this, true, mapRegister,
                new CommonRequest.JsonStringWholeCallBack() {

                    @Override
                    public void doSomeThing(String jsonString) {
                        UserInfoBean userInfoBean = new Gson().fromJson(jsonString, UserInfoBean.class);
                        member_education = userInfoBean.getMember_education();
                        member_nickname = userInfoBean.getMember_nickname();
                        member_realname = userInfoBean.getMember_realname();
                        member_avatar = userInfoBean.getMember_avatar();
                        member_age = userInfoBean.getMember_age();
                        member_sexual = userInfoBean.getMember_sexual();
                        member_desc = userInfoBean.getMember_desc();
                        member_photo = userInfoBean.getMember_photo();
                        member_province_id = userInfoBean.getMember_province_id();
                        member_city_id = userInfoBean.getMember_city_id();
                        member_area_id = userInfoBean.getMember_area_id();
                        member_area_info = userInfoBean.getMember_area_info();
                        member_tags = userInfoBean.getMember_tags();
                        member_occupation = userInfoBean.getMember_occupation();
                        setDatas();
                    }

                    @Override
                    public void doError(String error) {

                    }
                });
    }

    /**
     * Shows the fetched profile. Sex code 0 is shown blank, 1 shows 男, and any other value shows
     * 女. Education codes are replaced in member_education by their names, so the pop-up and
     * editInfo work with the same form.
     */
    private void setDatas() {
        // skipMemoryCache stops Glide reusing a cached bitmap for the same avatar address; a load
        // error shows the default head icon.
        Glide.with(context).load(member_avatar).skipMemoryCache(true).error(R.mipmap.register_icon_head_default).into(civHead);
        etNickName.setText(member_nickname);
        tvName.setText(member_realname);
        etAge.setText(member_age);
        textUserInfo_addressEt.setText(member_area_info);
        //0：无限制，1：男，2：女
        if (TextUtils.equals("0", member_sexual)) {
            tvSex.setText("");
        } else if (TextUtils.equals(member_sexual, "1")) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        //0：无限制，1：初中，2：高中，3：专科，4：本科，5：硕士，6：博士
        if (TextUtils.equals(member_education, "0")) {
            member_education = "不限";
        } else if (TextUtils.equals(member_education, "1")) {
            member_education = "初中";
        } else if (TextUtils.equals(member_education, "2")) {
            member_education = "高中";
        } else if (TextUtils.equals(member_education, "3")) {
            member_education = "专科";
        } else if (TextUtils.equals(member_education, "4")) {
            member_education = "本科";
        } else if (TextUtils.equals(member_education, "5")) {
            member_education = "硕士";
        } else if (TextUtils.equals(member_education, "6")) {
            member_education = "博士";
        }
        tvEducation.setText(member_education);
        etDesc.setText(member_desc);
        etJob.setText(member_occupation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_address:
                // isLoaded is set only after initJsonData finishes, so an early tap gets a wait
                // message instead of an empty picker.
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    Toast.makeText(this, "数据暂未解析成功，请等待", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.llt_sex:
                showSexWindow(v);
                break;
            case R.id.llt_education:
                showEducationWindow(v);
                break;
            case R.id.editUserInfo_submitTv://提交
                // During an upload the submit is refused and the progress dialog is shown again,
                // because objectKey may not yet point to a finished file.
                if (isLoading) {
                    progressDialog.show();
                    break;
                }
                member_nickname = etNickName.getText().toString().trim();
                member_age = etAge.getText().toString().trim();
                member_area_info = textUserInfo_addressEt.getText().toString().trim();
                // Maps the shown text back to a code. Blank text keeps member_sexual as it was,
                // e.g. 0 from the server.
                if (TextUtils.equals(tvSex.getText().toString().trim(), "男")) {
                    member_sexual = "1";
                } else if (TextUtils.equals(tvSex.getText().toString().trim(), "女")) {
                    member_sexual = "2";
                }
                member_desc = etDesc.getText().toString().trim();
                member_occupation = etJob.getText().toString().trim();
                // member_education may still be a display name here; editInfo converts it before
                // sending.
                editInfo();
                break;
            case R.id.userinfo_headRiv://修改头像
                if (isLoading) {
                    progressDialog.show();
                    break;
                }
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the window behind the menu to half opacity.
                CommonMethod.setWindowAlpha(0.5f, getWindow());
                break;
        }
    }

    /**
     * Shows the three-level address picker over the parsed lists. A selection writes the joined
     * province, city and area names into the address view and remembers the city name for
     * member_city.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                textUserInfo_addressEt.setText(tx);
                memberCity = options2Items.get(options1).get(options2);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Returns an empty string when the edited fields pass, else the first failing message. Checks
     * run in this order: nickname length 1 to 10, nickname characters, occupation of at most 15
     * characters, then an age of at least 18.
     */
    private String judgeEmpty() {
        String judgeContent = "";
        // For example, an empty nickname or an 11-character one fails here, before the character
        // check runs.
        if (member_nickname.length() > 10 || member_nickname.length() < 1) {
            judgeContent = "昵称不能为空或长度不能超过10位";
        } else if (!StringUtil.isEnglishChineseNumber(member_nickname)) {
            judgeContent = "昵称需为中文、英文、数字";
        } else if (member_occupation.length() > 15) {
            judgeContent = "职业长度不能超过15位";
        } else {
            try {
                // A non-numeric age leaves age at its previous value (-1 at first), which skips
                // the under-18 check; editInfo then sends that value.
                age = Integer.parseInt(member_age);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (age > -1) {
                if (age < 18) {
                    judgeContent = "年龄要大于17";
                }
            }
        }
        return judgeContent;
    }

    /**
     * Validates, then sends all edited fields together with the member id and token. On success it
     * stores the returned avatar, nickname and phone through LoginUtils and closes the screen;
     * doError does nothing.
     */
    private void editInfo() {
        String isEmpty = judgeEmpty();
        if (isEmpty.equals("")) {
            Map<String, String> mapRegister = new HashMap<String, String>();
            mapRegister.put("service", "Client_UpdateUserInfo.go");
            mapRegister.put("member_id", LoginUtils.getMember_id(context));
            mapRegister.put("token", LoginUtils.getToken(context));
            mapRegister.put("member_realname", member_realname);
            mapRegister.put("member_nickname", member_nickname);
            // Sends the parsed int rather than the typed text, e.g. "020" is sent as 20.
            mapRegister.put("member_age", age + "");
            mapRegister.put("member_area_info", member_area_info);
            mapRegister.put("member_sexual", member_sexual);
            mapRegister.put("member_occupation", member_occupation);
            // Included only after the picker has been used.
            if (!TextUtils.isEmpty(memberCity)) {
                mapRegister.put("member_city", memberCity);
            }
            // Reverses the display-name mapping used by setDatas and the education pop-up. Any
            // other value is sent unchanged.
            if (TextUtils.equals(member_education, "不限")) {
                member_education = "0";
            } else if (TextUtils.equals(member_education, "初中")) {
                member_education = "1";
            } else if (TextUtils.equals(member_education, "高中")) {
                member_education = "2";
            } else if (TextUtils.equals(member_education, "专科")) {
                member_education = "3";
            } else if (TextUtils.equals(member_education, "本科")) {
                member_education = "4";
            } else if (TextUtils.equals(member_education, "硕士")) {
                member_education = "5";
            } else if (TextUtils.equals(member_education, "博士")) {
                member_education = "6";
            }
            mapRegister.put("member_education", member_education);
            mapRegister.put("member_desc", member_desc);
            // With no new upload, the current avatar address is cut down to its storage key. For
            // example, ".../temp/1.jpg?x=1" splits on temp to "/1.jpg?x=1", then on ? to "/1.jpg",
            // giving "temp/1.jpg". An address without temp sends no avatar.
            if ("".equals(objectKey)) {
                if (member_avatar.contains("temp") && member_avatar.contains("?")) {
                    member_avatar = "temp" + member_avatar.split("temp")[1].split("\\?")[0];
                    mapRegister.put("member_avatar", member_avatar);
                } else if (member_avatar.contains("temp")) {
                    member_avatar = "temp" + member_avatar.split("temp")[1];
                    mapRegister.put("member_avatar", member_avatar);
                }

            } else {
                mapRegister.put("member_avatar", objectKey);
            }
            CommonRequest.getJsonStringDatasDatas(context, true, mapRegister,
                    new CommonRequest.JsonStringWholeCallBack() {
                        @Override
                        public void doSomeThing(String msg) {
                            LogUtil.t("jsonObject：" + msg);
                            ToastUtil.showToast(context, "修改成功！");
                            // The reply is parsed with the same bean as the profile fetch. A null
                            // bean skips the local save, but the screen still closes.
                            UserInfoBean userInfoBean = new Gson().fromJson(msg, UserInfoBean.class);
                            if (userInfoBean != null) {
                                LoginUtils.saveMember_avatar(EditUserInfoActivity.this, userInfoBean.getMember_avatar());
                                LoginUtils.saveMember_nickname(EditUserInfoActivity.this, userInfoBean.getMember_nickname());
                                LoginUtils.saveMember_phone(EditUserInfoActivity.this, userInfoBean.getMember_phone());
                            }
                            finish();
                        }

                        @Override
                        public void doError(String error) {

                        }
                    });
        } else {
            // Shows the validation message; nothing is sent.
            ToastUtil.showToast(this, isEmpty);
        }
    }

    /**
     * Fills the shared list with 男 and 女 and opens the bottom pop-up. A pick stores the display
     * name in member_sexual, which onClick converts to 1 or 2 at submit.
     */
    private void showSexWindow(View v) {
        list.clear();
        PopupWindowListBean nan = new PopupWindowListBean();
        nan.setId(0);
        nan.setName("男");
        list.add(nan);
        PopupWindowListBean nv = new PopupWindowListBean();
        nv.setId(1);
        nv.setName("女");
        list.add(nv);
        popupWindowListView.setDatas(list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                member_sexual = list.get(position).getName();
                tvSex.setText(member_sexual);
            }
        });
        popupWindowListView.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CommonMethod.setWindowAlpha(0.5f, getWindow());
    }

    /**
     * Same pattern for education with six levels whose ids 1 to 6 match the codes setDatas
     * decodes; the 不限 code 0 is not offered here.
     */
    private void showEducationWindow(View v) {
        list.clear();
        PopupWindowListBean xiao = new PopupWindowListBean();
        xiao.setId(1);
        xiao.setName("初中");
        list.add(xiao);
        PopupWindowListBean chu = new PopupWindowListBean();
        chu.setId(2);
        chu.setName("高中");
        list.add(chu);
        PopupWindowListBean gao = new PopupWindowListBean();
        gao.setId(3);
        gao.setName("专科");
        list.add(gao);
        PopupWindowListBean da = new PopupWindowListBean();
        da.setId(4);
        da.setName("本科");
        list.add(da);
        PopupWindowListBean ben = new PopupWindowListBean();
        ben.setId(5);
        ben.setName("硕士");
        list.add(ben);
        PopupWindowListBean suo = new PopupWindowListBean();
        suo.setId(6);
        suo.setName("博士");
        list.add(suo);
        popupWindowListView.setDatas(list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the display name; editInfo maps it to its code 1 to 6 when sending.
                member_education = list.get(position).getName();
                tvEducation.setText(member_education);
            }
        });
        popupWindowListView.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CommonMethod.setWindowAlpha(0.5f, getWindow());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.t(requestCode + "," + resultCode + "," + data);
        // Only TAKE_PHOTO is handled in this method; other results go only to the superclass call
        // above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    showCropImage(data);
                    break;
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the picked image; takeFail adds nothing beyond the superclass.
        uploadImage(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Uploads the first picked image to OSS under a new temp key, preferring the compressed file
     * and falling back to the original path when that is empty. The local file appears in the
     * avatar view at once, before the upload finishes.
     */
    private void uploadImage(ArrayList<TImage> images) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        try {
            String photoPath = images.get(0).getCompressPath();
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = images.get(0).getOriginalPath();
            }
            // The key is set before the upload completes, so a later submit sends it; onFailure
            // clears it so editInfo falls back to the old avatar address.
            objectKey = "temp/" + System.currentTimeMillis() + ".jpg";
            OssUtils.uploadPic(photoPath, objectKey,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            progressDialog.dismiss();
                            isLoading=false;
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            progressDialog.dismiss();
                            isLoading=false;
                            objectKey = "";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(context, "头像上传失败！请稍后再试");
                                }
                            });
                        }
                    }, new OssUtils.OnPhotoUploadResult() {
                        @Override
                        public void onResult(String result, String imagePath) {
                        }

                        @Override
                        public void onProgress(long progress, long size) {
                            // isLoading follows progress: 300 of 1000 bytes sets it true, and 1000
                            // of 1000 sets it false.
                            if (progress >= size) {
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                        }
                    });
            Glide.with(this).load(photoPath).skipMemoryCache(true).error(R.mipmap.register_icon_head_default).into(civHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera path: shows the photo, shrinks it to 150 by 150 bounds, overwrites imageStore with
     * the result, then uploads that file to OSS under a new temp key. It uses the same callbacks
     * as uploadImage plus a success toast.
     */
    private void showCropImage(Intent data) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        try {
            Glide.with(context).load(imageStore.getPath()).into(civHead);
            Bitmap compressPhoto = CompressPhoto.compressByFile(imageStore.getPath(), 150, 150);
            // If compression gives no bitmap, the original camera file is uploaded unchanged.
            if (compressPhoto != null) {
                CompressPhoto.saveFile(compressPhoto, imageStore.getPath());
            }
            objectKey = "temp/" + System.currentTimeMillis() + ".jpg";
            OssUtils.uploadPic(imageStore.getPath(), objectKey,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            isLoading = false;
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "头像上传成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            isLoading = false;
                            progressDialog.dismiss();
                            // Clearing the key makes editInfo send the previous avatar key instead
                            // of the failed upload.
                            objectKey = "";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "头像上传失败！请稍后再试",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }, new OssUtils.OnPhotoUploadResult() {
                        @Override
                        public void onResult(String result, String imagePath) {
                        }

                        @Override
                        public void onProgress(long progress, long size) {
                            if (progress >= size) {
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
