/*
 * Shows a list of strings as selectable labels in a RecyclerView, with at most one label
 * highlighted. A click records its position as selected, rebinds every row so the old highlight
 * clears, and then calls the listener given to the constructor. setDataList only stores the list
 * and does not refresh, so the caller must notify the adapter itself.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelix.client.R;

import java.util.List;

public class BuyClassfyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;

    //当前选中position;
    private int mPosition=-1;

    public BuyClassfyAdapter(Context context, MyItemClickListener listener) {

        this.mContext = context;
        this.mListener = listener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TypeClassfyHolder) holder).textView.setText(mList.get(position).toString());
        // The selected row gets the highlight text color and background, and every other row gets
        // the plain pair. Both branches set both properties because recycled holders keep the
        // style of the row they last showed.
        if (mPosition==position){
            ((TypeClassfyHolder) holder).textView.setTextColor(Color.parseColor("#ffffff"));
            ((TypeClassfyHolder) holder).textView.setBackgroundResource(R.drawable.im_make_biaoqian);
        }else{
            ((TypeClassfyHolder) holder).textView.setTextColor(Color.parseColor("#333333"));
            ((TypeClassfyHolder) holder).textView.setBackgroundResource(R.drawable.im_make_biaoqian_false);
        }
        ((TypeClassfyHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound. notifyDataSetChanged then
                // rebinds all rows, so the highlight moves to this row.
                mPosition=position;
                notifyDataSetChanged();
                // The listener may be null, in which case a click only changes the selection.
                if(mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_label, parent, false);
        return new TypeClassfyHolder(view);
    }

    /**
     * 设置数据源
     *
     * @param list
     */
    public void setDataList(List list) {
        this.mList = list;
    }

    //定义接口
    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    //声明接口对象
    private MyItemClickListener mListener;
    private MyItemClickListener mItemClickListener;

    public void setItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class TypeClassfyHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TypeClassfyHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tvItemLabel);
        }
    }



}
