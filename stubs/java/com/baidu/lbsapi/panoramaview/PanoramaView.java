// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Shows the panorama at a point. The stand-in has no imagery: it draws a plain sky and ground and
 * the coordinates of the point it shows.
 */
public class PanoramaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double latitude = Double.NaN;
    private double longitude = Double.NaN;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        invalidate();
    }

    /** NaN until {@link #setPanorama} is called. */
    public double getPanoramaLatitude() {
        return latitude;
    }

    /** NaN until {@link #setPanorama} is called. */
    public double getPanoramaLongitude() {
        return longitude;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        paint.setColor(Color.rgb(0x8E, 0xC5, 0xEA));
        canvas.drawRect(0, 0, w, h / 2f, paint);
        paint.setColor(Color.rgb(0x9C, 0x8A, 0x6E));
        canvas.drawRect(0, h / 2f, w, h, paint);
        if (!Double.isNaN(latitude)) {
            paint.setColor(Color.WHITE);
            canvas.drawText(String.format(Locale.US, "%.6f, %.6f", latitude, longitude), w / 2f, h / 2f, paint);
        }
    }
}
