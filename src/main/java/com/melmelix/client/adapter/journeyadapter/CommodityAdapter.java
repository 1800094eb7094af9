/*
 * Shows DataPriceBean goods with a title, a price and a quantity. Plus and minus taps are handed
 * to an outside ModifyCountInterface, and this adapter does not change counts itself. The callback
 * receives the row position and the quantity view, so the host updates the bean and the shown
 * number. Until setModifyCountInterface is called, taps do nothing.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.bean.DataPriceBean;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<DataPriceBean> list;//商品数据

    public CommodityAdapter(Context context, List<DataPriceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list.
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag. A new row is inflated without a
        // parent and its five views are cached in a fresh holder.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.commodity_item, null);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
            viewHolder.et_buy_num = convertView.findViewById(R.id.et_buy_num);
            viewHolder.item_iv_sub = convertView.findViewById(R.id.item_iv_sub);
            viewHolder.item_iv_plus = convertView.findViewById(R.id.item_iv_plus);
            convertView.setTag(viewHolder);
        }
        // The count is turned into a string with + "" so setText receives text and does not treat
        // the int as a resource ID.
        viewHolder.tv_price.setText("¥" + list.get(position).getPrice());
        viewHolder.et_buy_num.setText(list.get(position).getNum() + "");
        viewHolder.tv_title.setText(list.get(position).getTitleName());

        //给加号设置事件
        viewHolder.item_iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets taps happen before a listener is set. The position passed on
                // is the one captured at this bind.
                if (modifyCountInterface != null) {
                    modifyCountInterface.doIncrease(position, viewHolder.et_buy_num);
                }
            }
        });
        //给减号设置事件
        viewHolder.item_iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doDecrease(position, viewHolder.et_buy_num);
                }
            }
        });
        return convertView;
    }

    /**
     * Set by the host through setModifyCountInterface and read on every plus or minus tap.
     */
    private ModifyCountInterface modifyCountInterface;

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Implemented by the host to change a row's quantity. showCountView is that row's et_buy_num
     * view, passed so the host can display the new count.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView);

        void doDecrease(int position, View showCountView);
    }

    /**
     * Cached as each row's tag. et_buy_num is held as a TextView.
     */
    static class ViewHolder {
        TextView tv_title, tv_price,et_buy_num;
        ImageView item_iv_sub, item_iv_plus;

    }
}
