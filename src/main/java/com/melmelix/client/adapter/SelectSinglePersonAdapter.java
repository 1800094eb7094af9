/*
 * Binds person entries to rows: nickname, age followed by 岁, description, a count line, a price, a
 * sex label and a circular avatar. Taps on tv_gt and tv_code are registered as child clicks, which
 * BaseQuickAdapter passes on to its child-click listener.
 */
package com.melmelix.client.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.model.SelectSingPersonModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class SelectSinglePersonAdapter extends BaseQuickAdapter<SelectSingPersonModel, BaseViewHolder> {
    private GlideCircleTransform glideCircleTransform = new GlideCircleTransform(MyApplication.getContext());

    public SelectSinglePersonAdapter(List<SelectSingPersonModel> data) {
        super(R.layout.item_select_single_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSingPersonModel item) {
        ImageView     headIv; // 头像

        headIv = helper.getView(R.id.headIv);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_sex = helper.getView(R.id.tv_sex);
        tv_name.setText(item.getMember_nickname());


        // tv_num shows the tags value between 优约 and 次, and the check below overwrites it with 0
        // when that string is empty.
        helper.setText(R.id.tv_age,item.getMember_age()+"岁")
                .setText(R.id.tv_qianming,item.getMember_desc())
                .setText(R.id.tv_num,"优约"+item.getMember_tags()+"次")
                .setText(R.id.adapter_tv_good_price,""+item.getAccompany_price())
                .addOnClickListener(R.id.tv_gt)
                .addOnClickListener(R.id.tv_code);


        // equals is called on the sex and tags strings, so both must be non-null. An empty string
        // or 1 shows 男 and 2 shows 女; any other value leaves tv_sex unchanged, so a recycled row
        // keeps the previous person's label.
        if (item.getMember_sexual().equals("")) {
            tv_sex.setText("男");
        } else if (item.getMember_sexual().equals("1")) {
            tv_sex.setText("男");
        } else if (item.getMember_sexual().equals("2")) {
            tv_sex.setText("女");
        }

        if (item.getMember_tags().equals("")) {
            helper.setText(R.id.tv_num,"优约0次");
        }
        // mContext comes from BaseQuickAdapter. The avatar is center-cropped and then circled by
        // the shared transform, and DiskCacheStrategy.SOURCE caches the original download.
        Glide.with(mContext)
              .load(item.getMember_avatar())
              .centerCrop()
              .crossFade()
              .bitmapTransform(new com.bumptech.glide.load.Transformation[]{glideCircleTransform})
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
              .into(headIv);
    }
}
