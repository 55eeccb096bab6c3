/*
 * Hosts the house list screen below a drop-down filter bar and serves as the view callback shared
 * by all its tabs. newInstance packs an optional preloaded house list and a keyword into the
 * arguments, and initViews reads them back. loadData calls refresh, which tears the menu down,
 * rebuilds every tab around a fresh RentListRequest and then applies the keyword. The tabs reach
 * the request, shelf houses and flex values through the overridden callbacks, so the request they
 * edit is the one made by the latest rebuild. onDestroy stops pending work in the price and more
 * tabs.
 */
package com.evlenor.bigplus.ui.fragment.house

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evlenor.bigplus.R
import com.evlenor.bigpluslib.utils.SpUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import java.io.Serializable

@SensorsDataFragmentTitle(title = "找房-房源列表")
class HouseListFragment : com.evlenor.bigplus.ui.base.BaseFragment(), com.evlenor.bigplus.request.HouseRentView {

    companion object {

        fun newInstance(list: List<com.evlenor.bigplus.entity.house.ShelfHouseEntity>?, keyword: String?): HouseListFragment {
            val fragment = HouseListFragment()
            val args = Bundle()
            // A list that is not Serializable is stored as null, and getShelfHouses then returns
            // null.
            args.putSerializable("list_obj", list as? Serializable)
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    private var dropDownMenu: com.evlenor.bigplus.weiget.DropDownMenu? = null
    private var listTab: com.evlenor.bigplus.ui.activity.house.HouseListView? = null
    private var request: com.evlenor.bigplus.entity.house.RentListRequest? = null
    private var priceTab: com.evlenor.bigplus.ui.activity.house.SecondTab? = null
    private var moreTab: com.evlenor.bigplus.ui.activity.house.RentFilterView? = null

    private var houses: List<com.evlenor.bigplus.entity.house.ShelfHouseEntity>? = null
    private var keyword: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_list
    }

    protected override fun bindViews() {
    }

    override fun getShelfHouses(): List<com.evlenor.bigplus.entity.house.ShelfHouseEntity>? {
        return houses
    }

    override fun loadData() {
        refresh(keyword)
    }

    override fun initViews() {
        dropDownMenu = rootView.findViewById(R.id.down_menu)
        val args = arguments
        // An unchecked safe cast, so a missing or differently typed entry yields null rather than
        // throwing.
        houses = args?.getSerializable("list_obj") as? List<com.evlenor.bigplus.entity.house.ShelfHouseEntity>
        keyword = args?.getString("keyword", null)
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun getFlexValues(): List<com.evlenor.bigplus.entity.others.HouseFlexValuesEntity> {
        // The non-null assertion throws if the DAO returns null instead of a list.
        return com.evlenor.bigplus.dao.cache.HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("11011")!!
    }

    override fun getRentRequest(): com.evlenor.bigplus.entity.house.RentListRequest? {
        return request
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe calls cover the case where the menu was never built, because both tabs are
        // created only in setupDropDownMenu.
        moreTab?.cancelRequests()
        priceTab?.release()
    }

    override fun onFilterChanged() {
        listTab?.clearEntities()
    }

    // code of the stored city, falling back to a default when none matches
    private val cityCode: String
        get() {
            // Cities are checked in the order sortCities returns them. The first city whose name
            // equals the stored name, or appears inside it, wins, so a stored name longer than a
            // city name can still match that city.
            val cities =
                com.evlenor.bigplus.utils.NumberUtils.sortCities(com.evlenor.bigplus.dao.cache.CityDao(getDatabaseHelper()).queryAll())
            // Falls back to the default city name resource when no city was stored.
            val name = SpUtils.getString("choose_city", getString(R.string.default_city_name))
            for (city in cities) {
                if (TextUtils.equals(name, city.cityname) || name.contains(city.cityname)) {
                    return city.gbcode
                }
            }
            // Used when no cached city matches, including when the city table is empty.
            return "440100"
        }

    private fun setupDropDownMenu() {
        val menu = dropDownMenu ?: return
        // Each rebuild replaces the request, so filters chosen before a refresh are dropped.
        request = com.evlenor.bigplus.entity.house.RentListRequest()
        request!!.cityCode = cityCode
        val tabs = ArrayList<String>()
        tabs.add("区域")
        tabs.add("价格")
        tabs.add("户型")
        tabs.add("更多")
        // The fifth tab has an empty title and holds the sort menu.
        tabs.add("")
        val views = ArrayList<View>()
        val one = com.evlenor.bigplus.ui.activity.house.FirstTab()
        val view1 = one.createView(mActivity, menu, tabs[0],
            com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName, this)
        priceTab = com.evlenor.bigplus.ui.activity.house.SecondTab()
        val view2 = priceTab!!.createView(mActivity, menu, tabs[1],
            com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName, this)
        val view3 = com.evlenor.bigplus.ui.activity.house.HouseTypeFilterMenu().createView(mActivity as com.evlenor.bigplus.ui.base.BaseActivity, menu,
            com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName, this)
        moreTab = com.evlenor.bigplus.ui.activity.house.RentFilterView()
        val view4 = moreTab!!.createView(mActivity as com.evlenor.bigplus.ui.base.BaseActivity, menu, tabs[3],
            com.evlenor.bigplus.utils.SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName, this)
        val view5 = com.evlenor.bigplus.ui.activity.house.RentSortMenu().createView(mActivity as com.evlenor.bigplus.ui.base.BaseActivity, menu, this)
        listTab = com.evlenor.bigplus.ui.activity.house.HouseListView()
        val items = listTab!!.createView(mActivity, this)
        // Views are added in the same order as the titles in tabs, one view per title.
        views.add(view1)
        // These non-null assertions throw if the matching tab's createView returned null.
        views.add(view2!!)
        views.add(view3)
        views.add(view4!!)
        views.add(view5!!)
        menu.setDropDownMenu(tabs, views, items!!)
        menu.setOnItemClickListener(object : com.evlenor.bigplus.weiget.DropDownMenu.OnMenuItemClickListener {
            override fun onTabOpen(index: Int) {
                onTabSelected(index)
            }

            override fun onTabClose(index: Int) {
                onTabSelected(index)
            }
        })
    }

    private fun onTabSelected(index: Int) {

    }

    fun refresh(keyword: String?) {
        // Does nothing until initViews has found the menu view.
        val menu = dropDownMenu ?: return
        menu.closeMenu()
        // Closes and clears the current menu before it is rebuilt from scratch.
        menu.clearMenu()
        setupDropDownMenu()
        applyKeyword(keyword)
    }

    fun applyKeyword(keyword: String?) {
        // Re-reads the stored city so that a city changed since the last build is picked up, then
        // sets the keyword; a null request leaves both unset.
        request?.cityCode = cityCode
        request?.keyword = keyword
        listTab?.finishRefresh(false)
    }
}
