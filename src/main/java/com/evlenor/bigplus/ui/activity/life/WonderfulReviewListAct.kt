/*
 * Shows a two-column grid of review channel items that are fetched ten per page from ActivityApi.
 * initData sets the title and adapter, and loadData runs the first fetch with the full-screen
 * loading layout. setListeners wires pull-to-refresh and load-more into the same loadReviews path.
 * pageIndex is shared state: page 1 replaces the list, later pages append, and it moves forward
 * only after a successful response. A ContentCountEvent subscription on RxBus bumps counters on
 * matching items in place and is disposed in onDestroy.
 */
package com.evlenor.bigplus.ui.activity.life

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.tracking.ContentCountEvent
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.fragment.life.WonderfulReview2Adapter
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.CustomLoadMoreView
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.StringUtils2
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.act_main_wonderful_review.*

/**
 * @desc: 精彩回顾全部列表
 */
class WonderfulReviewListAct : BaseActivity() {
    private var adapter: WonderfulReview2Adapter? = null
    // Next page to request. It starts at 1 and is reset by pull-to-refresh. A failed request
    // leaves it unchanged, so the next load-more asks for the same page again.
    private var pageIndex = 1
    private var titleStr = ""
    override fun getLayoutId(): Int {
        return R.layout.act_main_wonderful_review
    }

    override fun initViews() {
    }

    override fun initData() {
        titleStr = intent.getStringExtra("titleStr")
        // An empty title falls back to "精彩活动" for both the title view and the activity title.
        if (StringUtils2.isEmpty(titleStr)) {
            titleView?.setmCenterDesc("精彩活动")
        } else {
            titleView?.setmCenterDesc(titleStr)
        }
        setTitle(if (!StringUtils2.isEmpty(titleStr)) titleStr else "精彩活动")
        //间距
        mRcvList.setPadding(0, SizeUtils.dp2px(18f), 0, 0)
        // With clipping off, items scroll through the 18dp top padding instead of being cut off at
        // it.
        mRcvList.clipToPadding = false
        mRcvList.layoutManager = GridLayoutManager(context, 2)
        adapter = WonderfulReview2Adapter()
        adapter?.setEnableLoadMore(true)
        adapter?.setLoadMoreView(CustomLoadMoreView())
        mRcvList.adapter = adapter
    }

    override fun setListeners() {
        super.setListeners()
        mRefreshLayout.setOnRefreshListener(object : RefreshListener {
            override fun onRefresh(refreshFrameLayout: RefreshFrameLayout) {
                // The reset must happen before loading so the response takes the page-1 branch and
                // replaces the old list.
                pageIndex = 1
                loadReviews(true)
            }
        })
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Passing true skips the full-screen loading layout. The list keeps its current
                // items while the next page loads.
                loadReviews(true)
            }
        }, mRcvList)
        adapter?.setOnItemClickListener { adapter, view, position ->
            SensorDataHelper.trackAppClickWithPosition(
                    "精彩回顾",
                    "精彩回顾列表",
                    (adapter.getItem(position) as ChannelDataEntity.ChannelDataBean).title,
                    position + 1
            )
            NavigationUtils.openChannel(
                    context,
                    adapter.getItem(position) as ChannelDataEntity.ChannelDataBean,
                    SensorDataHelper.SensorPropertyConstants.SHARE_WONDERFUL_REVIEW.constant
            )
        }

    }

    // Holds only the RxBus subscription, which is disposed by hand in onDestroy rather than
    // through addDisposable.
    private var disposable: Disposable? = null
    override fun initEvents() {
        super.initEvents()
        disposable = RxBus.instance.toObservable(ContentCountEvent::class.java).subscribe(Consumer { notifyNumEvent ->
            val contentId = notifyNumEvent.contentId
            adapter?.data?.forEach {
                // The event's contentId is matched against the item id. Only the first matching
                // item is updated before returning. Other type values change no count but still
                // refresh the list.
                if (contentId == it.id) {
                    // 0: like, 1: comment, 2: view
                    when (notifyNumEvent.type) {
                        0 -> it.ups = it.ups + 1
                        1 -> it.comments = it.comments + 1
                        2 -> it.views = it.views + 1
                    }
                    adapter?.notifyDataSetChanged()
                    return@Consumer
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    // Only this first load passes false. That shows the loading layout on subscribe and the error
    // layout on failure.
    override fun loadData() {
        loadReviews(false)
    }

    @SuppressLint("CheckResult")
    private fun loadReviews(noloading: Boolean) {
        // Requests page pageIndex with a page size of 10.
        ActivityApi.queryWonderfulReviews(pageIndex, 10)
                .doOnSubscribe(Consumer {
                    if (!noloading) {
                        loadingLayout.showLoadingLayout()
                    }
                })
                .doFinally(Action {
                    // finishRefresh runs only for refresh and load-more calls, on both success and
                    // error.
                    if (noloading) {
                        mRefreshLayout.finishRefresh()
                    }
                })
                .subscribe(Consumer<ListResponse<ChannelDataEntity.ChannelDataBean>> { response ->
                    val lists = response.rows

                    // The empty or content state is decided from total on the first page only.
                    if (pageIndex == 1) {
                        if (response.total != 0) {
                            loadingLayout.showNetLayout()
                        } else {
                            loadingLayout.showEmpty()
                        }
                    }
                    if (pageIndex == 1) {
                        adapter?.setNewData(lists)
                    } else {
                        adapter?.addData(lists)
                        adapter?.notifyDataSetChanged()
                    }

                    // The end check compares the loaded count to the server total. For example,
                    // with total 25, after page 2 the size is 20, so loadMoreComplete is called.
                    // After page 3 the size is 25, so loadMoreEnd is called and further paging
                    // stops.
                    if (adapter?.data != null && adapter?.data!!.size >= response.total) {
                        adapter?.loadMoreEnd(true)
                    } else {
                        adapter?.loadMoreComplete()
                    }

                    // The increment comes after the data is applied, so the next load-more
                    // requests the following page.
                    pageIndex++
                }, Consumer { throwable: Throwable? ->
                    if (!noloading) {
                        loadingLayout.showErrorLayout()
                    }
                    // Load-more failure is reported only past the first page. A failed first load
                    // is shown through the error layout instead.
                    if (pageIndex != 1) {
                        adapter?.loadMoreFail()
                    }
                }, Action { }, Consumer<Disposable> { disposable: Disposable -> addDisposable(disposable) })
    }
}
