/*
 * Lets the user type a nickname and sends it back to the calling activity. Tapping the title bar's
 * 确认 item puts the text in the "nikename" extra on the intent that started this screen, sets
 * result code 100 and closes the screen. Callers must check for 100, not RESULT_OK.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.UpdateUserNikenameBinding;
import com.melmelix.client.util2.StatusBarUtils;

public class UpdateNikeNameAcitvity extends BaseActivity implements View.OnClickListener{

    UpdateUserNikenameBinding binding;
    Intent mIntent;



    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding =DataBindingUtil.setContentView(context, R.layout.activity_update_user_nikename);
        StatusBarUtils.of(context).apply();
        mIntent = getIntent();
        binding.titleBar.setActivity(context);
        binding.titleBar.getMenuTv().setText("确认");
        // Clearing the compound drawables leaves the menu item as plain text.
        binding.titleBar.getMenuTv().setCompoundDrawables(null,null,null,null);
        binding.titleBar.setBackIv(true);
    }

    @Override
    protected void setListener() {
        binding.titleBar.getMenuTv().setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuTv:
                // The text is returned as typed, without trimming or an empty check, so an empty
                // nickname is sent back too.
                mIntent.putExtra("nikename",binding.nicknameEdit.getText().toString());
                setResult(100,mIntent);
                finish();
                break;
            default:
                break;
        }
    }
}
