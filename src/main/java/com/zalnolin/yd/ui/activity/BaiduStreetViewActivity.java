/*
 * Shows a panorama at a coordinate: startMe puts latitude and longitude into double extras, and
 * initView reads them back and hands them to the panorama view.
 */
package com.zalnolin.yd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnolin.yd.databinding.ActivityBaiduStreetviewBinding;
import com.zalnolin.yd.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

/**
 * Street-view panorama at a point.
 */
public class BaiduStreetViewActivity extends BaseActivity<ActivityBaiduStreetviewBinding> {

    public static void startMe(Activity activity, double lat, double lng) {
        Intent intent = new Intent(activity, BaiduStreetViewActivity.class);
        // The keys "lat" and "lng" must match the ones initView reads.
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        activity.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarEnable(false).init();
        setTitle("街景");
        // A missing extra reads as 0, so a screen started without startMe shows the point 0, 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        // The panorama takes longitude first.
        viewBinding.panoramaView.setPanorama(lng, lat);
    }
}
