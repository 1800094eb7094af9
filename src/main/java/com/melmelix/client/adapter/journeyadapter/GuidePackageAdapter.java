/*
 * Binds each GuideTravelBean into an item_guide_travel row of a BaseQuickAdapter list. The bean
 * fills the title, prices, heat and rating, and the original price is struck through. The
 * collection button switches its icon and label on the bean's collected flag. Glide loads a
 * circular avatar and a rounded cover picture. The collection, reservation and online-consultation
 * areas are only registered as child-click targets here, and whoever listens for the adapter's
 * child clicks handles them.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

/**
 * des: 导游行程:首页
 */
public class GuidePackageAdapter extends BaseQuickAdapter<GuideTravelBean, BaseViewHolder> {


    private int width;
    private int height;
    /**
     * Built once in the constructor from the application instance and reused by every avatar load,
     * so binds don't create a new circle transform each time.
     */
    private GlideCircleTransform glideCircleTransform;

    public GuidePackageAdapter(List<GuideTravelBean> data) {
        super(R.layout.item_guide_travel, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());


    }

    @Override
    protected void convert(BaseViewHolder helper, GuideTravelBean item) {
        ImageView headView = helper.getView(R.id.iv_guide_placeholder_headview);
        ImageView backgroundView = helper.getView(R.id.iv_guide_placeholder_background);
        TextView tvCollection = helper.getView(R.id.tv_guide_for_collection);
        // Prices and counts are concatenated as they come from the bean. A now price of 199 shows
        // "¥ 199", and a rating of 95 shows "好评: 95%".
        helper.setText(R.id.tv_guide_scenicspot_desc, item.getPlay_title())
                .setText(R.id.tv_guide_price, "¥ " + item.getPlay_now_price())
                .setText(R.id.tv_guide_original_price, "原价:¥ " + item.getPlay_original_price())
                .setText(R.id.tv_guide_heat, "热度: " + item.getPlay_collect_num())
                .setText(R.id.tv_guide_good_reputation, "好评: " + item.getPlay_pingjia_num() + "%")
                .addOnClickListener(R.id.rl_guide_for_collection)
                .addOnClickListener(R.id.rl_guide_reservation)//预订
                .addOnClickListener(R.id.rl_guide_online_consultant);//在线咨询

        TextView tv_original = helper.getView(R.id.tv_guide_original_price);
        // setFlags replaces the whole flag set rather than adding to it, so this paint ends up
        // carrying only the strike-through flag.
        tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // 0 means not collected and 1 means collected. Any other value runs neither branch, so a
        // recycled row keeps whatever icon and label it last showed.
        if (item.getIs_shoucang() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.for_collection);
            // setCompoundDrawables draws a drawable only within bounds already set on it, so each
            // icon is sized to its own minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(drawable, null, null, null);
            tvCollection.setText("加入收藏");
        } else if (item.getIs_shoucang() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.liangxingxing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(drawable, null, null, null);
            tvCollection.setText("成功收藏");
        }
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so the crop and circle
        // transform are redone from that cached source.
        Glide.with(mContext)
                .load(item.getMember_avatar())
                .centerCrop()
                .crossFade()
                .transform(glideCircleTransform)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(headView);

        // The cover gets a new GlideRoundTransform with radius 10 on every bind, and no disk
        // strategy is chosen here.
        Glide.with(mContext)
                .load(item.getPlay_shouye_pic())
                .transform(new GlideRoundTransform(mContext, 10))
                .into(backgroundView);
    }
}
