/*
 * Shows a paged list of channel items whose kind comes from the subclass's getChannelType value.
 * loadData starts the first fetch, pull-to-refresh resets page to 1 and refetches, and load-more
 * requests the next page. fetchData hands results to the adapter and advances page after each
 * successful response. Item clicks record a tracking event and then open the channel. Events on
 * RxBus raise the counts of a listed item while the activity lives.
 */
package com.evlenor.bigplus.ui.activity.life

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigplus.tracking.ContentCountEvent
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.fragment.life.WonderfulOrHotAdapter
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.CustomLoadMoreView
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_refresh_layout.*

abstract class WonderfulOrHotActivity : BaseActivity(){
    override fun setListeners() {
        super.setListeners()
        mRefreshLayout.setOnRefreshListener(object : RefreshListener {
            override fun onRefreshBegin(frame: RefreshFrameLayout) {
                // 下拉刷新，从第一页重新加载
                page = 1
                // Passing true skips the loading overlay and makes doFinally end the
                // pull-to-refresh animation.
                fetchData(true)
            }
        })
        // 上拉加载更多
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // page is not reset here, so this fetches the page counter's current value. The true
            // flag also means no overlay is shown and refreshComplete runs when the call finishes.
            fetchData(true)
        }, mRcvList)
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Only types 2, 3 and 4 react to clicks, and types 0 and 1 do nothing. Tracking
                // gets a 1-based position, so the third row is reported as 3.
                when (getChannelType()) {
                    2 -> {//young 热点
                        val mChannelDataBean = adapter?.getItem(position) as ChannelDataBean
                        SensorDataHelper.trackAppClickWithPosition("YOUNG热点","YOUNG热点列表",mChannelDataBean.title,position+1)

                        val item = adapter?.getItem(position) as ChannelDataBean
                        NavigationUtils.openChannel(context, item, SensorDataHelper.SensorPropertyConstants.SHARE_YOUNG_HOT.constant)
                    }
                    3 -> {//有酒有故事
                        val mChannelDataBean = adapter?.getItem(position) as ChannelDataBean
                        SensorDataHelper.trackAppClickWithPosition("有酒有故事","有酒有故事列表",mChannelDataBean.title,position+1)

                        val item = adapter?.getItem(position) as ChannelDataBean
                        NavigationUtils.openChannel(context, item, SensorDataHelper.SensorPropertyConstants.SHARE_STORY.constant)
                    }
                    4 -> {//新闻
                        val mChannelDataBean = adapter?.getItem(position) as ChannelDataBean
                        SensorDataHelper.trackAppClickWithPosition("悦居新闻","悦居新闻列表",mChannelDataBean.title,position+1)

                        val item = adapter?.getItem(position) as ChannelDataBean
                        NavigationUtils.openChannel(context, item, SensorDataHelper.SensorPropertyConstants.SHARE_STORY.constant)
                    }
                }
            }
        }
    }
    // This is the next page to request. It starts at 1, rises by one after each successful
    // response, and goes back to 1 only on pull-to-refresh.
    private var page = 1
    // The adapter is created in initData. Until then every adapter?. call is a no-op, including
    // the listener setup in setListeners if that runs first.
    private var adapter: WonderfulOrHotAdapter?=null
    // This holds only the RxBus subscription, which is released in onDestroy. Fetch subscriptions
    // go through addDisposable instead.
    private var disposable: Disposable?=null

    override fun initData() {
        // Only types 2 to 4 get a title. The center description below also covers types 0 and 1.
        when (getChannelType()) {
            2 -> {//young 热点
                setTitle("YOUNG热点")
            }
            3 -> {//有酒有故事
                setTitle("碧趣生活")
            }
            4 -> {//新闻
                setTitle("悦居新闻")
            }
        }
        mRcvList.layoutManager = LinearLayoutManager(context)
        // The channel type is passed on so the adapter can choose how to draw rows for each
        // channel.
        adapter = WonderfulOrHotAdapter(getChannelType()).apply {
            setEnableLoadMore(true)
        }
        adapter?.setLoadMoreView(CustomLoadMoreView())
        mRcvList.adapter = adapter
        when (getChannelType()) {
            0 -> {
                titleView.setmCenterDesc(getString(R.string.wonderful_review))
            }
            1 -> {
                titleView.setmCenterDesc(getString(R.string.young_life))
            }
            2 -> {//young 热点
                titleView.setmCenterDesc(getString(R.string.buried_ht_live_wd_young))
            }
            3 -> {//有酒有故事
                titleView.setmCenterDesc(getString(R.string.buried_ht_live_wd_story))
            }
            4 -> {//新闻
                titleView.setmCenterDesc(getString(R.string.buried_ht_live_wd_news))
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        disposable = RxBus.getInstance().toObservable(ContentCountEvent::class.java)
                .subscribe { notifyNumEvent ->
                    val entityId = notifyNumEvent.contentId
                    // If there is no adapter yet, the event is dropped.
                    val list = adapter?.data ?: return@subscribe
                    // Only the first item with a matching id is updated.
                    val entity = list.find {
                        it.id == entityId
                    }
                    entity?.apply {
                        // The type value selects the counter: 0 is ups, 1 is comments, 2 is views.
                        // Any other value changes nothing but still triggers a redraw.
                        when (notifyNumEvent.type) {
                            0-> this.ups ++
                            1-> this.comments ++
                            2-> this.views++
                        }
                        // The whole list is redrawn, not just the changed row.
                        adapter?.notifyDataSetChanged()
                    }
                }
    }
    // The result of subscribe is not kept here. The fourth consumer passes each fetch subscription
    // to addDisposable instead.
    @SuppressLint("CheckResult")
    private fun fetchData(refresh: Boolean) {
        // Requests ten rows for the current page of this channel type.
        ActivityApi.queryChannelByType(getChannelType(), page, 10)
                .doOnSubscribe {
                    // The full-screen loading view appears only for the first load from loadData,
                    // not during refresh or load-more.
                    if (!refresh) {
                        loadingLayout.showLoadingLayout()
                    }
                }
                .doFinally {
                    if (refresh) mRefreshLayout.refreshComplete()
                }
                .subscribe(Consumer{
                    val rows = it.rows
                    if(page == 1){
                        // A first page with a total of 0 shows the empty view. Any other total
                        // shows the content.
                        if(it.total == 0){
                            loadingLayout.showEmpty()
                        }else{
                            loadingLayout.showNetLayout()
                        }
                    }
                    if (page == 1) {
                        adapter?.setNewData(rows)
                    } else {
                        adapter?.addData(rows)
                        adapter?.notifyDataSetChanged()
                    }
                    // Load-more stops once the list holds as many rows as the total. With a total
                    // of 25, pages of 10, 10 and 5 give 20 after page 2, which continues, and 25
                    // after page 3, which ends.
                    if (adapter?.data != null && adapter?.data!!.size >= it.total) {
                        adapter?.loadMoreEnd(true)
                    } else {
                        adapter?.loadMoreComplete()
                    }
                    // This runs only on success, so after an error the next attempt asks for the
                    // same page again.
                    page++
                },
                        Consumer{
                            // The error screen appears only when the first load from loadData
                            // fails.
                            if (!refresh) {
                                loadingLayout.showErrorLayout()
                            }
                            // Any page after the first marks the load-more footer as failed so the
                            // user can retry.
                            if (page != 1) {
                                adapter?.loadMoreFail()
                            }
                        },
                        Action {},
                        Consumer { disposable ->
                    addDisposable(disposable)
                })

    }

    override fun initViews() {
    }

    // Subclasses return the channel kind. This class handles values 0 to 4.
    abstract fun getChannelType(): Int
    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the counter updates once the activity is gone.
        disposable?.dispose()
    }

    // The first load uses refresh false, so the loading view shows and a failure shows the error
    // screen.
    override fun loadData() {
        fetchData(false)
    }
}
