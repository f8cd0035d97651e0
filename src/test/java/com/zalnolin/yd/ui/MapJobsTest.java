/*
 * Exercises the map tab and the tool screens reached from it on Robolectric with native graphics,
 * so map views really draw and pixel colours can be checked. Location comes from a last-known GPS
 * fix set through fix. Sensor readings are shadow accelerometer and magnetometer events sent
 * through sense, and touches are dispatched to the map's first child. A marker counts as present
 * when the centre pixel equals MARKER, and the satellite layer when the top-left pixel is dark.
 */
package com.zalnolin.yd.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.databinding.ActivityAddPoiBinding;
import com.zalnolin.yd.databinding.ActivityMjMeasureBinding;
import com.zalnolin.yd.databinding.FragmentMapBinding;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.util.PublicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import lib.map.common.dialog.PoiDialog;

/** Map tab, address search and details, measuring, compass, radar, level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapJobsTest extends ServerTestBase {
    /**
     * The marker's red. centre compares the exact ARGB value, so any change to the marker colour
     * at its centre breaks these checks.
     */
    static final int MARKER = Color.rgb(0xE5, 0x39, 0x35);

    static String text(TextView view) {
        return view.getText().toString().trim();
    }

    static float zoom(BaiduMap map) {
        return map.getMapStatus().zoom;
    }

    static void press(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    /**
     * Grants both location permissions to the application before handing back its LocationManager.
     */
    static LocationManager grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Sets the point as the GPS last-known fix with an accuracy of 12.6 m, which the radar shows
     * rounded to 13 M.
     */
    static LocationManager fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(12.6f);
        shadowOf(grant()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        return grant();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static MapFragment mapTab() {
        // Building MainActivity without an intent opens the main screen directly; f0 is the map
        // tab's fragment tag.
        return (MapFragment) open(MainActivity.class, null).getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Launcher, consent, map tab, 指南针. */
    static SouthGActivity compass() {
        MainActivity main = StartJobTest.agreedMain();
        ((MapFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).viewBinding.styleImage3.performClick();
        return next(main, SouthGActivity.class);
    }

    /** Down at (x, y), up at (x2, y2): a tap, or a drag. */
    static void touch(View map, float x, float y, float x2, float y2) {
        // Each event goes to the map's first child. The move and the up use the end point, so the
        // sequence is a drag when the points differ and a tap when they are the same.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            boolean down = action == MotionEvent.ACTION_DOWN;
            ((ViewGroup) map).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, down ? x : x2, down ? y : y2, 0));
        }
    }

    static void tap(View map, float x, float y) {
        touch(map, x, y, x, y);
    }

    static void ok(FragmentManager fm, String tag) {
        idle();
        fm.findFragmentByTag(tag).requireView().findViewById(R.id.tvHintOk).performClick();
        idle();
    }

    /** The colour the view draws at (x, y), by default at its centre. */
    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view into an off-screen ARGB bitmap of its own size, so the view must already
        // be laid out.
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    static int centre(View view) {
        return pixel(view, view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Whether the map shows a marker at (lat, lng), once centred there. */
    static boolean markerAt(View map, double lat, double lng) {
        ((MapView) map).getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).build()));
        return centre(map) == MARKER;
    }

    static boolean satellite(View map) {
        // Samples the pixel at (1, 1); a red channel below 128 is taken as the darker satellite
        // imagery rather than the light street map.
        return Color.red(pixel(map, 1, 1)) < 128;
    }

    static final int[] SENSORS = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};

    static SensorManager sensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int type : SENSORS) {
            // Both sensors are added before the compass screen opens, so the screens can register
            // listeners on them.
            shadowOf(manager).addSensor(ShadowSensor.newInstance(type));
        }
        return manager;
    }

    /** Gravity (ax, 0, 9.8) and a magnetic field (mx, my, -40), in device axes. */
    static void sense(SensorManager manager, float ax, float mx, float my) {
        // Gravity along z means the device lies flat. A field of (20, 0, -40) is expected to give
        // a heading of 270°, shown as west.
        float[][] values = {{ax, 0, 9.8f}, {mx, my, -40}};
        for (int i = 0; i < 2; i++) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(manager.getDefaultSensor(SENSORS[i]), values[i]).build());
        }
        idle();
    }

    @Test
    public void mapTabLocatesSwitchesLayersAndGatesZoom() {
        LocationManager gps = fix(30.25, 120.15);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MapFragment tab = mapTab();
        FragmentMapBinding b = tab.viewBinding;
        // With GPS disabled at startup, the map tab shows a prompt dialog.
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("lib.dialog.core.PromptDialog"));

        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        b.myLocationButton.performClick();
        idle();
        // Locating zooms to 15 and places the marker at the centre of the map.
        assertEquals(15f, zoom(tab.baiduMap), 0);
        assertEquals(MARKER, centre(b.map));
        b.styleImage.performClick();
        assertTrue(satellite(b.map));

        // A new fix moves the map and the marker there, and the old point no longer shows a
        // marker.
        fix(31.0, 121.0);
        b.myLocationButton.performClick();
        idle();
        assertEquals(121.0, tab.baiduMap.getMapStatus().target.longitude, 1e-9);
        assertEquals(MARKER, centre(b.map));
        assertFalse(markerAt(b.map, 30.25, 120.15));

        // At zoom 15, three presses leave the zoom unchanged and raise the VIP hint, then the
        // login hint, whose confirm opens the login screen. Zooming out is not gated: twelve
        // presses from 15 would reach 3, but the zoom stops at 4.
        press(b.mapPlusButton, 3);
        assertEquals(15f, zoom(tab.baiduMap), 0);
        ok(tab.getChildFragmentManager(), "DialogVipHint");
        ok(tab.getChildFragmentManager(), "DialogLogHintNew");
        next(tab.requireActivity(), LginActivity.class);
        press(b.mapMinusButton, 12);
        assertEquals(4f, zoom(tab.baiduMap), 0);
    }

    @Test
    public void addressSearchAndDetails() throws Exception {
        fix(30.25, 120.15);
        MapFragment tab = mapTab();
        tab.viewBinding.mapSearchLayout.performClick();
        SAddressActivity search = next(tab.requireActivity(), SAddressActivity.class);
        search.viewBinding.editSearch.setText("西湖");
        RecyclerView list = search.viewBinding.recyclerView;
        // Search results load asynchronously, so the first row is awaited until the list has a
        // child.
        await(() -> list.getChildAt(0)).performClick();
        ActivityAddPoiBinding b = next(search, AddressDetailsActivity.class).viewBinding;
        // Clearing the search text hides the result list.
        search.viewBinding.ivClear.performClick();
        assertEquals(View.GONE, search.viewBinding.resultLayout.getVisibility());

        assertEquals("杭州西湖", text(b.tvTitle));
        assertEquals("浙江省杭州市西湖区龙井路1号", text(b.tvDesc));
        assertEquals(MARKER, centre(b.bMapView));
        // The details map starts on the satellite layer, and the style button switches it to the
        // street map.
        assertTrue(satellite(b.bMapView));
        b.styleImg.performClick();
        assertFalse(satellite(b.bMapView));
        // A drag moves the place away from the centre; the my-location button brings the marker
        // back to the centre.
        touch(b.bMapView, 100, 100, 200, 300);
        assertNotEquals(MARKER, centre(b.bMapView));
        b.ivMyLocation.performClick();
        assertEquals(MARKER, centre(b.bMapView));

        AddressDetailsActivity details = (AddressDetailsActivity) b.getRoot().getContext();
        b.tvLo.performClick();
        idle();
        // Without VIP the route button only shows the VIP hint and starts no screen.
        assertNotNull(details.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        assertNull(shadowOf(details).getNextStartedActivity());
        b.ivShare.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PoiDialog);
    }

    @Test
    public void measuring() {
        fix(30.25, 120.15);
        MapFragment tab = mapTab();
        tab.viewBinding.styleImage2.performClick();
        DrawActivity draw = next(tab.requireActivity(), DrawActivity.class);
        ActivityMjMeasureBinding b = draw.viewBinding;
        assertEquals(MARKER, centre(b.mapView));
        // Two taps set two points, and the line length is then shown in km.
        tap(b.mapView, 10, 10);
        tap(b.mapView, 300, 10);
        assertTrue(text(b.tvLineLength).endsWith("km"));
        b.relClean.performClick();
        // Confirming the clear dialog empties the length and removes the marker from the centre.
        ok(draw.getSupportFragmentManager(), "DialogClearMapData");
        assertEquals("", text(b.tvLineLength));
        assertNotEquals(MARKER, centre(b.mapView));
        b.areaTab.performClick();
        assertEquals(View.VISIBLE, b.areaPanel.getVisibility());
        assertEquals("面积测量", text(b.tvTitle));
        tap(b.mapView, 10, 10);
        tap(b.mapView, 300, 10);
        tap(b.mapView, 300, 300);
        // The area points are read from the activity's private points field. The perimeter sums
        // the three sides, each from a corner to the next, and (i + 1) % 3 wraps the last corner
        // back to the first.
        List<LatLng> corners = ReflectionHelpers.getField(draw, "points");
        double sides = 0;
        for (int i = 0; i < 3; i++) {
            sides += DistanceUtil.getDistance(corners.get(i), corners.get((i + 1) % 3));
        }
        // The perimeter text starts with that sum rounded to one decimal, followed by m and a
        // space.
        assertTrue(text(b.tvPerimeter).startsWith(PublicUtil.round(sides, 1) + "m "));
        // A fourth tap closes the square (10, 10), (300, 10), (300, 300), (10, 300). The pixels
        // (250, 60) and (60, 250) mirror each other across its diagonal and are expected to draw
        // the same.
        tap(b.mapView, 10, 300);
        assertEquals(pixel(b.mapView, 250, 60), pixel(b.mapView, 60, 250));

        b.ivMyLocation.performClick();
        idle();
        // On the measuring screen the location button shows a toast and centres on the fix.
        assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());
        assertEquals(MARKER, centre(b.mapView));
        fix(31.0, 121.0);
        b.ivMyLocation.performClick();
        idle();
        assertFalse(markerAt(b.mapView, 30.25, 120.15));
    }

    @Test
    public void compassShowsHeadingAndDirection() {
        SensorManager sensors = sensors();
        grant();
        SouthGActivity compass = compass();
        sense(sensors, 0, 20, 0);
        assertEquals("270°", text(compass.viewBinding.tvDegree));
        assertEquals("西", text(compass.viewBinding.tvDirection));
    }

    @Test
    public void radarShowsHeadingSatellitesAndFix() {
        SensorManager sensors = sensors();
        LocationManager location = fix(30.25, 120.15);
        SouthGActivity compass = compass();
        compass.viewBinding.btnRadar.performClick();
        LeDaActivity radar = next(compass, LeDaActivity.class);
        sense(sensors, 0, 20, 0);
        // Two satellites are reported and only the first is used in the fix, which gives the count
        // 1/2.
        shadowOf(location).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(1, 3, 30, 40, 90, true, true, true, false, 0, false, 0)
                .addSatellite(3, 5, 20, 10, 200, false, true, false, false, 0, false, 0).build());
        idle();
        assertEquals("270°西", text(radar.viewBinding.tvDirection));
        assertEquals("1/2", text(radar.viewBinding.tvSatelliteCount));
        assertEquals("13 M", text(radar.viewBinding.tvAccuracy));
        // Latitude and longitude are shown exactly as set by fix.
        assertEquals("30.25", text(radar.viewBinding.tvLatitude));
        assertEquals("120.15", text(radar.viewBinding.tvLongitude));
    }

    @Test
    public void levelFollowsTilt() {
        SensorManager sensors = sensors();
        grant();
        SouthGActivity compass = compass();
        compass.viewBinding.btnLevel.performClick();
        HorizontalActivity level = next(compass, HorizontalActivity.class);
        View bubble = level.findViewById(R.id.gv_hv);
        // Lying flat (ax 0) gives 0° and a green bubble. With ax 1 against gravity 9.8 the tilt is
        // atan(1 / 9.8), about 5.8°, which is shown as 5° with an amber bubble.
        sense(sensors, 0, 0, 20);
        assertEquals("0°", text(level.viewBinding.number));
        assertEquals(Color.parseColor("#43A047"), centre(bubble));
        sense(sensors, 1, 0, 20);
        assertEquals("5°", text(level.viewBinding.number));
        assertEquals(Color.parseColor("#FFB300"), centre(bubble));
    }
}
