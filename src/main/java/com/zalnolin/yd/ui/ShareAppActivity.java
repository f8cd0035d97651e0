/*
 * Shows a QR code for the app's download link and shares the app. initView builds the code from
 * the cached login config value "app_download_url", with the app name passed as the default. It
 * loads the code into the image through Glide with rounded corners. The share button uses the same
 * config value to choose between two ShareUtils calls.
 */
package com.zalnolin.yd.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import app.util.QrCodeUtils;
import app.util.ShareUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.zalnolin.yd.databinding.ActivityShareAppBinding;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.view.GlideRectRound;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void shareOrDownload() {
        // An empty download URL config leads to shareApp, and a non-empty one leads to
        // shareDownloadUrl.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareApp(this);
        } else {
            ShareUtils.shareDownloadUrl(this);
        }
    }


    private void onShareClick(View v) {
        shareOrDownload();
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0)
                .navigationBarEnable(false)
                .init();
        String downloadUrl = CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this));
        setTitle("分享应用");
        // The QR bitmap is 100dp square, turned into pixels. GlideRectRound rounds its corners
        // before it is put into ivQrCode.
        Glide.with(this).load(QrCodeUtils.createQrCode(
                        downloadUrl
                        , SmartUtil.dp2px(100), SmartUtil.dp2px(100), null)).transform(new GlideRectRound(this, 12))
                        .into(viewBinding.ivQrCode);
        viewBinding.btnShare.setOnClickListener(v -> onShareClick(v));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again each time the screen resumes.
        adControl.showAd(viewBinding.adContainer, this);
    }
}
