/*
 * Shows an about screen with a transparent status bar, the support QQ number read from app
 * metadata, the app name, and a rounded QR-code image of the download link. An ad is placed in the
 * ad layout each time the screen resumes.
 */
package com.zalnolin.yd.ui;

import android.os.Bundle;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;
import app.util.QrCodeUtils;

import com.bumptech.glide.Priority;
import com.zalnolin.yd.databinding.ActivityAboutMeBinding;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.view.GlideRectRound;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关于我们");
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.0f).navigationBarEnable(false).init();

        //客服QQ
        viewBinding.tvPhone.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        //应用名称
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        //icon
        initIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        //广告
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    /**
     * Draws only when an icon resource id is found. With id 0, neither the image nor the version
     * text is set. The QR content comes from the app_download_url config value, with the app name
     * passed as getConfig's second argument. It is rendered 224dp square and rounded with a radius
     * of 12.
     */
    private void initIcon() {
        int iconId = PublicUtil.getIconDrawable(this);
        if (iconId != 0) {
            RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BlurTransformation(10));
            //下载地址生成的图片，圆角显示
            com.bumptech.glide.Glide.with(this).load(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)), SmartUtil.dp2px(224.0f), SmartUtil.dp2px(224.0f), null)).transform(new GlideRectRound(this, 12)).into(viewBinding.imgIcon);
            viewBinding.version.setText("V4");
        }
    }
}
