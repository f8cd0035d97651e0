/*
 * Tests the About, Share and agreement pages, reached from the consent dialog, the Me tab and the
 * register screen. Native graphics mode makes the QR images really draw, and qr decodes them to
 * compare their text. Each agreement page is checked by its title and by the last URL loaded into
 * its WebView. main is set by meTab and must be assigned before row is used.
 */
package com.zalnolin.yd.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.event.AutoLoginEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** About, share and agreements, from the launcher's Me tab and the consent and register links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoJobsTest extends ServerTestBase {
    /**
     * USER is the asset page that every user-agreement link is expected to load.
     */
    private static final String NAME = "高清地图", USER = "file:///android_asset/user_agreement.html";
    private MainActivity main;

    private void meTab() {
        main = StartJobTest.agreedMain();
        main.viewBinding.item4Layout.performClick();
    }

    /**
     * Clicks a view of the main screen by id, then builds the activity it started after checking
     * its class.
     */
    private <T extends Activity> T row(int id, Class<T> type) {
        main.findViewById(id).performClick();
        return next(main, type);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String qr(ImageView view) throws Exception {
        // Waits until the ImageView holds a drawable, since the image may be set after the screen
        // opens; a drawable that is not a BitmapDrawable throws at the cast.
        Bitmap b = await(() -> (BitmapDrawable) view.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        // The pixels are copied row by row as ARGB ints, the form RGBLuminanceSource takes.
        // HybridBinarizer turns them into the black-and-white matrix that the reader decodes.
        b.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    @Test
    public void aboutShowsQqAppNameAndQr() throws Exception {
        meTab();
        AboutMeActivity about = row(R.id.aboutCardView, AboutMeActivity.class);
        assertEquals("客服QQ：800012345", text(about, R.id.tvPhone));
        assertEquals(NAME, text(about, R.id.tvAppName));
        assertEquals(NAME, qr(about.viewBinding.imgIcon));
    }

    @Test
    public void shareSendsAppThenDownloadUrlOnceLoggedIn() throws Exception {
        meTab();
        // The first pass runs logged out (null URL), the second after registering and logging in.
        // The QR code and the shared text switch from the app name to the download URL.
        for (String url : new String[]{null, "http://127.0.0.1:18080/download.html"}) {
            if (url != null) {
                HttpReqManager.registerNet("ann", "pw", (s, m) -> HttpReqManager.logNet(s, m));
                awaitEvent(AutoLoginEvent.class);
            }
            ShareAppActivity share = row(R.id.clickShared, ShareAppActivity.class);
            assertEquals(url == null ? NAME : url, qr(share.viewBinding.ivQrCode));
            share.viewBinding.btnShare.performClick();
            // The share button starts a chooser, and the ACTION_SEND intent is carried inside it
            // as EXTRA_INTENT.
            Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(url == null ? "推荐一款好用的地图应用：" + NAME : NAME + " 下载地址：" + url, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        SplLaunchActivity launch = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        TextView msg = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        // The consent dialog's message holds clickable spans: the first opens the user agreement,
        // the second the privacy policy.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        links[0].onClick(msg);
        page(launch, "用户协议", USER);
        links[1].onClick(msg);
        String privacy = "http://docs-one.example/earthdq.html?n=高清地图&gs=高清地图科技有限公司&qq=800012345";
        page(launch, "隐私政策", privacy);
        // Type 3 opens the combined agreement and privacy page.
        HttpPrivacy2Activity.startIntent(launch, 3);
        page(launch, "用户协议和隐私政策", "file:///android_asset/user_agreement_and_privacy.html");

        // The same two pages are reached again from the Me tab rows and from the register screen.
        meTab();
        main.findViewById(R.id.clickHttp).performClick();
        page(main, "用户协议", USER);
        main.findViewById(R.id.clickPrivacy).performClick();
        page(main, "隐私政策", privacy);
        LginActivity login = row(R.id.tvNotLogin, LginActivity.class);
        login.findViewById(R.id.btnRegis).performClick();
        RegActivity reg = next(login, RegActivity.class);
        reg.findViewById(R.id.tvUserAgreement).performClick();
        page(reg, "用户协议", USER);
        reg.findViewById(R.id.tvPrivacyPolicy).performClick();
        page(reg, "隐私政策", privacy);
    }

    private static void page(Activity from, String title, String url) {
        HttpPrivacy2Activity page = next(from, HttpPrivacy2Activity.class);
        assertEquals(title, text(page, R.id.tvTitle));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
