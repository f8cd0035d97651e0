/*
 * Shows a Baidu map with one current-position marker and a set of tool buttons, each gated by a
 * GPS check and the location permission. In paid mode it also pulls deep zoom back behind a
 * feature check. onCreate sets up the map manager, and initView wires the buttons and the map
 * listeners. Once the map has loaded, requestLocation runs the permission checks and calls
 * startLocation, whose listener hands valid fixes to updateLocation. The fields needLocate,
 * needInitialZoom, locationClient and baiduMap are shared by these paths, and moveToMyLocation
 * re-arms needLocate before it restarts the client.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.dialog.LoadingDialog;
import app.core.common.event.PermissionGrantedEvent;
import app.core.common.util.PayGate;
import app.util.PermissionHelper;
import common.lib.app.startup.AppInitializer;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.FragmentMapBinding;
import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.util.SharePreferenceUtils;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map screen. The Baidu map, location client and tool buttons are wired in initView, and
 * location is only requested once the map reports it has loaded.
 */
public class MapFragment extends BaseFragment<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {

    /**
     * Set again by moveToMyLocation and cleared by updateLocation after one recenter. While it is
     * false, incoming fixes leave the camera and the marker where they are.
     */
    public boolean needLocate = true;
    /**
     * Cleared on the first recentering fix, so the zoom-15 step happens once per fragment
     * instance.
     */
    public boolean needInitialZoom = true;
    public BaiduMap baiduMap;
    public LoadingDialog progressDialog;
    public LocationClient locationClient;
    public BMapManager bMapManager = null;
    /**
     * Toggled by the style button between normal and satellite. It starts as normal to match the
     * type set in initView.
     */
    public int mapType = BaiduMap.MAP_TYPE_NORMAL;
    /**
     * Holds the single marker overlay. updateLocation removes the previous one before adding the
     * next, so at most one marker stays on the map.
     */
    private Overlay positionMarker;

