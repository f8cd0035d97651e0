package com.zalnolin.yd.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalnolin.yd.databinding.ActivityFeedBackBinding;
import com.zalnolin.yd.net.HttpReqManager;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

/**
 * Feedback: the typed text goes to the server; an empty text is refused with a toast. On success
 * a toast thanks the user and the screen closes; on failure the server's message is shown.
 */
public class TouSuActivity extends BaseActivity<ActivityFeedBackBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarEnable(false).init();
        setTitle("意见反馈");
        viewBinding.btnSubmit.setOnClickListener(this::submit);
    }

    private void submit(View view) {
        String content = viewBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        HttpReqManager.feedbackNet(content, this::onSubmitted);
    }

    private void onSubmitted(String state, String msg) {
        hideProgress();
        if (state != null) {
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }
}
