/*
 * Searches street-view scenic spots by keyword and shows them in a paged two-column grid. A chosen
 * spot opens in WebActivity, or, when it is locked VIP content, leads into a chain of VIP, pay and
 * login dialogs. A search goes out through APINetWork with a SearchStreetListEvent, and the reply
 * comes back over EventBus on the main thread to getSearchStreetListEvent, which replaces or
 * extends the list. The pageIndex and searchInFlight fields are shared across these steps:
 * load-more bumps the page before searching, and the in-flight flag, cleared by either event
 * handler, blocks overlapping requests.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dialog.PayDialog;
import app.core.common.event.SearchStreetListEvent;
import app.core.common.event.StreetListEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalnolin.yd.databinding.ActivitySeaAddLkBinding;
import com.zalnolin.yd.dialog.DialogHint1New;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.net.APINetWork;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.PagedList;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.ui.activity.WebActivity;
import com.zalnolin.yd.ui.adapters.FindFragment2Adapter;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Street-view search screen. The "type" extra picks the source and the input hint together: 1 uses
 * "baidu", 2 uses "google", and any other value uses "720yun" with the VR keyword hint.
 */
public class AddressLKSearchActivity extends BaseActivity<ActivitySeaAddLkBinding> implements OnLoadMoreListener, View.OnClickListener {


