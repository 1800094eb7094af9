/*
 * Shows a list of trip entries as rows of three kinds: appointment orders, shared-guide play
 * orders and group-tour orders. Each item's state value picks the kind; getItemViewType returns it
 * and onCreateViewHolder turns it into a matching holder and layout. onBindViewHolder casts the
 * item's content to the bean class for that holder and fills the row. It also wires buttons that
 * call the other party, open a refund screen, send a reminder or, for orders, cancel. Server
 * actions go through ApiClient with a service name in a parameter map; a cancel whose reply
 * matches the success text removes the row from the shared list and redraws every row.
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

public class JourneyRecycleAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private LayoutInflater inflater;
    private int TYPE_Order = 0;
    private int TYPE_Xiang = 1;
    private int TYPE_Tuan = 2;
    /**
     * Replaced in the constructor by the caller's list, so this adapter and the caller share one
     * list object: removals made after a cancel change the caller's list as well.
     */
    private List<BeanObject> list = new ArrayList<>();
    private int currentPosition;
    private RecyclerView recyclerView;
    /**
     * One transform instance is reused by every avatar load in every row; it is built from the
     * application object rather than from mContext.
     */
    private GlideCircleTransform glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
    /**
     * Holds the most recent call-confirmation dialog; each getDialog call replaces it with a new
     * one.
     */
    CommomDialog dialog;

    /**
     * The list is kept by reference, not copied; its items must already carry a state and a
     * content object of the matching bean class.
     */
    public JourneyRecycleAdapter(Context context, List<BeanObject> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so it drops by one as soon as a cancel
        // callback removes an item.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's state as given. It must be 0, 1 or 2 to match the cases in
        // onCreateViewHolder, and the item's content must be the bean class that the chosen init
        // method casts it to.
        return list.get(position).getState();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch catches every exception, so a row whose data fails partway is only printed
        // to the log and keeps whatever text was set before the failure. For example, a null sex
        // code fails the equals call, the rest of that row stays unfilled and the list keeps
        // scrolling.
        if (holder instanceof OrderHolder) {
            //约单
            try {
                initYuedan(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof XiangHolder) {
            //享导游
            try {
                initXiangDao(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof TuanHolder) {
            //组团
            try {
                initZuTuan(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Types 0, 1 and 2 inflate the order, shared-guide and group-tour layouts; for any other
        // value holder stays null.
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case 0: {
                // The inflater comes from the parent's context and inflates with attachToRoot
                // false, as RecyclerView requires; the holder's parent adds the view itself.
                holder = new OrderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yuean_dai, viewGroup, false));
                break;
            }
            case 1: {
                holder = new XiangHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_xiangdaoyou_dai, viewGroup, false));
                break;
            }
            case 2: {
                holder = new TuanHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zutuan_dai, viewGroup, false));
                break;
            }
        }
        return holder;
    }

    //约单
    private void initYuedan(RecyclerView.ViewHolder holder, final int position) {

        OrderHolder orderHolder = (OrderHolder) holder;
        // The cast assumes that a state-0 item wraps a YuedanBean; a different class throws
        // ClassCastException, which onBindViewHolder catches.
        final JourneyBean.YuedanBean dao = (JourneyBean.YuedanBean) list.get(position).getContent();


        // Sex codes are the strings "0" for 男 and "1" for 女; for any other code this field is not
        // set.
        if(dao.getAccompany_sexual().equals("0")){
            orderHolder.tv_sex_order.setText("男");
        }else if(dao.getAccompany_sexual().equals("1")){
            orderHolder.tv_sex_order.setText("女");
        }

        if(dao.getMember_sexual().equals("0")){
            orderHolder.tv_sex.setText("男");
        }else if(dao.getMember_sexual().equals("1")){
            orderHolder.tv_sex.setText("女");
        }

        // Default filter text, kept only when the filter sex code is none of "0", "1" or "2". For
        // skill "X", min "20" and max "30" it reads "X/不限/20-30".
        orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/不限/" + dao.getTorder_filter_minage() + "-" + dao.getTorder_filter_maxage());

        if(dao.getTorder_filter_sex().equals("0")){
            // When the minimum age is the literal "35以上", the maximum is left off, giving text
            // such as "X/不限/35以上". Codes "1" and "2" below build the same text with 男 and 女 in
            // place of 不限.
            if(dao.getTorder_filter_minage().equals("35以上")){
                orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/不限/" + dao.getTorder_filter_minage() );
            }else{
                orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/不限/" + dao.getTorder_filter_minage() + "-" + dao.getTorder_filter_maxage());
            }
        }else if(dao.getTorder_filter_sex().equals("1")){
            if(dao.getTorder_filter_minage().equals("35以上")){
                orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/男/" + dao.getTorder_filter_minage());
            }else{
                orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/男/" + dao.getTorder_filter_minage() + "-" + dao.getTorder_filter_maxage());
            }
        }else if(dao.getTorder_filter_sex().equals("2")){
            if(dao.getTorder_filter_minage().equals("35以上")){
                orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/女/" + dao.getTorder_filter_minage() );
            }else{
                orderHolder.tv_jiedan.setText(dao.getTorder_filter_skill_id_str() + "/女/" + dao.getTorder_filter_minage() + "-" + dao.getTorder_filter_maxage());
            }
        }
        orderHolder.tv_name.setText(dao.getMember_name());
        // Concatenating a null age gives the text "null岁". The null checks that follow replace it
        // with "0岁", so they must stay after these setText calls.
        orderHolder.tv_age.setText(dao.getMember_age()+"岁");
        orderHolder.tv_name_order.setText(dao.getAccompany_name());
        orderHolder.tv_age_order.setText(dao.getAccompany_age()+"岁");

        if(dao.getMember_age()==null){
            orderHolder.tv_age.setText("0岁");
        }
        if(dao.getAccompany_age()==null){
            orderHolder.tv_age_order.setText("0岁");
        }


        orderHolder.tv_address.setText(dao.getTorder_start_point());
        orderHolder.tv_address_youwan.setText(dao.getTorder_end_point());
        // Start and end times are joined with 至 as the server sends them; the start string is
        // parsed again in the cancel handler below.
        orderHolder.tv_time.setText(dao.getTorder_start_time() + "至" + dao.getTorder_over_time());
        orderHolder.tv_renzheng.setText(dao.getTorder_filter_identify());
        orderHolder.tv_fuwu.setText(dao.getTorder_remark());


        // Each avatar is center-cropped, drawn as a circle and cached on disk as the downloaded
        // source image; the accompany avatar goes to headIv_order and the member avatar to headIv.
        Glide.with(mContext).load(dao.getAccompany_avatar()).centerCrop().crossFade().transform(this.glideCircleTransform)//圆形
        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(orderHolder.headIv_order);
        Glide.with(mContext).load(dao.getMember_avatar()).centerCrop().crossFade().transform(this.glideCircleTransform)//圆形
        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(orderHolder.headIv);

        // tv_liaotian sends the cancel request for this order after a confirmation dialog. The
        // request map is built before the dialog so both dialog variants can capture it.
        orderHolder.tv_liaotian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Declared final so the nested dialog and ApiClient callbacks can read it; the
                // order id is turned into a String by concatenation with "".
                final Map<String, String> deleteOrder = new HashMap<String, String>();
                deleteOrder.put("service", "Client_Yueqi.yueqi_cancel");
                deleteOrder.put("torder_id", "" + dao.getTorder_id());
                String start_time = dao.getTorder_start_time();
                // The start time must match yyyy-MM-dd HH:mm. If it does not, ParseException is
                // caught below and no dialog appears, so the button does nothing visible.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = formatter.parse(start_time);
                    System.out.println(date.getTime());
                    long starttime = date.getTime();
                    long currentTime = System.currentTimeMillis();
                    long time = starttime - currentTime;
                    // Milliseconds in one day: 86,400,000.
                    long ms = 1000 * 60 * 60 * 24;
                    // whole days until the start, expressed in hours
                    long j = time / ms;
                    // j is whole days by integer division, so total_hours is always a multiple of
                    // 24. Thirty hours before the start gives j = 1 and total_hours = 24. Twenty
                    // hours before gives j = 0 and total_hours = 0. A start already past gives a
                    // negative value.
                    long total_hours = j * 24;
                    // Because total_hours is a multiple of 24, this holds exactly when at least
                    // one whole day remains. Either branch shows a dialog whose layout is chosen
                    // by that test, and both send the same cancel request on confirm.
                    if (total_hours >= 12) {
                        Logger.logMessage("starttime" + starttime);
                        Logger.logMessage("currentTime" + currentTime);
                        Logger.logMessage("" + total_hours);
                        // The dialog reports clicks on the confirm button and the close icon; only
                        // these two ids reach the listener below.
                        MyDialog dialog = new MyDialog(mContext, R.layout.layout_me_dayu_diaog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                        dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_close_iv:
                                        dialog.dismiss();
                                        break;
                                    case R.id.dialog_sure:
                                        // On confirm the request runs, but this dialog is not
                                        // dismissed in this branch. The server reply is shown as a
                                        // toast on both failure and success.
                                        ApiClient.request(mContext, true, deleteOrder, new ApiClient.StringCallback() {
                                            @Override
                                            public void doFailure(String str) {
                                                ToastUtils.showToast(mContext, str);
                                            }

                                            @Override
                                            public void doSuccess(String str) {
                                                ToastUtils.showToast(mContext, str);
                                                // The row is removed only when the reply text is
                                                // exactly 取消成功. notifyDataSetChanged then redraws
                                                // every row. position is the value captured when
                                                // this row was bound.
                                                if (str.equals("取消成功")) {
                                                    list.remove(position);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                        dialog.show();

                    } else {
                        Logger.logMessage("" + total_hours);
                        Logger.logMessage("starttime" + starttime);
                        Logger.logMessage("currentTime" + currentTime);
                        // The cancel path for less than one whole day left: the same request and
                        // callbacks as above, with a different dialog layout.
                        MyDialog dialog = new MyDialog(mContext, R.layout.layout_merelease_cancel_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                        dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_close_iv:
                                        dialog.dismiss();
                                        break;
                                    case R.id.dialog_sure:
                                        ApiClient.request(mContext, true, deleteOrder, new ApiClient.StringCallback() {
                                            @Override
                                            public void doFailure(String str) {
                                                ToastUtils.showToast(mContext, str);
                                            }

                                            @Override
                                            public void doSuccess(String str) {
                                                ToastUtils.showToast(mContext, str);
                                                if (str.equals("取消成功")) {
                                                    list.remove(position);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }
                }catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        });

        orderHolder.tv_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // If the order's member phone equals the logged-in user's phone, the user is the
                // member and the accompany's number is offered. Otherwise the member's number is
                // offered. Either way getDialog asks for confirmation before dialing.
                if(dao.getMember_phone().equals(UserUtils.getPhone(mContext))){
                    getDialog(dao.getAccompany_phone());
                }else{
                    getDialog(dao.getMember_phone());
                }

            }
        });
        orderHolder.tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument marks the order kind for the refund screen: 1 order, 2 shared guide, 3
                // group tour.
                OrderNavigator.launchApplyRefundYuedan(dao, 1);
            }
        });//支付
        orderHolder.tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reminder request names the trip service and passes the order id. A success
                // reply is ignored and only a failure shows a toast.
                Map<String, String> map = new HashMap<>();
                map.put("service", "Client_Trip.tripRemind");
                map.put("torder_id", dao.getTorder_id());
                ApiClient.request(mContext, true, map, new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String str) {
                        ToastUtils.showToast(mContext, str);
                    }

                    @Override
                    public void doSuccess(String str) {

                    }
                });
            }
        });//提醒


    }

    //享导游
    private void initXiangDao(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes that a state-1 item wraps a XiangdaoBean; a mismatch throws and is
        // caught by onBindViewHolder.
        XiangHolder dadaoyouHolder = (XiangHolder) holder;
        final JourneyBean.XiangdaoBean yeqi = (JourneyBean.XiangdaoBean) list.get(position).getContent();

        // Same circular avatar loading as the order row: the accompany avatar in headIv_order, the
        // member avatar in headIv.
        Glide.with(mContext).load(yeqi.getAccompany_avatar()).centerCrop().crossFade().transform(this.glideCircleTransform)//圆形
        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dadaoyouHolder.headIv_order);
        Glide.with(mContext).load(yeqi.getMember_avatar()).centerCrop().crossFade().transform(this.glideCircleTransform)//圆形
        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dadaoyouHolder.headIv);

        dadaoyouHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Picks the other party's number the same way as the order row, by comparing the
                // member phone with the logged-in user's phone.
                if(yeqi.getMember_phone().equals(UserUtils.getPhone(mContext))){
                    getDialog(yeqi.getAccompany_phone());
                }else{
                    getDialog(yeqi.getMember_phone());
                }
            }
        });
        dadaoyouHolder.tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the refund screen with kind 2, for a shared-guide order.
                OrderNavigator.launchApplyRefundXiangdao(yeqi, 2);
            }
        });//支付

        // The play reminder sends the play order id under the key torder_id.
        dadaoyouHolder.tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("service", "Client_Play.playRemind");
                map.put("torder_id",yeqi.getAct_order_id());
                // Success is ignored; only a failure reply is shown as a toast.
                ApiClient.request(mContext, true, map, new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String str) {
                        ToastUtils.showToast(mContext, str);
                    }

                    @Override
                    public void doSuccess(String str) {

                    }
                });

            }
        });

        // Same "0"/"1" sex codes as the order row; any other code sets nothing.
        if(yeqi.getAccompany_sexual().equals("0")){
            dadaoyouHolder.tv_sex_order.setText("男");
        }else if(yeqi.getAccompany_sexual().equals("1")){
            dadaoyouHolder.tv_sex_order.setText("女");
        }

        if(yeqi.getMember_sexual().equals("0")){
            dadaoyouHolder.tv_sex.setText("男");
        }else if(yeqi.getMember_sexual().equals("1")){
            dadaoyouHolder.tv_sex.setText("女");
        }

        // These early age texts are temporary: the ternaries further down set both age fields
        // again, with "0岁" for a null age.
        if(yeqi.getMember_age()==null){
            dadaoyouHolder.tv_age.setText("0岁");
        }else if(yeqi.getAccompany_age()==null){
            dadaoyouHolder.tv_age_order.setText("0岁");
        }
        // Chooses the number by user id, not phone: the member sees the accompany's phone, and
        // anyone else sees the order's contact telephone.
        if(yeqi.getMember_uid().equals(UserUtils.getUid(mContext))){
            dadaoyouHolder.tv_phone2.setText(yeqi.getAccompany_phone());
        }else{
            dadaoyouHolder.tv_phone2.setText(yeqi.getAct_order_contact_tel());
        }

        // Concatenation with "" gives setText a String whatever type the getter returns.
        dadaoyouHolder.tv_weixin.setText(yeqi.getAct_order_contact_weixin()+"");
        dadaoyouHolder.tv_name.setText(yeqi.getMember_name());
        // Sets the final member age text, so the earlier null checks do not decide what appears.
        dadaoyouHolder.tv_age.setText(yeqi.getMember_age()==null ? "0岁" : yeqi.getMember_age()+"岁");

        dadaoyouHolder.tv_name_order.setText(yeqi.getAccompany_name());
        dadaoyouHolder.tv_age_order.setText(yeqi.getAccompany_age()==null ? "0岁" : yeqi.getAccompany_age()+"岁");


        // The address field shows the play title and the time field shows the play date. Both
        // tv_renzheng and tv_fuwu show the contact name.
        dadaoyouHolder.tv_address.setText(yeqi.getPlay_title());
        dadaoyouHolder.tv_time.setText(yeqi.getAct_order_play_date());
        dadaoyouHolder.tv_renzheng.setText(yeqi.getAct_order_contact_name());
        // Traveller counts read as, for example, 2成人 | 1儿童 for two adults and one child.
        dadaoyouHolder.tv_chuxing_num.setText(yeqi.getAct_chengren_paynum() + "成人 | " + yeqi.getAct_ertong_paynum() + "儿童");
        dadaoyouHolder.tv_fuwu.setText(yeqi.getAct_order_contact_name());
    }


    //1.约单
    class OrderHolder extends RecyclerView.ViewHolder {
        int state = 0;
        TextView tv_title;
        ImageView headIv,headIv_order;
        TextView tv_name,tv_name_order;
        TextView tv_sex,tv_sex_order;
        TextView tv_age,tv_age_order;
        TextView tv_address,tv_address_youwan;
        TextView tv_time;
        TextView tv_jiedan;
        TextView tv_renzheng;
        TextView tv_fuwu;
        TextView tv_liaotian;
        TextView tv_phone;
        TextView tv_money;
        TextView tv_code;
        TextView tv_close_time;


        /**
         * Finds every child view once, when the holder is created, so binding a recycled row does
         * not search the view tree again. The ids come from item_yuean_dai.
         */
        public OrderHolder(View view) {
            super(view);
            headIv=(ImageView) view.findViewById(R.id.headIv);
            headIv_order=(ImageView)view.findViewById(R.id.headIv_order);
            tv_name=(TextView) view.findViewById(R.id.tv_name);
            tv_name_order=(TextView) view.findViewById(R.id.tv_name_order);
            tv_sex=(TextView) view.findViewById(R.id.tv_sex);
            tv_sex_order=(TextView) view.findViewById(R.id.tv_sex_order);
            tv_age=(TextView) view.findViewById(R.id.tv_age);
            tv_age_order=(TextView) view.findViewById(R.id.tv_age_order);
            tv_address=(TextView) view.findViewById(R.id.tv_address);
            tv_address_youwan=(TextView) view.findViewById(R.id.tv_address_youwan);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            tv_jiedan=(TextView) view.findViewById(R.id.tv_jiedan);
            tv_renzheng=(TextView) view.findViewById(R.id.tv_renzheng);
            tv_fuwu=(TextView) view.findViewById(R.id.tv_fuwu);
            tv_liaotian=(TextView) view.findViewById(R.id.tv_liaotian);
            tv_phone=(TextView) view.findViewById(R.id.tv_phone);
            tv_money=(TextView) view.findViewById(R.id.tv_money);
            tv_code=(TextView) view.findViewById(R.id.tv_code);
            tv_close_time=(TextView) view.findViewById(R.id.tv_close_time);
            tv_title=(TextView) view.findViewById(R.id.tv_title);


        }
    }

    class XiangHolder extends RecyclerView.ViewHolder {
        int state = 1;
        TextView tv_title;
        ImageView headIv,headIv_order;
        TextView tv_name,tv_name_order;
        TextView tv_sex,tv_sex_order;
        TextView tv_age,tv_age_order;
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
        TextView tv_phone2;
        TextView tv_weixin;


        /**
         * Finds the shared-guide row's child views once from item_xiangdaoyou_dai, including the
         * second phone field and the WeChat field that only this row and the group row fill.
         */
        public XiangHolder(View view) {
            super(view);
            headIv=(ImageView) view.findViewById(R.id.headIv);
            headIv_order=(ImageView)view.findViewById(R.id.headIv_order);
            tv_name=(TextView) view.findViewById(R.id.tv_name);
            tv_name_order=(TextView) view.findViewById(R.id.tv_name_order);
            tv_sex=(TextView) view.findViewById(R.id.tv_sex);
            tv_sex_order=(TextView) view.findViewById(R.id.tv_sex_order);
            tv_age=(TextView) view.findViewById(R.id.tv_age);
            tv_age_order=(TextView) view.findViewById(R.id.tv_age_order);
            tv_address=(TextView) view.findViewById(R.id.tv_address);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            tv_chuxing_num=(TextView) view.findViewById(R.id.tv_chuxing_num);
            tv_renzheng=(TextView) view.findViewById(R.id.tv_renzheng);
            tv_fuwu=(TextView) view.findViewById(R.id.tv_fuwu);
            tv_liaotian=(TextView) view.findViewById(R.id.tv_liaotian);
            tv_phone=(TextView) view.findViewById(R.id.tv_phone);
            tv_money=(TextView) view.findViewById(R.id.tv_money);
            tv_code=(TextView) view.findViewById(R.id.tv_code);
            tv_close_time=(TextView) view.findViewById(R.id.tv_close_time);
            tv_phone2=(TextView) view.findViewById(R.id.tv_phone2);
            tv_weixin=(TextView) view.findViewById(R.id.tv_weixin);


        }
    }

    class TuanHolder extends RecyclerView.ViewHolder {
        int state = 2;
        TextView tv_title;
        ImageView headIv,headIv_order;
        TextView tv_name,tv_name_order;
        TextView tv_sex,tv_sex_order;
        TextView tv_age,tv_age_order;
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


        /**
         * Finds the group-tour row's child views once from item_zutuan_dai; tv_shouji holds the
         * contact telephone for this row kind.
         */
        public TuanHolder(View view) {
            super(view);
            headIv=(ImageView) view.findViewById(R.id.headIv);
            headIv_order=(ImageView)view.findViewById(R.id.headIv_order);
            tv_name=(TextView) view.findViewById(R.id.tv_name);
            tv_name_order=(TextView) view.findViewById(R.id.tv_name_order);
            tv_sex=(TextView) view.findViewById(R.id.tv_sex);
            tv_sex_order=(TextView) view.findViewById(R.id.tv_sex_order);
            tv_age=(TextView) view.findViewById(R.id.tv_age);
            tv_age_order=(TextView) view.findViewById(R.id.tv_age_order);
            tv_address=(TextView) view.findViewById(R.id.tv_address);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            tv_chuxing_num=(TextView) view.findViewById(R.id.tv_chuxing_num);
            tv_renzheng=(TextView) view.findViewById(R.id.tv_renzheng);
            tv_fuwu=(TextView) view.findViewById(R.id.tv_fuwu);
            tv_liaotian=(TextView) view.findViewById(R.id.tv_liaotian);
            tv_phone=(TextView) view.findViewById(R.id.tv_phone);
            tv_money=(TextView) view.findViewById(R.id.tv_money);
            tv_code=(TextView) view.findViewById(R.id.tv_code);
            tv_close_time=(TextView) view.findViewById(R.id.tv_close_time);
            tv_shouji=(TextView)view.findViewById(R.id.tv_shouji);
            tv_weixin=(TextView) view.findViewById(R.id.tv_weixin);


        }
    }
    //组团
    private void initZuTuan(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes that a state-2 item wraps a ZuTuanBean; a mismatch throws and is caught
        // by onBindViewHolder.
        TuanHolder dadaoyouHolder = (TuanHolder) holder;
        final JourneyBean.ZuTuanBean dadao = (JourneyBean.ZuTuanBean) list.get(position).getContent();
        // Here the placement differs from the other rows: headIv shows the travel photo and
        // headIv_order shows the member avatar, matching the name fields set below.
        Glide.with(mContext).load(dadao.getTravel_photo()).centerCrop().crossFade().transform(this.glideCircleTransform)//圆形
        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dadaoyouHolder.headIv);
        Glide.with(mContext).load(dadao.getMember_avatar()).centerCrop().crossFade().transform(this.glideCircleTransform)//圆形
        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dadaoyouHolder.headIv_order);

        // Only the member's sex is shown, in tv_sex; tv_sex_order is not set for this row.
        if(dadao.getMember_sexual().equals("0")){
            dadaoyouHolder.tv_sex.setText("男");
        }else if(dadao.getMember_sexual().equals("1")){
            dadaoyouHolder.tv_sex.setText("女");
        }
        // For this row the member's age is shown in tv_age_order; the text set further down also
        // shows 0岁 for a null age.
        if(dadao.getMember_age()==null){
            dadaoyouHolder.tv_age_order.setText("0岁");
        }
        // Both visibilities are set in each branch: the member sees the remind and pay buttons,
        // and others lose both.
        if(dadao.getMember_phone().equals(UserUtils.getPhone(mContext))){
            dadaoyouHolder.tv_code.setVisibility(View.VISIBLE);
            dadaoyouHolder.tv_money.setVisibility(View.VISIBLE);
        }else{
            dadaoyouHolder.tv_code.setVisibility(View.GONE);
            dadaoyouHolder.tv_money.setVisibility(View.GONE);
        }


        dadaoyouHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Always offers the order's contact telephone, with no check of who the current
                // user is.
                getDialog(dadao.getAct_order_contact_tel());
            }
        });

        dadaoyouHolder.tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a local toast only; unlike the other rows, no reminder request is sent.
                ToastUtils.showToast(mContext,"提醒对方");
            }
        });

        dadaoyouHolder.tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the refund screen with kind 3, for a group-tour order.
                OrderNavigator.launchApplyRefundZuTuan(dadao, 3);
            }
        });//支付

        // The travel name goes in tv_name and the member's name in tv_name_order, beside the
        // avatars loaded above.
        dadaoyouHolder.tv_name.setText(dadao.getTravel_name());
        dadaoyouHolder.tv_age_order.setText(dadao.getMember_age()==null ? "0岁" : dadao.getMember_age()+"岁");
        dadaoyouHolder.tv_name_order.setText(dadao.getMember_name());
        dadaoyouHolder.tv_address.setText(dadao.getPlay_title());
        dadaoyouHolder.tv_time.setText(dadao.getAct_order_play_date());
        dadaoyouHolder.tv_renzheng.setText(dadao.getAct_order_contact_name());
        // Same adult and child count format as the shared-guide row, for example 3成人 | 0儿童.
        dadaoyouHolder.tv_chuxing_num.setText(dadao.getAct_chengren_paynum() + "成人 | " + dadao.getAct_ertong_paynum() + "儿童");
        dadaoyouHolder.tv_fuwu.setText(dadao.getAct_order_contact_name());
        // The contact phone is also shown as text in tv_shouji, besides being what the phone
        // button dials.
        dadaoyouHolder.tv_shouji.setText(dadao.getAct_order_contact_tel());
        // Concatenation with "" passes a String to setText whatever type the getter returns.
        dadaoyouHolder.tv_weixin.setText(dadao.getAct_order_contact_weixin()+"");

    }



    //拨打电话
    public void getDialog(final String conent){
        // Builds a confirmation dialog showing the number and keeps it in the dialog field. Inside
        // the callback, the dialog parameter refers to the one passed in, not the field.
        dialog = new CommomDialog(mContext, R.style.dialog, conent,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirm opens the dialer; any other choice makes the listener do
                        // nothing in this code.
                        if (confirm) {
                            // ACTION_DIAL with a tel: URI opens the phone app with the number
                            // filled in and waits for the user to place the call, so no call
                            // permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:"+conent));
                            mContext.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
    }
}
