/*
 * Shows the invite screen: initView sets up the title bar, initData asks the server for the user's
 * share figures, and the invite button hands a sign-up link to ShareHelper. The figures from
 * getShareData fill two fields and two text views. The click handler builds its link from
 * UserUtils values read at click time, not from those fields.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ActivityInviteFriendBinding;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.ShareHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendActivity extends BaseActivity {

    ActivityInviteFriendBinding binding;
    String mPersonNumber;
    String mJinfenTotle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding has to exist before the title bar calls below and before setListener,
        // because both reach their views through it.
        binding = DataBindingUtil.setContentView(context, R.layout.activity_invite_friend);
        binding.titleBar.setActivity(context);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setBackIv(true);
        binding.titleBar.setTitleText("邀请好友");
        binding.titleBar.setMenuTvVisibility(false, "");
    }

    @Override
    protected void initData() {
        getShareData();
    }

    @Override
    protected void setListener() {
        binding.inviteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The push registration id appears twice in the link, once as the jpush_regid value and
        // once appended bare after the user parameters; the invite button is the one view wired
        // to this.
        ShareHelper.share(context, "", null, "", "https://api.example/h5static/request/indexsign.html?jpush_regid=" + UserUtils.getJpushRegId(context) + "&" + UserUtils.getUserParams(context) + "&" + UserUtils.getJpushRegId(context));
    }

    /**
     * Requests the Client_GetUserInfo.share service and copies the person and jifen strings from
     * the response into the fields and onto the screen. getString throws JSONException when a key
     * is absent. If person is missing, nothing changes. If only jifen is missing, mPersonNumber is
     * set but neither view is updated.
     */
    private void getShareData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_GetUserInfo.share");
        ApiClient.requestObject(context,true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String error) {
                // A failed request only shows the error text, and both counters keep whatever text
                // they already had.
                ToastUtils.showToast(context, error);
            }

            @Override
            public void doSuccess(JSONObject result) throws JSONException {
                mPersonNumber = result.getString("person");
                mJinfenTotle = result.getString("jifen");
                binding.tvPoints.setText(mJinfenTotle);
                binding.tvPersonNumber.setText(mPersonNumber);
            }
        });
    }
}
