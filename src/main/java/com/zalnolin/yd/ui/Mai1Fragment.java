/*
 * Hosts four tab pages in a ViewPager: three Mai1_1Fragment pages built with first arguments 3, 0
 * and 1 and second argument -1, followed by a GWFragment. Tapping one of the four tab layouts
 * jumps to its page without animation. Each page change calls updateTabStyles through
 * onPageChanged to recolor the tab text and toggle marks and indicators. A search button, shown
 * only when CacheUtils.isNeedPay() is true, opens AddressLKSearchActivity with a type derived from
 * the current page.
 */
package com.zalnolin.yd.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnolin.yd.databinding.FragmentFindBinding;
import com.zalnolin.yd.net.CacheUtils;
import com.nnjyxr.gaoqingmap.R;

import java.util.ArrayList;
import java.util.List;

public class Mai1Fragment extends BaseFragment<FragmentFindBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find;
    }

    /**
     * List order is the page index and the tab order; the adapter holds this same list, so adding
     * to it after setAdapter changes the pages.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        fragments.add(Mai1_1Fragment.newInstance(3, -1));
        fragments.add(Mai1_1Fragment.newInstance(0, -1));
        fragments.add(Mai1_1Fragment.newInstance(1, -1));
        fragments.add(GWFragment.newInstance());
        viewBinding.searchButton.setOnClickListener(this::onSearchClick);
        viewBinding.searchButton.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        // The child fragment manager is used because the pages live inside this fragment.
        viewBinding.viewPager.setAdapter(new MyPagerAdapter2(getChildFragmentManager(), fragments));

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection triggers restyling; initView never calls updateTabStyles, so
                // the first tab's look comes from the layout until the first change.
                onPageChanged(Mai1Fragment.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 4 covers the three other pages on either side, so once created all four pages
        // stay attached while swiping.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        viewBinding.tabFirstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false jumps straight to the page without the smooth scroll;
                // onPageSelected still fires and restyles the tabs.
                viewBinding.viewPager.setCurrentItem(0, false);
            }
        });
        viewBinding.tabSecondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.viewPager.setCurrentItem(1, false);
            }
        });
        viewBinding.tabThirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.viewPager.setCurrentItem(2, false);
            }
        });
        viewBinding.tabFourthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.viewPager.setCurrentItem(3, false);
            }
        });
    }


    /**
     * Page 0 maps to type 1, and every other page maps to its index minus one: page 1 gives 0,
     * page 2 gives 1 and page 3 gives 2. So pages 0 and 2 both give 1.
     */
    private void onSearchClick(View view) {
        int selectType;
        if (viewBinding.viewPager.getCurrentItem() == 0) {
            selectType = 1;
        } else {
            selectType = viewBinding.viewPager.getCurrentItem() - 1;
        }
        AddressLKSearchActivity.startIntent(requireActivity(), selectType);
    }

    public final void updateTabStyles() {
        int currentItem = viewBinding.viewPager.getCurrentItem();
        // The selected tab gets the darker text color and the others the lighter one; marks use
        // GONE when hidden.
        viewBinding.tabFirstText.setTextColor(currentItem == 0 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.tabFirstMark.setVisibility(currentItem == 0 ? View.VISIBLE : View.GONE);

        viewBinding.tabSecondText.setTextColor(currentItem == 1 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.tabSecondMark.setVisibility(currentItem == 1 ? View.VISIBLE : View.GONE);

        viewBinding.tabThirdText.setTextColor(currentItem == 2 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.tabThirdMark.setVisibility(currentItem == 2 ? View.VISIBLE : View.GONE);

        viewBinding.tabFourthText.setTextColor(currentItem == 3 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.tabFourthMark.setVisibility(currentItem == 3 ? View.VISIBLE : View.GONE);

        // Indicators use INVISIBLE rather than GONE, so they keep their space and the tab row does
        // not shift when the selection moves.
        viewBinding.tabFirstIndicator.setVisibility(currentItem == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabSecondIndicator.setVisibility(currentItem == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabThirdIndicator.setVisibility(currentItem == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabFourthIndicator.setVisibility(currentItem == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns instances from the shared list instead of creating new ones, so a position always
     * yields the same fragment object.
     */
    public static class MyPagerAdapter2 extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public MyPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public static Mai1Fragment newInstance() {
        return new Mai1Fragment();
    }

    /**
     * Static forwarder used by the page listener to restyle the given fragment's tabs.
     */
    public static void onPageChanged(Mai1Fragment fragment) {
        fragment.updateTabStyles();
    }
}
