/*
 * Shows a two-column grid of vote activities, lets the user open a vote page or vote in place, and
 * reloads the list after voting or on refresh. initData collects the activity ids from the
 * launching link or from a passed channel list. loadData queries the votes for those ids, first
 * fetching the channel list when none was passed. The channel list supplies each activity's page
 * URL, so openVotePage can only open activities it contains.
 */
package com.evlenor.bigplus.ui.activity.life

import android.annotation.SuppressLint
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigplus.entity.young.VoteOption
import com.evlenor.bigplus.event2.AppEvents
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.fragment.life.AttitudeShowAdapter
import com.evlenor.bigplus.ui.fragment.life.VoteActionListener
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_attitude_show.*
import org.jetbrains.anko.startActivity

class AttitudeShowActivity : BaseActivity(), VoteActionListener {

    private var adapter: AttitudeShowAdapter? = null
    /**
     * Channel entries supply page URLs for openVotePage; empty until filled from the intent extra
     * or by loadData.
     */
    private var channelBeans: List<ChannelDataBean> = ArrayList()
    private val activityIds: ArrayList<String> = ArrayList()
    private var disposable: Disposable? = null

    override fun getLayoutId() = com.evlenor.bigplus.R.layout.activity_attitude_show

    override fun initData() {
        // A launching link takes priority: its comma-separated activityIds parameter, e.g. "3,7"
        // giving ids 3 and 7, is used and no channel list is read; without a link the ids come
        // from the serialized channel list extra.
        intent.data?.also {
            it.getQueryParameter("activityIds")?.also { ids ->
                for (item in ids.split(",")) {
                    activityIds.add(item)
                }
            }
        } ?: also {
            channelBeans =
                intent.getSerializableExtra("activity_list") as List<ChannelDataBean>
            for (item in channelBeans) {
                activityIds.add(item.activityId)
            }
        }

        // Padding is 20dp left and top but 10dp right; with clipToPadding off, items can scroll
        // into the padding area.
        mRcvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRcvList.setPadding(
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(10f),
            0
        )
        mRcvList.clipToPadding = false
        adapter = AttitudeShowAdapter(this)
        mRcvList.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        // Any AppEvents posted on the bus reloads the list in refresh mode, so no loading layout
        // is shown; the subscription is handed to addDisposable.
        disposable =
            RxBus.getInstance().toObservable(AppEvents::class.java)
                .subscribe { loadData(true) }
        disposable?.also { it1 -> addDisposable(it1) }
    }

    override fun setListeners() {
        super.setListeners()
        mRefreshLayout.setOnRefreshListener(object : RefreshListener {

            override fun onRefreshBegin(frame: RefreshFrameLayout) {
                loadData(true)
            }
        })
    }

    override fun onViewResult(activityId: Long) {
        openVotePage(activityId, false)
    }

    override fun onJoinVote(activityId: Long, revote: Boolean) {
        // Login is required to vote but not to view results.
        if (!checkLogin()) {
            return
        }
        openVotePage(activityId, true)
    }

    @SuppressLint("CheckResult")
    override fun onSelectOption(activityId: Long, option: VoteOption?) {
        if (!checkLogin()) {
            return
        }
        // A missing option sends 0 for both ids. After the vote succeeds the same id list is
        // queried again so the adapter shows updated results; a failure in either call shows the
        // failure toast.
        ActivityApi
            .submitVote(activityId, option?.voteId ?: 0, option?.id ?: 0)
            .flatMap { ActivityApi.queryVoteActivities(activityIds.toTypedArray()) }
            .doOnSubscribe { hideLoading() }
            .doFinally { showEmpty() }
            .subscribe({
                adapter?.setCurrentTime(it.data.currentDate)
                adapter?.replaceData(it.data.activityList)
                ToastUtils.showShort("投票成功")
            }, {
                ToastUtils.showShort("投票失败")
            }, {}, { addDisposable(it) })
    }

    @SuppressLint("CheckResult")
    private fun loadData(refresh: Boolean) {
        // The branch is chosen from whether a channel list is already held.
        Observable.just(ObjectUtils.isNotEmpty(channelBeans))
            .flatMap {
                if (it) {
                    ActivityApi
                        .queryVoteActivities(activityIds.toTypedArray())
                } else {
                    // No channel list was passed in, so load it before querying the votes
                    ActivityApi.queryAttitudeShow()
                        .flatMap {
                            // Stored so openVotePage can find URLs for these activities.
                            channelBeans = it.data.appLifeVote
                            ActivityApi
                                .queryVoteActivities(activityIds.toTypedArray())
                        }
                }
            }
            .doOnSubscribe {
                // Only the initial load shows the full-screen loading layout; refreshes rely on
                // the pull indicator, which doFinally stops.
                if (!refresh) {
                    loadingLayout.showLoadingLayout()
                }
            }
            .doFinally {
                if (refresh)
                    mRefreshLayout.refreshComplete()
            }
            .subscribe({
                if (ObjectUtils.isNotEmpty(it.data.activityList)) {
                    loadingLayout.showNetLayout()
                    adapter?.setCurrentTime(it.data.currentDate)
                    adapter?.replaceData(it.data.activityList)
                } else {
                    loadingLayout.showEmpty()
                }
            }, {
                // A failed refresh keeps the current list on screen instead of switching to the
                // error layout.
                if (!refresh)
                    loadingLayout.showErrorLayout()
            }, {}, { addDisposable(it) })
    }

    /**
     * Matches by number: an activity id of 12 finds the entry whose string id is "12". For a
     * revote, "&revote=1" is appended to the converted URL; with no match a toast is shown and
     * nothing opens.
     */
    private fun openVotePage(activityId: Long, revote: Boolean) {
        var url: String? = null
        for (item in channelBeans) {
            if (item.activityId.toLong() == activityId) {
                url = NavigationUtils.toApiUrl(item.activityUrl)
                break
            }
        }
        if (ObjectUtils.isNotEmpty(url)) {
            startActivity<WebViewActivity>(
                "extra_url" to (if (revote) "$url&revote=1" else url),
                "show_extra_title" to false,
                "is_from_vote" to true,
                "shareType" to SensorDataHelper.SensorPropertyConstants.SHARE_ATTITUDE_SHOW.constant
            )
        } else {
            ToastUtils.showShort("投票链接不存在")
        }
    }

    /**
     * Entry point from the base class; loads in non-refresh mode so the loading layout appears.
     */
    override fun loadData() {
        loadData(false)
    }

    override fun initViews() {
    }
}
