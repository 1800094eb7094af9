/*
 * Shows friends or followed members in a RecyclerView, with a placeholder row when the list is
 * null or empty. setDataList only stores the list, so the caller must notify the adapter
 * afterwards. Tapping a row opens a RongIM private chat, using the stored Rongyun id or, when that
 * is empty, asking the server for one through gotoChat. The follow button flips the bean's follow
 * flag, sends an unfollow or follow request, and rebinds so the button shows the new state.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.bean.FriendBean;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.model.UserActionApi;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFriendAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Null until setDataList is called; getItemCount and getItemViewType treat null like an empty
     * list.
     */
    private ArrayList<FriendBean> mList;

    /**
     * Placeholder view type; -1 never equals the 0 that super.getItemViewType returns by default.
     */
    private static final int VIEW_TYPE = -1;

    public MyFriendAdapter(Context mContext) {
        this.mContext = mContext;

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 1, so the placeholder row is shown.
        return mList != null && mList.size() > 0 ? mList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mList != null && mList.size() > 0 ? super.getItemViewType(position) : VIEW_TYPE;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyEmptyHolder){
            ((MyEmptyHolder) holder).tv_name.setText("暂无数据");
        }else if (holder instanceof FriendViewHolder) {
            ((FriendViewHolder) holder).tvName.setText(mList.get(position).getMember_nickname());
            ((FriendViewHolder) holder).tvSubhead.setText(mList.get(position).getMember_nickname());
            Glide.with(mContext).load(mList.get(position).getMember_avatar()).into(((FriendViewHolder) holder).image);
            ((FriendViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty Rongyun id opens the chat at once; otherwise the member id is
                    // first turned into a chat id by the server.
                    if (!TextUtils.isEmpty(mList.get(position).getRongyun_id())){
                        RongIM.getInstance().startPrivateChat(mContext,mList.get(position).getRongyun_id(),mList.get(position).getMember_nickname());

                    }else {
                        gotoChat(mList.get(position).getMember_id(),mList.get(position).getMember_nickname());
                    }
                }
            });
            ((FriendViewHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A flag value of 1 means followed. The flag is flipped locally before the
                    // request completes, so the rebind shows the new button state at once.
                    if (mList.get(position).getIs_foucs() == 1) {
                        mList.get(position).setIs_foucs(0);
                        //取消关注
                        deleteFriend(mList.get(position).getTarget_member_id());
                        notifyDataSetChanged();

                    } else {
                        mList.get(position).setIs_foucs(1);
                        UserActionApi.addFocus(mContext, mList.get(position).getTarget_member_id());
                        notifyDataSetChanged();
                    }
                }
            });
            // Styling is set again on every bind because a holder can be reused for followed and
            // unfollowed members alike.
            if (mList.get(position).getIs_foucs() == 1) {
                ((FriendViewHolder) holder).button.setBackgroundResource(R.drawable.button_white_app_green);
                ((FriendViewHolder) holder).button.setTextColor(mContext.getResources().getColor(R.color.app_green));
                ((FriendViewHolder) holder).button.setText("已关注");
            } else {
                ((FriendViewHolder) holder).button.setBackgroundResource(R.drawable.shape_solid_app_green_corners360);
                ((FriendViewHolder) holder).button.setTextColor(mContext.getResources().getColor(R.color.white));
                ((FriendViewHolder) holder).button.setText("关注TA");
            }
        }
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (VIEW_TYPE == viewType) {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            holder = new MyEmptyHolder(view);
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend, parent, false);
            holder = new FriendViewHolder(view);
        }
        return holder;
    }

    public class MyEmptyHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        public MyEmptyHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.name);

        }
    }

    /**
     * Stores the reference only; nothing is redrawn until the caller notifies the adapter.
     */
    public void setDataList(ArrayList<FriendBean> mList) {
        this.mList = mList;
    }

    /**
     * Looks up the row's views once so binding avoids repeated findViewById calls; linearLayout is
     * the tap target for the whole row.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvSubhead;
        ImageView image;
        RelativeLayout linearLayout;
        Button button;


        public FriendViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_friend_name);
            tvSubhead = (TextView) itemView.findViewById(R.id.tv_subhead);
            image = (ImageView) itemView.findViewById(R.id.civ_avatar);
            linearLayout = (RelativeLayout) itemView.findViewById(R.id.ll_item_friend);
            button = (Button) itemView.findViewById(R.id.bt_item_friend_attention);
        }

    }

    /**
     * @param target_member_id 用户id
     * @method 取消关注
     */
    private void deleteFriend(String target_member_id) {

        // Sends the Public_Chat.delteFocus service with the target and the current member id.
        // Either outcome is shown as a toast, and on success that is the raw reply text.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Chat.delteFocus");
        params.put("target_member_id", target_member_id);
        params.put("member_id", UserUtils.getMemberId(mContext));

        ApiClient.request(mContext, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String json) {
                ToastUtils.showToast(mContext, json);
            }

            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mContext, message);
            }

        });

    }

    /**
     * Asks the Public_Chat.getMemberChatId service for the target's Rongyun id and nickname, then
     * opens a private chat with them. A reply missing either key only prints a stack trace, and a
     * failure does nothing.
     */
    private void gotoChat(String target_member_id, final String member_name) {

        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Chat.getMemberChatId");
        params.put("target_member_id", target_member_id);

        ApiClient.request(mContext, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject json) {
                try {
                    String memberId = json.getString("rongyun_id");
                    String nickName = json.getString("rongyun_nickname");
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(mContext, memberId, nickName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void doFailure(String message) {

            }

        });
        // Runs right after the request is issued, whatever its result, and gives RongIM the
        // current user's id, nickname and avatar URI.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getUserId(mContext), UserUtils.getNickname(mContext), Uri.parse(UserUtils.getAvatar(mContext))));
    }
}
