// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves. Written
// from the app's callers; not the vendor's code.
package com.baidu.location;

/** Receives the fixes of a {@link LocationClient}, on the main thread. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
