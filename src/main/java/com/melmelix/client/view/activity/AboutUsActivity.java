/*
 * About screen: inflates its layout through data binding, sets the title bar to show only the
 * title and a back button, and closes when back is tapped.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ActivityAboutusBinding;
import com.melmelix.client.util2.StatusBarUtils;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    private ActivityAboutusBinding binding;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        // binding is assigned here and setListener reads it, so setListener must run after
        // initView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        binding.titlebar.titlebarMenuImg.setVisibility(View.GONE);
        binding.titlebar.titlebarMenuTv.setVisibility(View.GONE);
        binding.titlebar.titlebarTitle.setText("关于优约");
        // The menu text is set but stays hidden, since its visibility is GONE before and after.
        binding.titlebar.titlebarMenuTv.setText("提交");
        binding.titlebar.titlebarMenuTv.setVisibility(View.GONE);
        binding.titlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        binding.titlebar.titlebarMenuBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }

}
