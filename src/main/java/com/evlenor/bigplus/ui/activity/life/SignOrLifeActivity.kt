/*
 * Abstract screen listing sign-up activities or same-city life entries, where the subclass's
 * activityType drives the title, adapter, request and click tracking. initData builds the adapter,
 * setListeners wires pull-to-refresh, load-more and item clicks to fetchPage, and loadData makes
 * the first request. fetchPage reads and advances the shared page counter. A bus subscription
 * edits counters on items already loaded.
 */
package com.evlenor.bigplus.ui.activity.life

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.tracking.ContentCountEvent
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.fragment.life.SignOrLifeAdapter
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.CustomLoadMoreView
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_sign_or_life.*

abstract class SignOrLifeActivity : BaseActivity() {
    private var adapter: SignOrLifeAdapter? = null
    private var loadDisposable: Disposable? = null
    // This is the 1-based page to request next. It advances only after a successful response and
    // is reset to 1 by pull-to-refresh.
    private var page: Int = 1

    // 0: activity sign-up list, 1: same-city life list
    abstract val activityType: Int

    override fun initViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_or_life
    }

    override fun initData() {
        // Types other than 0 and 1 leave the title unchanged.
        when (activityType) {
            0 -> {
                title = "活动报名"
            }

            1 -> {
                title = "同城生活"
            }
        }
        mRcvList.layoutManager = LinearLayoutManager(context)
        adapter = SignOrLifeAdapter(activityType)
        adapter?.setEnableLoadMore(true)
        adapter?.setLoadMoreView(CustomLoadMoreView())
        mRcvList.adapter = adapter
        // Any type other than 0 gets the same-city label here.
        titleView.setmCenterDesc(getString(if (activityType == 0) R.string.sign_activity_cate else R.string.same_city_life))
    }

    override fun initEvents() {
        super.initEvents()
        // The bus subscription updates counters on the item whose id equals the event contentId.
        // type 0 adds an up, 1 a comment, 2 a view. Any other type only redraws. It is disposed in
        // onDestroy.
        loadDisposable =
            RxBus.getInstance().toObservable(ContentCountEvent::class.java).subscribe { notifyNumEvent ->
                val contentId = notifyNumEvent.contentId
                // The loop stops at the first matching item, so a repeated id updates only one
                // row. No redraw happens when nothing matches.
                adapter?.data?.forEach {
                    if (contentId == it.id) {
                        when {
                            notifyNumEvent.type == 0 -> {
                                it.ups++
                            }

                            1 == notifyNumEvent.type -> {
                                it.comments++
                            }

                            2 == notifyNumEvent.type -> {
                                it.views++
                            }
                        }
                        adapter?.notifyDataSetChanged()
                        return@subscribe
                    }
                }
            }
    }

    override fun setListeners() {
        super.setListeners()
        mRefreshLayout.setOnRefreshListener(object : RefreshListener {
            override fun onRefresh(frame: RefreshFrameLayout) {
                page = 1
                fetchPage(true)
            }
        })
        // Load-more also passes true, so only the first load shows the full-screen loading layout.
        // Page already points at the next page when load-more fires.
        adapter?.setOnLoadMoreListener({ fetchPage(true) }, mRcvList)
        // The adapter is null until initData runs, so these listeners attach only if initData has
        // run first.
        adapter?.setOnItemClickListener { adapter, view, i ->
            when (activityType) {
                0 -> {
                    // i + 1 reports the tapped row as a 1-based position.
                    SensorDataHelper.trackAppClickWithPosition(
                        "活动报名",
                        "活动报名列表",
                        (adapter.getItem(i) as ChannelDataEntity.ChannelDataBean).title,
                        i + 1
                    )
                    NavigationUtils.openChannel(
                        context,
                        adapter.getItem(i) as ChannelDataEntity.ChannelDataBean,
                        SensorDataHelper.SensorPropertyConstants.SHARE_ACTIVITY_SIGN.constant
                    )
                }

                1 -> {
                    SensorDataHelper.trackAppClickWithPosition(
                        "同城生活",
                        "同城生活列表",
                        (adapter.getItem(i) as ChannelDataEntity.ChannelDataBean).title,
                        i + 1
                    )
                    NavigationUtils.openChannel(
                        context,
                        adapter.getItem(i) as ChannelDataEntity.ChannelDataBean,
                        SensorDataHelper.SensorPropertyConstants.SHARE_SAME_CITY_LIFE.constant
                    )
                }
            }
        }
    }

    override fun loadData() {
        fetchPage(false)
    }

    @SuppressLint("CheckResult")
    private fun fetchPage(refresh: Boolean) {
        // Requests 10 rows of activityType at the current page. The last subscribe lambda hands
        // the subscription to addDisposable, and NoOpAction ignores completion.
        ActivityApi.querySameCityLife(activityType, page, 10).doOnSubscribe {
            if (!refresh) {
                loadingLayout.showLoadingLayout()
            }
        }.doFinally {
            if (refresh)
                mRefreshLayout.refreshComplete()
        }.subscribe({ respone ->
            val rows = respone.rows
            // On the first page, a total of 0 shows the empty state; otherwise the content layout
            // is shown.
            if (page == 1) {
                if (respone.total != 0) {
                    loadingLayout.showNetLayout()
                } else {
                    loadingLayout.showEmpty()
                }
            }
            // Page 1 replaces the list, so a refresh drops earlier rows, while later pages append.
            if (page == 1) {
                adapter?.setNewData(rows)
            } else {
                adapter?.addData(rows)
                adapter?.notifyDataSetChanged()
            }
            // With a total of 25, pages 1 and 2 leave 10 and 20 rows and call loadMoreComplete.
            // Page 3 brings 25 rows, which reaches the total and ends load-more.
            if (adapter?.data != null && adapter?.data!!.size >= respone.total) {
                adapter?.loadMoreEnd(true)
            } else {
                adapter?.loadMoreComplete()
            }
            page += 1
        }, {
            if (!refresh) {
                loadingLayout.showErrorLayout()

            }
            // On failure page is not advanced, so the next load-more asks for the same page again.
            if (page != 1) {
                adapter?.loadMoreFail()
            }
        }, NoOpAction) { disposable ->
            addDisposable(disposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This disposes only the bus subscription; page requests were handed to addDisposable
        // instead.
        if (loadDisposable != null) {
            loadDisposable!!.dispose()
        }
    }

}
