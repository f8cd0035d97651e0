// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * Looks up panorama data for a point. The stand-in has no panorama server: a point has street
 * panoramas when it lies inside the rough bounds of mainland China (latitude 18..54, longitude
 * 73..135).
 */
public class PanoramaRequest {
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        return new BaiduPanoData(latitude >= 18 && latitude <= 54 && longitude >= 73 && longitude <= 135);
    }
}
