// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

/** Something drawn on the map. */
public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    /** Takes itself off the map. */
    public void remove() {
        map.removeOverlay(this);
    }

    /** Draws itself with the map's current projection. */
    abstract void draw(Canvas canvas, float density);
}
