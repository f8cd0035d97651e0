/*
 * Shows two grids: scenic spots from DataUtils.net, and a four-column country grid from
 * HttpReqManager.getCouListNet that the user can fold away. initView builds the spot adapter
 * before it starts either load, because the spot callback writes into that adapter. Tapping a
 * country opens GwDetailsActivity in its by-country mode (type 2). Tapping a spot goes through
 * openScenicSpot, which either opens WebActivity or shows DialogVipHint. That dialog's callback
 * chains to handleLoginHint, which leads to PayDialog, or to a login hint that opens LginActivity.
 */
package com.zalnolin.yd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import lib.core.app.adapter.binder.CountryItemBinder;
import app.dialog.PayDialog;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.zalnolin.yd.databinding.FragmentGwBinding;
import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.model.DaCallBack;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.DataUtils;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.common.vo.CountryVO;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.ui.activity.WebActivity;
import com.zalnolin.yd.ui.adapters.FindFragment2Adapter;
import com.zalnolin.yd.view.SpacesItemDecoration;
import com.nnjyxr.gaoqingmap.R;

import java.util.List;

public class GWFragment extends BaseFragment<FragmentGwBinding> {


    /**
     * Holds the last non-null country list from the server; a null result leaves the previous
     * value in place.
     */
    public List<CountryVO> countryList;
    public BaseBinderAdapter binderAdapter;
    /**
     * Page sent to DataUtils.net; showList replaces the grid when it is 0 and appends for any
     * other value.
     */
    public int pageIndex = 0;
    public FindFragment2Adapter adapter;
    /**
     * True means the country grid is hidden; the header click flips it and redraws the label,
     * arrow and grid to match.
     */
    public boolean collapsed = true;

    /**
     * Callback of DialogHint1New; the result string is ignored and any callback opens the login
     * screen.
     */
    private void openLogin(String hintResult) {
        startActivity(new Intent(requireActivity(), LginActivity.class));
    }

    /**
     * Only the result "1" acts: a stored user name means a logged-in user, who gets the pay
     * dialog; otherwise the login hint is shown first.
     */
    private void handleLoginHint(String s) {
        if (s.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new PayDialog(requireActivity()) {}.show();
            } else {
                DialogHint1New dh = DialogHint1New.newInstance();
                dh.setCallBack(this::openLogin);
                dh.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    /**
     * Type 2 makes GwDetailsActivity search international spots filtered by this country's id,
     * titled with its name.
     */
    private void openCountry(CountryVO vo) {
        GwDetailsActivity.startIntent(requireActivity(), 2, vo.getId(), vo.getName());
    }
    private void onScenicClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }

    public static GWFragment newInstance() {
        return new GWFragment();
    }

    public final void openScenicSpot(ScenicSpotVO vo) {
        // The VIP dialog appears only when all three hold: the spot is VIP, payment is required,
        // and MAP_VR is not yet usable; otherwise the spot opens directly.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dvh = DialogVipHint.newInstance(null);
            dvh.setCallBack(this::handleLoginHint);
            dvh.show(getChildFragmentManager(), "DialogVipHint");
        } else {
            WebActivity.startMe(requireActivity(), vo);
        }
    }


    public final void loadScenicData() {
        // Only scenic-spot results are handled here; the country callback is left empty.
        DataUtils.net(2, pageIndex, new DaCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> list) {
                if (list!=null && isAdded()){
                    // The callback may run off the main thread, so adapter changes are posted to
                    // the UI thread. A null list, or one that arrives after the fragment has left
                    // its activity, is dropped here.
                    requireActivity().runOnUiThread(() -> showList(list));
                }
            }

            private void showList(List<ScenicSpotVO> list) {
                // An empty page leaves the current grid untouched rather than clearing it.
                if (!list.isEmpty()){
                    if (pageIndex == 0) {
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                }
            }

            @Override
            public void callBackCountryData(List<CountryVO> list) {
            }
        }, 0, 50);
    }

    public final void setupCountries() {
        // Four countries per row.
        GridLayoutManager countryLayoutManager = new GridLayoutManager(requireActivity(), 4);
        binderAdapter = new BaseBinderAdapter();
        binderAdapter.addItemBinder(CountryVO.class, new CountryItemBinder(this::openCountry));
        // setupCountries runs once from initView, so the spacing decoration is added only once.
        viewBinding.recyclerView2.addItemDecoration(new SpacesItemDecoration(20));
        viewBinding.recyclerView2.setLayoutManager(countryLayoutManager);
        viewBinding.recyclerView2.setAdapter(binderAdapter);

        HttpReqManager.getCouListNet(new DaCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> list) {
            }

            @Override
            public void callBackCountryData(List<CountryVO> list) {
                // A null list changes nothing, and an empty one updates countryList but not the
                // grid.
                if (list != null) {
                    countryList = list;
                    if (countryList.size() > 0) {
                        binderAdapter.setList(countryList);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // 初始化适配器
        adapter = new FindFragment2Adapter(this::onScenicClick);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        // 收起展开国家列表
        viewBinding.linSpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flipping first lets one value drive the label, arrow and visibility together;
                // e.g. from true to false the grid becomes VISIBLE with the up arrow.
                collapsed = !collapsed;
                viewBinding.tvGwArrowHint.setText(collapsed ? "展开国家展示" : "收起国家展示");
                viewBinding.arrowImage.setImageResource(collapsed ? R.mipmap.arrow_down : R.mipmap.arrow_top);
                viewBinding.recyclerView2.setVisibility(collapsed ? View.GONE : View.VISIBLE);
            }
        });
        // Both loads start at once; neither waits for the other.
        loadScenicData();
        setupCountries();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gw;
    }
}
