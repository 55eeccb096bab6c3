/*
 * Supplies a fixed set of stored-value-card fragments to a ViewPager, one per title. Each fragment
 * is created on first request and cached in an array, so later calls for the same page return the
 * same instance.
 */
package com.evlenor.bigplus.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyStoredCardEnableFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyStoredCardUnableFragment;

/**
 * @function 功能描述:我的储值卡列表pagerAdapter
 */
public class MyStoredCardPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private BaseFragment[] fragments;

    public MyStoredCardPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        // The cache has one slot per title; a null titles array throws here.
        this.fragments = new BaseFragment[titles.length];
    }

    @Override
    public int getCount() {
        return this.titles == null ? 0 : this.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 (usable cards) and 1 (expired cards) create a fragment; any other slot
        // stays null and null is returned.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MyStoredCardEnableFragment();
                    break;
                case 1:
                    //已失效
                    fragments[position] = new MyStoredCardUnableFragment();
                    break;
            }
        }
        return fragments[position];
    }
}
