// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.baidu.lbsapi.model;

/** What panorama data exists at a point. */
public class BaiduPanoData {
    private final boolean streetPano;

    public BaiduPanoData(boolean streetPano) {
        this.streetPano = streetPano;
    }

    public boolean hasStreetPano() {
        return streetPano;
    }
}
