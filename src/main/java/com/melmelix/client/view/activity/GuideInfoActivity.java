/*
 * Shows a guide's profile screen. initView reads the guide uid from the launching intent and sets
 * up two grids. initData then fetches the profile in one request and fills in skills, follow
 * state, visitor avatars, nickname, description and verification icons from the response. That
 * response also sets skillerBean, mAccompanyId and mSkillList, which later clicks in onClick read,
 * so those actions depend on the fetch having succeeded. A background task downloads and blurs the
 * avatar to use as the header backdrop. Clicks open chat, booking, follow lists, trips, report and
 * share, or toggle following through UserActionApi.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.adapter.LabelGuideInfoAdapter;
import com.melmelix.client.adapter.VisiterActivityAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.RenZhengBean;
import com.melmelix.client.bean.Skill;
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.databinding.GuideInfoBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.model.UserActionApi;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.BlurUtils;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.MediaUtils;
import com.melmelix.client.util2.ShareHelper;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideInfoActivity extends BaseActivity {
    GuideInfoBinding binding;
    LabelGuideInfoAdapter mLabelAdapter;
    VisiterActivityAdapter mVisiterAdapter;
    private ArrayList<Skill> mSkillList;
    private String mGuideId;
    /**
     * accompany_id from the profile response, which differs from mGuideId; the report screen and
     * the share link use this value, while the other screens get mGuideId.
     */
    private String mAccompanyId;
    private ArrayList<SkillerBean> mSkillerList;
    private SkillerBean skillerBean;
    /**
     * Follow flag from the response's accompany object: 1 means followed and any other value is
     * treated as not followed. onClick flips it between 1 and 0 without re-reading the server.
     */
    private int is_foucs;

    /**
     * Asks the server for the target member's chat id and nickname, then opens a private chat in
     * the callback. The chat title comes from rongyun_nickname in the response.
     */
    private void gotoChat(String userId, String userName) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Public_Chat.getMemberChatId");
        map.put("target_member_id", userId);
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject object) {
                try {
                    String rongyun_id = object.getString("rongyun_id");
                    String rongyun_nickname = object.getString("rongyun_nickname");
                    // The chat opens only when the IM client instance exists; a missing field in
                    // the response throws JSONException, which is printed, and no chat opens.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().startPrivateChat(GuideInfoActivity.this.context, rongyun_id, rongyun_nickname);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doFailure(String error) {

            }
        });
        // Registers the signed-in user's id, name and avatar from UserUtils as the IM client's
        // current user. This statement sits outside the callback, so it runs whether or not the
        // request succeeds.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getUserId(context),
                UserUtils.getUserName(context), Uri.parse(UserUtils.getUserAvatar(context))));
    }
    @Override
    protected void initData() {

        // One request whose response carries the accompany, member, visitors and renzheng objects;
        // everything the screen shows comes from it.
        Map<String, String> map = new HashMap<>();
        map.put("service", "User_PeiyouInfo.peiyouinfo");
        map.put("accompany_uid", mGuideId);
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                // Skill labels are parsed with Gson into mSkillList, which the appointment click
                // later hands to the booking flow.
                JSONArray jsonArray = object.getJSONObject("accompany").getJSONArray("accompany_skill");
                mSkillList = JsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<Skill>>() {
                }.getType());
                mLabelAdapter = new LabelGuideInfoAdapter(mSkillList);
                mAccompanyId = object.getJSONObject("accompany").getString("accompany_id");
                is_foucs = object.getJSONObject("accompany").getInt("is_foucs");
                // A value of 1 selects the outlined followed style; any other value selects the
                // filled follow style.
                if (is_foucs == 1) {
                    binding.btnAttention.setBackgroundResource(R.drawable.button_white_app_green);
                    binding.btnAttention.setTextColor(context.getResources().getColor(R.color.app_green));
                    binding.btnAttention.setText("已关注");
                } else {
                    binding.btnAttention.setBackgroundResource(R.drawable.shape_solid_app_green_corners360);
                    binding.btnAttention.setTextColor(context.getResources().getColor(R.color.white));
                    binding.btnAttention.setText("关注TA");
                }
                binding.rvLabels.setAdapter(mLabelAdapter);
                // member is read as a JSON string and mapped onto SkillerBean; onClick uses its
                // member id for chat and follow actions.
                skillerBean = JsonUtils.getGson().fromJson(object.getString("member"), SkillerBean.class);
                mSkillerList = JsonUtils.getGson().fromJson(object.getString("visitors"), new TypeToken<ArrayList<SkillerBean>>() {
                }.getType());
                // With fewer than six visitors, say four, avatarImage is hidden; a null list skips
                // this check and the adapter receives null.
                if (mSkillerList != null && mSkillerList.size() < 6) {
                    binding.avatarImage.setVisibility(View.INVISIBLE);
                }
                mVisiterAdapter = new VisiterActivityAdapter(mSkillerList);
                binding.rvVisitors.setAdapter(mVisiterAdapter);
                //头像
                Glide.with(context).load(skillerBean.getMember_avatar())
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(GuideInfoActivity.this.context)})
                        .into(binding.ivUserHead);
                binding.tvNicknamePhone.setText(skillerBean.getMember_nickname());
                binding.tvState.setText(skillerBean.getMember_desc());
                // Starts the blur task with the same avatar URL; the header background is set
                // later, in onPostExecute.
                new GuideInfoActivity.MyAsyncTask().execute(skillerBean.getMember_avatar());
                //状态
                mRenzhengBean = JsonUtils.getGson().fromJson(object.getJSONObject("renzheng").toString(), RenZhengBean.class);
                // The verification icons switch to the "no" variants only when a status is 0;
                // other values keep the layout's default drawable.
                if (mRenzhengBean.getMember_status() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.rz_shengfenzheng_no);
                    binding.tvIdVerify.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                if (mRenzhengBean.getAccompany_status() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.rz_xiangdao_no);
                    binding.tvGuideVerify.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

            }

            @Override
            public void doFailure(String error) {

            }
        });

    }

    private RenZhengBean mRenzhengBean;

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_info);
        StatusBarUtils.of(context).apply();
        // The guide uid comes from the accompany_uid extra and is sent under the same key in
        // initData.
        mGuideId = getIntent().getStringExtra("accompany_uid");
        // Labels are laid out three per row and visitors five per row, both with the same spacing
        // from view_left_margin.
        binding.rvLabels.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvLabels.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(3, getResources().getDimensionPixelSize(R.dimen.view_left_margin), false));
        binding.rvVisitors.setLayoutManager(new GridLayoutManager(context, 5));
        binding.rvVisitors.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(5, getResources().getDimensionPixelSize(R.dimen.view_left_margin), false));
    }
    @Override
    public void onClick(View v) {
        // Every click, including back, requires login: a signed-out user is sent to LoginActivity
        // and nothing else happens.
        if (!UserUtils.isLogin(context)) {
            startActivity(new Intent(
                    context, LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.guide_info_back_iv:
                finish();
                break;
            case R.id.guide_info_appointment:
                //预约
                OrderNavigator.launchPublishGuideOrder(mGuideId, mSkillList);
                break;
            case R.id.guide_info_attention://他关注的人
                Intent attion = new Intent(context, FriendActivity.class);
                attion.putExtra("type", FriendActivity.TYPE_TA_FRIEND);
                attion.putExtra("focus_id", mGuideId);
                startActivity(attion);
                break;
            case R.id.guide_info_chat:
                gotoChat(skillerBean.getMember_id(), skillerBean.getMember_nickname());
                break;
            case R.id.guide_info_guide_travel://他开启的行程
                Intent guideTravel = new Intent(context, TaGuidePlayActivity.class);
                guideTravel.putExtra("focus_id", mGuideId);
                startActivity(guideTravel);
                break;
            case R.id.guide_attention_button://关注Ta
                // The flag and button text change right here in this method, independent of what
                // the UserActionApi call returns.
                if (is_foucs == 1) {
                    is_foucs = 0;
                    UserActionApi.removeFocus(context, skillerBean.getMember_id());
                    binding.btnAttention.setBackgroundResource(R.drawable.button_white_app_green);
                    binding.btnAttention.setTextColor(context.getResources().getColor(R.color.app_green));
                    binding.btnAttention.setText("关注TA");
                } else {
                    is_foucs = 1;
                    UserActionApi.addFocus(context, skillerBean.getMember_id());
                    binding.btnAttention.setBackgroundResource(R.drawable.button_white_app_green);
                    binding.btnAttention.setTextColor(context.getResources().getColor(R.color.app_green));
                    binding.btnAttention.setText("已关注");
                }
                break;
            case R.id.guide_friend:
                Intent friend = new Intent(context, FriendActivity.class);
                friend.putExtra("type", FriendActivity.TYPE_TA_VISITORS);
                friend.putExtra("focus_id", mGuideId);
                startActivity(friend);
                break;
            case R.id.guide_info_jubao://举报
                //跳转举报页，需要要举报的id,当前id为accompanyid
                Intent info = new Intent(context, ReportGuideActivity.class);
                info.putExtra("accompany_uid", mAccompanyId);
                startActivity(info);
                break;
            case R.id.guide_info_share://分享
                // The share link carries the push registration id and mAccompanyId as query
                // parameters; the other share arguments are passed empty or null.
                ShareHelper.share(context,"",null,"","https://napi.sample-host.example/h5static/request/own_index.html?jpush_regid="+ UserUtils.getJpushRegId(context)+"&accompany_uid="+mAccompanyId);
                break;
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the share SDK's resources each time the screen stops.
        UMShareAPI.get(this).release();
    }
    //模糊后的头像作为头部背景
    class MyAsyncTask extends AsyncTask<String, Integer, byte[]> {
        /**
         * Set on the background thread and read in onPostExecute; it stays null when the URL is
         * empty, so the header background is left unchanged.
         */
        Drawable drawable;

        /**
         * Downloads the avatar, blurs it with radius 25 and wraps it in a drawable. The empty byte
         * array returned carries no data; the result travels through the drawable field instead.
         */
        @Override
        protected byte[] doInBackground(String... params) {
            if (!TextUtils.isEmpty(params[0])) {
                Bitmap bitmap = MediaUtils.downloadBitmap(params[0]);
                bitmap = BlurUtils.blurBitmap(context, bitmap, 25);
                drawable = new BitmapDrawable(bitmap);
            }

            return new byte[0];
        }

        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            if (drawable != null)
                binding.ivHeaderBg.setBackgroundDrawable(drawable);
        }
    }
}
