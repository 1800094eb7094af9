/*
 * Has no screen of its own: initView opens the city picker at once, passing on the caller's span
 * count or 3, and onActivityResult either finishes or sends the picked city's area id to the
 * server. Only a server success reports RESULT_OK to the caller; a cancelled pick, a missing city
 * or a server failure finishes without a result.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

/**
 * Adds a favourite city to the profile: the city comes from CitySelectActivity and is saved on the
 * server; UserInfoActivity reloads the profile when this returns.
 */
public class LoveCitySelectActivity extends BaseActivity {

    private static final int SELECT_CITY = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        intent.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, getIntent().getIntExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3));
        startActivityForResult(intent, SELECT_CITY);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city is read before the checks, so a null intent or a missing extra leads to the
        // same finish as a cancel.
        CityInBean city = data == null ? null : (CityInBean) data.getParcelableExtra("cityinfo");
        if (requestCode != SELECT_CITY || resultCode != RESULT_OK || city == null) {
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Tag.addLoveCity");
        params.put("city_id", city.getArea_id());
        // The server's success text is shown unchanged, then RESULT_OK tells the caller that the
        // profile changed.
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String result) {
                ToastUtils.showToast(context, result);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
