/*
 * Shows a summary of a finished order or trip and submits the user's review of it. Callers build
 * the launch intent with one of the getCallingIntent factories, each storing one serializable bean
 * and, except the first, a type number. initView reads that type (default 0), fills name, price,
 * avatar and sometimes sex and age from the matching bean, and keeps the bean in a field. The
 * submit item then calls pullData, which uses the same type and field to choose the request keys,
 * so the stored bean must match the type. On success an event is posted and the screen closes.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.JourneyBean;
import com.melmelix.client.bean.OrderBean;
import com.melmelix.client.databinding.ActivitySenappraiseBinding;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.model.FinishOrderModel;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.Map;

public class SenAppraiseActivity extends BaseActivity {

    private ActivitySenappraiseBinding binding;
    private GlideCircleTransform glideCircleTransform;
    OrderBean orderInfoBean;
    JourneyBean.YuedanBean yuedanBean;
    JourneyBean.XiangdaoBean xiangdaoBean;
    JourneyBean.ZuTuanBean zuTuanBean;
    /**
     * Chooses which bean is in use: 0 for the FinishOrderModel under MODEL, 1 to 3 for the journey
     * beans, 4 for an OrderBean under the "bean" extra. It is set once in initView and read again
     * in pullData.
     */
    private int type = 0;
    public static final String MODEL = "model";

    /**
     * Puts no type extra, so initView falls back to type 0 and reads the model under MODEL.
     */
    public static Intent getCallingIntent(Context context, FinishOrderModel model) {
        Intent callingIntent = new Intent(context, SenAppraiseActivity.class);
        callingIntent.putExtra(MODEL, model);
        return callingIntent;
    }

    /**
     * initView reads the yuedanBean extra only when type is 1; any other value sends the intent to
     * a different branch.
     */
    public static Intent getCallingIntent1(Context context, JourneyBean.YuedanBean yuedanBean, int type) {
        Intent callingIntent = new Intent(context, SenAppraiseActivity.class);
        callingIntent.putExtra("yuedanBean", yuedanBean);
        callingIntent.putExtra("type", type);
        return callingIntent;
    }

    /**
     * initView reads the xiangdaoBean extra only when type is 2.
     */
    public static Intent getCallingIntent2(Context context, JourneyBean.XiangdaoBean xiangdaoBean, int type) {
        Intent callingIntent = new Intent(context, SenAppraiseActivity.class);
        callingIntent.putExtra("xiangdaoBean", xiangdaoBean);
        callingIntent.putExtra("type", type);
        return callingIntent;
    }

    /**
     * initView reads the zuTuanBean extra only when type is 3.
     */
    public static Intent getCallingIntent3(Context context, JourneyBean.ZuTuanBean zuTuanBean, int type) {
        Intent callingIntent = new Intent(context, SenAppraiseActivity.class);
        callingIntent.putExtra("zuTuanBean", zuTuanBean);
        callingIntent.putExtra("type", type);
        return callingIntent;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_senappraise);
        glideCircleTransform= new GlideCircleTransform(MyApplication.getInstance());
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarIcon.setVisibility(View.GONE);
        binding.titleBar.titlebarTitle.setText("发表评价");
        binding.titleBar.titlebarMenuTv.setText("提交");
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
         type = intent.getIntExtra("type", 0);
        // Each case reads only its own extra. A type with no case leaves the views as laid out,
        // and pullData then adds no order keys.
        switch (type){
            case 0:
                model= (FinishOrderModel) intent.getSerializableExtra(MODEL);
                // "0" shows male and "1" female; any other value leaves tvSex at its layout text.
                if (model.getAccompany_sexual().equals("0")){
                    binding.tvSex.setText("男");
                }else if (model.getAccompany_sexual().equals("1")){
                    binding.tvSex.setText("女");
                }
                // A null age is shown as "0岁" instead of "null岁".
                if (model.getAccompany_age()==null){
                    binding.tvAge.setText("0"+"岁");
                }else {
                    binding.tvAge.setText(model.getAccompany_age() + "岁");
                }
                binding.tvName.setText(model.getAccompany_name());
                binding.tvPrice.setText("¥ "+model.getPrice_refund());
                // The avatar is center-cropped and then made round by the shared circle transform;
                // the source image is cached on disk.
                Glide.with(this)
                        .load(model.getAccompany_avatar())
                        .centerCrop()
                        .crossFade()
                        .transform(glideCircleTransform)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.ivAvatar);
                break;
            case 1:
                yuedanBean= (JourneyBean.YuedanBean) intent.getSerializableExtra("yuedanBean");
                if (yuedanBean.getAccompany_sexual().equals("0")){
                    binding.tvSex.setText("男");
                }else if (yuedanBean.getAccompany_sexual().equals("1")){
                    binding.tvSex.setText("女");
                }
                if (yuedanBean.getAccompany_age()==null){
                    binding.tvAge.setText("0"+"岁");
                }else {
                    binding.tvAge.setText(yuedanBean.getAccompany_age() + "岁");
                }
                binding.tvName.setText(yuedanBean.getAccompany_name());
                binding.tvPrice.setText("¥ "+yuedanBean.getPrice_refund());
                Glide.with(this)
                        .load(yuedanBean.getAccompany_avatar())
                        .centerCrop()
                        .crossFade()
                        .transform(glideCircleTransform)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.ivAvatar);
                break;
            case 2:
                xiangdaoBean= (JourneyBean.XiangdaoBean) intent.getSerializableExtra("xiangdaoBean");
                if (xiangdaoBean.getAccompany_sexual().equals("0")){
                    binding.tvSex.setText("男");
                }else if (xiangdaoBean.getAccompany_sexual().equals("1")){
                    binding.tvSex.setText("女");
                }
                if (xiangdaoBean.getAccompany_age()==null){
                    binding.tvAge.setText("0"+"岁");
                }else {
                    binding.tvAge.setText(xiangdaoBean.getAccompany_age() + "岁");
                }
                binding.tvName.setText(xiangdaoBean.getAccompany_name());
                // Route orders show act_order_refund, where types 0 and 1 show price_refund.
                binding.tvPrice.setText("¥ "+xiangdaoBean.getAct_order_refund());
                Glide.with(this)
                        .load(xiangdaoBean.getAccompany_avatar())
                        .centerCrop()
                        .crossFade()
                        .transform(glideCircleTransform)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.ivAvatar);
                break;
            case 3:
                zuTuanBean= (JourneyBean.ZuTuanBean) intent.getSerializableExtra("zuTuanBean");
                // Group tours set no sex or age; the tour name and photo fill the name and avatar
                // views.
                binding.tvName.setText(zuTuanBean.getTravel_name());
                binding.tvPrice.setText("¥ "+zuTuanBean.getAct_order_refund());
                Glide.with(this)
                        .load(zuTuanBean.getTravel_photo())
                        .centerCrop()
                        .crossFade()
                        .transform(glideCircleTransform)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.ivAvatar);
                break;
            case 4:

                orderInfoBean = (OrderBean) intent.getSerializableExtra("bean");
                binding.tvName.setText(orderInfoBean.goodname);
                binding.tvPrice.setText("¥ "+orderInfoBean.price);
                binding.tvAge.setVisibility(View.INVISIBLE);
                binding.tvSex.setVisibility(View.INVISIBLE);
                // Only the first goods image is loaded, without the circle transform used by the
                // other branches. An empty goodsimg list loads nothing.
                Glide.with(context)
                        .load(orderInfoBean.goodsimg == null || orderInfoBean.goodsimg.isEmpty() ? null : orderInfoBean.goodsimg.get(0).toString())
                        .into(binding.ivAvatar);
                break;
        }
    }

    /**
     * Only the back and submit items are wired to this listener in setListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                pullData();
                break;
        }
    }
    /**
     * Filled only by the type 0 branch of initView; pullData reads it again for type 0.
     */
    private FinishOrderModel model;
    /**
     * Sends the three star scores and the text. The order keys depend on type: 0 and 1 add the
     * order serial and id, 2 and 3 the route order's serial, and 4 switches to the
     * Find_Order.pingjia service with unprefixed keys.
     */
    public void pullData() {
        String str=binding.etContent.getText().toString().trim();
        if (StringUtils.isBlank(str)){
            ToastUtils.showToast(this,"请您添加评论内容");
        }else {
            // Each star value is cut to a whole number and then widened back to float, so 3.5
            // stars is sent as "3.0".
            float chongfan = (int)  binding.starService.getSelectStarValue();
            float xinhao = (int)  binding.starCharacter.getSelectStarValue();
            float taidu = (int)  binding.starAttitude.getSelectStarValue();
            Map<String, String> map = new HashMap<>();
            map.put("service","Client_Evaluate.u_evaluateinto");
            map.put("tevaluate_score_attitude",""+taidu);
            map.put("tevaluate_score_character",""+xinhao);
            map.put("tevaluate_score_service",""+chongfan);
            map.put("tevaluate_content",str);
            // Types 2 and 3 send only the route order's serial and no recevier_id.
            if (type==0) {
                map.put("torder_ordersn", model.getTorder_ordersn());
                map.put("recevier_id", model.getTorder_id());
            }else if (type==1){
                map.put("torder_ordersn", yuedanBean.getTorder_ordersn());
                map.put("recevier_id", yuedanBean.getTorder_id());
            }else if (type==2){
                map.put("torder_ordersn", xiangdaoBean.getAct_order_ordersn());
            }else if (type==3){
                map.put("torder_ordersn", zuTuanBean.getAct_order_ordersn());
            }else if (type==4){
                map.put("order_id", orderInfoBean.order_id);
                // Replacing service sends type 4 to Find_Order.pingjia. The tevaluate_ keys put
                // above stay in the map and are sent along with the unprefixed ones.
                map.put("service","Find_Order.pingjia");
                map.put("score_attitude",""+taidu);
                map.put("score_character",""+xinhao);
                map.put("score_service",""+chongfan);
                map.put("content",str);
            }
            ApiClient.request(this, true, map, new ApiClient.StringCallback() {
                @Override
                public void doFailure(String msg) {

                }

                @Override
                public void doSuccess(String msg) {
                    ToastUtils.showToast(SenAppraiseActivity.this,"评价成功");
                    // Listeners registered for the FinishFragment.updata action get this bundle
                    // before the screen closes; its value is only a marker string.
                    Bundle bundle = new Bundle();
                    bundle.putString("updata","updata");
                    Providers.getEventCenter().getDispatcher().post("FinishFragment.updata", bundle);
                    finish();
                }
            });
        }

    }

    @Override
    protected void setListener() {
        // These two items are the only clicks onClick handles.
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);

    }
}
