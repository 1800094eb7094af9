/*
 * Binds each MePullGuideBean into an item_myissue_proceed row showing one trip the user has
 * published. It fills the title, prices, heat and rating and strikes through the original price.
 * It registers child clicks on the evaluate, delete, confirm and guide areas. The trip's status
 * string then picks the label background, the label text, the confirm-button text and the
 * evaluation count text. Glide finally loads the cover picture with rounded corners.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.MePullGuideBean;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

/**
 * des:我行程发布的大Adapter(导游行程发布)
 */
public class MePullGuideAdapter extends BaseQuickAdapter<MePullGuideBean, BaseViewHolder> {

    private GlideCircleTransform glideCircleTransform;

    public MePullGuideAdapter(List<MePullGuideBean> data) {

        super(R.layout.item_myissue_proceed, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());

    }

    @Override
    protected void convert(BaseViewHolder helper, MePullGuideBean item) {
        ImageView backgroundView = helper.getView(R.id.iv_myissue_placeholder_background);
        RelativeLayout rlevaluate = helper.getView(R.id.rl_myissue_evaluate);
        RelativeLayout rlDelete = helper.getView(R.id.rl_myissue_delete);
        RelativeLayout rlComfirm = helper.getView(R.id.rl_myissue_confirm);
        TextView tvLabel = helper.getView(R.id.tv_myissue_label);
        TextView tvHeat = helper.getView(R.id.tv_myissue_heat);
        TextView tvGoodReputation = helper.getView(R.id.tv_myissue_good_reputation);
        TextView tvEvaluate = helper.getView(R.id.tv_myissue_evaluate);
        helper.getView(R.id.view_vertical_line);
        TextView tvConfirm = helper.getView(R.id.tv_myissue_confirm);

        // Values are concatenated as they come from the bean. A now price of 88 shows "¥ 88", and
        // a collect count of 12 shows "热度: 12". The four click registrations are delivered through
        // the adapter's child-click listener.
        helper.setText(R.id.tv_myissue_scenicspot_desc, item.getPlay_title())
                .setText(R.id.tv_myissue_price, "¥ " + item.getPlay_now_price())
                .setText(R.id.tv_myissue_original_price, "原价:¥ " + item.getPlay_original_price())
                .setText(R.id.tv_myissue_heat, "热度: " + item.getPlay_collect_num())
                .addOnClickListener(R.id.rl_myissue_evaluate)
                .addOnClickListener(R.id.rl_myissue_delete)
                .addOnClickListener(R.id.rl_myissue_confirm)
                .addOnClickListener(R.id.rl_guide);

        // The rating is set straight on the TextView rather than through the helper chain, but the
        // result is the same: 98 shows "好评: 98%".
        tvGoodReputation.setText("好评: " + item.getPlay_pingjia_num() + "%");
        TextView tv_original = helper.getView(R.id.tv_myissue_original_price);
        tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The status string is compared with exact equals against three values. A null status
        // throws NullPointerException here. A status matching none of the three leaves the label,
        // the evaluation text and the confirm text as the recycled row last had them.
        if (item.getPlay_status_str().equals("进行中")) {
            tvEvaluate.setText(item.getPlay_pingjia_shu() + "评价");
            tvLabel.setBackgroundResource(R.mipmap.issue_label_orange);
            tvLabel.setText("进行中");
            tvConfirm.setText("确认,完成");
        } else if (item.getPlay_status_str().equals("已过期")) {
            tvConfirm.setText("重新提交");
            tvLabel.setBackgroundResource(R.mipmap.issue_label_gray);
            tvEvaluate.setText(item.getPlay_pingjia_shu() + "评价");
            tvLabel.setText("已过期");
            tvEvaluate.setText(item.getPlay_pingjia_shu() + "评价");
        } else if (item.getPlay_status_str().equals("审核中")) {
            tvLabel.setBackgroundResource(R.mipmap.issue_label_red);
            tvEvaluate.setText(item.getPlay_pingjia_shu() + "评价");
            tvLabel.setText("审核中");
            tvConfirm.setText("修改设置,重新提交");
        }

        // The cover uses a new GlideRoundTransform with radius 10 on each bind, loaded through the
        // context the base adapter holds.
        Glide.with(mContext)
                .load(item.getPlay_shouye_pic())
                .transform(new GlideRoundTransform(mContext, 10))
                .into(backgroundView);
    }
}
