// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.baidu.lbsapi;

import android.content.Context;

/** Engine of the panorama SDK. The stand-in needs no key check: {@link #init} always succeeds. */
public class BMapManager {
    private final Context context;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
        this.context = context;
    }

    /** @return true: the engine is ready */
    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }

    /** Releases the engine and its listener. */
    public void destroy() {
        listener = null;
    }
}
