/*
 * Shows a mixed list of journey orders in a RecyclerView, one row kind per entry's state code: 0
 * for a yuedan order, 1 for a xiangdao booking, 2 for a zutuan booking. getItemViewType reads that
 * code, onCreateViewHolder inflates the matching layout into one of three holders, and
 * onBindViewHolder passes the holder to initYuedan, initXiangDao or initZuTuan. Each of these
 * casts the entry's content to the matching JourneyBean type, fills texts and avatars, and
 * attaches click handlers. Those handlers open confirm dialogs that call the server through
 * ApiClient, open refund and appraisal screens through OrderNavigator, or offer to dial a number
 * through getDialog. The entry list is shared with the caller and shrinks when a yuedan
 * cancellation succeeds.
 */
package com.melmelix.client.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.bean.BeanObject;
import com.melmelix.client.bean.JourneyBean;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.weight.CommomDialog;
import com.melmelix.client.view.weight.MyDialog;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the raw RecyclerView.Adapter type, so holders arrive as plain ViewHolder and each bind
 * method casts to its own holder class. An entry whose state code does not match its content's
 * bean type fails that content cast inside onBindViewHolder.
 */
public class JourneyRecycleOffAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private LayoutInflater inflater;
    /**
     * View-type codes. They equal the case labels in onCreateViewHolder and the values
     * getItemViewType passes through from getState, though the switch uses the literals directly.
     */
    private int TYPE_Order = 0;// 条目类型
    private int TYPE_Xiang = 1;
    private int TYPE_Tuan = 2;
    private RecyclerView recyclerView; // 定义RecyclerView
    /**
     * Replaced in the constructor by the caller's list, so adapter and caller share one list
     * object. Removals after a cancellation therefore show up in the caller's list too.
     */
    private List<BeanObject> list = new ArrayList<>();
    /**
     * A single circle transform, built with the application context, is reused by every avatar
     * load in all three bind methods.
     */
    private GlideCircleTransform glideCircleTransform;
    private int currentPosition;
    /**
     * Holds the most recent dial dialog; each getDialog call replaces it with a new one.
     */
    CommomDialog dialog;

    public JourneyRecycleOffAdapter(Context context, List<BeanObject> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        // Built once here rather than per bind, so every row shares the same transform object.
        glideCircleTransform = new GlideCircleTransform(MyApplication.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by the holder's class, which onCreateViewHolder picked from the view type.
        // Each bind runs in its own try, so an exception is printed and the row keeps whatever was
        // set before it. Examples are a null field reaching equals or a failed content cast; in
        // either case the list does not stop.
        if (holder instanceof OrderHolder) {
            try {
                initYuedan(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof XiangHolder) {
            try {
                initXiangDao(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof TuanHolder) {
            try {
                initZuTuan(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                // Inflated from the parent's context with attachToRoot false, so RecyclerView
                // attaches the row itself while the parent still supplies layout params.
                holder = new JourneyRecycleOffAdapter.OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuedan, parent, false));
                break;
            case 1:
                holder = new JourneyRecycleOffAdapter.XiangHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangdaoyou, parent, false));
                break;
            case 2:
                holder = new JourneyRecycleOffAdapter.TuanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zutuan, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's state code doubles as the view type, so it has to be 0, 1 or 2 for
        // onCreateViewHolder to build a holder.
        return list.get(position).getState();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for item_yuedan. Views are looked up once here so binding only sets values. Unlike
     * the other two holders it has tv_jiedan and tv_address_youwan, used for the order filter line
     * and the end point. state mirrors view type 0.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        int state = 0;
        ImageView headIv;
        ImageView headIv_order;
        TextView tv_name, tv_name_order;
        TextView tv_sex, tv_sex_order;
        TextView tv_age, tv_age_order;
        TextView tv_address, tv_address_youwan;
        TextView tv_time;
        TextView tv_jiedan;
        TextView tv_renzheng;
        TextView tv_fuwu;
        TextView tv_liaotian;
        TextView tv_phone;
        TextView tv_money;
        TextView tv_code;
        TextView tv_close_time;
        TextView tv_code_pingjia;

        public OrderHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.headIv);
            headIv_order = itemView.findViewById(R.id.headIv_order);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_order = itemView.findViewById(R.id.tv_name_order);
            tv_sex = itemView.findViewById(R.id.tv_sex);
            tv_sex_order = itemView.findViewById(R.id.tv_sex_order);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_age_order = itemView.findViewById(R.id.tv_age_order);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_address_youwan = itemView.findViewById(R.id.tv_address_youwan);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_jiedan = itemView.findViewById(R.id.tv_jiedan);
            tv_renzheng = itemView.findViewById(R.id.tv_renzheng);
            tv_fuwu = itemView.findViewById(R.id.tv_fuwu);
            tv_liaotian = itemView.findViewById(R.id.tv_liaotian);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_close_time = itemView.findViewById(R.id.tv_close_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_code_pingjia = itemView.findViewById(R.id.tv_code_pingjia);

        }
    }

    /**
     * Holder for item_xiangdaoyou. Compared with OrderHolder it adds tv_chuxing_num, tv_shouji and
     * tv_weixin and has no tv_jiedan. state mirrors view type 1.
     */
    class XiangHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        int state = 1;
        ImageView headIv;
        ImageView headIv_order;
        TextView tv_name, tv_name_order;
        TextView tv_sex, tv_sex_order;
        TextView tv_age, tv_age_order;
        TextView tv_address;
        TextView tv_time;
        TextView tv_chuxing_num;
        TextView tv_renzheng;
        TextView tv_fuwu;
        TextView tv_liaotian;
        TextView tv_phone;
        TextView tv_money;
        TextView tv_code;
        TextView tv_close_time;
        TextView tv_shouji;
        TextView tv_weixin;
        TextView tv_code_pingjia;

        public XiangHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.headIv);
            headIv_order = itemView.findViewById(R.id.headIv_order);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_order = itemView.findViewById(R.id.tv_name_order);
            tv_sex = itemView.findViewById(R.id.tv_sex);
            tv_sex_order = itemView.findViewById(R.id.tv_sex_order);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_age_order = itemView.findViewById(R.id.tv_age_order);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_chuxing_num = itemView.findViewById(R.id.tv_chuxing_num);
            tv_renzheng = itemView.findViewById(R.id.tv_renzheng);
            tv_fuwu = itemView.findViewById(R.id.tv_fuwu);
            tv_liaotian = itemView.findViewById(R.id.tv_liaotian);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_close_time = itemView.findViewById(R.id.tv_close_time);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);
            tv_weixin = itemView.findViewById(R.id.tv_weixin);
            tv_code_pingjia = itemView.findViewById(R.id.tv_code_pingjia);
        }
    }

    /**
     * Holder for item_zutuan, with the same set of fields as XiangHolder; state mirrors view type
     * 2.
     */
    class TuanHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        int state = 2;
        ImageView headIv;
        ImageView headIv_order;
        TextView tv_name, tv_name_order;
        TextView tv_sex, tv_sex_order;
        TextView tv_age, tv_age_order;
        TextView tv_address;
        TextView tv_time;
        TextView tv_chuxing_num;
        TextView tv_renzheng;
        TextView tv_fuwu;
        TextView tv_liaotian;
        TextView tv_phone;
        TextView tv_money;
        TextView tv_code;
        TextView tv_close_time;
        TextView tv_shouji;
        TextView tv_weixin;
        TextView tv_code_pingjia;

        public TuanHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.headIv);
            headIv_order = itemView.findViewById(R.id.headIv_order);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_order = itemView.findViewById(R.id.tv_name_order);
            tv_sex = itemView.findViewById(R.id.tv_sex);
            tv_sex_order = itemView.findViewById(R.id.tv_sex_order);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_age_order = itemView.findViewById(R.id.tv_age_order);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_chuxing_num = itemView.findViewById(R.id.tv_chuxing_num);
            tv_renzheng = itemView.findViewById(R.id.tv_renzheng);
            tv_fuwu = itemView.findViewById(R.id.tv_fuwu);
            tv_liaotian = itemView.findViewById(R.id.tv_liaotian);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_close_time = itemView.findViewById(R.id.tv_close_time);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);
            tv_weixin = itemView.findViewById(R.id.tv_weixin);
            tv_code_pingjia = itemView.findViewById(R.id.tv_code_pingjia);
        }
    }

    //乡导约
    private void initXiangDao(RecyclerView.ViewHolder holder, final int postion) {
        // Fills a xiangdao row with two avatars, contact number, sex, names, ages, place, date,
        // traveller count and weixin. It also attaches handlers for dialing, refund, completion
        // and appraisal. postion is captured by the completion callback to check the holder still
        // shows this entry.
        final XiangHolder viewholder = (XiangHolder) holder;
        final JourneyBean.XiangdaoBean bean = (JourneyBean.XiangdaoBean) list.get(postion).getContent();
        // Made visible on every bind because a successful completion hides it on this holder. A
        // recycled holder would otherwise come back with the button gone.
        viewholder.tv_code.setVisibility(View.VISIBLE);
        // The accompanying person's avatar goes to headIv_order and the member's to headIv. Each
        // is cropped, cross-faded and clipped to a circle, with the source image cached on disk.
        Glide.with(mContext)
                .load(bean.getAccompany_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewholder.headIv_order);
        Glide.with(mContext)
                .load(bean.getMember_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewholder.headIv);
        viewholder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the member's phone with the signed-in user's phone so the dialer offers
                // the other party. The member gets the accompanying person's number; anyone else
                // gets the member's.
                if (bean.getMember_phone().equals(UserUtils.getPhone(mContext))) {
                    getDialog(bean.getAccompany_phone());
                } else {
                    getDialog(bean.getMember_phone());
                }

            }
        });
        viewholder.tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is 2 for xiangdao, while yuedan passes 1 and zutuan 3. These
                // codes are separate from the view types 0 to 2.
                OrderNavigator.launchApplyRefundXiangdao(bean, 2);
            }
        });
        viewholder.tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog wires two views: dialog_sure sends the request and
                // dialog_close_iv dismisses the dialog.
                MyDialog dialog = new MyDialog(mContext, R.layout.layout_wancheng_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_sure:
                                Map<String, String> confirmOrder = new HashMap<>();
                                // Ends the order identified by act_order_id; the holder's button
                                // swap below depends only on the request reporting success.
                                confirmOrder.put("service", "Client_Play.endOrder");
                                confirmOrder.put("order_id", bean.getAct_order_id());
                                ApiClient.request(mContext, true, confirmOrder, new ApiClient.StringCallback() {
                                    @Override
                                    public void doFailure(String result) {
                                        // Failure and success both show the server's result string
                                        // as a toast.
                                        ToastUtils.showToast(mContext, result);
                                    }

                                    @Override
                                    public void doSuccess(String result) {
                                        ToastUtils.showToast(mContext, result);
                                        // On success the complete button is swapped for the
                                        // evaluate button on this holder only. The bean is not
                                        // changed, so a later rebind shows the complete button again.
                                        if (viewholder.getAdapterPosition() == postion) {
                                            viewholder.tv_code.setVisibility(View.GONE);
                                            viewholder.tv_code_pingjia.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                                break;
                            case R.id.dialog_close_iv:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                dialog.show();
            }
        });
        viewholder.tv_code_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the appraisal screen for this booking with the same kind code 2 used for
                // the refund.
                OrderNavigator.launchSenAppraiseXiangdao(bean, 2);
            }
        });
        // Matches by uid rather than phone. The member sees the accompanying person's phone;
        // anyone else sees the contact number entered on the order.
        if (bean.getMember_uid().equals(UserUtils.getUid(mContext))) {
            viewholder.tv_shouji.setText(bean.getAccompany_phone());
        } else {
            viewholder.tv_shouji.setText(bean.getAct_order_contact_tel());
        }

        //陪同人性别
        if (bean.getAccompany_sexual().equals("0")) {
            // Sex codes: 0 is shown as 男 and 1 as 女, and any other value sets no text, so the view
            // keeps what it already held.
            viewholder.tv_sex_order.setText("男");
        } else if (bean.getAccompany_sexual().equals("1")) {
            viewholder.tv_sex_order.setText("女");
        }
        //创建人性别
        if (bean.getMember_sexual().equals("0")) {
            viewholder.tv_sex.setText("男");
        } else if (bean.getMember_sexual().equals("1")) {
            viewholder.tv_sex.setText("女");
        }
        viewholder.tv_name.setText(bean.getMember_name());
        // The age is built by concatenation, so age 28 shows 28岁, while a null age first gives the
        // text null岁. The two null checks below then overwrite that with 0岁.
        viewholder.tv_age.setText(bean.getMember_age() + "岁");
        viewholder.tv_name_order.setText(bean.getAccompany_name());
        viewholder.tv_age_order.setText(bean.getAccompany_age() + "岁");
        if (bean.getMember_age() == null) {
            viewholder.tv_age.setText("0岁");
        }
        if (bean.getAccompany_age() == null) {
            viewholder.tv_age_order.setText("0岁");
        }
        // The place shown is the play title, and the time is the play date string as stored on the
        // bean.
        viewholder.tv_address.setText(bean.getPlay_title());
        viewholder.tv_time.setText(bean.getAct_order_play_date());
        // tv_renzheng and tv_fuwu both show the order's contact name in this row kind.
        viewholder.tv_renzheng.setText(bean.getAct_order_contact_name());
        // Traveller count lists adults then children; for example 2 and 1 give 2成人 | 1儿童.
        viewholder.tv_chuxing_num.setText(bean.getAct_chengren_paynum() + "成人" + " | " + bean.getAct_ertong_paynum() + "儿童");
        viewholder.tv_fuwu.setText(bean.getAct_order_contact_name());
        // Concatenation turns the value into a String for setText, so a null value would show as
        // the text null.
        viewholder.tv_weixin.setText(bean.getAct_order_contact_weixin() + "");
    }

    //约单
    private void initYuedan(RecyclerView.ViewHolder holder, final int postion) {
        // Fills a yuedan row with sex, the order filter line, names, ages, start and end points,
        // time range, identify filter, remark and avatars. It also attaches handlers for cancel,
        // dial, refund, completion and appraisal.
        final OrderHolder viewholder = (OrderHolder) holder;
        final JourneyBean.YuedanBean bean = (JourneyBean.YuedanBean) list.get(postion).getContent();
        // Reset to visible on every bind for the same reason as in initXiangDao: a successful
        // completion hides it on this holder.
        viewholder.tv_code.setVisibility(View.VISIBLE);
        //陪同人性别
        if (bean.getAccompany_sexual().equals("0")) {
            viewholder.tv_sex_order.setText("男");
        } else if (bean.getAccompany_sexual().equals("1")) {
            viewholder.tv_sex_order.setText("女");
        }
        //创建人性别
        if (bean.getMember_sexual().equals("0")) {
            viewholder.tv_sex.setText("男");
        } else if (bean.getMember_sexual().equals("1")) {
            viewholder.tv_sex.setText("女");
        }
        // Default filter line skill/不限/min-max. It is kept only when the filter sex is none of 0,
        // 1 or 2, because each branch below overwrites it.
        viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "不限" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
        // Filter sex 0 shows 不限, 1 shows 男, 2 shows 女. When the minimum age is the literal 35以上,
        // the maximum is dropped. Skill S with ages 18 and 25 and sex 1 gives S/男/18-25; minimum
        // 35以上 with sex 1 gives S/男/35以上.
        if (bean.getTorder_filter_sex().equals("0")) {
            if (bean.getTorder_filter_minage().equals("35以上")) {
                viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "不限" + "/" + bean.getTorder_filter_minage());
            } else {
                viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "不限" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
            }
        } else if (bean.getTorder_filter_sex().equals("1")) {
            if (bean.getTorder_filter_minage().equals("35以上")) {
                viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "男" + "/" + bean.getTorder_filter_minage());
            } else {
                viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "男" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
            }
        } else if (bean.getTorder_filter_sex().equals("2")) {
            if (bean.getTorder_filter_minage().equals("35以上")) {
                viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "女" + "/" + bean.getTorder_filter_minage());
            } else {
                viewholder.tv_jiedan.setText(bean.getTorder_filter_skill_id_str() + "/" + "女" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
            }
        }
        viewholder.tv_name.setText(bean.getMember_name());
        viewholder.tv_age.setText(bean.getMember_age() + "岁");
        viewholder.tv_name_order.setText(bean.getAccompany_name());
        viewholder.tv_age_order.setText(bean.getAccompany_age() + "岁");
        if (bean.getMember_age() == null) {
            viewholder.tv_age.setText("0岁");
        }
        if (bean.getAccompany_age() == null) {
            viewholder.tv_age_order.setText("0岁");
        }

        // The start point goes in tv_address and the end point in tv_address_youwan.
        viewholder.tv_address.setText(bean.getTorder_start_point());
        viewholder.tv_address_youwan.setText(bean.getTorder_end_point());
        // Shows start and end times joined by 至, exactly as the strings come from the bean.
        viewholder.tv_time.setText(bean.getTorder_start_time() + "至" + bean.getTorder_over_time());
        // tv_renzheng shows the identify filter and tv_fuwu the order remark.
        viewholder.tv_renzheng.setText(bean.getTorder_filter_identify());
        viewholder.tv_fuwu.setText(bean.getTorder_remark());
        Glide.with(mContext)
                .load(bean.getAccompany_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewholder.headIv_order);
        Glide.with(mContext)
                .load(bean.getMember_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewholder.headIv);
        // The cancel button builds one request for yueqi_cancel keyed by torder_id and works out
        // how far away the start time is. It then shows one of two confirm dialogs, both of which
        // send that same request.
        viewholder.tv_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Map<String, String> params = new HashMap<>();
                params.put("service", "Client_Yueqi.yueqi_cancel");
                params.put("torder_id", bean.getTorder_id() + "");
                String date = bean.getTorder_start_time();
                // The start time has to match yyyy-MM-dd HH:mm and is read in the device's default
                // time zone. A ParseException is caught below, and then no dialog opens.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date d = simpleDateFormat.parse(date);
                    System.out.println(d.getTime());
                    long starttime = d.getTime();
                    long currentTime = System.currentTimeMillis();
                    long dif = starttime - currentTime;
                    // dif is cut to whole hours, then to whole days, then multiplied by 24, so
                    // hours is always a multiple of 24. A start 30 hours away gives 30, then 1,
                    // then 24; a start 20 hours away gives 20, then 0, then 0. The test below
                    // therefore passes only when the start is at least 24 whole hours ahead. A
                    // start in the past gives zero or less and takes the else branch.
                    long hours = (dif / (60 * 60 * 1000) / 24) * 24;
                    if (hours >= 12) {

                        Logger.logMessage("starttime"+starttime);
                        Logger.logMessage("currentTime"+currentTime);
                        Logger.logMessage(hours+"");
                        // Used when the start is a day or more away; the else branch uses
                        // layout_merelease_cancel_dialog. Both dialogs send the same params on
                        // dialog_sure.
                        MyDialog dialog1 = new MyDialog(mContext, R.layout.layout_me_dayu_diaog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                        dialog1.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_sure:
                                        // params was built before the dialog opened and is shared
                                        // by both branches, so each confirm sends the same service
                                        // and torder_id.
                                        ApiClient.request(mContext, true, params, new ApiClient.StringCallback() {
                                            @Override
                                            public void doFailure(String result) {
                                                ToastUtils.showToast(mContext, result);
                                            }

                                            @Override
                                            public void doSuccess(String result) {
                                                ToastUtils.showToast(mContext, result);
                                                // The row is removed only when the result text is
                                                // exactly 取消成功; any other success text just shows
                                                // the toast.
                                                if (result.equals("取消成功")) {
                                                    // Removes the index captured when this row was
                                                    // bound, from the list shared with the caller. Every
                                                    // row is then rebound, since all later positions
                                                    // shift by one.
                                                    list.remove(postion);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                    case R.id.dialog_close_iv:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                        dialog1.show();
                    } else {
                        Logger.logMessage(hours+"");
                        Logger.logMessage("starttime"+starttime);
                        Logger.logMessage("currentTime"+currentTime);
                        // Shown when the start is less than a day away or already past; apart from
                        // its layout it behaves like the dialog above.
                        MyDialog dialog1 = new MyDialog(mContext, R.layout.layout_merelease_cancel_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                        dialog1.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_sure:
                                        ApiClient.request(mContext, true, params, new ApiClient.StringCallback() {
                                            @Override
                                            public void doFailure(String result) {
                                                ToastUtils.showToast(mContext, result);
                                            }

                                            @Override
                                            public void doSuccess(String result) {
                                                ToastUtils.showToast(mContext, result);
                                                // Same rule as the other branch: only the exact text
                                                // 取消成功 removes the row.
                                                if (result.equals("取消成功")) {
                                                    list.remove(postion);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                    case R.id.dialog_close_iv:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                        dialog1.show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

        // Same phone choice as in initXiangDao: whichever of the two numbers is not the signed-in
        // user's is offered for dialing.
        viewholder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getMember_phone().equals(UserUtils.getPhone(mContext))) {
                    getDialog(bean.getAccompany_phone());
                } else {
                    getDialog(bean.getMember_phone());
                }

            }
        });
        viewholder.tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund screen for a yuedan, with kind code 1.
                OrderNavigator.launchApplyRefundYuedan(bean, 1);
            }
        });
        // Completion calls closeservice with torder_id sent as id. On success the button is
        // swapped for the appraisal button, as in initXiangDao.
        viewholder.tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog dialog = new MyDialog(mContext, R.layout.layout_wancheng_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_sure:
                                Map<String, String> params = new HashMap<>();
                                params.put("service", "Conductor_Order.closeservice");
                                params.put("id", bean.getTorder_id());
                                ApiClient.request(mContext, true, params, new ApiClient.StringCallback() {
                                    @Override
                                    public void doFailure(String result) {
                                        ToastUtils.showToast(mContext, result);
                                    }

                                    @Override
                                    public void doSuccess(String result) {
                                        ToastUtils.showToast(mContext, result);
                                        // The position check skips the swap if this holder was
                                        // recycled for another row, or the rows shifted, while the
                                        // request ran. This keeps the change off a different
                                        // entry's buttons.
                                        if (viewholder.getAdapterPosition() == postion) {
                                            viewholder.tv_code.setVisibility(View.GONE);
                                            viewholder.tv_code_pingjia.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                                break;
                            case R.id.dialog_close_iv:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                dialog.show();
            }
        });
        viewholder.tv_code_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appraisal screen for a yuedan, with the same kind code 1 as its refund.
                OrderNavigator.launchSenAppraiseYuedan(bean, 1);

            }
        });

    }

    //组团约
    private void initZuTuan(RecyclerView.ViewHolder holder, final int postion) {
        // Fills a zutuan row. The avatar roles differ from the other kinds: headIv shows the
        // travel photo and headIv_order the member's avatar, while tv_name shows the travel name
        // and tv_name_order the member's name.
        final TuanHolder viewholder = (TuanHolder) holder;
        final JourneyBean.ZuTuanBean bean = (JourneyBean.ZuTuanBean) list.get(postion).getContent();
        Glide.with(mContext)
                .load(bean.getTravel_photo())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewholder.headIv);
        Glide.with(mContext)
                .load(bean.getMember_avatar())
                .centerCrop()
                .crossFade()
                .bitmapTransform(new Transformation[]{glideCircleTransform})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewholder.headIv_order);
        // Only the member's sex is set in this row kind, using the same 0 and 1 codes as the other
        // rows.
        if (bean.getMember_sexual().equals("0")) {
            viewholder.tv_sex.setText("男");
        } else if (bean.getMember_sexual().equals("1")) {
            viewholder.tv_sex.setText("女");
        }
        // If the signed-in user is the member, tv_code is hidden; otherwise tv_money is hidden.
        // The other view is made visible again, so a recycled holder keeps no earlier hiding.
        if (bean.getMember_phone().equals(UserUtils.getPhone(mContext))) {
            viewholder.tv_code.setVisibility(View.GONE);
            viewholder.tv_money.setVisibility(View.VISIBLE);
        } else {
            viewholder.tv_money.setVisibility(View.GONE);
            viewholder.tv_code.setVisibility(View.VISIBLE);
        }
        viewholder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always offers the order's contact number, whoever is signed in.
                getDialog(bean.getAct_order_contact_tel());
            }
        });
        viewholder.tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund screen for a zutuan booking, with kind code 3.
                OrderNavigator.launchApplyRefundZuTuan(bean, 3);
            }
        });
        viewholder.tv_code_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appraisal screen for a zutuan booking, with the same kind code 3.
                OrderNavigator.launchSenAppraiseZuTuan(bean, 3);
            }
        });
        viewholder.tv_name.setText(bean.getTravel_name());
        // Same null-age handling as the other rows: a null age first shows null岁, then 0岁.
        viewholder.tv_age_order.setText(bean.getMember_age() + "岁");
        if (bean.getMember_age() == null) {
            viewholder.tv_age_order.setText("0岁");
        }
        viewholder.tv_name_order.setText(bean.getMember_name());
        viewholder.tv_address.setText(bean.getPlay_title());
        viewholder.tv_time.setText(bean.getAct_order_play_date());
        viewholder.tv_renzheng.setText(bean.getAct_order_contact_name());
        // Same adults-then-children format as the xiangdao row, for example 3成人 | 0儿童.
        viewholder.tv_chuxing_num.setText(bean.getAct_chengren_paynum() + "成人" + " | " + bean.getAct_ertong_paynum() + "儿童");
        viewholder.tv_fuwu.setText(bean.getAct_order_contact_name());
        // Shows the contact number whoever is signed in, unlike the xiangdao row, which picks by
        // uid.
        viewholder.tv_shouji.setText(bean.getAct_order_contact_tel());
        viewholder.tv_weixin.setText(bean.getAct_order_contact_weixin() + "");
    }

    /*
     * 拨号弹框  参数：手机号码
     * */
    public void getDialog(final String conent) {
        // Builds a fresh confirm dialog with the dialog style that shows the given number. Only a
        // confirm does anything in the listener: it opens the dialer with the number filled in
        // through a tel: URI. ACTION_DIAL does not place the call, so the user still has to press
        // call in the dialer.
        dialog = new CommomDialog(mContext, R.style.dialog, conent,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + conent);
                            intent.setData(data);
                            // Started from the adapter's context, which must be able to start an
                            // activity.
                            mContext.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();

    }
}
