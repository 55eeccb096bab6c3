/*
 * Builds the price-sort popup for a DropDownMenu as a white RecyclerView of three choices.
 * createView must run first, because it stores the activity, menu and rent view that the click
 * handler and applyPriceOrder read later. Tapping a row that is not yet selected makes it the only
 * selected row, puts its name on the tab, logs the click, writes sort fields into the shared
 * request and asks the rent view to reload. Every tap closes the menu.
 */
package com.evlenor.bigplus.ui.activity.store

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.store.PriceOrderEntity
import com.evlenor.bigplus.request.HouseRentView
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.DropDownMenu
import com.blankj.utilcode.util.SizeUtils

class PriceFilterMenu {

    private var downMenu: DropDownMenu? = null
    private var activity: BaseActivity? = null
    private var rentView: HouseRentView? = null

    fun createView(rentActivity: BaseActivity, downMenu: DropDownMenu, iRentView: HouseRentView): View {
        this.activity = rentActivity
        this.downMenu = downMenu
        this.rentView = iRentView
        val priceView = RecyclerView(rentActivity).apply {
            setBackgroundColor(Color.WHITE)
            initRecyclerView(this)
        }
        return priceView
    }

    private fun initRecyclerView(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(activity)
        view.setPadding(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f))
        val mAdapter = PriceTypeAdapter().also { view.adapter = it }
        // The type numbers 0, 1 and 2 are the keys applyPriceOrder switches on, so the two must
        // change together.
        val priceList = listOf(
                PriceOrderEntity(activity?.getString(R.string.select_price_smart), false, 0),
                PriceOrderEntity(activity?.getString(R.string.select_price_high_to_low), false, 1),
                PriceOrderEntity(activity?.getString(R.string.select_price_low_to_high), false, 2)
        )
        mAdapter.setNewData(priceList)
        mAdapter.setOnItemClickListener { adapter1, _, position ->
            val item = adapter1.getItem(position) as PriceOrderEntity
            // Tapping the row that is already selected skips the reload and only closes the menu.
            if (item.select.not()) {
                mAdapter.data.forEach {
                    it.select = false
                }
                item.select = true
                mAdapter.notifyDataSetChanged()
                downMenu?.setTabText(item.name)
                SensorDataHelper.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.PRICE_MODULE.moduleName,
                        item.name
                )
                applyPriceOrder(item)
            }
            downMenu?.closeMenu()
        }
    }

    private fun applyPriceOrder(entity: PriceOrderEntity) {
        // The request is changed in place, and the rent view reads that same object when it
        // reloads.
        val request = rentView?.getRentRequest()
        // For example, type 1 sets orderByKey "1" and orderWay "0", and type 2 sets "1" and "1".
        // Any other type leaves the request as it is but still triggers a reload.
        when (entity.type) {
            0 -> {
                request?.orderByKey = "0"
                request?.orderWay = ""
            }
            1 -> {
                request?.orderByKey = "1"
                request?.orderWay = "0"
            }
            2 -> {
                request?.orderByKey = "1"
                request?.orderWay = "1"
            }
        }
        rentView?.onFilterChanged()
    }

}
