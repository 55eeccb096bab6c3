/*
 * Shows rental listings on a map under a four-tab dropdown filter, and acts as the HouseRentView
 * callback target for the filter widgets it creates. reloadWithKeyword tears down and rebuilds the
 * whole menu around a fresh RentListRequest, then sets its city code and keyword. updateKeyword
 * only changes that request and asks the map header to refresh. The header's map widget follows
 * the fragment's resume, pause and view destruction.
 */
package com.evlenor.bigplus.ui.fragment.house

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evlenor.bigplus.R
import com.evlenor.bigplus.dao.cache.CityDao
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.evlenor.bigplus.request.HouseRentView
import com.evlenor.bigplus.ui.activity.house.FirstTab
import com.evlenor.bigplus.ui.activity.house.HouseTypeFilterMenu
import com.evlenor.bigplus.ui.activity.house.RentFilterHeader
import com.evlenor.bigplus.ui.activity.house.RentFilterView
import com.evlenor.bigplus.ui.activity.house.SecondTab
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.DropDownMenu
import com.evlenor.bigpluslib.utils.SpUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

@SensorsDataFragmentTitle(title = "找房-房源地图")
class HouseMapFragment() : BaseFragment(), HouseRentView {

    private var dropDownMenu: DropDownMenu? = null

    private var mapTab: RentFilterHeader? = null
    private var moreTab: RentFilterView? = null
    private var secondTab: SecondTab? = null

    private var request: RentListRequest? = null

    private var keyword: String? = null

    private val requestCode = 100

    companion object Factory {
        fun newInstance(keyword: String?): HouseMapFragment {
            val fragment = HouseMapFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * There is no preset house list in map mode.
     */
    override fun getShelfHouses(): Nothing? {
        return null
    }

    /**
     * This is null until initDropDownMenu has run; the filter widgets share this one request.
     */
    override fun getRentRequest(): RentListRequest? {
        return request
    }

    override fun onFilterChanged() {
        mapTab?.refreshFilter()
    }

    override fun getFlexValues(): List<HouseFlexValuesEntity> {
        return HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("11011")!!
    }

    override fun initViews() {
        dropDownMenu = rootView.findViewById(R.id.drop_down_menu) // 地图的dropDownMenu

        // The keyword is only stored here; the menu is first built when loadData calls
        // reloadWithKeyword.
        keyword = arguments?.getString("keyword", null)
    }

    override fun loadData() {
        reloadWithKeyword(keyword)
    }

    /**
     * Pending filter requests are stopped, the price tab is released and the map is destroyed. The
     * next initDropDownMenu creates new instances of all three.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        moreTab?.cancelRequests()
        secondTab?.release()
        mapTab?.getFilterWidget()?.destroyMap()
    }

    override fun onPause() {
        super.onPause()
        mapTab?.getFilterWidget()?.pauseMap()
    }

    override fun onResume() {
        super.onResume()
        mapTab?.getFilterWidget()?.resumeMap()
    }

    /**
     * Before the menu is built, request is null and nothing changes. The city code is looked up
     * again on each call, so a newly chosen city is picked up.
     */
    fun updateKeyword(keyword: String?) {
        request?.cityCode = getCityCode()
        request?.keyword = keyword

        mapTab?.refreshFilter()
    }

    fun reloadWithKeyword(keyword: String?) {
        // Nothing happens before initViews sets dropDownMenu. updateKeyword must come after
        // initDropDownMenu, because that step replaces request and would drop a keyword set
        // earlier.
        dropDownMenu?.let {
            it.closeMenu()
            it.clearMenu()
            initDropDownMenu()
            updateKeyword(keyword)
        }
    }

    private fun getCityCode(): String {
        // 根据选中的城市名匹配城市编码，匹配不到时返回默认编码
        val cities = NumberUtils.sortCities(CityDao(getDatabaseHelper()).queryAll())
        val cityName = SpUtils.getString("choose_city", getString(R.string.app_name))

        // The first city in sorted order whose name equals the stored name, or is contained in it,
        // wins. For example, a stored "X市" matches a row named "X". The fallback code covers an
        // empty table or no match.
        for (entity in cities) {
            if (TextUtils.equals(cityName, entity.cityname) || cityName.contains(entity.cityname)) {
                return entity.gbcode
            }
        }
        return "440100"
    }

    private fun initDropDownMenu() {
        dropDownMenu?.let {
            // Titles and tab views are paired by index, so both lists keep the same order. The
            // house-type tab does not receive menuTitles[2].
            val menuTitles = ArrayList<String>()

            menuTitles.add("区域")
            menuTitles.add("价格")
            menuTitles.add("户型")
            menuTitles.add("更多")

            val tabViews = ArrayList<View>()
            request = RentListRequest()
            request?.cityCode = getCityCode()

            val firstTab = FirstTab()
            tabViews.add(firstTab.createView(mActivity, it, menuTitles[0], SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.pageName, this))
            secondTab = SecondTab()
            tabViews.add(secondTab?.createView(mActivity, it, menuTitles[1], SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.pageName, this)!!)
            tabViews.add(HouseTypeFilterMenu().createView(mActivity as BaseActivity, it, SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.pageName, this))
            moreTab = RentFilterView()
            moreTab?.setExpanded(true)
            tabViews.add(moreTab?.createView(mActivity as BaseActivity, it, menuTitles[3], SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.pageName, this)!!)
            mapTab = RentFilterHeader()
            // The RentFilterHeader view becomes the content shown below the menu, and its map is
            // what the lifecycle methods drive.
            val contentView = mapTab?.createView(mActivity, this)

            // 初始化下拉菜单
            it.setDropDownMenu(menuTitles, tabViews, contentView!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_rent_filter_map
    }

    override fun bindViews() {

    }

}
