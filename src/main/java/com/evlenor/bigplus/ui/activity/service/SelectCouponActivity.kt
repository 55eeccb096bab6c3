/*
 * Lets the user pick coupons from the ones usable for given fee codes and a project, then returns
 * the checked ones to the caller. The fee codes, the project id and any coupons chosen earlier
 * arrive as intent extras. A refresh first asks FlexValuesPresenter for flex values. When the
 * TaskView callback onTaskDone fires, CouponSelectPresenter requests the coupons, and the list
 * arrives in showCanUseCoupons. CouponSelectPresenter holds the checked state that item taps
 * toggle and that the confirm button returns.
 */
package com.evlenor.bigplus.ui.activity.service

import com.evlenor.bigplus.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.adapter.service.CanUseCouponAdapter
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity
import com.evlenor.bigplus.presenter.CouponSelectPresenter
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.view.CardCouponView
import com.evlenor.bigplus.contract.view.TaskView
import com.jakewharton.rxbinding2.view.RxView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_select_coupon.*
import java.util.concurrent.TimeUnit

class SelectCouponActivity : BaseActivity(), CardCouponView, TaskView {


    companion object {

    }

    private var couponPresenter: CouponSelectPresenter? = null
    private var listPresenter: FlexValuesPresenter? = null

    private var adapter: CanUseCouponAdapter? = null

    /**
     * Both stay empty strings when the matching extra is absent, and are sent that way in the
     * coupon request.
     */
    private var feeCodes = ""
    private var projectId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_choice_coupon
    }

    private fun loadCoupons() {
        loadingLayout.hideLoading()
        listPresenter?.loadFlexValues(TAG, "1000106,1000107")
    }

    override fun onFail(code: String?, message: String?) {
        if (xrecyclerview != null) {
            xrecyclerview.refreshComplete()

            handleApiError(code, message)
        }
    }

    override fun initData() {
        xrecyclerview.setLoadingMoreEnabled(false)
        xrecyclerview.layoutManager = LinearLayoutManager(context)
        // The adapter receives listPresenter, so initViews must have created the presenters before
        // initData runs.
        adapter = CanUseCouponAdapter(context, 1, listPresenter)
        xrecyclerview.adapter = RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter)

        val intent = intent
        if (intent.hasExtra("extra_project_id")) {
            projectId = intent.getStringExtra("extra_project_id")
        }
        if (intent.hasExtra("extra_feecodes")) {
            feeCodes = intent.getStringExtra("extra_feecodes")
        }


        // Coupons chosen earlier are marked as checked in the presenter, so they show as selected
        // once the list loads.
        if (intent.hasExtra("extra_choiced_coupon")) {
            couponPresenter?.setCheckedCoupons(intent.getSerializableExtra("extra_choiced_coupon") as ArrayList<CanUseCardCouponsEntity>)
        }
    }

    @SuppressLint("CheckResult")
    override fun setListeners() {
        super.setListeners()
        xrecyclerview.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                loadCoupons()
            }

            override fun onLoadMore() {

            }
        })

        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, item: Any?, position: Int) {
                val entity = item as CanUseCardCouponsEntity
                // Coupons with isCanChoice false ignore taps; any other coupon flips its checked
                // state in the presenter.
                if (!entity.isCanChoice) {
                    return
                }
                couponPresenter?.setCouponChecked(entity, !entity.isChecked())

                // Redraws every row so the check marks match the presenter's state after the
                // toggle.
                adapter?.notifyDataSetChanged()
            }
        })

        // throttleFirst drops further taps within one second, so the result is set and finish is
        // called once per burst of taps.
        RxView.clicks(bt_confirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(Consumer {
            val intent: Intent = Intent()
            // Uses the same key as the incoming extra, so the caller can pass this list back to
            // preselect coupons next time.
            intent.putExtra("extra_choiced_coupon", couponPresenter?.checkedCoupons)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }


    override fun initViews() {
        couponPresenter = CouponSelectPresenter(this)
        listPresenter = FlexValuesPresenter(this)
    }

    override fun showCanUseCoupons(entityList: MutableList<CanUseCardCouponsEntity>) {
        if (xrecyclerview != null) {
            if (entityList.size == 0) {
                // An empty list shows the no-coupon empty view. In both cases the refresh
                // indicator stops and the adapter receives the list, so an empty result clears the
                // rows.
                loadingLayout.showEmptyLayout(R.drawable.empty_no_coupon, "无优惠券", "天苍苍野茫茫，听说优惠券有点脸盲")
            } else {
                loadingLayout.hideLoading()
            }
            xrecyclerview.refreshComplete()
            adapter?.setData(entityList)
        }
    }

    override fun onTaskFail(code: String?, message: String?) {
        // The view can be gone when a late callback arrives, and then the error is ignored.
        if (xrecyclerview == null) {
            return
        }
        handleApiError(code, message)
    }

    override fun onTaskDone() {
        if (xrecyclerview == null) {
            return
        }

        // Starts the coupon request once the flex values task reports done.
        couponPresenter?.loadCoupons(TAG, "1", feeCodes, projectId)
    }

    override fun loadData() {
        // Triggers the pull-to-refresh, whose onRefresh calls loadCoupons.
        xrecyclerview.refresh()
    }
}
