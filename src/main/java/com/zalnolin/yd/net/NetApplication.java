package com.zalnolin.yd.net;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the network layer: holds the context that requests and preferences use.
 */
public class NetApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
