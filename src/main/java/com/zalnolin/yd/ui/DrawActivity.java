/*
 * Runs a map screen where the user taps points to measure either a polyline's length or a
 * polygon's perimeter and area, with the mode chosen by the "type" extra or the tabs. Each map tap
 * goes through updateMapState, which appends to the shared points list, redraws the line or
 * polygon, updates the running kilometre total or calls setAreaData, and drops a point marker.
 * Undo and clear from onClick either shorten the list and redraw everything or wipe the map
 * through clearData. Location starts only after the map loads and permissions pass: initMapSdk
 * starts a LocationClient whose fixes reach showLocation, which stores them in the application's
 * PoiModel and recentres the map. Lifecycle methods forward to the MapView and stop or restart the
 * location client.
 */
package com.zalnolin.yd.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.dialog.PayDialog;
import app.util.PermissionHelper;
import common.lib.app.startup.AppInitializer;
import lib.permission.request.PermissionRequester;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.ActivityMjMeasureBinding;
import com.zalnolin.yd.dialog.DialogClearMapData;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.util.PublicUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on viewBinding and adControl from BaseActivity, and on initContentView naming the layout
 * that backs ActivityMjMeasureBinding.
 */
public class DrawActivity extends BaseActivity<ActivityMjMeasureBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {
    //基础地图类
    private BaiduMap baiduMap;
    //当前坐标
    private LatLng mCurrentPt, mCurrentPtFirst;
    //定位到我的位置
    private LocationClient mLocClient;
    // 是否需要定位
    private boolean isRequest = true;
    //是否第一次定位
    private boolean isFirstLocation = true;
    //标志=0线路测量测量，=1面积测量
    private int mTag;
    //线路测量累计距离
    private BigDecimal numberCountDistance;
    // 初始化BMapManager
    private BMapManager mBMapManager = null;
    /**
     * These match the literal 17 and 15 used by the zoom gate in mapStatusChangeListener.
     */
    public final static float MAX_ZOOM = 17F;
    public final static float RESET_ZOOM = 15F;
    //绘制点元素
    private final BitmapDescriptor pointIcon = BitmapDescriptorFactory.fromResource(R.drawable.planimetering_dot_icon);
    /**
     * Tapped points in tap order. It is reassigned to a subList view on undo, so it is not always
     * the original ArrayList.
     */
    private List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Polygon overlay from the latest area redraw, kept so the next redraw can remove it instead
     * of stacking fills.
     */
    private Polygon lastPolygon;
    /**
     * Marker for the last accepted location fix, kept so each new fix replaces the previous
     * marker.
     */
    private Overlay positionMarker;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mj_measure;
    }

    /**
     * Enforces the paid zoom limit. When a zoom past 17 ends and the cache says payment is needed
     * and MAP_VR is not allowed, the map is animated back to 15 and an unlock prompt is shown.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 地图状态变化结束
         *
         * @param status 当前地图状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            if (status.zoom > 17) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                        new lib.dialog.core.PromptDialog.Builder()
                                .setTitle("VIP会员专享")
                                .configTitle(dialog -> dialog.j = true)
                                .setWidth(0.5f)
                                .setText("继续放大地图，请解锁VIP会员")
                                .setNegative("取消", null)
                                .setPositive("解锁", view -> {
                                    // The pay dialog opens only when a user name is stored. With
                                    // an empty name the button still returns true and nothing else
                                    // happens.
                                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        showVipDialog();
                                    }
                                    return true;
                                })
                                .show(getSupportFragmentManager());
                    }
                } catch (Exception e) {
                    // Any failure in the cache checks or the dialog is only logged, so the map
                    // keeps whatever zoom it reached.
                    e.printStackTrace();
                }
            }
        }

        /**
         * 地图状态开始改变。
         *
         * @param status 地图状态改变开始时的地图状
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        /**
         * 地图状态变化中
         *
         * @param status 当前地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus status) {


        }

        /**
         * 地图状态开始改变
         *
         * @param status         地图状态改变开始时的地图状
         * @param onTouchedDirty 地图状态改变的原因
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status, int onTouchedDirty) {

        }
    };

    @Override
    public boolean isUserADControl() {
        // Returning true lets onResume place an ad through adControl into adContainer.
        return true;
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();
        //获取启动标志
        if (getIntent() != null) {
            // A missing extra defaults to 0, which selects line measuring.
            mTag = getIntent().getIntExtra("type", 0);
        }
        viewBinding.tvTitle.setText(mTag == 0 ? "线路测量" : "面积测量");

        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        // Called before any points exist, so the clearData inside a switch only runs on the map's
        // first setup when mTag differs from the target mode.
        if (mTag == 0) {
            switchToLineMode();
        } else {
            switchToAreaMode();
        }

        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.relWithdraw.setOnClickListener(this);
        viewBinding.relClean.setOnClickListener(this);
        // Hidden with INVISIBLE, not GONE, so the entry still keeps its space in the layout.
        viewBinding.featureEntry.setVisibility(AppInitializer.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);
        /**
         * 地图显示控件
         */
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // onMapLoaded hides a default child view and then starts the permission and location
        // chain, so location never begins before the map has loaded.
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        //绘制
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // The first tap after a clear sets mCurrentPtFirst and drops a marker here, before
                // updateMapState, so the first distance is measured from this point.
                mCurrentPt = point;
                if (mCurrentPtFirst == null) {
                    mCurrentPtFirst = mCurrentPt;
                    MarkerOptions markerOptions = new MarkerOptions().position(mCurrentPt).icon(pointIcon).yOffset(20);
                    baiduMap.addOverlay(markerOptions);
                }
                updateMapState(true);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        // The text tab and its icon (lineTabIcon) do the same thing. Each switch clears the
        // drawing when the mode changes, because line and area points are kept in the same list.
        viewBinding.lineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.linePanel.setVisibility(View.VISIBLE);
                viewBinding.areaPanel.setVisibility(View.GONE);
                viewBinding.tvTitle.setText("线路测量");
                switchToLineMode();
            }
        });
        viewBinding.areaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.linePanel.setVisibility(View.GONE);
                viewBinding.areaPanel.setVisibility(View.VISIBLE);
                viewBinding.tvTitle.setText("面积测量");
                switchToAreaMode();
            }
        });
        viewBinding.lineTabIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.linePanel.setVisibility(View.VISIBLE);
                viewBinding.areaPanel.setVisibility(View.GONE);
                viewBinding.tvTitle.setText("线路测量");
                switchToLineMode();
            }
        });
        viewBinding.areaTabIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.linePanel.setVisibility(View.GONE);
                viewBinding.areaPanel.setVisibility(View.VISIBLE);
                viewBinding.tvTitle.setText("面积测量");
                switchToAreaMode();
            }
        });
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Switches to line mode. The area labels are reset to bare captions, and clearData runs only
     * when leaving area mode, so tapping the active tab again keeps the drawing.
     */
    private void switchToLineMode() {
        viewBinding.linePanel.setVisibility(View.VISIBLE);
        viewBinding.areaPanel.setVisibility(View.INVISIBLE);
        viewBinding.tvPerimeter.setText("周长：              ");
        viewBinding.tvArea.setText("面积：");
        if (mTag != 0) {
            clearData();
        }
        mTag = 0;
    }

    /**
     * Area-mode counterpart of switchToLineMode. It clears points only on a real mode change and
     * blanks the line-length label.
     */
    private void switchToAreaMode() {
        if (mTag != 1) {
            clearData();
        }
        mTag = 1;
        viewBinding.linePanel.setVisibility(View.INVISIBLE);
        viewBinding.areaPanel.setVisibility(View.VISIBLE);
        viewBinding.tvLineLength.setText("线路长:      ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 使用地图sdk前需先初始化BMapManager.
        // baidu sdk初始化
        initEngineManager(MyApplication.getInstance());
        // mapView.onCreate comes after super.onCreate because it reaches the map view through
        // viewBinding.
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(DrawActivity.this, savedInstanceState);
    }

    /**
     * 百度地图地图加载回调处理
     */
    @Override
    public void onMapLoaded() {
        // Child index 1 of the MapView is hidden only if it is an ImageView or ZoomControls, so a
        // different layout of children leaves everything visible.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        verifyPermissions();
    }

    /**
     * Reuses an existing BMapManager and calls init each time. A false result only shows a long
     * toast, and the screen carries on.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(state -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!",
                    Toast.LENGTH_LONG).show();
        }
    }


    private void requestPermission() {
        // Asks for each location permission, and every result is handled by onPermissionResult.
        new PermissionRequester(this)
                .requestEach(PermissionHelper.LOCATION_PERMISSIONS)
                .subscribe(this::onPermissionResult);
    }

    /**
     * A grant starts location. A denial that can still show a rationale is ignored. A denial
     * without a rationale, which on Android usually means "don't ask again", leads to the settings
     * prompt.
     */
    private void onPermissionResult(PermissionRequester.Permission result) throws Throwable {
        if (result.granted) {
            initMapSdk();
            return;
        }
        if (result.showRequestReasonDialog) {
            return;
        }
        showPermissionSettingsDialog();
    }

    public void showPermissionSettingsDialog() {
        new lib.dialog.core.PromptDialog.Builder()
                .setTitle("权限申请")
                .configTitle(dialog -> dialog.j = true)
                .setWidth(0.5f)
                .setText("当前功能需要获得位置权限，否则您可能无法正常使用")
                .setNegative("暂不", null)
                .setPositive("去设置", this::onSettingsClick)
                .show(getSupportFragmentManager());
    }

    public void verifyPermissions() {
        // Below Android M, permissions are granted at install time, so location starts at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int coarsePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Both coarse and fine location must be granted, or the request is made.
            if (finePermission != PackageManager.PERMISSION_GRANTED || coarsePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
            } else {
                initMapSdk();
            }
        } else {
            // 定位初始化
            initMapSdk();
        }
    }

    /**
     * Returning true from the positive button is the same convention the zoom prompt uses.
     */
    private boolean onSettingsClick(View view) {
        goIntentSetting();
        return true;
    }

    /**
     * Builds the location client and starts it. The listener sends each non-null fix to
     * showLocation. The bd09ll coordinate type matches the LatLng values used on the map and by
     * DistanceUtil.
     */
    public void initMapSdk() {
        try {
            // If the constructor throws, the exception is only logged and mLocClient keeps its
            // previous value.
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        //设置定位间隔
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        // Uses the NORMAL mode, which does not follow the user, and passes true for direction. A
        // null icon and Integer.MIN_VALUE are passed for the custom marker and its colours.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);

        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                com.blankj.utilcode.util.LogUtils.d("HomeFragment", "" + bdLocation.getAddress().address);
                showLocation(bdLocation);

            }
        });
        mLocClient.setLocOption(option);
        mLocClient.start();


    }

    /**
     * Acts only on the first fix or after positionTo sets isRequest. Other fixes skip the map
     * update and just stop the client.
     */
    private void showLocation(BDLocation bdLocation) {
        if (bdLocation == null) return;
        // Coordinates of 0 or Double.MIN_VALUE are rejected by returning before stop, so the
        // client keeps running and tries again at the scan interval.
        if (isFirstLocation || isRequest) {
            // 第一次定位或者手动点击定位，移动到当前位置
            if (bdLocation.getLatitude() == 0f ||
                    bdLocation.getLongitude() == 0f ||
                    bdLocation.getLatitude() == Double.MIN_VALUE ||
                    bdLocation.getLongitude() == Double.MIN_VALUE
            ) {
                return;
            }
            // These values go to the application-wide PoiModel, and positionTo later reads them to
            // recentre the map.
            MyApplication.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
            MyApplication.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
            MyApplication.getInstance().getPoiModel().setName("我的位置");
            MyApplication.getInstance().getPoiModel().setCity(bdLocation.getCity());
            MyApplication.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
            MyApplication.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());
            MapStatus.Builder builder2 = new MapStatus.Builder();
            builder2.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            // Zoom 15 is applied only on the first fix. A later manual request keeps the user's
            // current zoom and only moves the centre.
            if (isFirstLocation) {
                builder2.zoom(15f);
                isFirstLocation = false;
            }
            //绘制点覆盖物
            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.position_drawables);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示（替换上一次定位的Marker）
            if (positionMarker != null) positionMarker.remove();
            positionMarker = baiduMap.addOverlay(option);

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
            isRequest = false;
        }
        // Runs for every non-null fix that reaches this point, so one start of the client normally
        // gives one handled location.
        mLocClient.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its state into the same bundle after the activity has written its own
        // state.
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Undo has a floor. A line needs more than 2 points, and an area more than 3, before a
        // point can be removed. At or below that count undo clears everything, because removing a
        // point would leave too few to draw the shape.
        if (id == R.id.relWithdraw) {
            if ((mTag == 0 && points.size() <= 2)
                    || (mTag == 1 && points.size() <= 3)
            ) {
                clearData();
            } else {
                updateMapState(false);
            }

        } else if (id == R.id.relClean) {
            // The clear is confirmed first, and onClearConfirmed ignores the string the dialog
            // passes back.
            DialogClearMapData dialog = new DialogClearMapData();
            dialog.setCallBack(this::onClearConfirmed);
            dialog.show(getSupportFragmentManager(), "DialogClearMapData");
        } else if (id == R.id.ivMyLocation) {
            // The location button asks through PermissionHelper, and the move happens only on
            // grant. A denial does nothing.
            PermissionHelper.requestPermissionForActivity(this, PermissionHelper.LOCATION_LABEL,
                    PermissionHelper.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            positionTo();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        } else if (id == R.id.ivMapPlus) {
            zoomIn();
        } else if (id == R.id.ivMapMinus) {
            zoomOut();
        }
    }

    /**
     * 清除当前画的线.点
     */
    private void clearData() {
        baiduMap.clear();
        points.clear();
        numberCountDistance = null;
        mCurrentPtFirst = null;
        viewBinding.tvLineLength.setText("      ");
        viewBinding.tvPerimeter.setText("      ");
        viewBinding.tvArea.setText("       ");
    }

    /**
     * Callback for DialogClearMapData. The value passed in is not checked.
     */
    private void onClearConfirmed(String confirmed) {
        clearData();
    }

    /**
     * 更新地图状态显示面板
     *
     * @param isForwardBack true 添加当前点；false 撤销最后一个点
     */
    private void updateMapState(boolean isForwardBack) {
        //提交操作 编辑操作
        if (isForwardBack) {
            points.add(mCurrentPt);
        }
        if (mTag == 0 ? points.size() >= 2 : points.size() >= 3) {
            if (!isForwardBack) {
                // Drops the last point as a view over the old list, then clears the map so the
                // shorter shape and its markers are redrawn from scratch.
                points = points.subList(0, points.size() - 1);
                baiduMap.clear();
            }
            //构建用户绘制多边形的Option对象
            //在地图上画线
            if (mTag == 0) {
                // A full polyline of every point is added on each tap, without removing the
                // previous one, so older lines sit underneath.
                PolylineOptions polylineOption = new PolylineOptions()
                        .width(5)
                        .color(Color.parseColor("#cc0000"))
                        .points(points);
                Polyline polyline = (Polyline) baiduMap.addOverlay(polylineOption);
                polyline.setDottedLine(false); // 实线
            } else {
                //设置多边形的边框信息， 同时填充固定的颜色
                PolygonOptions polygonOption = new PolygonOptions()
                        .points(points)
                        //外边框
                        .stroke(new Stroke(5, Color.argb(255, 0, 245, 255)))
                        //多边形填充色
                        .fillColor(Color.argb(100, 187, 255, 255));
                // The polygon of the previous tap is replaced, not drawn over.
                if (lastPolygon != null) lastPolygon.remove();
                lastPolygon = (Polygon) baiduMap.addOverlay(polygonOption);
            }
            if (mTag == 0) {
                if (isForwardBack) {
                    // Adds the new segment from the previous anchor to the new point. Each segment
                    // is rounded up to 0.1 km before adding, for example 1234 m gives 1.234 km,
                    // which rounds to 1.3 km.
                    double d = DistanceUtil.getDistance(mCurrentPtFirst, mCurrentPt) / 1000;
                    if (numberCountDistance == null) {
                        numberCountDistance = new BigDecimal(String.valueOf(d)).setScale(1, BigDecimal.ROUND_UP);
                    } else {
                        BigDecimal number = new BigDecimal(String.valueOf(d)).setScale(1, BigDecimal.ROUND_UP);
                        numberCountDistance = number.add(numberCountDistance);
                    }
                } else {
                    // mCurrentPtFirst still holds the removed point, so this gives the length of
                    // the removed segment. The unrounded value is subtracted and the total is then
                    // rounded down, for example 2.5 − 1.234 = 1.266, shown as 1.2 km.
                    double d = DistanceUtil.getDistance(mCurrentPtFirst, points.get(points.size() - 1)) / 1000;
                    numberCountDistance = numberCountDistance.subtract(new BigDecimal(d)).setScale(1, BigDecimal.ROUND_DOWN);
                }
                viewBinding.tvLineLength.setText(numberCountDistance + "km");
            } else {
                setAreaData(isForwardBack);
            }
        }

        // After a tap, the new point becomes the anchor for the next segment and gets its own
        // marker. After undo, every remaining point is marked again because the map was cleared,
        // and the last remaining point becomes the anchor.
        if (isForwardBack) {
            mCurrentPtFirst = mCurrentPt;
            MarkerOptions markerOptions = new MarkerOptions().position(mCurrentPt).icon(pointIcon).yOffset(20);
            baiduMap.addOverlay(markerOptions);
        } else {
            try {
                mCurrentPtFirst = points.get(points.size() - 1);
                for (int i = 0; i < points.size(); i++) {
                    baiduMap.addOverlay(new MarkerOptions().position(points.get(i)).icon(pointIcon).yOffset(20));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置面积测量数据
     */
    private void setAreaData(boolean isForwardBack) {
        double perimeter = getPerimeterMeter();//周长
        double area = AreaUtil.calculateArea(points);//面积
        // The perimeter is shown in metres and kilometres. For example, 1234.5 m is shown with
        // perimeter/1000 = 1.2345 km, each rounded to one decimal by PublicUtil.round.
        String perimeterText = PublicUtil.round(perimeter, 1) + "m" + "    " + (PublicUtil.round(perimeter / 1000f, 1) + "km");
        viewBinding.tvPerimeter.setText(perimeterText);

        String areaText;
        // Area above 1,000,000 m² is shown in km² and anything else in m². The mu figure uses
        // 0.0015 mu per m², for example 2,000,000 m² gives 2 km² and 3000 亩.
        if (area / 1000000 > 1) {
            areaText = PublicUtil.round(area / 1000000, 2) + "km\u00B2";
        } else {
            areaText = PublicUtil.round(area, 2) + "m\u00B2";
        }
        areaText += ("  " + PublicUtil.round(area * 0.0015, 2) + "亩");
        viewBinding.tvArea.setText(areaText);
    }

    /**
     * 返回当前周长，单位：m
     */
    private double getPerimeterMeter() {
        if (points.size() <= 1) {
            return 0;
        }
        double perimeter = 0;
        LatLng last = null;
        // This sums the distances between consecutive points in list order, then the closing side
        // from the last point back to the first.
        for (int i = 0; i < points.size(); i++) {
            if (last == null) {
                last = points.get(i);
                continue;
            }
            perimeter += DistanceUtil.getDistance(last, points.get(i));
            last = points.get(i);
        }
        // Adds the closing side from the last point back to the first. With three points A, B, C
        // the result is AB + BC + CA.
        perimeter += DistanceUtil.getDistance(last, points.get(0));
        return perimeter;
    }


    @Override
    public void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        viewBinding.mapView.onPause();
        // Stops location while paused and turns off the my-location layer. onResume turns both
        // back on.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        viewBinding.mapView.onResume();
        // Restarting here gives one new fix on return, but showLocation only recentres when
        // isFirstLocation or isRequest is set.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();

        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
        viewBinding.mapView.onDestroy();
        // mBMapManager is created in onCreate through initEngineManager, so it is set by the time
        // this runs.
        mBMapManager.destroy();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }


    //放大
    public void zoomIn() {
        // Zooms in one step only while below the map's maximum level. Past 17, the zoom gate in
        // mapStatusChangeListener may still pull the map back.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    //缩小
    public void zoomOut() {
        // Zooms out one step only while above the map's minimum level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    //定位到当前位置
    public void positionTo() {
        isRequest = true;
        if (mLocClient != null) {
            mLocClient.start();
            MapStatus.Builder builder2 = new MapStatus.Builder();
            builder2.target(new LatLng(MyApplication.getInstance().getPoiModel().getLatitude(), MyApplication.getInstance().getPoiModel().getLongitude()));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
            Toast.makeText(this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
        } else {
            verifyPermissions();
        }
    }

    private PayDialog mPayDialog;

    private void showVipDialog() {
        // A new PayDialog is built on each call, so the isShowing check always looks at the fresh
        // instance.
        mPayDialog = new PayDialog(this);
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 restarts location through initMapSdk. Code 9001 rechecks the location
        // permissions and moves to the current position if all are granted.
        if (requestCode == 111) {
            initMapSdk();
        }
        if (requestCode == 9001) {
            boolean hasPermission = PermissionHelper.areAllGranted(this, PermissionHelper.LOCATION_PERMISSIONS);
            if (hasPermission) {
                positionTo();
            }
        }
    }

    /**
     * type 0 opens line measuring and 1 opens area measuring.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, DrawActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
