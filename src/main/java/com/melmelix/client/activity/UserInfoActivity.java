/*
 * Shows the logged-in user's profile. Each onResume sends the user info request with the stored
 * member id and token, parses the reply into a UserInfoBean, copies its values into the string
 * fields and calls setDatas, which fills the avatar, text rows and photo slots. The edit button
 * opens EditUserInfoActivity with request code 1. When it returns, a result code of 100 closes
 * this screen; otherwise onResume reloads the profile.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.UserInfoBean;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.view.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends NoTitleBaseActivity {
    private CircleImageView headRiv;
    private TextView nameTv, haopingTv, chengjiaoTv, ageTv,zhiyeTv,  descTv,editTv;
    private TextView xueliTv;
    private LinearLayout photoLl;

    /**
     * Hold the last fetched values as display strings; each successful fetch overwrites all of
     * them before setDatas reads them.
     */
    private String member_education = "";
    private String member_nickname = "";
    private String member_score = "";
    private String member_deal_rate = "";
    private String member_occupation = "";
    private String member_photo = "";
    private String member_avatar = "";
    private String member_age = "";
    private String member_desc="";

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_userinfo);
        TitleBar titleBar = (TitleBar) findViewById(R.id.userinfo_titleBar);
        titleBar.setActivity(activity);
        headRiv = (CircleImageView) findViewById(R.id.userinfo_headRiv);
        nameTv = (TextView) findViewById(R.id.userinfo_nameTv);
        haopingTv = (TextView) findViewById(R.id.userinfo_haopingTv);
        chengjiaoTv = (TextView) findViewById(R.id.userinfo_chengjiaoTv);
        photoLl = (LinearLayout) findViewById(R.id.userInfo_photoLl);
        ageTv = (TextView) findViewById(R.id.userinfo_ageTv);
        zhiyeTv = (TextView) findViewById(R.id.userinfo_zhiyeTv);
        xueliTv = (TextView) findViewById(R.id.userinfo_xueliTv);
        descTv = (TextView) findViewById(R.id.userinfo_descTv);
        editTv = (TextView) findViewById(R.id.userinfo_editTv);
    }

    @Override
    void setLinstener() {
        editTv.setOnClickListener(this);
    }

    @Override
    void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the profile every time the screen returns,
        // such as after editing.
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_GetUserInfo.go");
        mapRegister.put("member_id",LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));
        // doError is empty, so a failed request leaves the views as they were.
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString){
                UserInfoBean userInfoBean= new Gson().fromJson(jsonString, UserInfoBean.class);

                member_education=userInfoBean.getMember_education();
                member_nickname=userInfoBean.getMember_nickname();
                member_score=userInfoBean.getMember_score();
                member_deal_rate=userInfoBean.getMember_deal_rate();
                member_occupation=userInfoBean.getMember_occupation();
                member_photo=userInfoBean.getMember_photo();
                member_avatar=userInfoBean.getMember_avatar();
                member_age=userInfoBean.getMember_age();
                member_desc=userInfoBean.getMember_desc();
                setDatas();
            }
            @Override
            public void doError(String error) {
            }
        });
    }

    private void setDatas() {
        // skipMemoryCache(true) makes Glide load the avatar again instead of reusing its in-memory
        // copy, and the default head image is shown if loading fails.
        Glide.with(activity).load(member_avatar).skipMemoryCache(true).error(R.mipmap.register_icon_head_default).into(headRiv);
        nameTv.setText(member_nickname);
        haopingTv.setText("好评：" + member_score);
        chengjiaoTv.setText("成交：" + member_deal_rate);
        if (!(TextUtils.isEmpty(member_photo)))
        {
            // member_photo holds comma-separated URLs, and each is loaded into the photoLl child
            // at the same index, so "a,b" fills children 0 and 1. photoLl must have at least as
            // many ImageView children as there are URLs. An empty value loads nothing, and earlier
            // images stay.
            String[] pictureList = member_photo.split(",");
            if (pictureList != null){
                for (int i=0; i<pictureList.length; i++){
                    Glide.with(activity).load(pictureList[i]).error(R.mipmap.small_thumb).into((ImageView) photoLl.getChildAt(i));
                }
            }
        }
        ageTv.setText("年龄："+member_age);
        zhiyeTv.setText("职业："+member_occupation);
        // Maps education codes 0 to 6 to labels: no limit, junior high, high school, college,
        // bachelor, master and doctorate. Any other value is shown as received.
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
        xueliTv.setText("学历："+member_education);
        descTv.setText("简介："+member_desc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_editTv:
                Intent intentEdit = new Intent();
                intentEdit.setClass(activity, EditUserInfoActivity.class);
                startActivityForResult(intentEdit, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the edit screen closes this screen. Any other result leaves it
        // open, and onResume reloads the profile.
        if (requestCode == 1 && resultCode == 100) {
            finish();
        }
    }
}
