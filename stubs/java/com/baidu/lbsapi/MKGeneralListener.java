// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.baidu.lbsapi;

/** Told the outcome of the SDK's key check. */
public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
