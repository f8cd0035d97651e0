// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map shown by a {@link MapView}: map type, camera status and overlays. The projection is Web
 * Mercator with 256-pixel tiles: at zoom z the world is 256 * 2^z pixels wide.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;
    private static final int REASON_GESTURE = 1;
    private static final int REASON_API = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Paint paint = new Paint();
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * Only the background and grid colours change for satellite in this stub, whereas the SDK
     * switches the map to satellite imagery.
     */
    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    /**
     * The flag is only stored, like the configuration above: this stub never draws a my-location
     * layer, while the SDK shows the device position on the map once the layer is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
        invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    /** Applies the update at once and reports it: change start, change, change finish. */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status), REASON_API);
    }

    private void changeStatus(MapStatus next, int reason) {
        startChange(reason);
        moveTo(next);
        finishChange();
    }

    private void startChange(int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
    }

    private void moveTo(MapStatus next) {
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    private void finishChange() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    // ---- used by MapView ----

    void restore(MapStatus saved) {
        status = saved;
    }

    void mapLoaded() {
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    void tap(float x, float y) {
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y));
        }
    }

    void dragStart() {
        startChange(REASON_GESTURE);
    }

    /** Moves the map with the finger by (dx, dy) pixels. */
    void dragBy(float dx, float dy) {
        moveTo(new MapStatus(fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy), status.zoom));
    }

    void dragEnd() {
        finishChange();
    }

    void invalidate() {
        view.invalidateMap();
    }

    private double worldSize() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Screen pixel of a point, relative to the map view. */
    PointF toScreen(LatLng point) {
        double size = worldSize();
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * size;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * size;
        return new PointF((float) (view.getWidth() / 2.0 + x), (float) (view.getHeight() / 2.0 + y));
    }

    /** The point under a screen pixel of the map view. */
    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double mx = mercatorX(status.target.longitude) + (x - view.getWidth() / 2.0) / size;
        double my = mercatorY(status.target.latitude) + (y - view.getHeight() / 2.0) / size;
        double longitude = mx * 360 - 180;
        longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        my = Math.max(0, Math.min(1, my));
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    /** Plain background (darker for satellite), the tile grid, then the overlays. */
    void draw(Canvas canvas, float density) {
        boolean satellite = mapType == MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? Color.rgb(0x2E, 0x4A, 0x3A) : Color.rgb(0xF5, 0xF1, 0xE8));
        paint.setColor(satellite ? Color.rgb(0x3E, 0x5E, 0x4A) : Color.rgb(0xE0, 0xDA, 0xCB));
        paint.setStrokeWidth(1);
        double size = worldSize();
        float originX = (float) (view.getWidth() / 2.0 - mercatorX(status.target.longitude) * size);
        float originY = (float) (view.getHeight() / 2.0 - mercatorY(status.target.latitude) * size);
        for (float x = ((originX % 256) + 256) % 256; x < view.getWidth(); x += 256) {
            canvas.drawLine(x, 0, x, view.getHeight(), paint);
        }
        for (float y = ((originY % 256) + 256) % 256; y < view.getHeight(); y += 256) {
            canvas.drawLine(0, y, view.getWidth(), y, paint);
        }
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, density);
        }
    }
}
