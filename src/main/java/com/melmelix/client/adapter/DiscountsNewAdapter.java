/*
 * Binds SystemNewBean message rows. Title, creation time and text are set directly, clicks on the
 * ly_order container go to the adapter's child-click listener, and an optional picture is chosen
 * from the JSON in the mail params. Params containing "play" are parsed as DiscountsNewPlayBean;
 * otherwise params containing "goods" are parsed as GoodsNewBean. The parsed bean's picture loads
 * with rounded corners.
 */
package com.melmelix.client.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.DiscountsNewPlayBean;
import com.melmelix.client.bean.GoodsNewBean;
import com.melmelix.client.bean.SystemNewBean;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

public class DiscountsNewAdapter extends BaseQuickAdapter<SystemNewBean, BaseViewHolder> {
    public DiscountsNewAdapter(List<SystemNewBean> data) {
        super(R.layout.item_system_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNewBean item) {
        helper.setText(R.id.tv_title_name,item.getMail_title())
                .setText(R.id.tv_order_time,item.getMail_createtime_str())
                .setText(R.id.tv_text,item.getMail_text())
                .addOnClickListener(R.id.ly_order);
        ImageView  image = helper.getView(R.id.image);
        // Cleared first because holders are reused. Otherwise a row with blank params or an
        // unparsed bean would show the previous row's picture.
        image.setImageDrawable(null);
        if (!StringUtils.isBlank(item.getMail_params())) {
            // The checks run in order, so params containing both words take the play branch.
            if (item.getMail_params().contains("play")) {
                DiscountsNewPlayBean discountsNewPlayBean = JsonUtils.fromJson(item.getMail_params(), DiscountsNewPlayBean.class);
                // If parsing yields null, no load is started and the image view stays empty.
                if (discountsNewPlayBean != null) {
                    Glide.with(mContext).load(discountsNewPlayBean.getPic()).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                            .into(image);
                }
            } else if (item.getMail_params().contains("goods")) {
                GoodsNewBean goodsNewBeans = JsonUtils.fromJson(item.getMail_params(), GoodsNewBean.class);
                if (goodsNewBeans != null) {
                    Glide.with(mContext).load(goodsNewBeans.getPic()).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                            .into(image);
                }
            }
        }
    }
}
