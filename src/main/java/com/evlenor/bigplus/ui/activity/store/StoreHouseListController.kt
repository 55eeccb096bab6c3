/*
 * Builds and drives a paged, pull-to-refresh list of rental rows for a store screen in one of two
 * modes fixed at creation. createView must run first: it stores the activity, the RentListProvider
 * and the mode, inflates the layout, binds views, wires one adapter and its listeners, then starts
 * the first load. Every load reads the provider's shared RentListRequest, sends it to the endpoint
 * for the mode, replaces rows when its page is 1 or appends them otherwise, then advances page for
 * the next load-more. Refresh paths reset page to 1 first; tapping a row opens either a dialog
 * fetched over the network or a detail screen.
 */
package com.evlenor.bigplus.ui.activity.store

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.HouseApi
import com.evlenor.bigplus.api.HouseApi2
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao
import com.evlenor.bigplus.entity.house.HouseTypeEntity
import com.evlenor.bigplus.entity.house.RentListData
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.ui.activity.house.HelpFindHouseActivity
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.CustomLoadMoreView
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout
import com.evlenor.bigplus.weiget.HouseTypeDialog
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.widget.LoadingLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class StoreHouseListController {
    private var activity: BaseActivity? = null
    private var recyclerView: RecyclerView? = null
    private var houseTypeAdapter: StoreHouseTypeAdapter? = null
    private var houseListAdapter: StoreHouseListAdapter? = null
    private var loadingLayout: LoadingLayout? = null
    private var refreshLayout: HomePlusRefreshLayout? = null
    private var typePopup: HouseTypeDialog? = null
    private var typeAreaView: RentListProvider? = null
    /**
     * Defaults to true but is overwritten in createView before any adapter exists; later code
     * picks the adapter by this flag, so it must not change after setupLists.
     */
    private var typeMode: Boolean = true

    private fun bindViews(view: View?) {
        recyclerView = view?.findViewById(R.id.rv_list)
        recyclerView?.apply {
            // Adds 20dp on both sides and 15dp at the bottom; with clipToPadding off, rows can
            // still scroll through the padded area.
            setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
            clipToPadding = false
        }
        loadingLayout = view?.findViewById(R.id.loading_layout)
        refreshLayout = view?.findViewById(R.id.refresh_layout)
    }

    private fun setupLists() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        // Only the adapter for the current mode is created; the other stays null, and every later
        // null-safe call on it does nothing.
        if (typeMode) {
            houseTypeAdapter = StoreHouseTypeAdapter().apply {
                setEnableLoadMore(true)
            }
            houseTypeAdapter?.setLoadMoreView(CustomLoadMoreView())
            recyclerView?.adapter = houseTypeAdapter
            // Load-more passes isReset true, so the loading layout is not switched to its loading
            // state, and a failure does not show the error layout.
            houseTypeAdapter?.setOnLoadMoreListener({ loadRentList(true, false) }, recyclerView)

            houseTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as RentListData
                SensorDataHelper.trackAppClickWithPosition(
                        SensorDataHelper.SensorPropertyPage.STORE_TYPE_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.STORE_TYPE_LIST_MODULE.moduleName,
                        item.houseTypeName, position + 1
                )
                // Converts the tapped row into a HouseTypeEntity, which fetchHouseTypeDetail then
                // passes to the dialog.
                fetchHouseTypeDetail(buildHouseTypeEntity(item))
            }

        } else {
            houseListAdapter = StoreHouseListAdapter().apply {
                setEnableLoadMore(true)
            }
            houseListAdapter?.setLoadMoreView(CustomLoadMoreView())
            recyclerView?.adapter = houseListAdapter
            houseListAdapter?.setOnLoadMoreListener({ loadRentList(true, false) }, recyclerView)

            houseListAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as RentListData
                SensorDataHelper.trackAppClickWithPosition(
                        SensorDataHelper.SensorPropertyPage.STORE_HOUSE_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.STORE_HOUSE_LIST_MODULE.moduleName,
                        item.showName, position + 1
                )
                // A room id of 0 means no specific room is selected
                var roomId: String? = item.roomId.toString()
                if (TextUtils.equals(roomId, "0")) {
                    roomId = ""
                }
                // activity is assigned in createView before setupLists runs, so the !! cannot meet
                // null on a click. The ids are passed as strings.
                HouseDetailActivity.startHouseDetailDistributed(activity!!, item.houseEntrustId.toString(), roomId, "" + item.id.toString(), item.isDistributed, NavigationUtils.toImageUrl(item.imagePath))
            }
        }

        val refreshListener = object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshFrameLayout) {
                // Resetting page to 1 makes the response replace the adapter rows instead of
                // appending them.
                typeAreaView?.getRentRequest()?.apply {
                    page = 1
                }
                loadRentList(true, false)
            }
        }
        refreshLayout?.setOnRefreshListener(refreshListener)

        val emptyRetryListener = View.OnClickListener {
            SensorDataHelper.trackAppClick(
                    if (typeMode) SensorDataHelper.SensorPropertyPage.STORE_TYPE_PAGE.pageName else SensorDataHelper.SensorPropertyPage.STORE_HOUSE_PAGE.pageName,
                    if (typeMode) SensorDataHelper.SensorPropertyModule.STORE_TYPE_LIST_MODULE.moduleName else SensorDataHelper.SensorPropertyModule.STORE_HOUSE_LIST_MODULE.moduleName,
                    "帮我找房")
            // Shown from the empty state of the loading layout; the click is tracked under the
            // page and module names of the current mode before opening the screen.
            HelpFindHouseActivity.start(activity)
        }
        loadingLayout?.setOnEmptyRetryClickListener(emptyRetryListener)

        // Unlike pull-to-refresh, this retry keeps the request's current page, so it repeats
        // whichever page last failed, with the full-screen loading and error layouts enabled.
        val retryListener = View.OnClickListener { loadRentList(false, false) }
        loadingLayout?.setOnRetryClickListener(retryListener)
    }


    /**
     * Copies display fields from a list row; the price range joins both bounds, each passed
     * through NumberUtils.stripTrailingZeros, with "-" and a "/月" suffix, while rentAmountDemand
     * keeps minPrice unstripped.
     */
    private fun buildHouseTypeEntity(item: RentListData): HouseTypeEntity {
        val entity = HouseTypeEntity()
        entity.name = item.houseTypeName
        entity.id = item.houseTypeId.toString()
        entity.decorateType = item.decorateType
        entity.imagePath = item.imagePath
        entity.area = item.area.toString()
        entity.houseType = formatHouseType(item.houseNum, item.hallNum, item.toiletNum)
        entity.priceRange = NumberUtils.stripTrailingZeros(item.minPrice.toString()) + "-" + NumberUtils.stripTrailingZeros(item.maxPrice.toString()) + "/月"
        entity.rentAmountDemand = item.minPrice.toString()
        return entity
    }

    /**
     * Skips any zero count: (2, 1, 0) gives "2室1厅", and all zeros give an empty string.
     */
    private fun formatHouseType(houseNum: Int, hallNum: Int, toiletNum: Int): String {
        val result = StringBuilder()
        if (houseNum != 0) {
            result.append(houseNum.toString() + "室")
        }
        if (hallNum != 0) {
            result.append(hallNum.toString() + "厅")
        }
        if (toiletNum != 0) {
            result.append(toiletNum.toString() + "卫")
        }
        return result.toString()
    }

    @SuppressLint("CheckResult")
    private fun fetchHouseTypeDetail(entity: HouseTypeEntity) {
        // The dialog is only built when the response data is not empty; errors are ignored, and
        // the disposable is registered with the activity through the onSubscribe consumer.
        HouseApi
            .fetchHouseTypes(entity.id)
            .doOnSubscribe(Consumer { activity?.hideLoading() })
            .doFinally(Action { activity?.showEmpty() })
            .subscribe(
                    Consumer { response ->
                        if (ObjectUtils.isNotEmpty(response.data)) {
                            val houseFlexValuesDao = HouseFlexValuesDao(activity?.databaseHelper)
                            typePopup = HouseTypeDialog(activity, response.data, entity, houseFlexValuesDao.queryBySuperCode("10000003"), true)
                            typePopup?.showDialog()
                        }
                    },
                    Consumer<Throwable> { },
                    Action { },
                    Consumer { activity?.addDisposable(it) }
            )

    }

    @SuppressLint("CheckResult")
    private fun loadRentList(isReset: Boolean, isShowLoading: Boolean) {
        // Wrapping the mode in just/flatMap means the request is read and the endpoint chosen at
        // subscription time; if there is no provider or it returns no request, a fresh
        // RentListRequest is sent instead.
        Observable.just(typeMode)
            .flatMap(Function { mode: Boolean ->
                val requestByHouseType = typeAreaView?.getRentRequest() ?: RentListRequest()
                if (mode) {
                    HouseApi2.getHouseTypeListByRequest(requestByHouseType)
                } else {
                    HouseApi2.getDistributedHousingList(requestByHouseType)
                }
            })
            .doOnSubscribe(
                    Consumer {
                        // Only non-reset loads (first load and retry) show the full-screen loading
                        // layout.
                        if (!isReset) loadingLayout?.showLoadingLayout()
                        if (isShowLoading) activity?.hideLoading()
                    })
            .doFinally(
                    Action {
                        // The refresh spinner is completed for every reset load, whether it ended
                        // in success or error.
                        if (isReset) refreshLayout?.refreshComplete()
                        if (isShowLoading) {
                            activity?.showEmpty()
                        }
                    }
            )
            .subscribe(
                Consumer { listResponse: ListResponse<RentListData> ->
                    val list = listResponse.rows
                    // page still holds the value that was sent, since it is only advanced further
                    // down, so page 1 means this is the first page. A total of 0 switches to the
                    // empty state.
                    if (typeAreaView?.getRentRequest()?.page == 1) {
                        if (listResponse.total != 0) {
                            loadingLayout?.showNetLayout()
                        } else {
                            loadingLayout?.showEmpty()
                        }
                    }
                    if (typeAreaView?.getRentRequest()?.page == 1) {
                        if (typeMode) {
                            houseTypeAdapter?.setNewData(list)
                        } else {
                            houseListAdapter?.setNewData(list)
                        }
                    } else {
                        // Later pages are appended to the rows already held by the adapter.
                        if (typeMode) {
                            houseTypeAdapter?.addData(list)
                            houseTypeAdapter?.notifyDataSetChanged()
                        } else {
                            houseListAdapter?.addData(list)
                            houseListAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Advance to the next page for the following load-more request
                    typeAreaView?.getRentRequest()?.apply {
                        // Example: after the first page returns, page goes from 1 to 2, so the
                        // next load-more asks for page 2. A failed load never reaches this, so
                        // page stays unchanged.
                        page = 1 + (typeAreaView?.getRentRequest()?.page ?: 1)
                    }

                    if (typeMode) {
                        // Load-more stops once the adapter holds at least `total` rows or a page
                        // returns no rows. For example, with a total of 25 the end footer appears
                        // once the 25th row is added.
                        if (list.isNullOrEmpty() || (houseTypeAdapter?.data != null && houseTypeAdapter?.data!!.size >= listResponse.total)) {
                            houseTypeAdapter?.loadMoreEnd(true)
                        } else {
                            houseTypeAdapter?.loadMoreComplete()
                        }
                    } else {
                        // Same end-of-list rule as above, applied to the list adapter.
                        if (list.isNullOrEmpty() || (houseListAdapter?.data != null && houseListAdapter?.data!!.size >= listResponse.total)) {
                            houseListAdapter?.loadMoreEnd(true)
                        } else {
                            houseListAdapter?.loadMoreComplete()
                        }
                    }
                },
                Consumer<Throwable> {
                    // The error layout is skipped for reset loads, so a failed refresh or
                    // load-more keeps the rows already shown.
                    if (!isReset) loadingLayout?.showErrorLayout()
                    if (typeAreaView?.getRentRequest()?.page == 1) {
                        // A failed first page has no load-more footer to update, so handling stops
                        // here.
                        return@Consumer
                    }
                    if (typeMode) {
                        // Marks the footer as failed so the adapter can offer another load-more
                        // for the same page.
                        houseTypeAdapter?.loadMoreFail()
                    } else {
                        houseListAdapter?.loadMoreFail()
                    }
                },
                Action { },
                Consumer { activity?.addDisposable(it) }
            )
    }

    /**
     * Order matters: the fields must be set before bindViews and setupLists, and the initial load
     * (not a reset, so the loading layout is shown) needs the adapter already attached.
     */
    fun createView(activity: BaseActivity, typeMode: Boolean, mTypeAreaView: RentListProvider): View {
        this.activity = activity
        this.typeAreaView = mTypeAreaView
        this.typeMode = typeMode
        val view = View.inflate(activity, R.layout.store_house_list_layout, null)
        bindViews(view)
        setupLists()
        loadRentList(false, false)
        return view
    }

    fun refresh() {
        // Public entry for reloading from the start; it resets page to 1 and loads with both
        // isReset and isShowLoading set, so the refresh spinner is completed and the activity's
        // hideLoading and showEmpty hooks run.
        typeAreaView?.getRentRequest()?.apply {
            page = 1
        }
        loadRentList(true, true)
    }
}
