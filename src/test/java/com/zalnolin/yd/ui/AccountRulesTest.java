/*
 * Checks the account and VIP rules through the real screens, reusing the static helpers of
 * AccountJobsTest. Each test starts from the launcher through meTab or loggedIn and drives the
 * views. Results are read from toasts, dialogs and the Me tab's views.
 */
package com.zalnolin.yd.ui;

import static com.zalnolin.yd.ui.AccountJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.nnjyxr.gaoqingmap.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.zalnolin.yd.dialog.DialogLogoutOk;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.net.event.DeleteUserEvent;
import com.zalnolin.yd.net.event.PayEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import billing.PaySwitch;

/** The account and VIP rules, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends ServerTestBase {

    @After
    public void unpaid() {
        // Runs after every test so that the paid answer set by the VIP test does not leak into
        // later tests, which expect billing to answer unpaid.
        PaySwitch.answerPaid(false);
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() throws Exception {
        register("rita");
        LginActivity login = loginScreen(meTab());
        // A name of a single space is refused like an empty one, and so is a single-space password
        // below.
        submit(login, " ", "pw");
        assertEquals(login.getString(R.string.not_empty), toast());
        submit(login, "rita", " ");
        assertEquals(login.getString(R.string.pass_not_empty), toast());
        submit(login, "rita", "guess");
        // A wrong password reaches the server; its message is shown as a toast and the login
        // screen stays open.
        assertFalse(awaitEvent(AutoLoginEvent.class).isSuccess());
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationRefusesEachBadFieldAndATakenName() throws Exception {
        register("tom");
        LginActivity login = loginScreen(meTab());
        login.findViewById(R.id.btnRegis).performClick();
        RegActivity reg = next(login, RegActivity.class);
        // Each row holds a name, a password, a phone number and the toast expected. Each row
        // breaks one more rule than the row before it allows: first the name, then the password,
        // then a phone number that is not 11 digits. The last row is valid, but the agreement has
        // not yet been accepted.
        String[][] tries = {{"", "pw", "13800138000", login.getString(R.string.not_empty)},
                {"tom", "", "13800138000", login.getString(R.string.pass_not_empty)},
                {"tom", "pw", "138", "请输入11位手机号"},
                {"tom", "pw", "13800138000", "请先阅读并同意用户协议和隐私政策"}};
        for (String[] t : tries) {
            reg.viewBinding.editUserName.setText(t[0]);
            reg.viewBinding.editPassword.setText(t[1]);
            reg.viewBinding.editPhone.setText(t[2]);
            reg.viewBinding.btnRegister.performClick();
            assertEquals(t[3], toast());
        }
        // With the agreement accepted the request reaches the server, which refuses the name
        // registered at the start, so the screen stays open.
        reg.viewBinding.agreementLayout.performClick();
        reg.viewBinding.btnRegister.performClick();
        awaitToast("该用户名已被注册");
        assertFalse(reg.isFinishing());
    }

    /**
     * Compares the avatar's resource id, the visibility of the row block and of the VIP entry, and
     * the header spacer height converted from dp to pixels.
     */
    private static void assertState(MyFragment me, int avatar, int rows, int vipEntry, float spacerDp) {
        assertEquals(avatar, shadowOf(me.avatarView.getDrawable()).getCreatedFromResId());
        assertEquals(rows, me.viewBinding.rootVisibleLogo.getVisibility());
        assertEquals(vipEntry, me.viewBinding.linLoginNotVip.getVisibility());
        assertEquals(SmartUtil.dp2px(spacerDp), me.headerSpacer.getLayoutParams().height);
    }

    @Test
    public void meTabStatesAndPaidEventsRedrawItAsVip() throws Exception {
        // Logged out: the no-login avatar, rows hidden, the VIP entry shown and a 230 dp spacer.
        // Logged in but unpaid, the rows show. Once paid, the VIP avatar appears, the entry hides
        // and the spacer shrinks to 120 dp.
        assertState(meTab(), R.mipmap.not_login, View.GONE, View.VISIBLE, 230);
        MyFragment me = loggedIn("una");
        assertState(me, R.mipmap.gern_user, View.VISIBLE, View.VISIBLE, 230);
        // Both the server and billing are set to paid before confirming, so the PayEvent reports
        // success and the tab redraws from the new state.
        server.markPaid("una");
        PaySwitch.answerPaid(true);
        me.viewBinding.linLoginNotVip.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPayOk).performClick();
        assertTrue(awaitEvent(PayEvent.class).isSucceed());
        assertState(me, R.mipmap.vip_user, View.VISIBLE, View.GONE, 120);
    }

    @Test
    public void logOutOnlyAfterConfirming() throws Exception {
        MyFragment me = loggedIn("leo");
        me.outLoginRow.performClick();
        idle();
        // Cancelling keeps the login; only the confirm button resets the header and clears the
        // cached user name.
        tap("暂不");
        assertEquals("用户名: leo", me.loginText.getText().toString());
        me.outLoginRow.performClick();
        idle();
        tap("退出");
        assertEquals("点击登录", me.loginText.getText().toString());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void deletionRefusesEmptyTextNeedsTheSecondConfirmationAndLogsOut() throws Exception {
        MyFragment me = loggedIn("dan");
        me.logoutRow.performClick();
        idle();
        Dialog entry = ShadowDialog.getLatestDialog();
        // With empty input a toast asks for text, and no new dialog replaces the entry dialog.
        tap("下一步");
        assertEquals("请输入内容", toast());
        assertSame(entry, ShadowDialog.getLatestDialog());
        me.logoutRow.performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etHintInput)).setText("不用了");
        tap("下一步");
        // A reason opens the second confirmation, and the user stays logged in until it is
        // confirmed.
        assertTrue(me.getChildFragmentManager().findFragmentByTag("DialogLogoutOk") instanceof DialogLogoutOk);
        assertEquals("用户名: dan", me.loginText.getText().toString());
        tap("确定注销");
        assertTrue(awaitEvent(DeleteUserEvent.class).isSuccess());
        assertEquals("注销成功", toast());
        assertEquals("点击登录", me.loginText.getText().toString());
    }
}
