/*
 * Exercises the account screens end to end on Robolectric against the StubServer. meTab goes
 * through the launcher to the main screen's Me tab. The static helpers are reused by
 * AccountRulesTest through a static import, so changing their signatures affects both classes.
 * Screens are chained with next, which checks the class of the last started activity, so clicks
 * must follow the order in which screens open. Network results arrive asynchronously and are
 * waited for by polling the main looper.
 */
package com.zalnolin.yd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.net.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.dialog.PayDialog;

/** Login, register, the Me tab's rows, VIP payment and feedback, reached from the launcher and the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTestBase {

    /** The launcher (consent given before) opens the main screen; tab 4 is the Me tab. */
    static MyFragment meTab() {
        // Written before the launcher is built, so that next finds MainActivity as the activity
        // the launcher started.
        SharePreferenceUtils.put("isReadPrivacy", true);
        MainActivity main = next(Robolectric.buildActivity(SplLaunchActivity.class).setup().get(), MainActivity.class);
        main.viewBinding.item4Layout.performClick();
        idle();
        // Tags are counted from f0, so f3 matches the fourth tab clicked above.
        return (MyFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /** Clicks the view of the latest dialog that shows exactly this text. */
    static void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches text that merely contains the string, so the exact-text
        // filter keeps a longer label from being clicked. get throws when nothing matches, which
        // fails the test.
        found.stream().filter(v -> text.equals(((TextView) v).getText().toString())).findFirst().get().performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) throws InterruptedException {
        // The text doubles as the assertion message, and await returns it only once the latest
        // toast equals it. A toast that never appears therefore fails when the wait runs out.
        assertNotNull(text, await(() -> text.equals(toast()) ? text : null));
    }

    static void register(String name) throws InterruptedException {
        String[] done = new String[1];
        // Only the fact that the callback ran matters here; an empty string marks completion
        // because await waits for a non-null value.
        HttpReqManager.registerNet(name, "pw", (state, msg) -> done[0] = "");
        await(() -> done[0]);
    }

    /** Opens the login screen from the Me tab's header. */
    static LginActivity loginScreen(MyFragment me) {
        me.loginText.performClick();
        return next(me.requireActivity(), LginActivity.class);
    }

    static void submit(LginActivity login, String name, String password) {
        login.viewBinding.etName.setText(name);
        login.viewBinding.etPassword.setText(password);
        login.findViewById(R.id.tvLo).performClick();
    }

    /** A registered user logged in through the login screen. */
    static MyFragment loggedIn(String name) throws InterruptedException {
        register(name);
        MyFragment me = meTab();
        LginActivity login = loginScreen(me);
        submit(login, name, "pw");
        // The login screen finishes itself after a successful login, so its finishing state marks
        // the end of the asynchronous request.
        await(() -> login.isFinishing() ? login : null);
        return me;
    }

    @Test
    public void loginClosesAndTheMeTabShowsTheUser() throws Exception {
        register("lily");
        MyFragment me = meTab();
        LginActivity login = loginScreen(me);
        submit(login, "lily", "pw");
        assertTrue(awaitEvent(AutoLoginEvent.class).isSuccess());
        assertTrue(login.isFinishing());
        // The header switches from the login prompt to the user name once the login event is
        // handled.
        assertEquals("用户名: lily", me.loginText.getText().toString());
    }

    @Test
    public void registerLogsInByItselfAndAgreementLinksOpen() throws Exception {
        MyFragment me = meTab();
        LginActivity login = loginScreen(me);
        login.findViewById(R.id.btnRegis).performClick();
        RegActivity reg = next(login, RegActivity.class);
        reg.viewBinding.tvUserAgreement.performClick();
        // The user-agreement link opens the policy page with type 1, and the privacy link opens it
        // with type 2.
        assertEquals(1, next(reg, HttpPrivacy2Activity.class).getIntent().getIntExtra("type", 0));
        reg.viewBinding.tvPrivacyPolicy.performClick();
        assertEquals(2, next(reg, HttpPrivacy2Activity.class).getIntent().getIntExtra("type", 0));
        reg.viewBinding.editUserName.setText("nina");
        reg.viewBinding.editPassword.setText("pw");
        reg.viewBinding.editPhone.setText("13800138000");
        // The agreement must be accepted before registering is allowed; without it the button only
        // shows a toast.
        reg.viewBinding.agreementLayout.performClick();
        reg.viewBinding.btnRegister.performClick();
        assertTrue(awaitEvent(AutoLoginEvent.class).isSuccess());
        // A successful registration logs in by itself and closes both the register and the login
        // screens.
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("用户名: nina", me.loginText.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreensAndVipEntryAsksToLogInFirst() {
        MyFragment me = meTab();
        Activity main = me.requireActivity();
        me.aboutRow.performClick();
        next(main, AboutMeActivity.class);
        me.viewBinding.clickShared.performClick();
        next(main, ShareAppActivity.class);
        me.viewBinding.clickHttp.performClick();
        assertEquals(1, next(main, HttpPrivacy2Activity.class).getIntent().getIntExtra("type", 0));
        me.privacyRow.performClick();
        assertEquals(2, next(main, HttpPrivacy2Activity.class).getIntent().getIntExtra("type", 0));
        me.feedbackRow.performClick();
        next(main, TouSuActivity.class);
        // Without a login the VIP entry opens a dialog asking the user to log in, and its login
        // button opens the login screen.
        me.viewBinding.linLoginNotVip.performClick();
        idle();
        tap("去登录");
        next(main, LginActivity.class);
    }

    @Test
    public void payDialogReachesBillingWhichAnswersUnpaid() throws Exception {
        MyFragment me = loggedIn("vic");
        me.viewBinding.linLoginNotVip.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // Once the user is logged in, the same entry opens PayDialog instead.
        assertTrue(pay instanceof PayDialog);
        pay.findViewById(R.id.tvPayOk).performClick();
        idle();
        // Billing answers unpaid here, so the dialog stays open and shows the result, and the VIP
        // entry stays visible.
        assertEquals("支付未完成", ((TextView) pay.findViewById(R.id.tvPayResult)).getText().toString());
        assertEquals("支付未完成", toast());
        assertTrue(pay.isShowing());
        assertEquals(View.VISIBLE, me.viewBinding.linLoginNotVip.getVisibility());
    }

    @Test
    public void feedbackRefusesEmptyTextAndReachesTheServer() throws Exception {
        MyFragment me = meTab();
        me.feedbackRow.performClick();
        TouSuActivity feedback = next(me.requireActivity(), TouSuActivity.class);
        // Empty content is refused locally with a toast, without closing the screen.
        feedback.viewBinding.btnSubmit.performClick();
        assertEquals("请输入反馈内容", toast());
        feedback.viewBinding.etContent.setText("地图很清楚");
        feedback.viewBinding.btnSubmit.performClick();
        // The success toast comes only after the server answers, so it is awaited; the screen then
        // closes.
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }
}
