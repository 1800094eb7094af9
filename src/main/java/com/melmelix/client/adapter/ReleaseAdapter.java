/*
 * Lists orders the user has posted (OptimalSingleMeModel) through BaseQuickAdapter with the
 * item_release layout. convert fills the addresses, time range, remark and identity filter, and
 * builds a requirement line from the skill list and age range. It registers tv_code and tv_delete
 * as child click targets, then shows or hides the status controls according to torder_status.
 */
package com.melmelix.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.model.OptimalSingleMeModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class ReleaseAdapter extends BaseQuickAdapter<OptimalSingleMeModel, BaseViewHolder> {

    private GlideCircleTransform glideCircleTransform;
    public ReleaseAdapter(List<OptimalSingleMeModel> data) {
        super(R.layout.item_release, data);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimalSingleMeModel item) {
        // Start and over times are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getTorder_start_point())
                .setText(R.id.tv_time,item.getTorder_start_time()+""+item.getTorder_over_time())
                .setText(R.id.tv_fuwu,item.getTorder_remark())
                .setText(R.id.tv_renzheng,item.getTorder_filter_identify())
                .setText(R.id.tv_address_youwan,item.getTorder_end_point())
                .addOnClickListener(R.id.tv_code)
                .addOnClickListener(R.id.tv_delete);

        View viewP = helper.getView(R.id.view);
        LinearLayout lyGq = (LinearLayout)helper.getView(R.id.ly_gq);
        TextView textSex = (TextView)helper.getView(R.id.tv_jiedan);
        //设置类型
        String tType = "";
        // A null or empty skill string becomes a blank prefix, so the word "null" never reaches
        // the label.
        if (TextUtils.isEmpty(item.getTorder_filter_skill_id_str())){
            tType = "";
        }else {
            tType = item.getTorder_filter_skill_id_str();
        }
        // Sex filters "0", "1" and "2" all give the same text: the skill prefix followed by
        // min-max age, e.g. skills "A" with ages 18 and 25 gives "A18-25". Any other value leaves
        // the recycled label unchanged.
        if (item.getTorder_filter_sex().equals("0")){
            textSex.setText(tType+""+item.getTorder_filter_minage()+"-"+item.getTorder_filter_maxage());
        }
        if (item.getTorder_filter_sex().equals("1")){
            textSex.setText(tType+""+item.getTorder_filter_minage()+"-"+item.getTorder_filter_maxage());
        }else if (item.getTorder_filter_sex().equals("2")){
            textSex.setText(tType+""+item.getTorder_filter_minage()+"-"+item.getTorder_filter_maxage());
        }
         /*获取自己发单的状态*/
         TextView tv_code = (TextView)helper.getView(R.id.tv_code);
         TextView tv_title = (TextView)helper.getView(R.id.tv_title);
         TextView tv_code_text = (TextView)helper.getView(R.id.tv_code_text);
         // "0" shows tv_code and the count; "1" hides tv_code under a waiting title; "4" hides the
         // divider and ly_gq without touching tv_code; "2" shows tv_code under an accepted,
         // awaiting-payment title. Other statuses keep the recycled row's state.
         if (item.getTorder_status().equals("0")){
            //接单
             tv_title.setText("");
             // Concatenating with strings makes the count text, so setText never treats it as a
             // resource id.
             tv_code_text.setText(""+item.getNum()+"");
             tv_code.setText("");
             tv_code.setVisibility(View.VISIBLE);
             viewP.setVisibility(View.VISIBLE);
             lyGq.setVisibility(View.VISIBLE);
        }else if (item.getTorder_status().equals("1")){
            //正在接单
             tv_title.setText("等待对方接受...");
             tv_code_text.setText("");
             tv_code.setVisibility(View.GONE);
             viewP.setVisibility(View.VISIBLE);
             lyGq.setVisibility(View.VISIBLE);
        }else if (item.getTorder_status().equals("4")){
            //结束
             tv_title.setText("");
             tv_code_text.setText("");
             viewP.setVisibility(View.GONE);
             lyGq.setVisibility(View.GONE);
        }else if (item.getTorder_status().equals("2")) {
            tv_title.setText("已接单,待支付");
             tv_code_text.setText("");
             viewP.setVisibility(View.VISIBLE);
             lyGq.setVisibility(View.VISIBLE);
             tv_code.setText("");
             tv_code.setVisibility(View.VISIBLE);
        }
    }
}
