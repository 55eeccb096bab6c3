/*
 * Shows the invoice lines of one receipt in a pull-to-refresh list, and lets the user open an
 * invoice picture or email an invoice. The receipt id comes from the launching intent, and each
 * user action goes to InvoiceDetailsPresenter, which answers through the InvoiceDetailsView
 * callbacks. The isRefresh flag passed with each list request decides whether the answer swaps the
 * loading layout or ends the pull gesture. Actions that call showLoading are paired with
 * hideLoading in both their success and error callbacks.
 */
package com.evlenor.bigplus.mvp.invoice.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper
import com.evlenor.bigplus.adapter.service.InvoiceDetailsAdapter
import com.evlenor.bigplus.entity.service.InvoiceDetailsEntity
import com.evlenor.bigplus.entity.service.InvoicePictureEntity
import com.evlenor.bigplus.mvp.base.XBaseActivity
import com.evlenor.bigplus.mvp.invoice.info.InvoicePictureActivity
import com.evlenor.bigplus.weiget.EmailInputDialog
import com.evlenor.bigplus.weiget.SendCallback
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.invoice_details_activity.*
import org.jetbrains.anko.startActivity

/**
 * @desc: 查询账单详情页面
 */
class InvoiceDetailsActivity : XBaseActivity(), InvoiceDetailsView {
    private var receiptId: Long = 0

    private var emailDialog: EmailInputDialog? = null

    private lateinit var invoiceDetailsAdapter: InvoiceDetailsAdapter

    lateinit var invoiceDetailsPresenter: InvoiceDetailsPresenter


    override fun initData() {
        // The `!!` throws if the activity is started with no extras at all. A missing key gives 0,
        // which is then sent as the receipt id; Launcher.start always puts the key.
        receiptId = intent.extras!!.getLong(KEY_RECEIPT_ID, 0)
        invoiceDetailsRecyclerView.setLoadingMoreEnabled(true)
        invoiceDetailsRecyclerView.setRefreshTimeShareperferenceKey("invoiceDetailsRecyclerView")
        invoiceDetailsRecyclerView.layoutManager = LinearLayoutManager(this)
        invoiceDetailsAdapter = InvoiceDetailsAdapter(this, 1, this)
        invoiceDetailsRecyclerView.adapter = RecyclerAnimationHelper.applySlideInAnimation(invoiceDetailsRecyclerView, invoiceDetailsAdapter)
    }


    override fun setListeners() {
        super.setListeners()
        invoiceDetailsRecyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // true marks this as a pull refresh, so the result ends the refresh indicator
                // instead of replacing the loading layout.
                invoiceDetailsPresenter.loadInvoiceList(TAG, receiptId, true)
            }

            override fun onLoadMore() {
                // The whole list arrives in one response, so there is never a further page.
                invoiceDetailsRecyclerView.setNoMore(true)

            }

        })

    }

    override fun initViews() {
      // invoiceDetailsPresenter is lateinit and is set nowhere else here, so every later use
      // depends on this injection having run.
      InvoiceDetailComponentImpl.builder().setModule(InvoiceDetailsModule(this)).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.invoice_details_activity
    }

    override fun loadData() {
        loading_layout.showLoadingLayout()
        // false marks this as the first load, so the answer replaces the loading layout shown just
        // above.
        invoiceDetailsPresenter.loadInvoiceList(TAG, receiptId, false)//获取账单详情数据
    }

    /**
     * 显示详情数据
     */
    override fun showInvoiceList(list: MutableList<InvoiceDetailsEntity>, isRefresh: Boolean) {
        // For example, a first load that returns 0 rows shows the empty state, and one that
        // returns 3 rows shows the list. A refresh returning 3 rows only ends the pull gesture.
        if (!isRefresh) {
            //界面发生切换 说明网络请求成功
            if (list.isEmpty()) {
                loading_layout.showEmpty()
            } else {
                loading_layout.showNetLayout()
            }
        } else {
            with(invoiceDetailsRecyclerView) {
                refreshComplete()
                // The footer is set to "no more" because a refresh already delivers the whole
                // list.
                setNoMore(true)
            }

        }

        // Both paths hand the rows to the adapter, so an empty refresh also reaches it.
        invoiceDetailsAdapter.setData(list)

    }

    /**
     * 账单详情列表发生错误
     */
    override fun onListError(code: String?, message: String?, isRefresh: Boolean) {
        if (isRefresh) {
            // Only a refresh has a pull indicator to stop; a failed first load leaves it to
            // handleApiCode.
            invoiceDetailsRecyclerView.refreshComplete()
        }
        // The last argument is true only for the first load, when the loading layout is still
        // showing.
        handleApiCode(code, message, !isRefresh)
    }

    /**
     * 选择查看详情
     */
    override fun onInvoiceClicked(invoiceDetailsEntity: InvoiceDetailsEntity) {
        // Closed again by either showInvoicePicture or onLookInvoiceError.
        showLoading()
        invoiceDetailsPresenter.lookupInvoice(TAG, invoiceDetailsEntity.id)

    }

    /**
     * 发送电子邮件
     */
    override fun showEmailDialog(invoiceDetailsEntity: InvoiceDetailsEntity) {
        // A new dialog is made on each click and kept so that showEmailSent can dismiss it. The
        // invoice's stored mailbox is passed as the starting address.
        emailDialog = EmailInputDialog(this)
        emailDialog?.showEmailInput(invoiceDetailsEntity.rentMailBox, object : SendCallback {
            override fun send(email: String) {
                showLoading()
                invoiceDetailsPresenter.sendInvoiceEmail(TAG, invoiceDetailsEntity.id, email)

            }

        })

    }

    override fun showEmailSent(email: String) {
        hideLoading()
        // The dialog closes only on success; onSendEmailError leaves it open.
        emailDialog?.dismiss()
        ToastUtils.showShort(getString(R.string.send_email_success, email))
    }


    override fun showInvoicePicture(invoicePictureEntity: InvoicePictureEntity) {
        hideLoading()
        // The entity returned by lookupInvoice is passed to the picture screen under this key.
        startActivity<InvoicePictureActivity>("intent_invoice_data" to invoicePictureEntity)
    }

    /**
     * 发送邮件失败
     */
    override fun onSendEmailError(code: String?, message: String?) {
        hideLoading()
        handleApiCode(code, message, false)
    }

    /**
     * 查看账单详情失败
     */
    override fun onLookInvoiceError(code: String?, message: String?) {
        hideLoading()
        handleApiCode(code, message, false)
    }

    companion object Launcher {
        private const val KEY_RECEIPT_ID: String = "intent_receipt_id"

        /**
         * 启动当前 Activity
         */
        fun start(context: Context, invoiceId: Long) {
            // The id is stored under the key that initData reads back as receiptId.
            context.startActivity<InvoiceDetailsActivity>(KEY_RECEIPT_ID to invoiceId)

        }
    }
}
