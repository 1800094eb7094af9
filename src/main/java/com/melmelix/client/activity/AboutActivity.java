/*
 * Shows the app version on an about screen and opens the feedback screen. When feedback ends with
 * result code 100, this screen passes 100 back to its own caller and closes.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.util.VersionInfoUtil;
import com.melmelix.client.view.weight.TitleBar;

/**
 * 关于我们
 */

public class AboutActivity extends NoTitleBaseActivity {

    private TextView versionTv,feedBack;

    /**
     * setLinstener and initData both read the view fields found here, so they depend on this hook
     * having run first.
     */
    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        TitleBar titleBar = (TitleBar) findViewById(R.id.about_titleBar);
        titleBar.setActivity(activity);
        versionTv = (TextView) findViewById(R.id.about_versionTv);
        feedBack = (TextView) findViewById(R.id.about_feedbackTv);
    }

    @Override
    void setLinstener() {
        feedBack.setOnClickListener(this);
    }

    @Override
    void initData() {
        versionTv.setText("版本V "+ VersionInfoUtil.getAppVersionName(activity));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_feedbackTv:
                Intent intent = new Intent();
                intent.setClass(activity, FeedbackActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the feedback launch. Result 100 is passed on unchanged, so
        // whatever started this screen also receives 100.
        if(requestCode == 1 && resultCode == 100){
            setResult(100);
            finish();
        }
    }
}
