/*
 * Shows the comment screen: it loads the layout, connects the title bar to this activity, and
 * gives the service, attitude and morality labels the width of the road label. The listener, data
 * and click hooks are left empty.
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
 * 评论界面
 *
 */
public class CommentActivity extends NoTitleBaseActivity {
    private TextView serviceTv, attitudeTv, moralityTv, roadTv;


    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
        TitleBar commentTitleBar = (TitleBar) findViewById(R.id.comment_titleBar);
        commentTitleBar.setActivity(activity);
        serviceTv = (TextView) findViewById(R.id.comment_serviceTv);
        attitudeTv = (TextView) findViewById(R.id.comment_attitudeTv);
        moralityTv = (TextView) findViewById(R.id.comment_moralityTv);
        roadTv = (TextView) findViewById(R.id.comment_roadTv);
        // getWidth returns 0 before the first layout pass, so the width is copied inside a
        // global-layout callback registered through CommonMethod.setViewCancelListener; afterwards
        // each of the three labels measures as wide as roadTv.
        CommonMethod.setViewCancelListener(roadTv,new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                int width=roadTv.getWidth();
                serviceTv.setWidth(width);
                attitudeTv.setWidth(width);
                moralityTv.setWidth(width);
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
