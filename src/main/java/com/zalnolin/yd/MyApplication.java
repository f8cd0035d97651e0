/*
 * Application subclass that exposes itself through a static field, installs MultiDex, and in
 * onCreate initializes utility libraries, conditionally pre-initializes Umeng, runs
 * AppInitializer, sets a default refresh footer and applies a VM policy; Baidu map setup is held
 * in initSdks.
 */
package com.zalnolin.yd;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.widget.ProgressBar;

import androidx.multidex.MultiDex;

import common.lib.app.startup.AppInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.zalnolin.yd.model.PoiModel;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.NetApplication;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends NetApplication {
    /**
     * Assigned in onCreate, so getInstance returns null before that point, including during
     * attachBaseContext.
     */
    public static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so that the base context is attached when MultiDex
        // installs.
        MultiDex.install(this);
    }

    public PoiModel poiModel;

    /**
     * Creates the model on the first call and returns that same instance afterwards, unless the
     * public field is reassigned.
     */
    public PoiModel getPoiModel() {
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }

    /**
     * Privacy consent is set on both Baidu SDKs before initialize; if anything throws, initialize
     * is retried with this application object, and the coordinate type is set to BD09LL whether or
     * not the retry ran.
     */
    public void initSdks() {
        try {
            //百度地图相关
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        //设置坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public final void enableStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        //处理各个工具类的初始化
        CacheUtils.init(this);
        // Umeng pre-initialization runs only while the stored isReadPrivacy flag is false or
        // absent; the cast assumes any stored value is a Boolean.
        if (!(boolean)SharePreferenceUtils.get("isReadPrivacy", false)) {
            //友盟相关
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));

        }
        AppInitializer.init(this);
        // SmartRefreshLayout 2 has no footer of its own, and without one load-more never fires.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));

        enableStrictMode();
    }
}
