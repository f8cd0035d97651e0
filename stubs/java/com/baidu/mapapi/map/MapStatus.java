// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Camera of the map: centre and zoom level. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Builds a status; what is not set keeps the map's current value when applied. */
    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
