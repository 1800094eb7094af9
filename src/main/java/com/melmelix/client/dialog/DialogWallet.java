/*
 * Shows a small dialog where the user picks a whole-number amount, with plus and minus icons or by
 * typing, and then asks the server to turn that much wallet balance into coins. onCreateDialog
 * inflates the layout, initView sends all four clickable views to onClick, and inniData puts the
 * starting value 0 in the field. Every click reads the field text again. Confirm sends the request
 * and passes the server's reply or error to the OnResultListener given at construction.
 */
package com.melmelix.client.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.activity.WalletActivity;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogWallet extends DialogFragment implements View.OnClickListener{
    private TextView money2gold_confirmTv;
    private TextView money2gold_closeTv;
    private ImageView iv_add;
    private ImageView iv_reduce;
    private EditText payAndWithdraw_moneyEt;
    /**
     * Holds the last amount read from or written to the field; confirm resets it to 0.
     */
    private int num = 0;
    private String number = "";
    private View view;
    /**
     * Toasts and login lookups use this activity, read from WalletActivity's static field when the
     * fragment is created, rather than getActivity().
     */
    private Activity activity = WalletActivity.walletActivity;
    private String msg;
    private OnResultListener onLoadingListener;


    /**
     * A DialogFragment rebuilt by the system comes through this empty constructor, so the listener
     * is then null and the null checks in the callbacks drop the results.
     */
    public DialogWallet() {
    }

    /**
     * Silences the lint warning for a fragment constructor with arguments; this is the only way
     * the result listener gets set.
     */
    @SuppressLint("ValidFragment")
    public DialogWallet(OnResultListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        view = getActivity().getLayoutInflater().inflate(R.layout.popupwindow_money2gold, null);
        initView();
        // Must follow initView, since it writes into the field that initView looks up.
        inniData();
        builder.setView(view);
        return builder.create();
    }

    private void initView(){
        iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        iv_reduce.setOnClickListener(this);
        payAndWithdraw_moneyEt = (EditText) view.findViewById(R.id.payAndWithdraw_moneyEt);
        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);
        money2gold_confirmTv = (TextView) view.findViewById(R.id.money2gold_confirmTv);
        money2gold_confirmTv.setOnClickListener(this);
        money2gold_closeTv = (TextView) view.findViewById(R.id.money2gold_closeTv);
        money2gold_closeTv.setOnClickListener(this);
    }

    private void inniData(){
        number = Integer.toString(num);
        payAndWithdraw_moneyEt.setText(number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_add:
                // The field is re-read rather than trusting num, so a value typed by hand is kept;
                // the field takes whole numbers only, and empty text counts as 0.
                num = TextUtils.isEmpty(payAndWithdraw_moneyEt.getText().toString().trim()) ? 0 : Integer.parseInt(payAndWithdraw_moneyEt.getText().toString().trim());
                num += 1;
                number = Integer.toString(num);
                payAndWithdraw_moneyEt.setText(number);
                break;
            case R.id.iv_reduce:
                // Decrements only when the field holds a number above 0, so the value stops at 0:
                // "3" becomes "2", while "0" or empty text leaves the field unchanged.
                if(!TextUtils.isEmpty(payAndWithdraw_moneyEt.getText().toString().trim()) && Integer.parseInt(payAndWithdraw_moneyEt.getText().toString().trim())>0){
                    num = Integer.parseInt(payAndWithdraw_moneyEt.getText().toString().trim());
                    num -= 1;
                    number = Integer.toString(num);
                    payAndWithdraw_moneyEt.setText(number);
                }
                break;
            case R.id.money2gold_confirmTv:
                // Empty text and any amount below 1 both end with the same failure toast, and the
                // dialog stays open.
                if(TextUtils.equals(payAndWithdraw_moneyEt.getText().toString(), "")){
                    ToastUtil.showToast(activity,"余额转金币不成功");
                    return;
                }
                if(Integer.parseInt(payAndWithdraw_moneyEt.getText().toString().trim())<1){
                    ToastUtil.showToast(activity,"余额转金币不成功");
                    return;
                }

                Map<String, String> mapWallet = new HashMap<>();
                // The request names the server method, identifies the user by member id and token,
                // and sends the trimmed field text as the amount.
                mapWallet.put("service", "Client_Wallet.BalanceToCoin");
                mapWallet.put("member_id", LoginUtils.getMember_id(activity));
                mapWallet.put("token", LoginUtils.getToken(activity));
                mapWallet.put("credit", payAndWithdraw_moneyEt.getText().toString().trim());
                CommonRequest.getJsonStringDatasDatas(activity, true, mapWallet, new CommonRequest.JsonStringWholeCallBack() {

                    @Override
                    public void doSomeThing(String jsonArray) {
                        if (onLoadingListener != null) {
                            onLoadingListener.onSuccess(jsonArray);
                        }
                    }

                    @Override
                    public void doError(String msg) {
                        if (onLoadingListener != null) {
                            onLoadingListener.onError(msg);
                        }
                    }
                });
                // The dialog closes right after the request call, so the reply reaches the caller
                // only through the OnResultListener callbacks.
                num = 0;
                dismiss();
                break;
            case R.id.money2gold_closeTv:
                dismiss();
                break;
        }
    }

    public interface OnResultListener {
        void onSuccess(String result);

        void onError(String msg);
    }
}
