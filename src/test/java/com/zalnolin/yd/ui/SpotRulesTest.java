/*
 * Checks the rules behind the spots screens with the helpers of SpotJobsTest: when load-more stays
 * on, how the mixed first page combines two answers, how a VIP spot is gated by login and payment,
 * how the country grid toggles, and how keyword search pages, refuses and reports empty results.
 * Account state is changed between steps through HttpReqManager and the server field of
 * ServerTestBase, so the order of steps inside each test matters.
 */
package com.zalnolin.yd.ui;

import static com.zalnolin.yd.ui.SpotJobsTest.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnjyxr.gaoqingmap.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalnolin.yd.databinding.ActivitySeaAddLkBinding;
import com.zalnolin.yd.databinding.FragmentGwBinding;
import com.zalnolin.yd.dialog.HintDialog;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.PayDialog;

/** Spot rules: paging, mixed tab, VIP gate, country grid, keyword search, search type. */
@RunWith(RobolectricTestRunner.class)
public class SpotRulesTest extends ServerTestBase {

    @Test
    public void loadMoreNeedsAFullPageOf20AndAppendsAndTheMixedTabMergesTwoRequests() throws Exception {
        Mai1Fragment tab = spotsTab();
        Mai1_1Fragment vr = (Mai1_1Fragment) tab.fragments.get(1);
        // Page 1's first answer is a full 20, so pull returns true and the second page adds 2,
        // placing the named spot at index 21.
        titles(vr.viewBinding.recyclerView, 20);
        assertTrue(pull(vr.viewBinding.refreshLayout));
        assertEquals("壶口瀑布全景", titles(vr.viewBinding.recyclerView, 22).get(21));
        // A page shorter than 20 turns load-more off, so this pull returns false; the domestic
        // page's first answer of 15 does the same from the start.
        assertFalse(pull(vr.viewBinding.refreshLayout));
        Mai1_1Fragment domestic = (Mai1_1Fragment) tab.fragments.get(2);
        titles(domestic.viewBinding.recyclerView, 15);
        assertFalse(pull(domestic.viewBinding.refreshLayout));

        // The first answer whole, then what pickRandomSpots keeps of the other: 15 + 1 or 20 + 5.
        Mai1_1Fragment first = (Mai1_1Fragment) tab.fragments.get(0);
        RecyclerView mixed = first.viewBinding.recyclerView;
        // Both named spots, one from each request, must be present before the size is read, since
        // the two answers land at different times.
        List<String> both = await(() -> titles(mixed).contains("故宫博物院") && titles(mixed).contains("富士山") ? titles(mixed) : null);
        assertTrue(both.size() == 16 || both.size() == 25);
        // The mixed page never loads more.
        assertFalse(pull(first.viewBinding.refreshLayout));
    }

    /**
     * Clicks the OK button of the HintDialog under the given tag; requireView throws unless the
     * dialog has its view, so the tap that showed it must already have been idled.
     */
    private static void confirm(FragmentManager fm, String tag) {
        ((HintDialog) fm.findFragmentByTag(tag)).requireView().findViewById(R.id.tvHintOk).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void login() throws InterruptedException {
        // The test waits for the AutoLoginEvent that follows this login and needs it to report
        // success before tapping again.
        HttpReqManager.logNet("vic", "pw");
        assertTrue(awaitEvent(AutoLoginEvent.class).isSuccess());
    }

    @Test
    public void vipSpotInPayModeWithoutVipAsksToLogInOrPayElseOpens() throws Exception {
        Mai1_1Fragment domestic = (Mai1_1Fragment) spotsTab().fragments.get(2);
        RecyclerView list = domestic.viewBinding.recyclerView;
        FragmentManager fm = domestic.getChildFragmentManager();
        titles(list, 15);
        // Not logged in, confirming the VIP hint brings a login hint, and confirming that starts
        // LginActivity.
        tap(list, 1);
        confirm(fm, "DialogVipHint");
        confirm(fm, "DialogLogHintNew");
        assertEquals(LginActivity.class.getName(), started().getComponent().getClassName());

        AtomicReference<String> user = new AtomicReference<>();
        // registerNet answers through its callback; await waits until that callback has set a
        // state, so the login below runs after the account exists.
        HttpReqManager.registerNet("vic", "pw", (state, msg) -> user.set(state));
        await(user::get);
        login();
        tap(list, 1);
        confirm(fm, "DialogVipHint");
        // Logged in without VIP, confirming the hint shows a PayDialog instead of opening the
        // spot, and assertNull proves no activity was started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertNull(started());

        // After the user is marked paid, logging in again refreshes the user's state, and the same
        // tap opens WebActivity with no dialog at all.
        server.markPaid("vic");
        login();
        tap(list, 1);
        assertEquals(WebActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void countryGridTogglesItsLabelArrowAndVisibility() throws Exception {
        FragmentGwBinding gw = ((GWFragment) spotsTab().fragments.get(3)).viewBinding;
        String[] labels = {"展开国家展示", "收起国家展示", "展开国家展示"};
        int[] arrows = {R.mipmap.arrow_down, R.mipmap.arrow_top, R.mipmap.arrow_down};
        int[] shown = {View.GONE, View.VISIBLE, View.GONE};
        // Each pass checks the state before the i-th click: collapsed at first, expanded after one
        // click, collapsed again after two; the arrow is compared by the resource id it was
        // created from.
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], gw.tvGwArrowHint.getText().toString());
            assertEquals(arrows[i], shadowOf(gw.arrowImage.getDrawable()).getCreatedFromResId());
            assertEquals(shown[i], gw.recyclerView2.getVisibility());
            gw.linSpBtn.performClick();
        }
    }

