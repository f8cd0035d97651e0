/*
 * Drives the spots tab of the main screen under Robolectric. Each test builds a MainActivity,
 * opens the tab through the bottom bar, waits for spot lists to fill, taps rows, then checks which
 * dialog or activity results. The static helpers are shared with SpotRulesTest through a static
 * import: spotsTab opens the tab, titles reads a list's spots, tap clicks a row, started takes the
 * next launched intent and pull triggers load-more. After each click the main looper is idled so
 * posted work runs before any assertion.
 */
package com.zalnolin.yd.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nnjyxr.gaoqingmap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Spots tab and its sub-tabs, overseas and countries, keyword search, spot page. */
@RunWith(RobolectricTestRunner.class)
public class SpotJobsTest extends ServerTestBase {

    /** The spots tab of the main screen, as the bottom bar opens it. */
    static Mai1Fragment spotsTab() {
        // setup() runs create, start and resume, so the bottom bar's click listeners are in place
        // before the click below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.viewBinding.item1Layout.performClick();
        // Idling lets the tab switch and its fragment transaction finish; without it the lookup
        // below could find no fragment.
        shadowOf(getMainLooper()).idle();
        // Item1 selects pager page 1, as StartJobTest checks, and the spots tab is looked up under
        // the fragment tag f1.
        return (Mai1Fragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    static List<String> titles(RecyclerView list) {
        // The adapter's list is read through its private field named data, so renaming that field
        // breaks every helper that counts or reads titles.
        List<ScenicSpotVO> spots = ReflectionHelpers.getField(list.getAdapter(), "data");
        return spots.stream().map(ScenicSpotVO::getTitle).collect(Collectors.toList());
    }

    /** The titles once the list holds n spots. */
    static List<String> titles(RecyclerView list, int n) throws InterruptedException {
        // The supplier yields null until the list holds exactly n spots, so a count that
        // overshoots n is treated like one not yet reached; assertNotNull fails the test when
        // await gives back null.
        List<String> titles = await(() -> titles(list).size() == n ? titles(list) : null);
        assertNotNull(titles);
        return titles;
    }

    static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here; that is why callers first wait for the titles.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Intent started() {
        // Each call takes one intent off Robolectric's record of started activities and gives null
        // once it is empty, so a second call never sees the same start again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pulls up for more; true when load-more was on. */
    static boolean pull(SmartRefreshLayout layout) {
        // The first second of idle time lets earlier loading settle so autoLoadMore can start; the
        // second lets the load-more request go out and the layout's states advance. autoLoadMore
        // returns false when it cannot start, as when load-more has been turned off.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean more = layout.autoLoadMore();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return more;
    }

    @Test
    public void spotsTabListsByTypeStylesFollowThePageAndASpotOpensOrAsksForVip() throws Exception {
        // Left while its pages' spots are on the way: the answers that come after are dropped.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        left.get().viewBinding.item1Layout.performClick();
        shadowOf(getMainLooper()).idle();
        List<Fragment> pages = ((Mai1Fragment) left.get().getSupportFragmentManager().findFragmentByTag("f1")).fragments;
        ((Mai1_1Fragment) pages.get(0)).loadSpots();
        ((GWFragment) pages.get(3)).loadScenicData();
        left.pause().stop().destroy();
        // The sleep gives both requests time to answer off the main thread, and idling then
        // delivers those answers to the destroyed pages; the test only goes on if that does not
        // throw.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        Mai1Fragment tab = spotsTab();
        // Page 1 of the tab answers with a full 20 spots, the first of them as named here.
        assertEquals("布达拉宫全景", titles(((Mai1_1Fragment) tab.fragments.get(1)).viewBinding.recyclerView, 20).get(0));
        tab.viewBinding.tabThirdLayout.performClick();
        // Choosing the third sub-tab turns its text #333333 and hides the first tab's indicator,
        // so styles follow the chosen page.
        assertEquals(Color.parseColor("#333333"), tab.viewBinding.tabThirdText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, tab.viewBinding.tabFirstIndicator.getVisibility());
        Mai1_1Fragment domestic = (Mai1_1Fragment) tab.fragments.get(2);
        RecyclerView list = domestic.viewBinding.recyclerView;
        assertEquals("八达岭长城", titles(list, 15).get(1));
        // Row 1 of the domestic list is a VIP spot, so tapping it shows the DialogVipHint dialog
        // in the fragment's child manager; row 0 is not, and opens WebActivity directly.
        tap(list, 1);
        assertNotNull(domestic.getChildFragmentManager().findFragmentByTag("DialogVipHint"));
        tap(list, 0);
        assertEquals(WebActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void overseasTabListsAbroadAndACountryOpensItsOwnSpotsPagedWithASearchIcon() throws Exception {
        Mai1Fragment tab = spotsTab();
        tab.viewBinding.tabFourthLayout.performClick();
        GWFragment overseas = (GWFragment) tab.fragments.get(3);
        assertEquals("富士山", titles(overseas.viewBinding.recyclerView, 36).get(0));
        // The first click on linSpBtn shows the country grid, and waiting for its row 0 to exist
        // keeps tap from meeting a missing view holder.
        overseas.viewBinding.linSpBtn.performClick();
        assertNotNull(await(() -> overseas.viewBinding.recyclerView2.findViewHolderForAdapterPosition(0)));
        tap(overseas.viewBinding.recyclerView2, 0);
        Intent country = started();
        // The country's intent carries its id as a long extra; the default 0 would show it was
        // missing.
        assertEquals(1L, country.getLongExtra("id", 0));
        GwDetailsActivity details = Robolectric.buildActivity(GwDetailsActivity.class, country).setup().get();
        // A full first page of 20 keeps load-more on, so pull returns true; the next page brings 4
        // more, to 24.
        titles(details.viewBinding.recyclerView, 20);
        assertTrue(pull(details.viewBinding.refreshLayout));
        assertEquals("日本名古屋城", titles(details.viewBinding.recyclerView, 24).get(23));
        // The title bar's right icon starts the search screen with type 2.
        details.findViewById(R.id.ivRightImage).performClick();
        assertEquals(2, started().getIntExtra("type", 0));
    }

    @Test
    public void keywordSearchFindsOnItsSourceGatesVipSpotsOpensOthersAndClears() throws Exception {
        Mai1Fragment tab = spotsTab();
        tab.viewBinding.tabFourthLayout.performClick();
        // With the overseas page chosen, the search button starts AddressLKSearchActivity, and its
        // intent is handed straight to the activity built here.
        tab.viewBinding.searchButton.performClick();
        AddressLKSearchActivity search = Robolectric.buildActivity(AddressLKSearchActivity.class, started()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The keyword is read from the input when the search label is clicked: this one matches 8
        // spots, row 1 VIP and row 0 not.
        search.viewBinding.addressInput.setText("大");
        search.viewBinding.searchLabel.performClick();
        RecyclerView list = search.viewBinding.addressRecycler;
        assertEquals("大峡谷", titles(list, 8).get(1));
        tap(list, 1);
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        tap(list, 0);
        assertEquals(WebActivity.class.getName(), started().getComponent().getClassName());
        // Clearing the keyword hides the results layout.
        search.viewBinding.clearImage.performClick();
        assertEquals(View.GONE, search.viewBinding.dataLayout.getVisibility());
    }

    @Test
    public void spotPageLoadsTheSpotsPageUnderItsTitle() throws Exception {
        // Row 1 of page 1 is opened; WebActivity is built from the intent the tap started, so its
        // title text and loaded URL both come from that spot.
        Mai1_1Fragment vr = (Mai1_1Fragment) spotsTab().fragments.get(1);
        titles(vr.viewBinding.recyclerView, 20);
        tap(vr.viewBinding.recyclerView, 1);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started()).setup().get();
        assertEquals("九寨沟全景", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://127.0.0.1:18080/spot/32", shadowOf(page.viewBinding.webView).getLastLoadedUrl());
    }
}
