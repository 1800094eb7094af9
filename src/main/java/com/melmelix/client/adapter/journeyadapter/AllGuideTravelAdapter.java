/*
 * Binds GuideTravelBean entries to item_guide_travel cards. Each card shows a title, the current
 * price, the struck-through original price, heat and rating text, a circular avatar and a rounded
 * cover image. The collect control's icon and label follow the bean's is_shoucang value. Taps on
 * rl_guide_for_collection, rl_guide_reservation, tv_zixun and rl_guide are registered as child
 * clicks. The host handles them by view ID through the adapter's child click listener.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

public class AllGuideTravelAdapter extends BaseQuickAdapter<GuideTravelBean, BaseViewHolder> {


    /**
     * Created once in the constructor from the application context and reused for every avatar
     * load.
     */
    private GlideCircleTransform glideCircleTransform;
    private int width;
    private int height;


    public AllGuideTravelAdapter(List<GuideTravelBean> data) {
        super(R.layout.item_guide_travel, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideTravelBean item) {

        ImageView ivAvatar = helper.getView(R.id.iv_guide_placeholder_headview);
        ImageView ivBackground = helper.getView(R.id.iv_guide_placeholder_background);
        TextView tvCollection = helper.getView(R.id.tv_guide_for_collection);

        // Prices get a currency sign prefix, and the rating gets a percent sign, so a value of 95
        // ends in 95%.
        helper.setText(R.id.tv_guide_scenicspot_desc, item.getPlay_title())
                .setText(R.id.tv_guide_price, "¥ " + item.getPlay_now_price())
                .setText(R.id.tv_guide_original_price, "原价:¥ " + item.getPlay_original_price())
                .setText(R.id.tv_guide_heat, "热度: " + item.getPlay_collect_num())
                .setText(R.id.tv_guide_good_reputation, "好评: " + item.getPlay_pingjia_num() + "%")
                .addOnClickListener(R.id.rl_guide_for_collection)
                .addOnClickListener(R.id.rl_guide_reservation)
                .addOnClickListener(R.id.tv_zixun)
                .addOnClickListener(R.id.rl_guide);

        TextView tv_original_price = helper.getView(R.id.tv_guide_original_price);
        // Strikes through the original price so it reads as a former price beside the current one.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only 0 and 1 are handled. For any other value, the collect view keeps the icon and label
        // of the row that last used it.
        if (item.getIs_shoucang() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.for_collection);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(drawable, null, null, null);
            tvCollection.setText("加入收藏");
        } else if (item.getIs_shoucang() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.liangxingxing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(drawable, null, null, null);
            tvCollection.setText("成功收藏");
        }

        // The avatar is center-cropped, cross-faded, clipped to a circle by the shared transform,
        // and cached on disk as the source image only.
        Glide.with(mContext).load(item.getMember_avatar()).centerCrop().crossFade().bitmapTransform(new Transformation[]{glideCircleTransform}).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivAvatar);
        // The cover image is rounded with radius 10 through a new GlideRoundTransform on each
        // bind.
        Glide.with(mContext).load(item.getPlay_shouye_pic()).transform(new GlideRoundTransform(mContext, 10)).into(ivBackground);

    }


}
