/*
 * Draws a spirit level: a dark disc with a centre ring and a cross, and a bubble offset from the
 * centre by two tilt angles. setAngle stores the angles in radians and setCenter stores the
 * centred flag; each triggers a redraw. onDraw maps each angle to an offset and paints the bubble
 * green when centred, amber otherwise. The caller sets the centred flag; it is not computed from
 * the angles.
 */
package com.zalnolin.yd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪：圆形刻度盘上的气泡。气泡按两个倾角（弧度）偏离中心，居中时变绿。
 */
public class ShuiPingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean center;
    private float pitch, roll;

    public ShuiPingView(Context context) {
        this(context, null);
    }

    public ShuiPingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    /**
     * pitch moves the bubble sideways and roll up and down; 90° puts it on the rim.
     */
    public void setAngle(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // The bubble radius is a sixth of the disc; the ring at 1.3 times that radius marks the
        // centred zone.
        float bubble = r / 6;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#37474F"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, bubble * 1.3f, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        // reach keeps the whole bubble inside the disc even at full tilt.
        float reach = r - bubble;
        // The angle is divided by π/2 and clamped to -1..1: π/4 gives half the reach, and anything
        // past π/2 pins the bubble to the rim.
        float dx = clamp(pitch / (float) (Math.PI / 2)) * reach;
        // A positive roll moves the bubble down, because canvas y grows downward.
        float dy = clamp(roll / (float) (Math.PI / 2)) * reach;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(center ? "#43A047" : "#FFB300"));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }
}