    /**
     * Creates the manager only when the field is null, but calls init on every call. A false
     * result from init only shows a long toast, and the empty listener ignores the status code it
     * is given.
     */
    public void initBMapManager(Context context) {
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }
        if (!bMapManager.init(i -> {

        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the finish callback acts, so the paid check runs once per completed gesture or
     * animation rather than on every intermediate frame.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {

        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         *
         * @param mapStatus 地图状态改变开始时的地图状态
         */
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        /**
         * 地图状态变化中
         *
         * @param mapStatus 当前地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        /**
         * 地图状态改变完成
         *
         * @param mapStatus 地图状态改变结束后的地图状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Zoom above 17 is gated. For example, a pinch ending at 18 in paid mode without
            // MAP_VR animates back to 15 and opens the pay check, while ending at exactly 17
            // passes untouched.
            if (mapStatus.zoom > 17) {
                try {
                    if (CacheUtils.isNeedPay()) {
                        //开启收费
                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            // The map zooms back before the pay check opens, so it does not rest
                            // at the gated level during it. The animation to 15 ends in another
                            // finish callback, which passes because 15 is not above 17.
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.0F));
                            PayGate.checkPay(new PayGate.Callback() {
                                @Override
                                public void onCheck(int type) {
                                    //有账号 已登录
                                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        showProgressDialog();

                                    } else {
                                        //无账号 请先登录
                                        DialogHint1New dialogHint1 = DialogHint1New.newInstance();
                                        dialogHint1.setCallBack(result -> startActivity(new Intent(requireActivity(), LginActivity.class)));
                                        dialogHint1.show(getChildFragmentManager(), "DialogLogHintNew");
                                    }

                                }
                            }, getChildFragmentManager());
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the cache or pay helpers is printed and dropped here, so
                    // the listener returns normally.
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }
    };

    /**
     * Bound to the search layout in initView as a method reference rather than through the shared
     * onClick switch.
     */
    private void openAddress(View view) {
        SAddressActivity.startIntent(requireActivity());
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Builds a new LocationClient on every call and replaces the field, stopping the one it
        // replaces. It dereferences baiduMap, so it must run after initView has set it.
        try {
            if (locationClient != null) {
                locationClient.stop();
            }
            // The client is built on the application context, not on the hosting activity.
            locationClient = new LocationClient(MyApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // bd09ll coordinates match the map's own coordinate system, so fixes are placed on the
            // map as delivered.
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            // Asks for a fix every 10000 ms. However, updateLocation stops the client after each
            // fix it receives, so one start normally yields one delivered fix.
            option.setScanSpan(10000);
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);
            // Normal location mode with the direction shown and no custom icon.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
            baiduMap.setMyLocationConfiguration(config);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    // A zero or Double.MIN_VALUE in either coordinate counts as no fix, so such
                    // readings never reach updateLocation or move the map.
                    if (bdLocation.getLatitude() != 0.0d && bdLocation.getLongitude() != 0.0d &&
                            bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
                        updateLocation(bdLocation);
                    }
                }
            });
            // The options are applied before start, so the first request already uses them.
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a client present, it restarts it so the next fix recenters through updateLocation, and
     * it also animates at once to the position held by the application's POI model. With no client
     * yet, it falls back to requestLocation, which creates a client once the checks pass.
     */
    public void moveToMyLocation() {
        needLocate = true;
        if (locationClient != null) {
            locationClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MyApplication.getInstance().getPoiModel().getLatitude();
            double longitude = MyApplication.getInstance().getPoiModel().getLongitude();
            // Example: a stored latitude of 0.0 returns here without moving the map. The client
            // started above still delivers a fix, and because needLocate is set, that fix
            // recenters the map.
            if (latitude == 0.0 || longitude == 0.0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
                return;
            }
            builder.target(new LatLng(latitude, longitude));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            requestLocation();
        }
    }

    /**
     * Recenters only while needInitialZoom or needLocate is set. Zoom 15 is applied just once, on
     * the very first accepted fix. Each recenter saves the fix through PayGate and moves the
     * position marker there.
     */
    public final void updateLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }

        if (needInitialZoom || needLocate) {
            PayGate.saveLocation(bdLocation);

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            if (needInitialZoom) {
                // 设置放大程度
                builder.zoom(15.0f);
                needInitialZoom = false;
            }
            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // The icon bitmap is rebuilt from the resource on each recenter.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.position_drawables);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            if (positionMarker != null) positionMarker.remove();
            positionMarker = baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // Clearing needLocate here ends the one-shot recenter that moveToMyLocation requested.
            needLocate = false;
        }
        // Runs for every non-null fix, including one ignored above, so the client stops after each
        // delivery. locationClient is non-null here because the client's own listener is the
        // caller.
        locationClient.stop();
    }

    /**
     * Called when a logged-in user hits the zoom gate. It builds a fresh LoadingDialog on the
     * hosting activity each time and stores it in progressDialog.
     */
    public final void showProgressDialog() {
        progressDialog = new LoadingDialog(requireActivity());
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The paid flag and the stored "only" preference choose between a request that shows a reason
     * and a check-only path. In every branch, location starts only from onGranted. A denial, or a
     * GPS check returning false, leaves location off.
     */
    public void requestLocation() {
        if (CacheUtils.isNeedPay()) {
            //开启收费
            boolean only = (boolean) SharePreferenceUtils.get("only", false);
            if (!only) {//尚未请求过权限 请求
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermissionWithReason(this, "地图", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startLocation();
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, "定位权限");
                }
            } else {//已经请求过权限 走申请权限请求
                if (isGpsEnabled()) {
                    PermissionHelper.checkPermissionOnly(this, PermissionHelper.LOCATION_LABEL, PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startLocation();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
            // Set after the first paid-mode pass even if ensureGpsEnabled blocked the request. Later
            // calls therefore always take the check-only branch.
            SharePreferenceUtils.put("only", true);
        } else {//免费 直接走权限请求
            // Free mode never shows the reason prompt; it only checks the permission, and only
            // when GPS is on.
            if (isGpsEnabled()) {
                PermissionHelper.checkPermissionOnly(this, PermissionHelper.LOCATION_LABEL, PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        }

    }

    /**
     * Checks the map's maximum level first, so a tap at the limit does nothing. Zooming in past 17
     * lands in the status-finish callback, where the paid gate can pull it back to 15.
     */
    public void zoomIn() {
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * Mirrors zoomIn against the minimum level, so a tap at the lowest zoom does nothing.
     */
    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    @Override
    public void onClick(View v) {
        // Every tool button first passes ensureGpsEnabled and the location permission. The action runs
        // only in onGranted, and a denial does nothing.
        switch (v.getId()) {
            // The my-location action goes through moveToMyLocation, which re-arms needLocate so
            // the next fix recenters the map.
            case R.id.ivMyLocation:
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermission(MapFragment.this, "定位", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            moveToMyLocation();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.ivMapPlus:
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermission(MapFragment.this, "地图", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            zoomIn();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.ivMapMinus:
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermission(MapFragment.this, "地图", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            zoomOut();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.styleImg:
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermission(MapFragment.this, "地图", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Alternates on each granted tap. For example, from normal the first
                            // tap sets satellite and the next sets normal again.
                            mapType = mapType == BaiduMap.MAP_TYPE_NORMAL ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL;
                            baiduMap.setMapType(mapType != 3 ? mapType : BaiduMap.MAP_TYPE_SATELLITE);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.styleImg2:
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermission(MapFragment.this, "测量", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), DrawActivity.class));
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.styleImg3:
                if (ensureGpsEnabled()) {
                    PermissionHelper.requestPermission(MapFragment.this, "指南针", PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), SouthGActivity.class));
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBMapManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Child 1 of the map view is hidden only when it is an ImageView or a ZoomControls. Any
        // other child at that index is left alone.
        if (viewBinding.map.getChildAt(1) != null
                && (viewBinding.map.getChildAt(1) instanceof ImageView || viewBinding.map.getChildAt(1) instanceof ZoomControls)) {
            viewBinding.map.getChildAt(1).setVisibility(View.INVISIBLE);
        }
        requestLocation();
    }

    @Override
    public void onPause() {
        // The map view is paused and the client stopped together, so no location updates arrive
        // while the fragment is paused. onResume reverses both.
        viewBinding.map.onPause();
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        // Dereferences baiduMap unconditionally, so initView must already have set it.
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.map.onResume();
        // Restarts only a client created earlier. A fix from this restart recenters the map only
        // if needLocate is still set, and updateLocation then stops the client again.
        if (locationClient != null) {
            if (!locationClient.isStarted()) {
                locationClient.start();
            }
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The root view, and so the map view, is reused until the fragment itself goes, so the map
        // view and the map manager are released here.
        viewBinding.map.onDestroy();
        bMapManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // After the base call, the map view writes its own state into the same bundle.
        viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the map view its onCreate with the saved bundle, pairing with the map view's save
        // in onSaveInstanceState.
        viewBinding.map.onCreate(getActivity(), savedInstanceState);
    }

    /**
     * Handles the permission-granted event on the main thread. startLocation replaces any running
     * client, and exceptions are printed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PermissionGrantedEvent event) {
        try {
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        viewBinding.myLocationButton.setOnClickListener(this);
        viewBinding.mapPlusButton.setOnClickListener(this);
        viewBinding.mapMinusButton.setOnClickListener(this);
        viewBinding.styleImage.setOnClickListener(this);
        viewBinding.styleImage2.setOnClickListener(this);
        viewBinding.map.showZoomControls(false);
        // baiduMap is valid only from here on. startLocation, updateLocation, the zoom methods and
        // onPause/onResume all dereference it.
        baiduMap = viewBinding.map.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.styleImage3.setOnClickListener(this);
        // The no-container layout is visible only once AppInitializer reports agreement. INVISIBLE
        // still reserves its space in the layout.
        viewBinding.noContainerLayout.setVisibility(AppInitializer.isAgreed() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.mapSearchLayout.setOnClickListener(this::openAddress);
    }
}
