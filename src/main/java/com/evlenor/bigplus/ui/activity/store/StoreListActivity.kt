/*
 * StoreListActivity builds its drop-down menu in initData: a FirstTab, a feature-mode
 * RentFilterView and a PriceFilterMenu as popups, with a StoreListController as the content view.
 * The search box does not reload at once. An IME search stores the trimmed text as buildName and
 * sets searchPending, and the reload runs only when the soft keyboard reports it has closed.
 */
package com.evlenor.bigplus.ui.activity.store

import android.view.View
import android.view.inputmethod.EditorInfo
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.entity.house.ShelfHouseEntity
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.evlenor.bigplus.request.HouseRentView
import com.evlenor.bigplus.ui.activity.house.FirstTab
import com.evlenor.bigplus.ui.activity.house.RentFilterView
import com.evlenor.bigplus.ui.activity.house.RentNewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.android.synthetic.main.activity_store_list.*
import org.jetbrains.anko.startActivity

/**
 * Store list screen. It serves as the HouseRentView for its three filter tabs, which change
 * rentRequest in place and then call onFilterChanged to reload the list.
 */
class StoreListActivity : BaseActivity(), HouseRentView {

    private var listContent: StoreListController? = null
    private var houseFilterPanel: RentFilterView? = null

    /**
     * Set by an IME search and cleared after the reload that runs once the keyboard hides. This
     * gives one reload per submitted search.
     */
    private var searchPending = false

    /**
     * The single request that getRentRequest hands to every tab. The tabs change it in place, so
     * replacing this object would cut them off from the list.
     */
    private var rentRequest = RentListRequest()

    override fun getLayoutId(): Int {
        return R.layout.activity_store_list
    }

    override fun initViews() {

    }

    private fun initTabs() {
        val titles = arrayListOf("区域", "特色", "价格")
        val popupViews = ArrayList<View>()
        // Popups must be added in the same order as titles, because the menu pairs them by index.
        popupViews.add(FirstTab().createView(this, mDropMenu, titles[0], SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName, this))
        // Kept in a field so onDestroy can cancel its requests. Feature mode is set before
        // createView builds the panel.
        houseFilterPanel = RentFilterView().also { it.setFeatureMode(true) }
        popupViews.add(houseFilterPanel!!.createView(this, mDropMenu, titles[1], SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName, this))
        popupViews.add(PriceFilterMenu().createView(this, mDropMenu, this))
        // Until this is assigned, onFilterChanged does nothing, since it calls refresh through a
        // null-safe call.
        listContent = StoreListController()
        // the list itself is the menu's content view, not one of its popups
        val contentView = listContent?.createView(this, this)
        mDropMenu?.setDropDownMenu(titles, popupViews, contentView!!)
    }

    override fun initData() {
        initTabs()
    }

    override fun loadData() {
    }

    override fun setListeners() {
        super.setListeners()
        mIvBack.setOnClickListener { finish() }
        mTvHouseList.setOnClickListener {
            SensorDataHelper.trackAppClick(
                SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName,
                "房源"
            )
            startActivity<RentNewActivity>("showMap" to false)
        }
        // Returns true for every action, so the editor event is always consumed, not only for
        // search.
        mEtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box stores an empty string rather than leaving the previous name.
                rentRequest.buildName = mEtSearch.text.toString().trim()
                searchPending = true
                SensorDataHelper.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName,
                    mEtSearch.text.toString().trim()
                )
                KeyboardUtils.hideSoftInput(this)
            }
            return@setOnEditorActionListener true
        }
        mEtSearch.setOnClearListener {
            mEtSearch.requestFocus()
        }
        // The callback receives the keyboard height, and 0 means the keyboard has been hidden.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it == 0) {
                mEtSearch.clearFocus()
                if (searchPending) {
                    // The reload runs before the flag is cleared, so later keyboard hides do not
                    // reload again.
                    onFilterChanged()
                    searchPending = false
                }
            }
        }
    }

    /**
     * This screen supplies no shelf houses or flex values, so each call returns a new empty list.
     */
    override fun getShelfHouses(): ArrayList<ShelfHouseEntity> {
        return ArrayList()
    }

    override fun getFlexValues(): ArrayList<HouseFlexValuesEntity> {
        return ArrayList()
    }

    override fun getRentRequest(): RentListRequest {
        return rentRequest
    }

    /**
     * Every filter change and every finished search ends here, which delegates to the list
     * controller.
     */
    override fun onFilterChanged() {
        listContent?.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the feature panel's requests are cancelled here.
        houseFilterPanel?.cancelRequests()
    }

}
