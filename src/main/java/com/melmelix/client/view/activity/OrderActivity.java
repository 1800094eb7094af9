package com.melmelix.client.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.view.fragment.OptimalSingleFragment;

public class OrderActivity extends FragmentActivity implements View.OnClickListener {

    ImageView imageView;
    TextView titlebar_menuTv,titlebar_backTv,titlebar_titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.of(this).apply();
        setContentView(R.layout.activity_order);

        // A new fragment is added only on first creation; after the system recreates the
        // activity, the restored one already exists.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content,new OptimalSingleFragment());
            transaction.commit();
        }

        imageView = (ImageView) findViewById(R.id.titlebar_menuBack);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        titlebar_menuTv= (TextView) findViewById(R.id.titlebar_menuTv);
        titlebar_menuTv.setOnClickListener(this);
        titlebar_backTv = (TextView) findViewById(R.id.titlebar_backTv);
        // The text back button is hidden and replaced by the image button, which finishes the
        // activity in onClick.
        titlebar_backTv.setVisibility(View.GONE);
        titlebar_titleTv = (TextView) findViewById(R.id.titlebar_titleTv);
        titlebar_titleTv.setText("接单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                // The menu text opens the order navigator rather than acting on this screen.
                OrderNavigator.launchPublish();
                break;
        }
    }
}
