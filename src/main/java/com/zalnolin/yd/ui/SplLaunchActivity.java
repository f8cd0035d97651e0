/*
 * The stored isReadPrivacy flag picks the path in initView: when set it goes straight on,
 * otherwise a consent dialog appears whose message holds two tappable links to
 * HttpPrivacy2Activity. Agreeing writes the flag before goMain, so the SDKs are started only after
 * consent, on this and every later launch.
 */
package com.zalnolin.yd.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.ActivitySplLaunchBinding;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.net.util.SharePreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

/**
 * The launcher. The first launch asks for consent to the user agreement and the privacy policy:
 * agreeing records isReadPrivacy, starts the SDKs and opens MainActivity; refusing closes the app.
 * Once agreed, later launches go straight on.
 */
public class SplLaunchActivity extends BaseActivity<ActivitySplLaunchBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0f).navigationBarEnable(false).init();
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        // The false default covers a first launch, when the key was never written; the cast works
        // because a Boolean default returns a Boolean.
        if ((boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            goMain();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + PublicUtil.getAppName(this)
                + "！我们非常重视您的个人信息和隐私保护。在使用本应用前，请您仔细阅读并同意");
        appendLink(text, "《用户协议》", HttpPrivacy2Activity.USER_AGREEMENT);
        text.append("和");
        appendLink(text, "《隐私政策》", HttpPrivacy2Activity.PRIVACY_POLICY);
        text.append("。点击“同意”即表示您已阅读并同意上述协议；点击“不同意”将退出应用。");
        // Not cancelable, so back or a tap outside cannot skip the choice; only the two buttons
        // close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> onAgree())
                .setNegativeButton("不同意", (d, which) -> finish())
                .create();
        // The message view exists only once the dialog is shown, so the link movement method is
        // set afterwards; without it the spans would not react to taps.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String label, int type) {
        // The span covers exactly the label: start is the length before the append and end the
        // length after, e.g. 40 to 46 for a six-character label.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy2Activity.startIntent(SplLaunchActivity.this, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onAgree() {
        // Stored before goMain, so later launches skip the dialog.
        SharePreferenceUtils.put("isReadPrivacy", true);
        goMain();
    }

    private void goMain() {
        MyApplication.getInstance().initSdks();
        startActivity(new Intent(this, MainActivity.class));
        // Finished so back from MainActivity does not return here.
        finish();
    }
}
