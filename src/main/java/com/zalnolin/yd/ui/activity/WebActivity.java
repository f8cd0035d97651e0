/*
 * startMe copies a spot's url and title into extras; initView sets the title, turns on JavaScript
 * and DOM storage and loads the url. Back steps through the page history before closing, and
 * onDestroy releases the WebView.
 */
package com.zalnolin.yd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.zalnolin.yd.databinding.ActivityWebBinding;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

/**
 * Shows a scenic spot's page in the WebView, titled with the spot's title.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", spot.getUrl());
        intent.putExtra("title", spot.getTitle());
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarEnable(false).init();
        setTitle(getIntent().getStringExtra("title"));
        WebSettings settings = viewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Gives pages localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back goes to the previous page; only on the first page
        // does it close the screen.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, while the binding still holds the view.
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
