/*
 * Shows scenic spots in a two-column grid, loaded from DataUtils.net with a page size of 20 and a
 * category taken from the "type" argument. initView reads the arguments, builds the adapter and
 * the load-more wiring, then requests page 0. For most types each later page comes from
 * onLoadMore, which advances the shared page counter before asking again. Type 3 instead sends one
 * request each for types 1 and 2 and merges whatever comes back. Every response is applied on the
 * main thread. Tapping a spot either opens WebActivity or, for a VIP spot the user cannot yet use,
 * starts a chain of VIP, payment or login dialogs.
 */
package com.zalnolin.yd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dialog.PayDialog;
import app.util.GeoUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.zalnolin.yd.databinding.FragmentFind2Binding;
import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.model.DaCallBack;
import com.zalnolin.yd.model.VoRandomCallBack;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.DataUtils;
import com.zalnolin.yd.net.common.vo.CountryVO;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.ui.activity.WebActivity;
import com.zalnolin.yd.ui.adapters.FindFragment2Adapter;
import com.nnjyxr.gaoqingmap.R;

import java.util.List;

public class Mai1_1Fragment extends BaseFragment<FragmentFind2Binding> implements OnLoadMoreListener {
    /**
     * Created in setupRecycler and null until then. The paged callbacks use it without a null
     * check, so setupRecycler must run before loadSpots.
     */
    public FindFragment2Adapter adapter;
    /**
     * Spot category read from the arguments, or 0 when the fragment has none. A value of 3
     * switches loadSpots and setupRecycler to the combined, unpaged mode.
     */
    public int type;
    /**
     * Sent to DataUtils.net only when type is 2; every other type sends -1 instead.
     */
    public int cityId;
    /**
     * Zero-based page index sent with each request. Page 0 replaces the adapter's data and higher
     * pages append to it.
     */
    public int page = 0;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the request, so the callback's page == 0 test sees the page
        // that was just requested.
        page++;
        loadSpots();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find2;
    }

    @Override
    public void initView() {
        super.initView();

        // Order matters: type must be read before setupRecycler decides on load-more and before
        // loadSpots picks a branch, and the adapter must exist before any response arrives.
        readArguments();
        setupRecycler();
        loadSpots();
    }

    public final void loadSpots() {
        // Type 3 shows the spots of types 1 and 2 together, without paging.
        if (type == 3) {
            // The category argument is fixed at 1 here. Because type is 3 in this branch, the city
            // argument always evaluates to -1.
            DataUtils.net(1, page, new DaCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                    if (list != null && isAdded()) {
                        // RecyclerView adapters must be changed on the main thread. A response
                        // that arrives after the fragment has been detached is dropped.
                        requireActivity().runOnUiThread(() -> addSpots(list));
                    }

                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }

                // Whichever non-empty response reaches an empty adapter first becomes its data. A
                // later one goes through GeoUtils.pickRandomSpots with a count of 15 and is then
                // appended, through addDataWithSpot when the callback also hands back a spot. Both
                // callbacks run on the main thread, so these checks never interleave. An empty
                // list changes nothing.
                private void addSpots(List<ScenicSpotVO> list) {
                    if (!list.isEmpty()) {
                        if (adapter != null && adapter.getItemCount() == 0) {
                            adapter.setData(list);
                        } else if (adapter != null && adapter.getItemCount() > 0) {
                            GeoUtils.pickRandomSpots(list, 15, new VoRandomCallBack(){
                                public void callBack(List<ScenicSpotVO> list2, ScenicSpotVO vo) {
                                    if (vo != null) {
                                        adapter.addDataWithSpot(list2, vo);
                                    } else {
                                        adapter.addData(list2);
                                    }

                                }
                            });
                        }
                    }

                }
            },  type == 2 ? cityId : -1, 20);
            // Handled the same way as the type-1 request above, for type 2; either one may respond
            // first.
            DataUtils.net(2, page, new DaCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                    if (list != null && isAdded()) {
                        requireActivity().runOnUiThread(() -> addSpots(list));
                    }

                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }

                private void addSpots(List<ScenicSpotVO> list) {
                    if (!list.isEmpty()) {
                        if (adapter != null && adapter.getItemCount() == 0) {
                            adapter.setData(list);
                        } else if (adapter != null && adapter.getItemCount() > 0) {
                            GeoUtils.pickRandomSpots(list,15, new VoRandomCallBack(){
                                public void callBack(List<ScenicSpotVO> list2, ScenicSpotVO vo) {
                                    if (vo != null) {
                                        adapter.addDataWithSpot(list2, vo);
                                    } else {
                                        adapter.addData(list2);
                                    }

                                }
                            });
                        }
                    }

                }
            },  type == 2 ? cityId : -1, 20);
        } else {
            // Paged path, used for every type other than 3.
            DataUtils.net(type, page, new DaCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                    if (list != null && isAdded()) {
                        requireActivity().runOnUiThread(() -> addSpots(list));
                    }

                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }

                // Example: a first page of 20 items sets the data and keeps load-more on, and a
                // later page of 7 appends and turns it off. An empty list leaves both the data and
                // load-more as they were.
                private void addSpots(List<ScenicSpotVO> list) {
                    if (!list.isEmpty()) {
                        if (page == 0) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(list.size() >= 20);
                    }

                    // Runs for empty lists too, so the load-more indicator stops even when a page
                    // brings nothing. A null list never reaches this point.
                    viewBinding.refreshLayout.finishLoadMore();
                }
            },  type == 2 ? cityId : -1, 20);
        }
    }

    public final void setupRecycler() {
        // Each tap hands the tapped spot to onSpotClicked.
        adapter = new FindFragment2Adapter((vo) -> onSpotClicked(vo));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Only paged types pass this fragment to setOnLoadMoreListener. Type 3 gets
        // setEnableLoadMore(false) instead, matching its single unpaged load.
        if (type != 3) {
            viewBinding.refreshLayout.setOnLoadMoreListener(this);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(false);
        }

        // Pull-to-refresh is off for every type, so after the first request only load-more can
        // trigger a new one.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * Only a VIP spot is gated, and only while payment is required and MAP_VR is not yet usable.
     * Every other tap opens the spot directly in WebActivity.
     */
    private void onSpotClicked(ScenicSpotVO vo) {
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
            dialogVipHint.setCallBack((result) -> {
                onLoginHintResult(result);
            });
            dialogVipHint.show(getChildFragmentManager(), "DialogVipHint");
        } else {
            WebActivity.startMe(requireActivity(), vo);
        }

    }

    /**
     * Only the result "1" does anything. A user with a stored user name gets the payment dialog,
     * and one without gets a login hint whose callback leads to the login screen.
     */
    private void onLoginHintResult(String result) {
        if (result.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new PayDialog(requireActivity()) {}.show();
            } else {
                DialogHint1New dialogHint1New = DialogHint1New.newInstance();
                dialogHint1New.setCallBack((context) -> {
                    openLogin(context);
                });
                dialogHint1New.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        }

    }

    /**
     * The callback's string is ignored; the login activity always opens.
     */
    private void openLogin(String hintResult) {
        startActivity(new Intent(requireActivity(), LginActivity.class));
    }

    /**
     * Without arguments both fields keep their default of 0.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            cityId = getArguments().getInt("cityId");
        }

    }

    /**
     * Stores both values in the fragment's arguments so that readArguments can restore them, even
     * after the fragment is recreated.
     */
    public static Mai1_1Fragment newInstance(int type, int cityId) {
        Mai1_1Fragment fragment = new Mai1_1Fragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("cityId", cityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the fragment's current adapter, which is null until initView has run.
     */
    public static FindFragment2Adapter getAdapter(Mai1_1Fragment fragment) {
        return fragment.adapter;
    }
}
