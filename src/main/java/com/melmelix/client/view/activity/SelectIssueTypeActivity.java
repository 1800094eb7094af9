/*
 * Sends the member on to publish a guide route or a package tour. This happens only when the
 * certification record passed in by the caller shows that kind as approved. Each choice checks one
 * status of that record. On success the next step opens and this screen closes; otherwise a toast
 * asks for the certification first.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.databinding.SelectIssueTypeBinding;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;

/**
 * Chooses what to publish: a guide route needs the guide check passed, a package tour the travel
 * agency check (status 1 in the "attestationBean" extra); both go on to GuideFirstStepActivity.
 */
public class SelectIssueTypeActivity extends BaseActivity {

    private SelectIssueTypeBinding binding;
    /**
     * May be null when the caller sends no "attestationBean" extra, and both choices then refuse.
     */
    private AttestationBean attestationBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_issue_type);
        binding.titleBar.back.setVisibility(View.GONE);
        binding.titleBar.title.setText("选择发布类型");
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        attestationBean = (AttestationBean) getIntent().getSerializableExtra("attestationBean");
    }

    @Override
    protected void setListener() {
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.guideLayout.setOnClickListener(this);
        binding.packageTourLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.ll_select_guide:
                // Only status 1 passes; any other value, or a missing record, shows the toast.
                if (attestationBean != null && attestationBean.getAccompany_status() == 1) {
                    startActivity(new Intent(context, GuideFirstStepActivity.class));
                    // Closed after starting the next step, so going back from it skips this
                    // chooser.
                    finish();
                } else {
                    ToastUtils.showToast(context, "请先通过向导认证");
                }
                break;
            case R.id.ll_select_packgetour:
                // The same rule, read from the travel-agency status instead.
                if (attestationBean != null && attestationBean.getTravel_status() == 1) {
                    startActivity(new Intent(context, GuideFirstStepActivity.class));
                    finish();
                } else {
                    ToastUtils.showToast(context, "请先通过旅行社认证");
                }
                break;
        }
    }
}
