/*
 * Shows the account page and keeps it in step with the cached login and the MAP_VR feature check.
 * refreshLoginState redraws the header from those two values; it runs from initView, onResume,
 * onExitLoginClick, and from the EventBus handlers for pay, pay result, auto-login and account
 * deletion when they report success. onClick sends each row to an activity or a dialog. Account
 * deletion is a chain of calls: the DialogZhuXiao callback goes to confirmLogoutAccount, the
 * DialogLogoutOk callback goes to doLogoutAccount, that method shows progress and calls
 * LoginNet.logoutAccount, and onDeleteUserEvent then hides progress and redraws.
 */
package com.zalnolin.yd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.dialog.PayDialog;
import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.zalnolin.yd.databinding.FragmentMeBinding;
import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.dialog.DialogLogoutOk;
import com.zalnolin.yd.dialog.DialogZhuXiao;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.InterfaceManager.LoginNet;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.net.event.DeleteUserEvent;
import com.zalnolin.yd.net.event.PayEvent;
import com.zalnolin.yd.net.event.PayResultEvent;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {

    /**
     * These views are looked up in initView. refreshLoginState uses them, so it needs initView to
     * have run first.
     */
    public ImageView avatarView;
    public TextView loginText;
    public RelativeLayout outLoginRow;
    public RelativeLayout logoutRow;
    public View headerSpacer;
    public RelativeLayout aboutRow;
    public RelativeLayout privacyRow;
    public RelativeLayout feedbackRow;

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {

        headerSpacer = rootView.findViewById(R.id.viewPla);
        logoutRow = (RelativeLayout) rootView.findViewById(R.id.clickLogOut);
        avatarView = (ImageView) rootView.findViewById(R.id.tvLoginHeaderStatue);
        loginText = (TextView) rootView.findViewById(R.id.tvNotLogin);
        loginText.setOnClickListener(this);
        logoutRow.setOnClickListener(this);
        outLoginRow = (RelativeLayout) rootView.findViewById(R.id.clickOutLogin);
        outLoginRow.setOnClickListener(this);
        aboutRow = (RelativeLayout) rootView.findViewById(R.id.aboutCardView);
        aboutRow.setOnClickListener(this);
        feedbackRow = (RelativeLayout) rootView.findViewById(R.id.cardFeekClick);
        feedbackRow.setOnClickListener(this);
        privacyRow = (RelativeLayout) rootView.findViewById(R.id.clickPrivacy);
        privacyRow.setOnClickListener(this);

        viewBinding.clickHttp.setOnClickListener(this);
        viewBinding.clickShared.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        viewBinding.imgAlg3.setOnClickListener(this);
        viewBinding.linLoginNotVip.setOnClickListener(this);
        // Draws the first state as soon as the views and listeners are in place.
        refreshLoginState();
    }

    /**
     * The username decides whether a user is logged in, and the MAP_VR check decides the avatar
     * and the buy row. With no username the page shows the not-logged-in avatar, the buy row and a
     * 230dp header. With a username and the feature it shows the vip avatar, hides the buy row and
     * uses a 120dp header. With a username but not the feature it shows the common avatar, the buy
     * row and a 230dp header.
     */
    public final void refreshLoginState() {
        boolean isLoggedIn = CacheUtils.canUse(FeatureEnum.MAP_VR);
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.linLoginNotVip.setVisibility(View.VISIBLE);
            viewBinding.rootVisibleLogo.setVisibility(View.GONE);
            loginText.setText("点击登录");
            avatarView.setImageResource(R.mipmap.not_login);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerSpacer
                    .getLayoutParams();
            // dp2px turns the 230dp height into pixels for this screen's density.
            lp.height = SmartUtil.dp2px(230.0F);
            headerSpacer.setLayoutParams(lp);
        } else {
            loginText.setText("用户名: " + CacheUtils.getUserPassword().getUserName());
            if (isLoggedIn) {
                avatarView.setImageResource(R.mipmap.vip_user);
            } else {
                avatarView.setImageResource(R.mipmap.gern_user);
            }
            viewBinding.rootVisibleLogo.setVisibility(View.VISIBLE);
            if (isLoggedIn) {
                viewBinding.linLoginNotVip.setVisibility(View.GONE);
            } else {
                viewBinding.linLoginNotVip.setVisibility(View.VISIBLE);
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerSpacer
                    .getLayoutParams();
            lp.height = SmartUtil.dp2px(isLoggedIn ? 120.0F : 230.0F);
            headerSpacer.setLayoutParams(lp);
        }
    }

    /**
     * Only a succeeded payment redraws the page. Any exception thrown while handling the event is
     * printed and not passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        try {
            if (event.isSucceed()) {
                refreshLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.isSuccess()) {
                refreshLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A failed auto-login leaves the page as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if(event==null){
            return;
        }
        if(event.isSuccess()){
            refreshLoginState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        // Progress is hidden before the null check, so the spinner from doLogoutAccount goes away
        // whatever this event holds.
        hideProgress();
        if(event==null){
            return;
        }
        if(!event.isSuccess()){
            // On failure the server message is shown as it is, and the page is not redrawn.
            Toast.makeText(context,""+event.getMsg(),Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context,"注销成功",Toast.LENGTH_SHORT).show();
            refreshLoginState();
        }
    }

    @Override
    public boolean isUserADControl() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickShared:
                startActivity(new Intent(requireActivity(), ShareAppActivity.class));
                break;
            case R.id.clickHttp:
                HttpPrivacy2Activity.startIntent(requireActivity(), 1);
                break;
            case R.id.clickPrivacy:
                HttpPrivacy2Activity.startIntent(requireActivity(), 2);
                break;
            case R.id.clickLogOut: {
                DialogZhuXiao zhuXiao = DialogZhuXiao.newInstance();
                // The text entered in this dialog goes to confirmLogoutAccount.
                zhuXiao.setCallBack(data -> confirmLogoutAccount(data));
                zhuXiao.show(getChildFragmentManager(), "DialogLogin");
                break;
            }
            case R.id.linLoginNotVip: {
                // A user with a username gets the pay dialog. A user without one gets a hint
                // dialog, and its callback opens the login screen.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new PayDialog(requireActivity()) {
                    }.show();
                } else {
                    DialogHint1New hintDialog = DialogHint1New.newInstance();
                    hintDialog.setCallBack(data -> startLoginActivity(data));
                    hintDialog.show(getChildFragmentManager(), "DialogLogHintNew");
                }
                break;
            }
            case R.id.imgAlg3:
            case R.id.tvNotLogin:
            case R.id.tvLoginHeaderStatue:
                // These three views open login only while no username is cached; for a logged-in
                // user the click does nothing.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LginActivity.class));
                }
                break;
            case R.id.clickOutLogin: {
                lib.dialog.core.PromptDialog.Builder builder = new lib.dialog.core.PromptDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(p ->
                        p.j = true);
                builder.setWidth(0.6f);
                builder.setText("是否退出登录状态");
                // The negative button has no callback, so it only closes the prompt.
                builder.setNegative("暂不", null);
                // Logout happens only when the positive button is pressed.
                builder.setPositive("退出", v1 -> onExitLoginClick(v1));
                builder.show(getChildFragmentManager());
                break;
            }


            case R.id.cardFeekClick:
                startActivity(new Intent(requireActivity(), TouSuActivity.class));
                break;

            case R.id.aboutCardView:
                startActivity(new Intent(requireActivity(), AboutMeActivity.class));
                break;
        }
    }


    /**
     * Clears the cached login and then redraws straight away, so the header switches to the
     * logged-out layout without waiting for onResume.
     */
    private boolean onExitLoginClick(View view) {
        CacheUtils.exitLogin();
        refreshLoginState();
        return true;
    }

    // Asks for a second confirmation before the account is deleted
    private void confirmLogoutAccount(String input) {
        // Empty input stops the chain here with a toast, and the second dialog is not shown.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortToast(requireActivity(), "请输入内容");
        } else {
            DialogLogoutOk confirmDialog = DialogLogoutOk.newInstance();
            // The first dialog's input is captured here and sent to the request; the second
            // dialog's result is not used.
            confirmDialog.setCallBack(result -> doLogoutAccount(input, result));
            confirmDialog.show(getChildFragmentManager(), "DialogLogoutOk");
        }
    }

    /**
     * Sends the deletion request for the text entered in the first dialog.
     */
    private void doLogoutAccount(String input, String result) {
        // The matching hideProgress is in onDeleteUserEvent.
        showProgress();
        LoginNet.logoutAccount(input);
    }

    /**
     * The callback data is ignored; any callback from the hint dialog opens login.
     */
    private void startLoginActivity(String data) {
        startActivity(new Intent(requireActivity(), LginActivity.class));
    }


    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws each time the page comes back, so a login or purchase made on another screen
        // shows up.
        refreshLoginState();
    }
}
