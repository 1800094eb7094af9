/*
 * Lets the user pick a gender and returns it to the caller. Tapping the man or woman row swaps the
 * checked and unchecked drawables on the two rows and stores "男" or "女" in sex. Confirm puts sex
 * into the launching Intent as the "sex" extra, returns it with result code 101 and finishes.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ChooseSexBinding;
import com.melmelix.client.util2.StatusBarUtils;

/**
 * 选择性别
 */
public class ChooseSexAcitvity extends BaseActivity implements View.OnClickListener {
    ChooseSexBinding binding;
    String sex;
    /**
     * The Intent that started this screen is reused as the result data, so the extras the caller
     * passed in go back along with "sex".
     */
    Intent mIntent;
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(context, R.layout.activity_choose_sex);
        StatusBarUtils.of(context).apply();
        mIntent=getIntent();
        binding.titlebar.setActivity(context);
        binding.titlebar.getMenuTv().setText("确认");
        binding.titlebar.getMenuTv().setCompoundDrawables(null,null,null,null);
        binding.titlebar.setBackIv(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        binding.titlebar.getMenuTv().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuTv:
                // If neither row was tapped, sex is still null, and a null "sex" extra is
                // returned.
                mIntent.putExtra("sex",sex);
                setResult(101,mIntent);
                finish();
                break;
            case R.id.sex_man:
                // The rows are updated in pairs so that only one of them ever shows the checked
                // drawable.
                binding.sexMan.setRightBackgroundResource(R.drawable.choose_checked);
                binding.sexWoman.setRightBackgroundResource(R.drawable.choose_nochecked);
                sex="男";
                break;
            case R.id.sex_woman:
                binding.sexWoman.setRightBackgroundResource(R.drawable.choose_checked);
                binding.sexMan.setRightBackgroundResource(R.drawable.choose_nochecked);
                sex="女";
                break;
            default:
                break;
        }
    }
}
