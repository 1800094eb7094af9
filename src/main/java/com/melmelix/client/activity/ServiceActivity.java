/*
 * Shows a customer service screen. On load it requests the customer service index, parses the
 * whole JSON reply into a ServiceBean kept in a field, and builds one item per question category
 * with up to two article links that open in CommonWebViewActivity. The contact button reads the
 * same stored ServiceBean to start a RongIM private chat with the first listed service account, so
 * it only works after the request has succeeded.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.ProjectGlobalVar;
import com.melmelix.client.R;
import com.melmelix.client.bean.ServiceBean;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class ServiceActivity extends NoTitleBaseActivity {
    private LinearLayout lltQuestion;
    private TextView contactServiceTv;

    /**
     * Null until the request succeeds; both setData and the contact button check it before use.
     */
    private ServiceBean serviceBean;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service);
        TitleBar titleBar = (TitleBar) findViewById(R.id.service_titleBar);
        titleBar.setActivity(activity);
        contactServiceTv = (TextView) findViewById(R.id.service_contactServiceTv);
        lltQuestion = (LinearLayout) findViewById(R.id.llt_question);
    }

    @Override
    void setLinstener() {
        // Must run after initView, since contactServiceTv is only assigned there.
        contactServiceTv.setOnClickListener(this);
    }

    @Override
    void initData() {
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "CustomerService_CustomerService.serviceindex");
        // doError is empty, so on failure serviceBean stays null: the question list stays empty
        // and a contact tap shows the busy toast.
        CommonRequest.getJsonStringDatasDatas(activity, true, param, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) throws Exception {
                LogUtil.t(jsonString);
                serviceBean = GsonUtils.getGsonInstance().fromJson(jsonString, ServiceBean.class);
                setData();
            }

            @Override
            public void doError(String error) {

            }
        });
    }

    private void setData() {
        if(serviceBean != null) {
            // Clears earlier items so that a repeated call rebuilds the list instead of appending
            // duplicates.
            lltQuestion.removeAllViews();
            for (ServiceBean.QuestionBean questionBean : serviceBean.getQuestion()) {
                View itemView = CommonMethod.getView(activity, R.layout.include_service_item, lltQuestion);
                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                final TextView tvQuestion1 = (TextView) itemView.findViewById(R.id.tv_service_question1);
                final TextView tvQuestion2 = (TextView) itemView.findViewById(R.id.tv_service_question2);

                tvTitle.setText(questionBean.getCategory_name());
                // Only articles 0 and 1 are shown. For a category with three articles, the third
                // is skipped; with one article, the second question view keeps its layout text and
                // gets no click listener.
                for (int i = 0; i < questionBean.getCategory_article().size(); i++) {
                    if (i == 0) {
                        // Declared final so the click listener can read this article's URL and
                        // title when it is tapped later.
                        final ServiceBean.QuestionBean.CategoryArticleBean categoryArticleBean = questionBean.getCategory_article().get(i);
                        tvQuestion1.setText(categoryArticleBean.getArticle_title());
                        tvQuestion1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, CommonWebViewActivity.class);
                                intent.putExtra("url_key", categoryArticleBean.getArticle_url());
                                intent.putExtra("html_title_key", categoryArticleBean.getArticle_title());
                                // Both question views start the web view with request code 1 and
                                // pass the URL and title under url_key and html_title_key.
                                startActivityForResult(intent, 1);
                            }
                        });
                    } else if (i == 1) {
                        final ServiceBean.QuestionBean.CategoryArticleBean categoryArticleBean = questionBean.getCategory_article().get(i);
                        tvQuestion2.setText(categoryArticleBean.getArticle_title());
                        tvQuestion2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, CommonWebViewActivity.class);
                                intent.putExtra("url_key", categoryArticleBean.getArticle_url());
                                intent.putExtra("html_title_key", categoryArticleBean.getArticle_title());
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                }

                lltQuestion.addView(itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.service_contactServiceTv:
                // Requires a loaded ServiceBean with at least one kfrongcloud entry, and only the
                // first entry's id and name are used.
                if(serviceBean != null && serviceBean.getKfrongcloud() != null && serviceBean.getKfrongcloud().size() > 0){
                    // If RongIM has no instance, nothing happens and no toast is shown.
                    if(RongIM.getInstance() != null){
                        ProjectGlobalVar.isService = true;
                        RongIM.getInstance().startPrivateChat(activity, serviceBean.getKfrongcloud().get(0).getRongyun_id(), serviceBean.getKfrongcloud().get(0).getRongyun_name());
                    }
                }else{
                    ToastUtil.showToast(activity, "系统繁忙！");
                }
                break;
        }
    }
}
