/*
 * Collects the four text-and-picture sections of a guide listing (cost, trip, route and reserve,
 * as the inline comments name them), uploads the chosen pictures and submits either a new listing
 * or an edit of an existing one. Each section keeps two pieces of state that must stay in step.
 * One is a list of image sources shown in a grid, ending in the addBtn marker while there is room.
 * The other is a comma-terminated string of uploaded image URLs. Tapping a grid's last cell
 * records the active section in flagType and opens a popup leading to the picker or camera;
 * onActivityResult then uploads the images and updates that section's list and string. The
 * title-bar button sends everything through ApiClient, choosing update when the bean carries an
 * id, while the two step buttons copy the sections into the bean and open the first or second step
 * screen.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.content.ContentResolver;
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
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.MePullGuideBean;
import com.melmelix.client.databinding.ActivityGuideThirdStepBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on initView running before initData: initView creates the binding and, through
 * initTitleView, sets addBtn, and initData uses both to seed the four grids and attach their
 * adapters.
 */
public class GuideThirdStepActivity extends BaseActivity {

    private ActivityGuideThirdStepBinding binding;
    private String day;
    private String night;
    private String hotel;
    private String start_vehicle;
    private String title;
    private int type;
    private String start_city;
    private String middle_city;
    private String end_city;
    private String end_vehicle;
    private String price;
    private String extra_service;
    private String service_name;
    private String service_note;
    private String coupon_cash;
    private String jian_cash;
    private String dikou_jifen;
    private String dikou_cash;
    private String wei_zhekou;
    private String shouye_pic;
    private String detail_pic;
    /**
     * Snapshots of the four description boxes, refreshed by each onClick branch that reads them;
     * addGuideData and addGuideData2 send these values, so they must be filled just before those
     * calls.
     */
    private String expenses_detail;
    private String trip_detail;
    private String line_detail;
    private String reserve_detail;
    /**
     * Grid sources for the cost section: local file paths, remote URLs or the addBtn marker, which
     * stays last while the list holds fewer than eight images. MyAdapter draws this list, and its
     * last cell opens the upload popup.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Grid sources for the trip section, drawn by MyDistanceAdapter and kept by the same marker
     * rule.
     */
    private List<String> distancephotos = new ArrayList<>();
    /**
     * Grid sources for the route section, drawn by MyLineAdapter.
     */
    private List<String> linephotos = new ArrayList<>();
    /**
     * Grid sources for the reserve section, drawn by MyResverveAdapter.
     */
    private List<String> reservephotos = new ArrayList<>();
    private MyAdapter myAdapter;
    MyDistanceAdapter distanceAdapter;
    MyLineAdapter myLineAdapter;
    MyResverveAdapter myResverveAdapter;
    /**
     * Shared by all four grids; the section it serves is decided by flagType at the moment a grid
     * opens it.
     */
    private HeadUploadPopup headUploadPopup;
    /**
     * Listing carried in from earlier steps via the intent. When it is null, addGuideData sends
     * only the service name and getPhotosUrl leaves every grid with just the add marker.
     */
    private MePullGuideBean mePullGuideBean;
    /**
     * Last object key generated for an upload, reused right after the upload starts to build the
     * URL added to the section string.
     */
    private String headObjectKey;
    private String homePagePictsPath;
    private Uri uri;
    /**
     * File handed to the camera. It must still be set when the 1001 result arrives, because that
     * branch reads its path; if it is null there, the failure toast is shown.
     */
    private File imageStoreFile = null;

    /**
     * Passed to MediaUtils.openPhotoPicker as its third argument. Each adapter sets it to its
     * section's value (all four are 8) before opening the popup; it starts at 1.
     */
    private int flag = 1;
    private int DetailsPhotoPics = 8;
    private int DistancePhotoPics = 8;
    private int LinePhotoPics = 8;
    private int ReservePhotoPics = 8;
    /**
     * Names the section the popup was opened for. onActivityResult compares it with case-sensitive
     * strings, so the values set in the adapters and the checks there must match letter for
     * letter. While it is still empty, a result updates no section.
     */
    private String flagType = "";
    /**
     * Replaced by each picker result with the returned path list.
     */
    private ArrayList<String> imageSinglePaths = new ArrayList<>();
    /**
     * Comma-terminated lists of uploaded image URLs for each section, such as "u1,u2,". A picker
     * result replaces a list and a camera result appends one entry. A blank value means the
     * section has no picture, which the step buttons reject.
     */
    private String CostPicUrlKey = "";
    private String JourneyPicKey = "";
    private String CircuitPicKey = "";
    private String ReservePicKey = "";
    /**
     * Starts empty. The step buttons fill it from the bean on first use and write it back, so the
     * bean's detail picture list reaches the next screen unchanged.
     */
    List<String> play_detail_pic = new ArrayList<>();

    /**
     * Splits on commas with String.split, which drops trailing empty pieces: "a,b," gives the two
     * elements "a" and "b", and a string without commas gives a one-element array.
     */
    public static String[] convertStrToArray(String str) {
        String[] strArray = null;
        strArray = str.split(","); //拆分字符为"," ,然后把结果交给数组strArray
        return strArray;
    }


