/*
 * Lets a logged-in user file a complaint against the guide whose id arrives in the "accompany_uid"
 * extra. Tapping the reason field opens a bottom popup whose four buttons each write one fixed
 * reason into that field and close it. Submitting checks login and that a reason was chosen, then
 * toSubmit posts the reason and free text and closes the page on success.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ReportGuideBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.view.popup.ReportPopup;

import java.util.HashMap;
import java.util.Map;

//投诉
public class ReportGuideActivity extends BaseActivity {

    ReportGuideBinding binding;
    ReportPopup reportPopup;
    /**
     * Target user id from the Intent, sent as accu_target_member_id.
     */
    String accompany_uid;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(context, R.layout.activity_report_guide);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        binding.titleBar.setTitleText("填写投诉申请");
        accompany_uid = getIntent().getStringExtra("accompany_uid");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report_reason:
                /*投诉原因*/
                reportPopup = new ReportPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
                    // Each popup button id maps to one fixed reason text; any other id leaves the
                    // field and the popup as they are.
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_bottom_dialog_title:
                            /*服务态度恶劣*/
                                binding.tvReportReason.setText("服务态度恶劣");
                                reportPopup.dismiss();
                                break;
                            case R.id.popup_upload_photo:
                            /*侮辱谩骂*/
                                binding.tvReportReason.setText("侮辱谩骂");
                                reportPopup.dismiss();
                                break;
                            case R.id.popup_upload_album:
                            /*内容不匹配*/
                                binding.tvReportReason.setText("内容不匹配");
                                reportPopup.dismiss();
                                break;
                            case R.id.popup_upload_cancel:
                            /*其他*/
                                binding.tvReportReason.setText("其他");
                                reportPopup.dismiss();
                                break;

                        }
                    }
                });
                // Shown at the bottom centre of the window, anchored to the tapped view.
                reportPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                //设置popupwindow显示时外部区域的透明度
                CommonUtils.setWindowAlpha(0.5f, getWindow());
                break;
            case R.id.tv_report_submit:
                if (UserUtils.isLogin(context)) {//已登录
                     // A reason counts as chosen once the text differs from the placeholder
                     // "请选择投诉原因".
                     if (!(binding.tvReportReason.getText().toString().equals("请选择投诉原因"))) {//提交
                            toSubmit();
                        } else {
                            ToastUtils.showToast(context, "请选择投诉原因！ ");
                        }
                } else {
                    ToastUtils.showToast(context, "请先登录");
                }
                break;
            default:
                break;
        }
    }

    private void toSubmit() {
        // The reason field's text doubles as the complaint type; the description box may be empty
        // and is sent as typed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Compain.accusation");
        params.put("accu_member_id", UserUtils.getUserId(context));//举报类用户id
        params.put("accu_target_member_id", accompany_uid);//被举报陪玩师用户id
        params.put("accu_type", binding.tvReportReason.getText().toString());//投诉类型 如服务态度恶劣等
        params.put("accu_reason", binding.etReportContent.getText().toString());//举报内容简述
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            // A failure is not reported here and the page stays open.
            @Override
            public void doFailure(String error_msg) {

            }

            @Override
            public void doSuccess(String result) {
                // Shows the server's text, or a default message when it is empty, then closes the
                // page.
                ToastUtils.showToast(context, TextUtils.isEmpty(result) ? "投诉成功" : result);
                finish();
            }
        });
    }
}
