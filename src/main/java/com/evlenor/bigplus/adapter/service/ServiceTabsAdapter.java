/*
 * Two-page pager for a service detail screen: page 0 is the recharge detail fragment and page 1
 * the usage detail, both built from the same project, house and tenant ids. Pages are created on
 * first request and cached, so each position returns one instance. The tab count follows the
 * titles array.
 */
package com.evlenor.bigplus.adapter.service;

import androidx.fragment.app.Fragment;

import com.evlenor.bigplus.ui.activity.service.RechargeDetailFragment;
import com.evlenor.bigplus.ui.activity.service.UsageDetailFragment;
import com.evlenor.bigplus.ui.base.BaseFragment;

public class ServiceTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private String[] titles;
    /**
     * Fixed two slots, one per page position, filled lazily by getItem.
     */
    private BaseFragment[] fragments=new BaseFragment[2];
    private String projectId,houseId,tenantId;
    public ServiceTabsAdapter(androidx.fragment.app.FragmentManager fm, String[]titles, String projectId, String houseId, String tenantId) {
        super(fm);
        this.titles=titles;
        this.projectId=projectId;
        this.houseId=houseId;
        this.tenantId=tenantId;
    }

    @Override
    public int getCount() {
        return titles==null?0:titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Builds the fragment only on first request; later calls return the cached instance.
        if(fragments[i]==null) {
            switch (i) {
                case 0:
                    fragments[i] = RechargeDetailFragment.newInstance(projectId, houseId, tenantId);
                    break;
                case 1:
                    fragments[i] = UsageDetailFragment.newInstance(projectId, houseId, tenantId);
                    break;
            }
        }
        return fragments[i];
    }
}
