/*
 * Hosts the house-finding screen, which swaps between a list child fragment and a map child
 * fragment under one header holding a city label, a search box, a list/map switch and a back
 * arrow. newInstance packs the flags, keyword and optional house list into arguments, and
 * initViews reads them, adds both children to one container and shows one of them. Afterwards one
 * keyword is fed to both children: RxBus events clear it, a search result replaces it, and
 * loadData pushes it down again. currentTab records the visible child and decides both the tracked
 * page name and which way the switch goes.
 */
package com.evlenor.bigplus.ui.fragment.house

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.ShelfHouseEntity
import com.evlenor.bigplus.event2.CityChooseEvent
import com.evlenor.bigplus.ui.activity.house.RentActivity
import com.evlenor.bigplus.ui.activity.house.SearchRentActivity
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity
import com.evlenor.bigplus.ui.activity.others.MainActivity
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.SpUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

@SensorsDataFragmentTitle(title = "找房")
class HouseFindFragment : BaseFragment() {

    private var keyword: String? = null
    private var showBack = false
    private var showMap = false
    /**
     * These indexes also form the child tags "tag0" and "tag1". The click handlers below compare
     * currentTab with the literals 0 and 1, so the values have to stay 0 and 1.
     */
    private val mapTab = 1 // 地图的tab index为1

    private var listTab = 0

    var currentTab = listTab // 当前所在的tab

    private lateinit var mTvLocation: TextView
    private lateinit var mTvSearch: TextView
    private lateinit var mTvSwitch: TextView
    private lateinit var mIvBack: ImageView

    private var listFragment: HouseListFragment? = null
    private var mapFragment: HouseMapFragment? = null

    private val requestCode = 100

