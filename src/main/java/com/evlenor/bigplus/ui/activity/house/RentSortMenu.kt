/*
 * Builds the rent sort drop-down panel. createView keeps the activity, menu and presenter, then
 * fills a white RecyclerView with one rule per entry of the Rental_range_rule string array. Each
 * rule carries its label, a direction code, a sort field and, for the nearby rule only,
 * coordinates read from shared preferences. Tapping an unselected rule makes it the only selected
 * one, records an analytics click, copies its values into the presenter's rent request and asks
 * for a refresh. Every tap on a rule closes the menu. createView must be called first, because the
 * other methods read the fields it sets.
 */
package com.evlenor.bigplus.ui.activity.house

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.house.RentRuleOptionAdapter
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.entity.house.RentRuleEntity
import com.evlenor.bigplus.request.HouseRentView
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.DropDownMenu
import com.evlenor.bigpluslib.utils.SpUtils
import com.blankj.utilcode.util.SizeUtils

class RentSortMenu {
    private var mActivity: BaseActivity? = null
    private var presenter: HouseRentView? = null
    private var dropDownMenu: DropDownMenu? = null

    /**
     * Returns an empty list when no activity is set. Labels are matched against string resources,
     * so an array entry that matches none of them gets an empty code, sort field and coordinates.
     */
    private fun buildSortRules(): List<RentRuleEntity> {
        val rules = ArrayList<RentRuleEntity>()
        mActivity?.resources?.getStringArray(R.array.Rental_range_rule)?.forEach { txt ->
            RentRuleEntity().apply {
                this.txt = txt
                // Only the entry equal to the hard-coded default label starts selected. If no
                // entry matches, no row is marked.
                this.select = TextUtils.equals(txt, "智能排序")
                // The two ascending labels map to "asc" and the two descending labels to "desc".
                // Every other label gets an empty direction.
                this.code = if (TextUtils.equals(
                        txt,
                        getStringById(R.string.Rental_range_rule_sell_rights_asc)
                    )
                    || TextUtils.equals(txt, getStringById(R.string.Rental_range_rule_area_asc))
                ) "asc"
                else if (TextUtils.equals(
                        txt,
                        getStringById(R.string.Rental_range_rule_sell_rights_desc)
                    )
                    || TextUtils.equals(txt, getStringById(R.string.Rental_range_rule_area_desc))
                ) "desc"
                else ""

                // Rent labels sort on h.rentAmountDemand and area labels on h.area. For example,
                // the area-descending label gives code "desc" and sortname "h.area".
                this.sortname =
                    if (TextUtils.equals(
                            txt,
                            getStringById(R.string.Rental_range_rule_sell_rights_asc)
                        )
                        || TextUtils.equals(
                            txt,
                            getStringById(R.string.Rental_range_rule_sell_rights_desc)
                        )
                    ) "h.rentAmountDemand"
                    else if (TextUtils.equals(
                            txt,
                            getStringById(R.string.Rental_range_rule_area_asc)
                        )
                        || TextUtils.equals(
                            txt,
                            getStringById(R.string.Rental_range_rule_area_desc)
                        )
                    ) "h.area"
                    else ""
                // Coordinates are copied when the list is built and default to empty. Locations
                // saved later only reach rules built by a later createView call.
                this.longitude = if (TextUtils.equals(
                        txt,
                        getStringById(R.string.Rental_range_rule_location_nearby)
                    )
                ) SpUtils.getString("js_longitude", "")
                else ""
                this.latitude = if (TextUtils.equals(
                        txt,
                        getStringById(R.string.Rental_range_rule_location_nearby)
                    )
                ) SpUtils.getString("js_latitude", "")
                else ""
                rules.add(this)
            }
        }
        return rules
    }

    /**
     * Returns null without an activity. TextUtils.equals then compares a non-null label with null
     * and returns false, so no rule matches.
     */
    private fun getStringById(id: Int): String? {
        return mActivity?.getString(id)
    }

    private fun setupList(recyclerView: RecyclerView) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val padding = SizeUtils.dp2px(10F)
        recyclerView.setPadding(0, padding, 0, padding)

        val sortAdapter = RentRuleOptionAdapter(mActivity!!)
        val sortData = buildSortRules()
        sortAdapter.updateData(sortData)
        sortAdapter.notifyDataSetChanged()
        recyclerView.adapter = sortAdapter

        // A click whose data is not a RentRuleEntity returns early, so the menu stays open in that
        // case.
        sortAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                data: Any?,
                position: Int
            ) {
                val rule = data as? RentRuleEntity ?: return
                // Re-tapping the selected rule skips tracking and the request update, but the menu
                // still closes.
                if (!rule.select) {
                    for (item in sortAdapter.data) {
                        item.select = false
                    }
                    rule.select = true
                    sortAdapter.notifyDataSetChanged()

                    SensorDataHelper.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.SORT_RULE_MODULE.moduleName,
                        rule.txt
                    )

                    applySort(rule)
                }
                //这个菜单的个性是选中后就消失
                dropDownMenu?.closeMenu()
            }
        })
    }

    /**
     * All four fields are overwritten every time, so values from an earlier rule are cleared. For
     * example, switching from the nearby rule to area ascending sets latitude and longitude to
     * empty strings.
     */
    private fun applySort(rule: RentRuleEntity) {
        val request = presenter?.getRentRequest()
        request?.orderPattern = rule.code
        request?.sortname = rule.sortname
        request?.latitude = rule.latitude
        request?.longitude = rule.longitude
        presenter?.onFilterChanged()
    }

    fun createView(
        activity: BaseActivity?,
        dropDownMenu: DropDownMenu?,
        presenter: HouseRentView?
    ): View {
        this.mActivity = activity
        this.dropDownMenu = dropDownMenu
        this.presenter = presenter

        // The result is a plain white list, and the caller places it inside the drop-down menu.
        val recyclerView: RecyclerView = RecyclerView(activity!!).also {
            it.setBackgroundColor(Color.WHITE)
        }
        setupList(recyclerView)
        return recyclerView
    }
}
