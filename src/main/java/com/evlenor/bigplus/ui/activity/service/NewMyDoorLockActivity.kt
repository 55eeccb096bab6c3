/*
 * Lists the user's door locks per entity: it fetches them from HouseApi and flattens each entity's
 * house locks and room locks into one display list. loadData fetches only when checkCheckIn
 * passes. A pull refresh and every successful lock action fetch the list again. The adapter's
 * listener sends three actions: opening a lock asks for a six-digit password to reset, delivering
 * keys syncs locks by UUID, and refreshing a lock requests a temporary password. Every
 * subscription is registered through addDisposable.
 */
package com.evlenor.bigplus.ui.activity.service

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.service.MyDoorLockAdapter
import com.evlenor.bigplus.api.HouseApi
import com.evlenor.bigplus.entity.service.NewMyDoorLockEntity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.widget.dialog.PasswordInputDialog
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_new_my_door_lock.*

/**
 * 门锁列表界面
 */
class NewMyDoorLockActivity : BaseActivity() {

    // Created in initData; setListeners reaches it through safe calls, so the listener is attached
    // only if initData has already run.
    private var adapter: MyDoorLockAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_new_my_door_lock
    }

    override fun loadData() {
        if (checkCheckIn()) {
            refreshLockList(false)
        }
    }

    override fun initViews() {

    }

    override fun initData() {
        mRcvList.layoutManager = LinearLayoutManager(this)
        // A 20dp bottom padding with clipToPadding off lets the last row scroll clear of the
        // screen edge instead of being cut off.
        mRcvList.setPadding(0, 0, 0, SizeUtils.dp2px(20f))
        mRcvList.clipToPadding = false
        adapter = MyDoorLockAdapter()
        // Load-more is off because refreshLockList always replaces the whole list.
        adapter?.setEnableLoadMore(false)
        mRcvList.adapter = adapter
    }

    override fun setListeners() {
        super.setListeners()
        mRefreshLayout.setOnRefreshListener(object : RefreshListener {
            override fun onRefresh(frame: RefreshFrameLayout) {
                // Passing true skips the full-screen loading layout and closes the refresh header
                // when the request ends.
                refreshLockList(true)
            }
        })
        adapter?.setListener(object : MyDoorLockAdapter.DoorLockListener {
            override fun onLockOpened(lockUuid: String, houseId: Long, lockId: Long) {
                showPasswordDialog(lockUuid, houseId, lockId)
            }

            @SuppressLint("CheckResult")
            override fun onKeysDelivered(lockUuid: Array<String>, houseId: Long) {
                // Sends the given UUID array with the house id. On success it shows the sync
                // message and reloads the list.
                HouseApi.fetchLocksByUuids(houseId, lockUuid)
                    .doOnSubscribe(Consumer<Disposable> { hideLoading() })
                    .doFinally(Action { showEmpty() })
                    .subscribe(Consumer<ListResponse<Unit>> {
                        showStatus(R.string.synchronous_success)
                        refreshLockList(true)
                    }, Consumer<Throwable> { }, Action { }, Consumer<Disposable> { addDisposable(it) })
            }

            @SuppressLint("CheckResult")
            override fun onLockRefreshed(lockUuid: String, houseId: Long) {
                // Requests a temporary password for one lock. On success it reloads the list the
                // same way.
                HouseApi.addTempPassword(lockUuid, houseId)
                    .doOnSubscribe(Consumer<Disposable> { hideLoading() })
                    .doFinally(Action { showEmpty() })
                    .subscribe(Consumer<BaseResponse<Any>> {
                        showStatus(R.string.synchronous_success)
                        refreshLockList(true)
                    }, Consumer<Throwable> { }, Action { }, Consumer<Disposable> { addDisposable(it) })
            }
        })
    }

    /**
     * 重置密码
     */
    private fun showPasswordDialog(lockUuid: String, houseId: Long, lockId: Long) {
        val dialog = PasswordInputDialog(this)
        dialog.setOnPasswordCompleteListener(object : PasswordInputDialog.OnPasswordCompleteListener {
            override fun onPasswordComplete(password: String?) {
                // Only exactly six characters are accepted. Null or any other length shows a toast
                // and sends no request.
                if (password == null || password.length != 6) {
                    ToastUtils.showShort("新密码长度不正确！")
                } else {
                    // Success shows the reset tip and reloads the list; failure only shows a
                    // toast.
                    HouseApi.resetLockPassword(houseId, lockId, lockUuid, password)
                        .doOnSubscribe(Consumer<Disposable> { hideLoading() })
                        .doFinally(Action { showEmpty() })
                        .subscribe(Consumer<BaseResponse<Unit>> {
                            //刷新列表
                            ToastUtils.showLong(R.string.password_reset_tip)
                            refreshLockList(true)
                        }, Consumer<Throwable> {
                            ToastUtils.showShort("密码重置失败！")
                        }, Action { }, Consumer<Disposable> { addDisposable(it) })
                }
            }
        })
        dialog.showDialog()
    }

    @SuppressLint("CheckResult")
    private fun refreshLockList(refresh: Boolean) {
        HouseApi.fetchDoorLocks()
            .doOnSubscribe(Consumer<Disposable> {
                // Only the first load covers the screen with the loading layout, since a pull
                // refresh already shows its own header.
                if (!refresh) {
                    loading_layout.showLoadingLayout()
                }
            })
            .doFinally(Action {
                // doFinally runs after both success and error, so the refresh header always
                // closes.
                if (refresh) {
                    mRefreshLayout.refreshComplete()
                }
            })
            .subscribe(
                Consumer<ListResponse<NewMyDoorLockEntity>> {
                    // Shows the content layout when there are rows and the empty layout otherwise.
                    // Either way the adapter's data is replaced by the rebuilt list.
                    if (ObjectUtils.isNotEmpty(it!!.rows)) {
                        loading_layout.showNetLayout()
                    } else {
                        loading_layout.showEmpty()
                    }
                    adapter?.replaceData(buildLockList(it.rows))
                },
                Consumer {
                    // Any request error switches to the error layout.
                    loading_layout.showErrorLayout()
                },
                Action { },
                Consumer { addDisposable(it) })
    }

    /**
     * 设置数据内容
     */
    private fun buildLockList(lockList: List<NewMyDoorLockEntity>): List<NewMyDoorLockEntity> {
        // Changes each entity in place and returns the same list.
        for (entity in lockList) {
            var itemLockName: String
            val tempLockList = ArrayList<NewMyDoorLockEntity.LockBean>()
            for ((index, lock) in entity.houseList.withIndex()) {
                // House locks are numbered only when there are at least two. With two locks the
                // names are 外门锁1 and 外门锁2; with one lock it is just 外门锁.
                itemLockName = if (entity.houseList.size >= 2) {
                    "外门锁" + (1 + index)
                } else {
                    "外门锁"
                }
                lock.lockName = itemLockName
                if (null != lock.lockUuid) {
                    // A house lock's UUID array holds only its own UUID.
                    lock.lockUuidArray = arrayOf(lock?.lockUuid!!)
                }
                tempLockList.add(lock)
            }
            // Collects the UUIDs of house locks whose id is null and puts them in front of each
            // room lock's own UUID. Example: null-id house locks A and B with room lock C give C
            // the array [A, B, C].
            val houseArray = entity.houseList.filter {
                null == it.id
            }.map {
                it.lockUuid
            }.toTypedArray()
            for ((index, lock) in entity.roomList.withIndex()) {
                lock.lockName = lock.roomName
                if (null != lock.lockUuid) {
                    lock.lockUuidArray = houseArray + lock.lockUuid
                }
                // isLast is true only for the final room lock of each entity. House locks never
                // set it here.
                lock.isLast = index == entity.roomList.size - 1
                tempLockList.add(lock)
            }
            // The entity's lockList holds its house locks first, then its room locks, each in
            // source order.
            entity.lockList = tempLockList
        }
        return lockList
    }
}
