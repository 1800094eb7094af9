/*
 * Binds finished-order cards for a member and a companion, showing names, ages, sexes, round
 * avatars, price, start and end points, time span, filters and remark. A code view is shown or
 * hidden per row. Its visibility mostly depends on whether the order's member phone equals the
 * phone UserUtils returns for this context. The filter line joins skill, sex and age range into
 * one text.
 */
package com.melmelix.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.model.FinishOrderModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class FinishAdapter extends BaseQuickAdapter<FinishOrderModel, BaseViewHolder> {
    private int width;
    private int height;
    private GlideCircleTransform glideCircleTransform;

    public FinishAdapter(List<FinishOrderModel> data) {
        super(R.layout.item_finish, data);
        // One circle transform is shared by both avatar loads on every row.
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishOrderModel item) {

        ImageView userHeadIv = helper.getView(R.id.headIv);
        ImageView accompanyHeadIv = helper.getView(R.id.headIv_order);
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_sex_order = helper.getView(R.id.tv_sex_order);
        LinearLayout linearLayout = helper.getView(R.id.rl_layout);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvAges = helper.getView(R.id.tv_age_order);
        // When the member phone is non-null, the check below decides visibility and overrides
        // this. When the phone is null, only this step can change visibility, and otherwise the
        // view keeps its previous state.
        if(item.getTorder_status_str().equals("订单已取消")||item.getTorder_status().equals("8")) {
            tvCode.setVisibility(View.GONE);
        }
        if (item.getMember_phone() != null) {
            if(item.getMember_phone().equals(UserUtils.getUserPhone(mContext))){
                tvCode.setVisibility(View.VISIBLE);
            }else {
                tvCode.setVisibility(View.GONE);
            }
        }
        tv_sex_order.setText(item.getAccompany_sexual());
        tv_sex.setText(item.getMember_sexual());

        TextView tvJiedan = helper.getView(R.id.tv_jiedan);
        String member_skill="";
        // A null or empty skill string is shown as 不限.
        if(TextUtils.isEmpty(item.getTorder_filter_skill_id_str())){
            member_skill="不限";
        }else {
            member_skill=item.getTorder_filter_skill_id_str();
        }
        // This default stays only when the sex filter is not "0", "1" or "2". Otherwise "0" maps
        // to 不限, "1" to 男 and "2" to 女. For example, sex "1" with ages 20 and 30 gives
        // skill/男/20-30, and a minimum of "35以上" drops the maximum.
        tvJiedan.setText(member_skill + "/不限/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
        if (item.getTorder_filter_sex().equals("0")) {
            if (item.getTorder_filter_minage().equals("35以上")){
                tvJiedan.setText(member_skill + "/不限/" + item.getTorder_filter_minage());
            }else {
                tvJiedan.setText(member_skill + "/不限/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
            }
        } else if (item.getTorder_filter_sex().equals("1")) {
            if (item.getTorder_filter_minage().equals("35以上")){
                tvJiedan.setText(member_skill + "/男/" + item.getTorder_filter_minage());
            }else {
                tvJiedan.setText(member_skill + "/男/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
            }

        } else if (item.getTorder_filter_sex().equals("2")) {
            if (item.getTorder_filter_minage().equals("35以上")){
                tvJiedan.setText(member_skill + "/女/" + item.getTorder_filter_minage());
            }else {
                tvJiedan.setText(member_skill + "/女/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
            }
        }
        helper.setText(R.id.tv_name, item.getMember_name())
                .setText(R.id.tv_age, item.getMember_age() + "岁")
                .setText(R.id.tv_name_order, item.getAccompany_name())
                .setText(R.id.tv_age_order, item.getAccompany_age() + "岁")
                .setText(R.id.tv_money, "¥ " + item.getTorder_price());


        // A null age has already been written as null岁 by the concatenation above; these lines
        // replace it with 0岁.
        if (item.getMember_age()==null){
            tvAge.setText("0岁");
        }
        if (item.getAccompany_age()==null){
            tvAges.setText("0岁");
        }

        // Clicks on tv_code go to the adapter's child-click listener.
        helper.setText(R.id.tv_address, item.getTorder_start_point())
                .setText(R.id.tv_address_youwan, item.getTorder_end_point())
                .setText(R.id.tv_time, item.getTorder_start_time() + "至" + item.getTorder_over_time())
                .setText(R.id.tv_renzheng, item.getTorder_filter_identify())
                .setText(R.id.tv_fuwu, item.getTorder_remark())
                .addOnClickListener(R.id.tv_code);

        // Both avatars load center-cropped, cross-faded and clipped to circles.
        // DiskCacheStrategy.SOURCE keeps the original download on disk, not the transformed
        // result.
        Glide.with(mContext)
                .load(item.getAccompany_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})//设置圆形图片
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(accompanyHeadIv);
        Glide.with(mContext)
                .load(item.getMember_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})//设置圆形图片
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(userHeadIv);
    }
}
