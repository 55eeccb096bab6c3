/*
 * Shows the user's recommended friends as a paged list and opens a friend detail screen when a row
 * is tapped. initViews builds the list with load-more on and pull refresh off, and gives the
 * adapter dictionary rows read from the local database under code "80006". lazyLoad asks for page
 * 1. Later pages come from the load-more listener, and an AppRefreshEvent or RecommendRefreshEvent
 * on the RxBus reloads page 1. Every request goes through requestData, which stores the page in
 * pageNo and passes the rows, recommendList and the adapter to handlePageData.
 */
package com.evlenor.bigplus.ui.fragment.mine

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper
import com.evlenor.bigplus.mine.adapter.RecommendAdapter
import com.evlenor.bigplus.api.CrmApi
import com.evlenor.bigplus.dao.cache.FlexValuesDao
import com.evlenor.bigplus.entity.mine.MyRecommendEntity
import com.evlenor.bigplus.event.app.AppRefreshEvent
import com.evlenor.bigplus.event.mine.MineRefreshEvent
import com.evlenor.bigplus.event.mine.RecommendRefreshEvent
import com.evlenor.bigplus.ui.activity.mine.FriendsDetailsActivity
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigpluslib.utils.RxBus
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * @description: 我与好友-我的推荐 Fragment
 */
@SensorsDataIgnoreTrackAppViewScreen
class MyRecommendFragment : BaseFragment() {

    companion object {
        fun newInstance(): MyRecommendFragment {
            return MyRecommendFragment()
        }
    }

    /**
     * XRecyclerView view
     */
    private lateinit var mMyRecommendRcv: XRecyclerView

    /**
     * 我的推荐 列表 adapter
     */
    private lateinit var myRecommendAdapter: RecommendAdapter

    /**
     * 推荐数据列表
     */
    private val recommendList = ArrayList<MyRecommendEntity>()

    /**
     * 获取它的 scrollableView
     */
    override fun getScrollableView(): XRecyclerView {
        return mMyRecommendRcv
    }

    /**
     * 请求数据
     */
    @SuppressLint("CheckResult")
    private fun requestData(pageNo: Int, isRefresh: Boolean) {

        // Each page-1 load, including the bus-triggered reloads, posts MineRefreshEvent.
        if (pageNo == 1) {
            // 请求第一页时发送刷新事件
            RxBus.getInstance().post(MineRefreshEvent())
        }

        // Stored before the request is made, so onLoadMore counts up from the last page asked for,
        // even if that request failed.
        this.pageNo = pageNo

        CrmApi.getMyRecommendations(pageNo, pageSize = pageSize)
            .doOnSubscribe {
                // Only the first load shows the full loading layout; the other callers pass
                // isRefresh true.
                if (!isRefresh) {
                    loadingLayout.showLoadingLayout()
                }
            }.subscribe({ response ->
                handlePageData(mMyRecommendRcv, recommendList, response!!.rows, myRecommendAdapter, isRefresh)
            }, { e ->
                handleRequestError(mMyRecommendRcv, e, isRefresh)
            }, {
            }, { disposable ->
                addDisposable(disposable)
            })

    }

    /**
     * 是否允许下拉刷新
     */
    fun setRefreshEnabled(enabled: Boolean) {
        mMyRecommendRcv.setPullRefreshEnabled(enabled)
    }

    override fun getLayoutId() = R.layout.fragment_my_recommend

    /**
     * 延迟加载数据
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // 请求数据
        requestData(1, false)
    }

    override fun loadData() {
    }

    override fun bindViews() {
    }

    override fun initViews() {
        // 初始化 XRecyclerView
        mMyRecommendRcv = rootView.findViewById(R.id.mMyRecommendRcv)
        // 设置是否允许加载更多
        mMyRecommendRcv.setLoadingMoreEnabled(true)
        mMyRecommendRcv.setPullRefreshEnabled(false)
        mMyRecommendRcv.layoutManager = LinearLayoutManager(mContext)

        // The dictionary is read once, when the views are built; rows stored later are not seen
        // until initViews runs again.
        val flexValuesDao = FlexValuesDao(getDatabaseHelper())
        // 读取编码 80006 下的字典数据
        val flexValuesEntityList = flexValuesDao.queryBySuperCode("80006")
        // The adapter gets the dictionary rows at construction, before any page data arrives.
        myRecommendAdapter = RecommendAdapter(mContext, 1, flexValuesEntityList)
        val wrapper = RecyclerAnimationHelper.applySlideInAnimation(mMyRecommendRcv, myRecommendAdapter)
        mMyRecommendRcv.adapter = wrapper
    }

    @SuppressLint("CheckResult")
    override fun setRetryListeners() {
        super.setRetryListeners()
        // isRefresh is recommendList.isNotEmpty(): when rows are already shown, the reload is
        // quiet, and when the list is empty the loading layout appears.
        RxBus.getInstance().toObservable(AppRefreshEvent::class.java)
            .subscribe({
                // 刷新列表数据
                requestData(1, recommendList.isNotEmpty())
            }, {
            }, {
            }, { disposable ->
                addDisposable(disposable)
            })
        // RecommendRefreshEvent gets the same reload handling as AppRefreshEvent; both
        // subscriptions are passed to addDisposable.
        RxBus.getInstance().toObservable(RecommendRefreshEvent::class.java)
            .subscribe({
                // 刷新列表数据
                requestData(1, recommendList.isNotEmpty())
            }, {
            }, {
            }, { disposable ->
                addDisposable(disposable)
            })

        // XRecyclerView 刷新监听
        mMyRecommendRcv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // 下拉刷新,重新请求第一页数据
                requestData(1, true)
            }

            override fun onLoadMore() {
                // 加载更多
                pageNo += 1
                // Example: with pageNo at 3, a load-more requests page 4, and requestData stores
                // 4.
                requestData(pageNo, true)
            }
        })
        // data is cast to MyRecommendEntity; an item of another type would throw
        // ClassCastException.
        myRecommendAdapter.setOnItemClickListener { _, _, data, _ ->
            FriendsDetailsActivity.start(mActivity, data as MyRecommendEntity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
