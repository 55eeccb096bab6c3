/*
 * Shows a building's house types or house sources under a drop-down filter menu, depending on the
 * "is_store_type" extra. initData writes the building id into a RentListRequest, sets the titles
 * and builds the menu. The menu has two HouseFlexTab panels and a StoreHouseListController view as
 * its content. The activity acts as the RentListProvider for all of them, handing out that same
 * request and passing refresh on to the controller.
 */
package com.evlenor.bigplus.ui.activity.store

import android.view.View
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_house_type_list.*

/**
 * 门店户型
 */
class StoreHouseTypeListActivity : BaseActivity(), RentListProvider {
    // A missing "buildId" extra gives 0, which is still written into the request as "0".
    private var buildId: Long = 0
    private var houseListController: StoreHouseListController? = null
    // getRentRequest returns this same instance every time, so whoever holds it sees the buildId
    // set in initData.
    private var request = RentListRequest()
    private var isStoreType = true

    private fun initDropDownMenu() {

        val titles: MutableList<String> = mutableListOf("户型", "面积")

        val contentViews: MutableList<View> = mutableListOf()
        // The two panels differ only in the last argument. They are added in the same order as
        // titles, so the first goes with "户型" and the second with "面积".
        val houseType = HouseFlexTab().createView(this, mDropMenu, isStoreType, this, false)
        val area = HouseFlexTab().createView(this, mDropMenu, isStoreType, this, true)

        houseListController = StoreHouseListController()
        val house = houseListController?.createView(this, isStoreType, this)
        contentViews.add(houseType)
        contentViews.add(area)

        // house cannot be null here because houseListController was assigned just above. It becomes the
        // content shown under the menu.
        mDropMenu?.setDropDownMenu(titles, contentViews, house!!)
    }

    override fun initData() {
        buildId = intent.getLongExtra("buildId", 0)
        request.buildId = buildId.toString()
        // This must be read before initDropDownMenu, which passes isStoreType to both panels and
        // the controller.
        isStoreType = intent.getBooleanExtra("is_store_type", true)

        title = if (isStoreType) "门店户型" else "门店房源"

        mIvBack.setOnClickListener {
            finish()
        }

        mTvTitle.text = getString(if (isStoreType) R.string.home_house_type else R.string.neighbour_store_house_source)

        initDropDownMenu()
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_house_type_list
    }


    override fun getRentRequest(): RentListRequest {
        return request
    }

    // Does nothing until initDropDownMenu has created the controller.
    override fun refresh() {
        houseListController?.refresh()
    }

    override fun loadData() {
    }

}
