/*
 * Shows the business comment screen: it binds the title bar to this activity and, once layout has
 * run, makes the attitude and quality labels as wide as the business label. The listener, data and
 * click hooks are left empty.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

/**
 * 评论商家界面
 */
public class CommentBusinessActivity extends NoTitleBaseActivity {

    private TextView businessTv,attitudeTv,qualityTv;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commentbusiness);
        TitleBar commentTitleBar = (TitleBar) findViewById(R.id.commentBusiness_titleBar);
        commentTitleBar.setActivity(activity);
        businessTv=(TextView)findViewById(R.id.commentBusiness_businessTv);
        attitudeTv=(TextView)findViewById(R.id.commentBusiness_attitudeTv);
        qualityTv=(TextView)findViewById(R.id.commentBusiness_qualityTv);
        // getWidth returns 0 before the first layout pass, so businessTv's width is copied to the
        // other two labels inside a global-layout callback registered through
        // CommonMethod.setViewCancelListener.
        CommonMethod.setViewCancelListener(businessTv, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width=businessTv.getWidth();
                attitudeTv.setWidth(width);
                qualityTv.setWidth(width);
            }
        });
    }

    @Override
    void setLinstener() {

    }

    @Override
    void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
