/*
 * Base for data-bound activities. onCreate sets the layout from initContentView into viewBinding,
 * creates an AdControl when isUserADControl is true, wires the optional back view, and registers
 * on EventBus when isUserEvent is true. Only after all that does it call initView, so subclasses
 * find the binding and ads ready there. onDestroy undoes the dialog, ad and EventBus parts. The
 * class also holds one lazily made progress dialog shared by the show and hide calls, and a VIP
 * dialog that leads on to pay or login prompts.
 */
package com.zalnolin.yd.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.control.AdControl;
import app.dialog.PayDialog;

import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.model.IDialogCallBack;
import com.zalnolin.yd.net.CacheUtils;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: Activity 基类
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null unless isUserADControl returns true; destroyed in onDestroy.
     */
    public AdControl adControl;
    public V viewBinding;

    public boolean isUserEvent() {
        return false;
    }

    /**
     * 初始化view
     */
    public void initView() {

    }

    /**
     * @return 是否启用广告控制
     */
    public boolean isUserADControl() {
        return false;
    }


    /**
     * Created on the first showProgress call and reused until destroyProgress drops it.
     */
    private ProgressDialog loadingDialog;

    /**
     * @return 页面的布局资源 id
     */
    public abstract @LayoutRes
    int initContentView(@Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.加载布局
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        //2.绑定点击事件
        backView();
        // The isRegistered check skips a repeat registration. isUserEvent also gates unregistering
        // in onDestroy.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //3.初始化数据
        initView();
    }

    /**
     * Writes only to a tvTitle view in the layout and does nothing if there is none. It does not
     * call the Activity implementation.
     */
    public void setTitle(CharSequence title) {
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void backView() {
        // Layouts without a backs view get no back handler.
        RelativeLayout backLayout = findViewById(R.id.backs);
        if (backLayout != null) {
            backLayout.setOnClickListener(this::onBackClicked);
        }

    }

    public void setRightImage(@DrawableRes int resId) {
        // Reveals the ivRightImage view and routes its clicks to onRightImageClick, an empty hook
        // for subclasses.
        ImageView imageView = findViewById(R.id.ivRightImage);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
            imageView.setOnClickListener(this::onRightImageClick);
        }

    }

    public void onRightImageClick(View view) {

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
        }
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    /**
     * Reuses one dialog and updates its text and cancelability on each call. The dialog is not
     * shown again while already visible or once the activity is finishing.
     */
    public synchronized void showProgress(String title, String msg, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void goIntentSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            // Request code 111. A failure to start the settings screen is only printed.
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 放大受限时弹出VIP提示
     */
    public void showScaleVipDialog() {
        showVipDialog(1);
    }

    /**
     * 弹出VIP提示
     */
    public void showVipDialog(int code) {
        // Code 0 shows the dialog with no text. Any other code, such as 1 from showScaleVipDialog,
        // adds the zoom unlock message.
        DialogVipHint mDialogVipHint = DialogVipHint.newInstance(code == 0 ? null : "想要继续放大，请解锁VIP会员");
        mDialogVipHint.setCallBack(this::handleLoginHint);
        mDialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
    }

    private void handleLoginHint(String sDialogName) {
        // Only callback value "1" acts. A stored user name shows PayDialog, otherwise the
        // login prompt appears.
        if (sDialogName.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                PayDialog mLoginHintDialog = new PayDialog(this) {
                };
                mLoginHintDialog.show();

            } else {
                DialogHint1New mDialogHint1 = DialogHint1New.newInstance();
                // Confirming the login prompt opens LginActivity.
                mDialogHint1.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String msg) {
                        Intent intent = new Intent(BaseActivity.this, LginActivity.class);
                        startActivity(intent);
                    }
                });
                mDialogHint1.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

}
