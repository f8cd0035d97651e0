// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

/** A change of the map's status, made by {@link MapStatusUpdateFactory}. */
public class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    /** The status after this update, from {@code current}; the zoom is not clamped here. */
    MapStatus applyTo(MapStatus current) {
        float zoom = current.zoom;
        if (status != null && !Float.isNaN(status.zoom)) {
            zoom = status.zoom;
        }
        return new MapStatus(status != null && status.target != null ? status.target : current.target, zoom + zoomBy);
    }
}
