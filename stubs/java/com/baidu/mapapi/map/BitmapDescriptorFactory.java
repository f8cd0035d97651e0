// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
