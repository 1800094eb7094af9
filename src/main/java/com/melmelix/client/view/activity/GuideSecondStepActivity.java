/*
 * Second step of the guide-product publishing flow: the user picks one cover picture and up to
 * eight detail pictures. Pictures come from the camera or the photo picker. Each one is uploaded
 * to OSS under a timestamped key, and its URL is recorded. The cover URL goes into shouyeKey.
 * Detail URLs go both into the comma-terminated UrlKey and into the play_detail_pic list. Fields
 * from the first step arrive as intent extras, and an optional MePullGuideBean holds saved
 * progress. Both are passed to the first or third step after validation. The flag field records
 * which target, cover or details, the next camera or picker result belongs to.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.AddPhotoGuideTravelAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.MePullGuideBean;
import com.melmelix.client.databinding.ActivityGuideSecondStepBinding;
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
import java.util.List;

public class GuideSecondStepActivity extends BaseActivity{

    private ActivityGuideSecondStepBinding binding;
    private AddPhotoGuideTravelAdapter addPhotoGuideTravelAdapter;
    private HeadUploadPopup headUploadPopup;
    private Uri mOutPutFileUri;
    private String homePagePictsPath;
    /**
     * Unused in the shown code; result handling uses imageSinglePaths instead.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imageSinglePaths = new ArrayList<>();
    private Uri uri;
    String addBtn;
    private String shouyeKey;
    /**
     * Values stored in flag to mark whether the next picked picture is the cover (1) or a detail
     * picture (8). flag is also passed to the photo picker.
     */
    private int HomePagePhotoPic = 1;
    private int DetailsPhotoPics = 8;
    private int flag = 1;
    private Bitmap photo;
    private MyAdapter myAdapter;
    /**
     * Grid contents: local paths or URLs of detail pictures, plus addBtn as a trailing placeholder
     * while there are fewer than 8 pictures.
     */
    private List<String> photos = new ArrayList<>();
    private List<String> detailsPictsPath = new ArrayList<>();
    private MePullGuideBean mePullGuideBean;
    private File imageStoreFile = null;
    /**
     * Detail URLs, each followed by a comma, for example "u1,u2,". The next button strips the
     * final comma before sending.
     */
    private String UrlKey = "";
    private String headObjectKey;

    /**
     * Detail picture URLs as a list; this list is written back into mePullGuideBean.
     */
    List<String> play_detail_pic = new ArrayList<>();
    private int type;
    private String title;
    private String start_city;
    private String middle_city;
    private String end_city;
    private String day;
    private String night;
    private String hotel;
    private String start_vehicle;
    private String end_vehicle;
    private String price;
    private String extra_service;
    private String coupon_cash;
    private String jian_cash;
    private String dikou_jifen;
    private String dikou_cash;
    private String wei_zhekou;
    private String service_name;
    private String service_note;

    @Override
    protected void initData() {


        // The popup offers camera, album or cancel. Before opening either source it checks the
        // matching runtime permission. If the permission is missing, it only requests it, and
        // onRequestPermissionsResult opens the source once it is granted.
        headUploadPopup = new HeadUploadPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_photo:
                        if (ContextCompat.checkSelfPermission(GuideSecondStepActivity.this, Manifest.permission.CAMERA) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GuideSecondStepActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {
                            // The timestamped file is kept in imageStoreFile so the camera result
                            // handler can read the shot back from the same path.
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_album:
                        if (ContextCompat.checkSelfPermission(GuideSecondStepActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GuideSecondStepActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else
                            MediaUtils.openPhotoPicker(context, null, flag, 0);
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


        // Relies on addBtn, binding and mePullGuideBean having been set in initView. The grid
        // starts with just the placeholder.
        photos.add(addBtn);
        myAdapter = new MyAdapter();
        binding.photoGrid.setAdapter(myAdapter);

        // Saved detail pictures replace the placeholder. The placeholder is added back only when
        // fewer than 8 are saved. For example, 5 saved pictures give 6 grid items, while 8 saved
        // pictures give 8 items and no add button.
        if (mePullGuideBean != null) {
            if (mePullGuideBean.getPlay_detail_pic() != null) {
                photos.remove(addBtn);
                List<String> mePull = mePullGuideBean.getPlay_detail_pic();
                for (int i = 0; i < mePull.size(); i++) {
                    photos.add(mePull.get(i));
                }
                if (mePull.size() >= 8) {
                    myAdapter.notifyDataSetChanged();
                } else {
                    photos.add(addBtn);
                    myAdapter.notifyDataSetChanged();
                }
            }
            else {
                // Removing before adding keeps exactly one placeholder, at the end.
                photos.remove(addBtn);
                photos.add(addBtn);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Splits on commas. Java drops trailing empty strings, so "a,b," yields ["a","b"]. Not called
     * in the shown code.
     */
    public static String[] convertStrToArray(String str) {
       return str.split(",");
    }

    /**
     * The menu text is made invisible and then visible again, so the final state is a visible
     * "next" menu with a visible back button.
     */
    public void initTitleView() {
        binding.titleBar.titlebarExtraView.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarTitle.setText("向导游产品发布");
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setText("下一步");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_second_step);
        initTitleView();

        Intent intent = getIntent();
        // Step-one fields are kept only to be forwarded to the third step when the title-bar menu
        // is pressed. type defaults to 1 if it is absent.
        type = intent.getIntExtra("type", 1);
        title = intent.getStringExtra("title");
        start_city = intent.getStringExtra("start_city");
        middle_city = intent.getStringExtra("middle_city");
        end_city = intent.getStringExtra("end_city");
        day = intent.getStringExtra("day");
        night = intent.getStringExtra("night");
        hotel = intent.getStringExtra("hotel");
        start_vehicle = intent.getStringExtra("start_vehicle");
        end_vehicle = intent.getStringExtra("end_vehicle");
        price = intent.getStringExtra("price");
        extra_service = intent.getStringExtra("extra_service");
        coupon_cash = intent.getStringExtra("coupon_cash");
        jian_cash = intent.getStringExtra("jian_cash");
        dikou_jifen = intent.getStringExtra("dikou_jifen");
        dikou_cash = intent.getStringExtra("dikou_cash");
        wei_zhekou = intent.getStringExtra("wei_zhekou");

        // Resource URI of the "add picture" placeholder shown as the last grid item
        Resources r = context.getResources();
        uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(R.mipmap.add_pictures_btn)

                + '/' + r.getResourceTypeName(R.mipmap.add_pictures_btn) + '/' + r.getResourceEntryName(R.mipmap.add_pictures_btn));

        // The placeholder is identified by this exact string, so photos.remove(addBtn) and the
        // position checks depend on it matching every time.
        addBtn = uri.toString();
        // A non-null bean means earlier progress exists. Its cover is shown, and its detail
        // pictures are loaded into the grid later in initData.
        mePullGuideBean = (MePullGuideBean)intent.getSerializableExtra("mePullGuideBean");
        if (mePullGuideBean != null ) {
            if (mePullGuideBean.getPlay_shouye_pic() != null ) {
                shouyeKey = mePullGuideBean.getPlay_shouye_pic();
                Glide.with(context).load(shouyeKey).into(binding.homepagePic);
            }
        }
        // Marks the step indicator as reachable once both the cover and the line picture have been
        // saved.
        if (mePullGuideBean != null && !StringUtils.isBlank(mePullGuideBean.getPlay_shouye_pic()) && !StringUtils.isBlank(mePullGuideBean.getPlay_line_pic())) {
            binding.stepArrow.setImageResource(R.mipmap.step_arrows_check_bg);
            binding.stepThree.setBackgroundResource(R.mipmap.step_check_bg);
        }

        // Rebuilds UrlKey and play_detail_pic from the saved detail pictures. Two saved URLs a and
        // b give UrlKey "a,b,".
        if (mePullGuideBean != null && mePullGuideBean.getPlay_detail_pic() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for ( int i = 0; i < mePullGuideBean.getPlay_detail_pic().size(); i ++) {
                stringBuffer.append(mePullGuideBean.getPlay_detail_pic().get(i) +",");
                play_detail_pic.add(mePullGuideBean.getPlay_detail_pic().get(i));
            }
            UrlKey = stringBuffer.toString();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result with code 1002 carries the chosen local paths in the "pathList" extra.
        // An empty or missing list only shows a failure toast.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if (imageSinglePaths == null || imageSinglePaths.size()<1) {
                ToastUtils.showToast(context,"选择图片失败！");
            } else {
                // The URL is built from the key as soon as the upload starts. The upload itself
                // finishes asynchronously in uploadImage.
                headObjectKey = "temp/"+System.currentTimeMillis()+".jpg";
                // For the cover, only the first chosen path is used, and the preview loads from
                // the local file.
                if (flag == HomePagePhotoPic) {
                    uploadImage(imageSinglePaths.get(0), headObjectKey);
                    shouyeKey = "http://oss-bucket.example/"+headObjectKey;
                    Glide.with(context).load(new File(imageSinglePaths.get(0))).into(binding.homepagePic);

                } else {
                    StringBuffer stringBuffer = new StringBuffer();

                    // A multi-pick replaces every earlier detail picture, including saved ones,
                    // instead of adding to them.
                    play_detail_pic.clear();
                    for (String url : imageSinglePaths) {
                        // The list index is added after the timestamp so pictures uploaded in the
                        // same millisecond still get distinct keys. For example, two files give
                        // keys ending "_0.jpg" and "_1.jpg".
                        headObjectKey = "temp/"+System.currentTimeMillis()+"_"+imageSinglePaths.indexOf(url)+".jpg";
                        uploadImage(url, headObjectKey);
                        stringBuffer.append("http://oss-bucket.example/"+headObjectKey+",");
                        play_detail_pic.add("http://oss-bucket.example/"+headObjectKey);
                    }
                    UrlKey = stringBuffer.toString();
                    // The grid shows the local paths rather than the remote URLs. The placeholder
                    // is appended only when fewer than 8 were chosen.
                    photos.clear();
                    photos.addAll(imageSinglePaths);
                    if (photos != null && photos.size() < 8)
                        photos.add(addBtn);
                    myAdapter.notifyDataSetChanged();
                }
            }
        } else  if (requestCode == 1001 && resultCode == RESULT_OK) {

            // A camera shot is uploaded and its URL stored in shouyeKey when it is the cover; as a
            // detail picture the URL is appended to UrlKey and play_detail_pic instead.
            homePagePictsPath = imageStoreFile != null ? imageStoreFile.getPath() : null;
            if (homePagePictsPath != null) {
                headObjectKey = "temp/"+System.currentTimeMillis()+".jpg";
                uploadImage(homePagePictsPath, headObjectKey);
                String cameraKey = "http://oss-bucket.example/"+headObjectKey;

                if (flag == HomePagePhotoPic) {
                    shouyeKey = cameraKey;
                    Glide.with(context).load(homePagePictsPath).into(binding.homepagePic);
                } else {
                    // The placeholder is removed first so the new shot goes in front of it. If 8
                    // pictures are already present, the shot is not added to the grid, UrlKey or
                    // play_detail_pic.
                    photos.remove(addBtn);
                    if (photos.size() < 8) {
                        photos.add(homePagePictsPath);
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(cameraKey+",");
                        UrlKey += stringBuffer.toString();
                        play_detail_pic.add(cameraKey);
                    }
                    if (photos.size() < 8)
                        photos.add(addBtn);
                    myAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showToast(context,"选择图片失败！");
            }
        }
    }

    @Override
    protected void setListener() {
        // The second step button is not registered, so tapping it does nothing.
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
        binding.homepagePic.setOnClickListener(this);
        binding.stepOne.setOnClickListener(this);
        binding.stepTwo.setOnClickListener(this);
        binding.stepThree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button closes this step without saving anything into the bean.
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.iv_guide_secondstep_add_homepage_pic:
                // Marks the next camera or picker result as the cover before showing the popup.
                // The window is dimmed to half alpha while the popup is open.
                flag = HomePagePhotoPic;
                headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                CommonUtils.setWindowAlpha(0.5f, getWindow());
                break;
            case R.id.tv_one:
                // When no new detail pictures were chosen, the saved list is reused. The same list
                // object is then shared with the bean.
                if (play_detail_pic.size() == 0 && mePullGuideBean != null) {
                    play_detail_pic = mePullGuideBean.getPlay_detail_pic();
                }
                if (mePullGuideBean != null) {
                    mePullGuideBean.setPlay_shouye_pic(shouyeKey);
                    mePullGuideBean.setPlay_detail_pic(play_detail_pic);
                }

                // Checks run in order: cover, then detail pictures, and only then navigation. Each
                // check passes if either a value picked on this screen or the bean's saved value
                // exists. If the bean is non-null but has no detail list, the second check calls
                // size() on null.
                if (StringUtils.isBlank(shouyeKey) && (mePullGuideBean == null || StringUtils.isBlank(mePullGuideBean.getPlay_shouye_pic()))) {
                    ToastUtils.showToast(context, "首页宣传海报不能为空");
                } else if (StringUtils.isBlank(UrlKey) && (mePullGuideBean == null || mePullGuideBean.getPlay_detail_pic().size() == 0)){
                    ToastUtils.showToast(context, "详情页宣传海报不能为空");
                } else {
                    Intent intent  = new Intent(this, GuideFirstStepActivity.class);
                    intent.putExtra("mePullGuideBean", mePullGuideBean);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.tv_san:
                // The same sync and checks as the first-step button are used. In addition, the
                // third step can only be entered if its line picture was already saved in the
                // bean.
                if (play_detail_pic.size() == 0 && mePullGuideBean != null) {
                    play_detail_pic = mePullGuideBean.getPlay_detail_pic();
                }
                if (mePullGuideBean != null) {
                    mePullGuideBean.setPlay_shouye_pic(shouyeKey);
                    mePullGuideBean.setPlay_detail_pic(play_detail_pic);
                }

                if (StringUtils.isBlank(shouyeKey) && (mePullGuideBean == null || StringUtils.isBlank(mePullGuideBean.getPlay_shouye_pic()))) {
                    ToastUtils.showToast(context, "首页宣传海报不能为空");
                } else if (StringUtils.isBlank(UrlKey) && (mePullGuideBean == null || mePullGuideBean.getPlay_detail_pic().size() == 0)){
                    ToastUtils.showToast(context, "详情页宣传海报不能为空");
                } else if (mePullGuideBean == null || StringUtils.isBlank(mePullGuideBean.getPlay_line_pic())){
                    ToastUtils.showToast(context, "第三步数据还没有保存");
                } else {
                    Intent intent  = new Intent(this, GuideThirdStepActivity.class);
                    intent.putExtra("mePullGuideBean", mePullGuideBean);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.titlebar_menuTv:
                // Unlike the step buttons, this path requires values from this screen and does not
                // fall back to the bean alone. A saved bean still satisfies it because initView
                // copies the saved cover into shouyeKey and the saved details into UrlKey.
                if (StringUtils.isBlank(shouyeKey)) {
                    ToastUtils.showToast(context, "首页宣传海报不能为空");
                } else if (StringUtils.isBlank(UrlKey)){
                    ToastUtils.showToast(context, "详情页宣传海报不能为空");
                } else {
                    if (mePullGuideBean != null) {
                        if (play_detail_pic.size() == 0) {
                            play_detail_pic = mePullGuideBean.getPlay_detail_pic();
                        }
                        mePullGuideBean.setPlay_shouye_pic(shouyeKey);
                        mePullGuideBean.setPlay_detail_pic(play_detail_pic);
                    }
                    Intent intent  = new Intent(this, GuideThirdStepActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("title", title);
                    intent.putExtra("start_city", start_city);
                    intent.putExtra("middle_city", middle_city);
                    intent.putExtra("end_city", end_city);
                    intent.putExtra("day", day);
                    intent.putExtra("night", night);
                    intent.putExtra("hotel", hotel);
                    intent.putExtra("wei_zhekou", wei_zhekou);
                    intent.putExtra("start_vehicle", start_vehicle);
                    intent.putExtra("end_vehicle", end_vehicle);
                    intent.putExtra("price", price);
                    intent.putExtra("extra_service", extra_service);
                    intent.putExtra("coupon_cash", coupon_cash);
                    intent.putExtra("jian_cash", jian_cash);
                    intent.putExtra("dikou_jifen", dikou_jifen);
                    intent.putExtra("dikou_cash", dikou_cash);

                    intent.putExtra("shouye_pic", shouyeKey);
                    // Drops UrlKey's trailing comma, so "a,b," becomes "a,b". The isBlank check
                    // above guarantees UrlKey is not empty here.
                    intent.putExtra("detail_pic", UrlKey.substring(0,UrlKey.length()-1));
                    intent.putExtra("mePullGuideBean", mePullGuideBean);

                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera permission is requested with code 2 and storage with code 1; a granted code 2
        // opens the camera, any other grant the photo picker, and a denial neither.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // An empty result array or a denial opens nothing. The user has to tap the popup
            // again.
            return;
        }
        // Code 2 is the camera request. The new file path is stored the same way as in the popup
        // so the result handler can find the shot.
        if (requestCode == 2) {
            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
            MediaUtils.openCamera(context, imageStoreFile, 0);
        } else {
            MediaUtils.openPhotoPicker(context, null, flag,0);
        }
    }


    /**
     * Grid adapter over photos. getItem and getItemId return fixed values because only getCount
     * and getView are needed to draw the grid. A view holder caches the single ImageView so
     * recycled rows skip findViewById.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

                view = inflater.inflate(R.layout.item_add_photo, viewGroup, false);
                holder = new ViewHolder();
                holder.guideAddPhoto = (ImageView) view.findViewById(R.id.guide_add_photo);
                view.setTag(holder);
            }else{
                holder=(ViewHolder)view.getTag();
            }
            // Keeps the grid at most 8 items by dropping index 8 when the list reaches 9. This
            // change happens while views are being drawn, and notifyDataSetChanged redraws with
            // the shorter list.
            if (photos.size() == 9) {
                photos.remove(8);
                notifyDataSetChanged();
            }
            // Glide loads local file paths, remote URLs and the placeholder's resource URI alike.
            Glide.with(context).load(photos.get(position)).into(holder.guideAddPhoto);

            holder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the last item (the "add" placeholder) opens the picker
                    if (position == photos.size() -1) {
                        // Sets flag so the result handlers add the picture to the detail list
                        // instead of replacing the cover.
                        flag = DetailsPhotoPics;
                        headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        CommonUtils.setWindowAlpha(0.5f, getWindow());
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            ImageView guideAddPhoto;
        }

    }

    /**
     * Starts an asynchronous OSS upload of the local file at url under the given key. Callers
     * record the URL right away and do not wait for the result. Completion toasts are posted with
     * runOnUiThread so they appear on the UI thread whichever thread the callback runs on.
     * Exceptions thrown while starting the upload are printed and not passed on. The progress and
     * result listener does nothing.
     */
    private void uploadImage(String url, String headObjectKey) {
        try {
            OssUploader.uploadFile(url, headObjectKey, (new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onFailure(PutObjectRequest arg0, ClientException clientException,
                                      ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                        }
                    });
                }

                @Override
                public void onSuccess(PutObjectRequest arg0, PutObjectResult arg1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传成功");
                        }
                    });
                }
            }), new OssUploader.UploadListener() {
                @Override
                public void onProgress(long progress, long total) {
                }

                @Override
                public void onResult(String status, String bucketName) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
