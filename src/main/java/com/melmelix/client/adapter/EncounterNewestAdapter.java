/*
 * Binds user profile cards: name, age, city, a gender icon, a square photo, and badges shown or
 * hidden per user. The photo size is worked out once from the screen width. Every badge's
 * visibility is set both ways on each bind, so a recycled card does not keep another user's badge.
 */
package com.melmelix.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.model.UserModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

/**
 * 首页个人资料 最新模板
 **/

public class EncounterNewestAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder>{
    private int width;
    private int height;
    private GlideCircleTransform glideCircleTransform;

    public EncounterNewestAdapter(List<UserModel> data) {
        super(R.layout.item_encounter_newest, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
        int screenWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance());
        // Removes 5% of the screen width, with integer division first, and splits the rest into
        // three columns. On a 1080-pixel screen: 1080/100 = 10, 10*5 = 50, (1080 − 50)/3 = 343.
        width = (screenWidth - (screenWidth / 100 * 5)) / 3;
        height = width;
    }

    private String getCity(UserModel userModel) {
        // Falls back to 其他 when getCity is null or empty.
        if (userModel.getCity() != null && !userModel.getCity().equals("")) {
            return userModel.getCity();
        }
        return "其他";
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        helper.setText(R.id.tvItemEncounterNewestName, item.getName())
                .setText(R.id.tvItemEncounterNewestAge, item.getAge())
                .setText(R.id.tvItemEncounterCity, getCity(item))
                .setImageResource(R.id.ivItemEncounterNewestSex, 1 == item.getSex() ? R.mipmap.icon_gender_boy : R.mipmap.icon_gender_girl);

        ImageView imageView = (ImageView) helper.getView(R.id.ivItemEncounterNewestPhoto);
        // New params carrying only width and height replace those from the layout file, so any
        // rules that file set for this view are dropped.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        Glide.with(mContext).load(item.getAvatar()).centerCrop().into(imageView);
        ImageView ivIsVip = (ImageView) helper.getView(R.id.ivItemEncounterNewestAvatar);
        TextView tvIsIdcard = (TextView) helper.getView(R.id.tvItemEncounterCityNewLogo);
        if(item.getVerified()) {
            tvIsIdcard.setVisibility(View.VISIBLE);
        }else {
            tvIsIdcard.setVisibility(View.GONE);
        }
        TextView tv_certification = (TextView) helper.getView(R.id.tvcertification);
        ImageView tvItemEncounterHotVip = (ImageView) helper.getView(R.id.tvItemEncounterHotVip);

        // The certification badge depends on the city field being "video" or "voice".
        if("video".equals(item.getCity())){
            tv_certification.setVisibility(View.VISIBLE);
        }else if("voice".equals(item.getCity())){
            tv_certification.setVisibility(View.VISIBLE);
        }else {
            tv_certification.setVisibility(View.GONE);
        }

        // The VIP badge depends on the location field being "vip".
        if("vip".equals(item.getLocation())){
            tvItemEncounterHotVip.setVisibility(View.VISIBLE);
        }else{
            tvItemEncounterHotVip.setVisibility(View.GONE);
        }
    }
}
