/*
 * Binds a bank card to the user's account from a form: holder name, card number, card type, city,
 * phone and SMS code are read from the data-bound layout and sent to the backend through
 * ApiClient. BankScanActivity is started for a result to scan the card, and its output arrives
 * through a broadcast that is registered in initView and unregistered in onDestroy; that broadcast
 * fills the card fields and the photo. On API 23 and later, camera permission is requested before
 * storage permission. A successful submission posts an update event on the event bus and closes
 * the screen.
 */
package com.melmelix.client.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.AddBankCardBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面 - 绑定银行卡
 */
public class YinHangkaActivity extends BaseActivity {
    /**
     * Requested as one group under REQUEST_EXTERNAL_STORAGE, but only when write permission is
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",};
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int IDCARD_FRONT = 2;
    private static final int IDCARD_BACK = 3;
    /**
     * Request code passed to startActivityForResult when opening BankScanActivity.
     */
    private static final int BANKCARD_FRONT = 4;
    private AddBankCardBinding binding;
    /**
     * bank_name and card_type are set only by the broadcast receiver and are sent as separate
     * fields on submit. The card type text field shows them joined, so editing that field by hand
     * does not change what is sent.
     */
    String bank_name;
    String card_type;
    String card_number;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        // Every other method reaches the views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yinhangka);
        binding.layoutTitlebar.menuRight.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titleText.setText("绑定银行卡");
        binding.layoutTitlebar.menuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.menuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.menuTv.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.menuTv.setText("确定");

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.from.call.back.bank.front");
        registerReceiver(myBroadcastReceiver, intentFilter);
        int sdkInt = Build.VERSION.SDK_INT;
        Log.d("permission", sdkInt + "");
        // Runtime permissions exist only from API 23; on older versions, permissions declared in
        // the manifest are already granted.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermission();
        }
        // The Baidu OCR access token result is only logged, so a failure here does not block the
        // form.
        getOcrSing();
    }

    private void getOcrSing() {
        // 百度ocr
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                Log.i("getOcrSing", "成功:,");
            }

            @Override
            public void onError(OCRError ocrError) {
                Log.e("getOcrSing", "失败:" + ocrError);
            }
        }, getApplicationContext());
    }

    @Override
    protected void setListener() {
        binding.layoutTitlebar.menuTv.setOnClickListener(this);
        binding.layoutTitlebar.menuBack.setOnClickListener(this);
        binding.authCodeTextView.setOnClickListener(this);
        binding.ivBank.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            // Checks run in order and stop at the first failing one, which shows its toast. The
            // last check compares the current drawable's constant state with the bank_before
            // placeholder, so submitting requires that the broadcast has replaced the image.
            case R.id.titlebar_menuTv:
                if (StringUtils.isBlank(binding.etXingming.getText().toString())) {
                    ToastUtils.showToast(this, "持卡人姓名不能为空");
                } else if (StringUtils.isBlank(binding.etYinhangka.getText().toString())) {
                    ToastUtils.showToast(this, "卡号不能为空");
                } else if (StringUtils.isBlank(binding.etYinhangkaType.getText().toString())) {
                    ToastUtils.showToast(this, "卡类型不能为空");
                } else if (StringUtils.isBlank(binding.tvCity.getText().toString())) {
                    ToastUtils.showToast(this, "开户城市不能为空");
                } else if (StringUtils.isBlank(binding.etPhone.getText().toString())) {
                    ToastUtils.showToast(this, "手机号不能为空");
                } else if (StringUtils.isBlank(binding.etCode.getText().toString())) {
                    ToastUtils.showToast(this, "验证码不能为空");
                } else if (binding.ivBank.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.bank_before).getConstantState()) {
                    ToastUtils.showToast(context, "请添加银行卡照片");
                } else {
                    addYinHangKa();
                }
                break;
            case R.id.authCodeTextView:
                if (StringUtils.isBlank(binding.etPhone.getText().toString())) {
                    ToastUtils.showToast(this, "手机号不能为空");
                } else {
                    binding.authCodeTextView.setHandler();
                    Map<String, String> map = new HashMap<>();
                    // Requests an SMS verification code for the phone number in etPhone. The same
                    // field is later sent as member_phone with the card.
                    map.put("service", "Client_VerifyCode.SendResetPwCode");
                    map.put("member_phone", binding.etPhone.getText().toString());
                    ApiClient.request(this, true, map, new ApiClient.StringCallback() {
                        @Override
                        public void doFailure(String errorMsg) {
                            ToastUtils.showToast(context, errorMsg);
                        }

                        @Override
                        public void doSuccess(String content) {
                            ToastUtils.showToast(context, "发送验证码成功");
                        }

                    });
                }
                break;
            case R.id.iv_bank://银行卡
                // Below API 23 the scanner opens directly. On newer versions it opens only when
                // both camera and write-storage permissions are held; otherwise permissions are
                // requested and the user must tap again after granting them.
                if (Build.VERSION.SDK_INT < 23) {
                    startActivityForResult(new Intent(this, BankScanActivity.class), BANKCARD_FRONT);
                } else {
                    if (getAllPermission()) {
                        startActivityForResult(new Intent(this, BankScanActivity.class), BANKCARD_FRONT);
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermission();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns whether CAMERA is granted right now; no request is made.
     */
    private Boolean getCameraPermission() {
        //检测是否有相机权限
        int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private Boolean getSDWritePermission() {
        //检测是否有SD卡读写权限
        int hasSDWritePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasSDWritePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when camera and write-storage permissions are both granted.
     */
    private Boolean getAllPermission() {
        if (getCameraPermission() && getSDWritePermission()) {
            return true;
        }
        return false;
    }

    private void requestCameraPermission() {
        //进行权限请求
        Log.i("permission", "相机权限未被授予，需要申请！");
        Log.v("permission", ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) + "相机权限未被授予，需要申请！");
        // The rationale flag only affects logging; both paths request CAMERA with REQUEST_CAMERA.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Log.i("permission", "申请权限说明！");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    /**
     * Asks for at most one group per call: camera if it is missing, otherwise storage through
     * myPermission. With neither granted, the first call asks only for the camera.
     */
    private void requestPermission() {
        Log.i("permission", "检查权限是否被受理！");
        if (!getCameraPermission()) {
            requestCameraPermission();
        } else {
            Log.i("permission", "相机权限已经被受理，开始检查SD卡读写权限！");
            myPermission();
        }
    }

    /**
     * Also called after camera permission is confirmed; it requests both storage permissions
     * together only when write permission is absent.
     */
    public void myPermission() {
        //检测是否有SD卡读写权限
        if (!getSDWritePermission()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            Log.d("permission", "读写权限已获取,两个重要权限已获取!");
        }
    }

    /**
     * Handles only the bank-front action and fills the form from the scan result. For example,
     * extras bank_name "A" and card_type "B" show "A B" in the card type field, while card_number
     * replaces the card number text.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    case "com.from.call.back.bank.front":
                        bank_name = intent.getStringExtra("bank_name");
                        card_type = intent.getStringExtra("card_type");
                        card_number = intent.getStringExtra("card_number");
                        binding.etYinhangkaType.setText(bank_name + " " + card_type);
                        binding.etYinhangka.setText(card_number);
                        // The photo extra is a file path decoded into a bitmap. Replacing the
                        // placeholder image is what allows the photo check in onClick to pass.
                        binding.ivBank.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("photo")));
                        break;
                }
            }
        }
    };

    /**
     * The card number is taken from the text field and may have been edited, while the bank name
     * and card type come from the last broadcast. The city, phone, code and holder name are read
     * from their views when this is called.
     */
    public void addYinHangKa() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_CreditCard.addAccount");
        map.put("credit_card", binding.etYinhangka.getText().toString());
        map.put("credit_cardinfo", card_type);
        map.put("credit_bankname", bank_name);
        map.put("credit_bankcity", binding.tvCity.getText().toString());
        map.put("member_phone", binding.etPhone.getText().toString());
        map.put("credit_verifycode", binding.etCode.getText().toString());
        map.put("credit_personinfo", binding.etXingming.getText().toString());
        ApiClient.request(this, true, map, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String errorMsg) {
                ToastUtils.showToast(context, errorMsg);
            }

            @Override
            public void doSuccess(String content) {
                // The server's response text is shown as the toast. The bundle is posted under the
                // key "MeWalletActivity.updata" so that subscribers can refresh, and the screen
                // then closes.
                ToastUtils.showToast(context, content);
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                Providers.getEventCenter().getBus().post("MeWalletActivity.updata", bundle);
                finish();
            }

        });
    }
}
