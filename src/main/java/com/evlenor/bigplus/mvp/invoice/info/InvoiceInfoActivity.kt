/*
 * Collects invoice request details for one receipt, submits them through InvoiceInfoPresenter, and
 * moves to the invoice details screen on success. initData fills the form from the
 * InvoiceInfoEntity passed in the intent. refreshInvoiceTabs switches between a personal layout
 * (invoiceTab 0) and a company layout, setting invoiceType and invoiceMedium and rebinding the
 * confirm button. The medium and type choice dialogs change those same fields and swap which
 * inputs must be non-empty before the button enables. Enable rules live in formValidation and are
 * cleared on every switch, while confirm-click handlers run format checks and then call
 * saveInvoiceInfo through bindPersonSubmit or submitInvoice.
 */
package com.evlenor.bigplus.mvp.invoice.info

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.service.InvoiceInfoEntity
import com.evlenor.bigplus.event.invoice.InvoiceSubmittedEvent
import com.evlenor.bigplus.mvp.base.XBaseActivity
import com.evlenor.bigplus.mvp.invoice.detail.InvoiceDetailsActivity
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.EmojiLengthFilter
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.utils.PhoneUtils
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog
import com.evlenor.bigpluslib.widget.dialog.CommonDialog
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jetbrains.anko.startActivity

/**
 * Implements InvoiceInfoView so the presenter can report back through showSuccess and showError.
 */
class InvoiceInfoActivity : XBaseActivity(), InvoiceInfoView {
    /**
     * Entity read from the intent. Most reads use ?. with a fallback such as 0L, a zero BigDecimal
     * or a string resource, so a saved request falls back to those defaults when a field is null.
     */
    private var invoiceInfo: InvoiceInfoEntity? = null
    /**
     * 0 selects the personal layout, and any other value falls into the company branch of
     * refreshInvoiceTabs. It is sent to the presenter in string form, e.g. "0" or "1".
     */
    private var invoiceTab: Int = 0
    /**
     * Set only through setSpecialInvoice: true after choosing the second type option, and false on
     * every other path shown here.
     */
    private var specialInvoice: Boolean = false
    /**
     * 1 while the first medium option is chosen (email row shown, address row hidden) and 2 for
     * the second (address row shown). It is sent as "1" or "2".
     */
    private var invoiceMedium: Int = 1
    private var invoiceType: Int = 1 // 1:普通发票  2:专用发票
    /**
     * Recomputed in initData from isOpenInvoice: "10" when it equals "1", otherwise "20",
     * including when it is null. It is passed unchanged to saveInvoiceInfo.
     */
    private var invoiceFlag: String = "10"
    /**
     * Character cap for the remark. It is also the cut-off used by the TextWatcher and the size
     * given to EmojiLengthFilter.
     */
    private val remarkMaxLength = 200
    /**
     * Stops the TextWatcher from reacting twice to one over-long input. It is set before the
     * truncating setText and reset by the nested callback that setText triggers.
     */
    private var remarkOverLimit: Boolean = false
    /**
     * Last formatted counter text written to mTvRemarkNum.
     */
    private var remarkCount = ""
    /**
     * Holds only the text-change subscriptions that enable or disable buttonConfirm. Each mode
     * switch clears it before adding a new set, so stale rules stop updating the button.
     * Confirm-click subscriptions are not added here.
     */
    private val formValidation = CompositeDisposable()

    companion object {
        // Puts the entity under "intent_invoice_info", the same key initData reads it back from.
        fun start(context: Context, invoiceInfoEntity: InvoiceInfoEntity) =
                context.startActivity<InvoiceInfoActivity>(
                        "intent_invoice_info" to invoiceInfoEntity
                )
    }

    /**
     * Filled by the Dagger component in initViews. Because it is lateinit, saveInvoiceInfo calls
     * only work after that injection has run.
     */
    @Inject
    lateinit var invoiceInfoPresenter: InvoiceInfoPresenter

    /**
     * Nothing is fetched here; the screen is built entirely from the intent extra in initData.
     */
    override fun loadData() {

    }

