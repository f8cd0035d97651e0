/*
 * Shows the maps the user has already downloaded, as a two-column grid. The map catalogue is read
 * from a bundled asset file on an IO thread and parsed from JSON. The result is delivered on the
 * main thread, where the downloaded entries are tagged and handed to the adapter, or an
 * empty-state view is shown instead. Tapping a map opens its detail page with the entry passed as
 * JSON.
 */
package com.zalnolin.yd.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnolin.yd.databinding.ActivityCityHistoryBinding;
import com.zalnolin.yd.model.LoadMData;
import com.zalnolin.yd.model.MapGroup;
import com.zalnolin.yd.net.util.GsonUtil;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.ui.adapters.Fragment1Adapter;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CityHistoryActivity extends BaseActivity<ActivityCityHistoryBinding> {
    public Fragment1Adapter qydtMapAdapter;
    public Disposable disposable;
    /**
     * Filled only by getItems. The same list object is passed to the adapter.
     */
    private List<MapGroup.MapSubGroup.MapListBean> downloadedMaps=new ArrayList<>();

    /**
     * Used as the map step of the load chain, so it runs on the IO scheduler.
     */
    private LoadMData loadMapData(String fileName) throws Exception {
        return loadData(fileName);
    }

    // Collects the downloaded maps of the first sub group and tags them for the detail page
    public List<MapGroup.MapSubGroup.MapListBean> getItems(List<MapGroup> list) {
        // Only the first group and its first sub group are examined. An empty list here throws
        // IndexOutOfBoundsException.
        MapGroup mapGroup = list.get(0);
        MapGroup.MapSubGroup mapSubGroup = mapGroup.getSubGroupList().get(0);
        List<MapGroup.MapSubGroup.MapListBean> mapList = mapSubGroup.getMapList();
        for (int i = 0; i < mapList.size(); i++) {
            MapGroup.MapSubGroup.MapListBean mapListBean = mapList.get(i);
            if (mapListBean.isDownloaded()) {
                mapListBean.setGroupName("国内各省地图高清画幅下载查看");
                mapListBean.setParentId("1fe5616we1f56ew156fwe1");
                mapListBean.setParentGroupName("中国地图");
                mapListBean.setGroupId("2");
                // Uses the index in the full list, not the position among downloaded entries. For
                // example, if entries 0 and 3 are downloaded, they get orders 0 and 3.
                mapListBean.setOrderInGroup(i);
                mapListBean.setMapType(1);
                downloadedMaps.add(mapListBean);
            }
        }
        // Returns the field itself, not a copy.
        return downloadedMaps;
    }
    @Override
    public void initView() {
        super.initView();
        setTitle("下载历史");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false,0f)
                .navigationBarEnable(false)
                .init();

        // The clicked entry is serialised with Gson and passed as a string to the detail screen.
        qydtMapAdapter = new Fragment1Adapter(this, new Fragment1Adapter.OnMapClickListener() {
            @Override
            public void onMapClick(MapGroup.MapSubGroup.MapListBean bean) {
                MapsDetailsActivity.startIntent(CityHistoryActivity.this, GsonUtil.toJson(bean));
            }
        });
        // The subscription is kept so onDestroy can dispose it and stop a late result from
        // touching the views.
        disposable = Observable.just("chinaMap.txt").map(fileName -> loadMapData(fileName))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadMData>(){

                    @Override
                    public void accept(LoadMData data) throws Exception {

                        getItems(data.getGroupList());
                        // With no downloaded entries, the placeholder replaces the grid.
                        if (downloadedMaps.size()==0){
                            viewBinding.notData.setVisibility(View.VISIBLE);
                            viewBinding.recyclerView.setVisibility(View.GONE);
                        }else {
                            qydtMapAdapter.setData(downloadedMaps);
                            viewBinding.notData.setVisibility(View.GONE);
                            viewBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Runs before the result arrives, because observeOn posts delivery to a later main-thread
        // turn. The adapter is therefore attached before setData is called.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.setAdapter(qydtMapAdapter);
    }

    public LoadMData loadData(String fileName){
        try {
            // Any read or parse failure is logged and yields an empty LoadMData rather than an
            // error.
            return GsonUtil.fromJson(PublicUtil.readAssets(this, fileName), LoadMData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new LoadMData();
        }
    }
    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested again on every resume, not only on first display.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_city_history;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
