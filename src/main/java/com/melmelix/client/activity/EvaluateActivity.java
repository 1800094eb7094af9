/*
 * Lets the user rate a finished order with four rating bars, free text and up to four cropped
 * photos, and opens a complaint screen for the same order. The order is either a trip order (type
 * 1) or an activity order (type 2). initData reads the type and order id from the intent and
 * fetches the order details; the parsed bean feeds setData, which fills the header views. Photos
 * come from the camera or the album and pass through the system crop screen. Each crop is saved as
 * a file whose path joins strPhotos, which refreshPhotos mirrors into four fixed slots. Submitting
 * uploads those files first, then hands the upload answer to saveData, which posts the evaluation
 * and closes the screen; a successful complaint closes it as well.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.Common.CommonData;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.TripEvaluateDetailBean;
import com.melmelix.client.bean.XianLuEvaluateDetailBean;
import com.melmelix.client.http.HttpUtil;
import com.melmelix.client.http.RequestObject;
import com.melmelix.client.popupwindow.PopupWindow_HeadSelect;
import com.melmelix.client.util.CompressPhoto;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.SharedPreferencesUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价
 */
public class EvaluateActivity extends NoTitleBaseActivity {

    /**
     * Avatar and name of the order's other member, filled by setData from whichever bean matches
     * type.
     */
    private CircleImageView search_headRiv;
    private TextView search_nameTv;

    /**
     * Camera or album chooser, built in initData, so a photo click before initData has run would
     * find it null.
     */
    private PopupWindow_HeadSelect popupWindow_headSelect;

    //照片路径
    private String headPath = "";
    /**
     * Paths of the saved cropped photos in slot order: index i is shown in civ_photo_i. onClick
     * opens the chooser only while fewer than four are stored.
     */
    private List<String> strPhotos;
    /**
     * Only ever incremented, once per saved crop, to build a fresh file name.
     */
    private int photoNumber;

    private LinearLayout llt_photo;
    private ImageView civ_photo_0, civ_photo_1, civ_photo_2, civ_photo_3;

    private TextView evaluate_orderTv, evaluate_orderVauleTv, evaluate_placeTv,
            evaluate_placeValueTv, evaluate_timeTv, evaluate_timeVauleTv, evaluate_Tv, tvComplaint;

    private EditText service_contentEt;

    private RatingBar rbService;
    private RatingBar rbStatus;
    private RatingBar rbRp;
    private RatingBar rbMajor;

    /**
     * Only the id matching type is set; the other stays null.
     */
    private String routeOrderId;
    private String activityOrderId;

    /**
     * Read in initData; a missing extra gives 0, which initData treats like an activity order,
     * while setData and the submit check act only on 1 or 2.
     */
    private int type;// 1: 行程订单 2: 活动订单

