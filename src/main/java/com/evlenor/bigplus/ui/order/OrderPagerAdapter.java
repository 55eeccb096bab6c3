/*
 * Feeds a pager a fixed list of fragments with optional tab titles; the page count follows the
 * fragment list, so a titles list, when given, needs at least as many entries.
 */
package com.evlenor.bigplus.ui.order;

import androidx.fragment.app.Fragment;

import java.util.List;

public class OrderPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public OrderPagerAdapter(androidx.fragment.app.FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives every page a null title instead of failing.
        return titles == null ? null : titles.get(position);
    }
}
