/*
 * Builds and drives a paged list of stores for a host activity. createView must be called first:
 * it stores the activity and the HouseRentView, inflates the layout, binds the views, wires the
 * listeners and starts the first load. Every load goes through initData, which sends the
 * rentRequest held by rentView to HouseApi2.getStoreList and then either replaces or appends
 * adapter rows. The page field on that shared request is the paging cursor: pull-to-refresh and
 * refresh() reset it to 1, and each successful response advances it by one.
 */
package com.evlenor.bigplus.ui.activity.store

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.HouseApi2
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.entity.service.StoreEntity
import com.evlenor.bigplus.request.HouseRentView
import com.evlenor.bigplus.ui.activity.house.HelpFindHouseActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.CustomLoadMoreView
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.widget.LoadingLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.startActivity

class StoreListController {

    /**
     * Assigned only in createView; until then every call through it is a no-op because all uses go
     * through safe calls.
     */
    private var activity: BaseActivity? = null
    /**
     * Holds the request whose page field initData reads to choose between replacing and appending
     * rows, and then advances.
     */
    private var rentView: HouseRentView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: StoreListAdapter? = null
    private var loadingLayout: LoadingLayout? = null
    private var refreshLayout: HomePlusRefreshLayout? = null

    private fun assignViews(view: View?) {
        recyclerView = view?.findViewById(R.id.recyclerView)
        loadingLayout = view?.findViewById(R.id.loading_layout)
        // This needs activity to be set already, which createView does before it calls
        // assignViews.
        loadingLayout?.emptyTitle?.text = activity?.getString(R.string.list_default_empty_desc)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
    }

    private fun initEvent() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = StoreListAdapter()
        adapter?.setEnableLoadMore(true)
        adapter?.setLoadMoreView(CustomLoadMoreView())
        recyclerView?.adapter = adapter


        // A pull refresh restarts at page 1 with isRefresh true, so the full-screen loading layout
        // is not shown and doFinally closes the refresh indicator.
        refreshLayout?.setOnRefreshListener(object : RefreshListener {
            override fun onRefresh(refreshFrameLayout: RefreshFrameLayout?) {
                rentView?.rentRequest?.page = 1
                initData(true, false)
            }
        })

        // The empty-state button logs a click and opens the help-find-house screen instead of
        // reloading.
        loadingLayout?.setOnEmptyRetryClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName, SensorDataHelper.SensorPropertyModule.STORE_LIST_MODULE.moduleName, "帮我找房")
            HelpFindHouseActivity.start(activity)
        }

        // An error retry does not reset page, so it asks again for whichever page is current.
        loadingLayout?.setOnRetryClickListener { initData(false, false) }

        // Load-more needs no page change here, because the previous success already advanced it.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            initData(true, false)
        }, recyclerView)

        adapter?.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as StoreEntity

            // The adapter position is zero-based, so the tracked position is one-based: the first
            // row logs 1.
            SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.STORE_LIST_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.STORE_LIST_MODULE.moduleName, entity.buildAlias, position + 1)


            activity?.startActivity<StoreDetailsActivity>("buildId" to entity.buildId)
        }
    }

    @SuppressLint("CheckResult")
    private fun initData(isRefresh: Boolean, isShowLoadingDialog: Boolean) {
        // When rentView has no request, a new default RentListRequest is sent instead.
        val rentRequest = rentView?.rentRequest ?: RentListRequest()

        HouseApi2.getStoreList(rentRequest)
            .doOnSubscribe {
                if (!isRefresh) {
                    loadingLayout?.showLoadingLayout()
                }
                if (isShowLoadingDialog) {
                    activity?.hideLoading()
                }

            }
            .doFinally {
                if (isRefresh) {
                    refreshLayout?.refreshComplete()
                }
                if (isShowLoadingDialog) {
                    activity?.showEmpty()
                }
            }
            .subscribe({ data: ListResponse<StoreEntity> ->

                val list = data.rows
                // Only the first page decides between the content and empty states, and it decides
                // by the server total rather than by the rows returned.
                if (rentView?.rentRequest?.page == 1) {
                    if (data.total != 0) {
                        loadingLayout?.showNetLayout()
                    } else {
                        loadingLayout?.showEmpty()
                    }
                }

                if (rentView?.rentRequest?.page == 1) {
                    // Page 1 replaces any earlier rows, so a refresh never keeps stale stores.
                    adapter?.setNewData(list)
                } else {
                    adapter?.addData(list)
                    adapter?.notifyDataSetChanged()
                }

                // The cursor moves only on success: after page 1 loads, the next load-more asks
                // for page 2, and a null page is treated as 1, which also gives 2.
                rentView?.rentRequest?.page = (rentView?.rentRequest?.page ?: 1) + 1
                // Paging stops once the adapter holds at least the server total or a page
                // returns no rows; with a total of 25, pages of 20 and then 5 end it.
                if (list.isNullOrEmpty() || (adapter?.data != null && adapter?.data!!.size >= data.total)) {
                    adapter?.loadMoreEnd(true)
                } else {
                    adapter?.loadMoreComplete()
                }
            }, { throwable ->
                if (!isRefresh) {
                    loadingLayout?.showErrorLayout()
                }
                // A failed first page leaves the load-more footer alone; on later pages
                // loadMoreFail lets the user retry the same page, because page was not advanced.
                if (rentView?.rentRequest?.page == 1) {
                    return@subscribe
                } else {
                    adapter?.loadMoreFail()
                }

            }, {}, {
                // The subscription is handed to the activity through addDisposable.
                if (activity != null) {
                    activity?.addDisposable(it)
                }
            })
    }


    /**
     * The order matters: fields first, then views, then listeners that use them, then the first
     * load with isRefresh false so the loading layout shows.
     */
    fun createView(activity: BaseActivity, iRentView: HouseRentView): View {
        this.activity = activity
        rentView = iRentView
        val view = View.inflate(activity, R.layout.house_rent_layout, null)
        assignViews(view)
        initEvent()
        initData(false, false)
        return view
    }


    /**
     * An external refresh resets to page 1 and calls initData with both flags true.
     */
    fun refresh() {
        rentView?.rentRequest?.page = 1
        initData(true, true)
    }

}
