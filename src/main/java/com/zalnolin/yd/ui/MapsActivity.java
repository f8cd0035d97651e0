/*
 * Shows a web page in an AgentWeb view inside the activity's web layout, loading the URL passed as
 * the "path" extra by startIntent. initView reads that extra, wires the back button and calls
 * loadStreetByUrl, which builds the web view with a custom URL client and custom settings before
 * navigating. The client consumes links starting with "baidumap". While a stored flag is still
 * true, the first such link reloads the starting URL and then clears the flag. An ad is shown on
 * every resume.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;

import com.zalnolin.yd.databinding.ActivityMapsBinding;
import com.zalnolin.yd.net.util.SharePreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.nnjyxr.gaoqingmap.R;

public class MapsActivity extends BaseActivity<ActivityMapsBinding> {
    /**
     * Set at the end of loadStreetByUrl. The URL interceptor reads it to reload the starting page.
     */
    private AgentWeb mAgentWeb;

    private void onBackClick(View view) {
        finish();
    }

    private void loadStreetByUrl(String url) {
        LinearLayout webLayout = findViewById(R.id.web_layout);
        // MATCH_PARENT layout params fill the container in both directions.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        builder.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String uri = request.getUrl().toString();
                if (!TextUtils.isEmpty(uri)) {
                    // Links with this prefix always return true and are never opened by the web
                    // view. Example: the first one reloads url and flips isFirstLoad to false, and
                    // later ones are dropped without any load.
                    if (uri.startsWith("baidumap")) {
                        boolean isFirst = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                        if (isFirst) {
                            mAgentWeb.getUrlLoader().loadUrl(url);
                            SharePreferenceUtils.put("isFirstLoad", false);
                        }
                        return true;
                    }
                }
                
               
                // Any other URL, or an empty one, gets the default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
            
        });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb view) {
                // The base settings are applied first so the overrides below replace them.
                super.toSetting(view.getWebCreator().getWebView());
                WebSettings settings = getWebSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setBlockNetworkImage(false);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // With no cache, each load fetches the page from the network.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Sends an iPhone Safari-style user agent in place of the WebView default.
                settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                
            }
            
            
        });
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        // go starts loading url and returns the AgentWeb that the interceptor later uses to
        // reload.
        this.mAgentWeb = preAgentWeb.go(url);
        
    }
    
    
    /**
     * initView reads the "path" extra back as the page URL.
     */
    public static void startIntent(Context context, String path) {
        Intent intent = new Intent(context, MapsActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maps;
    }
    
    @Override
    public void initView() {
        super.initView();
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();
        String path = getIntent().getStringExtra("path");
        viewBinding.backImageView.setOnClickListener(this::onBackClick);
        loadStreetByUrl(path);
    }
    
    @Override
    public boolean isUserADControl() {
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd((LinearLayout) findViewById(R.id.adLinearLayout), this);
    }
}
