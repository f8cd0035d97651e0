/*
 * Draws a sky chart of satellites, turned so that the top of the view points where the phone
 * points. setData stores the heading and a copy of the satellite list, and setHaveSatelliteType
 * switches the colouring; both trigger a redraw. onDraw draws three rings and a cross, then the
 * north label and one dot per satellite. Each dot is placed by turning its azimuth by minus the
 * heading, with its distance from the centre proportional to ninety minus its elevation.
 */
package com.zalnolin.yd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolin.yd.model.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫星雷达：天空图（外圈为地平线，中心为天顶），随手机朝向旋转。卫星按方位角和仰角画点，
 * 参与定位的实心、其余空心；按星座着色时 GPS 蓝、GLONASS 红、北斗橙，否则绿色。
 */
public class RadarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The view's own list, refilled by setData, so the caller's list can change afterwards without
     * affecting what is drawn.
     */
    private final List<SatelliteInfo> satellites = new ArrayList<>();
    private boolean haveSatelliteType;
    /**
     * Phone heading in degrees; every position drawn subtracts it.
     */
    private float degree;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    /**
     * @param degree     heading of the phone (0 = north); the sky turns the other way
     * @param satellites satellites to draw (copied)
     */
    public void setData(float degree, List<SatelliteInfo> satellites) {
        this.degree = degree;
        this.satellites.clear();
        this.satellites.addAll(satellites);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The outer ring leaves an 8% margin inside the smaller half-side of the view.
        float r = Math.min(cx, cy) * 0.92f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#4DD0E1"));
        for (int i = 1; i <= 3; i++) {
            // Rings at one third, two thirds and all of r, which stand for elevations 60°, 30° and
            // 0°.
            canvas.drawCircle(cx, cy, r * i / 3, paint);
        }
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        // "N" on the rim where north is
        double north = Math.toRadians(-degree);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 7);
        paint.setTextAlign(Paint.Align.CENTER);
        // Example: heading 90° puts north at angle -90°, so sin gives -1 and the N sits on the
        // left rim; the r/20 term shifts the text down.
        canvas.drawText("N", cx + (float) (r * Math.sin(north)), cy - (float) (r * Math.cos(north)) + r / 20, paint);
        for (SatelliteInfo s : satellites) {
            // The sky turns against the phone: a satellite at azimuth 90° seen with heading 90°
            // plots straight up.
            double azimuth = Math.toRadians(s.getAzimuthDegrees() - degree);
            // Elevation is clamped to 0..90, so 90° lands at the centre, 0° or below on the outer
            // ring, and 45° at r/2.
            float distance = r * (90 - Math.max(0, Math.min(90, s.getElevationDegrees()))) / 90;
            paint.setColor(colorOf(s));
            // A satellite used in the fix is drawn as a solid dot, any other as a ring.
            paint.setStyle(s.isUsedInFix() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx + (float) (distance * Math.sin(azimuth)), cy - (float) (distance * Math.cos(azimuth)), r / 20, paint);
        }
    }

    private int colorOf(SatelliteInfo s) {
        if (!haveSatelliteType) {
            return Color.parseColor("#66BB6A");
        }
        // Any constellation other than GPS or GLONASS gets the orange colour, not only BeiDou.
        switch (s.getConstellationType()) {
            case GnssStatus.CONSTELLATION_GPS:
                return Color.parseColor("#42A5F5");
            case GnssStatus.CONSTELLATION_GLONASS:
                return Color.parseColor("#EF5350");
            default:
                return Color.parseColor("#FFA726");
        }
    }
}
