/*
 * Robolectric tests, run against the stub server from ServerTestBase, check the map screens'
 * rules: a zoom limit lifted by payment, the location prompt, ignoring a fix at latitude 0, line
 * and area sums with undo, street view only where a panorama exists, and address search. The
 * statically imported MapJobsTest helpers (fix, open, press, zoom, tap, text, idle, grant,
 * awaitEvent) drive the screens. login registers and logs in through HttpReqManager and returns
 * only after AutoLoginEvent. Tests that log in again with the same name, such as zoomGate, see the
 * paid state set in between.
 */
package com.zalnolin.yd.ui;

import static com.zalnolin.yd.ui.MapJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bean.PoiSearchEvent;
import app.core.common.dialog.LoadingDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.google.gson.Gson;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.ActivityMjMeasureBinding;
import com.zalnolin.yd.databinding.ActivitySearchAllBinding;
import com.zalnolin.yd.model.PoiModel;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.ui.activity.BaiduStreetViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The map rules: zoom gate, location prompt, ignored fixes, measuring sums, street view, address search. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest extends ServerTestBase {
    /**
     * A PoiModel in the single-quoted JSON form Gson accepts; streetViewOnlyWhereAPanoramaExists
     * expects its details screen to offer street view.
     */
    static final String HOME = "{name:'杭州西湖',latitude:30.242865,longitude:120.148755}";
    /**
     * Flagged world:true; its details screen has the zoom limit 8 in zoomGate and hides street
     * view.
     */
    static final String WORLD = "{name:'东京站',latitude:35.681236,longitude:139.767125,world:true}";

    /**
     * Wraps the parsed PoiModel in the "data" extra, so each call opens a new details screen for
     * that place.
     */
    static AddressDetailsActivity details(String poi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressDetailsActivity.class)
                .putExtra("data", new Gson().fromJson(poi, PoiModel.class));
        return open(AddressDetailsActivity.class, intent);
    }

    /**
     * Only the arrival of a registration message is awaited, not its success, so this can be
     * called again for a name that is already registered.
     */
    void login(String name, boolean paid) throws InterruptedException {
        AtomicReference<String> registered = new AtomicReference<>();
        HttpReqManager.registerNet(name, "pw", (state, msg) -> registered.set(msg));
        await(registered::get);
        // Marked paid before logging in, so the account state loaded at login already carries the
        // payment.
        if (paid) {
            server.markPaid(name);
        }
        HttpReqManager.logNet(name, "pw");
        awaitEvent(AutoLoginEvent.class);
    }

    /** Presses + from the zoom to one past the limit; gives the zoom then. */
    static float zoomPast(View plus, BaiduMap map, float limit) {
        // The press count truncates the gap and adds one: zoom 15 and limit 17 give (int) 2 + 1 =
        // 3 presses, which reach 18 when nothing blocks them.
        press(plus, (int) (limit - zoom(map)) + 1);
        return zoom(map);
    }

    @Test
    public void zoomGate() throws Exception {
        // A valid fix is set before any screen opens, so the maps start from the zoom that a fix
        // brings.
        fix(30.25, 120.15);
        login("lee", false);
        MapFragment tab = mapTab();
        AddressDetailsActivity world = details(WORLD);
        DrawActivity draw = open(DrawActivity.class, null);
        View[] plus = {tab.viewBinding.mapPlusButton, world.viewBinding.ivMapPlus, draw.viewBinding.ivMapPlus};
        BaiduMap[] maps = {tab.baiduMap, world.viewBinding.bMapView.getMap(), draw.viewBinding.mapView.getMap()};
        // Limits for the tab, the world details screen and the drawing screen, in the order of
        // plus and maps.
        float[] limits = {17, 8, 17};
        for (int i = 0; i < 3; i++) {
            // When unpaid, the zoom is held at 15 on the tab and the drawing screen and at 7 on
            // the world screen, rather than reaching the limit.
            assertEquals(limits[i] == 8 ? 7 : 15, zoomPast(plus[i], maps[i], limits[i]), 0);
        }
        // Lets the blocked presses put up their dialogs before the fragment lookups below.
        idle();
        assertNotNull(world.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        assertNotNull(draw.getSupportFragmentManager().findFragmentByTag("lib.dialog.core.PromptDialog"));
        // Confirming the tab's VIP hint brings up a LoadingDialog rather than a zoom change.
        ok(tab.getChildFragmentManager(), "DialogVipHint");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);

        login("lee", true);
        for (int i = 0; i < 3; i++) {
            // After the paid login, every screen gets one level past its limit, e.g. 17 + 1 = 18.
            assertEquals(limits[i] + 1, zoomPast(plus[i], maps[i], limits[i]), 0);
        }
    }

    @Test
    public void fixOfZeroOrMinValueIgnored() {
        grant();
        MapFragment tab = mapTab();
        DrawActivity draw = open(DrawActivity.class, null);
        LeDaActivity radar = open(LeDaActivity.class, null);
        // A fix with latitude 0 must change nothing: no map zooms to 15, the radar shows no
        // accuracy, and the app's PoiModel latitude stays 0.
        fix(0, 120.15);
        // Ten seconds of looper time give any delayed location handling room to run, so the
        // negative asserts below are meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotEquals(15f, zoom(tab.baiduMap), 0);
        assertNotEquals(15f, zoom(draw.viewBinding.mapView.getMap()), 0);
        assertEquals("", text(radar.viewBinding.tvAccuracy));
        assertEquals(0, MyApplication.getInstance().getPoiModel().getLatitude(), 0);

        // The same screens, given a valid fix, do react; this shows the earlier fix was ignored
        // rather than merely late.
        fix(30.25, 120.15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(15f, zoom(tab.baiduMap), 0);
        assertEquals(15f, zoom(draw.viewBinding.mapView.getMap()), 0);
        assertEquals("13 M", text(radar.viewBinding.tvAccuracy));
    }

    @Test
    public void measuringSums() {
        fix(30.25, 120.15);
        ActivityMjMeasureBinding b = open(DrawActivity.class, null).viewBinding;
        // 1.019 km and 1.238 km, each rounded up to 0.1 km
        tap(b.mapView, 20, 100);
        tap(b.mapView, 267, 100);
        tap(b.mapView, 267, 400);
        // The legs are rounded up before they are added: 1.1 + 1.3 gives 2.4 km, while rounding
        // the raw 2.257 km sum up would give 2.3.
        assertEquals("2.4km", text(b.tvLineLength));
        b.relWithdraw.performClick();
        assertEquals("1.1km", text(b.tvLineLength));
        b.relWithdraw.performClick();
        // Undo back to one point leaves no segment, so the label is emptied rather than showing 0.
        assertEquals("", text(b.tvLineLength));

        b.areaTab.performClick();
        tap(b.mapView, 10, 10);
        tap(b.mapView, 300, 10);
        tap(b.mapView, 300, 300);
        // Perimeter in metres with one decimal, then in km; 4085.9 m gives 4.1 km.
        assertEquals("4085.9m    4.1km", text(b.tvPerimeter));
        // 亩 is m² divided by 10000/15: 716093.12 × 15 / 10000 = 1074.14.
        assertEquals("716093.12m²  1074.14亩", text(b.tvArea));
        tap(b.mapView, 10, 300);
        assertEquals("4787.0m    4.8km", text(b.tvPerimeter));
        // Past one km² the area switches to km² with two decimals, while the 亩 figure keeps its
        // full value.
        assertEquals("1.43km²  2148.28亩", text(b.tvArea));
        b.relWithdraw.performClick();
        // Undo removes only the fourth point, so the triangle's values come back exactly.
        assertEquals("716093.12m²  1074.14亩", text(b.tvArea));
        b.relWithdraw.performClick();
        assertEquals("", text(b.tvArea));
    }

    /** 授权 on the tab's location prompt, and the system allows it. */
    static void allow(MapFragment tab) {
        idle();
        // Collects the prompt's views that carry the 授权 text; the first is taken as the button.
        ArrayList<View> allow = new ArrayList<>();
        tab.getChildFragmentManager().findFragmentByTag("lib.dialog.core.PromptDialog").requireView()
                .findViewsWithText(allow, "授权", View.FIND_VIEWS_WITH_TEXT);
        allow.get(0).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(tab.requireActivity()).getLastRequestedPermission();
        // Grants before answering, so the permission check made in the result handler also passes.
        grant();
        // Two zeros, the value of PERMISSION_GRANTED, answer the request as if both requested
        // permissions were allowed.
        tab.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
    }

    @Test
    public void allowingTheMapsFirstPromptLeavesNoLocationClientPollingOncePaused() {
        fix(30.25, 120.15);
        // Both location permissions are denied, so the map tab shows its prompt on first open.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // "f0" is the tag of the map tab in MainActivity.
        allow((MapFragment) main.get().getSupportFragmentManager().findFragmentByTag("f0"));
        main.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Duration.ZERO here means no task is left on the main looper after 30 s paused, so no
        // location polling keeps rescheduling itself.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void allowingTheLocationPromptOpensTheCompassOnce() {
        MapFragment tab = mapTab();
        // This style button needs location, so with permissions not granted it raises the prompt
        // that allow answers.
        tab.viewBinding.styleImage3.performClick();
        allow(tab);
        int compasses = 0;
        // Drains every started activity, so a second compass start is counted and not hidden
        // behind the first.
        for (Intent started; (started = shadowOf(tab.requireActivity()).getNextStartedActivity()) != null; ) {
            compasses += String.valueOf(started.getComponent()).contains("SouthGActivity") ? 1 : 0;
        }
        assertEquals(1, compasses);
    }

    @Test
    public void streetViewOnlyWhereAPanoramaExists() throws Exception {
        grant();
        login("vip", true);
        AddressDetailsActivity home = details(HOME);
        AddressDetailsActivity world = details(WORLD);
        assertEquals(View.VISIBLE, home.viewBinding.tvLo.getVisibility());
        assertEquals(View.INVISIBLE, home.viewBinding.noView.getVisibility());
        assertEquals(View.INVISIBLE, world.viewBinding.tvLo.getVisibility());
        assertEquals(View.VISIBLE, world.viewBinding.noView.getVisibility());
        home.viewBinding.tvLo.performClick();
        // next checks that the started activity is the street view screen.
        next(home, BaiduStreetViewActivity.class);
        world.viewBinding.tvLo.performClick();
        // On the world screen the hidden button starts nothing.
        assertNull(shadowOf(world).getNextStartedActivity());

        // A closed details screen is off the bus.
        ActivityController<AddressDetailsActivity> closed = Robolectric.buildActivity(AddressDetailsActivity.class, home.getIntent()).setup();
        // Takes the screen through its full teardown, so unregistering from the EventBus happens
        // on the way down.
        closed.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }

    @Test
    public void addressSearchSkipsBlankSearchesTextEditedInFlightAfterwardsAndShowsEmptyView() throws Exception {
        ActivitySearchAllBinding b = open(SAddressActivity.class, null).viewBinding;
        b.editSearch.setText("   ");
        // A blank query starts no search, which shows as no dialog at all.
        b.tvSearchs.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        b.editSearch.setText("杭州");
        b.editSearch.setText("杭州东");
        // The first event belongs to the search for the first text; it is consumed so that the one
        // asserted below comes from the second.
        awaitEvent(PoiSearchEvent.class);
        assertNotNull(awaitEvent(PoiSearchEvent.class));
        idle();
        // After the later result lands, the list shows a single entry.
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());

        b.editSearch.setText("zzz");
        awaitEvent(PoiSearchEvent.class);
        idle();
        // A query with no results shows the empty view and hides the result layout.
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());
        assertEquals(View.GONE, b.resultLayout.getVisibility());
    }
}
