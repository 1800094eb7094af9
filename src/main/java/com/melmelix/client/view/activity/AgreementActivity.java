/*
 * Shows the service agreement by loading a fixed HTML page into a WebView with JavaScript enabled,
 * under a title bar where only the back icon is shown. initView builds the screen, setListener
 * routes the back icon to onClick, and onClick finishes the activity.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.AgreementBinding;
import com.melmelix.client.util2.StatusBarUtils;

public class AgreementActivity extends BaseActivity {

    private AgreementBinding binding;

    private WebView contentWebView = null;

    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement);
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarBackTv.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarTitleTv.setText("服务协议");

        // The WebView is looked up by id rather than through the binding. It must be set here
        // because onDestroy calls destroy on it without a null check.
        contentWebView = (WebView) this.findViewById(R.id.webview);
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        contentWebView.loadUrl("https://api.service.example/h5static/agreement/index.html");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy to release the WebView once the activity is gone.
        contentWebView.destroy();
    }
}
