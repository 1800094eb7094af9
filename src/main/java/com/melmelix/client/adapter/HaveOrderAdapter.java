/*
 * Binds each order row of a list. The order's status picks a background, a title and which action
 * buttons show, the filter fields become one summary line, and the member and companion each get a
 * name, an age and a round avatar. Status is applied in passes that run in order, each able to
 * override the last: first the status text, then status code "5", then code "2" for the pay
 * button. After that, the code, money and finish buttons are narrowed once more by comparing the
 * member's phone with the signed-in user's phone, so the status passes must run first.
 */
package com.melmelix.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.model.HaveOrderModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class HaveOrderAdapter extends BaseQuickAdapter<HaveOrderModel, BaseViewHolder> {


    /**
     * Built once in the constructor and shared by both avatar loads in every bound row, so no
     * transform is created per bind.
     */
    private GlideCircleTransform glideCircleTransform;
    private int width;
    private int height;

    public HaveOrderAdapter(List<HaveOrderModel> datas) {
        super(R.layout.item_haverorder, datas);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getAppContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, final HaveOrderModel item) {

        ImageView head = helper.getView(R.id.headIv);
        ImageView headIv_order = helper.getView(R.id.headIv_order);
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_sex_order = helper.getView(R.id.tv_sex_order);
        LinearLayout sfgsfg = helper.getView(R.id.rl_layout);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_liaotian = helper.getView(R.id.tv_liaotian);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_age_order = helper.getView(R.id.tv_age_order);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_code_wancheng = helper.getView(R.id.tv_code_wancheng);
        // This is the first pass, driven by the status text; the three branches are tried in order
        // and at most one of them runs.
        if (item.getTorder_status_str().equals("未开始")) {
            sfgsfg.setBackgroundResource(R.drawable.bing_lan);
            tv_title.setText("等待开始");
            tv_code.setText("开始订单");
            tv_code.setVisibility(View.VISIBLE);
            tv_code_wancheng.setVisibility(View.GONE);
            tv_liaotian.setVisibility(View.VISIBLE);
        } else if (item.getTorder_status_str().equals("进行中")) {
            sfgsfg.setBackgroundResource(R.drawable.bing_red);
            tv_title.setText("进行中");
            tv_liaotian.setVisibility(View.GONE);
            tv_code.setVisibility(View.GONE);
            tv_code_wancheng.setVisibility(View.VISIBLE);
        } else if (item.getTorder_status_str().equals("已结束") || item.getTorder_status_str().contains("结束")) {
            sfgsfg.setBackgroundResource(R.drawable.bing_huang);
            tv_title.setText("已结束,等待确认中");
            tv_liaotian.setVisibility(View.GONE);
            tv_money.setVisibility(View.VISIBLE);
            tv_code.setVisibility(View.GONE);
            tv_code_wancheng.setVisibility(View.GONE);
        }
        // Code "5" runs after the text pass and overrides it. Even when the text branch showed the
        // money button, this pass hides it and sets the ended background and title.
        if (item.getTorder_status().equals("5")) {
            sfgsfg.setBackgroundResource(R.drawable.bing_huang);
            tv_title.setText("已结束,等待确认中");
            tv_liaotian.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            tv_code.setVisibility(View.GONE);
            tv_code_wancheng.setVisibility(View.GONE);
        }
        // Code "2" swaps the start-order button for the pay button. Every other code hides pay, so
        // a recycled row does not keep a pay button from an earlier bind.
        if(item.getTorder_status().equals("2")){
            tv_code.setVisibility(View.GONE);
            tv_pay.setVisibility(View.VISIBLE);
        }else{
            tv_pay.setVisibility(View.GONE);
        }
        tv_sex_order.setText(item.getAccompany_sexual());
        tv_sex.setText(item.getMember_sexual());
        TextView tv_jiedan = helper.getView(R.id.tv_jiedan);
        String skill;
        // TextUtils.isEmpty is true for null as well as "", and either case shows the skill as
        // "不限".
        if(TextUtils.isEmpty(item.getTorder_filter_skill_id_str())){
            skill="不限";
        }else{
            skill=item.getTorder_filter_skill_id_str();
        }
        // This default summary is kept only when the sex filter is none of "0", "1" or "2",
        // because each of those rewrites it below. The parts are skill, sex and age range, joined
        // by slashes.
        tv_jiedan.setText(skill + "/"+"不限"+"/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
        // When the minimum age is the open-ended "35以上", the maximum is dropped. For example, an
        // empty skill, sex "1" and ages "20" and "30" give "不限/男/20-30"; with minimum "35以上" the
        // result is "不限/男/35以上".
        if(item.getTorder_filter_sex().equals("0")){
            if(item.getTorder_filter_minage().equals("35以上")){
                tv_jiedan.setText(skill + "/"+"不限"+"/" + item.getTorder_filter_minage());
            }else{
                tv_jiedan.setText(skill + "/"+"不限"+"/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
            }

        }else if(item.getTorder_filter_sex().equals("1")){
            if(item.getTorder_filter_minage().equals("35以上")){
                tv_jiedan.setText(skill + "/"+"男"+"/" + item.getTorder_filter_minage());
            }else{
                tv_jiedan.setText(skill + "/"+"男"+"/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
            }

        }else if(item.getTorder_filter_sex().equals("2")){
            if(item.getTorder_filter_minage().equals("35以上")){
                tv_jiedan.setText(skill + "/"+"女"+"/" + item.getTorder_filter_minage());
            }else{
                tv_jiedan.setText(skill + "/"+"女"+"/" + item.getTorder_filter_minage() + "-" + item.getTorder_filter_maxage());
            }

        }

        // Concatenating a null age gives "null岁". That is why the null checks below must come
        // after this chain, so they can overwrite it.
        helper.setText(R.id.tv_name, item.getMember_name())
                .setText(R.id.tv_age, item.getMember_age() + "岁")
                .setText(R.id.tv_name_order, item.getAccompany_name())
                .setText(R.id.tv_age_order, item.getAccompany_age() + "岁");

        // A null age is shown as 0岁.
        if(item.getMember_age()==null){
            tv_age.setText("0岁");
        }
        if(item.getAccompany_age()==null){
            tv_age_order.setText("0岁");
        }
        // Only the member who placed the order keeps the action buttons that its status shows;
        // everyone else has code, money and finish hidden.
        if(!item.getMember_phone().equals(UserUtils.getPhone(mContext))){
            tv_money.setVisibility(View.GONE);
            tv_code_wancheng.setVisibility(View.GONE);
            tv_code.setVisibility(View.GONE);

        }
        // Child click ids are registered on every bind, including buttons hidden above. Their
        // clicks arrive through BaseQuickAdapter's item-child click callback, which tells them
        // apart by view id.
        helper.setText(R.id.tv_address, item.getTorder_start_point())
                .setText(R.id.tv_address_youwan, item.getTorder_end_point())
                .setText(R.id.tv_time, item.getTorder_start_time() + "至" + item.getTorder_over_time())
                .setText(R.id.tv_renzheng, item.getTorder_filter_identify())
                .setText(R.id.tv_fuwu, item.getTorder_remark())
                .addOnClickListener(R.id.tv_code)
                .addOnClickListener(R.id.tv_liaotian)
                .addOnClickListener(R.id.tv_phone)
                .addOnClickListener(R.id.tv_money)
                .addOnClickListener(R.id.tv_code_wancheng)
                .addOnClickListener(R.id.tv_pay);
        // Both avatars are center-cropped and then rounded by the shared circle transform.
        // DiskCacheStrategy.SOURCE keeps the downloaded source data on disk rather than the
        // transformed result.
        Glide.with(mContext).load(item.getAccompany_avatar()).centerCrop().crossFade().transform(glideCircleTransform).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(headIv_order);
        Glide.with(mContext).load(item.getMember_avatar()).centerCrop().crossFade().transform(glideCircleTransform).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(head);
    }
}
