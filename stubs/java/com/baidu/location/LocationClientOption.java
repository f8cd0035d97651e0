// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves. Written
// from the app's callers; not the vendor's code.
package com.baidu.location;

/** Settings of a {@link LocationClient}. */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "bd09ll";
    boolean openGps;
    int scanSpan;
    boolean needAltitude;
    boolean needAddress;
    boolean needLocationDescribe;
    boolean locationNotify;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    /** @param span milliseconds between fixes; below 1000 only one fix per start */
    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAltitude(boolean need) {
        needAltitude = need;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }
}
