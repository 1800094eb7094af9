/*
 * Displays a list of OrderBean orders in a RecyclerView, building every row from one layout and
 * reading its views through BaseViewHolder lookups. onBindViewHolder fills the seller, time, title
 * and price text and picks a status badge from order_status. It then loads a circular seller
 * avatar and a rounded goods image with Glide and attaches two click handlers. A row click opens
 * the order details by order_id. The action button reads order_status again at click time and
 * chooses payment, a server-side end-order request or the appraisal screen. The list is held by
 * reference, so removeItem and a successful end-order change the caller's list directly.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.bean.OrderBean;
import com.melmelix.client.holder.BaseViewHolder;
import com.melmelix.client.model.UserActionApi;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.activity.OrderInfoActivity;
import com.melmelix.client.view.activity.PayOrderActivity;
import com.melmelix.client.view.activity.SenAppraiseActivity;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.io.Serializable;
import java.util.List;

public class MyGoodShopAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed, not copied; a null list makes getItemCount report zero rows, so no bind or
     * click ever indexes it.
     */
    private List<OrderBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One circle transform is shared by every avatar load and is built on the application context
     * rather than the adapter's context.
     */
    private GlideCircleTransform glideCircleTransform;

    public MyGoodShopAdapter(Context context, List<OrderBean> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mList = list;
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((BaseViewHolder) viewHolder).setText2(R.id.tv_name, mList.get(position).seller_name);
        ((BaseViewHolder) viewHolder).setText2(R.id.tv_time, mList.get(position).create_time);
        ((BaseViewHolder) viewHolder).setText2(R.id.tv_title, mList.get(position).goodname);
        ((BaseViewHolder) viewHolder).setText2(R.id.price, mList.get(position).price);
        ImageView mImageView = (ImageView) ((BaseViewHolder) viewHolder).findView(R.id.user_head);
        ImageView imageView = (ImageView) ((BaseViewHolder) viewHolder).findView(R.id.iv_background);
        TextView tv_code = (TextView) ((BaseViewHolder) viewHolder).findView(R.id.tv_code);
        TextView button_results = (TextView) ((BaseViewHolder) viewHolder).findView(R.id.button_results);
        // The status code picks the badge background: red for "0", orange for "1" and "2", gray
        // for "3", "4" and "6", green for "5". Any other value, including the cleared status a
        // successful end-order writes, matches no case. Because holders are recycled, such a row
        // keeps whatever badge its holder last showed.
        switch (mList.get(position).order_status) {
            case "0":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_red);
                button_results.setText("");
                break;
            case "1":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_orange);
                button_results.setText("");
                break;
            case "2":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_orange);
                button_results.setText("");
                break;
            case "3":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_gray);
                button_results.setText("");
                break;
            case "4":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_gray);
                button_results.setText("");
                break;
            case "5":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_green);
                button_results.setText("");
                break;
            case "6":
                tv_code.setText("");
                tv_code.setBackgroundResource(R.mipmap.issue_label_gray);
                button_results.setText("");
                break;
        }
        // The avatar is center-cropped, clipped to a circle and cross-faded in; the source image
        // is kept in the disk cache.
        Glide.with(mContext).load(mList.get(position).seller_image).centerCrop().crossFade().bitmapTransform(new Transformation[]{glideCircleTransform}).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
        // Only the first goods image is shown; a null or empty goodsimg list hands null to Glide.
        Glide.with(mContext).load(mList.get(position).goodsimg == null || mList.get(position).goodsimg.isEmpty() ? null : mList.get(position).goodsimg.get(0)).transform(new GlideRoundTransform(mContext,10)).into(imageView);
        // position is captured as final at bind time, so both listeners index mList with that
        // value when tapped, not with the row's current adapter position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,OrderInfoActivity.class);
                intent.putExtra("order_id",mList.get(position).order_id);
                mContext.startActivity(intent);
            }
        });
        button_results.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is re-read on each tap, so the button follows any change made to the
                // bean after binding.
                switch (mList.get(position).order_status) {
                    case "0"://未支付
                        // Payment screen gets type 1 plus the price and the order's pay_sn, the
                        // latter under the key "torder_paysn".
                        Intent intent = new Intent(mContext, PayOrderActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("price", mList.get(position).price);
                        intent.putExtra("torder_paysn", mList.get(position).pay_sn);
                        mContext.startActivity(intent);

                        break;
                    case "1"://待接单
                    case "2"://待服务
                        // The request reports back asynchronously through the callback; on failure
                        // the server's text is shown as a toast.
                        UserActionApi.endOrder(mContext, mList.get(position).order_id, new UserActionApi.ActionCallback() {
                            @Override
                            public void doFailure(String result) {
                                ToastUtils.showToast(mContext, result);
                            }

                            @Override
                            public void doSuccess(String msg) {
                                // Clearing the status means neither switch matches afterwards, so
                                // later taps on this row's button do nothing.
                                mList.get(position).order_status = "";
                                notifyDataSetChanged();
                                ToastUtils.showToast(mContext, TextUtils.isEmpty(msg)?"":msg);
                            }
                        });
                        // Runs right after the request is sent, before either callback fires; the
                        // success path notifies again once the status changes.
                        notifyDataSetChanged();
                        break;
                    case "3"://已完成
                    case "5"://待评价
                    case "6"://退单
                        // The appraisal screen gets type 4 and the whole bean; the cast needs
                        // OrderBean to be Serializable at run time or it throws.
                        Intent intents = new Intent(mContext, SenAppraiseActivity.class);
                        intents.putExtra("type", 4);
                        intents.putExtra("bean", (Serializable) mList.get(position));
                        mContext.startActivity(intents);
                        break;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but not attached to (false), since RecyclerView
        // attaches the row itself.
        return new BaseViewHolder(mInflater.inflate(R.layout.item_my_good_shop_layout, parent, false));
    }

    /**
     * After the removal, rows from position to the end are re-bound so their captured positions
     * match again; e.g. removing index 1 from 5 items leaves 4 and re-binds indices 1 to 3.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }
}
