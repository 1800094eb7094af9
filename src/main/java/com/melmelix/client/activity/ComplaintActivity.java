/*
 * Lets the user file a complaint against another member about an order. The order number and
 * receiver id arrive as Intent extras. initData sends them to the server. The response fills the
 * header (avatar, name, order number) and the list of allowed reasons, and the first reason is
 * preselected. Tapping the reason field opens a dropdown popup that replaces the chosen reason.
 * Submitting sends the order, the logged-in user, the receiver, the reason and the typed
 * description, then closes with RESULT_OK.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.PopupWindowListBean;
import com.melmelix.client.bean.TouSuBean;
import com.melmelix.client.popupwindow.PopupWindow_Spaner;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//投诉
public class ComplaintActivity extends NoTitleBaseActivity {

    private CircleImageView headRiv;
    private TextView nickNameTv;
    private TextView numberTv;
    private TextView reasonSp;
    private EditText descEt;
    private TextView saveTv;

    private PopupWindow_Spaner popupWindow_spaner;

    /**
     * Filled from the launching Intent and sent with both requests; getStringExtra returns null
     * for an absent extra, which overwrites this empty default.
     */
    private String torder_ordersn="";
    private String member_avatar="";
    private String tcompain_receiver_id = "";
    /**
     * The reason sent on submit; it stays empty until setData picks the first server reason, and a
     * popup choice later replaces it.
     */
    private String tcompain_reason = "";
    private String tcompain_content;

    private TouSuBean touSuBean;

    /**
     * Popup entries built from the server's reason list, where each entry's id is its index in
     * that list.
     */
    private List<PopupWindowListBean> list;
    private String member_id;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint);
        ((TitleBar)findViewById(R.id.complaint_titleBar)).setActivity(activity);
        headRiv = (CircleImageView) findViewById(R.id.complaint_headRiv);
        nickNameTv = (TextView) findViewById(R.id.complaint_nickNameTv);
        numberTv = (TextView) findViewById(R.id.complaint_numberTv);
        reasonSp = (TextView) findViewById(R.id.complaint_reasonSp);

        // The popup is created only after the reason field is laid out, because its width comes
        // from reasonSp.getWidth(), which is 0 before layout.
        CommonMethod.setViewCancelListener(reasonSp, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupWindow_spaner = new PopupWindow_Spaner(activity, R.layout.popupwindow_spaner, getWindow(), R.style.animationForNoAndNo, reasonSp.getWidth(), null);
            }
        });

        descEt = (EditText) findViewById(R.id.complaint_descEt);
        saveTv = (TextView) findViewById(R.id.complaint_saveTv);
    }

    @Override
    void setLinstener() {
        reasonSp.setOnClickListener(this);
        saveTv.setOnClickListener(this);
    }

    @Override
    void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            torder_ordersn = intent.getStringExtra("torder_ordersn");
            member_avatar = intent.getStringExtra("member_avatar");
            member_id = intent.getStringExtra("member_id");
        }
        list = new ArrayList<>();
        getData();

    }

    private void getData() {
        //可以投诉原因
        Map<String, String> mapComplaint = new HashMap<>();
        mapComplaint.put("service", "Client_Compain.tousu");
        mapComplaint.put("torder_ordersn", torder_ordersn);
        mapComplaint.put("tcompain_receiver_id", member_id);
        // On success the raw JSON is parsed into TouSuBean and shown; doError is empty, so a
        // failed request leaves the screen with its default texts and an empty reason list.
        CommonRequest.getJsonStringDatasDatas(activity, true, mapComplaint, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) throws Exception {
                LogUtil.t(jsonString);
                touSuBean = GsonUtils.getGsonInstance().fromJson(jsonString,TouSuBean.class);
                setData();
            }

            @Override
            public void doError(String error) {

            }
        });
    }

    private void setData() {
        if (touSuBean!=null){
            // The header shows values from the server response's peiyouinfo, not the avatar passed
            // in through the Intent.
            numberTv.setText("投诉订单："+touSuBean.getPeiyouinfo().getTorder_ordersn());
            Glide.with(this).load(touSuBean.getPeiyouinfo().getMember_avatar()).into(headRiv);
            nickNameTv.setText(touSuBean.getPeiyouinfo().getMember_realname());
                 list.clear();
                if (touSuBean!=null) {
                    // Example: reasons [A, B] become entries (id 0, A) and (id 1, B), and A is
                    // preselected; an empty reason list leaves the field text and tcompain_reason
                    // as they were.
                    for (int i=0;i<touSuBean.getTcompain_reason().size();i++){
                        String value =  touSuBean.getTcompain_reason().get(i);
                        PopupWindowListBean listBean = new PopupWindowListBean();
                        listBean.setId(i);
                        listBean.setName(value);
                        list.add(listBean);
                        if (i==0) {
                            tcompain_reason = value;
                            reasonSp.setText(tcompain_reason);
                        }
                    }
                }
            
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complaint_reasonSp://举报原因
                showSexSp(v);
                break;
            case R.id.complaint_saveTv://提交
                // The description is trimmed and is sent even when empty.
                tcompain_content = descEt.getText().toString().trim();
                //提交投诉
                Map<String, String> mapComplaint = new HashMap<>();
                mapComplaint.put("service", "Client_Compain.tousuinto");
                mapComplaint.put("torder_ordersn", torder_ordersn);
                // The sender is the logged-in member, while the receiver is the member id the
                // caller passed in.
                mapComplaint.put("uid", LoginUtils.getMember_id(activity));
                mapComplaint.put("tcompain_receiver_id", member_id);
                mapComplaint.put("tcompain_reason", tcompain_reason);
                mapComplaint.put("tcompain_content", tcompain_content);

                // On success the server's response text is shown as the toast, RESULT_OK tells the
                // caller the complaint went through, and the screen closes.
                CommonRequest.getJsonStringDatas(activity, true, mapComplaint, new CommonRequest.JsonStringCallBack() {
                    @Override
                    public void doSomeThing(String jsonString) {
                        ToastUtil.showToast(activity, jsonString);
                        activity.setResult(RESULT_OK);
                        activity.finish();
                    }
                });
                break;
        }
    }

    /**
     * Rebinds the current list and click handler each time, so the popup shows whatever setData
     * built last; it relies on the layout callback having already created popupWindow_spaner.
     */
    private void showSexSp(View v) {
        popupWindow_spaner.setDatas(list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list in the order setData added the reasons.
                tcompain_reason = list.get(position).getName();
                reasonSp.setText(tcompain_reason);
            }
        });
        // The y offset -h + h is 0, so the list drops directly below the reason field.
        popupWindow_spaner.showAsDropDown(v, 0, -v.getHeight() + v.getHeight());
    }
}