    /**
     * @param uploadFilePath 原图片路径
     * @param uploadKey      上传后图片名称
     */
    private void uploadImage(String uploadFilePath, String uploadKey) {
        // Starts an asynchronous upload and returns at once. Callers build the image URL from
        // uploadKey before the result is known, so the section string holds that URL even when the
        // failure toast later appears. Exceptions thrown while starting the upload are printed and
        // otherwise ignored.
        try {

            OssUploader.uploadFile(uploadFilePath, uploadKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    // Both callbacks post the toast through runOnUiThread, so it is shown from the
                    // main thread whatever thread the upload reports on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传成功");
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "图片上传失败！请稍后再试");
                        }
                    });

                }
            }, new OssUploader.UploadListener() {
                // Progress and the uploader's own URL are not used here; the URL kept in the
                // section string comes from the caller's key.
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
     * Submits a new listing. Most fields come from mePullGuideBean; end_vehicle, service_name and
     * service_note are sent empty. Latitude and longitude come from getLocation's asynchronous
     * reply, so if that reply has not arrived yet, the string concatenation sends the text null.
     */
    public void addGuideData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Play.add");
        // With no bean the map holds only the service entry, and the request is still made.
        if (mePullGuideBean != null) {
            params.put("type", mePullGuideBean.getPlay_type());
            params.put("title", mePullGuideBean.getPlay_title() + "");
            params.put("start_city", mePullGuideBean.getPlay_start_city() + "");
            params.put("middle_city", mePullGuideBean.getPlay_middle_city() + "");
            params.put("end_city", mePullGuideBean.getPlay_end_city() + "");
            params.put("day", mePullGuideBean.getPlay_day() + "");
            params.put("night", mePullGuideBean.getPlay_night() + "");
            params.put("hotel", mePullGuideBean.getPlay_hotel() + "");
            params.put("start_vehicle", mePullGuideBean.getPlay_start_vehicle() + "");
            params.put("end_vehicle", "");
            params.put("price", mePullGuideBean.getPlay_price_str());
            params.put("extra_service", mePullGuideBean.getPlay_extra_service() + "");
            params.put("service_name", "");
            params.put("service_note", "");
            params.put("coupon_cash", mePullGuideBean.getPlay_coupon_cash() + "");
            params.put("jian_cash", mePullGuideBean.getPlay_jian_cash() + "");
            params.put("dikou_jifen", mePullGuideBean.getPlay_dikou_jifen() + "");
            params.put("dikou_cash", mePullGuideBean.getPlay_dikou_cash() + "");
            params.put("shouye_pic", mePullGuideBean.getPlay_shouye_pic() + "");
            params.put("longitude", longitude + "");
            params.put("latitude", latitude + "");
            params.put("wei_zhekou", mePullGuideBean.getPlay_wei_zhekou() + "");
            String str = new String();
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the bean's detail picture list with commas and then drops the trailing one:
            // ["a","b"] builds "a,b," and sends "a,b", while an empty list sends an empty string.
            for (int i = 0; i < mePullGuideBean.getPlay_detail_pic().size(); i++) {
                stringBuffer.append(mePullGuideBean.getPlay_detail_pic().get(i) + ",");
            }
            str = stringBuffer.length() > 0 ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : "";
            params.put("detail_pic", str + "");
            mePullGuideBean.setPlay_expenses_pic("");
            if (mePullGuideBean.getPlay_expenses_pic().equals("")) {
                // Each section string ends with a comma, so dropping the last character turns
                // "u1,u2," into "u1,u2" for the request.
                params.put("expenses_pic", CostPicUrlKey.substring(0, CostPicUrlKey.length() - 1) + "");
                params.put("trip_pic", JourneyPicKey.substring(0, JourneyPicKey.length() - 1) + "");
                params.put("line_pic", CircuitPicKey.substring(0, CircuitPicKey.length() - 1) + "");
                params.put("reserve_pic", ReservePicKey.substring(0, ReservePicKey.length() - 1) + "");
            } else {
                params.put("expenses_pic", mePullGuideBean.getPlay_expenses_pic().substring(0, mePullGuideBean.getPlay_expenses_pic().length() - 1) + "");
                params.put("trip_pic", mePullGuideBean.getPlay_trip_pic().substring(0, mePullGuideBean.getPlay_trip_pic().length() - 1) + "");
                params.put("line_pic", mePullGuideBean.getPlay_line_pic().substring(0, mePullGuideBean.getPlay_line_pic().length() - 1) + "");
                params.put("reserve_pic", mePullGuideBean.getPlay_reserve_pic().substring(0, mePullGuideBean.getPlay_reserve_pic().length() - 1) + "");
            }
            mePullGuideBean.setPlay_line_detail("");
            if (mePullGuideBean.getPlay_line_detail().equals("")) {
                // These four values were copied from the edit boxes by the titlebar_menuTv branch
                // of onClick just before this method ran.
                params.put("expenses_detail", expenses_detail);
                params.put("trip_detail", trip_detail + "");
                params.put("line_detail", line_detail + "");
                params.put("reserve_detail", reserve_detail + "");
            } else {
                params.put("expenses_detail", mePullGuideBean.getPlay_expenses_detail());
                params.put("trip_detail", mePullGuideBean.getPlay_trip_detail() + "");
                params.put("line_detail", mePullGuideBean.getPlay_line_detail() + "");
                params.put("reserve_detail", mePullGuideBean.getPlay_reserve_detail() + "");
            }
        }

        // Success is judged by whether the reply text contains the success word; any other reply
        // is shown to the user as it stands.
        ApiClient.request(this, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, "发布向导失败");
            }

            @Override
            public void doSuccess(String result) {
                if (result.contains("成功")) {
                    ToastUtils.showToast(context, "发布向导成功");
                    // On success the success screen opens and this screen finishes, so Back does
                    // not return to the filled form.
                    Intent intent = new Intent(context, GuideIssueSuccessActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(context, result);
                }
            }
        });
    }


    /**
     * Sends the same payload as addGuideData plus the listing id, but to the update service. The
     * titlebar_menuTv branch picks this method when the bean has a non-blank play id.
     */
    public void addGuideData2() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Play.update");
        if (mePullGuideBean != null) {
            params.put("type", mePullGuideBean.getPlay_type());
            params.put("title", mePullGuideBean.getPlay_title() + "");
            params.put("start_city", mePullGuideBean.getPlay_start_city() + "");
            params.put("middle_city", mePullGuideBean.getPlay_middle_city() + "");
            params.put("end_city", mePullGuideBean.getPlay_end_city() + "");
            params.put("day", mePullGuideBean.getPlay_day() + "");
            params.put("night", mePullGuideBean.getPlay_night() + "");
            params.put("hotel", mePullGuideBean.getPlay_hotel() + "");
            params.put("start_vehicle", mePullGuideBean.getPlay_start_vehicle() + "");
            params.put("end_vehicle", "");
            params.put("price", mePullGuideBean.getPlay_price_str());
            params.put("extra_service", mePullGuideBean.getPlay_extra_service() + "");
            params.put("service_name", "");
            params.put("service_note", "");
            params.put("coupon_cash", mePullGuideBean.getPlay_coupon_cash() + "");
            params.put("jian_cash", mePullGuideBean.getPlay_jian_cash() + "");
            params.put("dikou_jifen", mePullGuideBean.getPlay_dikou_jifen() + "");
            params.put("dikou_cash", mePullGuideBean.getPlay_dikou_cash() + "");
            params.put("shouye_pic", mePullGuideBean.getPlay_shouye_pic() + "");
            params.put("longitude", longitude + "");
            params.put("latitude", latitude + "");
            params.put("wei_zhekou", mePullGuideBean.getPlay_wei_zhekou() + "");
            params.put("id", mePullGuideBean.getPlay_id());
            String str = new String();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mePullGuideBean.getPlay_detail_pic().size(); i++) {
                stringBuffer.append(mePullGuideBean.getPlay_detail_pic().get(i) + ",");
            }
            str = stringBuffer.length() > 0 ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : "";
            params.put("detail_pic", str + "");
            mePullGuideBean.setPlay_expenses_pic("");
            if (mePullGuideBean.getPlay_expenses_pic().equals("")) {
                params.put("expenses_pic", CostPicUrlKey.substring(0, CostPicUrlKey.length() - 1) + "");
                params.put("trip_pic", JourneyPicKey.substring(0, JourneyPicKey.length() - 1) + "");
                params.put("line_pic", CircuitPicKey.substring(0, CircuitPicKey.length() - 1) + "");
                params.put("reserve_pic", ReservePicKey.substring(0, ReservePicKey.length() - 1) + "");
            } else {
                params.put("expenses_pic", mePullGuideBean.getPlay_expenses_pic().substring(0, mePullGuideBean.getPlay_expenses_pic().length() - 1) + "");
                params.put("trip_pic", mePullGuideBean.getPlay_trip_pic().substring(0, mePullGuideBean.getPlay_trip_pic().length() - 1) + "");
                params.put("line_pic", mePullGuideBean.getPlay_line_pic().substring(0, mePullGuideBean.getPlay_line_pic().length() - 1) + "");
                params.put("reserve_pic", mePullGuideBean.getPlay_reserve_pic().substring(0, mePullGuideBean.getPlay_reserve_pic().length() - 1) + "");
            }
            mePullGuideBean.setPlay_line_detail("");
            if (mePullGuideBean.getPlay_line_detail().equals("")) {
                params.put("expenses_detail", expenses_detail);
                params.put("trip_detail", trip_detail + "");
                params.put("line_detail", line_detail + "");
                params.put("reserve_detail", reserve_detail + "");
            } else {
                params.put("expenses_detail", mePullGuideBean.getPlay_expenses_detail());
                params.put("trip_detail", mePullGuideBean.getPlay_trip_detail() + "");
                params.put("line_detail", mePullGuideBean.getPlay_line_detail() + "");
                params.put("reserve_detail", mePullGuideBean.getPlay_reserve_detail() + "");
            }
        }

        ApiClient.request(this, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, "修改向导失败");
            }

            @Override
            public void doSuccess(String result) {
                if (result.contains("成功")) {
                    ToastUtils.showToast(context, "修改向导成功");
                    Intent intent = new Intent(context, GuideIssueSuccessActivity.class);
                    startActivity(intent);
                    // After the success screen starts, two named events are posted with a flag
                    // bundle so that listeners registered under those names can reload; the posts
                    // happen before finish.
                    Bundle arg = new Bundle();
                    arg.putString("updata", "updata");
                    Providers.getEventCenter().getDispatcher().post("JourneyGuideFragment.updata", arg);
                    Providers.getEventCenter().getDispatcher().post("JourneyMyIssueFragment.updata", arg);
                    finish();
                } else {
                    ToastUtils.showToast(context, result);
                }
            }
        });
    }

    private String latitude;
    private String longitude;

    /**
     * Fetches the last stored location asynchronously; X is stored as longitude and Y as latitude.
     * If either key is missing, both fields keep their old values, which are null until a reply
     * has arrived.
     */
    public void getLocation() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Location.getLast");
        ApiClient.requestJson(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String error) {
                // The server's error text is shown as it stands.
                ToastUtils.showToast(context, error);
            }

            @Override
            public void doSuccess(JSONObject result) throws JSONException {
                if (result.has("X") && result.has("Y")) {
                    latitude = result.getString("Y");
                    longitude = result.getString("X");
                }
            }
        });
    }

    /**
     * Seeds the four grids from an existing listing's comma-separated URL strings, then refreshes
     * each adapter. Each grid keeps addBtn as its final cell while it has fewer than eight
     * entries. The method expects each grid to hold only the marker, as initData leaves it.
     */
    public void getPhotosUrl() {
        if (mePullGuideBean != null) {
            // Three cases per section. A comma means several URLs, split with convertStrToArray; a
            // blank string means no pictures; anything else is a single URL. For example, "u1,u2,"
            // yields u1 and u2 followed by the marker.
            if (mePullGuideBean.getPlay_expenses_pic().contains(",")) {
                // The marker is removed first so the URLs go in ahead of it and the marker can be
                // re-added at the end.
                photos.remove(addBtn);
                String[] photosList = convertStrToArray(mePullGuideBean.getPlay_expenses_pic());
                for (int j = 0; j < photosList.length; j++) {
                    photos.add(photosList[j].toString());
                }
                // At eight or more entries the marker is left out, so the grid offers no add cell.
                if (photos.size() >= 8) {
                    myAdapter.notifyDataSetChanged();
                } else {
                    photos.add(addBtn);
                    myAdapter.notifyDataSetChanged();
                }

            } else if (StringUtils.isBlank(mePullGuideBean.getPlay_expenses_pic())) {
                // Removing and then adding leaves a single marker when one was already there.
                photos.remove(addBtn);
                photos.add(addBtn);
                myAdapter.notifyDataSetChanged();
            } else {
                // A single URL without commas becomes one image followed by the marker.
                photos.remove(addBtn);
                photos.add(mePullGuideBean.getPlay_expenses_pic());
                photos.add(addBtn);
                myAdapter.notifyDataSetChanged();
            }

            // Same three-way handling for the trip section and its adapter.
            if (mePullGuideBean.getPlay_trip_pic().contains(",")) {
                distancephotos.remove(addBtn);
                String[] distancephotosList = convertStrToArray(mePullGuideBean.getPlay_trip_pic());
                for (int j = 0; j < distancephotosList.length; j++) {
                    distancephotos.add(distancephotosList[j].toString());
                }
                if (distancephotos.size() >= 8) {
                    distanceAdapter.notifyDataSetChanged();
                } else {
                    distancephotos.add(addBtn);
                    distanceAdapter.notifyDataSetChanged();
                }
            } else if (StringUtils.isBlank(mePullGuideBean.getPlay_trip_pic())) {
                distancephotos.remove(addBtn);
                distancephotos.add(addBtn);
                distanceAdapter.notifyDataSetChanged();
            } else {
                distancephotos.remove(addBtn);
                distancephotos.add(mePullGuideBean.getPlay_trip_pic());
                distancephotos.add(addBtn);
                distanceAdapter.notifyDataSetChanged();
            }

            // Same three-way handling for the route section.
            if (mePullGuideBean.getPlay_line_pic().contains(",")) {
                linephotos.remove(addBtn);
                String[] linephotosList = convertStrToArray(mePullGuideBean.getPlay_line_pic());
                for (int j = 0; j < linephotosList.length; j++) {
                    linephotos.add(linephotosList[j].toString());
                }
                if (linephotos.size() >= 8) {
                    myLineAdapter.notifyDataSetChanged();
                } else {
                    linephotos.add(addBtn);
                    myLineAdapter.notifyDataSetChanged();
                }
            } else if (StringUtils.isBlank(mePullGuideBean.getPlay_line_pic())) {
                linephotos.remove(addBtn);
                linephotos.add(addBtn);
                myLineAdapter.notifyDataSetChanged();
            } else {
                linephotos.remove(addBtn);
                linephotos.add(mePullGuideBean.getPlay_line_pic());
                linephotos.add(addBtn);
                myLineAdapter.notifyDataSetChanged();
            }

            // Same three-way handling for the reserve section.
            if (mePullGuideBean.getPlay_reserve_pic().contains(",")) {
                reservephotos.remove(addBtn);
                String[] reservephotosList = convertStrToArray(mePullGuideBean.getPlay_reserve_pic());
                for (int j = 0; j < reservephotosList.length; j++) {
                    reservephotos.add(reservephotosList[j].toString());
                }
                if (reservephotos.size() >= 8) {
                    myResverveAdapter.notifyDataSetChanged();
                } else {
                    reservephotos.add(addBtn);
                    myResverveAdapter.notifyDataSetChanged();
                }
            } else if (StringUtils.isBlank(mePullGuideBean.getPlay_reserve_pic())) {
                reservephotos.remove(addBtn);
                reservephotos.add(addBtn);
                myResverveAdapter.notifyDataSetChanged();
            } else {
                reservephotos.remove(addBtn);
                reservephotos.add(mePullGuideBean.getPlay_reserve_pic());
                reservephotos.add(addBtn);
                myResverveAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Builds the shared upload popup, seeds each grid with the addBtn marker, attaches the four
     * adapters and then fills the grids from the bean. addBtn must already be set by
     * initTitleView; otherwise null is added as the marker.
     */
    @Override
    protected void initData() {

        //头像点击的弹出框添加监听事件回调
        headUploadPopup = new HeadUploadPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles the popup's three buttons, and each of them dismisses the popup.
                switch (v.getId()) {
                    case R.id.popup_upload_album:
                        //相册
                        if (ContextCompat.checkSelfPermission(GuideThirdStepActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GuideThirdStepActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            MediaUtils.openPhotoPicker(context, null, flag, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_photo:
                        //拍照
                        if (ContextCompat.checkSelfPermission(GuideThirdStepActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GuideThirdStepActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {
                            imageStoreFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.photoDir + System.currentTimeMillis() + ".jpg");
                            MediaUtils.openCamera(context, imageStoreFile, 0);
                        }
                        headUploadPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:
                        //取消
                        headUploadPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Each grid starts with only the marker, so it shows a single add cell.
        photos.add(addBtn);//默认图片
        distancephotos.add(addBtn);//默认图片
        linephotos.add(addBtn);//默认图片
        reservephotos.add(addBtn);//默认图片
        myAdapter = new MyAdapter();
        binding.costPicGrid.setAdapter(myAdapter);//费用信息

        distanceAdapter = new MyDistanceAdapter();
        binding.journeyPicGrid.setAdapter(distanceAdapter);//行程信息
        myLineAdapter = new MyLineAdapter();
        binding.circuitPicGrid.setAdapter(myLineAdapter);//线路特色
        myResverveAdapter = new MyResverveAdapter();
        binding.reservePicGrid.setAdapter(myResverveAdapter);//预定须知

        getPhotosUrl();
    }

    public void initTitleView() {

        binding.titleBar.titlebarLeft.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarTitle.setText("向导游产品发布");
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setText("提交审核");
        //将drawable对象类型资源转化成Uri类型的资源
        Resources r = context.getResources();
        uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(R.mipmap.add_pictures_btn) + "/"
                + r.getResourceTypeName(R.mipmap.add_pictures_btn) + "/"
                + r.getResourceEntryName(R.mipmap.add_pictures_btn));
        addBtn = uri.toString();
    }

    /**
     * List.remove matches this string with equals, so any list entry equal to it is treated as the
     * add cell.
     */
    String addBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_third_step);
        binding.xieyiText.setText("<<Acme服务协议>>");
        // Defaults to 1 when the intent carries no type.
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
        start_city = getIntent().getStringExtra("start_city");
        middle_city = getIntent().getStringExtra("middle_city");
        end_city = getIntent().getStringExtra("end_city");
        day = getIntent().getStringExtra("day");
        night = getIntent().getStringExtra("night");
        hotel = getIntent().getStringExtra("hotel");
        start_vehicle = getIntent().getStringExtra("start_vehicle");
        end_vehicle = getIntent().getStringExtra("end_vehicle");
        price = getIntent().getStringExtra("price");
        extra_service = getIntent().getStringExtra("extra_service");
        coupon_cash = getIntent().getStringExtra("coupon_cash");
        jian_cash = getIntent().getStringExtra("jian_cash");
        dikou_jifen = getIntent().getStringExtra("dikou_jifen");
        dikou_cash = getIntent().getStringExtra("dikou_cash");
        wei_zhekou = getIntent().getStringExtra("wei_zhekou");
        shouye_pic = getIntent().getStringExtra("shouye_pic");
        detail_pic = getIntent().getStringExtra("detail_pic");
        mePullGuideBean = (MePullGuideBean) getIntent().getSerializableExtra("mePullGuideBean");

        initTitleView();
        getLocation();
        if (mePullGuideBean != null) {
            binding.costEdit.setText(mePullGuideBean.getPlay_expenses_detail());
            binding.journeyEdit.setText(mePullGuideBean.getPlay_trip_detail());
            binding.circuitEdit.setText(mePullGuideBean.getPlay_line_detail());
            binding.reserveEdit.setText(mePullGuideBean.getPlay_reserve_detail());
            // Only the cost string is tested, and the result decides for all four sections. If it
            // ends with a comma, all four are copied as they are; otherwise each gets a comma
            // appended, so "u1,u2" becomes "u1,u2," and an empty string becomes a lone comma.
            if (mePullGuideBean.getPlay_expenses_pic().endsWith(",")) {
                CostPicUrlKey = mePullGuideBean.getPlay_expenses_pic();
                JourneyPicKey = mePullGuideBean.getPlay_trip_pic();
                CircuitPicKey = mePullGuideBean.getPlay_line_pic();
                ReservePicKey = mePullGuideBean.getPlay_reserve_pic();
            } else {
                CostPicUrlKey = mePullGuideBean.getPlay_expenses_pic() + ",";
                JourneyPicKey = mePullGuideBean.getPlay_trip_pic() + ",";
                CircuitPicKey = mePullGuideBean.getPlay_line_pic() + ",";
                ReservePicKey = mePullGuideBean.getPlay_reserve_pic() + ",";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // pathList holds the chosen local paths; a null or empty list shows the failure
                // toast.
                imageSinglePaths = data.getStringArrayListExtra("pathList");
                if (imageSinglePaths != null && imageSinglePaths.size() >= 1) {
                    if (flagType.equals("detailsPhotoPics")) {
                        // A picker result replaces the section: its string is rebuilt from these
                        // paths only. The key is temp/millis_index.jpg, where indexOf gives the
                        // first position of an equal path. With three paths, the string gets three
                        // URLs, each followed by a comma, and the grid shows three images plus the
                        // marker.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String path : imageSinglePaths) {
                            headObjectKey = "temp/" + System.currentTimeMillis() + "_" + imageSinglePaths.indexOf(path) + ".jpg";
                            uploadImage(path, headObjectKey);
                            stringBuffer.append("http://images.example/" + headObjectKey + ",");
                        }
                        CostPicUrlKey = stringBuffer.toString();
                        photos.clear();
                        photos.addAll(imageSinglePaths);
                        // The marker returns only while there is room; eight paths leave no add
                        // cell.
                        if (photos != null && photos.size() < 8) {
                            photos.add(addBtn);
                        }
                        myAdapter.notifyDataSetChanged();
                    } else if (flagType.equals("DistancePhotoPics")) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String path : imageSinglePaths) {
                            headObjectKey = "temp/" + System.currentTimeMillis() + "_" + imageSinglePaths.indexOf(path) + ".jpg";
                            uploadImage(path, headObjectKey);
                            stringBuffer.append("http://images.example/" + headObjectKey + ",");
                        }
                        JourneyPicKey = stringBuffer.toString();

                        distancephotos.clear();
                        distancephotos.addAll(imageSinglePaths);
                        if (distancephotos != null && distancephotos.size() < 8) {
                            distancephotos.add(addBtn);
                        }
                        distanceAdapter.notifyDataSetChanged();
                    } else if (flagType.equals("LinePhotoPics")) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String path : imageSinglePaths) {
                            headObjectKey = "temp/" + System.currentTimeMillis() + "_" + imageSinglePaths.indexOf(path) + ".jpg";
                            uploadImage(path, headObjectKey);
                            stringBuffer.append("http://images.example/" + headObjectKey + ",");
                        }
                        CircuitPicKey = stringBuffer.toString();

                        linephotos.clear();
                        linephotos.addAll(imageSinglePaths);
                        if (linephotos != null && linephotos.size() < 8) {
                            linephotos.add(addBtn);
                        }
                        myLineAdapter.notifyDataSetChanged();
                    } else if (flagType.equals("ReservePhotoPics")) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String path : imageSinglePaths) {
                            headObjectKey = "temp/" + System.currentTimeMillis() + "_" + imageSinglePaths.indexOf(path) + ".jpg";
                            uploadImage(path, headObjectKey);
                            stringBuffer.append("http://images.example/" + headObjectKey + ",");
                        }
                        ReservePicKey = stringBuffer.toString();

                        reservephotos.clear();
                        reservephotos.addAll(imageSinglePaths);
                        if (reservephotos != null && reservephotos.size() < 8) {
                            reservephotos.add(addBtn);
                        }
                        myResverveAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(context, "选择图片失败！");
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                //拍照回调
                homePagePictsPath = imageStoreFile != null ? imageStoreFile.getPath() : null;
                if (homePagePictsPath != null) {
                    // One key per photo with no index suffix, since only one image arrives.
                    headObjectKey = "temp/" + System.currentTimeMillis() + ".jpg";
                    uploadImage(homePagePictsPath, headObjectKey);

                    if (flagType.equals("detailsPhotoPics")) {
                        // A camera result appends. The marker is removed, the photo and its URL
                        // are added only while fewer than eight photos exist, and the marker
                        // returns if room remains. From seven photos plus the marker, remove
                        // leaves 7, the photo makes 8 and no marker is re-added, so the grid is
                        // full.
                        photos.remove(addBtn);
                        if (photos.size() < 8) {
                            photos.add(homePagePictsPath);
                            StringBuffer stringBuffer = new StringBuffer().append("http://images.example/" + headObjectKey + ",");
                            CostPicUrlKey = CostPicUrlKey + stringBuffer.toString();
                        }
                        if (photos.size() < 8) {
                            photos.add(addBtn);
                        }
                        myAdapter.notifyDataSetChanged();
                    } else if (flagType.equals("DistancePhotoPics")) {
                        // Same append step for the trip section.
                        distancephotos.remove(addBtn);
                        if (distancephotos.size() < 8) {
                            distancephotos.add(homePagePictsPath);
                            StringBuffer stringBuffer = new StringBuffer().append("http://images.example/" + headObjectKey + ",");
                            JourneyPicKey = JourneyPicKey + stringBuffer.toString();
                        }
                        if (distancephotos.size() < 8) {
                            distancephotos.add(addBtn);
                        }
                        distanceAdapter.notifyDataSetChanged();
                    } else if (flagType.equals("LinePhotoPics")) {
                        // Same append step for the route section.
                        linephotos.remove(addBtn);
                        if (linephotos.size() < 8) {
                            linephotos.add(homePagePictsPath);
                            StringBuffer stringBuffer = new StringBuffer().append("http://images.example/" + headObjectKey + ",");
                            CircuitPicKey = CircuitPicKey + stringBuffer.toString();
                        }
                        if (linephotos.size() < 8) {
                            linephotos.add(addBtn);
                        }
                        myLineAdapter.notifyDataSetChanged();
                    } else if (flagType.equals("ReservePhotoPics")) {
                        // Same append step for the reserve section.
                        reservephotos.remove(addBtn);
                        if (reservephotos.size() < 8) {
                            reservephotos.add(homePagePictsPath);
                            StringBuffer stringBuffer = new StringBuffer().append("http://images.example/" + headObjectKey + ",");
                            ReservePicKey = ReservePicKey + stringBuffer.toString();
                        }
                        if (reservephotos.size() < 8) {
                            reservephotos.add(addBtn);
                        }
                        myResverveAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(context, "选择图片失败！");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two step buttons, the agreement row, back and submit. Each branch that moves
        // on first copies the four description boxes into fields.
        switch (v.getId()) {
            case R.id.tv_one:
                expenses_detail = binding.costEdit.getText().toString();
                trip_detail = binding.journeyEdit.getText().toString();
                line_detail = binding.circuitEdit.getText().toString();
                reserve_detail = binding.reserveEdit.getText().toString();
                // Checks each section's text and then its pictures, in section order, and stops at
                // the first blank one with that item's toast. Only when all eight checks pass is
                // the bean updated and the first step screen opened with it.
                if (StringUtils.isBlank(binding.costEdit.getText().toString())) {
                    ToastUtils.showToast(context, "费用信息描述不能为空");
                } else if (StringUtils.isBlank(CostPicUrlKey)) {
                    ToastUtils.showToast(context, "费用信息图片不能为空");
                } else if (StringUtils.isBlank(binding.journeyEdit.getText().toString())) {
                    ToastUtils.showToast(context, "行程信息描述不能为空");
                } else if (StringUtils.isBlank(JourneyPicKey)) {
                    ToastUtils.showToast(context, "行程信息图片不能为空");
                } else if (StringUtils.isBlank(binding.circuitEdit.getText().toString())) {
                    ToastUtils.showToast(context, "线路特色描述不能为空");
                } else if (StringUtils.isBlank(CircuitPicKey)) {
                    ToastUtils.showToast(context, "线路特色图片不能为空");
                } else if (StringUtils.isBlank(binding.reserveEdit.getText().toString())) {
                    ToastUtils.showToast(context, "预定须知描述不能为空");
                } else if (StringUtils.isBlank(ReservePicKey)) {
                    ToastUtils.showToast(context, "预定须知图片不能为空");
                } else {
                    // play_detail_pic is taken from the bean only while it is empty, so the bean's
                    // detail picture list goes back into the bean unchanged.
                    if (play_detail_pic.size() == 0) {
                        play_detail_pic = mePullGuideBean.getPlay_detail_pic();
                    }
                    mePullGuideBean.setPlay_expenses_detail(binding.costEdit.getText().toString());//费用信息描述
                    mePullGuideBean.setPlay_expenses_pic(CostPicUrlKey);//费用信息图片
                    mePullGuideBean.setPlay_trip_detail(binding.journeyEdit.getText().toString());//行程信息描述
                    mePullGuideBean.setPlay_trip_pic(JourneyPicKey);//行程信息图片
                    mePullGuideBean.setPlay_line_detail(binding.circuitEdit.getText().toString());//线路特色描述
                    mePullGuideBean.setPlay_line_pic(CircuitPicKey);//线路特色图片
                    mePullGuideBean.setPlay_reserve_detail(binding.reserveEdit.getText().toString());//预定须知描述
                    mePullGuideBean.setPlay_reserve_pic(ReservePicKey);//预定须知图片
                    mePullGuideBean.setPlay_detail_pic(play_detail_pic);//展示详情图片
                    // The bean carries the edited sections to the first step screen. This screen
                    // is not finished, so it stays in the back stack.
                    Intent intent = new Intent(this, GuideFirstStepActivity.class);
                    intent.putExtra("mePullGuideBean", mePullGuideBean);
                    startActivity(intent);
                }
                break;
            case R.id.rl_xy:
                Intent intent = new Intent(context, AgreementActivity.class);
                startActivity(intent);
                break;

            // Same validation and bean update as the first step button, but this branch opens the
            // second step screen.
            case R.id.tv_tow:
                expenses_detail = binding.costEdit.getText().toString();
                trip_detail = binding.journeyEdit.getText().toString();
                line_detail = binding.circuitEdit.getText().toString();
                reserve_detail = binding.reserveEdit.getText().toString();

                if (StringUtils.isBlank(binding.costEdit.getText().toString())) {
                    ToastUtils.showToast(context, "费用信息描述不能为空");
                } else if (StringUtils.isBlank(CostPicUrlKey)) {
                    ToastUtils.showToast(context, "费用信息图片不能为空");
                } else if (StringUtils.isBlank(binding.journeyEdit.getText().toString())) {
                    ToastUtils.showToast(context, "行程信息描述不能为空");
                } else if (StringUtils.isBlank(JourneyPicKey)) {
                    ToastUtils.showToast(context, "行程信息图片不能为空");
                } else if (StringUtils.isBlank(binding.circuitEdit.getText().toString())) {
                    ToastUtils.showToast(context, "线路特色描述不能为空");
                } else if (StringUtils.isBlank(CircuitPicKey)) {
                    ToastUtils.showToast(context, "线路特色图片不能为空");
                } else if (StringUtils.isBlank(binding.reserveEdit.getText().toString())) {
                    ToastUtils.showToast(context, "预定须知描述不能为空");
                } else if (StringUtils.isBlank(ReservePicKey)) {
                    ToastUtils.showToast(context, "预定须知图片不能为空");
                } else {
                    if (play_detail_pic.size() == 0) {
                        play_detail_pic = mePullGuideBean.getPlay_detail_pic();
                    }
                    mePullGuideBean.setPlay_expenses_detail(binding.costEdit.getText().toString());//费用信息描述
                    mePullGuideBean.setPlay_expenses_pic(CostPicUrlKey);//费用信息图片
                    mePullGuideBean.setPlay_trip_detail(binding.journeyEdit.getText().toString());//行程信息描述
                    mePullGuideBean.setPlay_trip_pic(JourneyPicKey);//行程信息图片
                    mePullGuideBean.setPlay_line_detail(binding.circuitEdit.getText().toString());//线路特色描述
                    mePullGuideBean.setPlay_line_pic(CircuitPicKey);//线路特色图片
                    mePullGuideBean.setPlay_reserve_detail(binding.reserveEdit.getText().toString());//预定须知描述
                    mePullGuideBean.setPlay_reserve_pic(ReservePicKey);//预定须知图片
                    mePullGuideBean.setPlay_detail_pic(mePullGuideBean.getPlay_detail_pic());//展示详情图片
                    mePullGuideBean.setPlay_detail_pic(play_detail_pic);//展示详情图片
                    Intent intent1 = new Intent(this, GuideSecondStepActivity.class);
                    intent1.putExtra("mePullGuideBean", mePullGuideBean);
                    startActivity(intent1);
                }
                break;
            case R.id.titlebar_menuBack:
                // Back closes the screen without saving the sections into the bean.
                finish();
                break;
            case R.id.titlebar_menuTv:
                expenses_detail = binding.costEdit.getText().toString();
                trip_detail = binding.journeyEdit.getText().toString();
                line_detail = binding.circuitEdit.getText().toString();
                reserve_detail = binding.reserveEdit.getText().toString();
                // A non-blank play id marks an existing listing, so it is updated; otherwise a new
                // one is created.
                if (mePullGuideBean != null && !StringUtils.isBlank(mePullGuideBean.getPlay_id())) {
                    addGuideData2();
                } else {
                    addGuideData();
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
        binding.xyLayout.setOnClickListener(this);
        binding.oneText.setOnClickListener(this);
        binding.towText.setOnClickListener(this);
        binding.sanText.setOnClickListener(this);

    }

    //费用信息
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell per entry, the marker included.
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            // The grid needs only the count and the views; items and ids are not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // View-holder reuse: the holder is inflated and tagged once, then fetched from
            // recycled views.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.guideAddPhoto = (ImageView) convertView.findViewById(R.id.guide_add_photo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Caps the list by dropping index 8: eight photos plus the marker make nine entries,
            // and removing index 8 takes the marker away before the grid redraws.
            if (photos.size() == 9) {
                photos.remove(8);
                notifyDataSetChanged();
            }
            // Glide loads local paths, remote URLs and the marker URI alike.
            Glide.with(context).load(photos.get(position)).into(viewHolder.guideAddPhoto);
            viewHolder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Only the last cell opens the popup, and that cell is the marker whenever the
                    // grid has room. The section value and name are stored first so
                    // onActivityResult knows where the result goes, and the window is dimmed while
                    // the popup shows.
                    if (position == photos.size() - 1) {
                        flag = DetailsPhotoPics;
                        flagType = "detailsPhotoPics";
                        headUploadPopup.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        CommonUtils.setWindowAlpha(0.5f, getWindow());
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches the single image view of item_add_photo so recycled cells skip findViewById.
         */
        class ViewHolder {
            ImageView guideAddPhoto;
        }
    }

    //行程信息
    public class MyDistanceAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // One cell per trip entry, the marker included.
            return distancephotos.size();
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

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.guideAddPhoto = (ImageView) convertView.findViewById(R.id.guide_add_photo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Same nine-to-eight cap as the cost grid, applied to the trip list.
            if (distancephotos.size() == 9) {
                distancephotos.remove(8);

                notifyDataSetChanged();
            }

            Glide.with(context).load(distancephotos.get(position)).into(viewHolder.guideAddPhoto);
            viewHolder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // A tap on the last trip cell stores the trip section's value and name, then
                    // opens the dimmed popup.
                    if (position == distancephotos.size() - 1) {
                        flag = DistancePhotoPics;
                        flagType = "DistancePhotoPics";
                        headUploadPopup.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        CommonUtils.setWindowAlpha(0.5f, getWindow());
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView guideAddPhoto;
        }
    }

    //线路特色
    public class MyLineAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell per route entry, the marker included.
            return linephotos.size();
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

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.guideAddPhoto = (ImageView) convertView.findViewById(R.id.guide_add_photo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Same nine-to-eight cap, applied to the route list.
            if (linephotos.size() == 9) {
                linephotos.remove(8);

                notifyDataSetChanged();
            }

            Glide.with(context).load(linephotos.get(position)).into(viewHolder.guideAddPhoto);
            viewHolder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // A tap on the last route cell stores the route section's value and name, then
                    // opens the popup.
                    if (position == linephotos.size() - 1) {
                        flag = LinePhotoPics;
                        flagType = "LinePhotoPics";
                        headUploadPopup.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        CommonUtils.setWindowAlpha(0.5f, getWindow());
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView guideAddPhoto;
        }
    }

    //预定须知
    public class MyResverveAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell per reserve entry, the marker included.
            return reservephotos.size();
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

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.guideAddPhoto = (ImageView) convertView.findViewById(R.id.guide_add_photo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Same nine-to-eight cap, applied to the reserve list.
            if (reservephotos.size() == 9) {
                reservephotos.remove(8);
                notifyDataSetChanged();
            }
            Glide.with(context).load(reservephotos.get(position)).into(viewHolder.guideAddPhoto);
            viewHolder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // A tap on the last reserve cell stores the reserve section's value and name,
                    // then opens the popup.
                    if (position == reservephotos.size() - 1) {
                        flag = ReservePhotoPics;
                        flagType = "ReservePhotoPics";
                        headUploadPopup.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        CommonUtils.setWindowAlpha(0.5f, getWindow());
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
