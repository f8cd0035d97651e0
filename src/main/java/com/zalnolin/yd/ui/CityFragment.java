/*
 * Fills a two-column grid with province maps read from the chinaMap.txt asset. The file is read
 * and parsed on an RxJava io thread. Back on the main thread, the maps of the first subgroup of
 * the first group are stamped with fixed group fields and handed to the adapter. Tapping a map
 * opens MapsDetailsActivity with the bean as JSON, and the city image opens CityHistoryActivity.
 * The subscription is kept in disposable and disposed in onDestroy.
 */
package com.zalnolin.yd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnolin.yd.databinding.FragmentCityBinding;
import com.zalnolin.yd.model.LoadMData;
import com.zalnolin.yd.model.MapGroup;
import com.zalnolin.yd.net.util.GsonUtil;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.ui.adapters.Fragment1Adapter;
import com.nnjyxr.gaoqingmap.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:城市
 */
public class CityFragment extends BaseFragment<FragmentCityBinding> {


    /**
     * Grows with each buildMapList call, which appends to it rather than clearing it first.
     */
    public List<MapGroup.MapSubGroup.MapListBean> mapList = new ArrayList<>();
    public Fragment1Adapter mapAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_city;
    }

    public static CityFragment newInstance() {
        return new CityFragment();
    }

    /**
     * Reads only index 0 of the groups and of that group's subgroups, so it needs at least one of
     * each. Each bean gets the same group fields plus its position as its order, so the third map
     * gets order 2.
     */
    public List<MapGroup.MapSubGroup.MapListBean> buildMapList(List<MapGroup> mapGroups) {
        MapGroup.MapSubGroup mapSubGroup = mapGroups.get(0).getSubGroupList().get(0);
        List<MapGroup.MapSubGroup.MapListBean> mapListBeans = mapSubGroup.getMapList();
        for (int i = 0; i < mapListBeans.size(); i++) {
            MapGroup.MapSubGroup.MapListBean bean = mapListBeans.get(i);
            bean.setGroupName("国内各省地图高清画幅下载查看");
            bean.setParentId("1fe5616we1f56ew156fwe1");
            bean.setParentGroupName("中国地图");
            bean.setGroupId("2");
            bean.setOrderInGroup(i);
            bean.setMapType(1);
            mapList.add(bean);
        }
        return mapList;
    }

    public Disposable disposable;

    /**
     * Any read or parse exception is printed, and an empty LoadMData is returned in its place.
     */
    public LoadMData readMapData(String fileName) {
        try {
            return GsonUtil.fromJson(PublicUtil.readAssets(requireActivity(), fileName), LoadMData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LoadMData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A tapped map is passed on as its JSON form, not as the object.
        mapAdapter = new Fragment1Adapter(requireActivity(), new Fragment1Adapter.OnMapClickListener() {
            @Override
            public void onMapClick(MapGroup.MapSubGroup.MapListBean bean) {
                MapsDetailsActivity.startIntent(requireActivity(), GsonUtil.toJson(bean));
            }
        });
        // 读取 assets 中的地图数据并填充列表
        disposable = Observable.just("chinaMap.txt")
                .map(fileName -> loadMapData(fileName))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadMData>() {
                    @Override
                    public void accept(LoadMData loadMData) throws Exception {
                        mapAdapter.setData(buildMapList(loadMData.getGroupList()));
                    }
                });
        viewBinding.cityRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        viewBinding.cityRecycler.setAdapter(mapAdapter);
        // The city image opens the history screen.
        viewBinding.cityImage.setOnClickListener(this::onHistoryClick);
    }

    private LoadMData loadMapData(String fileName) throws Exception {
        return readMapData(fileName);
    }

    private void onHistoryClick(View view) {
        startActivity(new Intent(requireActivity(), CityHistoryActivity.class));
    }
}
