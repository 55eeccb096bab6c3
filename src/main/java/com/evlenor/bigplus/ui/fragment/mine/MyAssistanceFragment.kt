/*
 * Shows the user's assistance records as a paged list and opens a web detail page for a record
 * that is tapped or shared. initViews builds the XRecyclerView with load-more on and pull refresh
 * off, and puts a slide-in animation wrapper around the adapter. lazyLoad then asks for page 1,
 * and the loading listener asks for the pages after it. Every request goes through requestData,
 * which stores the page in the inherited pageNo and passes the rows, the shared assistanceList and
 * the adapter to handlePageData. Item clicks and onShareClick build the same URL from activityId,
 * the user id and the optional assistanceId and installmentId.
 */
package com.evlenor.bigplus.ui.fragment.mine

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper
import com.evlenor.bigplus.mine.adapter.AssistanceAdapter
import com.evlenor.bigplus.api.CrmApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.mine.MyAssistanceEntity
import com.evlenor.bigplus.event.mine.MineRefreshEvent
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigpluslib.utils.RxBus
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import org.jetbrains.anko.startActivity

/**
 * @description: 我的助力
 */
@SensorsDataFragmentTitle(title = "我与好友-我的助力")
class MyAssistanceFragment : BaseFragment(), AssistanceAdapter.AssistanceActionListener {

    /**
     * recyclerView
     */
    private lateinit var mMyHelpRcv: XRecyclerView

    /**
     * 我的助力列表 adapter
     */
    private lateinit var myHelpAdapter: AssistanceAdapter

    /**
     * 助力数据列表
     */
    private val assistanceList = arrayListOf<MyAssistanceEntity>()

    companion object {
        fun newInstance(): MyAssistanceFragment {
            return MyAssistanceFragment()
        }
    }

    /**
     * 获取它的 scrollableView
     */
    override fun getScrollableView(): XRecyclerView {
        return mMyHelpRcv
    }

    /**
     * 请求数据
     */
    @SuppressLint("CheckResult")
    private fun requestData(pageNo: Int, isRefresh: Boolean) {

        // Every page-1 load, whether the first load or a pull refresh, posts MineRefreshEvent on
        // the bus; later pages post nothing.
        if (pageNo == 1) {
            // 请求第一页时发送刷新事件
            RxBus.getInstance().post(MineRefreshEvent())
        }

        // Stored before the request is made, so the next onLoadMore counts up from the last page
        // asked for, even if that request failed.
        this.pageNo = pageNo

        // The fourth subscribe callback passes the subscription to addDisposable, so it is tracked
        // with the fragment's other subscriptions.
        CrmApi.getMyAssistances(pageNo, pageSize = pageSize)
            .doOnSubscribe {
                // Only the first load (isRefresh false) shows the full loading layout; pull
                // refresh and load-more pass true and skip it.
                if (!isRefresh) {
                    loadingLayout.showLoadingLayout()
                }
            }.subscribe({ response ->
                handlePageData(mMyHelpRcv, assistanceList, response!!.rows, myHelpAdapter, isRefresh)
            }, { e ->
                handleRequestError(mMyHelpRcv, e, isRefresh)
            }, {
            }, { disposable ->
                addDisposable(disposable)
            })

    }

    /**
     * 是否允许下拉刷新
     */
    fun setRefreshEnabled(enabled: Boolean) {
        mMyHelpRcv.setPullRefreshEnabled(enabled)
    }

    override fun getLayoutId() = R.layout.fragment_assitance_my

    /**
     * 延迟加载数据
     */
    @SuppressLint("CheckResult")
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
        mMyHelpRcv = rootView.findViewById(R.id.mMyHelpRcv)
        // 设置是否允许加载更多
        mMyHelpRcv.setLoadingMoreEnabled(true)
        // Pull refresh starts off; a host can turn it on later through setRefreshEnabled.
        mMyHelpRcv.setPullRefreshEnabled(false)
        mMyHelpRcv.layoutManager = LinearLayoutManager(mContext)
        // Passing this registers the fragment as AssistanceActionListener, so share taps in the
        // adapter reach onShareClick.
        myHelpAdapter = AssistanceAdapter(mContext, 1, this)
        val wrapper = RecyclerAnimationHelper.applySlideInAnimation(mMyHelpRcv, myHelpAdapter)
        // The list gets the animation wrapper, but data still goes through myHelpAdapter.
        mMyHelpRcv.adapter = wrapper
    }

    override fun setRetryListeners() {
        // This method uses mMyHelpRcv and myHelpAdapter, so it must run after initViews has set
        // them.
        super.setRetryListeners()
        // XRecyclerView 刷新监听
        mMyHelpRcv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // 下拉刷新
                requestData(1, true)
            }

            override fun onLoadMore() {
                // 加载更多
                pageNo += 1
                // Example: after page 1 has loaded, the first load-more raises pageNo to 2 and
                // requests page 2.
                requestData(pageNo, true)
            }
        })
        // data is cast to MyAssistanceEntity; an item of any other type would throw
        // ClassCastException here.
        myHelpAdapter.setOnItemClickListener { _, _, data, _ ->
            val info = data as MyAssistanceEntity
            // 拼装链接地址，打开web
            var path =
                "/crm/pubReq/wxActivities/assistance/assistanceView?activityId=${info.activityId}&userId=${AppApplication.userData.id}"
            //如果有 asId ，追加到链接上
            if (info.assistanceId > 0) {
                // Example: activityId 7, user 3, assistanceId 12, installmentId 0 gives
                // "...assistanceView?activityId=7&userId=3&assistanceId=12" with no installmentId
                // part.
                path = "$path&assistanceId=${info.assistanceId}"
            }
            // 如果有 installmentId，追加到链接上
            val fullPath = if (info.installmentId > 0) "$path&installmentId=${info.installmentId}" else path
            // The path starts with "/", so it is appended straight after the host.
            val url = "${ApiUrls.getHost()}$fullPath"
            // show_extra_title false is passed to WebViewActivity together with the built URL.
            mActivity.startActivity<WebViewActivity>("extra_url" to url, "show_extra_title" to false)
        }

    }

    /**
     * 打开助力详情页
     */
    override fun onShareClick(entity: MyAssistanceEntity) {
        // 拼装链接地址，打开web
        var path =
            "/crm/pubReq/wxActivities/assistance/assistanceView?activityId=${entity.activityId}&userId=${AppApplication.userData.id}"
        //如果有 asId ，追加到链接上
        if (entity.assistanceId > 0) {
            // Same URL rule as the item click, so a share tap and a row tap open the same page.
            path = "$path&assistanceId=${entity.assistanceId}"
        }
        // 如果有 installmentId，追加到链接上
        val fullPath = if (entity.installmentId > 0) "$path&installmentId=${entity.installmentId}" else path
        val url = "${ApiUrls.getHost()}$fullPath"
        mActivity.startActivity<WebViewActivity>("extra_url" to url, "show_extra_title" to false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
