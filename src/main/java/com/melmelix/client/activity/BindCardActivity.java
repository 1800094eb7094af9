/*
 * Collects a bank card binding form (holder name, card number, a card kind picked in a spinner,
 * and a phone number with an SMS code) and posts it to the server. Tapping the get-code view
 * checks the typed phone and posts a Public_VerifyCode.SendCreditCode request for it. Tapping
 * submit copies every view into the string fields and maps the spinner text to a type code. It
 * then checks the fields with judgeEmpty and posts Client_CreditCard.addAccount with the stored
 * member id and token. When that request's callback runs, it toasts the server message, sets
 * RESULT_OK and finishes.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.PhoneUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.AuthCodeTextView;
import com.melmelix.client.view.weight.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class BindCardActivity extends NoTitleBaseActivity {
    private EditText et_card_own;
    private EditText et_card_num;
    private Spinner sp_card_kind;

    private EditText et_phone_num;
    private AuthCodeTextView getCodeActv;
    private AuthCodeTextView register_getCodeActv;
    private EditText et_phone_Code;
    private RelativeLayout rl_bind_submit;

    /**
     * Form values are copied from the views on each click. judgeEmpty reads these fields, not the
     * views, so submit refreshes them all before calling it.
     */
    private String phone = "";
    private String name = "";
    private String cardum = "";
    private String kind = "";
    /**
     * "-1" marks a spinner text that is not a recognised card kind, and judgeEmpty rejects it.
     */
    private String type = "-1";
    private String code = "";

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindcard);
        TitleBar t = (TitleBar) findViewById(R.id.bindcard_titleBar);
        t.setActivity(activity);
        et_card_own = (EditText) findViewById(R.id.et_card_own);
        et_card_num = (EditText) findViewById(R.id.et_card_num);
        sp_card_kind = (Spinner) findViewById(R.id.sp_card_kind);

        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        register_getCodeActv = (AuthCodeTextView) findViewById(R.id.register_getCodeActv);
        et_phone_Code = (EditText) findViewById(R.id.et_phone_Code);
        rl_bind_submit = (RelativeLayout) findViewById(R.id.rl_bind_submit);
    }

    @Override
    void setLinstener() {
        register_getCodeActv.setOnClickListener(this);

        rl_bind_submit.setOnClickListener(this);
    }

    @Override
    void initData() {

    }

    /**
     * Returns the message for the first check that fails, or "" when all pass. The checks run in a
     * fixed order, so a form with both an empty phone and an empty card number reports only the
     * phone. The length rule is last and only needs at least 15 characters: a 14-character number
     * fails, a 16-character one passes.
     */
    private String judgeEmpty() {
        String s = "";
        if (phone.equals("")) {
            s = "手机号不能为空";
        } else if (!PhoneUtils.matchTel(phone)) {
            s = "请输入正确手机号码";
        } else if (code.equals("")) {
            s = "验证码不能为空";
        } else if (cardum.equals("")) {
            s = "银行卡号不能为空";
        } else if (name.equals("")) {
            s = "持卡人不能为空";
        } else if (type.equals("-1")) {
            s = "选择卡类型";
        } else if (cardum.length() < 15) {
            s = "请输入正确的银行卡号";
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_getCodeActv:
                phone = et_phone_num.getText().toString().trim();
                // Only the phone is checked before requesting a code; the code itself is checked
                // on submit.
                if (!PhoneUtils.matchTel(phone)) {
                    ToastUtil.showToast(activity, "请输入正确手机号码");
                } else {
                    // The request is skipped while getIsHandler returns true, and setHandler is
                    // called before the request goes out.
                    if (!register_getCodeActv.getIsHandler()) {
                        register_getCodeActv.setHandler();
                        Map<String, String> mapCode = new HashMap<String, String>();
                        mapCode.put("service", "Public_VerifyCode.SendCreditCode");
                        mapCode.put("member_phone", phone);
                        CommonRequest.getJsonStringDatas(activity, true, mapCode, new CommonRequest.JsonStringCallBack() {
                            @Override
                            public void doSomeThing(String msg) {
                                LogUtil.t("msg：" + msg);
                                ToastUtil.showToast(activity, msg);
                            }
                        });
                    }
                }
                break;
            case R.id.rl_bind_submit:
                name = et_card_own.getText().toString().trim();
                cardum = et_card_num.getText().toString().trim();
                // Card kind is the spinner's selected item text. 借记卡 gives type "0", 信用卡 gives
                // "1", and any other text gives "-1", which judgeEmpty reports as an unchosen
                // kind.
                kind = (String) sp_card_kind.getSelectedItem();
                phone = et_phone_num.getText().toString().trim();
                if (kind.equals("借记卡")) {
                    type = "0";
                } else if (kind.equals("信用卡")) {
                    type = "1";
                } else {
                    type = "-1";
                }

                code = et_phone_Code.getText().toString().trim();

                // An empty result means every check passed; otherwise the string is the toast
                // text.
                String string = judgeEmpty();
                if (string.equals("")) {
                    Map<String, String> mapSubmit = new HashMap<String, String>();
                    mapSubmit.put("service", "Client_CreditCard.addAccount");
                    mapSubmit.put("credit_verifycode", code);
                    mapSubmit.put("credit_personinfo", name);
                    mapSubmit.put("credit_cardinfo", type);
                    mapSubmit.put("credit_card", cardum);
                    mapSubmit.put("member_phone", phone);
                    // The member id and token come from the stored login, so the request is tied
                    // to the signed-in account.
                    mapSubmit.put("member_id", LoginUtils.getMember_id(activity));
                    mapSubmit.put("token", LoginUtils.getToken(activity));
                    CommonRequest.getJsonStringDatas(activity, true, mapSubmit, new CommonRequest.JsonStringCallBack() {
                        @Override
                        public void doSomeThing(String jsonString) throws Exception {
                            LogUtil.t("msg：" + jsonString);
                            ToastUtil.showToast(activity, jsonString);
                            // The caller gets RESULT_OK with no data intent.
                            activity.setResult(RESULT_OK);
                            activity.finish();
                        }
                    });
                } else {
                    ToastUtil.showToast(activity, string);
                }
                break;
        }
    }
}
