/*
 * Shows a person's name, age, sex and a round avatar, taken from a SelectSingPersonModel passed in
 * the intent, under a title bar titled 支付 with a 确定 menu item. initView fills every view once from
 * the bean. Listeners are registered on the back and menu items, but onClick acts only on the back
 * button's id.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.UnionpayBinding;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.model.SelectSingPersonModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

public class UnionPayActivity extends BaseActivity {

    private UnionpayBinding binding;
    private SelectSingPersonModel bean;
    private GlideCircleTransform glideCircleTransform;


    /**
     * The model is stored under the "bean" extra, which initView reads back. The model must be
     * Serializable for this extra to work.
     */
    public static Intent getCallingIntent(Context context, SelectSingPersonModel bean) {
        Intent intent = new Intent(context, UnionPayActivity.class);
        intent.putExtra("bean",bean);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unionpay);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
        binding.layoutTitlebar.ivMenu.setVisibility(View.GONE);
        binding.layoutTitlebar.tvTitle.setText("支付");
        binding.layoutTitlebar.tvMenu.setText("确定");
        binding.layoutTitlebar.tvMenu.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.menuBack.setVisibility(View.VISIBLE);

        // The bean must be present, because its sex field is read with no null check.
        bean = (SelectSingPersonModel) getIntent().getSerializableExtra("bean");
        // An empty value or "1" shows 男 and "2" shows 女. Any other value leaves the view's text as
        // it is.
        if (bean.getMember_sexual().equals("")){
            binding.tvSex.setText("男");
        }else if(bean.getMember_sexual().equals("1")){
            binding.tvSex.setText("男");
        }else if (bean.getMember_sexual().equals("2")){
            binding.tvSex.setText("女");
        }
        binding.tvName.setText(bean.getMember_realname());
        // The age gets 岁 appended, so an age of 25 shows as "25岁".
        binding.tvAge.setText(bean.getMember_age()+"岁");

        // The avatar is center-cropped, then cut to a circle by the shared GlideCircleTransform,
        // and its source image is kept in the disk cache.
        Glide.with(this)
                .load(bean.getMember_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform}) //圆形头像
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.headImage);

    }

    @Override
    protected void setListener() {
        binding.layoutTitlebar.menuBack.setOnClickListener(this);
        binding.layoutTitlebar.tvMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_menuBack:
                finish();
                break;
            default:
                break;
        }
    }
}
