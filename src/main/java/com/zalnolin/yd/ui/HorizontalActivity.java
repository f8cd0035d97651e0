/*
 * Turns the accelerometer and magnetometer into a bubble-level display. onResume registers both
 * sensors and onPause and onStop unregister them. Each event stores the newest reading of one
 * sensor and combines it with the last reading of the other into a rotation matrix and orientation
 * angles. onAngleChanged then moves the ShuiPingView and shows the larger tilt as whole degrees.
 */
package com.zalnolin.yd.ui;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.zalnolin.yd.databinding.ActivityFradienterBinding;
import com.zalnolin.yd.view.ShuiPingView;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

public class HorizontalActivity extends BaseActivity<ActivityFradienterBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accSensor, magSensor;

    /**
     * Latest reading of each sensor; each is replaced by a copy whenever that sensor reports.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];

    private ShuiPingView levelView;

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Degrees are truncated toward zero, so the centre flag is set while both tilts lie within
     * ±1°. E.g. 0.05 rad gives 2 and -0.1 rad gives -5, so the label reads "5°".
     */
    private void onAngleChanged(float pitch, float roll, float yaw) {
        int pitchDegree = (int) Math.toDegrees(pitch);
        int rollDegree = (int) Math.toDegrees(roll);
        levelView.setCenter(pitchDegree == 0 && rollDegree == 0);
        // The view gets the raw radians, not the truncated degrees.
        levelView.setAngle(pitch, roll);
        viewBinding.number.setText(Math.max(Math.abs(pitchDegree), Math.abs(rollDegree)) + "°");
    }
    @Override
    public boolean isUserADControl() {
        return true;
    }
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.f)
                .navigationBarEnable(false)
                .init();
        setTitle("水平校准");
        levelView = findViewById(R.id.gv_hv);
        findViewById(R.id.clickFinish).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched here so it exists before onResume registers the listeners.
        sensorManager = (SensorManager) getSystemService(Activity.SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        // Stops sensor events while the screen is not in front.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
        // Both sensors are registered, because the orientation needs the latest value from each.
        accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 判断当前是加速度传感器还是地磁传感器
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are copied because the framework may reuse the event's array for
                // later events.
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }
        // 由加速度和地磁数据计算旋转矩阵
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        // orientation 依次存放方位角、倾斜角、翻滚角
        SensorManager.getOrientation(rotationMatrix, orientation);

        // The sign of the roll is reversed and the angles are reordered before the call, so the
        // view's first angle is the negated roll and its second is the pitch.
        float negatedRoll = -orientation[2],
                azimuth = orientation[0],
                devicePitch = orientation[1];

        onAngleChanged(negatedRoll, devicePitch, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStop() {
        // Also runs after onPause; unregistering a listener that is already removed does no harm.
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fradienter;
    }
}
