/*
 * Displays the popupwindow_peiyoufilter layout and nothing else: it sets no listeners, loads no
 * data and handles no clicks.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;

public class PeiyouFilterActivity extends NoTitleBaseActivity {
    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.popupwindow_peiyoufilter);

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
