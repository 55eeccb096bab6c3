/*
 * Hosts a HouseFindFragment in fragment_container and picks its arguments from how the activity
 * was started. When the intent carries a data URI, the fragment gets no initial list, and it shows
 * the map only if the URI's type query parameter equals "map". Otherwise the initial list, the map
 * flag and the keyword all come from the intent extras.
 */
package com.evlenor.bigplus.ui.activity.house

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.ShelfHouseEntity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.fragment.house.HouseFindFragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * The analytics SDK's automatic screen-view tracking is turned off for this activity.
 */
@SensorsDataIgnoreTrackAppViewScreen
class RentNewActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_new_rent

    override fun loadData() {}

    override fun initViews() {}

    override fun initData() {

        if (intent.data != null) {

            val listFragment = HouseFindFragment.factory.newInstance(
                true, list = null,
                showMap = StringUtils.equals(intent.data.getQueryParameter("type"), "map"), null
            )
            FragmentUtils.add(supportFragmentManager, listFragment, R.id.fragment_container)
        } else {

            //初始查询列表
            val data = intent.extras.getSerializable("list_obj") as? List<ShelfHouseEntity>
            // A missing list_obj extra, or one that is not a List, becomes null through the safe
            // cast. showMap defaults to false and keyword defaults to null.
            val listFragment = HouseFindFragment.factory.newInstance(
                true,
                data,
                intent.extras.getBoolean("showMap", false),
                intent.extras.getString("keyword", null)
            )

            FragmentUtils.add(supportFragmentManager, listFragment, R.id.fragment_container)

        }
    }

}
