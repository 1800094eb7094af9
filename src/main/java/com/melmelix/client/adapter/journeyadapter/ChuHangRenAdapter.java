/*
 * Lists ChuHangRenBean people in item_chuhangren rows, showing a birthday string, a name and a
 * number, and hides the divider view under the last row.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.ChuHangRenBean;

import java.util.List;

public class ChuHangRenAdapter extends BaseQuickAdapter<ChuHangRenBean, BaseViewHolder> {


    public ChuHangRenAdapter(List<ChuHangRenBean> data) {
        super(R.layout.item_chuhangren, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChuHangRenBean item) {

        helper.setText(R.id.tv_nane_type, item.getPerson_birthday_str())
                .setText(R.id.tv_name, item.getPerson_name() + "")
                .setText(R.id.tv_code, item.getPerson_number() + "");

        View view = helper.getView(R.id.view);
        // The last row is found by comparing the layout position with the data size; with 3
        // entries, position 2 hides its divider.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        }

    }


}
