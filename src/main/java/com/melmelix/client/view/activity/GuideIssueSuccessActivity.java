/*
 * Confirmation screen shown after a submission, with a title bar that offers only a back control
 * and two buttons. Leaving by system back, the title-bar back or the tv_fanhui button dispatches
 * an "updata" bundle to the JourneyGuideFragment.updata and JourneyMyIssueFragment.updata keys.
 * tv_add instead opens GuideFirstStepActivity and closes this screen without dispatching.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.GuideIssueSuccessBinding;
import com.melmelix.client.util2.StatusBarUtils;

public class GuideIssueSuccessActivity extends BaseActivity {
    private GuideIssueSuccessBinding binding;
    @Override
    protected void initData() {

    }
    public void initTitleView() {
        binding.titleBar.ivLeft.setVisibility(View.INVISIBLE);
        binding.titleBar.tvTitle.setText("提交成功");
        binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_guide_issue_success);
        initTitleView();
    }

    @Override
    protected void setListener() {
        // All three views route to onClick, which branches on the view id.
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        // super runs first, so the screen begins finishing before the two events are dispatched.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("updata", "updata");
        Providers.getInstance().getDispatcher().dispatch("JourneyGuideFragment.updata",bundle);
        Providers.getInstance().getDispatcher().dispatch("JourneyMyIssueFragment.updata", bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                Providers.getInstance().getDispatcher().dispatch("JourneyGuideFragment.updata",bundle);
                Providers.getInstance().getDispatcher().dispatch("JourneyMyIssueFragment.updata", bundle);
                finish();
                break;
            case R.id.tv_add:
                // Starts a fresh first step and closes this screen, so pressing back from there
                // does not return here.
                Intent intent = new Intent(this, GuideFirstStepActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_fanhui:
                Bundle bundle1 = new Bundle();
                bundle1.putString("updata", "updata");
                Providers.getInstance().getDispatcher().dispatch("JourneyGuideFragment.updata",bundle1);
                Providers.getInstance().getDispatcher().dispatch("JourneyMyIssueFragment.updata", bundle1);
                finish();
                break;
            default:
                break;
        }
    }
}