    /**
     * Filled from search replies. Its total item count, not the size of the last page, decides
     * whether the result layout or the empty layout is shown.
     */
    private FindFragment2Adapter internalListAdapter;
    private int type = 1;
    private int pageIndex = 0;
    /**
     * Set when a search request is sent and cleared by both event handlers, whatever the reply
     * holds.
     */
    private boolean searchInFlight;


    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        // All three checks must hold to block the spot: it is a VIP spot, payment is required, and
        // MAP_VR is not usable. In any other case, for example any non-VIP spot, WebActivity opens
        // directly.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint mDialogVipHint = DialogVipHint.newInstance(null);
            mDialogVipHint.setCallBack(this::handleLoginHint2);
            mDialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            WebActivity.startMe(this, scenicSpotVO);
        }
    }

    /**
     * The name argument is ignored; the signature only has to match the dialog callback so the
     * method can be passed as a method reference.
     */
    private void startLoginActivity(String sDialogName) {
        startActivity(new Intent(this, LginActivity.class));
    }


    /**
     * Pull-to-refresh is switched off, so paging is driven only by load-more through onLoadMore.
     */
    private void initRecyclerView() {
        viewBinding.addressRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        internalListAdapter = new FindFragment2Adapter(this::onScenicSpotClick);
        viewBinding.addressRecycler.setAdapter(internalListAdapter);
        viewBinding.addressRefreshLayout.setOnLoadMoreListener(this);
        viewBinding.addressRefreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.clearImage.setOnClickListener(this);
        viewBinding.searchLabel.setOnClickListener(this);
        viewBinding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit shows the search label. Emptying the field hides it again, along with
                // both the result and empty-state layouts, so a cleared box shows neither.
                viewBinding.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                viewBinding.searchLabel.setVisibility(View.VISIBLE);
                if (s.length() == 0) {
                    viewBinding.dataLayout.setVisibility(View.GONE);
                    viewBinding.noDataLayout.setVisibility(View.GONE);
                    viewBinding.searchLabel.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.addressInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME done action or a hardware Enter key. The event is null for plain
                // IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.addressInput, AddressLKSearchActivity.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Callback for the VIP dialog opened by openScenicSpot.
     */
    private void handleLoginHint2(String sDialogName) {
        // Only callback value "1" leads anywhere. A stored user name shows PayDialog;
        // otherwise DialogHint1New offers the login screen.
        if (sDialogName.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                PayDialog mLoginHintDialog = new PayDialog(this) {
                };
                mLoginHintDialog.show();

            } else {
                DialogHint1New mDialogHint1 = DialogHint1New.newInstance();
                mDialogHint1.setCallBack(this::startLoginActivity);
                mDialogHint1.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarEnable(false).init();

        if (getIntent() != null) {
            // Without the extra, the screen behaves as type 1.
            type = getIntent().getIntExtra("type", 1);
        }
        viewBinding.addressInput.setHint(type == 1 ? "输入国内地址查找街景" : (type == 2 ? "输入国外地址查找街景" : "输入VR关键字查找街景"));

        viewBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard tied to the input before the activity finishes.
                KeyboardUtils.hideSoftInput(viewBinding.addressInput);
                finish();
            }
        });
        initRecyclerView();
        initSearchViews();
        requestData();
        // Shows the keyboard for the input 200 ms later through a main-looper Handler. Any
        // exception from that call is printed rather than thrown.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.addressInput);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 200);
    }

    private void onScenicSpotClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }


    private void requestData() {
        showProgress();
        // Uses an empty keyword at page 0 and StreetListEvent. That event's handler only hides
        // progress and clears searchInFlight, so these results never reach the list.
        APINetWork.getStreetListNew("", type == 1 ? "baidu" : (type == 2 ? "google" : "720yun"), type == 2, 0, new StreetListEvent());

    }

    private void search(boolean loadMore) {
        // The keyword goes out as typed. Only the blank check trims it, so leading or trailing
        // spaces reach the request.
        String keyword = viewBinding.addressInput.getText().toString();
        if (TextUtils.isEmpty(keyword.trim())) return;
        // 上一次搜索未返回时不再发起新的请求
        if (searchInFlight) return;
        // Paging is reset only for a search that is sent, so a blank or blocked one leaves the
        // page of a pending load-more alone.
        if (!loadMore) pageIndex = 0;
        searchInFlight = true;
        showProgress();

        // Source and flag follow type: 2 gives "google" with true, 1 gives "baidu" with false, and
        // any other value, such as 3, gives "720yun" with false.
        APINetWork.getStreetListNew(keyword, type == 1 ? "baidu" : (type == 2 ? "google" : "720yun"), type == 2, pageIndex, new SearchStreetListEvent());
    }

    /**
     * Entry point for other screens. The type is read back in initView to pick the source and the
     * hint.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Clearing sets empty text, which runs afterTextChanged and hides the result layouts. The
     * search label starts a fresh search from page 0.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                viewBinding.addressInput.setText("");
                break;
            case R.id.tvSearchs:
                search(false);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before search(true), which keeps it. After the first page (0), the
        // first load-more asks for page 1.
        pageIndex++;
        search(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(SearchStreetListEvent event) {
        // Progress and the in-flight flag are reset before any payload check, so a reply without
        // data still unblocks the next search.
        hideProgress();
        searchInFlight = false;
        if (event != null) {
            PagedList<ScenicSpotVO> page = event.response.getData();
            if (page != null && page.getContent() != null) {
                List<ScenicSpotVO> scenicSpotVOS = page.getContent();
                // Page 0 replaces the list, and later pages append to it.
                if (pageIndex == 0) {
                    internalListAdapter.setData(scenicSpotVOS);
                } else {
                    internalListAdapter.addData(scenicSpotVOS);
                }
                if (scenicSpotVOS != null) {
                    // The empty state follows the whole list, so an empty last page keeps the
                    // earlier pages in view.
                    viewBinding.noDataLayout.setVisibility(internalListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    viewBinding.dataLayout.setVisibility(internalListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    // A full page of 20 or more items leaves load-more on. A page of 13, say,
                    // turns it off because it is treated as the last page.
                    viewBinding.addressRefreshLayout.setEnableLoadMore(scenicSpotVOS.size() >= 20);
                }
            }
            // Both finish calls run whenever an event arrives, even with no page content, so the
            // load-more indicator stops.
            viewBinding.addressRefreshLayout.finishLoadMore();
            viewBinding.addressRefreshLayout.finishRefresh();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetListEvent event) {
        hideProgress();
        searchInFlight = false;

    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public boolean isUserADControl() {
        // True makes BaseActivity create adControl in onCreate, which onResume relies on.
        return true;
    }

    @Override
    public boolean isUserEvent() {
        // True registers this activity on EventBus in BaseActivity.onCreate, so the two @Subscribe
        // handlers receive events.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested again into the layout's ad container on every resume.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}
