/*
 * Binds each GuideBean to an item_xiangdao_guide row through BaseQuickAdapter's convert callback.
 * The row shows the name, the age with a suffix, the price with a currency prefix, a sex label and
 * an avatar with rounded corners loaded by Glide. Clicks on tv_code and layout_img are registered
 * as child clicks. The hosting screen therefore handles them through the adapter's child click
 * listener, keyed by view ID, and not here.
 */
package com.melmelix.client.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideBean;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

public class XiangDaoGuideAdapter extends BaseQuickAdapter<GuideBean, BaseViewHolder> {


    private GlideCircleTransform glideCircleTransform;

    public XiangDaoGuideAdapter(List<GuideBean> data) {
        super(R.layout.item_xiangdao_guide, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideBean item) {

        // Logs every bound bean under the "loadByPage" tag, so each row that is bound writes one
        // log entry.
        Logger.logWithTag("loadByPage", item.toString());
        ImageView iv = helper.getView(R.id.adapter_iv_good);
        helper.setText(R.id.adapter_tv_good_name, item.getMember_realname());

        TextView adapter_tv_good_sex = helper.getView(R.id.adapter_tv_good_sex);
        TextView adapter_tv_good_age = helper.getView(R.id.adapter_tv_good_age);
        helper.setText(R.id.adapter_tv_good_age, item.getMember_age() + "岁")
                .setText(R.id.adapter_tv_good_price, "¥ " + item.getAccompany_price())
                .addOnClickListener(R.id.tv_code)
                .addOnClickListener(R.id.layout_img);

        //判断性别
        if (item != null && item.getMember_sexual() != null && item.getMember_sexual().equals("男")) {
            // Only the two exact literals are matched. A null or any other value leaves the sex
            // view showing the text it held from its previous binding.
            adapter_tv_good_sex.setText("男");
        } else if (item != null && item.getMember_sexual() != null && item.getMember_sexual().equals("女")) {
            adapter_tv_good_sex.setText("女");
        }

        // Glide binds the request to the ImageView, so loading into a recycled row replaces that
        // row's earlier avatar request. The corner radius passed here is 10.
        Glide.with(mContext).load(item.getMember_avatar()).transform(new GlideRoundTransform(mContext, 10)).into(iv);

    }
}
