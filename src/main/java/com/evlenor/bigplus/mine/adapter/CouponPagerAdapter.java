/*
 * Supplies the coupon tabs to a ViewPager. Each tab's fragment is created on first request and
 * cached in an array sized to the title count, so later requests for a position return the same
 * instance. The page count follows the titles array.
 */
package com.evlenor.bigplus.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyCouponAlreadyUseFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyCouponExpiredFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyCouponNotUsedFragment;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private BaseFragment[] fragments;

    public CouponPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new BaseFragment[titles.length];
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }


    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 are the only ones given a fragment; a filled slot is never rebuilt.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MyCouponNotUsedFragment(); // 未使用
                    break;
                case 1:
                    fragments[position] = new MyCouponAlreadyUseFragment(); //  已使用
                    break;
                case 2:
                    fragments[position] = new MyCouponExpiredFragment(); // 已过期
                    break;

            }
        }
        return fragments[position];
    }

}
