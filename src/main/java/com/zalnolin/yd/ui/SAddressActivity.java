/*
 * Searches points of interest as the user types and lists the results. Text edits, the keyboard
 * done or enter key, and the search button all go through search(). That method sends
 * HttpReqManager.searchBaiduWorldApi with a PoiSearchEvent, and the answer comes back to
 * onPoiSearchEvent on the main thread. isRequesting and requestedKey allow only one request at a
 * time; the handler sends any text typed meanwhile and then fills the adapter or shows the empty
 * view. Tapping a result opens AddressDetailsActivity with that PoiModel.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bean.PoiSearchEvent;

import com.zalnolin.yd.databinding.ActivitySearchAllBinding;
import com.zalnolin.yd.model.PoiModel;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.ui.adapters.SearchAddressResultAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SAddressActivity extends BaseActivity<ActivitySearchAllBinding> implements View.OnClickListener{



    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Set in search() and cleared only in onPoiSearchEvent. Until that event arrives,
     * every further search call returns early; the event then searches the text edited meanwhile.
     */
    private boolean isRequesting;
    /**
     * The exact text sent, untrimmed. onPoiSearchEvent compares it with the field; for example,
     * typing "ab" while "a" is in flight makes "a" differ and starts a search for "ab".
     */
    private String requestedKey;
    private SearchAddressResultAdapter searchAddressAdapter;

    private void openAddressDetails(PoiModel data) {
        AddressDetailsActivity.startIntent(this, data);
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each tapped row's PoiModel goes to openAddressDetails.
        searchAddressAdapter = new SearchAddressResultAdapter(data -> openAddressDetails(data));
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
    }


    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.editSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear icon appears only while the field has text.
                        viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                        // Searches on every edit. An edit made while a request is in flight is
                        // searched once that request's answer arrives.
                        search();
                        viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                        // When the field is emptied, the results, the empty view and the search
                        // button are hidden. INVISIBLE keeps the button's space in the layout.
                        // search() has already returned early for the blank text.
                        if (s.length() == 0) {
                            viewBinding.resultLayout.setVisibility(View.GONE);
                            viewBinding.emptyView.setVisibility(View.GONE);
                            viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        viewBinding.editSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // IME actions can arrive with a null KeyEvent, so the key code is read
                        // only when an event is present.
                        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            PublicUtil.closeKeyboard(viewBinding.editSearch, SAddressActivity.this);
                            search();
                            // Returning true uses up the action, so the default keyboard handling
                            // does not run.
                            return true;
                        }
                        return false;
                    }
                });
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.imgClose).setOnClickListener(this::onCloseClick);
        // Pulling to refresh and to load more are both turned off; the list changes only through
        // search answers.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);

    }


    @Override
    public void onRightImageClick(View v) {

    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearchs:
                search();
                break;
            case R.id.ivClear:
                // Emptying the text fires afterTextChanged, and that hides the result views.
                viewBinding.editSearch.setText("");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    private void search() {
        String key = viewBinding.editSearch.getText().toString();
        // Text made only of spaces never sends a request, but the raw text, spaces included, is
        // what gets sent.
        if (TextUtils.isEmpty(key.trim())) {
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        requestedKey = key;
        showProgress();
        // The answer arrives through onPoiSearchEvent.
        HttpReqManager.searchBaiduWorldApi(false, key, "", new PoiSearchEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiSearchEvent(PoiSearchEvent event) {
        // Progress and the request flag are cleared before any branch runs, so every outcome,
        // including failure, allows the next search. Text edited while this request was out is
        // searched at once, and that answer replaces this one.
        hideProgress();
        isRequesting = false;
        if (!viewBinding.editSearch.getText().toString().equals(requestedKey)) {
            search();
        }

        if (event.success) {
            List<PoiModel> poiList = event.result.getData();
            // A null or empty list shows the empty view and returns before the adapter is touched.
            // The old rows stay in the adapter but their layout is hidden.
            if (poiList == null || poiList.isEmpty()) {
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.refreshLayout.finishLoadMore();
                return;
            }
            // setAppend(false) makes this answer replace the rows that are shown instead of adding
            // to them.
            searchAddressAdapter.setAppend(false);
            searchAddressAdapter.setData(poiList);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.resultLayout.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
        } else {
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }
    }

    public static void startIntent(Context context){
        Intent intent=new Intent(context,SAddressActivity.class);
        context.startActivity(intent);
    }

}