    /**
     * Null until the trip info response has been parsed; the complaint and submit clicks check
     * this before reading it.
     */
    TripEvaluateDetailBean tripEvaluateDetailBean;
    private XianLuEvaluateDetailBean xianLuEvaluateDetailBean;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.item_evaluate);

        TitleBar titleBar = (TitleBar) findViewById(R.id.yueQi_titleBar);
        titleBar.setActivity(activity);

        search_headRiv = (CircleImageView) findViewById(R.id.search_headRiv);
        search_nameTv = (TextView) findViewById(R.id.search_nameTv);

        evaluate_orderVauleTv = (TextView) findViewById(R.id.evaluate_orderVauleTv);
        evaluate_placeValueTv = (TextView) findViewById(R.id.evaluate_placeValueTv);
        evaluate_timeVauleTv = (TextView) findViewById(R.id.evaluate_timeVauleTv);
        evaluate_Tv = (TextView) findViewById(R.id.evaluate_Tv);

        service_contentEt = (EditText) findViewById(R.id.service_contentEt);
        rbService = (RatingBar) findViewById(R.id.rb_service);
        rbStatus = (RatingBar) findViewById(R.id.rb_status);
        rbRp = (RatingBar) findViewById(R.id.rb_rp);
        rbMajor = (RatingBar) findViewById(R.id.rb_major);

        llt_photo = (LinearLayout) findViewById(R.id.llt_photo);
        civ_photo_0 = (ImageView) findViewById(R.id.civ_photo_0);
        civ_photo_1 = (ImageView) findViewById(R.id.civ_photo_1);
        civ_photo_2 = (ImageView) findViewById(R.id.civ_photo_2);
        civ_photo_3 = (ImageView) findViewById(R.id.civ_photo_3);

        evaluate_orderTv = (TextView) findViewById(R.id.evaluate_orderTv);
        evaluate_placeTv = (TextView) findViewById(R.id.evaluate_placeTv);
        evaluate_timeTv = (TextView) findViewById(R.id.evaluate_timeTv);
        tvComplaint = (TextView) findViewById(R.id.tv_complaint);
        // No photo is chosen yet, so every slot starts hidden; refreshPhotos later shows one slot
        // per stored path.
        civ_photo_0.setVisibility(View.GONE);
        civ_photo_1.setVisibility(View.GONE);
        civ_photo_2.setVisibility(View.GONE);
        civ_photo_3.setVisibility(View.GONE);
    }

    @Override
    void setLinstener() {

        // The activity itself is the listener for every view; onClick tells them apart by view id.
        llt_photo.setOnClickListener(this);
        evaluate_Tv.setOnClickListener(this);
        civ_photo_0.setOnClickListener(this);
        civ_photo_1.setOnClickListener(this);
        civ_photo_2.setOnClickListener(this);
        civ_photo_3.setOnClickListener(this);
        tvComplaint.setOnClickListener(this);
    }

    @Override
    void initData() {
        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {// 行程订单
            routeOrderId = getIntent().getStringExtra("torder_id");
            getRouteOrderInfo();
        } else {// 活动订单
            activityOrderId = getIntent().getStringExtra("torder_id");
            getActivityOrderInfo();
        }
        strPhotos = new ArrayList<String>();

        // The chooser is dismissed before acting. The camera result comes back with request code 2
        // and the album result with code 1, both handled in onActivityResult.
        popupWindow_headSelect = new PopupWindow_HeadSelect(activity, getWindow(),
                R.style.animationForBottomAndBottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_headSelect.dismiss();
                switch (v.getId()) {
                    //--照相
                    case R.id.headSelect_photoTv:
                        camera();
                        break;
                    //--相册
                    case R.id.headSelect_albumTv:
                        // ACTION_PICK over the external images collection lets the user pick one
                        // existing image; its content Uri returns in the result data.
                        Intent intentAlubum = new Intent(Intent.ACTION_PICK, null);
                        intentAlubum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentAlubum, 1);
                        break;
                }
            }
        });
    }


    /**
     * Sends the order id as tactivity_id with the logged-in member id and token. The answer is
     * parsed as it is into XianLuEvaluateDetailBean. A parse exception is only printed, so the
     * bean stays null, the header stays empty, and submit and complaint clicks do nothing.
     */
    private void getActivityOrderInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Xianluinfo.xianluinfo");
        params.put("tactivity_id", activityOrderId);
        params.put("member_id", LoginUtils.getMember_id(activity));
        params.put("token", LoginUtils.getToken(activity));

        CommonRequest.getJsonStringDatasDatas(this, true, params, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                try {

                    LogUtil.t(jsonString);
                    xianLuEvaluateDetailBean = GsonUtils.getGsonInstance().fromJson(jsonString,
                            XianLuEvaluateDetailBean.class);
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doError(String error) {

            }
        });

    }

    /**
     * Sends the order id as torder_id with the logged-in member id and token.
     */
    private void getRouteOrderInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Trip.tripinfo");
        params.put("torder_id", routeOrderId);
        params.put("member_id", LoginUtils.getMember_id(activity));
        params.put("token", LoginUtils.getToken(activity));

        CommonRequest.getJsonStringDatasDatas(this, true, params,
                new CommonRequest.JsonStringWholeCallBack() {
                    @Override
                    public void doSomeThing(String jsonString) {
                        try {
                            LogUtil.t(jsonString);
                            // The answer is wrapped as the value of a data key before parsing, so
                            // its fields are reached through getData() on TripEvaluateDetailBean.
                            tripEvaluateDetailBean = GsonUtils.getGsonInstance().fromJson(
                                    "{data:" + jsonString + "}", TripEvaluateDetailBean.class);

                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doError(String error) {

                    }
                });

    }

    /**
     * Called only from the two info callbacks once their bean is parsed. The nested getters are
     * read without null checks, so each level must be present in the answer.
     */
    private void setData() {
        if (type == 1) {

            if (tripEvaluateDetailBean != null) {
                evaluate_orderVauleTv.setText(tripEvaluateDetailBean.getData().getOrder().getTorder_ordersn());
                search_nameTv.setText(tripEvaluateDetailBean.getData().getMember().getMember_realname());
                // The avatar is loaded only when its address is non-empty; otherwise the header
                // image keeps the layout's default.
                if (!TextUtils.isEmpty(tripEvaluateDetailBean.getData().getMember().getMember_avatar()))
                    Glide.with(this).load(tripEvaluateDetailBean.getData().getMember().getMember_avatar()).into
                            (search_headRiv);
                evaluate_timeVauleTv.setText(tripEvaluateDetailBean.getData().getOrder().getTorder_begin_time());

                evaluate_placeValueTv.setText(tripEvaluateDetailBean.getData().getOrder().getTorder_start_point());
            }
        } else if (type == 2) {
            if (xianLuEvaluateDetailBean != null) {
                // For activity orders the three captions are overwritten to title, price and time;
                // trip orders keep the layout's own captions.
                evaluate_orderTv.setText("活动标题：");
                evaluate_orderVauleTv.setText(xianLuEvaluateDetailBean.getGetactivity().getTactivity_title());
                evaluate_placeTv.setText("价格：￥");
                evaluate_placeValueTv.setText(xianLuEvaluateDetailBean.getGetactivity().getTactivity_price());

                evaluate_timeTv.setText("活动时间：");
                evaluate_timeVauleTv.setText(xianLuEvaluateDetailBean.getGetactivity().getTactivity_start_time());

                search_nameTv.setText(xianLuEvaluateDetailBean.getGetuser().getMember_realname());

                if (!TextUtils.isEmpty(xianLuEvaluateDetailBean.getGetuser().getMember_avatar()))
                    Glide.with(this).load(xianLuEvaluateDetailBean.getGetuser().getMember_avatar()).into
                            (search_headRiv);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The fourth photo is the limit: with four paths stored a toast is shown instead of
            // the chooser. While the chooser is open the window is dimmed to half opacity.
            case R.id.llt_photo://上传图片
                if (strPhotos.size() >= 4) {
                    ToastUtil.showToast(this, "最多上传四张");
                } else {
                    popupWindow_headSelect.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    CommonMethod.setWindowAlpha(0.5f, getWindow());
                }
                break;

            // Each slot removes the path at its fixed index. After a removal, the slots are
            // redrawn so that slot and list index match again.
            case R.id.civ_photo_0:
                deletePhoto(strPhotos.get(0));
                strPhotos.remove(0);
                resetPhotoSlots();
                break;
            case R.id.civ_photo_1:
                deletePhoto(strPhotos.get(1));
                // A slot is visible only when its index exists in strPhotos. For example, with
                // paths [a, b, c], tapping slot 1 deletes file b, leaves [a, c], and slots 0 and 1
                // then show a and c.
                strPhotos.remove(1);
                resetPhotoSlots();
                break;
            case R.id.civ_photo_2:
                deletePhoto(strPhotos.get(2));
                strPhotos.remove(2);
                resetPhotoSlots();
                break;
            case R.id.civ_photo_3:
                deletePhoto(strPhotos.get(3));
                strPhotos.remove(3);
                resetPhotoSlots();
                break;
            case R.id.tv_complaint: {
                Intent intent = new Intent(this, ComplaintActivity.class);
                // Reads the order bean directly. Nothing happens until the info request has
                // returned the bean.
                if (type == 1 ? tripEvaluateDetailBean == null : xianLuEvaluateDetailBean == null) {
                    break;
                }
                // Trip orders take the order number, avatar and id from the order's member;
                // activity orders take the number from the order, the avatar from getuser and the
                // id from getaccompany.
                if (type == 1) {
                    intent.putExtra("torder_ordersn", tripEvaluateDetailBean.getData().getOrder().getTorder_ordersn());
                    intent.putExtra("member_avatar", tripEvaluateDetailBean.getData().getMember().getMember_avatar());
                    intent.putExtra("member_id", tripEvaluateDetailBean.getData().getMember().getMember_id());

                } else {
                    intent.putExtra("torder_ordersn", xianLuEvaluateDetailBean.getOrder().getAct_order_ordersn());
                    intent.putExtra("member_avatar", xianLuEvaluateDetailBean.getGetuser().getMember_avatar());
                    intent.putExtra("member_id", xianLuEvaluateDetailBean.getGetaccompany().getMember_id());
                }

                intent.putExtra("type", type);
                // Request code 1005 is answered in onActivityResult, where a RESULT_OK from the
                // complaint screen closes this screen too.
                startActivityForResult(intent, 1005);
                break;
            }
            case R.id.evaluate_Tv://提交
                if ((type == 1 && tripEvaluateDetailBean == null)
                        || (type == 2 && xianLuEvaluateDetailBean == null)) {
                    break;
                }
                // Submitting needs the bean for the current type, because saveData reads the order
                // number and receiver id from it.
                uploadPhotos();
                break;
        }
    }

    /**
     * Removes the cropped file from storage; a path whose file is already gone is skipped.
     */
    private void deletePhoto(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * refreshPhotos only shows slots and never hides them, so all four are hidden first.
     * Otherwise, after a removal, the last slot would keep showing a photo no longer in the list.
     */
    private void resetPhotoSlots() {
        civ_photo_0.setVisibility(View.GONE);
        civ_photo_1.setVisibility(View.GONE);
        civ_photo_2.setVisibility(View.GONE);
        civ_photo_3.setVisibility(View.GONE);
        refreshPhotos();
    }

    /**
     * With photos, saveData runs only after the upload answers, and it receives that answer as its
     * photo list. Without photos it runs at once with an empty string.
     */
    private void uploadPhotos() {
        if (strPhotos.size() > 0) {// 有照片

            List<File> files = new ArrayList<>();
            for (String str : strPhotos) {
                // Files are added in list order, the same order as the slots.
                files.add(new File(str));
            }

            Map<String, String> requestParams = new HashMap<>();
            RequestObject requestObject = new RequestObject("", requestParams);
            HttpUtil.getInstance().doPostFile(activity, files, requestObject, "",
                    false, new HttpUtil.GetTaskCallBack() {
                        @Override
                        public void onTaskPostExecute(String callBackStr) {

                            saveData(callBackStr);
                        }

                        // A failed upload leaves saveData uncalled, so no evaluation is posted.
                        @Override
                        public void onTaskPostExecuteFailure(String callBackStr) {
                        }
                    });

        } else {// 无照片
            saveData("");

        }

    }

    /**
     * rbRp is read but not sent. Ratings are sent as float text, for example 4.0 becomes "4.0".
     * photos holds the uploaded photos' addresses as the upload answers them, comma separated.
     */
    private void saveData(String photos) {
        float service = rbService.getRating();
        float status = rbStatus.getRating();
        float rp = rbRp.getRating();
        float major = rbMajor.getRating();
        String value = service_contentEt.getText().toString();
        Map<String, String> params = new HashMap<>();
        // The uploaded photos' addresses, sent as tevaluate_img_list; "[]" when there are none.
        List<String> photo = new ArrayList<>();
        if (!TextUtils.isEmpty(photos)) {
            photo.addAll(Arrays.asList(photos.split(",")));
        }
        params.put("service", "Client_Evaluate.u_evaluateinto");
        // uid is always the logged-in member. The order number and the receiver id come from the
        // bean matching type, so a type other than 1 or 2 sends neither.
        if (type == 1) {
            params.put("torder_ordersn", tripEvaluateDetailBean.getData().getOrder().getTorder_ordersn());
            params.put("uid", LoginUtils.getMember_id(activity));
            params.put("recevier_id", tripEvaluateDetailBean.getData().getMember().getMember_id());
        } else if (type == 2) {
            params.put("torder_ordersn", xianLuEvaluateDetailBean.getOrder().getAct_order_ordersn());
            params.put("uid", LoginUtils.getMember_id(activity));
            params.put("recevier_id", xianLuEvaluateDetailBean.getGetaccompany().getMember_id());
        }

        params.put("tevaluate_content", value);
        // Float concatenation gives text such as 3.5 becoming "3.5", and a full bar of five stars
        // "5.0".
        params.put("tevaluate_score_service", service + "");
        // List.toString joins with a comma and a space in brackets. For example, photos
        // "x.jpg,y.jpg" is sent as "[x.jpg, y.jpg]" and an empty photos string as "[]".
        params.put("tevaluate_img_list", photo.toString());
        params.put("tevaluate_score_attitude", status + "");
        params.put("tevaluate_score_character", major + "");

        // On success the caller gets RESULT_OK and this screen closes.
        CommonRequest.getJsonStringDatas(this, true, params, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                ToastUtil.showToast(activity, "评价成功");
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        });

    }

    /**
     * 刷新图片
     */
    private void refreshPhotos() {
        // Every call redraws each stored path into the slot with the same index, so the order of
        // strPhotos decides what each slot shows.
        for (int i = 0; i < strPhotos.size(); i++) {
            switch (i) {
                case 0:
                    civ_photo_0.setImageBitmap(CompressPhoto.getDiskBitmap(strPhotos.get(i)));
                    civ_photo_0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    civ_photo_1.setImageBitmap(CompressPhoto.getDiskBitmap(strPhotos.get(i)));
                    // Slot 1 is also loaded through Glide with its memory cache skipped, so its
                    // image is read from the path rather than from Glide's in-memory copy.
                    Glide.with(activity)
                            .load(strPhotos.get(i))
                            .skipMemoryCache(true)
                            .into(civ_photo_1);
                    civ_photo_1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    civ_photo_2.setImageBitmap(CompressPhoto.getDiskBitmap(strPhotos.get(i)));
                    civ_photo_2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    civ_photo_3.setImageBitmap(CompressPhoto.getDiskBitmap(strPhotos.get(i)));
                    civ_photo_3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    //- 打开相机
    public void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamp in milliseconds names each capture, for example 1700000000000.jpg under
        // STORAGE_PHOTO.
        headPath = CommonData.STORAGE_PHOTO + "/" + System.currentTimeMillis() + ".jpg";
        // The path is also stored in preferences and read back when the camera returns. This keeps
        // it even if the activity instance was recreated while the camera ran and the field was
        // lost.
        SharedPreferencesUtil.saveStringPreference(getApplicationContext(), "temp", "temp_takePath", headPath);
        // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning it
        // in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headPath)));
        startActivityForResult(intent, 2);
    }

    //- 接受图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.t(requestCode + "," + resultCode + "," + data);
        // Request codes: 1 album, 2 camera, 3 crop, 1005 complaint. Album and camera results both
        // go on to cropPhoto, and only a crop result adds a photo.
        switch (requestCode) {
            //- 相册调用
            case 1:
                LogUtil.t("选择返回");
                // A cancelled pick returns no data and adds nothing.
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            //- 照相调用
            case 2:
                headPath = SharedPreferencesUtil.getStringPreference(getApplicationContext(), "temp", "temp_takePath", "");
                LogUtil.t("拍照返回：" + resultCode + ",-1");
                // The file at the stored path is cropped only if the camera reports RESULT_OK.
                if (resultCode == RESULT_OK) {
                    File tempFile = new File(headPath);
                    cropPhoto(Uri.fromFile(tempFile));
                }
                break;

            //- 剪裁调用
            case 3:
                LogUtil.t("剪裁返回");
                // The crop screen returns the bitmap itself under the "data" extra because
                // cropPhoto asks for return-data.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap headBtimap = extras.getParcelable("data");
                        if (headBtimap != null) {
                            try {
                                // The name counts the crops of this screen. For example, the second
                                // crop is evaluate2.jpg, also after a deletion, so a new crop never
                                // reuses an existing name.
                                String ptah = CommonData.STORAGE_PHOTO + "/evaluate" + (++photoNumber) + ".jpg";
                                strPhotos.add(ptah);
                                // The cropped bitmap is written to the new path before
                                // refreshPhotos reads it back from disk into its slot.
                                CompressPhoto.saveFile(headBtimap, ptah);
                                refreshPhotos();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The capture path is cleared after every crop result that carries
                                // a bitmap, whether saving succeeded or not.
                                headPath = null;
                            }
                        }
                    }
                }
                break;
            case 1005:
                // Anything other than RESULT_OK from the complaint screen leaves this screen open.
                if (resultCode == RESULT_OK) {
                    activity.setResult(RESULT_OK);
                    activity.finish();
                }

                break;
        }
    }

    //- 剪裁
    public void cropPhoto(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }
}
