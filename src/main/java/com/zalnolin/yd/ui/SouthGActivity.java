/*
 * Sensor listening follows onResume and onPause; each reading goes through showHeading on the UI
 * thread, and two buttons open the radar and level screens.
 */
package com.zalnolin.yd.ui;

import android.content.Intent;
import android.os.Bundle;

import app.util.GeoUtils;

import com.example.app.util.CompassUtil;
import com.zalnolin.yd.databinding.ActivitySouthgBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

/**
 * Compass: the heading in degrees and its direction name follow the sensors while the screen is
 * in the foreground; the dial turns against the heading.
 */
public class SouthGActivity extends BaseActivity<ActivitySouthgBinding> {

    private CompassUtil compassUtil;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0f).navigationBarEnable(false).init();
        setTitle("指南针");
        // Created here so it exists before onResume first calls startListening on it.
        compassUtil = new CompassUtil(this);
        // The sensor callback may come off the main thread.
        compassUtil.setCompassListener(azimuth -> runOnUiThread(() -> showHeading(azimuth)));
        viewBinding.btnRadar.setOnClickListener(v -> startActivity(new Intent(this, LeDaActivity.class)));
        viewBinding.btnLevel.setOnClickListener(v -> startActivity(new Intent(this, HorizontalActivity.class)));
    }

    private void showHeading(float azimuth) {
        // e.g. an azimuth of 90 turns the dial by -90 degrees.
        viewBinding.compassImage.setRotation(-azimuth);
        // Rounding can give 360, e.g. for 359.6, and the modulo shows that as 0°.
        viewBinding.tvDegree.setText(Math.round(azimuth) % 360 + "°");
        viewBinding.tvDirection.setText(GeoUtils.getWindDirection(azimuth));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again on every resume, before the sensors restart.
        adControl.showAd(viewBinding.adContainer, this);
        compassUtil.startListening();
    }

    @Override
    public void onPause() {
        // Stops sensor updates whenever the screen leaves the foreground; onResume starts them
        // again.
        compassUtil.stopListening();
        super.onPause();
    }
}
