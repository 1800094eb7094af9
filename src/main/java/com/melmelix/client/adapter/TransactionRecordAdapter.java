/*
 * Maps each RecordBean onto an item_walletcommonlist row and keeps no state beyond the list that
 * BaseQuickAdapter holds.
 */
package com.melmelix.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.RecordBean;

import java.util.List;

/**
 * Wallet transaction records: what happened, when, and the amount.
 */
public class TransactionRecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public TransactionRecordAdapter(List<RecordBean> data) {
        super(R.layout.item_walletcommonlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        // Content goes to the title, the log time to the subhead and the credit amount to tv_note,
        // each shown as the bean's string without formatting.
        helper.setText(R.id.tv_title, item.getCredit_log_content())
                .setText(R.id.tv_subhead, item.getCredit_log_time())
                .setText(R.id.tv_note, item.getCredit_log_num());
    }
}
