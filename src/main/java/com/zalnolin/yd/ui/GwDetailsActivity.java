/*
 * Shows a paged grid of scenic spots, either domestic (type 1) or for one country (type 2).
 * startIntent packs the type, id and name as extras, and initView reads them, sets the title,
 * builds the adapter and fetches page 0. Each later load-more raises pageIndex and fetches the
 * next page. Results are posted to the UI thread, where page 0 replaces the grid and later pages
 * append. Load-more stays on only while a page comes back full, and tapping a spot runs the same
 * VIP gate as GWFragment.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dialog.PayDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.zalnolin.yd.databinding.ActivityGwDetailsBinding;
import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.model.DaCallBack;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.common.dto.SearchScenicSpotDto;
import com.zalnolin.yd.net.common.vo.CountryVO;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.ui.activity.WebActivity;
import com.zalnolin.yd.ui.adapters.FindFragment2Adapter;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.util.List;

public class GwDetailsActivity extends BaseActivity<ActivityGwDetailsBinding> implements OnLoadMoreListener {
    public int pageIndex = 0;
    private FindFragment2Adapter adapter;
    /**
     * 1 queries domestic spots, 2 queries one country; the title also knows 4, but getData fetches
     * nothing for any value other than 1 or 2.
     */
    private int type = 1;

    /**
     * Stays -1 when no "id" extra is given, and is then sent as the country filter unchanged.
     */
    private long countryId = -1;
    private String cityName;

    @Override
    public boolean isUserADControl() {
        return true;
    }
    /**
     * Each nested check must pass to reach the dialog; the return keeps WebActivity from opening
     * as well.
     */
    private void openScenicSpot(ScenicSpotVO vo) {
        if (vo.isVip()) {
            if (CacheUtils.isNeedPay()) {
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    DialogVipHint dvh = DialogVipHint.newInstance(null);
                    dvh.setCallBack(this::handleLoginHint);
                    dvh.show(getSupportFragmentManager(), "DialogVipHint");
                    return;
                }
            }
        }
        WebActivity.startMe(this, vo);
    }

    /**
     * Reads pageIndex at call time, so onLoadMore must raise it before calling.
     */
    private void getData() {
        if (type == 1) {
            // Domestic query: empty keyword, no user uploads, not international, tag "baidu".
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setUserUpload(false);
            dto.setKeyword("");
            dto.setTag("baidu");
            dto.setInternational(false);
            dto.setPageIndex(pageIndex);
            HttpReqManager.getStreetListNew(dto, new DaCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                    // Posted to the UI thread because showList touches the adapter and refresh
                    // layout.
                    runOnUiThread(() -> showList(list));
                }

                private void showList(List<ScenicSpotVO> list) {
                    // A null or empty page leaves both the grid and the load-more flag as they
                    // were.
                    if (list != null && !list.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // A full page of 20 or more keeps load-more on; e.g. a last page of 12
                        // turns it off, so the user stops scrolling into empty pages.
                        viewBinding.refreshLayout.setEnableLoadMore(list.size() >= 20);
                    }
                    // Runs for every result, even a null or empty one, so the loading footer never
                    // stays spinning.
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }
            });
        } else if (type == 2) {
            // International query filtered by countryId with tag "google"; otherwise it matches
            // the domestic query.
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setUserUpload(false);
            dto.setKeyword("");
            dto.setInternational(true);
            dto.setCountryId(countryId);
            dto.setTag("google");
            dto.setPageIndex(pageIndex);
            HttpReqManager.getStreetListNew(dto, new DaCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                    runOnUiThread(() -> showList(list));
                }

                private void showList(List<ScenicSpotVO> list) {

                    if (list != null && !list.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(list.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }
            });
        }
    }

    private void openLogin(String hintResult) {
        startActivity(new Intent(this, LginActivity.class));
    }

    private void handleLoginHint(String s) {
        if (s.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new PayDialog(this) {}.show();
            } else {
                DialogHint1New dh = DialogHint1New.newInstance();
                dh.setCallBack(this::openLogin);
                dh.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }
    private void onScenicClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }
    /**
     * The extras written here are the keys initView reads back; cityName may be null, which falls
     * back to a title chosen by type.
     */
    public static void startIntent(Context context, int type, long id, String cityName) {
        Intent intent = new Intent(context, GwDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("cityName", cityName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // Missing extras fall back to type 1 and id -1.
            type = getIntent().getIntExtra("type", 1);
            countryId = getIntent().getLongExtra("id", -1);
            cityName = getIntent().getStringExtra("cityName");
        }
        // A name gives e.g. "Paris景点"; without one the title follows type: 1 domestic, 4 VR, any
        // other value international.
        if (!TextUtils.isEmpty(cityName)) {
            setTitle(cityName + "景点");
        } else {
            setTitle(type == 1 ? "国内景点" : type == 4 ? "VR全景" : "国外景点");
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.f)
                .navigationBarEnable(false)
                .init();
        // The search button exists only when payment is required; onRightImageClick then opens the
        // search screen with the current type.
        if (CacheUtils.isNeedPay()) {
            setRightImage(R.mipmap.search_main_tab);
        }

        adapter = new FindFragment2Adapter(this::onScenicClick);

        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so pages only move forward through load-more.
        viewBinding.refreshLayout.setEnableRefresh(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The first load-more after page 0 fetches page 1, then 2, and so on.
        pageIndex++;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again on every resume.
        adControl.showAd(viewBinding.linearLayout, this);
    }

    @Override
    public void onRightImageClick(View view) {
        super.onRightImageClick(view);
        AddressLKSearchActivity.startIntent(this, type);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gw_details;
    }
}
