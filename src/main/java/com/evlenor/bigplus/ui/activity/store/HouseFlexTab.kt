/*
 * Builds the single-choice drop-down panel for one store filter tab, listing either area ranges or
 * house types depending on the area flag. createView stores the activity, menu, provider and
 * flags, loads the option rows from the local cache, and then builds a RecyclerView through
 * setupList. Every field must be set before setupList runs, because the click handler reads them
 * later. Clicking a new row checks only that row, relabels the menu tab, records an analytics
 * click, writes the choice into the provider's shared rent request and asks the provider to
 * refresh. The menu closes on every click.
 */
package com.evlenor.bigplus.ui.activity.store

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils

class HouseFlexTab {

    private lateinit var activity: com.evlenor.bigplus.ui.base.BaseActivity
    private var dropDownMenu: com.evlenor.bigplus.weiget.DropDownMenu? = null
    private var values: List<com.evlenor.bigplus.entity.others.HouseFlexValuesEntity>? = null
    /**
     * True filters by area and false by house type; createView sets it before the list is built.
     */
    private var areaMode = true
    private var provider: RentListProvider? = null
    private lateinit var pageName: String

    /**
     * Puts the cached options behind a fixed first row, so the list has at least one row even when
     * values is null or empty.
     */
    private fun buildOptions(): List<com.evlenor.bigplus.entity.others.HouseFlexValuesEntity> {
        val result = ArrayList<com.evlenor.bigplus.entity.others.HouseFlexValuesEntity>()
        // leading "unlimited" option with an empty code
        val unlimited = com.evlenor.bigplus.entity.others.HouseFlexValuesEntity()
        unlimited.name = "不限"
        unlimited.code = ""
        result.add(unlimited)
        if (ObjectUtils.isNotEmpty(values)) {
            result.addAll(values!!)
        }
        return result
    }

    private fun setupList(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(activity)
        view.setPadding(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f))
        val adapter = HouseTypeAreaAdapter()
        adapter.setNewData(buildOptions())
        view.adapter = adapter
        // Clicking a row that is already checked skips the update and only closes the menu.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val item = quickAdapter.getItem(position) as com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
            if (!item.isChecked) {
                // Every row is cleared before the clicked one is checked, so at most one row is
                // checked at a time.
                for (entity in adapter.data) {
                    entity.isChecked = false
                }
                item.isChecked = true
                adapter.notifyDataSetChanged()
                dropDownMenu?.setTabText(item.name)
                val module = if (areaMode)
                    com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyModule.AREA_MODULE
                else
                    com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyModule.TYPE_MODULE
                com.evlenor.bigplus.utils.SensorDataHelper.trackAppClick(pageName, module.moduleName, item.name)
                applyFilter(item)
            }
            dropDownMenu?.closeMenu()
        }
    }

    /**
     * Edits the provider's request in place; with no provider the request is null, and every
     * assignment and the refresh are skipped.
     */
    private fun applyFilter(item: com.evlenor.bigplus.entity.others.HouseFlexValuesEntity) {
        val request = provider?.getRentRequest()
        if (areaMode) {
            // A code of "50,70" gives min "50" and max "70", and "100" gives min "100" with an
            // empty max. The empty code of the first row splits into one empty string, which
            // clears both bounds.
            val value = item.code.split(",")
            if (ObjectUtils.isNotEmpty(value)) {
                // 选中面积
                if (value.size > 1) {
                    request?.minArea = value[0]
                    request?.maxArea = value[1]
                } else {
                    request?.minArea = value[0]
                    request?.maxArea = ""
                }
            }
        } else {
            // 选中户型
            if (item.name.contains("以上")) {
                request?.houseTypeNum = ""
                request?.minHouseTypeNum = item.code
            } else {
                request?.houseTypeNum = item.code
                request?.minHouseTypeNum = ""
            }
        }
        provider?.refresh()
    }

    fun createView(
        rentActivity: com.evlenor.bigplus.ui.base.BaseActivity,
        downMenu: com.evlenor.bigplus.weiget.DropDownMenu,
        type: Boolean,
        provider: RentListProvider?
        , area: Boolean): View {
        this.activity = rentActivity
        this.dropDownMenu = downMenu
        this.provider = provider
        this.areaMode = area
        // The analytics page name depends only on type, separately from the area flag.
        this.pageName = if (type)
            com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage.STORE_TYPE_PAGE.pageName
        else
            com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage.STORE_HOUSE_PAGE.pageName
        // area options and house type options are stored under different super codes
        values = if(area)
            com.evlenor.bigplus.dao.cache.HouseFlexValuesDao(rentActivity.getDatabaseHelper()).queryBySuperCode("4000025")
        else
            com.evlenor.bigplus.dao.cache.HouseFlexValuesDao(rentActivity.getDatabaseHelper()).queryBySuperCode("2000024")
        val list = RecyclerView(rentActivity)
        list.setBackgroundColor(android.graphics.Color.WHITE)
        setupList(list)
        return list
    }
}
