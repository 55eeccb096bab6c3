/*
 * Backs a two-tab house detail screen. The house detail fragment is at position 0 and the
 * community detail fragment at position 1. Each fragment is created on its first getItem call,
 * given arguments built from the constructor's values, and cached in an array. The tab count comes
 * from the titles array, not from the fragments.
 */
package com.evlenor.bigplus.adapter.house;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evlenor.bigplus.entity.house.CommunityDetailEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.house.CommunityDetailFragment;
import com.evlenor.bigplus.ui.fragment.house.HouseDetailFragment;

public class HouseDetailPagerAdapter extends FragmentStatePagerAdapter {
    private String[] houseDetailTitles;
    /**
     * The cache makes repeated getItem calls for a position return the same fragment instance.
     */
    private BaseFragment[] fragments = new BaseFragment[2];
    private HouseDetailEntity houseDetail;
    private String houseImage;
    private int isDistributed;
    private CommunityDetailEntity communityDetail;

    public HouseDetailPagerAdapter(FragmentManager fm,
                                   String[] titles,
                                   HouseDetailEntity houseDetail,
                                   CommunityDetailEntity communityDetail,
                                   int isDistributed,
                                   String houseImage) {
        super(fm);
        this.houseDetailTitles = titles;
        this.houseDetail = houseDetail;
        this.communityDetail = communityDetail;
        this.houseImage = houseImage;
        this.isDistributed = isDistributed;
    }

    @Override
    public int getCount() {
        // Null titles give zero pages.
        return houseDetailTitles == null ? 0 : houseDetailTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new HouseDetailFragment();
                    Bundle args = new Bundle();
                    // Both fragments get the house detail under the same key. Only this one also
                    // gets the image and the distributed flag, and only the second gets the
                    // community detail.
                    args.putSerializable("house_detail_entity", houseDetail);
                    args.putString("house_img", houseImage);
                    args.putInt("isDistributed", isDistributed);
                    fragments[position].setArguments(args);
                    break;
                case 1:
                    fragments[position] = new CommunityDetailFragment();
                    Bundle args1 = new Bundle();
                    args1.putSerializable("house_detail_entity", houseDetail);
                    args1.putSerializable("community_detail_entity", communityDetail);
                    fragments[position].setArguments(args1);
                    break;
            }
        }
        // Positions without a case are never filled, so they return the array's null.
        return fragments[position];
    }

}
