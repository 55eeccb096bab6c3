/*
 * Serves two tabs to a ViewPager, MyRegisterFragment then MyCommentFragment. Each fragment is
 * created on first request and cached, so repeated calls for a position return one instance.
 */
package com.evlenor.bigplus.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyCommentFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyRegisterFragment;

public class MyRecordPagerAdapter extends FragmentPagerAdapter {


    /**
     * The array is fixed at two slots, one per fragment getItem can build.
     */
    private BaseFragment[] fragments = new BaseFragment[2];
    private String[] titles;

    public MyRecordPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }


    @Override
    public Fragment getItem(int position) {
        // A slot is filled once; after that getItem returns the cached fragment without rebuilding
        // it.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MyRegisterFragment();
                    break;
                case 1:
                    fragments[position] = new MyCommentFragment();
                    break;
                default:
                    break;
            }
        }
        return fragments[position];
    }

}
