// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

/** Outline of a polygon. */
public class Stroke {
    final int strokeWidth;
    final int color;

    /** @param width outline width in pixels */
    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
