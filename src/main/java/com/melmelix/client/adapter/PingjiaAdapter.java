/*
 * Displays PingjiaBean review entries in a RecyclerView through its own FriendViewHolder, which
 * looks up each row's views once and keeps them. Data arrives through setDataList after
 * construction, and until then the adapter reports no rows. Each bind sets the reviewer name, time
 * and content, shows the spec label only when the bean has one, and loads the avatar with Glide.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.bean.PingjiaBean;
import com.melmelix.client.view.weight.CircleImageView;

import java.util.ArrayList;

public class PingjiaAdapter extends RecyclerView.Adapter {


    private Context mContext;
    /**
     * Assigned only by setDataList and stored by reference.
     */
    private ArrayList<PingjiaBean> mList;


    public PingjiaAdapter(Context mContext) {
        this.mContext = mContext;
    }



    @Override
    public int getItemCount() {
        return mList ==null?0:mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FriendViewHolder) holder).judgeName.setText(mList.get(position).getMember_nickname());
        ((FriendViewHolder) holder).judgeTime.setText(mList.get(position).getItime());
        ((FriendViewHolder) holder).judgeContent.setText(mList.get(position).getContent());
        // Both branches set visibility because holders are recycled; INVISIBLE instead of GONE
        // keeps the label's space, so rows with and without a spec keep the same layout.
        if (TextUtils.isEmpty(mList.get(position).getGuige())) {
            ((FriendViewHolder) holder).judgeClassify.setVisibility(View.INVISIBLE);
        } else {
            ((FriendViewHolder) holder).judgeClassify.setText(""+mList.get(position).getGuige());
            ((FriendViewHolder) holder).judgeClassify.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(mList.get(position).getMember_avatar()).into(((FriendViewHolder) holder).circleImageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_judge, parent, false);
        FriendViewHolder holder = new FriendViewHolder(view);
        return holder;
    }


    /**
     * Nothing is notified here, so the caller has to notify the adapter, or set the data before it
     * is attached, for the new list to appear.
     */
    public void setDataList(ArrayList<PingjiaBean> list) {
        mList=list;

    }
    /**
     * Caches the row's views; the constructor hides the "more" button and shows the divider line
     * on every row.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        private View line_view;
        private TextView judgeName, judgeTime, judgeContent, judgeClassify;
        private Button judgeMore;
        private CircleImageView circleImageView;

        public FriendViewHolder(View view) {
            super(view);
            judgeName = (TextView) view.findViewById(R.id.good_info_judge_name);
            judgeTime = (TextView) view.findViewById(R.id.good_info_judge_time);
            judgeContent = (TextView) view.findViewById(R.id.good_info_judge_content);
            judgeClassify = (TextView) view.findViewById(R.id.good_info_judge_classify);
            circleImageView = (CircleImageView) view.findViewById(R.id.good_info_judge_user_head);
            judgeMore = (Button) view.findViewById(R.id.good_info_judge_more);
            judgeMore.setVisibility(View.GONE);
            line_view=view.findViewById(R.id.line_view);
            line_view.setVisibility(View.VISIBLE);
        }
    }
}
