/*
 * Hosts a GiftFragment inside the activity_gift layout, adding it when the base activity calls
 * loadData.
 */
package com.evlenor.bigplus.ui.fragment.life

import com.evlenor.bigplus.R
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * Keeps this screen out of the Sensors Data SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
class GiftActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_gift;
    }

    override fun initData() {

    }

    override fun initViews() {

    }

    override fun loadData() {
        // Places the fragment in the contentFl container; commit is asynchronous, so it appears
        // once the transaction runs.
        supportFragmentManager.beginTransaction().add(R.id.contentFl, GiftFragment()).commit()
    }


}
