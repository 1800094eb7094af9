/*
 * Shows a splash layout and registers with OpenInstall. After SPLASH_LENGTH milliseconds it opens
 * MainActivity, or AppGuideActivity when the saved app version differs from the running one. The
 * install callback stores the channel and an id from the install data through UserUtils,
 * separately from the delayed routing.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.util2.VersionUtil;
import com.melmelix.client.util2.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends BaseActivity implements AppInstallListener {
    private final long SPLASH_LENGTH = 2000;

    Handler handler = new Handler();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_launcher);
        OpenInstall.getInstall(this);
    }

    @Override
    protected void initData() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The current version is saved before the guide opens, so later launches of the
                // same version go straight to MainActivity. Both branches call finish, so the
                // splash screen does not stay on the back stack.
                if (VersionUtil.getCurrentVersion(context).equals(VersionUtil.getSavedVersion(context))) {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    VersionUtil.saveCurrentVersion(context);
                    Intent intent = new Intent(context, AppGuideActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        }, SPLASH_LENGTH);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
        // The channel is saved before the data is parsed, so if the data is not valid JSON the
        // channel is still recorded and only the install id is skipped. A parsed object without an
        // id key stores an empty id.
        try {
            if (error == null && appData != null) {
                UserUtils.saveChannel(LauncherActivity.this, appData.getChannel());
                JSONObject obj = new JSONObject(appData.getData());
                String id = "";
                if (obj.has("id")) {
                    id = obj.getString("id");
                }
                UserUtils.saveInstallId(LauncherActivity.this, id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
