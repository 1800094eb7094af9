/*
 * Lists collected travel articles in a RecyclerView, with a single placeholder row when the list
 * is empty. When it is empty, getItemCount reports 1 and getItemViewType returns VIEW_TYPE.
 * onCreateViewHolder then inflates the empty layout and onBindViewHolder fills it with a no-data
 * message. Otherwise rows use the project's BaseViewHolder with text, a circular avatar and a
 * rounded cover image. removeItem deletes from the shared list and announces that single removal.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.MeCollectBean;
import com.melmelix.client.holder.BaseViewHolder;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MeCollectBean> mList;
    /**
     * View type for the placeholder row; -1 differs from the 0 that super.getItemViewType returns
     * by default, so the two layouts never mix.
     */
    private static final int VIEW_TYPE = -1;
    private GlideCircleTransform glideCircleTransform;

    public MyAdapter(Context mContext, List<MeCollectBean> mList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        // One circle transform, built with the application object, is reused for every avatar.
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());

    }



    @Override
    public int getItemCount() {
        // 0 items gives 1, so the placeholder shows; 5 items gives 5.
        return mList.size() > 0 ? mList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size() > 0 ? super.getItemViewType(position) : VIEW_TYPE;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Chooses by holder class because the placeholder and real rows are created from different
        // view types.
        if (holder instanceof MyEmptyHolder) {
            ((MyEmptyHolder) holder).tv_name.setText("暂无数据");
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).setText2(R.id.tv_name, mList.get(position).getNickname());
            ((BaseViewHolder) holder).setText2(R.id.tv_time, mList.get(position).getCtimestr());
            ((BaseViewHolder) holder).setText2(R.id.tv_title, mList.get(position).getTitle());
            ImageView user_head = (ImageView) ((BaseViewHolder) holder).findView(R.id.user_head);

            ImageView iv_background = (ImageView) ((BaseViewHolder) holder).findView(R.id.iv_background);
            TextView tv_code = (TextView) ((BaseViewHolder) holder).findView(R.id.tv_code);

            // Type "yw" is labelled as a travel guide; every other type gets the essentials label.
            if (mList.get(position).getType().equals("yw")){
                tv_code.setText("旅游攻略");
            }else {
                tv_code.setText("旅游必备");
            }
            // The avatar is centre-cropped, then cut to a circle and cross-faded in, and the
            // source image is cached on disk.
            Glide.with(mContext)
                    .load(mList.get(position).getAvatar())
                    .centerCrop()
                    .crossFade()
                    .transform(glideCircleTransform)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(user_head);

            // The cover image gets rounded corners with radius argument 10; a new transform is
            // built on every bind.
            Glide.with(mContext)
                    .load(mList.get(position).getPicture())
                    .transform(new GlideRoundTransform(mContext,10))
                    .into(iv_background);


        }
    }


    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (VIEW_TYPE == viewType) {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            holder = new MyEmptyHolder(view);
        } else {
            // Real rows use the inflater made in the constructor; attachToRoot is false because
            // RecyclerView attaches rows itself.
            View v = mInflater.inflate(R.layout.recyclerview_item_layout, parent, false);
            holder = new BaseViewHolder(v);
        }
        return holder;
    }

    public class MyEmptyHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        public MyEmptyHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.name);

        }
    }

    /**
     * Removes from the same list passed to the constructor, so the caller's list shrinks too;
     * notifyItemRemoved updates only that row.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }
}
