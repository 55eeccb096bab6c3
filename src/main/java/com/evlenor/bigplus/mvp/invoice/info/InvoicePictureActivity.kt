/*
 * Shows an invoice PDF from a remote URL in a swipeable pager with a page counter. initData reads
 * the InvoicePictureEntity from the launching intent. It also creates a RemotePDFViewPager with
 * this activity as its PdfDownloader listener. When the downloader reports back, showPdf builds a
 * PdfPagerAdapter, attaches it to the pager and places the pager inside flLayout. Errors and
 * failures only change the visible state and log, and onDestroy closes the adapter if one was
 * made.
 */
package com.evlenor.bigplus.mvp.invoice.info

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.InvoicePictureEntity
import com.evlenor.bigplus.mvp.base.XBaseActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigpluslib.widget.pdf.RemotePDFViewPager
import com.evlenor.bigpluslib.widget.pdf.adapter.PdfPagerAdapter
import com.evlenor.bigpluslib.widget.pdf.download.PdfDownloader
import com.evlenor.bigpluslib.widget.pdf.util.PdfFileUtils
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_invoice_picture.*

class InvoicePictureActivity : XBaseActivity(), PdfDownloader.Listener {

    private var pdfViewPager: RemotePDFViewPager? = null

    private var pdfAdapter: PdfPagerAdapter? = null

    private var invoiceEntity: InvoicePictureEntity? = null

    override fun loadData() {}

    override fun initData() {
        // The extras must carry an InvoicePictureEntity under this key; a missing bundle or a
        // missing entry throws here instead of producing null.
        invoiceEntity = intent.extras!!.getSerializable("intent_invoice_data") as InvoicePictureEntity

        pdfViewPager = RemotePDFViewPager(this, invoiceEntity?.invoiceUrl, this)
        pdfViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Positions start at zero, so the second page shows as 2/N, where N is the
                // entity's pdfPageCount.
                tvPageCount.text = "${position + 1}/${invoiceEntity?.pdfPageCount}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initViews() {

    }

    override fun getLayoutId() = R.layout.activity_invoice_picture

    override fun showPdf(url: String?, path: String?) {
        showEmpty()
        // The counter shows only for more than one page. A null entity or count is treated as 0,
        // so a one-page invoice hides it.
        tvPageCount.visibility = if (invoiceEntity?.pdfPageCount ?: 0 > 1) View.VISIBLE else View.GONE
        tvPageCount.text = "1/${invoiceEntity?.pdfPageCount}"

        pdfAdapter = PdfPagerAdapter(this, PdfFileUtils.resolvePath(url))
        pdfViewPager?.setAdapter(pdfAdapter)
        pdfViewPager?.let {
            // Clearing the layout first leaves the pager as its only child, even if showPdf runs
            // more than once.
            flLayout.removeAllViewsInLayout()
            flLayout.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onError(e: Exception?) {
        // After an exception the empty state is shown and the trace is printed; no PDF is
        // attached.
        showEmpty()
        e?.printStackTrace()
    }

    override fun onFailure(what: Int, statusCode: Int) {
        // A failure logs only the what code, not the status code, and just hides the loading
        // indicator.
        Logger.e(BaseActivity.TAG, what)
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only if showPdf ran, so this check covers a download that never
        // completed.
        if (pdfAdapter != null)
            pdfAdapter!!.close()
    }
}