    override fun initData() {
        // The cast is to a non-null type, so the extra must be present; start is the shown way to
        // supply it.
        invoiceInfo = intent.extras?.get("intent_invoice_info") as InvoiceInfoEntity
        // The question icon opens the taxpayer-code help dialog on either tab.
        findViewById<View>(R.id.ivTaxQuestion).setOnClickListener {
            showTaxQuestionDialog()
        }
        // With an entity, the tab comes from hostType, which must be non-null and convertible to
        // Int. No tab click listeners are attached on this path, so the user cannot switch between
        // personal and company.
        if (invoiceInfo != null) {
            selectInvoiceTab(invoiceInfo?.hostType!!.toInt())
        } else {
            // Tapping the tab already shown returns early, so refreshInvoiceTabs does not redraw
            // and rebind for no change.
            findViewById<TextView>(R.id.tvInvoicePerson).setOnClickListener {
                if (invoiceTab == 0)
                    return@setOnClickListener
                selectInvoiceTab(0)
            }
            findViewById<TextView>(R.id.tvInvoiceDepartment).setOnClickListener {
                if (invoiceTab == 1)
                    return@setOnClickListener
                selectInvoiceTab(1)
            }
        }
        // An isOpenInvoice of "1" gives "10"; anything else, e.g. "0" or null, gives "20".
        invoiceFlag = if (StringUtils.equals(invoiceInfo?.isOpenInvoice, "1"))
            "10" else "20"

        // The amount goes through NumberUtils.formatAmount as a string before being placed into
        // the currency format resource.
        findViewById<TextView>(R.id.tvInvoiceAmount).text = getString(R.string.string_rmb_s,
                NumberUtils.formatAmount(invoiceInfo?.invoiceAmount.toString()))
        // Falls back to the rent service fee text when the entity has no content.
        findViewById<TextView>(R.id.tvInvoiceContent).text = invoiceInfo?.invoiceContent
                ?: getString(R.string.rent_service_fee_detail)
        findViewById<TextView>(R.id.tvInvoiceExplain)
                .text = getString(R.string.invoice_amount_tip_format, invoiceInfo?.invoiceContent)
        // Prefills the taker's phone from the entity, or from the logged-in user's mobile when
        // rentPhone is null.
        findViewById<EditText>(R.id.editTakerPhone).setText(invoiceInfo?.rentPhone ?: AppApplication.userData.mobile)
        findViewById<EditText>(R.id.editTakerEmail).setText(invoiceInfo?.rentMailBox)
        findViewById<EditText>(R.id.editSendAddress).setText(invoiceInfo?.sendAddress)
        findViewById<EditText>(R.id.editInvoiceTitle).setText(invoiceInfo?.invoiceHost)
        findViewById<EditText>(R.id.editTaxPayerID).setText(invoiceInfo?.taxpayerCode)
        findViewById<EditText>(R.id.editInvoiceAddr).setText(invoiceInfo?.invoiceAddress)
        findViewById<EditText>(R.id.editInvoiceTel).setText(invoiceInfo?.mobileNum)
        findViewById<EditText>(R.id.editInvoiceBank).setText(invoiceInfo?.depositBankName)
        findViewById<EditText>(R.id.editInvoiceCard).setText(invoiceInfo?.depositBankAccount)
        // Applies the tab's colours, visibility and button bindings; on the entity path this has
        // already run once through selectInvoiceTab.
        refreshInvoiceTabs()

        // Starts the counter at "0" in the counter format resource.
        findViewById<TextView>(R.id.mTvRemarkNum).text = String.format(
                getString(R.string.house_subscribe_remark_count_200),
                "0"
        )

        //备注
        val mEtRemark = findViewById<EditText>(R.id.mEtRemark)
        // EmojiLengthFilter is given the same cap, remarkMaxLength.
        mEtRemark.filters = arrayOf<InputFilter>(EmojiLengthFilter(remarkMaxLength))
        mEtRemark.addTextChangedListener(object : TextWatcher {
            // Recounts after each edit and rewrites mTvRemarkNum.
            override fun afterTextChanged(s: Editable) {
                val inputCount = s.toString().length
                // Trace for a 250-character paste: inputCount is 250, so the flag is set and
                // setText keeps the first 200. setText calls this method again synchronously with
                // 200 characters, which takes the else branch and clears the flag. Back in the
                // outer call, the counter is set to "200" and a toast is shown.
                if (inputCount > remarkMaxLength) {
                    if (!remarkOverLimit) {
                        remarkOverLimit = true
                        // This setText re-enters afterTextChanged before the following lines run.
                        findViewById<EditText>(R.id.mEtRemark).setText(
                                s.toString().substring(
                                        0,
                                        remarkMaxLength
                                )
                        )
                        remarkCount = String.format(
                                getString(R.string.house_subscribe_remark_count_200),
                                "200"
                        )
                        showToast(getString(R.string.order_dist_remark_hint))
                    }
                } else {
                    // At or under the cap, e.g. 37 characters, the counter shows "37". The flag is
                    // cleared so a later overflow is handled again.
                    remarkCount = String.format(
                            getString(R.string.house_subscribe_remark_count_200),
                            inputCount.toString() + ""
                    )
                    remarkOverLimit = false
                }
                findViewById<TextView>(R.id.mTvRemarkNum).text = remarkCount
            }

            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }
        })
    }

    /**
     * Shows the help content through CommonDialog; confirm dismisses it and cancel does nothing.
     */
    fun showTaxQuestionDialog() {
        val dialog = CommonDialog(this)
        dialog.showContent(getString(R.string.invoice_tax_tip), getString(R.string.how_to_get_tax_code),
                getString(R.string.get_tax_code_tip), "", getString(R.string.ok_da),
                false, object : CommonDialog.OnConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
            }

            override fun cancel() {

            }

        })
    }



    /**
     * Stores the position, then redraws and rebinds everything tied to the tab.
     */
    fun selectInvoiceTab(pos: Int) {
        invoiceTab = pos
        refreshInvoiceTabs()
    }

    /**
     * Redraws both tab labels, shows the personal or company section, resets invoiceType and
     * invoiceMedium to 1 and rebinds the confirm button for the current tab. It runs
     * formValidation.clear() first, so only the new tab's enable rule drives the button.
     */
    @SuppressLint("CheckResult")
    private fun refreshInvoiceTabs() {
        // Makes the container focusable and gives it focus, so no input field keeps focus after a
        // tab change.
        findViewById<LinearLayout>(R.id.llContainer).isFocusable = true
        findViewById<LinearLayout>(R.id.llContainer).isFocusableInTouchMode = true
        findViewById<LinearLayout>(R.id.llContainer).requestFocus()
        // The selected tab gets brand_accent text and the selected background; the other gets the
        // normal colour and the outline background.
        findViewById<TextView>(R.id.tvInvoicePerson).setTextColor(
                ContextCompat.getColor(
                        this,
                        if (invoiceTab == 0) R.color.brand_accent
                        else R.color.option_text_normal
                )
        )
        findViewById<TextView>(R.id.tvInvoicePerson).setBackgroundResource(
                if (invoiceTab == 0) R.drawable.invoice_tab_selected_bg
                else R.drawable.lib_button_line_corner10_bg
        )
        findViewById<TextView>(R.id.tvInvoiceDepartment).setTextColor(
                ContextCompat.getColor(
                        this,
                        if (invoiceTab == 1) R.color.brand_accent
                        else R.color.option_text_normal
                )
        )
        findViewById<TextView>(R.id.tvInvoiceDepartment).setBackgroundResource(
                if (invoiceTab == 1) R.drawable.invoice_tab_selected_bg
                else R.drawable.lib_button_line_corner10_bg
        )
        // The department and company sections show for any tab other than 0, and the personal
        // section only for tab 0.
        findViewById<LinearLayout>(R.id.llDepartmentInvoice).visibility =
                if (invoiceTab == 0) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.mLlPersonInvoice).visibility =
                if (invoiceTab == 0) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.mLlCompanyInvoice).visibility =
                if (invoiceTab == 0) View.GONE else View.VISIBLE
        // Drops the previous enable rule before this tab adds its own.
        formValidation.clear()
        when (invoiceTab) {
            0 -> {
                invoiceType = 1
                // When isOpenInvoice is "1", the medium is fixed at 1: the arrow is hidden and no
                // listener is attached here to the access row.
                if (StringUtils.equals(invoiceInfo?.isOpenInvoice, "1")) {
                    invoiceMedium = 1
                    findViewById<ImageView>(R.id.mTvPersonInvoiceArrow).visibility = View.GONE
                    findViewById<TextView>(R.id.mTvPersonInvoiceAccess).text = "电子发票"
                    findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.mLlSendAddress).visibility = View.GONE
                    findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                    //手机
                    formValidation.add(RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)).map { it.isNotEmpty() }
                            .subscribe(Consumer {
                                // RxBinding textChanges emits the current text on subscribe, so
                                // the button state is set at once: enabled only while the phone
                                // field is non-empty.
                                findViewById<Button>(R.id.buttonConfirm).isEnabled = it
                            }))
                    // Adds a confirm-click handler that checks the phone and optional email, then
                    // saves a personal invoice with the email included.
                    bindPersonSubmit()
                } else {
                    // Otherwise the same medium-1 defaults apply, but the arrow is shown and the
                    // access row opens showPersonAccessDialog so the user can switch to medium 2.
                    findViewById<TextView>(R.id.mTvPersonInvoiceAccess).text = "电子发票"
                    invoiceMedium = 1
                    findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.mLlSendAddress).visibility = View.GONE
                    findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                    //手机
                    formValidation.add(RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)).map { it.isNotEmpty() }
                            .subscribe(Consumer {
                                findViewById<Button>(R.id.buttonConfirm).isEnabled = it
                            }))
                    bindPersonSubmit()
                    findViewById<ImageView>(R.id.mTvPersonInvoiceArrow).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.mLlPersonInvoiceAccess).setOnClickListener {
                        showPersonAccessDialog()
                    }
                }
            }
            else -> {
                // The company path resets the special flag and starts as type 1 with medium 1,
                // matching the labels set below.
                setSpecialInvoice()
                invoiceType = 1
                invoiceMedium = 1
                findViewById<TextView>(R.id.mTvCompanyInvoiceType).text = "普通发票"
                findViewById<TextView>(R.id.mTvCompanyInvoiceAccess).text = "电子发票"
                findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.mLlSendAddress).visibility = View.GONE
                findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                //表单
                bindCompanyFormValidation()
                // When isOpenInvoice is "1", an empty listener replaces any access-row listener
                // from an earlier pass, so the medium cannot be changed. Otherwise the row opens
                // showCompanyAccessDialog.
                if (StringUtils.equals(invoiceInfo?.isOpenInvoice, "1")) {
                    findViewById<ImageView>(R.id.mTvCompanyInvoiceArrow).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlCompanyInvoiceAccess).setOnClickListener {
                    }
                } else {
                    findViewById<ImageView>(R.id.mTvCompanyInvoiceArrow).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.mLlCompanyInvoiceAccess).setOnClickListener {
                        showCompanyAccessDialog()
                    }
                }
                // The type row opens showCompanyTypeDialog in both cases.
                findViewById<LinearLayout>(R.id.mLlCompanyInvoiceType).setOnClickListener {
                    showCompanyTypeDialog()
                }
            }
        }
    }

    /**
     * Company rules for medium 1. Confirm enables only while phone, title and taxpayer ID are all
     * non-empty, and the click handler submits with the email and without the send address.
     */
    @SuppressLint("CheckResult")
    private fun bindCompanyFormValidation() {
        // combineLatest waits for one value from each field. textChanges supplies the current text
        // immediately, so the first check runs on subscription.
        formValidation.add(Observable.combineLatest(
                RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)),
                RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceTitle)),
                RxTextView.textChanges(findViewById<EditText>(R.id.editTaxPayerID)),
                { t1, t2, t3 ->
                    t1.isNotEmpty()
                            && t2.isNotEmpty()
                            && t3.isNotEmpty()
                }).subscribe(Consumer {
            findViewById<Button>(R.id.buttonConfirm).isEnabled = it
        }))
        // throttleFirst keeps the first tap and ignores further taps for one second, so quick
        // double taps do not send two requests. This click subscription is not stored in
        // formValidation.
        RxView.clicks(findViewById<Button>(R.id.buttonConfirm)).throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(Function<Any, Observable<Boolean>> {
                    // Each failed check shows a toast and emits false, which the subscriber
                    // ignores; only a fully valid form emits true.
                    if (!PhoneUtils.isPhoneNumber(findViewById<EditText>(R.id.editTakerPhone).text.toString())) {
                        ToastUtils.showShort(R.string.login_check_number)
                        return@Function Observable.just(false)
                    }
                    // The email is optional: an empty field skips the format check.
                    if (findViewById<EditText>(R.id.editTakerEmail).text.isNotEmpty()
                            && !PhoneUtils.isEmail(
                                    findViewById<EditText>(R.id.editTakerEmail).text
                                            .toString()
                            )
                    ) {
                        ToastUtils.showShort(R.string.wrong_email_address_format)
                        return@Function Observable.just(false)
                    }
                    // The taxpayer ID must be 15, 17, 18 or 20 characters long. For example, 16
                    // characters fails with wrong_tax_id, while 18 passes.
                    if (findViewById<EditText>(R.id.editTaxPayerID).text.toString().length !=
                            15
                            && findViewById<EditText>(R.id.editTaxPayerID).text.toString().length != 17
                            && findViewById<EditText>(R.id.editTaxPayerID).text.toString().length != 18
                            && findViewById<EditText>(R.id.editTaxPayerID).text.toString().length != 20
                            ) {
                                ToastUtils.showShort(R.string.wrong_tax_id)
                                return@Function Observable.just(false)
                            }
                    Observable.just(true)
                }).subscribe(Consumer {
                    if (it) {
                        // true makes submitInvoice send the email and a blank send address.
                        submitInvoice(true)
                    }
                })
    }

    /**
     * Click handler for company paths that use a send address. It checks the phone and the
     * taxpayer ID length but not the email, then submits with value false. It adds no enable rule;
     * each caller pairs it with one.
     */
    @SuppressLint("CheckResult")
    private fun bindTaxPayerValidation() {
        RxView.clicks(findViewById<Button>(R.id.buttonConfirm)).throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(Function<Any, Observable<Boolean>> {
                    if (!PhoneUtils.isPhoneNumber(findViewById<EditText>(R.id.editTakerPhone).text.toString())) {
                        ToastUtils.showShort(R.string.login_check_number)
                        return@Function Observable.just(false)
                    }
                    // Same length rule as in bindCompanyFormValidation: only 15, 17, 18 or 20
                    // characters pass.
                    if (findViewById<EditText>(R.id.editTaxPayerID).text.toString().length !=
                            15
                            && findViewById<EditText>(R.id.editTaxPayerID).text.toString().length != 17
                            && findViewById<EditText>(R.id.editTaxPayerID).text.toString().length != 18
                            && findViewById<EditText>(R.id.editTaxPayerID).text.toString().length != 20
                            ) {
                                ToastUtils.showShort(R.string.wrong_tax_id)
                                return@Function Observable.just(false)
                            }
                    Observable.just(true)
                }).subscribe(Consumer {
                    if (it) {
                        // The default false sends the send address and leaves the email blank.
                        submitInvoice()
                    }
                })
    }

    /**
     * Lets a personal user pick the medium. The choice sets invoiceMedium, swaps the email and
     * address rows, and replaces the enable rule and the submit binding.
     */
    @SuppressLint("CheckResult")
    private fun showPersonAccessDialog() {
        val choiceListDialog = ChoiceListDialog(this)
        val strings = arrayListOf("电子发票", "纸质发票")
        choiceListDialog.setOnItemSelectListener(object : ChoiceListDialog.OnItemSelectListener {
            override fun onItemSelected(index: Int) {
                choiceListDialog.dismiss()
                // Clears the old enable rule before adding the one for the chosen medium.
                formValidation.clear()
                findViewById<TextView>(R.id.mTvPersonInvoiceAccess).text = strings[index]
                // The first option maps to 1 and shows the email row; the second maps to 2 and
                // shows the address row.
                invoiceMedium = if (StringUtils.equals(strings[index], "电子发票")) 1 else 2
                findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility =
                        if (StringUtils.equals(strings[index], "电子发票")) View.VISIBLE
                        else View.GONE
                findViewById<LinearLayout>(R.id.mLlSendAddress).visibility =
                        if (StringUtils.equals(strings[index], "电子发票")) View.GONE
                        else View.VISIBLE
                findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                // Medium 1 needs only a phone, while medium 2 also needs a non-empty send address
                // before confirm enables.
                if (StringUtils.equals(strings[index], "电子发票")) {
                    formValidation.add(RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)).map { it.isNotEmpty() }
                            .subscribe(Consumer {
                                findViewById<Button>(R.id.buttonConfirm).isEnabled = it
                            }))
                    bindPersonSubmit()
                } else {
                    formValidation.add(Observable.combineLatest(
                            RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editSendAddress)),
                            { t1, t2 ->
                                t1.isNotEmpty()
                                        && t2.isNotEmpty()
                            }
                    )
                            .subscribe(Consumer {
                                findViewById<Button>(R.id.buttonConfirm).isEnabled = it
                            }))
                    // false makes bindPersonSubmit send the address and a blank email.
                    bindPersonSubmit(false)
                }
            }
        })
        // Preselects the entry that matches the label currently shown.
        choiceListDialog.showItemsWithSelected(
                strings,
                findViewById<TextView>(R.id.mTvPersonInvoiceAccess).text.toString()
        )
    }

    /**
     * Lets a company user choose between the two types. The second type forces medium 2 and
     * requires all eight company fields. The first restores type 1 and picks its rules from
     * isOpenInvoice and the current medium.
     */
    @SuppressLint("CheckResult")
    private fun showCompanyTypeDialog() {
        val choiceListDialog = ChoiceListDialog(this)
        val strings = arrayListOf("普通发票", "专用发票")
        choiceListDialog.setOnItemSelectListener(object : ChoiceListDialog.OnItemSelectListener {
            override fun onItemSelected(index: Int) {
                choiceListDialog.dismiss()
                formValidation.clear()
                findViewById<TextView>(R.id.mTvCompanyInvoiceType).text = strings[index]
                // Second type: invoiceType becomes 2 and the medium is fixed at 2, and the access
                // row is made inert. Confirm then enables only when phone, send address, title,
                // taxpayer ID, company address, telephone, bank and account are all non-empty.
                if (StringUtils.equals(strings[index], "专用发票")) {
                    setSpecialInvoice(true)
                    invoiceType = 2
                    invoiceMedium = 2
                    findViewById<TextView>(R.id.mTvCompanyInvoiceAccess).text = "纸质发票"
                    findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlSendAddress).visibility = View.VISIBLE
                    findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.mTvCompanyInvoiceArrow).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlCompanyInvoiceAccess).setOnClickListener { }
                    formValidation.add(Observable.combineLatest(
                            RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editSendAddress)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceTitle)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editTaxPayerID)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceAddr)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceTel)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceBank)),
                            RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceCard)),
                            { t1, t2, t3, t4, t5, t6, t7, t8 ->
                                t1.isNotEmpty()
                                        && t2.isNotEmpty()
                                        && t3.isNotEmpty()
                                        && t4.isNotEmpty()
                                        && t5.isNotEmpty()
                                        && t6.isNotEmpty()
                                        && t7.isNotEmpty()
                                        && t8.isNotEmpty()
                            }
                    )
                            .subscribe(Consumer {
                                findViewById<Button>(R.id.buttonConfirm).isEnabled = it
                            }))
                    // Submits through submitInvoice(false), so the send address is included.
                    bindTaxPayerValidation()
                } else {
                    // The first type goes back to type 1 and clears the special flag.
                    setSpecialInvoice()
                    invoiceType = 1
                    // When isOpenInvoice is "1", the medium is forced back to 1 with the email row
                    // shown and an inert access row.
                    if (StringUtils.equals(invoiceInfo?.isOpenInvoice, "1")) {
                        findViewById<ImageView>(R.id.mTvCompanyInvoiceArrow).visibility =
                                View.GONE
                        findViewById<TextView>(R.id.mTvCompanyInvoiceAccess).text = "电子发票"
                        invoiceMedium = 1
                        findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.mLlSendAddress).visibility = View.GONE
                        findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                        //表单
                        bindCompanyFormValidation()
                        findViewById<LinearLayout>(R.id.mLlCompanyInvoiceAccess)
                                .setOnClickListener { }
                    } else {
                        // Otherwise the medium chosen earlier is kept and its enable rule is
                        // reapplied; e.g. medium 2 uses the four-field paper rule.
                        findViewById<ImageView>(R.id.mTvCompanyInvoiceArrow).visibility =
                                View.VISIBLE
                        if (invoiceMedium == 1) {
                            bindCompanyFormValidation()
                        } else {
                            bindCompanyPaperFormValidation()
                        }
                        findViewById<LinearLayout>(R.id.mLlCompanyInvoiceAccess)
                                .setOnClickListener {
                                    showCompanyAccessDialog()
                                }
                    }
                }
            }
        })
        // Preselects the current type label.
        choiceListDialog.showItemsWithSelected(
                strings,
                findViewById<TextView>(R.id.mTvCompanyInvoiceType).text.toString()
        )
    }

    /**
     * Enable rule for company medium 2: phone, title, taxpayer ID and send address must all be
     * non-empty. It binds no click handler.
     */
    private fun bindCompanyPaperFormValidation() {
        formValidation.add(Observable.combineLatest(
                RxTextView.textChanges(findViewById<EditText>(R.id.editTakerPhone)),
                RxTextView.textChanges(findViewById<EditText>(R.id.editInvoiceTitle)),
                RxTextView.textChanges(findViewById<EditText>(R.id.editTaxPayerID)),
                RxTextView.textChanges(findViewById<EditText>(R.id.editSendAddress)),
                { t1, t2, t3, t4 ->
                    t1.isNotEmpty() && t2.isNotEmpty() && t3.isNotEmpty()
                            && t4.isNotEmpty()
                }
        )
                .subscribe(Consumer {
                    findViewById<Button>(R.id.buttonConfirm).isEnabled = it
                }))
    }

    /**
     * Medium picker for the company tab. Besides swapping rows and setting invoiceMedium, it
     * replaces both the enable rule and the confirm-click handler.
     */
    @SuppressLint("CheckResult")
    private fun showCompanyAccessDialog() {
        val choiceListDialog = ChoiceListDialog(this)
        val strings = arrayListOf("电子发票", "纸质发票")
        choiceListDialog.setOnItemSelectListener(object : ChoiceListDialog.OnItemSelectListener {
            override fun onItemSelected(index: Int) {
                choiceListDialog.dismiss()
                formValidation.clear()
                findViewById<TextView>(R.id.mTvCompanyInvoiceAccess).text = strings[index]
                findViewById<LinearLayout>(R.id.mLlTakerEmail).visibility =
                        if (StringUtils.equals(strings[index], "电子发票")) View.VISIBLE
                        else View.GONE
                findViewById<LinearLayout>(R.id.mLlSendAddress).visibility =
                        if (StringUtils.equals(strings[index], "电子发票")) View.GONE
                        else View.VISIBLE
                findViewById<View>(R.id.mViewDivider).visibility = View.VISIBLE
                invoiceMedium = if (StringUtils.equals(strings[index], "电子发票")) 1 else 2
                // The first option reuses the email-based company rule and submit. The second uses
                // the paper rule plus bindTaxPayerValidation, which submits the address instead of
                // the email.
                if (StringUtils.equals(strings[index], "电子发票")) {
                    bindCompanyFormValidation()
                } else {
                    bindCompanyPaperFormValidation()
                    //表单
                    bindTaxPayerValidation()
                }
            }
        })
        // Preselects the current medium label.
        choiceListDialog.showItemsWithSelected(
                strings,
                findViewById<TextView>(R.id.mTvCompanyInvoiceAccess).text.toString()
        )
    }

    /**
     * Calling with no argument resets the flag to false.
     */
    private fun setSpecialInvoice(value: Boolean = false) {
        this.specialInvoice = value
    }

    // Binds the confirm button to the personal invoice submission
    @SuppressLint("CheckResult")
    private fun bindPersonSubmit(isElectronic: Boolean = true) {
        // Only the phone and the optional email are checked; no taxpayer data is read for personal
        // invoices.
        RxView.clicks(findViewById<Button>(R.id.buttonConfirm)).throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(Function<Any, Observable<Boolean>> {
                    if (!PhoneUtils.isPhoneNumber(findViewById<EditText>(R.id.editTakerPhone).text.toString())) {
                        ToastUtils.showShort(R.string.login_check_number)
                        return@Function Observable.just(false)
                    }
                    if (findViewById<EditText>(R.id.editTakerEmail).text.isNotEmpty()
                            && !PhoneUtils.isEmail(
                                    findViewById<EditText>(R.id.editTakerEmail).text
                                            .toString()
                            )
                    ) {
                        ToastUtils.showShort(R.string.wrong_email_address_format)
                        return@Function Observable.just(false)
                    }
                    Observable.just(true)
                }).subscribe(Consumer {
                    if (it) {
                        hideLoading()
                        // Uses the same argument order as submitInvoice, but the title is the
                        // "personal" string and the five company-detail slots (taxpayer ID,
                        // address, telephone, bank, account) are sent empty. isElectronic picks
                        // whether the email or the send address is filled.
                        invoiceInfoPresenter.saveInvoiceInfo(
                            BaseActivity.TAG,
                            invoiceInfo?.receiptId ?: 0L,
                            invoiceTab.toString(),
                            invoiceInfo?.invoiceAmount ?: BigDecimal.valueOf(0),
                            invoiceInfo?.invoiceContent ?: getString(R.string.rent_service_fee_detail),
                            getString(R.string.personal),
                            invoiceMedium.toString(),
                            findViewById<EditText>(R.id.editTakerPhone).text.toString(),
                            if (isElectronic) findViewById<EditText>(R.id.editTakerEmail).text.toString() else "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            invoiceType.toString(),
                            if (isElectronic) "" else findViewById<EditText>(R.id.editSendAddress).text.toString(),
                            invoiceFlag,
                            findViewById<EditText>(R.id.mEtRemark).text.toString()
                        )
                    }
                })
    }

    /**
     * Sends the company form to the presenter. value true sends the email and a blank send
     * address, and false does the reverse; every other field is read straight from its input.
     */
    private fun submitInvoice(value: Boolean = false) {
        hideLoading()
        // Missing entity values fall back to receipt 0, a zero amount and the default content
        // text.
        invoiceInfoPresenter.saveInvoiceInfo(
            BaseActivity.TAG,
            invoiceInfo?.receiptId ?: 0L,
            invoiceTab.toString(),
            invoiceInfo?.invoiceAmount ?: BigDecimal.valueOf(0),
            invoiceInfo?.invoiceContent ?: getString(R.string.rent_service_fee_detail),
            findViewById<EditText>(R.id.editInvoiceTitle).text.toString(),
            invoiceMedium.toString(),
            findViewById<EditText>(R.id.editTakerPhone).text.toString(),
            if (value) findViewById<EditText>(R.id.editTakerEmail).text.toString() else "",
            findViewById<EditText>(R.id.editTaxPayerID).text.toString(),
            findViewById<EditText>(R.id.editInvoiceAddr).text.toString(),
            findViewById<EditText>(R.id.editInvoiceTel).text.toString(),
            findViewById<EditText>(R.id.editInvoiceBank).text.toString(),
            findViewById<EditText>(R.id.editInvoiceCard).text.toString(),
            invoiceType.toString(),
            if (value) "" else findViewById<EditText>(R.id.editSendAddress).text.toString(),
            invoiceFlag,
            findViewById<EditText>(R.id.mEtRemark).text.toString()
        )
    }

    /**
     * Builds the Dagger component with an InvoiceInfoViewHolder wrapping this activity and injects
     * invoiceInfoPresenter.
     */
    override fun initViews() {
        DaggerInvoiceInfoComponent.builder()
                .initialize(
                        InvoiceInfoViewHolder(
                                this
                        )
                )
                .build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_invoice_info

    /**
     * On failure, the loading state is replaced with showEmpty and the code and message go to
     * handleApiCode; the form stays open.
     */
    override fun showError(errorCode: String?, errorMessage: String?) {
        showEmpty()
        handleApiCode(errorCode, errorMessage, false)
    }

    /**
     * The title bar's right action opens the invoice notice page.
     */
    override fun onRightClick() {
        super.onRightClick()
        openInvoiceNotice()
    }

    /**
     * Posts InvoiceSubmittedEvent on RxBus for any subscribers and opens the details screen for
     * the same receipt, using 0 when the entity lacks one. It then finishes, so back does not
     * return to the submitted form.
     */
    override fun showSuccess() {
        showEmpty()
        RxBus.getInstance().post(InvoiceSubmittedEvent())
        InvoiceDetailsActivity.start(this, invoiceInfo?.receiptId ?: 0L)
        finish()
    }

    /**
     * Opens WebViewActivity with the notice title and a URL built from ApiUrls.getHost() plus a
     * fixed path.
     */
    fun openInvoiceNotice() {
        startActivity<WebViewActivity>("extra_title" to getString(R.string.invoice_notice),
                "extra_url" to ApiUrls.getHost() + "/crm/static/invoice/invoiceNotice.html")
    }
}
