/*
 * Collects free-text feedback and submits it for the logged-in member. Tapping submit rejects
 * empty text with a toast; otherwise submit posts the text with the member id, token and nickname.
 * Success shows a toast and closes the screen. An error shows a busy toast and leaves the screen
 * open with the text still in place.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends NoTitleBaseActivity {


    private EditText etContent;
    private TextView tvSubmit;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        TitleBar titleBar = (TitleBar) findViewById(R.id.feedback_titleBar);
        titleBar.setActivity(activity);


        etContent = (EditText) findViewById(R.id.et_content);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);

    }

    @Override
    void setLinstener() {
        tvSubmit.setOnClickListener(this);

    }

    @Override
    void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:

                String content = etContent.getText().toString();
                // TextUtils.isEmpty is true only for null or zero-length text, so text of spaces
                // alone is still sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(activity, "请输入反馈的内容！");
                } else {
                    submit(content);
                }
                break;
        }
    }


    private void submit(String content) {

        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Feedback.submitFeedBack");
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));
        // The member's nickname goes out under the cate_name key.
        mapRegister.put("cate_name", LoginUtils.getMember_nickname(activity));
        mapRegister.put("feedback", content);
        CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                ToastUtil.showToast(activity, "反馈成功！");
                activity.finish();

            }

            @Override
            public void doError(String error) {
                // The screen stays open, so the same text can be submitted again.
                ToastUtil.showToast(activity, "服务器繁忙！请稍后再试");
            }
        });


    }

}
