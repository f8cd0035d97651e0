// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/** A point marker, drawn as a dot. */
public class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int yOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, int yOffset) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.yOffset = yOffset;
    }

    @Override
    void draw(Canvas canvas, float density) {
        PointF p = map.toScreen(position);
        float y = p.y - yOffset;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawCircle(p.x, y, 6 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(p.x, y, 6 * density, paint);
    }
}
