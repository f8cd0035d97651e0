// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Area of a polygon on a sphere of radius 6378137 m (same sphere as {@link DistanceUtil}). */
public class AreaUtil {

    /** @return square metres enclosed by the points (closed implicitly); 0 for fewer than 3 */
    public static double calculateArea(List<LatLng> points) {
        int n = points.size();
        if (n < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            LatLng p1 = points.get(i);
            LatLng p2 = points.get((i + 1) % n);
            double dLng = Math.toRadians(p2.longitude - p1.longitude);
            if (dLng > Math.PI) {
                dLng -= 2 * Math.PI;
            } else if (dLng < -Math.PI) {
                dLng += 2 * Math.PI;
            }
            sum += dLng * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return Math.abs(sum * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS / 2);
    }
}
