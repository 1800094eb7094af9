/*
 * Fills one item_release row per SystemRecommendModel and chooses the tv_code label from the
 * model's expiry and taken flags. The delete view in that layout is hidden on every row.
 */
package com.melmelix.client.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.model.SystemRecommendModel;

import java.util.List;

/**
 * Recommended orders for a guide to take; the tv_code button (a child click) takes the order.
 */
public class SystemAdapter extends BaseQuickAdapter<SystemRecommendModel, BaseViewHolder> {

    public SystemAdapter(List<SystemRecommendModel> data) {
        super(R.layout.item_release, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemRecommendModel item) {
        // A null or empty skill string becomes "", so tv_jiedan reads e.g. "18-30" and not
        // "null18-30".
        String type = TextUtils.isEmpty(item.getTorder_filter_skill_id_str()) ? "" : item.getTorder_filter_skill_id_str();
        String code;
        // Expiry is checked first, so an expired order shows 已过期 even when is_jiedan is 1. The
        // "1".equals form makes a null flag count as not expired.
        if ("1".equals(item.getIs_expired())) {
            code = "已过期";
        } else if (item.getIs_jiedan() == 1) {
            code = "已接单";
        } else {
            code = "接单";
        }
        helper.setText(R.id.tv_title, item.getMember_nickname())
                .setText(R.id.tv_address, item.getTorder_start_point())
                .setText(R.id.tv_address_youwan, item.getTorder_end_point())
                .setText(R.id.tv_time, item.getTorder_start_time() + "至" + item.getTorder_over_time())
                .setText(R.id.tv_fuwu, item.getTorder_remark())
                .setText(R.id.tv_renzheng, item.getTorder_filter_identify())
                .setText(R.id.tv_jiedan, type + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage())
                .setText(R.id.tv_code, code)
                .addOnClickListener(R.id.tv_code);
        // Hidden on every bind because rows are recycled and nothing in this adapter ever shows
        // it.
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
    }
}
