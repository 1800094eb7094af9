/*
 * Builds the "mine" tab: a header that shows avatar, nickname, growth value and member text, and a
 * grid of entries that open other screens. onResume chooses the signed-in or signed-out header and
 * refreshes profile data. Two background requests fill the fields attestationBean, listmySkilBean
 * and orderSetBean, which are later handed to OrderNavigator when their entries are tapped. A
 * blurred copy of the avatar is built off the main thread and set as the header background. An
 * UPDATE event re-fetches only the order settings.
 */
package com.melmelix.client.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.bean.MySkillBean;
import com.melmelix.client.bean.OrderSetBean;
import com.melmelix.client.databinding.FragmentMineBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util2.BlurUtils;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.MediaUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.activity.CommonWebViewActivity;
import com.melmelix.client.view.activity.FriendActivity;
import com.melmelix.client.view.activity.InviteFriendActivity;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.view.activity.MeCollectActivity;
import com.melmelix.client.view.activity.MeJourneyActivity;
import com.melmelix.client.view.activity.MeWalletActivity;
import com.melmelix.client.view.activity.MessageActivity;
import com.melmelix.client.view.activity.MyShoppingActivity;
import com.melmelix.client.view.activity.SetActivity;
import com.melmelix.client.view.activity.UserInfoActivity;
import com.melmelix.client.view.popup.PhonePopup;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers for UPDATE in setEventListener and unregisters in onDestroy.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, EventCallbacks.OnEventListener {
    FragmentMineBinding binding;
    PhonePopup mPhonePopup;
    /**
     * Filled from the "renzheng" part of the user-info reply. It stays as it was, null on first
     * open, until a reply carrying that key arrives.
     */
    AttestationBean attestationBean;
    /**
     * Filled from the "accompany_skill" part of the user-info reply and passed to the label
     * screen.
     */
    List<MySkillBean> listmySkilBean;
    public static final String UPDATE = "MineFragment.date";
    /**
     * Filled by getJieDianDate and passed to the order-settings screen. Until a reply arrives it
     * holds the previous value.
     */
    OrderSetBean orderSetBean;

    /**
     * Reads the header values from the locally stored user data, not from the network. The blurred
     * background is started as a separate task.
     */
    private void initViewLogin() {
        //用户图像
        Glide.with(getActivity())
                .load(UserUtils.getAvatar(getActivity()))
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())})
                .into(binding.ivHead);

        binding.tvNicknamePhone.setText(UserUtils.getNickname(getActivity()));
        new MyAsyncTask().execute();

        int growth = 100;
        // The shown value is at least 100: a stored 80 shows 100, and a stored 250 shows 250. The
        // string is parsed as a float and cut to an int, so "150.7" becomes 150.
        if (Float.valueOf(UserUtils.getGrowthValue(getActivity())).intValue() > 100) {
            growth = Float.valueOf(UserUtils.getGrowthValue(getActivity())).intValue();
        }
        binding.growthProgress.setProgress(growth);
        binding.ivMemberBadge.setImageResource(R.mipmap.mine_member_login);
        binding.tvMemberInfo.setText(UserUtils.getMemberInfo(getActivity()));
        binding.tvGrowthValue.setText("我的成长值：" + growth);
    }

    /**
     * Resets every header element that initViewLogin sets, so a signed-out view leaves no old
     * avatar or progress behind.
     */
    private void initViewNoLogin() {
        binding.ivHead.setImageResource(R.mipmap.mine_head_no_login);
        binding.headBackground.setBackgroundResource(R.color.app_green);
        binding.tvNicknamePhone.setText("点击登录");
        binding.tvMemberInfo.setText("登录后享受更多特权");
        binding.growthProgress.setProgress(0);
        binding.ivMemberBadge.setImageResource(R.mipmap.mine_member_no_login);
        binding.tvGrowthValue.setText("我的成长值：0");
    }

    //获取用户信息
    public void getUserData() {
        // Calls the user-info service. On success the two beans are replaced only for keys that
        // are present, so a missing key keeps the earlier value.
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_GetUserInfo.go");
        ApiClient.requestObject(mActivity, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject json) throws JSONException {
                if (json.has("renzheng")) {
                    String TA = json.getString("renzheng");
                    // The certification part is read as a JSON string and turned into one bean.
                    // The skill part is parsed as a list.
                    Gson gson = new Gson();
                    attestationBean = gson.fromJson(TA, AttestationBean.class);
                }
                if (json.has("accompany_skill")) {
                    String TA = json.getString("accompany_skill");
                    listmySkilBean = JsonUtils.parseList(TA, MySkillBean.class);
                }
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(mActivity, error);
            }

        });
    }

    //获取接单设置信息
    public void getJieDianDate() {
        // The order-settings request reports nothing on failure, so orderSetBean silently keeps
        // its old value.
        Map<String, String> map = new HashMap<>();
        map.put("service", "Accompany_Info.getAccompanySet");
        ApiClient.requestObject(mActivity, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject json) {
                orderSetBean = JsonUtils.fromJson2(json.toString(), OrderSetBean.class);
            }

            @Override
            public void doFailure(String error) {

            }
        });
    }

    @Override
    protected void init() {
        // Both requests start once when the view is set up. onResume repeats only the user-info
        // request.
        super.init();
        //获取用户详细信息
        getUserData();
        getJieDianDate();
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        return binding;
    }

    @Override
    public void onClick(View v) {
        // Any tap while signed out opens login with request code 100, whatever view was hit. The
        // per-case login checks below run only when signed in.
        if (!UserUtils.isLoggedIn(mActivity)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 100);
        } else {
            switch (v.getId()) {
                //用户信息
                case R.id.mine_head_cardview:
                    if (!UserUtils.isLoggedIn(mActivity)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        Intent sm = new Intent(getActivity(), UserInfoActivity.class);
                        startActivity(sm);
                    }
                    break;
                //登录
                case R.id.tv_nickname_phone:
                    if (!UserUtils.isLoggedIn(mActivity)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(intent, 100);
                    }

                    break;
                case R.id.ll_mine_travel:
                    //行程
                    Intent me_me_lx = new Intent(mActivity, MeJourneyActivity.class);
                    startActivity(me_me_lx);
                    break;
                case R.id.ll_mine_wallet:
                    //钱包
                    Intent  me_e_qb =new Intent(mActivity, MeWalletActivity.class);
                    startActivity(me_e_qb);
                    break;
                case R.id.ll_mine_goods:
                    //购物
                    Intent  me_e_ws =new Intent(mActivity, MyShoppingActivity.class);
                    startActivity(me_e_ws);
                    break;
                // Passes whatever skill list is held at tap time. Before the user-info reply it is
                // null on first open.
                case R.id.ll_mine_lable:
                    OrderNavigator.launchLabel(listmySkilBean);

                    break;
                case R.id.ll_mine_certify:
                    OrderNavigator.launchAttestation(attestationBean);
                    break;
                case R.id.ll_mine_message:
                    Intent xx = new Intent(mActivity, MessageActivity.class);
                    startActivity(xx);
                    break;
                case R.id.mine_grow_privilege_info:
                    ToastUtils.showToast(mActivity, "特权介绍正在开发中");
                    break;
                case R.id.mine_grow_grade_info:
                    // Opens the shared web page screen with a page address and a title passed as
                    // extras, using request code 1.
                    Intent intent = new Intent();
                    intent.setClass(mActivity, CommonWebViewActivity.class);
                    intent.putExtra("url_key", "https://service.example/h5static/request/cheats.html");
                    intent.putExtra("html_title_key", "升级秘籍");
                    startActivityForResult(intent, 1);
                    break;
                case R.id.mine_grow_day_task:
                    ToastUtils.showToast(mActivity, "每日任务正在开发中");
                    break;
                case R.id.ll_mine_invite_friend://跳入邀请好友
                    Intent chuan = new Intent();
                    chuan.setClass(mActivity, InviteFriendActivity.class);
                    startActivity(chuan);
                    break;
                case R.id.ll_mine_attention:
                    //关注
                    Intent me_e_gz = new Intent(mActivity, FriendActivity.class);
                    startActivity(me_e_gz);
                    break;
                case R.id.ll_mine_collect:
                    //收藏
                    Intent me_e_sc = new Intent(mActivity, MeCollectActivity.class);
                    startActivity(me_e_sc);
                    break;
                case R.id.ll_mine_setting:
                    //设置
                    Intent me_e_sz = new Intent(mActivity, SetActivity.class);
                    // Settings is started for a result with code 101.
                    startActivityForResult(me_e_sz, 101);
                    break;
                case R.id.ll_mine_receive_setting:
                    OrderNavigator.launchSetOrder(orderSetBean);
                    break;
                case R.id.ll_mine_customer_service:
                    //客服
                    mPhonePopup = new PhonePopup(mActivity, mActivity.getWindow(), R.style.bottom_menu_animation, "", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.tv_popup_album:
                                    // Below API 23 the permission is granted at install, so the call is placed directly.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        int REQUEST_CODE_CONTACT = 10010;
                                        if (android.support.v4.content.ContextCompat.checkSelfPermission(mActivity,
                                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            // When the permission is missing, this tap only asks
                                            // for it with code 10010 and places no call. The user
                                            // must tap again after granting.
                                            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CONTACT);
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                            startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                        startActivity(intent);
                                    }
                                    // The popup is dismissed whether or not the call was placed.
                                    mPhonePopup.dismiss();
                                    break;
                                case R.id.tv_popup_cancel:
                                    mPhonePopup.dismiss();
                                    break;

                                default:
                                    break;
                            }
                        }
                    });
                    mPhonePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                    // Dims the activity window to half opacity while the popup is shown.
                    CommonUtils.setWindowAlpha(0.5f, mActivity.getWindow());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Downloads the avatar, blurs it with radius 25 and keeps the drawable in a field. The byte
     * array it returns is always empty and only serves the AsyncTask type.
     */
    class MyAsyncTask extends AsyncTask<String, Integer, byte[]> {
        Drawable drawable;

        @Override
        protected byte[] doInBackground(String... arg0) {
            // With no stored avatar the drawable stays null, so onPostExecute leaves the header
            // background as it is.
            if (!TextUtils.isEmpty(UserUtils.getAvatar(mActivity))) {
                drawable = new BitmapDrawable(BlurUtils
                        .blur(mActivity, MediaUtils.downloadBitmap(UserUtils.getAvatar(mActivity)), 25));
            }


            return new byte[0];
        }

        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            // Runs on the main thread, the only place the view is touched. The background download
            // never writes to the view itself.
            if (drawable != null) {
                binding.headBackground.setBackgroundDrawable(drawable);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Providers.getEventCenter().getActivityStack().unregister(UPDATE, this);
    }

    @Override
    public void onEventExcute(String key, Bundle b) {
        // The payload key is "update". A blank or missing value skips the re-fetch.
        if (key.equals(UPDATE)) {
            String date = b.getString("update");
            if (!StringUtils.isBlank(date)) {
                getJieDianDate();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or settings redraws the header from the
        // stored user data and reloads certification and skills.
        if (UserUtils.isLoggedIn(getActivity())) {
            initViewLogin();
            getUserData();
        } else {
            initViewNoLogin();
        }
    }

    @Override
    protected void setEventListener() {
        super.setEventListener();
        // Registration happens with the click listeners, so UPDATE events reach the fragment from
        // setup until onDestroy.
        Providers.getEventCenter()
                .getActivityStack()
                .register(UPDATE, this);
        // Every entry shares this fragment's onClick, which tells them apart by view id.
        binding.tvNicknamePhone.setOnClickListener(this);
        binding.llMineTravel.setOnClickListener(this);
        binding.llMineWallet.setOnClickListener(this);
        binding.llMineGoods.setOnClickListener(this);
        binding.llMineLable.setOnClickListener(this);
        binding.llMineCertify.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineInviteFriend.setOnClickListener(this);
        binding.llMineAttention.setOnClickListener(this);
        binding.llMineCollect.setOnClickListener(this);
        binding.llMineSetting.setOnClickListener(this);
        binding.llMineReceiveSetting.setOnClickListener(this);
        binding.llMineCustomerService.setOnClickListener(this);
        binding.mineGrowPrivilegeInfo.setOnClickListener(this);
        binding.mineGrowGradeInfo.setOnClickListener(this);
        binding.mineGrowDayTask.setOnClickListener(this);
        binding.mineHeadCardview.setOnClickListener(this);


    }
}
