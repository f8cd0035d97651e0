/*
 * Runs the login screen. The login button trims both fields and passes them to login, which
 * rejects empty values with a toast. Otherwise it shows a progress dialog the user can't cancel
 * and sends the request through HttpReqManager.logNet. The answer arrives as an AutoLoginEvent on
 * the main thread, which closes the dialog and either finishes the activity or shows the message.
 * An EventRegister event with a name logs in with its credentials in the same way.
 */
package com.zalnolin.yd.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.ToastUtils;
import lib.dialog.core.PromptDialog;
import lib.dialog.core.PromptDialog.ConfigProgress;

import com.zalnolin.yd.databinding.ActivityLoginBinding;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.net.event.EventRegister;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LginActivity extends BaseActivity<ActivityLoginBinding> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onRegisterClick(View view) {
        startActivity(new Intent(this, RegActivity.class));
    }


    /**
     * Progress dialog from the latest login attempt, kept so onAutoLoginEvent can dismiss it; null
     * until the first login passes validation.
     */
    private BaseCircleDialog circleDialog;

    private void login(String name, String password) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        PromptDialog.Builder builder = new  PromptDialog.Builder();
        // Both cancel options are off, so the dialog stays until onAutoLoginEvent dismisses it.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.setWidth(0.6f);
        builder.setProgressText("正在登陆...");
        builder.configProgress(new ConfigProgress() {
            @Override
            public void onConfig(ProgressParams params) {
                params.m = Color.parseColor("#E9AD44");
            }
        });
        builder.setProgressStyle(ProgressParams.STYLE_SPINNER);
        //显示
        circleDialog = builder.show(getSupportFragmentManager());
        HttpReqManager.logNet(name, password);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void onLoginClick(View view) {
        String name = viewBinding.etName.getText().toString().trim();
        String password = viewBinding.etPassword.getText().toString().trim();
        login(name, password);
    }


    public boolean getImmersionBar() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(EventRegister event) {
        // Only a non-null name starts a login; a null password then fails login's empty check and
        // shows the password toast.
        String name = event.name;
        if (name != null) {
            login(name, event.password);
        }
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(
                false, 0f).navigationBarEnable(false).init();
        findViewById(R.id.clickFinish).setOnClickListener(this::onBackClick);
        findViewById(R.id.btnRegis).setOnClickListener(this::onRegisterClick);
        findViewById(R.id.tvLo).setOnClickListener(this::onLoginClick);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event) {
        // Dismisses before checking the event, so the spinner closes even when the event is null.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (event != null) {
            if (!event.isSuccess()) {
                // The "" prefix turns a null message into the text "null" rather than failing.
                ToastUtils.showToastWithDuration(LginActivity.this, "" + event.getMsg(), Toast.LENGTH_SHORT);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }
}
