/*
 * Presents the settings menu. The user info, autonym and about rows each open their screen with
 * request code 1, and the bottom text acts as either login or logout depending on whether a token
 * is stored. onResume sets that text and onClick picks the action from it, so the two stay in
 * step. Logging out asks for confirmation, calls the logout service and, in its callback, clears
 * stored login and IM data before closing. A child screen that returns result code 100 makes this
 * screen return 100 too and close.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.Common.CommonData;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.client.view.MyAlertDialog;
import com.melmelix.client.view.weight.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends NoTitleBaseActivity {
    private ActivityItem userInfoAi, aboutAi,autonymAi;
    private TextView exitTv;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set);
        TitleBar titleBar = (TitleBar) findViewById(R.id.set_titleBar);
        titleBar.setActivity(activity);
        userInfoAi = (ActivityItem) findViewById(R.id.set_userInfoAi);
        aboutAi = (ActivityItem) findViewById(R.id.set_aboutAi);
        autonymAi = (ActivityItem) findViewById(R.id.set_autonymAi);
        exitTv = (TextView) findViewById(R.id.set_exitTv);
        // activity_set also serves the newer settings screen, so this version's rows start hidden.
        userInfoAi.setVisibility(View.VISIBLE);
        // Forces both rows visible, whatever the layout sets.
        autonymAi.setVisibility(View.VISIBLE);
    }

    @Override
    void setLinstener() {
        userInfoAi.setOnClickListener(this);
        aboutAi.setOnClickListener(this);
        exitTv.setOnClickListener(this);
        autonymAi.setOnClickListener(this);
    }

    @Override
    void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_userInfoAi:
                jumpActivity(EditUserInfoActivity.class);
                break;
            case R.id.set_autonymAi:
                jumpActivity(AutonymActivity.class);
                break;
            case R.id.set_aboutAi:
                jumpActivity(AboutActivity.class);
                break;
            case R.id.set_exitTv:
                // The label was set in onResume from the stored token, so logout is offered only
                // when a token exists; otherwise the login screen opens.
                if(exitTv.getText().toString().trim().equals("退出登录")){
                    new MyAlertDialog(activity).builder()
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMsg("您确定要注销登录吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The logout request carries the current member id and token, which
                            // are read before any local data is cleared.
                            Map<String, String> mapRegister = new HashMap<>();
                            mapRegister.put("service","Client_Login.Logout");
                            mapRegister.put("member_id", LoginUtils.getMember_id(activity));
                            mapRegister.put("token", LoginUtils.getToken(activity));
                            CommonRequest.getJsonStringDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
                                @Override
                                public void doSomeThing(String msg) {
                                    LogUtil.t("msg："+msg);
                                    ToastUtil.showToast(activity,msg);
                                    CommonData.clearLoginDatas(activity);
                                    // The IM user id and token are reset to empty strings
                                    // alongside the login data, and the push alias and tag are
                                    // then refreshed.
                                    LoginUtils.saveIMUserId(activity, "");
                                    LoginUtils.saveIMToken(activity, "");
                                    MyApplication.getMyApplication().setJPushAliasAndTag();
                                    finish();
                                }
                            });
                        }
                    })
                            .show();
                }else{
                    jumpActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Every row uses request code 1, so the check in onActivityResult covers results from any of
     * them.
     */
    private void jumpActivity(Class<?> tClass){
        Intent intent = new Intent();
        intent.setClass(activity,tClass);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from a child is passed on unchanged to this screen's caller before
        // closing, so the caller receives 100 as well.
        if(requestCode == 1 && resultCode == 100){
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so the label switches to logout after the login
        // screen closes; an empty token means not logged in.
        if(LoginUtils.getToken(activity).equals("")){
            exitTv.setText("立即登录");
        }else{
            exitTv.setText("退出登录");
        }
    }
}