    @Test
    public void searchResetsToPage0RefusesBlankOrConcurrentSearchAndShowsEmptyView() throws Exception {
        // Type 2 is the type the overseas page passes, so these searches run against that page's
        // source.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressLKSearchActivity.class).putExtra("type", 2);
        ActivitySeaAddLkBinding b = Robolectric.buildActivity(AddressLKSearchActivity.class, intent).setup().get().viewBinding;
        RecyclerView list = b.addressRecycler;
        // The second search is clicked while the first is still running and must be refused: the
        // list shows the first keyword's 20, and 300 ms later still exactly 20.
        b.addressInput.setText("日本");
        b.searchLabel.performClick();
        b.addressInput.setText("大");
        b.searchLabel.performClick();
        titles(list, 20);
        Thread.sleep(300);
        titles(list, 20);
        // Load-more searches with whatever the box holds, so the first keyword is put back before
        // pulling; page 2 adds one spot, to 21.
        b.addressInput.setText("日本");
        assertTrue(pull(b.addressRefreshLayout));
        titles(list, 21);
        // A new search starts again from page 0, so the list drops back to 20.
        b.searchLabel.performClick();
        titles(list, 20);
        b.addressInput.setText("无此景点");
        // An empty next page keeps the first one in view.
        assertTrue(pull(b.addressRefreshLayout));
        // Waiting for the layout to return to RefreshState.None makes sure the empty answer was
        // handled before the data layout is checked.
        await(() -> b.addressRefreshLayout.getState() == RefreshState.None ? 1 : null);
        assertEquals(View.VISIBLE, b.dataLayout.getVisibility());
        // A first page that finds nothing swaps the data layout for the empty view.
        b.searchLabel.performClick();
        titles(list, 0);
        assertEquals(View.VISIBLE, b.noDataLayout.getVisibility());
        assertEquals(View.GONE, b.dataLayout.getVisibility());
        // A keyword of only a space starts no search, so no dialog is left showing.
        b.addressInput.setText(" ");
        b.searchLabel.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchButtonPassesTheTypeItsPageMapsToAndSearchesItsSource() throws Exception {
        Mai1Fragment tab = spotsTab();
        // Pager pages 0 to 3 pass types 1, 0, 1 and 2; page 0 is only checked for its type, while
        // the others search their own source and must find exactly 1 spot for the first keyword
        // and exactly 3 for the other two.
        int[] types = {1, 0, 1, 2};
        String[] keywords = {"", "九寨", "园", "公园"};
        String[] found = {"", "九寨沟全景", "天坛公园", "日本奈良公园"};
        for (int page = 0; page < 4; page++) {
            // With smooth scrolling off the page switches at once, so the search button reads the
            // new page.
            tab.viewBinding.viewPager.setCurrentItem(page, false);
            tab.viewBinding.searchButton.performClick();
            Intent intent = started();
            assertEquals(types[page], intent.getIntExtra("type", -1));
            if (page > 0) {
                ActivitySeaAddLkBinding b = Robolectric.buildActivity(AddressLKSearchActivity.class, intent).setup().get().viewBinding;
                b.addressInput.setText(keywords[page]);
                b.searchLabel.performClick();
                assertEquals(found[page], titles(b.addressRecycler, page == 1 ? 1 : 3).get(0));
            }
        }
    }
}
