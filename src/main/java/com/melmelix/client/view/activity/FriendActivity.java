/*
 * Lists either a member's followed users or a member's visitors, chosen by the integer intent
 * extra "type" (default 0), and can load further pages. initView builds the list and sets
 * focus_id, and initData then sets focus_id again for each type before the first request.
 * getFriendList calls Public_Chat.getFocusList and getVisttorList calls
 * User_PeiyouInfo.getVisitor. Both share the page counter, mFriendList and the adapter, and both
 * close the pull indicator on success. The chat, unfollow and confirm-dialog methods each send one
 * request to their own service.
 */
package com.melmelix.client.view.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.adapter.MyFriendAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.FriendBean;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.weight.TitleBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private TitleBar mTitleBar;
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private MyFriendAdapter myFriendAdapter;
    /**
     * Holds all loaded rows; a page-1 response replaces it with the parsed list, and later pages
     * are appended to it.
     */
    private ArrayList<FriendBean> mFriendList;
    /**
     * 1-based page for the next request; onRefresh resets it to 1 and onLoadMore raises it before
     * the request.
     */
    private int page=1;
    /**
     * Id of the member whose list is shown; sent as focus_id to the friend service and as
     * accompany_uid to the visitor service.
     */
    private  String focus_id;
    /**
     * These values match the cases in initData; onRefresh and onLoadMore treat only 2 as the
     * visitor list and every other value as a friend list.
     */
    public static  int TYPE_MY_FRIEND=0;//代表自己的好友
    public  static int TYPE_TA_FRIEND=1;//代表别人的好友
    public  static  int TYPE_TA_VISITORS=2;//代表别人的访客
    private int type;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friend);
        StatusBarUtils.of(context).apply();
        mTitleBar= (TitleBar) findViewById(R.id.friend_titleBar);
        mTitleBar.setActivity(context);
        mTitleBar.setMenuBackVisibility(false);
        mTitleBar.setMenuTvVisibility(false,"");
        pullToRefreshLayout= (PullToRefreshLayout) findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView= (RecyclerView) findViewById(R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        mFriendList=new ArrayList<>();
        myFriendAdapter=new MyFriendAdapter(context);
        recyclerView.setAdapter(myFriendAdapter);
        focus_id=getIntent().getStringExtra("focus_id");
        // Falls back to the signed-in member when the extra is missing or empty.
        if(TextUtils.isEmpty(focus_id)){
            focus_id= UserUtils.getMemberId(context);
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void initData() {
        // Types 1 and 2 read focus_id from the intent again, so the value initView set is kept
        // only for type 0, where it is set to the member's own id. A type outside 0 to 2 starts no
        // load here.
        type=getIntent().getIntExtra("type",0);
        switch (type){
            case 0://我的好友
                focus_id=UserUtils.getMemberId(context);
                getFriendList();
                break;
            case 1://他的好友
                focus_id = getIntent().getStringExtra("focus_id");
                getFriendList();
                break;

            case 2://他的访客
                focus_id = getIntent().getStringExtra("focus_id");
                // Only the visitor list changes the title; the friend types keep the title bar's
                // own text.
                mTitleBar.setTitleText("他的访客");
                getVisttorList();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // page is raised before the request and lowered again on failure, so a failed load-more
        // asks for that page again on the next try.
        page++;
        // Picks the same service that initData chose for this type, so paging stays on one list.
        if(type==2){
            getVisttorList();
        }else {
            getFriendList();
        }

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Going back to page 1 makes the success handler replace the list instead of appending to
        // it.
        page=1;
        if(type==2){
            getVisttorList();
        }else {
            getFriendList();
        }

    }
    private  void  getFriendList(){
        Map<String, String> map = new HashMap<>();
        map.put("service", "Public_Chat.getFocusList");
        map.put("page",page + "");
        // The signed-in member is always sent as member_id, while focus_id selects whose friends
        // are listed.
        map.put("member_id",UserUtils.getMemberId(context));
        map.put("focus_id",focus_id);
        Logger.logWithTag("devuser","page=="+page+"meber_id=="+UserUtils.getMemberId(context)+"focus_id=="+focus_id);
        ApiClient.request(context, true, map, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String errorMessage) {
                // A failure on page 1 leaves page at 1; the pull indicator is only finished in
                // doSuccess.
                if(page>1){
                    page--;
                }
            }

            @Override
            public void doSuccess(JSONArray response) {
                // The code treats 1 as a pull-down refresh and 2 as a load-more, and closes
                // whichever indicator is active.
                if(pullToRefreshLayout.isDownUp()==1){
                    pullToRefreshLayout.refreshFinish(0);
                }else if(pullToRefreshLayout.isDownUp()==2){
                    pullToRefreshLayout.loadmoreFinish(0);
                }
                ArrayList<FriendBean> list=JsonUtils.getGson().fromJson(response.toString(),new TypeToken<ArrayList<FriendBean>>(){}.getType());
                // Example: on page 1 the parsed list becomes mFriendList; a page-2 reply of 5
                // items is then added to it, and the whole list is set on the adapter.
                if(page==1){
                    mFriendList.clear();
                    mFriendList=list;
                    }else {
                          mFriendList.addAll(list);
                    }
                // The adapter is given the current list and then told to redraw everything, not
                // only the new rows.
                myFriendAdapter.setDataList(mFriendList);
                myFriendAdapter.notifyDataSetChanged();
            }
        });


    }
    private  void  getVisttorList(){
        Map<String, String> map = new HashMap<>();
        map.put("service", "User_PeiyouInfo.getVisitor");
        // Visitors are looked up by accompany_uid, which carries focus_id, while member_id is
        // always the signed-in member.
        map.put("member_id",UserUtils.getMemberId(context));
        map.put("accompany_uid",focus_id);
        map.put("page",page + "");
        Logger.logWithTag("focus_id","===="+focus_id);
        ApiClient.request(context, true, map, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String errorMessage) {
                // Steps page back after a failed load-more so that the next attempt asks for the
                // same page.
                if(page>1){
                    page--;
                }
            }

            @Override
            public void doSuccess(JSONArray response) {
                if(pullToRefreshLayout.isDownUp()==1){
                    pullToRefreshLayout.refreshFinish(0);

                }else if(pullToRefreshLayout.isDownUp()==2){
                    pullToRefreshLayout.loadmoreFinish(0);
                }
                // Parsed with Gson into the same FriendBean type used for friends, so both lists
                // share one adapter.
                ArrayList<FriendBean> list=JsonUtils.getGson().fromJson(response.toString(),new TypeToken<ArrayList<FriendBean>>(){}.getType());
                // Page 1 replaces the shown rows and later pages append to them, as in
                // getFriendList.
                if(page==1){
                    mFriendList.clear();
                    mFriendList=list;
                }else {
                    mFriendList.addAll(list);
                }
                myFriendAdapter.setDataList(mFriendList);
                myFriendAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 跳转聊天页面
     * @param member_id
     * @param nickname
     */
    private  void  gotoChat(String member_id,String nickname){
        Map<String, String> map = new HashMap<>();
        map.put("service", "Public_Chat.getMemberChatId");
        map.put("target_member_id", member_id);
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String errorMessage) {

            }

            @Override
            public void doSuccess(JSONObject response) {
                try {
                    // Both fields are required; if either is missing, getString throws and the
                    // chat is not opened.
                    String   rongyun_id = response.getString("rongyun_id");
                    String rongyun_nickname = response.getString("rongyun_nickname");
                    // The chat opens only when the RongIM instance exists.
                    if (RongIM.getInstance() != null) {
                            RongIM.getInstance().startPrivateChat(context, rongyun_id, rongyun_nickname);
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        {
            // Runs right after ApiClient.request returns, whatever the callback's result, and sets
            // the local chat profile from the stored id, nickname and avatar URL.
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getChatUserId(context), UserUtils.getNickname(context), Uri.parse(UserUtils.getAvatarUrl(context))));

        }

    }

    /**
     * 删除好友
     * @param focus_id
     */
    private  void  deleteFriend(String focus_id){
        Map<String, String> map = new HashMap<>();
        map.put("service", "Public_Chat.delteFocus");
        // The member being removed goes as target_member_id and the signed-in member as member_id.
        map.put("target_member_id", focus_id);
        map.put("member_id", UserUtils.getMemberId(this));
        ApiClient.request(context, true, map, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {

            }

            @Override
            public void doSuccess(String response) {
                // Shows the server's reply text as the toast; the list on screen is not reloaded
                // afterwards.
                ToastUtils.showToast(context,response).show();
            }
        });
    }
    /**
     * 删除好友对话框
     *
     */
    private void showNormalDialog(final String id, String name) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(FriendActivity.this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        // The title includes the given name; the id is used only when the positive button is
        // pressed.
        normalDialog.setTitle("是否取消关注" + name + "?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends the unfollow request for the id captured when the
                        // dialog was built.
                        deleteFriend(id);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing only dismisses the dialog and sends no request.
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

}
