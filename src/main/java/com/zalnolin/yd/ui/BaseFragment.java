/*
 * Base for data-bound fragments. onCreateView inflates the layout from initContentView only once
 * and keeps it in rootView, so a later view creation detaches that same root from its old parent
 * and reuses it with its binding. onViewCreated then calls initView. The class also provides a
 * lazily made progress dialog and a GPS check that prompts the user to open location settings.
 * When those settings return with request code 9007, it requests location permissions and posts
 * PermissionGrantedEvent on grant. onDestroy releases the dialog, the ad control and the EventBus
 * registration.
 */
package com.zalnolin.yd.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ad.control.AdControl;
import app.core.common.event.PermissionGrantedEvent;
import app.util.GeoUtils;
import app.util.PermissionHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:Fragment基类
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {


    public V viewBinding;

    public Context context;

    public AdControl adControl;

    public View rootView;


    public boolean isUserEvent() {
        return false;
    }

    /**
     * @return 是否启用广告控制
     */
    public boolean isUserADControl() {
        return false;
    }

    /**
     * 初始化view
     */
    public void initView() {

    }


    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化数据
        initView();
    }

    /**
     * @return 页面的布局资源 id
     */
    public abstract @LayoutRes
    int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    public ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的根布局，先从原父布局中移除
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }

        } else {
            // Inflated without attaching, since the returned view is added by the fragment
            // machinery. The ad control is made only on this first inflation.
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        }
        // Runs on every view creation, but the isRegistered check keeps a single registration,
        // which is undone only in onDestroy.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        context = getContext();
        return viewBinding.getRoot();
    }

    public void showProgress() {
        // Unlike the activity base, the default progress dialog here can be cancelled.
        showProgress("", "加载中...", true);
    }

    public synchronized void showProgress(String title, String msg, boolean cancelable) {

        if (loadingDialog == null) {
            // Needs rootView, so it can only be used after onCreateView has run.
            loadingDialog = new ProgressDialog(rootView.getContext());
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 如果没有打开GPS,则提示打开
    public boolean ensureGpsEnabled() {
        // Below API 23, GPS counts as on. When GPS is off, the prompt is shown and false is
        // returned at once, before the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !GeoUtils.isGpsEnabled(requireActivity())) {
            new lib.dialog.core.PromptDialog.Builder()
                    .setTitle("提示")
                    .configTitle(params -> {
                        params.j = true;
                    })
                    .setWidth(0.5F)
                    .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                    .setNegative("暂不", null)
                    .setPositive("打开", this::openLocationSettings)
                    .show(getChildFragmentManager());
            return false;
        }

        return true;
    }

    public boolean isGpsEnabled() {
        // Same check as ensureGpsEnabled, without showing any prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !GeoUtils.isGpsEnabled(requireActivity())) {
            return false;
        }
        return true;
    }

    private boolean openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on the return from location settings whatever the result code.
        if (requestCode == 9007) {
            PermissionHelper.requestPermission(this, "地图", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new PermissionGrantedEvent());
                }

                @Override
                public void onDenied() {
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            adControl = null;
        }
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
