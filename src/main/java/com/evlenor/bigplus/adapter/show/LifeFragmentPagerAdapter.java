/*
 * Supplies the pages of a ViewPager. The page count comes from the titles array, and each page's
 * fragment is created on first request and then cached by position.
 */
package com.evlenor.bigplus.adapter.show;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.life.CommunityFragment;
import com.evlenor.bigplus.ui.fragment.life.LiveFragment;
import com.evlenor.bigplus.ui.fragment.life.StoryFragment;

public class LifeFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    /**
     * Cache indexed by position. titles must not have more than three entries, because getItem
     * indexes this array directly.
     */
    private BaseFragment[] fragments = new BaseFragment[3];

    public LifeFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to CommunityFragment, LiveFragment and StoryFragment, and a
        // cached instance is returned on later calls.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new CommunityFragment();
                    break;
                case 1:
                    fragments[position] = new LiveFragment();
                    break;
                case 2:
                    fragments[position] = new StoryFragment();
                    break;
            }
        }
        return fragments[position];
    }
}
