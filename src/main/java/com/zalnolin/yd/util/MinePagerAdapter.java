/*
 * Feeds ViewPager2 from a list of fragments supplied by the caller. setFragments stores that list
 * object itself and redraws, createFragment returns the instance at the page position, and the
 * page count is the list size.
 */
package com.zalnolin.yd.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages backed by a fixed list of fragments.
 */
public class MinePagerAdapter extends FragmentStateAdapter {

    /**
     * Starts empty, so the pager shows no pages until setFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public MinePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
