/*
 * Shows one map entry, received as JSON in the "map" extra, with its title, summary, update date
 * and thumbnail. It also offers a button to open the entry's web URL and one to view or download
 * the map. The action button opens Map360DetailsActivity at once when the map is already
 * downloaded. Otherwise it runs DownloadHelper first and opens it only after a successful
 * download, while a failed download deletes the local storage file. An ad is shown on every
 * resume.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.core.common.dialog.DownloadHelper;

import com.bumptech.glide.Glide;

import com.zalnolin.yd.databinding.ActivityMapsDetailsBinding;
import com.zalnolin.yd.model.MapGroup;
import com.zalnolin.yd.net.util.GsonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

public class MapsDetailsActivity extends BaseActivity<ActivityMapsDetailsBinding> {
    private MapGroup.MapSubGroup.MapListBean mMap;
    
    /**
     * For a PDF entry, neither a tap on a downloaded map nor a finished download opens anything.
     */
    private void gotoDetails(MapGroup.MapSubGroup.MapListBean map) {
        if (!map.isPdf()) {
            Map360DetailsActivity.startIntent(this, GsonUtil.toJson(map));
        }
    }
    
    private void openWebMap(View view) {
        MapsActivity.startIntent(this, mMap.getWebUrl());
    }
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maps_details;
    }
    
    public static void startIntent(Context context, String mapDetails) {
        Intent intent = new Intent(context, MapsDetailsActivity.class);
        intent.putExtra("map", mapDetails);
        context.startActivity(intent);
    }
    
    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // The extra is the JSON written by startIntent. mMap is used without a null check
            // below, so the intent must carry it.
            mMap = GsonUtil.fromJson(getIntent().getStringExtra("map"), MapGroup.MapSubGroup.MapListBean.class);
        }
        setTitle(mMap.getTitle());
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarEnable(false).init();
        viewBinding.summaryText.setText(mMap.getSummary());
        viewBinding.updateTimeText.setText(getString(R.string.map_item_last_update_time, mMap.getUpdateDate()));
        viewBinding.openWebButton.setOnClickListener(this::openWebMap);
        // The label reflects the downloaded state at creation, while the click handler rechecks
        // isDownloaded on each tap.
        viewBinding.actionButton.setText(mMap.isDownloaded() ? "查看地图" : "下载地图");
        String groupId = mMap.getGroupId();
        String parentGroupName = mMap.getParentGroupName();
        // The thumbnail URL is built from the group id and the parent group name, with a
        // placeholder shown until it loads.
        Glide.with(this).load(mMap.getThumbnailUrl(groupId, parentGroupName)).placeholder(R.mipmap.ic_map_placeholder_group).into(viewBinding.thumbnailImage);
        viewBinding.actionButton.setOnClickListener(v -> {
            if (mMap.isDownloaded()) {
                gotoDetails(mMap);
            } else {
                // The callback's boolean reports success: true opens the details, and false
                // deletes the entry's local file.
                DownloadHelper helper = DownloadHelper.create(this, mMap, result -> {
                    if (result) {
                        gotoDetails(mMap);
                    } else {
                        //如果下载失败 删除文件
                        mMap.getLocalStorageFile().delete();
                    }
                });
                helper.start();
            }
        });
    }
    
    @Override
    public boolean isUserADControl() {
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd((LinearLayout) findViewById(R.id.adLinearLayout), this);
    }
}
