/*
 * Drives a satellite radar screen. Compass readings from CompassUtil rotate the radar view and set
 * the heading label. Satellite status reports fill satelliteList and the "used/total" counter:
 * GnssStatus on API 24+, GpsStatus events on older versions. The location client is created only
 * after location permission is granted. That grant comes either straight from initView or after
 * the user returns from location settings with request 9007, and the first valid fix sets the
 * accuracy label. onResume starts the compass, the satellite listeners and the client, onPause
 * stops them, and onDestroy removes the remaining listeners.
 */
package com.zalnolin.yd.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.example.app.util.CompassUtil;
import app.util.GeoUtils;
import app.util.PermissionHelper;
import lib.dialog.core.PromptDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.ActivityRadarBinding;
import com.zalnolin.yd.model.SatelliteInfo;
import com.zalnolin.yd.net.util.PublicUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeDaActivity extends BaseActivity<ActivityRadarBinding> {

    private CompassUtil compassUtil;
    private LocationManager locationManager;

    /**
     * Satellite counts shared by both status paths. radarSum is every satellite in the latest
     * report and radarCalibrationSum is those used in the fix. Both are reset at the start of each
     * report and shown together as "used/total".
     */
    private int radarSum;
    private int radarCalibrationSum;
    /**
     * Created lazily on API 24+ in registerGnssStatusCallback and kept, so
     * unregisterGnssStatusCallback removes the same instance that was registered.
     */
    private SatelliteCallback satelliteCallback;
    /**
     * Null until initMapSdk runs after the permission grant, which is why the lifecycle methods
     * check it before use.
     */
    private LocationClient mLocClient;
    /**
     * Filled only by SatelliteCallback, with GPS, GLONASS and BeiDou entries, and read by
     * setCompassData to draw the radar. It stays empty on the GpsStatus path, so the radar is not
     * drawn there.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();

    /**
     * Readings go through postCompassUpdate, so the view work in setCompassData runs on the UI
     * thread whatever thread CompassUtil reports on.
     */
    private CompassUtil.CompassListener getCompassListener() {
        return this::postCompassUpdate;
    }

    private void updateCompass(float azimuth) {
        setCompassData(azimuth);
    }

    /**
     * Only creates the util and attaches the listener. Listening begins in registerListener from
     * onResume and ends in unregisterListener from onPause.
     */
    private void initSensorManager() {
        compassUtil = new CompassUtil(this);
        compassUtil.setCompassListener(getCompassListener());
    }

    private void postCompassUpdate(float azimuth) {
        runOnUiThread(() -> updateCompass(azimuth));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_radar;
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(
                false, 0f).navigationBarEnable(false).init();
        // Kept for every register and unregister call below; each of those returns early when it
        // is null.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        findViewById(R.id.clickFinish).setOnClickListener(this::onBackClick);
        // The satellite type legend and the radar's type drawing are enabled only on API 24+,
        // where GnssStatus reports a constellation per satellite.
        viewBinding.satelliteTypeLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        initSensorManager();
        // ensureGpsEnabled returns false only when GPS is off on API 23+. In that case the permission
        // request waits until the user comes back from location settings (request 9007).
        if (ensureGpsEnabled()) {
            PermissionHelper.requestPermissionForActivity(this, PermissionHelper.LOCATION_LABEL,
                    PERMISSIONS_LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            initMapSdk();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }

        // Shows the stored POI coordinates only when both are usable; zero or Double.MIN_VALUE in
        // either one counts as no value and leaves locationLayout's visibility as the layout sets
        // it.
        if (MyApplication.getInstance().getPoiModel() != null) {
            if (MyApplication.getInstance().getPoiModel().getLatitude() != 0
                    && MyApplication.getInstance().getPoiModel().getLongitude() != 0
                    && MyApplication.getInstance().getPoiModel().getLongitude() != Double.MIN_VALUE
                    && MyApplication.getInstance().getPoiModel().getLatitude() != Double.MIN_VALUE) {
                viewBinding.tvLongitude.setText(MyApplication.getInstance().getPoiModel().getLongitude() + "");
                viewBinding.tvLatitude.setText(MyApplication.getInstance().getPoiModel().getLatitude() + "");
                viewBinding.locationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Below API 23 this returns true without checking GPS. On 23+ with GPS off it shows a prompt
     * and returns false. Its positive button opens location settings through openLocationSettings,
     * and the negative button has no listener, so nothing requests permission on that path.
     */
    public boolean ensureGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtils.isGpsEnabled(this)) {
                PromptDialog.Builder builder = new PromptDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.j = true);
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                // 显示弹窗
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9007 is the code used by openLocationSettings. Neither resultCode nor the GPS state is
        // checked, so permission is requested after any return from settings.
        if (requestCode == 9007) {
            PermissionHelper.requestPermissionForActivity(this, PermissionHelper.LOCATION_LABEL,
                    PERMISSIONS_LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            initMapSdk();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }


    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The GnssStatus callback was already unregistered in onPause; this removes the GpsStatus
        // listener and detaches the location listener from the client.
        removeGpsStatusListener();
        if (mLocClient != null)
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the compass and the satellite callback, stops the location client so it no longer
        // scans every 10 s, and removes the GpsStatus listener. onResume starts all three again.
        unregisterListener();
        // Checking isStarted keeps stop from running on a client that showLocation has already
        // stopped after its first fix.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
        // Two registrations happen here: the GnssStatus or GpsStatus path in registerListener and
        // a separate GpsStatus listener. onPause undoes both, and stops the client restarted here.
        registerListener();
        // registerGpsStatusListener toasts instead of registering when either permission is
        // missing, so the toast can appear on each resume until permission is granted.
        registerGpsStatusListener();
        // On a later resume this restarts a client stopped by onPause or showLocation, so
        // showLocation gets a fresh fix and updates the accuracy label again.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }


    private void onBackClick(View view) {
        finish();
    }


    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        // Registers only when both coarse and fine permission are granted; otherwise the empty
        // branch does nothing. API 24+ uses the reusable SatelliteCallback, and older versions use
        // statusListener, matching unregisterGnssStatusCallback.
        if (locationManager == null) {
            return;
        }
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if (locationManager == null) {
            return;
        }
        // Adds statusListener only below API 31; removeGpsStatusListener uses the same bound, so
        // additions and removals stay paired.
        if (!PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            locationManager.addGpsStatusListener(statusListener);

        }
    }


    /**
     * Starts the compass, then satellite status. unregisterListener mirrors this from onPause.
     */
    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.startListening();
        }
        registerGnssStatusCallback();
    }


    /**
     * Same API 31 cutoff as registerGpsStatusListener, so removal is attempted only where addition
     * could have happened.
     */
    private void removeGpsStatusListener() {
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }


    private void setCompassData(float degree) {
        // lastDegree 0 means nothing drawn yet, so the first reading is always drawn. Later
        // readings are skipped when they round to no change from the last drawn heading. For
        // example, 120.4 after 120.1 gives round(-0.3) = 0 and returns, while 120.7 gives
        // round(-0.6) = -1 and is drawn. Skipped readings don't move lastDegree, so slow drift is
        // drawn once it reaches about half a degree.
        if (lastDegree == 0) {
            lastDegree = degree;
        } else {
            int compassDValue = Math.round(lastDegree - degree);
            int absValue = Math.abs(compassDValue);
            if (absValue == 0) {
                return;
            }
            lastDegree = degree;
        }
        // The radar is redrawn only once a satellite report has filled the list; the heading label
        // below updates either way.
        if (satelliteList.size() > 0) {
            viewBinding.radarView.setData(degree, satelliteList);
        }
        String windDirectionStr = GeoUtils.getWindDirection(degree);
        // The heading is rounded and followed by the GeoUtils text, e.g. 87.6 gives "88°" plus the
        // text returned for 87.6.
        viewBinding.tvDirection.setText(Math.round(degree) + "°" + windDirectionStr);
    }


    /**
     * Both permissions are requested together because every registration check below requires
     * both.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Held in a field so onDestroy can unregister the same instance that initMapSdk registered.
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };

    /**
     * Only the first valid fix after each start is used. Its radius is shown rounded (12.6 gives
     * "13 M") and the client is then stopped, so the 10 s repeat scans do not continue.
     */
    private void showLocation(BDLocation bdLocation) {
        if (bdLocation == null) return;
        double lat = bdLocation.getLatitude();
        double lng = bdLocation.getLongitude();
        // Zero or Double.MIN_VALUE in either coordinate is treated as no fix, the same rule
        // initView applies to the POI; the client keeps scanning until a usable fix arrives.
        if (lat == 0 || lng == 0 || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) return;
        viewBinding.tvAccuracy.setText(Math.round(bdLocation.getRadius()) + " M");
        mLocClient.stop();
    }

    /**
     * Called only from a permission grant. It sets high-accuracy mode with GPS output and a 10000
     * ms scan span, and registers the listener before start so the first fix reaches showLocation.
     */
    public void initMapSdk() {
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // bd09ll是百度经纬度坐标
        option.setOpenGps(true); // 定位的时候是否让GPS输出信息
        option.setScanSpan(10000);// 扫描间隔，单位毫秒
        option.setIsNeedAltitude(true);//获取海拔高度
        option.setIsNeedAddress(true);  // 获取详细地址信息
        option.setIsNeedLocationDescribe(true);// 获取位置描述信息
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);// 设置是否需要手机的方向
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);  // 设置locationClientOption
        mLocClient.start();// 开启定位SDK
        // The onResume registration may have run before permission was granted and done nothing.
        // Registering here covers that first launch, and later resumes are handled by
        // registerListener.
        registerGnssStatusCallback();
    }

    /**
     * Uses request code 9007 so onActivityResult can request location permission when the user
     * comes back from settings.
     */
    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }


    /**
     * A single final instance, so every add and remove call refers to the same listener.
     */
    private final GpsStatus.Listener statusListener = event -> onGpsStatusChanged(event);


    /**
     * Chooses the same API 24 branch as registerGnssStatusCallback, so it removes whichever
     * listener that method added.
     */
    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }


    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stopListening();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * Only GPS_EVENT_SATELLITE_STATUS recounts; other events leave the previous counts shown. The
     * loop stops once count exceeds maxSatellites, so it visits at most maxSatellites + 1 entries.
     */
    private void updateGpsStatus(int event, GpsStatus status) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            radarSum = 0;
            radarCalibrationSum = 0;
            int count = 0;
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite gpsSatellite = iters.next();
                if (gpsSatellite.usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;
                count++;
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
        }
    }


    /**
     * Does nothing without both permissions. Otherwise it reads the current GpsStatus, recounts,
     * and shows the result; for example 6 used of 14 seen gives "6/14".
     */
    private void onGpsStatusChanged(int event) {
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            GpsStatus gpsStatus = locationManager.getGpsStatus(null);  // 取当前状态
            locationManager.getProviders(true);
            updateGpsStatus(event, gpsStatus);
            viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
        }
    }


    /**
     * Heading last drawn by setCompassData; 0 is treated as no heading yet.
     */
    private float lastDegree;


    /**
     * API 24+ satellite path. Each report sets radarSum to the satellite count across all
     * constellations, counts the satellites used in the fix, and rebuilds satelliteList from GPS,
     * GLONASS and BeiDou entries only.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteCallback extends GnssStatus.Callback {

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            int count = status.getSatelliteCount();
            radarSum = count;
            radarCalibrationSum = 0;
            if (count > 0) {
                boolean isClear = false;
                for (int index = 0; index < count; index++) {
                    if (status.usedInFix(index)) {
                        radarCalibrationSum++;
                    }
                    if (status.getConstellationType(index) == GnssStatus.CONSTELLATION_GPS
                            || status.getConstellationType(index) == GnssStatus.CONSTELLATION_GLONASS
                            || status.getConstellationType(index) == GnssStatus.CONSTELLATION_BEIDOU) {
                        // The list is cleared only when the first matching satellite appears, so a
                        // report with count 0 or with none of the three constellations keeps the
                        // previous satellites on the radar.
                        if (!isClear) {
                            satelliteList.clear();
                            isClear = true;
                        }
                        satelliteList.add(new SatelliteInfo(status.getSvid(index),
                                status.getConstellationType(index),
                                status.getElevationDegrees(index),
                                status.getAzimuthDegrees(index),
                                status.getCn0DbHz(index),
                                status.hasAlmanacData(index),
                                status.hasEphemerisData(index),
                                status.usedInFix(index))
                        );
                    }
                }
            }
            Log.e("卫星个数", "卫星个数：" + count);
            // The total includes every constellation, so 8 used of 20 seen shows "8/20" even when
            // satelliteList holds only 15 entries.
            viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
        }
    }
}
