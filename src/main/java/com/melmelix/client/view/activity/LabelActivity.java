/*
 * Lets the user pick up to three labels from the full list returned by Client_Tag.getList. The
 * choice is sent with Client_Tag.add, or with Client_Tag.addLove when the intent carries tag 1.
 * initView turns the MySkillBean list from the intent into checked entries in meList, and the
 * getList response marks the matching cacheList entries by tag_id. Each tap on the full list
 * toggles one label and rebuilds meList from the checked cacheList items. The menu text sends
 * meList's ids, the back image closes the screen, and Umeng page timing runs from onResume to
 * onPause.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.LabelActivityAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.LabelBean;
import com.melmelix.client.bean.MySkillBean;
import com.melmelix.client.databinding.ActivityLabelBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelActivity extends BaseActivity {
    private ActivityLabelBinding binding;
    private List<LabelBean> cacheList,hotList,meList;
    /**
     * This value comes from the intent's tag extra. A value of 1 selects the addLove service, and
     * any other value, including the default 0, selects add.
     */
    public int tag=0;
    public Boolean isCk=false;
    List<MySkillBean> list;
    /**
     * Opens the screen with no preselected labels, so meList starts empty.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, LabelActivity.class);
        return intent;
    }
    /**
     * Puts the caller's labels into the intent under the key list, and initView reads them back to
     * preselect them. The cast needs the list object itself to be Serializable, or it throws
     * ClassCastException.
     */
    public static Intent getCallingIntent(Context context,List<MySkillBean> list) {
        Intent intent = new Intent(context, LabelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * initView replaces labelAdapter with a new instance before attaching it, so only that later
     * instance is shown.
     */
    LabelActivityAdapter labelAdapter=new LabelActivityAdapter(null);
    LabelActivityAdapter hotAdapter=new LabelActivityAdapter(null);
    LabelActivityAdapter meAdapter=new LabelActivityAdapter(null);
    private String tag_id;
    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Tag.getList");
        ApiClient.requestObject(LabelActivity.this, true, params, new ApiClient.ObjectCallback() {

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, "获取标签列表失败");

            }

            @Override
            public void doSuccess(JSONObject result) throws JSONException {
                // A response without an all key is ignored. Otherwise every parsed label whose
                // tag_id equals one in meList is checked, comparing each pair. This needs meList
                // to have been created in initView already.
                if(result.has("all")){
                    String all = result.getString("all");
                    cacheList= JsonUtils.parseList(all.toString(),LabelBean.class);
                    labelAdapter.setNewData(cacheList);
                    if(cacheList.size()>0){
                        for(int i=0;i<cacheList.size();i++){
                            for(int p=0;p<meList.size();p++){
                                if(cacheList.get(i).getTag_id().equals(meList.get(p).getTag_id())){
                                    cacheList.get(i).setChecked(true);
                                }
                            }

                        }
                        labelAdapter.notifyDataSetChanged();

                    }

                }


            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label);
        list= (List<MySkillBean>) getIntent().getSerializableExtra("list");
        binding.titleBar.titlebarBackTv.setVisibility(View.GONE);
        binding.titleBar.titlebarMenuTv.setText("确定");
        binding.titleBar.titlebarMenuTv.setCompoundDrawables(null,null,null,null);
        binding.titleBar.titlebarTitleTv.setText("标签管理");
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);

        binding.rvMyLabels.setLayoutManager(new GridLayoutManager(context,5));
        binding.rvHotLabels.setLayoutManager(new GridLayoutManager(context, 5));
        binding.rvLabels.setLayoutManager(new GridLayoutManager(context,5));

        cacheList = new ArrayList<>();
        hotList = new ArrayList<>();
        meList = new ArrayList<>();
        labelAdapter = new LabelActivityAdapter(null);
        binding.rvLabels.setAdapter(labelAdapter);
        binding.rvHotLabels.setAdapter(hotAdapter);
        binding.rvMyLabels.setAdapter(meAdapter);
        tag=getIntent().getIntExtra("tag",0);
        // Each preselected skill becomes a checked LabelBean. Because the name is joined to an
        // empty string, a null name is shown as the word null.
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                LabelBean personLabelBean = new LabelBean();
                personLabelBean.setTag_name(""+list.get(i).getTag_name());
                personLabelBean.setTag_id(list.get(i).getTag_id());
                personLabelBean.setChecked(true);
                meList.add(personLabelBean);

            }
            meAdapter.setNewData(meList);
            meAdapter.notifyDataSetChanged();
            labelAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Joins the selected ids with commas and drops the final comma, so ids 4, 9 and 12 give
     * 4,9,12. An empty selection stops with a toast before any request, which also keeps substring
     * from getting a negative end. On success, the server's message is shown and the screen
     * closes.
     */
    public void addTagLabel() {

        if (meList.size() == 0) {
            ToastUtils.showToast(context, "您还未选择任何标签！");
            return;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < meList.size(); i++) {
            buffer.append(meList.get(i).getTag_id() + ",");
        }
        String s = buffer.toString();
        tag_id= s.substring(0, s.length() - 1);
        Map<String, String> params = new HashMap<String, String>();
        if(tag==1){
            params.put("service", "Client_Tag.addLove");
        }else{
            params.put("service", "Client_Tag.add");
        }

        params.put("tag_id", tag_id);
        Logger.logWithTag("devuser","tag_id====="+tag_id);
        ApiClient.requestString(this, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }

            @Override
            public void doSuccess(String result) {
                ToastUtils.showToast(context, result);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);

        binding.rvLabels.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelBean bean = (LabelBean) adapter.getItem(position);
                // The limit only blocks checking a fourth label. When three are selected, a
                // checked label can still be unchecked.
                if (meList.size() >= 3 && !bean.isChecked()) {//最多能添加多少个标签
                    ToastUtils.showToast(context, "最多选择3个标签");
                    return;
                }
                // meList is rebuilt from scratch on every tap, so afterwards it matches the
                // checked cacheList items in cacheList's order. Preselected labels are kept only
                // if initData marked their matching entries in cacheList.
                meList.clear();
                if (!isCk) {
                    isCk = true;
                    bean.setChecked(bean.isChecked() ? false : true);
                } else {
                    isCk = false;
                    bean.setChecked(bean.isChecked() ? false : true);
                }

                for (int i = 0; i < cacheList.size(); i++) {
                    if (cacheList.get(i).isChecked() && !meList.contains(cacheList.get(i))) {
                        meList.add(cacheList.get(i));
                    } else {
                        if (!cacheList.get(i).isChecked())
                            meList.remove(cacheList.get(i));
                    }
                }
                meAdapter.setNewData(meList);
                labelAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                addTagLabel();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
    }
}
