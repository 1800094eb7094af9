/*
 * Binds EvaluateBean reviews to item_evaluate rows through BaseQuickAdapter's convert callback,
 * filling the nickname, time, color and content text.
 */
package com.melmelix.client.adapter.journeyadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.EvaluateBean;
import com.melmelix.client.view.weight.CircleImageView;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {


    /**
     * Built once in the constructor from the application context.
     */
    private GlideCircleTransform glideCircleTransform;

    public EvaluateAdapter(List<EvaluateBean> data) {
        super(R.layout.item_evaluate, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {

        // All four fields are copied from the bean with no formatting, so the time appears exactly
        // as the itime value holds it.
        helper.setText(R.id.tv_name, item.getMember_nickname())
                .setText(R.id.tv_time, item.getItime())
                .setText(R.id.tv_color, item.getColor())
                .setText(R.id.tv_content, item.getContent());

        CircleImageView imageHeadView = helper.getView(R.id.good_info_judge_user_head);
    }


}