    private var cityDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    companion object factory {
        fun newInstance(showBack: Boolean, list: List<ShelfHouseEntity>?, showMap: Boolean, keyword: String?): HouseFindFragment {
            val fragment = HouseFindFragment()
            val args = Bundle()
            args.putBoolean("showBack", showBack)
            args.putBoolean("showMap", showMap)
            args.putString("keyword", keyword)
            // The list is stored only if the runtime object is Serializable; otherwise the as?
            // cast stores null and the list child starts without a preset list.
            args.putSerializable("list_obj", list as? Serializable)
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId() = R.layout.fragment_city_filter

    override fun initViews() {
        showBack = arguments?.getBoolean("showBack", false) ?: false
        showMap = arguments?.getBoolean("showMap", false) ?: false
        keyword = arguments?.getString("keyword", null)

        mTvLocation = rootView.findViewById(R.id.tv_location)
        mTvSearch = rootView.findViewById(R.id.tv_search)
        mTvSearch.text = keyword
        mTvSwitch = rootView.findViewById(R.id.tv_map)
        mIvBack = rootView.findViewById(R.id.iv_back)

        // showBack swaps the city label for the back arrow, so exactly one of the two is visible.
        mTvLocation.visibility = if (showBack) View.GONE else View.VISIBLE
        mIvBack.visibility = if (showBack) View.VISIBLE else View.GONE

        // This is null when no list was passed or when the stored value is not a List.
        val list = arguments?.getSerializable("list_obj") as? List<ShelfHouseEntity>

        listFragment = HouseListFragment.newInstance(list, keyword)
        mapFragment = HouseMapFragment.newInstance(keyword)

        // Both children are added in one transaction, so later switches only show or hide them and
        // each keeps its state. The switch always names the mode not on screen: with showMap true
        // the map is shown and the button reads 列表.
        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.container, listFragment!!, "tag$listTab")
        ft.add(R.id.container, mapFragment!!, "tag$mapTab") // 两个fragment都先add，再根据showMap决定显示哪一个
        if (showMap) {
            mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.icon_house_list), null, null, null)
            mTvSwitch.text = "列表"
            currentTab = mapTab

            ft.show(mapFragment!!).hide(listFragment!!).commit()
        } else {
            mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.icon_house_map), null, null, null)
            mTvSwitch.text = "地图"
            currentTab = listTab

            ft.show(listFragment!!).hide(mapFragment!!).commit()
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        super.initListeners()
        // For a list refresh event the keyword is cleared and the city label is reloaded, or set
        // to an empty string if no city is stored. The map only has its request keyword updated
        // and does not rebuild its menu.
        cityDisposable = RxBus.getInstance().toObservable(RentActivity.ListRefreshEvent::class.java)
                .subscribe {
                    val cityName = SpUtils.getString("choose_city", "")
                    mTvLocation.text = cityName

                    keyword = ""
                    mTvSearch.text = ""
                    listFragment?.refresh(keyword)
                    mapFragment?.updateKeyword(keyword)
                }
        // On a city change the map is rebuilt through reloadWithKeyword, because its request's
        // city code comes from the stored city. Here the label falls back to the app name.
        searchDisposable = RxBus.getInstance().toObservable(CityChooseEvent::class.java)
                .subscribe {
                    val cityName = SpUtils.getString("choose_city", getString(R.string.app_name))
                    mTvLocation.text = cityName

                    keyword = ""
                    mTvSearch.text = ""
                    listFragment?.refresh(keyword)
                    mapFragment?.reloadWithKeyword(keyword)
                }

        mTvLocation.setOnClickListener { _ ->
            val pageName = if (currentTab == 0) {
                SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE
            } else {
                SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE
            }.pageName
            SensorDataHelper.trackAppClick(pageName, SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName, "城市")

            // The city picker is not awaited for a result; the new city comes back through the
            // CityChooseEvent subscription above.
            startActivity(Intent(mContext, CityChooseActivity::class.java))
        }

        mTvSearch.setOnClickListener { v ->
            val pageName = if (currentTab == 0) {
                SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE
            } else {
                SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE
            }.pageName
            SensorDataHelper.trackAppClick(pageName, SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName, "搜索")

            // 打开搜索页面
            val intent = Intent(mActivity, SearchRentActivity::class.java)
            // Only a non-blank trimmed query is forwarded, so the search page opens empty when the
            // box is blank. Its answer comes back in onActivityResult under requestCode.
            var extra = mTvSearch.text.toString().trim()
            if (!TextUtils.isEmpty(extra)) {
                intent.putExtra("extra", extra)
            }
            startActivityForResult(intent, requestCode)
        }

        // throttleFirst drops further clicks within one second of an accepted one. A quick double
        // tap therefore cannot run two fade transactions and flip currentTab twice.
        RxView.clicks(mTvSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Each branch shows one child, hides the other, updates currentTab and
                    // relabels the button with the mode it now leads to.
                    when (currentTab) {
                        0 -> {
                            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName, SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName, "地图")
                            // 列表中，应该切换到地图上
                            childFragmentManager.beginTransaction().apply {
                                setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                                show(mapFragment!!)
                                hide(listFragment!!)
                            }.commit()
                            currentTab = mapTab

                            mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.icon_house_list), null, null, null)
                            mTvSwitch.text = "列表"
                        }
                        1 -> {
                            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.pageName, SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName, "列表")
                            // 地图中，应该切换到列表上
                            childFragmentManager.beginTransaction().apply {
                                setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                                show(listFragment!!)
                                hide(mapFragment!!)
                            }.commit()
                            currentTab = listTab

                            mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.icon_house_map), null, null, null)
                            mTvSwitch.text = "地图"
                        }
                    }
                }

        mIvBack.setOnClickListener { _ ->
            mActivity.finish()
        }
    }

    /**
     * The list refreshes with the current keyword, while the map rebuilds its filter menu from
     * scratch.
     */
    override fun loadData() {
        val mainActivity = activity as? MainActivity
        mTvLocation.text = SpUtils.getString("choose_city", getString(R.string.app_name))
        listFragment?.refresh(keyword)
        mapFragment?.reloadWithKeyword(keyword)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled searches, results for other request codes and a missing data intent all leave
        // the keyword unchanged.
        if (Activity.RESULT_OK != resultCode || requestCode != this.requestCode) {
            return
        }

        if (data == null) {
            return
        }

        val newKeyword = data.getStringExtra("extra")

        // TextUtils.equals treats two nulls as equal, so submitting the same query again does
        // nothing. A new query goes to the list through applyKeyword, while the map only updates
        // its request.
        if (!TextUtils.equals(keyword, newKeyword)) {
            mTvSearch.text = newKeyword
            keyword = newKeyword
            listFragment?.applyKeyword(newKeyword)
            mapFragment?.updateKeyword(keyword)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both RxBus subscriptions are released here, so later events no longer reach this
        // fragment's views.
        cityDisposable?.dispose()
        searchDisposable?.dispose()
    }

    override fun bindViews() {

    }
}
