// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    Stroke stroke = new Stroke(5, Color.BLACK);
    int fillColor = Color.BLACK;

    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        return new Polygon(map, points, stroke, fillColor);
    }
}
