/*
 * Shows and edits the signed-in member's profile: nickname, age, sex, description, avatar, and
 * lists of skill labels, favourite cities and love tags. initData loads the profile from the
 * server into the bound views. Clicks open child screens for results, a date picker, or a popup
 * for picking an avatar. A new avatar is uploaded to OSS under a fresh key as soon as it is
 * chosen, and that key is sent with the other fields when the user submits. Age dates arrive
 * through the event bus under the DATE name, which is registered in setListener and unregistered
 * in onDestroy.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.UserInfoBean;
import com.melmelix.client.databinding.UserInfoBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util.StoragePaths;
import com.melmelix.client.util2.DatePickerHelper;
import com.melmelix.client.util2.MediaUtils;
import com.melmelix.client.util2.OssUploader;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.popup.HeadUploadPopup;
import com.melmelix.client.view.weight.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements EventCallbacks.OnEventListener {
    /**
     * Event-bus name used both to register and to unregister this activity; onEventExcute reads a
     * "date" string from events delivered under it.
     */
    public static final String DATE = "UserInfoActivity.date";
    /**
     * Assigned in initView by DataBindingUtil.setContentView, so every view access depends on
     * initView having run first.
     */
    UserInfoBinding binding;
    private List<String> photos = new ArrayList<>();
    private List<String> detailsPictsPath = new ArrayList<>();
    private String homePagePictsPath;
    private HeadUploadPopup headUploadPopup;
    /**
     * Target file for a camera photo; it is set before the camera permission request so
     * onRequestPermissionsResult and the camera result can both read the same path.
     */
    private File imageStoreFile = null;
    private GuideSecondStepActivity.MyAdapter myAdapter;
    private Bitmap photo;
    private ArrayList<String> imageSinglePaths = new ArrayList<>();
    /**
     * OSS object key of the last avatar upload started in onActivityResult, later sent as
     * member_avatar by editInfo.
     */
    private String headObjectKey;
    TitleBar mTitleBar;

    /**
     * Builds the update request from the texts currently shown in the views, so edits made in
     * child screens count only once they have been written back into those views.
     */
    private void editInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_UpdateUserInfo.go");
        map.put("member_id", UserUtils.getMemberId(context));
        map.put("token", UserUtils.getToken(context));
        map.put("member_nickname", binding.nicknameItem.getRightText().toString());
        map.put("member_age", binding.ageItem.getRightText());
        // Reverses the mapping in getUserInfo: shown text "男" is sent as "1", and any other text
        // is sent as "2".
        map.put("member_sexual", binding.sexItem.getRightText().toString().equals("男") ? "1" : "2");
        map.put("member_desc", binding.descEdit.getText().toString());
        // Any value other than the empty string, including null before any avatar was picked, is
        // put into the map.
        if (!"".equals(headObjectKey))
            map.put("member_avatar", headObjectKey);

        // doFailure is empty, so a failed update leaves the screen open with no message from this
        // class.
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String errorMsg) {

            }

            @Override
            public void doSuccess(JSONObject object) {
                ToastUtils.showToast(context, "修改成功！");
                // The response object is parsed as a UserInfoBean, and its avatar and nickname are
                // persisted through UserUtils before the screen closes.
                UserInfoBean member = new Gson().fromJson(object.toString(), UserInfoBean.class);
                if (member != null) {
                    UserUtils.saveAvatar(context, member.getMember_avatar());
                    UserUtils.saveNickname(context, member.getMember_nickname());
                }
                finish();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Loads the profile and copies it into the views; it also runs again after the label,
        // love-tag and city screens return, so their changes are re-read from the server.
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_GetUserInfo.go");
        map.put("member_id", UserUtils.getMemberId(context));
        map.put("token", UserUtils.getToken(context));
        ApiClient.fetch(this, true, map, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String errorMsg) {

            }

            @Override
            public void doSuccess(String result) {
                UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                Glide.with(context).load(bean.getMember_avatar()).into(binding.userHeadRecycler);
                binding.ageItem.setRightText(bean.getMember_age());
                // "1" is shown as "男" and any other value as "女", the inverse of the mapping in
                // editInfo.
                binding.sexItem.setRightText(bean.getMember_sexual().equals("1") ? "男" : "女");
                binding.nicknameItem.setRightText(bean.getMember_nickname());
                binding.descEdit.setText(bean.getMember_desc());

                // Each of the three lists drives three fixed slots: the first n slots get the
                // names and become visible, and the rest are hidden. For example, two skills fill
                // labelOne and labelTwo and hide labelThree. A size above 3 matches no case, so
                // the slots keep their earlier text and visibility.
                switch (bean.getAccompany_skill().size()) {
                    case 0:
                        binding.labelOne.setVisibility(View.GONE);
                        binding.labelTwo.setVisibility(View.GONE);
                        binding.labelThree.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.labelOne.setText(bean.getAccompany_skill().get(0).getSkill_name());
                        binding.labelOne.setVisibility(View.VISIBLE);
                        binding.labelTwo.setVisibility(View.GONE);
                        binding.labelThree.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.labelOne.setText(bean.getAccompany_skill().get(0).getSkill_name());
                        binding.labelTwo.setText(bean.getAccompany_skill().get(1).getSkill_name());
                        binding.labelOne.setVisibility(View.VISIBLE);
                        binding.labelTwo.setVisibility(View.VISIBLE);
                        binding.labelThree.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.labelOne.setText(bean.getAccompany_skill().get(0).getSkill_name());
                        binding.labelTwo.setText(bean.getAccompany_skill().get(1).getSkill_name());
                        binding.labelThree.setText(bean.getAccompany_skill().get(2).getSkill_name());
                        binding.labelOne.setVisibility(View.VISIBLE);
                        binding.labelTwo.setVisibility(View.VISIBLE);
                        binding.labelThree.setVisibility(View.VISIBLE);
                        break;
                }

                // Same slot pattern for favourite cities, filled through getCity_name.
                switch (bean.getLovecitys().size()) {
                    case 0:
                        binding.cityOne.setVisibility(View.GONE);
                        binding.cityTwo.setVisibility(View.GONE);
                        binding.cityThree.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.cityOne.setText(bean.getLovecitys().get(0).getCity_name());
                        binding.cityTwo.setVisibility(View.GONE);
                        binding.cityThree.setVisibility(View.GONE);
                        binding.cityOne.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.cityOne.setText(bean.getLovecitys().get(0).getCity_name());
                        binding.cityTwo.setText(bean.getLovecitys().get(1).getCity_name());
                        binding.cityThree.setVisibility(View.GONE);
                        binding.cityOne.setVisibility(View.VISIBLE);
                        binding.cityTwo.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.cityOne.setText(bean.getLovecitys().get(0).getCity_name());
                        binding.cityTwo.setText(bean.getLovecitys().get(1).getCity_name());
                        binding.cityThree.setText(bean.getLovecitys().get(2).getCity_name());
                        binding.cityOne.setVisibility(View.VISIBLE);
                        binding.cityTwo.setVisibility(View.VISIBLE);
                        binding.cityThree.setVisibility(View.VISIBLE);
                        break;
                }

                // Same slot pattern for love tags, which are read through getSkill_name like the
                // skill labels.
                switch (bean.getLovetags().size()) {
                    case 0:
                        binding.loveOne.setVisibility(View.GONE);
                        binding.loveTwo.setVisibility(View.GONE);
                        binding.loveThree.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.loveOne.setText(bean.getLovetags().get(0).getSkill_name());
                        binding.loveOne.setVisibility(View.VISIBLE);
                        binding.loveTwo.setVisibility(View.GONE);
                        binding.loveThree.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.loveOne.setText(bean.getLovetags().get(0).getSkill_name());
                        binding.loveTwo.setText(bean.getLovetags().get(1).getSkill_name());
                        binding.loveOne.setVisibility(View.VISIBLE);
                        binding.loveTwo.setVisibility(View.VISIBLE);
                        binding.loveThree.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.loveOne.setText(bean.getLovetags().get(0).getSkill_name());
                        binding.loveTwo.setText(bean.getLovetags().get(1).getSkill_name());
                        binding.loveThree.setText(bean.getLovetags().get(2).getSkill_name());
                        binding.loveOne.setVisibility(View.VISIBLE);
                        binding.loveTwo.setVisibility(View.VISIBLE);
                        binding.loveThree.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 上传图片到阿里云
     */
    private void uploadImage(String path, String objectKey) {
        try {
            OssUploader.uploadFile(path, objectKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The toast is posted with runOnUiThread so that it runs on the main thread
                    // whichever thread the OSS callback arrives on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传成功");
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientException,
                                      final ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                        }
                    });
                }
            }, new OssUploader.UploadListener() {
                @Override
                public void onResult(String path, String objectKey) {
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the upload is only printed, and the user sees no
            // toast.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Inflates the layout and creates binding; this must come before any other step here that
        // touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        StatusBarUtils.of(this).apply();
        binding.titleBar.setActivity(context);


        binding.titleBar.getMenuTv().setVisibility(View.GONE); //隐藏菜单
        binding.titleBar.setMenuBackVisibility(false);//隐藏图标
        // Lets the scroll view take focus before its children, so a touch on it moves focus away
        // from the description editor.
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after taking focus leaves the event unconsumed, so scrolling
                // still works.
                v.requestFocusFromTouch();
                return false;
            }
        });


        // Popup for choosing an avatar source. The camera and album branches each either open
        // their source or ask for the permission with request code 0 or 1, and dismiss the popup
        // in every case.
        headUploadPopup = new HeadUploadPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {//头像上传
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.popup_upload_photo: //拍照
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Camera permission is requested with code 0, which
                            // onRequestPermissionsResult treats as camera. The target file is
                            // set first so the camera can write to it after the grant.
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(),
                                    StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
                            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA},
                                    0);
                        } else {
                            //执行照相
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(),
                                    StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
                            // Request code 0 is the value passed for the camera here.
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_album: //从相册中选择
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                    , 1);
                        } else {
                            //执行相册
                            MediaUtils.openPhotoPicker(context, null, 1, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:
                        headUploadPopup.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 100 and 101 copy a non-empty returned nickname or sex straight into the views
        // and are ignored when data is null or the extra is empty.
        if (requestCode == 100) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("nikename"))) {
                    binding.nicknameItem.setRightText(data.getStringExtra("nikename"));
                }
            }
        } else if (requestCode == 101) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("sex"))) {
                    binding.sexItem.setRightText(data.getStringExtra("sex"));
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) { //相册返回
            // Only the first path in "pathList" is used as the avatar.
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                // The key is "temp/" followed by the current millisecond time and ".jpg", so each
                // pick gets its own key. The preview below loads the local file at once, without
                // waiting for the upload to finish.
                headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                uploadImage(imageSinglePaths.get(0), headObjectKey);
                Glide.with(context).load(new File(imageSinglePaths.get(0))).into(binding.userHeadRecycler);
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//相机返回
            // Uses the file chosen before the camera opened; a null file path shows the same
            // failure toast as an empty album result.
            homePagePictsPath = imageStoreFile != null ? imageStoreFile.getPath() : null;
            if (homePagePictsPath != null) {
                headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                uploadImage(homePagePictsPath, headObjectKey);
                Glide.with(context).load(homePagePictsPath).into(binding.userHeadRecycler);
            } else {
                ToastUtils.showToast(context, "选择图片失败！");
            }
        } else if (requestCode == 102) {
            // 102, 103 and 104 reload the whole profile whatever the result code, so cancelling a
            // child screen also triggers a fetch.
            getUserInfo();
        } else if (requestCode == 103) {
            getUserInfo();
        } else if (requestCode == 104) {
            getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_head_im:
                // Shows the avatar popup at the bottom centre and dims the window to half alpha
                // behind it.
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                CommonUtils.setWindowAlpha(0.5f, getWindow());
                break;
            case R.id.userinfo_nikename: //改名
                startActivityForResult(new Intent(context, UpdateNikeNameAcitvity.class), 100);
                break;
            case R.id.userinfo_age:
                // The picker's result is not read here; ageItem changes through onEventExcute when
                // a DATE event carries a date.
                new DatePickerHelper(context).show();
                break;
            case R.id.userinfo_sex:
                startActivityForResult(new Intent(context, ChooseSexAcitvity.class), 101);
                break;
            case R.id.userinfo_lable_rl:
                // Without the "tag" extra, LabelActivity is opened for skill labels (result 102);
                // the userinfo_love_rl case opens the same activity with tag 1 for love tags
                // (result 103).
                startActivityForResult(new Intent(context, LabelActivity.class), 102);
                break;
            case R.id.userinfo_love_rl:
                Intent intent = new Intent(context, LabelActivity.class);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 103);
                break;
            case R.id.userinfo_city_rl:
                Intent intent1 = new Intent(context, LoveCitySelectActivity.class);
                // Opens the city picker with a span count of 3.
                intent1.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3);
                startActivityForResult(intent1, 104);
                break;
            case R.id.editUserInfo_submitTv: //提交 改信息
                editInfo();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener for the same DATE name.
        Providers.getEventCenter().getEventBus().unregister(DATE, this);
    }

    @Override
    public void onEventExcute(String name, Bundle data) {
        String date = null;
        // The event name is not checked; a blank or missing "date" leaves the age unchanged.
        date = data.getString("date");
        if (!StringUtils.isBlank(date)) {
            binding.ageItem.setRightText(date);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 0 falls through to the photo picker. A denied permission
        // opens neither.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 0) {//拍照
            // imageStoreFile was set before the permission request, so the camera writes to the
            // path chosen at click time.
            MediaUtils.openCamera(context, imageStoreFile, 0);
        } else {//相册
            MediaUtils.openPhotoPicker(context, null, 1, 0);
        }
    }

    @Override
    protected void setListener() {
        binding.descEdit.setOnClickListener(this);
        // Registration happens here and is undone in onDestroy, so DATE events reach only a live
        // instance.
        Providers.getEventCenter().getEventBus().register(DATE, this);
    }

}
