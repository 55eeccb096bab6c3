/*
 * Builds the house-type drop-down panel as a white RecyclerView of single-choice options.
 * createView stores the activity, menu, page name and presenter, then loads house types from the
 * local cache. The list always starts with a catch-all entry whose code is empty, followed by the
 * cached types. Tapping an unchecked entry moves the check mark to it, updates the tab text,
 * records an analytics click, writes its code into the presenter's rent request and asks the
 * presenter to refresh. Every tap closes the menu. createView must run first, because the other
 * methods read the fields it sets.
 */
package com.evlenor.bigplus.ui.activity.house

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.evlenor.bigplus.request.HouseRentView
import com.evlenor.bigplus.ui.activity.store.HouseTypeAreaAdapter
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.DropDownMenu
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils

class HouseTypeFilterMenu() {
    /**
     * Types loaded by the latest createView. A null or empty value leaves only the catch-all entry
     * in the list.
     */
    private var houseTypes: List<HouseFlexValuesEntity>? = null
    private var mActivity: BaseActivity? = null
    private var presenter: HouseRentView? = null
    private var dropDownMenu: DropDownMenu? = null
    private var pageName: String? = null
    /**
     * Returns a new list with the catch-all entry first, then the cached types in query order. For
     * example, three cached types give four rows.
     */
    private fun buildTypeList(): List<HouseFlexValuesEntity> {
        val configs = ArrayList<HouseFlexValuesEntity>()

        configs.add(HouseFlexValuesEntity().apply {
            this.name = "不限"
            this.code = ""
        })
        if (ObjectUtils.isNotEmpty(this.houseTypes)) {
            configs.addAll(this.houseTypes!!)
        }
        return configs
    }

    private fun setupList(recyclerView: RecyclerView) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val padding = SizeUtils.dp2px(10F)
        recyclerView.setPadding(0, padding, 0, padding)

        val typeAdapter = HouseTypeAreaAdapter()
        typeAdapter.setNewData(buildTypeList())
        recyclerView.adapter = typeAdapter

        // The cast holds because only buildTypeList feeds this adapter.
        typeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as HouseFlexValuesEntity
            // Tapping the entry that is already checked skips tracking and filtering, so the
            // request is not rewritten. The menu still closes below.
            if (!item.isChecked) {
                //进行单选
                for (data in typeAdapter.data) {
                    data.isChecked = false
                }
                item.isChecked = true

                // A full refresh is used because the previously checked row can be anywhere in the
                // list.
                typeAdapter.notifyDataSetChanged()

                dropDownMenu?.setTabText(item.name)

                SensorDataHelper.trackAppClick(
                    pageName,
                    SensorDataHelper.SensorPropertyModule.TYPE_MODULE.moduleName,
                    item.name
                )

                applyFilter(item)
            }
            dropDownMenu?.closeMenu()
        }

    }

    /**
     * Does nothing to the request when no presenter was given. The catch-all entry's name lacks
     * the suffix, so choosing it sets houseTypeNum to its empty code and clears minHouseTypeNum,
     * which removes both limits.
     */
    private fun applyFilter(item: HouseFlexValuesEntity) {
        val rentRequest = presenter?.getRentRequest()
        val name = item.name
        // Names ending with "以上" set the minimum and clear the exact count; others set the exact
        // count and clear the minimum, so only one is ever filled.
        if (name.endsWith("以上")) {
            //最小户型
            rentRequest?.houseTypeNum = ""
            rentRequest?.minHouseTypeNum = item.code
        } else {
            rentRequest?.houseTypeNum = item.code
            rentRequest?.minHouseTypeNum = ""
        }
        presenter?.onFilterChanged()
    }

    fun createView(
        activity: BaseActivity?,
        dropDownMenu: DropDownMenu?,
        pageName: String?,
        presenter: HouseRentView?
    ): View {
        this.mActivity = activity
        this.dropDownMenu = dropDownMenu
        this.pageName = pageName
        this.presenter = presenter

        // Queries the local database by a fixed parent code. The result replaces any list from an
        // earlier createView call.
        this.houseTypes = HouseFlexValuesDao((activity as BaseActivity).getDatabaseHelper())
            .queryBySuperCode("2000024") //户型

        val recyclerView: RecyclerView = RecyclerView(activity!!).also {
            it.setBackgroundColor(Color.WHITE)
        }
        setupList(recyclerView)
        return recyclerView
    }
}
