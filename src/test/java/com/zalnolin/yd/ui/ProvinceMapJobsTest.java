/*
 * Robolectric end-to-end tests follow province maps from the city tab: the details screen,
 * download into files/maps, the history list, the image viewer's pinch zoom and save, and the web
 * map's handling of a baidumap link. waitFor polls through await and fails on null, so suppliers
 * return null for "not yet" and 1 for "done". awaitNext checks the class of the next started
 * activity and builds it from that intent. login and save are reused by ProvinceMapRulesTest. The
 * class runs at xxhdpi; the viewer test overrides this with its own phone size.
 */
package com.zalnolin.yd.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.constants.FeatureEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Supplier;

/** Province maps, the map viewer with save, and the web map, from the launcher and the city tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ProvinceMapJobsTest extends ServerTestBase {

    /**
     * Moves the main looper clock forward and runs the tasks that fall due; idleFor(0) runs only
     * those due now.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T> T waitFor(Supplier<T> value) throws Exception {
        T result = await(value);
        assertNotNull(result);
        return result;
    }

    static <T extends Activity> T awaitNext(Activity from, Class<T> type) throws Exception {
        // Peeks first, so the intent stays queued for the getNextStartedActivity below.
        assertEquals(type.getName(), waitFor(shadowOf(from)::peekNextStartedActivity).getComponent().getClassName());
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Registers (if new) and logs in, paid if asked. */
    static void login(String name, boolean paid) throws Exception {
        // A one-element array lets the callback lambda store the message.
        String[] done = {null};
        HttpReqManager.registerNet(name, "pw", (state, msg) -> done[0] = msg);
        waitFor(() -> done[0]);
        if (paid) {
            server.markPaid(name);
        }
        HttpReqManager.logNet(name, "pw");
        // && binds tighter than ?:, so this waits until the cached user is this name and MAP_VR
        // access matches paid; a repeat login that changes only the paid state therefore waits for
        // that flag to change.
        waitFor(() -> name.equals(CacheUtils.getUserPassword().getUserName()) && CacheUtils.canUse(FeatureEnum.MAP_VR) == paid ? 1 : null);
    }

    private static CityFragment cityTab() throws Exception {
        // item2Layout selects the tab tagged "f2", the city list.
        MainActivity main = StartJobTest.agreedMain();
        main.viewBinding.item2Layout.performClick();
        return (CityFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private static MapsDetailsActivity openMap(CityFragment city, int position) throws Exception {
        // Waits until the list has a row at this position, which means the list has loaded, and
        // then taps it.
        waitFor(() -> city.viewBinding.cityRecycler.getChildAt(position)).performClick();
        return awaitNext(city.requireActivity(), MapsDetailsActivity.class);
    }

    /** Save, and unlock in the VIP hint. */
    static void save(Map360DetailsActivity viewer) {
        // The DialogVipHint fragment must be showing after the tap; otherwise the getView call
        // below throws.
        viewer.viewBinding.saveButton.performClick();
        idleFor(0);
        viewer.getSupportFragmentManager().findFragmentByTag("DialogVipHint").getView().findViewById(R.id.tvHintOk).performClick();
        idleFor(0);
    }

    /** Two fingers gap px apart on the view. */
    private static void pinch(View view, int action, float gap) {
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Pointer 0 stays at the origin and pointer 1 sits at (gap, 0), so the finger distance is
        // exactly gap.
        at[1].x = gap;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, new int[]{0, 1}, at, 0, 1, 1, 0, 0, 0, 0));
        // 400 ms lets the scale and the bar's movement settle before the asserts.
        idleFor(400);
    }

    @Test
    public void mapListDetailsDownloadAndHistory() throws Exception {
        CityFragment city = cityTab();
        MapsDetailsActivity details = openMap(city, 0);
        // The summary and the update time are joined by one space.
        assertEquals("北京市行政区划高清地图，含各区县界线与主要道路。 更新时间：2024-03-01",
                details.viewBinding.summaryText.getText() + " " + details.viewBinding.updateTimeText.getText());
        // The server's thumbnail cropped to the view; the placeholder is 144 px.
        ImageView thumbnail = details.viewBinding.thumbnailImage;
        // Equal widths mean the server image, scaled to the view, has replaced the placeholder.
        waitFor(() -> thumbnail.getDrawable().getIntrinsicWidth() == thumbnail.getWidth() ? 1 : null);

        details.viewBinding.actionButton.performClick();
        awaitNext(details, Map360DetailsActivity.class);
        // The saved file must match the stub server's bytes exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/maps/beijing.png")),
                Files.readAllBytes(Paths.get(RuntimeEnvironment.getApplication().getFilesDir() + "/maps/beijing.png")));

        city.viewBinding.cityImage.performClick();
        CityHistoryActivity history = awaitNext(city.requireActivity(), CityHistoryActivity.class);
        waitFor(() -> history.viewBinding.recyclerView.getChildAt(0));
        // One download gives exactly one history entry.
        assertEquals(1, history.viewBinding.recyclerView.getChildCount());
        assertEquals("北京市地图", ((TextView) history.findViewById(R.id.tvMapTitle)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void viewerZoomsHidingTheBarAndSavesForAVipUser() throws Exception {
        login("vera", true);
        // Storage permission is granted up front, so save goes straight to copying.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MapsDetailsActivity details = openMap(cityTab(), 1);
        details.viewBinding.actionButton.performClick();
        Map360DetailsActivity viewer = awaitNext(details, Map360DetailsActivity.class);
        SubsamplingScaleImageView image = viewer.viewBinding.imageView;
        waitFor(() -> {
            // Drawing into a small bitmap triggers the view's loading; the poll repeats until
            // isReady.
            image.draw(new Canvas(Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)));
            return image.isReady() ? 1 : null;
        });

        // Fitted at 0.3 on a 720 px phone (720/2400 px): a 240 px gap is 0.3, 250 px the first
        // scale, 0.3125; the bar hides from 0.7125 (a 570 px gap).
        View bar = viewer.viewBinding.topBar;
        pinch(image, MotionEvent.ACTION_DOWN, 240);
        pinch(image, MotionEvent.ACTION_MOVE, 250);
        // The scale follows 0.3 × gap / 240: 560 px is 0.7, just under 0.7125, so the bar stays.
        pinch(image, MotionEvent.ACTION_MOVE, 560);
        assertEquals(0, bar.getTranslationY(), 0.5);
        // 580 px is 0.725, past the threshold, so the bar moves up by its full height.
        pinch(image, MotionEvent.ACTION_MOVE, 580);
        assertEquals(-bar.getHeight(), bar.getTranslationY(), 0.5);
        pinch(image, MotionEvent.ACTION_MOVE, 560);
        // Lifting at 0.7 brings the bar back to 0.
        pinch(image, MotionEvent.ACTION_UP, 560);
        assertEquals(0, bar.getTranslationY(), 0.5);

        save(viewer);
        // "保存成功" and the copy's path.
        String copy = waitFor(ShadowToast::getTextOfLatestToast).substring(4);
        // The copy at the toast's path must match the stub's bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/maps/shanghai.png")), Files.readAllBytes(Paths.get(copy)));
    }

    @Test
    public void webMapLoadsAndOnlyAFirstBaidumapLinkReloadsIt() throws Exception {
        MapsDetailsActivity details = openMap(cityTab(), 2);
        // Every method of this proxy returns the Uri, so only getUrl can be called on it safely;
        // any other call would fail its cast.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse("baidumap://map"));
        // The first opening must reload the web map on the link; the second must leave
        // about:blank, so only the first link reloads.
        for (String reload : new String[]{"https://map.baidu.com/", "about:blank"}) {
            details.viewBinding.openWebButton.performClick();
            MapsActivity web = awaitNext(details, MapsActivity.class);
            // The WebView is the first child of the first child of web_layout.
            WebView view = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.web_layout)).getChildAt(0)).getChildAt(0);
            assertEquals("https://map.baidu.com/", shadowOf(view).getLastLoadedUrl());
            // Loading about:blank first makes a reload by the link show as a change of URL.
            view.loadUrl("about:blank");
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
            assertEquals(reload, shadowOf(view).getLastLoadedUrl());
        }
    }
}
