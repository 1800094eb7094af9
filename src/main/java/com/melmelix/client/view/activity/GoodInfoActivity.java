/*
 * Shows one goods item's details in a vertical RecyclerView and offers buy, favorite and
 * customer-service actions on it. initView builds the list, adapter and title bar and reads the
 * goods id from the launching Intent. getGoodInfo, called from initData, needs that id and list,
 * so initView must have run first. It requests Find_Find.getGoodsInfo, parses the reply into a
 * GoodInfoBean, appends it to the list shared with the adapter and refreshes the view. The chat
 * and purchase actions read that same bean, so they depend on the request having returned.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.GoodInfoAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GoodInfoBean;
import com.melmelix.client.databinding.GoodInfoBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.model.UserActionApi;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.popup.BuyPopup;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 *   高端商品查看详情
 * */

public class GoodInfoActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    /**
     * Backing list handed to the adapter by reference; each successful fetch appends one bean and
     * does not replace earlier ones.
     */
    private ArrayList<GoodInfoBean> mList;
    private GoodInfoAdapter mGoodInfoAdapter;
    /**
     * Most recently parsed goods data; null until a request succeeds.
     */
    private GoodInfoBean mGoodInfoBean;
    private String mGoodId;
    /**
     * Popup from the latest buy tap; each tap builds a new one and overwrites this field.
     */
    private BuyPopup mBuypopup;
    GoodInfoBinding binding;


    //网络请求方法封装
    private void getGoodInfo(){
        // Request parameters: the service name chooses the server method, and goods_id is whatever
        // the Intent carried, possibly null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "Find_Find.getGoodsInfo");
        map.put("goods_id", mGoodId);
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject json) {
                // Gson maps the whole response object onto the bean's fields.
                mGoodInfoBean = JsonUtils.getGson().fromJson(json.toString(), GoodInfoBean.class);
                mList.add(mGoodInfoBean);
                // The adapter already holds mList through setDataList, so a full refresh is enough
                // to show the new entry.
                mGoodInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void doFailure(String errorCode) {

            }
        });
    }
    @Override
    protected void initData() {
        getGoodInfo();

    }

    @Override
    protected void setListener() {
        // All three bottom buttons are routed to onClick below and told apart by view id.
        findViewById(R.id.buy_now_text).setOnClickListener(this);
        findViewById(R.id.collect_text).setOnClickListener(this);
        findViewById(R.id.online_service).setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle saveInstance) {
        binding = DataBindingUtil.setContentView(context, R.layout.activity_good_info);//加载的布局文件
        StatusBarUtils.of(context).apply();//调节屏幕状态
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);//箭头返回键有图片
        binding.titleBar.setMenuBackVisibility(false);//右部小图标隐藏
        binding.titleBar.setMenuTvVisibility(false,"");//右部图文隐藏且内容为空
        mList = new ArrayList<>();
        mGoodInfoAdapter = new GoodInfoAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);//线性布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.contentView.setLayoutManager(layoutManager);//为recyclerview设置线性布局管理器
        binding.contentView.setAdapter(mGoodInfoAdapter);//为recyclerview设置适配器
        binding.refreshLayout.setOnRefreshListener(this);//刷新监听
        // The list is attached while still empty; later appends become visible through
        // notifyDataSetChanged.
        mGoodInfoAdapter.setDataList(mList);
        Intent intent = getIntent();
        mGoodId = intent.getStringExtra("goods_id");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.online_service://在线客服
                // If the chat SDK has no instance, the tap does nothing at all.
                if (RongIM.getInstance() != null) {
                    // Guards missing chat data, including taps before the fetch returns.
                    if(mGoodInfoBean==null||mGoodInfoBean.getRongyun()==null||mGoodInfoBean.getRongyun().getRongyun_id()==null){
                        ToastUtils.showToast(context,"对方没有开启客服，请电话联系！");
                        return;
                    }
                    RongIM.getInstance().startPrivateChat(context, mGoodInfoBean.getRongyun().getRongyun_id(), mGoodInfoBean.getRongyun().getRongyun_nickname());

                }
                break;
            case R.id.collect_text://收藏

                // Both callbacks are empty, so the user gets no feedback on whether the favorite
                // was saved.
                UserActionApi.addCollect(context, UserActionApi.spCode, mGoodId, new UserActionApi.ActionCallback() {
                    @Override
                    public void doSuccess(String s) {
                    }

                    @Override
                    public void doFailure(String s) {
                    }
                });

                break;

            case R.id.buy_now_text://立即购买
                // This listener serves every control inside the popup: close, minus, plus and
                // confirm.
                mBuypopup = new BuyPopup(context, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.buy_imageview_close:
                                mBuypopup.dismiss();
                                break;
                                /*点击减按钮*/
                            case R.id.buy_text_reduce:
                                // The minimum quantity is 1: decrement is skipped when the field
                                // reads exactly "1" or is empty. Other non-numeric text makes
                                // Integer.valueOf throw.
                                if(mBuypopup.getStock()!=null&&!mBuypopup.getEditText().getText().toString().isEmpty()&&!mBuypopup.getEditText().getText().toString().equals("1")){
                                    mBuypopup.getEditText().setText(""+(Integer.valueOf(mBuypopup.getEditText().getText().toString())-1));
                                }
                                break;
                                /*点击加按钮*/
                            case R.id.buy_text_add:
                                // Increment only while the new value stays within the selected
                                // stock; with attr_stock "5", a field reading "4" becomes "5", but
                                // "5" stays because 5 >= 6 fails. Stock and field are both parsed
                                // on each tap.
                                if(mBuypopup.getStock()!=null&&!mBuypopup.getEditText().getText().toString().isEmpty()&&Integer.valueOf(mBuypopup.getStock().attr_stock)>=(Integer.valueOf(mBuypopup.getEditText().getText().toString())+1)){
                                    mBuypopup.getEditText().setText(""+(Integer.valueOf(mBuypopup.getEditText().getText().toString())+1));
                                }
                                break;
                            case R.id.buy_determine://购买
                                // Confirm goes ahead only when the popup reports a valid
                                // selection; the quantity is passed as the field's raw text.
                                if(mBuypopup.isCanBuy()){
                                    Intent intent = new Intent();
                                    intent.setClass(context,ConfirmOrderActivity.class);
                                    intent.putExtra("num",mBuypopup.getEditText().getText().toString());
                                    intent.putExtra("goodid",mGoodInfoBean.getGoods_id());
                                    // The selected stock entry is forwarded under the "type" key
                                    // for the order screen.
                                    intent.putExtra("type",mBuypopup.getStock());
                                    startActivity(intent);
                                    mBuypopup.dismiss();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
                // The popup is filled from the fetched bean, which is still null if the request
                // has not returned.
                mBuypopup.setData(mGoodInfoBean);
                mBuypopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the activity window to half opacity behind the popup.
                CommonUtils.setWindowAlpha(0.5f, getWindow());
                break;
                default:
                break;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the popup reference along with the activity.
        mBuypopup = null;
        // Detaching the adapter lets the RecyclerView release its views and the adapter before the
        // activity goes away.
        binding.contentView.setAdapter(null);
    }


    /* 下拉刷新方法*/
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh ends at once with result code 0; no new request is made, so the shown data does
        // not change.
        pullToRefreshLayout.refreshFinish(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more ends the same way, because there is only ever a single item to show.
        pullToRefreshLayout.loadmoreFinish(0);
    }
}
