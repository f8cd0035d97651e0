/*
 * Handles account registration. A tap on the register button reads the three trimmed fields and
 * passes them to register. That method validates them, together with the agreement checkbox,
 * through RegisterInputUtils.check. If they pass, it shows progress and calls
 * HttpReqManager.registerNet. The callback is moved to the UI thread by postRegisterResult and
 * handled by handleRegisterResult, which either shows an error or posts EventRegister and closes
 * the screen.
 */
package com.zalnolin.yd.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.RegisterInputUtils;
import app.util.ToastUtils;

import com.zalnolin.yd.databinding.ActivityGisterBinding;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.event.EventRegister;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.EventBus;

public class RegActivity extends BaseActivity<ActivityGisterBinding> {

    /**
     * A null state means failure, as handleRegisterResult reads it; msg is then the text to show.
     */
    public interface RegCallback {
        /**
         * @param state 注册状态
         * @param msg 错误信息
         */
        void onResult(String state,String msg);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gister;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    

    private void postRegisterResult(String state, String msg) {
        // runOnUiThread makes the progress, toast and finish calls happen on the main thread
        // whatever thread the network callback uses.
        runOnUiThread(() -> handleRegisterResult(state, msg));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void register(String username, String password, String phone) {
        // The phone number is checked here, but only the username and password are sent in the
        // request.
        if(RegisterInputUtils.check(username, password, phone, viewBinding.checkAgreement,this)){
            showProgress();
            HttpReqManager.registerNet(username, password, (state, msg) ->
                    postRegisterResult(state, msg));
        }
    }

    private void toggleAgreement(View v) {
        // Lets a tap anywhere on the agreement row flip the checkbox, which check reads.
        viewBinding.checkAgreement.setChecked(!viewBinding.checkAgreement.isChecked());
    }

    private void onRegisterClick(View v) {
        String username = viewBinding.editUserName.getText().toString().trim();
        String password = viewBinding.editPassword.getText().toString().trim();
        String phone = viewBinding.editPhone.getText().toString().trim();
        register(username, password, phone);
    }

    private void openUserAgreement(View v) {
        HttpPrivacy2Activity.startIntent(this, 1);
    }

    private void openPrivacyPolicy(View v) {
        HttpPrivacy2Activity.startIntent(this, 2);
    }




    private void handleRegisterResult(String state, String msg) {
        hideProgress();
        // When msg is empty the toast falls back to the default failure text; otherwise it shows
        // the server's message.
        if (state == null) {
            String errorMsg = TextUtils.isEmpty(msg) ? "注册失败" : msg;
            ToastUtils.showToastWithDuration(RegActivity.this, errorMsg, Toast.LENGTH_SHORT);
        } else {
            // The result is posted to other listeners before the screen finishes.
            EventBus.getDefault().post(new EventRegister(state, msg));
            ToastUtils.showToast(RegActivity.this, R.string.register_success,Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0).navigationBarEnable(false).init();
        viewBinding.ivBack.setOnClickListener(v -> onBackClick(v));
        viewBinding.tvClose.setOnClickListener(v -> onCloseClick(v));
        viewBinding.agreementLayout.setOnClickListener(v -> toggleAgreement(v));
        viewBinding.btnRegister.setOnClickListener(v -> onRegisterClick(v));
        viewBinding.tvUserAgreement.setOnClickListener(v -> openUserAgreement(v));
        viewBinding.tvPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(v));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again each time the screen resumes.
        adControl.showAd(viewBinding.adContainer, this);
    }
}
