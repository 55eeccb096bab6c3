/*
 * Lists the tenant records of one contract in a pull-to-refresh list and opens a renter's details
 * when a row is tapped. The contract id is read from the intent in initData and sent to TenantApi
 * on every load. Loads start from loadData, from a RenterListRefreshEvent on RxBus, or from a pull
 * refresh, and each goes through loadRecords. loadRecords fills the adapter and switches
 * loading_layout between its loading, content, empty and error states. The RxBus subscription is
 * kept in disposable and ended in onDestroy.
 */
package com.evlenor.bigplus.ui.activity.service

import com.evlenor.bigplus.R
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.adapter.service.TenantRecordAdapter
import com.evlenor.bigplus.api.TenantApi
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper
import com.evlenor.bigplus.dao.cache.FlexValuesDao
import com.evlenor.bigplus.entity.others.FlexValuesEntity
import com.evlenor.bigplus.entity.service.TenantRecordEntity
import com.evlenor.bigplus.event.tenant.RenterListRefreshEvent
import com.evlenor.bigplus.ui.activity.house.RenterDetailsActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigpluslib.utils.RxBus
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_renter_list.*
import org.jetbrains.anko.startActivity

class RenterListActivity : BaseActivity() {

    /**
     * Stays 0 when the intent has no extra_contract_id, and that 0 is still sent to the API.
     */
    private var contractId: Long = 0L
    private var adapter: TenantRecordAdapter? = null
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_renter_list
    }

    override fun initViews() {
    }

    override fun initData() {
        contractId = intent.getLongExtra("extra_contract_id", 0L)

        mRcvRenter.layoutManager = LinearLayoutManager(this)
        // Only pull refresh is used, which is why onLoadMore below is empty.
        mRcvRenter.setLoadingMoreEnabled(false)

        // Record type flex values read from the local database are given to the adapter along with
        // the records.
        val recordTypeFlexList: List<FlexValuesEntity> = FlexValuesDao(databaseHelper).queryBySuperCode("10100110")
        adapter = TenantRecordAdapter(this, 1, recordTypeFlexList)
        mRcvRenter.adapter = RecyclerAnimationHelper.applySlideInAnimation(mRcvRenter, adapter)
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, item: Any?, position: Int) {
                // Items come from the records set in loadRecords, so each is a TenantRecordEntity
                // whose customer and tenant ids are passed to RenterDetailsActivity.
                val entity: TenantRecordEntity = item as TenantRecordEntity

                startActivity<RenterDetailsActivity>(
                        "extra_customer_id" to entity.customerId,
                        "extra_tenant_id" to entity.tenantId
                )
            }
        })
    }

    override fun initEvents() {
        super.initEvents()

        // Every RenterListRefreshEvent posted on RxBus reloads the list as a first load, so the
        // loading layout is shown again.
        disposable = RxBus.getInstance().toObservable<RenterListRefreshEvent>(RenterListRefreshEvent::class.java)
                .subscribe { t -> loadData() }
    }

    override fun setListeners() {
        super.setListeners()
        mRcvRenter.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {

            }

            override fun onRefresh() {
                // Passes true when the adapter already holds rows, so pulling a filled list keeps
                // the current layout. On an empty list it behaves as a first load and shows the
                // loading layout.
                loadRecords(ObjectUtils.isNotEmpty(adapter?.getData()))
            }
        })
    }

    // When isLoadMore is true the list already shows data, so the loading layout is left untouched.
    @SuppressLint("CheckResult")
    private fun loadRecords(isLoadMore: Boolean) {
        TenantApi.getTenantRegisterList(contractId)
                .doOnSubscribe {
                    if (!isLoadMore) loading_layout.showLoadingLayout()
                }.doFinally {
                    // Runs after success or error alike, so the pull-to-refresh indicator is
                    // always stopped.
                    mRcvRenter.refreshComplete()
                }.subscribe(Consumer {
                    if (ObjectUtils.isNotEmpty(it.data)) {
                        if (!isLoadMore) loading_layout.showNetLayout()
                        adapter?.setData(it.data)
                    } else {
                        // An empty result clears the adapter, so rows from an earlier load are
                        // removed.
                        adapter?.setData(ArrayList())
                        if (!isLoadMore) loading_layout.showEmpty()
                    }
                }, Consumer {
                    // Errors change the layout only on a first load: with no connection the
                    // network error view is shown, otherwise the generic error view.
                    if (!isLoadMore) {
                        if (!NetworkUtils.isConnected()) {
                            loading_layout.showNetError()
                        } else {
                            loading_layout.showErrorLayout()
                        }
                    }
        }, EmptyAction, Consumer {
            // The subscription is handed to addDisposable as soon as it starts.
            addDisposable(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so that an event posted after destruction does not call
        // loadData on this activity.
        if (disposable != null) {
            disposable!!.dispose()
        }
    }


    @SuppressLint("CheckResult")
    override fun loadData() {
        // Always a first load, so the loading layout is shown while the request runs.
        loadRecords(false)
    }
}
