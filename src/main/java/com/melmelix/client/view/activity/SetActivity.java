/*
 * Settings screen that shows the external cache size, clears that cache after confirmation,
 * switches the static API base address between two endpoints, opens the password, feedback and
 * about screens, and logs out. initView computes size and its rounded form bd, and the cache
 * dialog reads both when it reports and resets the figure. Logout goes through a MyDialog whose
 * button clicks come back to OnCenterItemClick.
 */
package com.melmelix.client.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.util.ApiConfig;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ActivitySetBinding;
import com.melmelix.client.util2.FileUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.weight.CommomDeleteDialog;
import com.melmelix.client.view.weight.MyDialog;

import java.math.BigDecimal;

public class SetActivity extends BaseActivity implements MyDialog.OnCenterItemClickListener {

    ActivitySetBinding binding;
    /**
     * The rounded cache size in MB, shown on cacheItem and repeated in the success toast.
     */
    BigDecimal bd;
    /**
     * Cache size in MB, set in initView and reset to 0 once the cache is cleared.
     */
    private double size;
    CommomDeleteDialog dialog ;
    /**
     * Closing the dialog only dismisses it. Confirming clears the stored login and finishes the
     * screen without dismissing the dialog first.
     */
    @Override
    public void OnCenterItemClick(MyDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.dialog_close_iv:
                dialog.dismiss();
                break;
            case R.id.dialog_sure:// 清空数据
                UserUtils.clearLoginInfo(context);
                ToastUtils.showToast(context, "退出登录成功!");
                finish();
                break;
        }
    }

    public void getDialog() {
        dialog = new CommomDeleteDialog(context, R.style.dialog,
                // 单击处理对话框中按钮的单击事件
                new CommomDeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Only an exact -1024 takes the failure toast; every other value
                            // clears the cache.
                            if (size==-1024) {
                                ToastUtils.showToast(SetActivity.this, "本地缓存图片清除失败");
                            }else {
                                // The toast reports bd as it was before clearing; size and the row
                                // label are reset afterwards.
                                ToastUtils.showToast(SetActivity.this, "本地缓存图片已清除,清理缓存" + bd + "MB");
                                FileUtils.clearExternalCache(SetActivity.this);
                                size=0;
                                binding.cacheItem.setRightText("0MB");;
                                dialog.dismiss();
                            }
                        }
                    }
                });
        dialog.show();
    }


    @Override
    protected void initData() {

    }
    /**
     * Tracks which endpoint the switch row chose. It starts false on each creation, so the first
     * tap always picks the test endpoint.
     */
    boolean isCeshi=false;
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_set);
        // activity_set also serves the older settings screen, so this version's rows start hidden.
        binding.llSetView.setVisibility(View.VISIBLE);
        StatusBarUtils.of(this).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.getMenuTv().setVisibility(View.GONE);
        binding.titleBar.setMenuBackVisibility(false);
        // INVISIBLE keeps the button's space in the layout, while GONE would remove it.
        if (UserUtils.isLoggedIn(this)){
            binding.exitButton.setVisibility(View.VISIBLE);
        }else {
            binding.exitButton.setVisibility(View.INVISIBLE);
        }
        // 缓存大小，单位MB
        size = FileUtils.deleteExternalFiles(this);
        // The returned value is treated as bytes and divided twice by 1024. For example 1,572,864
        // becomes 1.5 and shows as "1.50MB".
        size = size / 1024 / 1024;
        bd = new BigDecimal(size);
        // Values under 0.01 MB are rounded to a whole number, so 0.004 shows as "0MB" instead of
        // "0.00MB".
        if (size < 0.01) {
            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        } else {
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        binding.cacheItem.setRightText(bd+"MB");

    }

    @Override
    protected void setListener() {
        binding.aboutItem.setOnClickListener(this);
        binding.passwordItem.setOnClickListener(this);
        binding.versionItem.setOnClickListener(this);
        binding.serverItem.setOnClickListener(this);
        binding.cacheItem.setOnClickListener(this);
        binding.exitButton.setOnClickListener(this);
        binding.helpItem.setOnClickListener(this);
        binding.suggestionItem.setOnClickListener(this);
        // Returning false leaves the long press unconsumed.
        binding.exitButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_qiehuan:
                if (isCeshi==false){
                    // ApiConfig.baseUrl is static, so the switch affects every request made later
                    // in the process, not just those from this screen.
                    ApiConfig.baseUrl="https://papi.service.example/index_AES.php";
                    binding.serverItem.setRightText("测试");
                    isCeshi=true;
                }else {
                    ApiConfig.baseUrl="https://napi.service.example/index_AES.php";
                    binding.serverItem.setRightText("正式");
                    isCeshi=false;
                }

                break;
            case R.id.set_modfiy_password:// 修改密码
                startActivity(new Intent(this, RevisePasswordActivity.class));
                // This screen finishes, so backing out of the password screen does not return
                // here.
                finish();
                break;
            case R.id.set_userInfo_clear:// 清除缓存
                getDialog();
                break;
            case R.id.set_suggestion:
                startActivity(new Intent(this, ActivityCoupleBack.class));
                break;
            case R.id.set_aboutAi:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.set_exitTv:// 退出当前账户
                // Both listed ids report to OnCenterItemClick, which dismisses the dialog or logs
                // out.
                MyDialog dialog = new MyDialog(this, R.layout.layout_common_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                dialog.setOnCenterItemClickListener(this);
                dialog.show();
                break;
        }
    }
}
