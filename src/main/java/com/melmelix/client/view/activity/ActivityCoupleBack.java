/*
 * Feedback screen where the user writes a text and attaches up to eight photos from the camera or
 * an album picker, shown in a grid whose last cell is an add button while there is room. Each
 * photo is uploaded at once under a new key and its URL joined into a comma list; a failed upload
 * removes its URL again. Submitting sends the text and that list, only when the text is not blank
 * and no upload is pending.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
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
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.CoupleBackBinding;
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
import java.util.List;
import java.util.Map;

public class ActivityCoupleBack extends BaseActivity{

    private CoupleBackBinding binding;
    private Uri uri;
    /**
     * Paths from the album picker's last result.
     */
    private ArrayList<String> imageSinglePaths = new ArrayList<>();
    private String homePagePictsPath;
    private File imageStoreFile = null;
    private HeadUploadPopup headUploadPopup;
    /**
     * Passed to the picker and compared with HomePagePhotoPic to choose single or grid handling;
     * starts at 1 and becomes DetailsPhotoPics when the grid's add cell is tapped.
     */
    private int flag = 1;
    /**
     * Grid contents: chosen photo paths followed, while there is room, by addBtn as the last
     * entry.
     */
    private List<String> photos=new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Resource URI string of the add-button image, used both as the add cell's grid entry and to
     * recognise that cell.
     */
    String addBtn;
    private String headObjectKey;
    private String shouyeKey;
    private int DetailsPhotoPics = 8, HomePagePhotoPic = 1;
    /**
     * Comma-terminated list of uploaded image URLs, such as "a,b,"; sent as imagelist on submit.
     */
    private String UrlKey = "";
    /**
     * Counted up when an upload starts and down when it succeeds, fails or throws on start; submit
     * waits for zero.
     */
    private int pendingUploads = 0;

    /**
     * Starts uploading the local file at get to objectKey. The callbacks go through runOnUiThread,
     * so the counter and UrlKey change on the UI thread.
     */
    private void uploadImage(String get, final String objectKey) {
        pendingUploads++;
        try {
            OssUploader.uploadFile(get, objectKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pendingUploads--;
                            ToastUtils.showToast(context, "图片上传成功");
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pendingUploads--;
                            // Removes this upload's URL and its comma so submit does not send it;
                            // "a,b," becomes "a," when b fails.
                            UrlKey = UrlKey.replace("http://uploads.example/" + objectKey + ",", "");
                            ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                        }
                    });
                }
            }, new OssUploader.UploadListener() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onResult(String url, String object) {

                    }
                }
            );
        } catch (Exception e) {
            // Balances the increment above when starting the upload throws, so the count returns
            // to its earlier value.
            pendingUploads--;
            e.printStackTrace();
        }
    }


    @Override
    protected void initData() {
        // The popup's buttons choose camera, album or cancel; each one closes the popup after
        // acting.
        headUploadPopup = new HeadUploadPopup(context,getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.popup_upload_photo:
                        // Without camera permission, asks for it with request code 2;
                        // onRequestPermissionsResult opens the camera once it is granted.
                        if (ContextCompat.checkSelfPermission(ActivityCoupleBack.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ActivityCoupleBack.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {
                            // A new timestamped file in the external photo directory receives the
                            // camera picture; the camera result reads its path later.
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_album:
                        if (ContextCompat.checkSelfPermission(ActivityCoupleBack.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Storage permission is asked with code 1; a grant for any code other
                            // than 2 opens the picker.
                            ActivityCompat.requestPermissions(ActivityCoupleBack.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            MediaUtils.openPhotoPicker(context, null, flag, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:
                        headUploadPopup.dismiss();
                        break;
                }
            }
        });
        // Seeds the grid with just the add cell; addBtn and binding come from initView, so this
        // must run after it.
        photos.add(addBtn);
        myAdapter = new MyAdapter();
        binding.picGrid.setAdapter(myAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupleback);
        binding.titleBar.titlebarMenuImg.setVisibility(View.GONE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.GONE);
        binding.titleBar.titlebarTitle.setText("意见反馈");
        binding.titleBar.titlebarMenuTv.setText("提交");
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);

        Resources r = context.getResources();
        // Builds an android.resource URI from the package, type and entry name of the add image,
        // so Glide can load it like any photo path.
        uri = Uri.parse("android.resource://" + r.getResourcePackageName(R.mipmap.add_pictures_btn) + "/" + r.getResourceTypeName(R.mipmap.add_pictures_btn) + "/" + r.getResourceEntryName(R.mipmap.add_pictures_btn));
        addBtn = uri.toString();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: pathList holds the chosen file paths; an empty or missing list shows a
        // failure toast.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            imageSinglePaths = data.getStringArrayListExtra("pathList");
            if (imageSinglePaths!=null&&imageSinglePaths.size()>=1){
                headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    // Single mode uploads only the first chosen path and leaves the grid as it is.
                    if (flag==HomePagePhotoPic){
                        uploadImage(imageSinglePaths.get(0), headObjectKey);
                        shouyeKey = "http://uploads.example/" + headObjectKey;
                    }else {
                        StringBuffer sb = new StringBuffer();
                        for (String path : imageSinglePaths) {
                            // The index suffix keeps keys distinct when several uploads start
                            // within the same millisecond.
                            headObjectKey = "temp/" + System.currentTimeMillis() + "_" + imageSinglePaths.indexOf(path) + ".jpg";
                            uploadImage(path, headObjectKey);
                            sb.append("http://uploads.example/" + headObjectKey + ",");
                        }
                        // The new selection replaces the earlier list, so URLs from earlier picks
                        // and camera shots leave the submission, and the grid below is rebuilt the
                        // same way.
                        UrlKey = sb.toString();
                        photos.clear();
                        photos.addAll(imageSinglePaths);
                        // Example: three paths give [p0, p1, p2, addBtn]; eight fill the grid with
                        // no add cell, so nothing more can be picked.
                        if (photos!=null&&photos.size()<8) {
                            photos.add(addBtn);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
            }else{
                ToastUtils.showToast(context, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // imageStoreFile must still be set from before the camera opened; it is kept across
            // recreation in the saved state.
            homePagePictsPath = imageStoreFile.getPath();
            if (homePagePictsPath!=null) {
                headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                uploadImage(homePagePictsPath, headObjectKey);
                shouyeKey = "http://uploads.example/" + headObjectKey;
                // In grid mode the photo goes before the add cell and its URL is appended.
                // Example: [p0, addBtn] becomes [p0, photo, addBtn]; with seven photos this gives
                // nine entries, and getView then drops the add cell.
                if (flag!=HomePagePhotoPic){
                    photos.remove(addBtn);
                    photos.add(homePagePictsPath);
                    photos.add(addBtn);
                    StringBuffer sb = new StringBuffer();
                    sb.append(shouyeKey + ",");
                    UrlKey += sb.toString();
                    myAdapter.notifyDataSetChanged();
                }
            }else{
                ToastUtils.showToast(context, "选择图片失败！");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                if(StringUtils.isBlank(binding.descriptionEdit.getText().toString())){
                    ToastUtils.showToast(context,"反馈内容不能为空");
                    return;
                }
                // While an upload is pending, UrlKey may still lose a failed URL, so submitting
                // waits until the count is zero.
                if (pendingUploads > 0) {
                    ToastUtils.showToast(context, "图片正在上传，请稍后再试");
                    return;
                }
                Map<String,String>map=new HashMap<>();
                map.put("service","Client_Feedback.submitFeedBack");
                map.put("feedback",binding.descriptionEdit.getText().toString());
                map.put("imagelist",UrlKey);
                // On success the activity closes; on failure the error is shown and the screen
                // stays for another try.
                ApiClient.request(this, true, map, new ApiClient.StringCallback() {
                    @Override
                    public void doSuccess(String msg) {
                        ToastUtils.showToast(context,"提交反馈意见成功");
                        finish();
                    }

                    @Override
                    public void doFailure(String error) {
                        ToastUtils.showToast(context, error);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] a, int[] o) {
        super.onRequestPermissionsResult(requestCode, a, o);
        // A cancelled request arrives with empty results; that and a denial both do nothing.
        if (o.length == 0 || o[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Repeats the chosen action once permission is granted: code 2 opens the camera, any other
        // code the album picker.
        if (requestCode==2) {
            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
            MediaUtils.openCamera(context, imageStoreFile, 0);
        }else{
            MediaUtils.openPhotoPicker(context, null, flag, 0);
        }

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file across recreation, since the camera result needs its path.
        if (imageStoreFile != null) {
            outState.putString("imageStoreFile", imageStoreFile.getPath());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("imageStoreFile");
        if (path != null) {
            imageStoreFile = new File(path);
        }
    }

    @Override
    protected void setListener() {
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_coupleback, parent, false);
                holder = new ViewHolder();
                holder.guideAddPhoto = (ImageView) convertView.findViewById(R.id.guide_add_photo);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Nine entries means eight photos plus the add cell; the add cell at index 8 is
            // removed and the grid redrawn, capping it at eight photos.
            if (photos.size() == 9) {
                photos.remove(8);
                notifyDataSetChanged();
            }
            Glide.with(context).load(photos.get(position)).into(holder.guideAddPhoto);
            // A new listener is set on each bind so the captured position matches this cell even
            // when the view is recycled.
            holder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the last cell opens the chooser, and only while it is the add button;
                    // after eight photos it is a photo instead.
                    if (position == photos.size() - 1 && addBtn.equals(photos.get(position))) {
                        // Switches to grid mode before opening the chooser, so later results go to
                        // the grid branches rather than single handling.
                        flag = DetailsPhotoPics;
                        headUploadPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        CommonUtils.setWindowAlpha(0.5f,getWindow());
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView guideAddPhoto;
        }
    }
}
