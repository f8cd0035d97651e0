/*
 * Shows one point of interest on a Baidu map: its name and address, a marker, a street-view button
 * when panorama data exists, and zoom, map-type and share controls. The POI arrives as the "data"
 * extra, which initView reads before initData and the street-list request run. Map setup waits for
 * onMapLoaded, which calls initLocationSdk and then showPoiLocation. The location, street-view and
 * map-type actions first pass ensureGpsEnabled and a location permission request. Street view and
 * deep zoom are also held back by the pay checks in CacheUtils.
 */
package com.zalnolin.yd.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.blankj.utilcode.util.LogUtils;

import common.lib.app.startup.AppInitializer;
import lib.map.common.dialog.PoiDialog;
import app.core.common.event.StreetListEvent;
import app.util.GeoUtils;
import com.example.app.util.CompassUtil;
import app.util.PermissionHelper;
import lib.map.common.util.ScreenUtils;
import app.util.ToastUtils;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.ActivityAddPoiBinding;
import com.zalnolin.yd.model.PoiModel;
import com.zalnolin.yd.net.APINetWork;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.ui.activity.BaiduStreetViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AddressDetailsActivity extends BaseActivity<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, CompassUtil.CompassListener {
    private BaiduMap baiduMap;
    /**
     * The compass is started in onResume and stopped in onPause.
     */
    private CompassUtil myOrientationListener;
    /**
     * 是否第一次请求定位
     */
    private boolean isFirstRequest = true;
    private PoiModel mPoi;
    /**
     * Current map type for the style toggle. The starting value is not MAP_TYPE_NORMAL, so the
     * first toggle switches to normal, away from the satellite type set in initLocationSdk.
     */
    private int mType = 3;
    /**
     * Copied from the POI in initData. Both stay 0 when no POI is passed. The panorama lookups
     * pass them in longitude, latitude order.
     */
    private double mLat, mLng;
    private BMapManager mBMapManager = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("data");
        }
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarEnable(false).init();
        // initData reads mPoi's coordinates and text, so it must run after mPoi is taken from the
        // intent.
        initData();
        ScreenUtils.applyMode(this, 0);
        myOrientationListener = new CompassUtil(this);
        myOrientationListener.setCompassListener(this);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 获取地图控件引用
        baiduMap = viewBinding.bMapView.getMap();
        //设置监听
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.styleImg.setOnClickListener(this);
        viewBinding.tvLo.setOnClickListener(this);
        // initLocationSdk waits for this callback, so the map type, the status listener and the
        // POI marker are applied only once the map has loaded.
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.styleLayout.setVisibility(AppInitializer.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);

        viewBinding.ivShare.setOnClickListener((v) -> {
            showPoiDialog(v);
        });
        // Sent at the end of setup; the reply comes back as a StreetListEvent to
        // getStreetListEvent.
        requestStreetList();
    }

    private void showPoiDialog(View v) {
        PoiDialog poiDialog = new PoiDialog(this);
        poiDialog.setPoi(mPoi);
        poiDialog.show();
    }

    private void initData() {
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // A zero on either axis only raises a toast. The title, address and panorama check
            // still run with those values.
            if (mLat == 0 || mLng == 0) {
                //没有经纬度信息
                ToastUtils.showShortToast(this, "抱歉，没有查到该位置的地理信息");
            }
            viewBinding.tvTitle.setText(mPoi.getName());
            viewBinding.tvDesc.setText(mPoi.getAddress());
            //判断是否有全景数据
            try {
                PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(this);
                // Longitude goes first. When a street panorama exists, the street-view button is
                // shown and the placeholder hidden. Any exception from the lookup is printed, and
                // both views keep the state the layout gave them.
                if (panoramaRequest.getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {
                    viewBinding.tvLo.setVisibility(View.VISIBLE);
                    viewBinding.noView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求街景列表
     */
    private void requestStreetList() {
        // The provider name follows isWorld: "google" for a world POI, "baidu" otherwise. The same
        // flag and a 0 are passed along.
        APINetWork.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0, new StreetListEvent());
    }

    private boolean openLocationSettings(View view) {
        Intent locationSettingsIntent =
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location settings with request code 9007 and always returns true.
        startActivityForResult(locationSettingsIntent, 9007);
        return true;
    }

    /**
     * Packs the POI under the "data" key that initView reads back.
     */
    public static void startIntent(Activity mActivity, PoiModel data) {
        Intent intent = new Intent(mActivity, AddressDetailsActivity.class);
        intent.putExtra("data", data);
        mActivity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetListEvent event) {
        // Runs on the main thread; the event only ends the progress indicator.
        hideProgress();
    }

    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        // init runs on every call, even when the manager already exists. A false result shows a
        // long toast through the application context.
        if (!mBMapManager.init(i -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public void initLocationSdk() {
        //隐藏缩放控件
        viewBinding.bMapView.showZoomControls(false);
        //默认为卫星地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        //设置地图状态改变监听
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        //设置定位图标：设置自定义定位图层配置信息，设置为null，可以撤销自定义样式，使用默认样式
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);
        // Centres on the POI at the first-time zoom and drops its marker.
        showPoiLocation(mPoi);
    }

    /**
     * 地图状态改变
     */
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 地图状态变化中
         */
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        /**
         * 地图状态变化开始
         */
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        /**
         * 地图状态变化开始，i 为变化的原因
         */
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        // Checks the zoom once a gesture or animation settles. The limit is 8 for a world POI and
        // 17 otherwise. Above it, when payment is required and MAP_VR is not allowed, the map
        // animates back to 7 or 15 and the VIP dialog opens. Example: a local POI zoomed to 18
        // snaps back to 15; that animation finishes at 15, which is not above 17, so the check
        // does not fire again.
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            //当前缩放比例
            float zoom = status.zoom;
            LogUtils.d("zoom = " + zoom);
            //判断是否有权限
            if (zoom > (mPoi != null && mPoi.isWorld() ? 8 : 17) && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(mPoi != null && mPoi.isWorld() ? 7 : 15));
                showScaleVipDialog();
            }
        }
    };

    @Override
    public void onOrientationChanged(float azimuth) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All three location-based actions share the same gate: GPS must be on, then the
            // location permission must be granted. A denial does nothing.
            case R.id.ivMyLocation:
                //检查权限
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermissionForActivity(this, PermissionHelper.LOCATION_LABEL, PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            //显示定位到中间
                            showPoiLocation(mPoi);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.tvLo:
                //检查权限
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermissionForActivity(this, PermissionHelper.LOCATION_LABEL, PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            //判断是否有街景权限
                            if (PanoramaRequest.getInstance(AddressDetailsActivity.this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {
                                if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                                    showVipDialog(0);
                                    return;
                                }
                                BaiduStreetViewActivity.startMe(AddressDetailsActivity.this, mLat, mLng);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.styleImg:
                //检查权限
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermissionForActivity(this, PermissionHelper.LOCATION_LABEL, PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Flips between normal and satellite: any type other than normal
                            // becomes normal, and normal becomes satellite.
                            mType = mType == BaiduMap.MAP_TYPE_NORMAL ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL;
                            baiduMap.setMapType(mType);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The engine manager is set up with the application before super.onCreate. The map view
        // gets onCreate with the saved state only after super.onCreate returns.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.bMapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        //得到地图上放大缩小按钮
        View view = viewBinding.bMapView.getChildAt(1);
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls))
            view.setVisibility(View.INVISIBLE);
        initLocationSdk();
    }

    @Override
    public void onPause() {
        // The map view pauses first and super.onPause runs last, with the location layer and
        // compass turned off in between. onResume follows the same order in reverse.
        viewBinding.bMapView.onPause();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        //方向传感器
        myOrientationListener.stopListening();
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.bMapView.onResume();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //方向传感器
        myOrientationListener.startListening();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        viewBinding.bMapView.onDestroy();
        // mBMapManager is set by this point because onCreate calls initEngineManager.
        mBMapManager.destroy();
        super.onDestroy();
    }

    /** The bus registration that initView makes ends with the screen, as BaseActivity does it. */
    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.bMapView.onSaveInstanceState(outState);
    }

    /**
     * 显示地图定位到位置
     *
     * @param poi
     */
    public void showPoiLocation(PoiModel poi) {
        if (poi != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // 设置地图中心点
            builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
            // Only the first call sets a zoom, 7 for a world POI and 15 otherwise. Later calls,
            // such as from the location button, recentre at the current zoom.
            if (isFirstRequest) {
                //设置缩放比例,更新地图状态
                builder.zoom(poi.isWorld() ? 7 : 15);
                isFirstRequest = false;
            }
            //添加标记
            LatLng ll = new LatLng(poi.getLatitude(), poi.getLongitude());
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.position2);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 放大
     */
    public void zoomIn() {
        // Zooms in only while below the map's maximum, so a tap at the maximum does nothing.
        // zoomOut mirrors this at the minimum.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * 检查GPS是否打开，Android M 以上未打开时弹窗提示
     *
     * @return GPS可用时返回true
     */
    public boolean ensureGpsEnabled() {
        // Below Android M this returns true without checking GPS. Otherwise, with GPS off, it
        // shows a half-width prompt whose positive button opens location settings, and returns
        // false at once. The caller's action is then dropped and must be tapped again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !GeoUtils.isGpsEnabled(this)) {
            final lib.dialog.core.PromptDialog.Builder builder = new lib.dialog.core.PromptDialog.Builder();
            builder.setTitle("提示");
            builder.configTitle(params1 -> {
                params1.j = true;
            });
            builder.setWidth(0.5f);
            builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
            builder.setNegative("暂不", null);
            builder.setPositive("打开", view -> openLocationSettings(view));
            builder.show(getSupportFragmentManager());
            return false;
        }
        return true;
    }
}
