/*
 * Rounds a bitmap's corners inside Glide's loading pipeline, converting the radius from dp to
 * pixels once at construction. equals, hashCode and updateDiskCacheKey all rest on the class id
 * and the pixel radius. As a result, instances with the same radius share Glide's memory and disk
 * cache entries.
 */
package com.zalnolin.yd.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the bitmap's corners; the radius is given in dp.
 */
public class GlideRectRound extends BitmapTransformation {

    private static final String ID = "com.zalnolin.yd.view.GlideRectRound";

    /**
     * Example: 8 dp on a screen of density 2.0 gives 16 px.
     */
    private final int radiusPx;

    public GlideRectRound(Context context, int radius) {
        this.radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRound && ((GlideRectRound) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal radii always give equal hashes.
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Writes the radius as four big-endian bytes after the id, so different radii give
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(radiusPx).array());
    }
}
