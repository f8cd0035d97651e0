/*
 * Shows one legal document in a WebView, chosen by the "type" extra. Type 1 loads a bundled user
 * agreement, 2 a remote privacy page, 123123 a remote VIP agreement, and any other value a bundled
 * combined page. The two remote URLs are filled with the app name, the COMPANY_NAME metadata and
 * the KEFU_QQ metadata. The same three values are exposed to page scripts through AppInfoBridge,
 * registered as "DuanZiObject".
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.zalnolin.yd.databinding.ActivityPrivacyBinding;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.view.LollipopFixedWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

public class HttpPrivacy2Activity extends BaseActivity<ActivityPrivacyBinding> {

    public static final int USER_AGREEMENT = 1;
    public static final int PRIVACY_POLICY = 2;
    /**
     * Used when the launching intent carries no "type" extra.
     */
    private int type = USER_AGREEMENT;

    private String userAgreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * The three %s slots are filled in order with the app name, the COMPANY_NAME metadata and the
     * KEFU_QQ metadata.
     */
    private String privacyPolicyUrl = "http://docs-one.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";
    private String vipAgreementUrl = "http://docs-two.example/vip_agreement.html?n=%s&gs=%s&qq=%s"; // 会员服务协议

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false, 0.f)
                .navigationBarEnable(false)
                .init();
        LollipopFixedWebView mWebView = findViewById(R.id.webView);
        // The bridge is added before any loadUrl below, so the loaded page can already call it.
        mWebView.addJavascriptInterface(new AppInfoBridge(this, PublicUtil.getAppName(this),
                PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = mWebView.getSettings();
        // Page scripts cannot reach the bridge unless JavaScript is enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Each branch sets its own title and URL; the remote branches format their URL with the
        // same three values the bridge serves.
        if (type == USER_AGREEMENT) {
            setTitle("用户协议");
            mWebView.loadUrl(userAgreementUrl);
        } else if (type == PRIVACY_POLICY) {
            setTitle("隐私政策");
            mWebView.loadUrl(String.format(privacyPolicyUrl, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"),PublicUtil.metadata(this, "KEFU_QQ")));
        } else if (type == 123123) {
            setTitle("会员服务协议");
            mWebView.loadUrl(String.format(vipAgreementUrl, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"),PublicUtil.metadata(this, "KEFU_QQ")));
        } else {
            setTitle("用户协议和隐私政策");
            mWebView.loadUrl(agreementAndPrivacyUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    public static class AppInfoBridge {
        public String appName;
        public String kefuQq;
        public String company;

        /**
         * The arguments come in the order name, company, kefuQq, which is not the order of the
         * fields; the call in initView passes the COMPANY_NAME metadata second and KEFU_QQ third.
         */
        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }
}
