/*
 * Hosts the app's four main screens in a ViewPager2 and switches between them only through four
 * bottom tab items, because swiping is disabled. initView records a first-use time, checks that a
 * payment entry activity class exists, builds the pager, binds the tabs and shows page 0. Each tab
 * click moves the pager without animation, and setItemIcon then repaints all four tabs from the
 * pager's current item. onResume shows an ad in the layout's ad container, and leaving with the
 * back key takes a second press.
 */
package com.zalnolin.yd.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnolin.yd.databinding.ActivityMBinding;
import com.zalnolin.yd.net.util.SharePreferenceUtils;
import com.zalnolin.yd.util.MinePagerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMBinding> {

    private long lastBackPressTime;
    /**
     * The page order is what the tabs depend on: 0 MapFragment, 1 Mai1Fragment, 2 CityFragment, 3
     * MyFragment. The selectTab methods and setItemIcon rely on these indices.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * The tab items are not in page order: item1 opens page 1, item2 page 2, item3 page 0 and
     * item4 page 3.
     */
    private void selectTab1(View view) {
        viewBinding.viewPager.setCurrentItem(1, false);
        setItemIcon();
    }

    private void selectTab2(View view) {
        viewBinding.viewPager.setCurrentItem(2, false);
        setItemIcon();
    }

    private void selectTab0(View view) {
        viewBinding.viewPager.setCurrentItem(0, false);
        setItemIcon();

    }

    private void selectTab3(View view) {
        viewBinding.viewPager.setCurrentItem(3, false);
        setItemIcon();

    }

    /**
     * Each tab is compared with the page it opens, so item3 lights up for page 0. The selected tab
     * gets its _s icon and opaque white text, and the others get their _n icon and white text with
     * alpha 0x80, about half transparent.
     */
    private void setItemIcon() {
        viewBinding.item1Icon.setImageResource(viewBinding.viewPager.getCurrentItem() == 1 ? R.mipmap.item1_s : R.mipmap.item1_n);
        viewBinding.item1Text.setTextColor(viewBinding.viewPager.getCurrentItem() == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#80ffffff"));
        viewBinding.item2Icon.setImageResource(viewBinding.viewPager.getCurrentItem() == 2 ? R.mipmap.item2_s1 : R.mipmap.item2_n1);
        viewBinding.item2Text.setTextColor(viewBinding.viewPager.getCurrentItem() == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#80ffffff"));
        viewBinding.item3Icon.setImageResource(viewBinding.viewPager.getCurrentItem() == 0 ? R.mipmap.item3_s : R.mipmap.item3_n);
        viewBinding.item3Text.setTextColor(viewBinding.viewPager.getCurrentItem() == 0 ? Color.parseColor("#ffffff") : Color.parseColor("#80ffffff"));
        viewBinding.item4Icon.setImageResource(viewBinding.viewPager.getCurrentItem() == 3 ? R.mipmap.item4_s : R.mipmap.item4_n);
        viewBinding.item4Text.setTextColor(viewBinding.viewPager.getCurrentItem() == 3 ? Color.parseColor("#ffffff") : Color.parseColor("#80ffffff"));

    }

    @Override
    public void initView() {
        // The value is written only while it still reads 0, so later launches keep the time of the
        // first one.
        long value = (long) SharePreferenceUtils.get("USE_TIME", 0L);
        if (value == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }
        try {
            // Only checks that the class exists. When it is missing, an alert is shown and startup
            // carries on.
            Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch ( ClassNotFoundException e) {
            e.printStackTrace();
            new AlertDialog.Builder(this).setMessage("还未添加微信支付").create().show();
        }

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.0F).navigationBarEnable(false).init();

        mFragments.add(MapFragment.newInstance());
        mFragments.add(Mai1Fragment.newInstance());
        mFragments.add(CityFragment.newInstance());
        mFragments.add(MyFragment.newInstance());
        MinePagerAdapter pagerAdapter = new MinePagerAdapter(this);
        pagerAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page built, so switching tabs does not
        // recreate fragments.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        // Swiping is off, so the bottom tabs are the only way to change pages, and the highlight
        // set by setItemIcon stays in step with the pager.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        viewBinding.item1Layout.setOnClickListener(this::selectTab1);
        viewBinding.item2Layout.setOnClickListener(this::selectTab2);
        viewBinding.item3Layout.setOnClickListener(this::selectTab0);
        viewBinding.item4Layout.setOnClickListener(this::selectTab3);
        // Starts on page 0. setItemIcon is called by hand because setCurrentItem does not repaint
        // the tabs.
        viewBinding.viewPager.setCurrentItem(0, false);
        setItemIcon();

    }

    @Override
    public void onBackPressed() {
        // Exiting takes two presses within 1500 ms. lastBackPressTime starts at 0, so the first
        // press always shows the toast.
        if (System.currentTimeMillis() - this.lastBackPressTime > 1500L) {
            this.lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.zayctccx, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so showAd is called again each time the activity returns to the
        // foreground.
        adControl.showAd(this.viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_m;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
