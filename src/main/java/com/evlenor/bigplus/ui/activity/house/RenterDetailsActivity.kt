/*
 * Shows one renter's identity and household record and lets the user edit nation, household
 * address and two photos, then submit them, when the record's status allows it. loadData fetches
 * the tenant status first and then the customer info. fillTenantInfo uses both to fill the views
 * and to choose between an editable and a read-only layout. Edits go into shared fields: the
 * picker callbacks set the nation and household ids, and uploadImage replaces the one-entry photo
 * lists and URLs. submitRecord checks the displayed values, sends those fields, re-reads the
 * status, posts a refresh event and closes after a confirmation dialog.
 */
package com.evlenor.bigplus.ui.activity.house

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.TenantApi
import com.evlenor.bigplus.api.UserApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.dao.cache.FlexValuesDao
import com.evlenor.bigplus.entity.house.LeaseAreaEntity
import com.evlenor.bigplus.entity.house.LeaseCityEntity
import com.evlenor.bigplus.entity.others.FlexValuesEntity
import com.evlenor.bigplus.entity.service.ProvinceEntity
import com.evlenor.bigplus.entity.service.ReceiptDetailsItemEntity
import com.evlenor.bigplus.entity.service.TenantInfoEntity
import com.evlenor.bigplus.entity.service.TenantStatusEntity
import com.evlenor.bigplus.event.tenant.RenterListRefreshEvent
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.ui.base.BaseActivity.GalleryCallback
import com.evlenor.bigplus.ui.base.BaseActivity.ImageCallback
import com.evlenor.bigplus.utils.FlexValueUtils
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.weiget.LinkageDialog
import com.evlenor.bigplus.weiget.LinkageView.LinkageAdapter
import com.evlenor.bigplus.weiget.LinkageView.LinkageAdapter.LinkageItem
import com.evlenor.bigplus.weiget.LinkageView.LinkageAdapter.LoadCallback
import com.evlenor.bigplus.weiget.LinkageView.LinkageItemAdapter.ItemViewHolder
import com.evlenor.bigplus.weiget.MessageDialog3
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.net.HttpCallback
import com.evlenor.bigpluslib.net.HttpClient
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog
import com.evlenor.bigpluslib.widget.dialog.PictureDialog
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_renter_details.*
import okhttp3.Call
import okhttp3.Response

class RenterDetailsActivity : BaseActivity() {
    /**
     * Created once in initData and reused by showAddressPicker; the adapter's save and confirm
     * callbacks dismiss it.
     */
    private var addressDialog: LinkageDialog? = null

    /**
     * Household ids start from the server record in fillTenantInfo and are replaced by the address
     * adapter's save or confirm callbacks; submitRecord sends any that are null as empty strings.
     */
    private var householdProvinceId: String? = null
    private var householdCityId: String? = null
    private var householdCountyId: String? = null
    /**
     * Code of the chosen nation; set from the record and replaced by showNationPicker when the
     * user picks a name.
     */
    private var nationId: String? = null

    /**
     * Both ids come from the launching intent and default to 0 when the extra is missing.
     */
    private var customerId = 0L
    private var tenantId = 0L
    /**
     * Full image URLs shown for the half-length and hand-held slots; null means the slot is
     * cleared, and submitRecord requires personalPhotoUrl to be non-empty.
     */
    private var personalPhotoUrl: String? = null
    private var handHeldPhotoUrl: String? = null
    /**
     * Status code read before the customer info in loadData; fillTenantInfo maps it to a display
     * name and uses it to pick the editable or read-only layout.
     */
    private var recordStatus: String? = null
    /**
     * Nation entries loaded in fillTenantInfo; showNationPicker does nothing while this is null or
     * empty, so the picker only works after a successful load.
     */
    private var nations: List<FlexValuesEntity>? = null

    /**
     * Each list holds at most one map, because every path clears it before adding. The maps are
     * passed as the photo payload in submitRecord.
     */
    val personalPhotoList = ArrayList<HashMap<String, String>>()
    val handHeldPhotoList = ArrayList<HashMap<String, String>>()

    override fun getLayoutId() =
        R.layout.activity_renter_details

    /**
     * Reads the ids, prepares the address dialog and limits the detail address input to 250
     * characters.
     */
    override fun initData() {
        customerId = intent.getLongExtra("extra_customer_id", 0)
        tenantId = intent.getLongExtra("extra_tenant_id", 0)

        addressDialog = LinkageDialog(this)

        mEtDetailsAddress.filters = arrayOf(InputFilter.LengthFilter(250))
    }

    /**
     * Chains two requests so recordStatus is already set when the customer info arrives, since
     * fillTenantInfo needs it to choose the layout. The four lambdas are the next, error, complete
     * and subscribe handlers, and the last one hands the disposable to addDisposable.
     */
    @SuppressLint("CheckResult")
    override fun loadData() {
        TenantApi.getTenantStatus(tenantId)
            .flatMap {
                recordStatus = (it.data as TenantStatusEntity).status
                TenantApi.getCustomerInfo(customerId)
            }
            .doOnSubscribe { loading_layout.showLoadingLayout() }
            .subscribe({
                // The title's right view appears only after a successful load.
                titleView.setRightViewVisiable(View.VISIBLE)
                loading_layout.showNetLayout()
                fillTenantInfo(it.data)
            }, {
                // A failure shows the network error layout when the device is offline and the
                // generic error layout otherwise.
                if (!NetworkUtils.isConnected()) {
                    loading_layout.showNetError()
                } else {
                    loading_layout.showErrorLayout()
                }
            }, {

            }, {
                addDisposable(it)
            })
    }

    /**
     * Fills the views from the record and configures editing; a null record leaves every field
     * unfilled.
     */
    private fun fillTenantInfo(data: TenantInfoEntity?) {
        if (data == null) {
            return
        }

        // Code lists are read from the local cache by super code, and each one turns one of the
        // record's codes into a display name.
        val valuesDao = FlexValuesDao(databaseHelper)
        val recordArray = valuesDao.queryBySuperCode("10100110")
        nations = valuesDao.queryBySuperCode("1100009")

        mTvRecordStatus.text = FlexValueUtils.codeToName(recordStatus, recordArray)
        mTvRenterName.text = data.customerName
        mTvRenterPhone.text = data.mobileNum
        mTvRenterIDType.text = data.mobileNum

        mTvSelectNation.text = FlexValueUtils.codeToName(data.nationId, nations)
        // nationId keeps the raw code from the record even when no cached name matches it.
        nationId = data.nationId
        householdProvinceId = data.householdProvinceId
        householdCityId = data.householdCityId
        householdCountyId = data.householdCountyId
        val idCardTypes = valuesDao.queryBySuperCode("1000013")
        // Replaces the text set just above with the cached name for data.idType.
        mTvRenterIDType.text =
            FlexValueUtils.codeToName(data.idType, idCardTypes)
        mTvRenterIDNo.text = data.idCard

        // Pads iDPhotos to at least two entries so the get(0) and get(1) calls below have entries
        // to read. Null or empty becomes two blank entries, one photo [A] becomes [A, blank], and
        // two or more are kept. In the empty case photoEntities already holds two items, so the
        // size-1 branch that follows is skipped.
        val photoEntities = ArrayList<ReceiptDetailsItemEntity>()
        if (ObjectUtils.isEmpty(data.iDPhotos)) {
            photoEntities.add(ReceiptDetailsItemEntity())
            photoEntities.add(ReceiptDetailsItemEntity())
            data.iDPhotos = photoEntities
        }
        if (ObjectUtils.isNotEmpty(data.iDPhotos)) {
            if (data.iDPhotos?.size == 1) {
                photoEntities.add(data.iDPhotos!![0])
                photoEntities.add(ReceiptDetailsItemEntity())
                data.iDPhotos = photoEntities
            }
        }

        ImageLoader2.load(
            this, NavigationUtils.toImageUrl(data.iDPhotos?.get(0)?.aliyunAddress),
            mIvPositivePhoto
        )
        ImageLoader2.load(
            this, NavigationUtils.toImageUrl(data.iDPhotos?.get(1)?.aliyunAddress),
            mIvNegativePhoto
        )

        // The stored household address text fills the picker field and is sent back unchanged
        // unless the address picker rewrites it.
        mTvSelectAddress.text = data.householdAddress
        mEtDetailsAddress.setText(data.householdDetailAddress)
        // Each listener reads data.iDPhotos when tapped and opens a single-image viewer at index
        // 0.
        mIvPositivePhoto.setOnClickListener {
            PictureDialog.create(this)
                .showImages(listOf(NavigationUtils.toImageUrl(data.iDPhotos?.get(0)?.aliyunAddress)), 0)
        }
        mIvNegativePhoto.setOnClickListener {
            PictureDialog.create(this)
                .showImages(listOf(NavigationUtils.toImageUrl(data.iDPhotos?.get(1)?.aliyunAddress)), 0)
        }

        // Only the first half-length and hand-held photo is shown; a slot is left unloaded here
        // when its list is empty.
        if (ObjectUtils.isNotEmpty(data.personalPhotos)) {
            ImageLoader2.load(
                this, NavigationUtils.toImageUrl(data.personalPhotos?.get(0)?.aliyunAddress),
                mIvHalfPhoto
            )
        }
        if (ObjectUtils.isNotEmpty(data.handHeldPhotos)) {
            ImageLoader2.load(
                this, NavigationUtils.toImageUrl(data.handHeldPhotos?.get(0)?.aliyunAddress),
                mIvHandIDPhoto
            )
        }

        // Only records with status "00" or "03" can be edited and submitted
        if (recordStatus.equals("00") || recordStatus.equals("03")) {
            // Editable layout: marker drawables on the titles, a visible submit button, dark text
            // with right arrows on the pickers, and the upload tips shown.
            mTvNationDot.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_optional_dot), null, null, null
            )
            mTvAccountDot.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_optional_dot), null, null, null
            )
            mTvAddressDot.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_optional_dot), null, null, null
            )
            mTvHalfPicTitle.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_optional_dot), null, null, null
            )
            mTvSubmit.visibility = View.VISIBLE

            mTvSelectAddress.setTextColor(ContextCompat.getColor(this, R.color.mineral_black))
            mTvSelectAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0)
            mEtDetailsAddress.setTextColor(ContextCompat.getColor(this, R.color.mineral_black))
            mTvSelectNation.setTextColor(ContextCompat.getColor(this, R.color.mineral_black))
            mTvSelectNation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0)
            mTvHalfTips.visibility = View.VISIBLE
            mTvHandIDTips.visibility = View.VISIBLE

            // Seeds the upload list with the existing photo so a resubmission without a new upload
            // still sends it, and shows the delete button instead of the add button.
            if (ObjectUtils.isNotEmpty(data.personalPhotos)) {
                mIvAddHalfPhoto.visibility = View.GONE
                mIvHalfPhotoDelete.visibility = View.VISIBLE
                personalPhotoList.clear()
                personalPhotoUrl = NavigationUtils.toImageUrl(data.personalPhotos?.get(0)?.aliyunAddress)
                personalPhotoList.add(HashMap<String, String>().apply {
                    put("attachment", data.personalPhotos?.get(0)?.attachment ?: "")
                    put("aliyunAddress", data.personalPhotos?.get(0)?.aliyunAddress ?: "")
                })
            } else {
                mIvAddHalfPhoto.visibility = View.VISIBLE
                mIvHalfPhotoDelete.visibility = View.GONE
            }
            if (ObjectUtils.isNotEmpty(data.handHeldPhotos)) {
                mIvAddHandIDPhoto.visibility = View.GONE
                mIvHandIDDelete.visibility = View.VISIBLE
                handHeldPhotoList.clear()
                handHeldPhotoUrl = NavigationUtils.toImageUrl(data.handHeldPhotos?.get(0)?.aliyunAddress)
                handHeldPhotoList.add(HashMap<String, String>().apply {
                    put("attachment", data.handHeldPhotos?.get(0)?.attachment ?: "")
                    put("aliyunAddress", data.handHeldPhotos?.get(0)?.aliyunAddress ?: "")
                })
            } else {
                mIvAddHandIDPhoto.visibility = View.VISIBLE
                mIvHandIDDelete.visibility = View.GONE
            }

            mTvSelectAddress.setOnClickListener {
                showAddressPicker()
            }
            // showPhotoPicker type 0 targets the half-length slot and type 1 the hand-held slot.
            mIvAddHalfPhoto.setOnClickListener {
                showPhotoPicker(0)
            }
            mIvAddHandIDPhoto.setOnClickListener {
                showPhotoPicker(1)
            }
            mTvSelectNation.setOnClickListener {
                showNationPicker()
            }
            // Deleting resets the slot to its empty state; with personalPhotoUrl null,
            // submitRecord refuses to proceed until a new half-length photo is uploaded.
            mIvHalfPhotoDelete.setOnClickListener {
                mIvAddHalfPhoto.visibility = View.VISIBLE
                mIvHalfPhotoDelete.visibility = View.GONE
                personalPhotoList.clear()
                personalPhotoUrl = null
                ImageLoader2.loadOrReset(this, null, mIvHalfPhoto)
            }
            // Clearing the hand-held slot does not block submitRecord, which only checks the
            // half-length photo.
            mIvHandIDDelete.setOnClickListener {
                mIvAddHandIDPhoto.visibility = View.VISIBLE
                mIvHandIDDelete.visibility = View.GONE
                handHeldPhotoList.clear()
                handHeldPhotoUrl = null
                ImageLoader2.loadOrReset(this, null, mIvHandIDPhoto)
            }
            mTvSubmit.setOnClickListener {
                submitRecord()
            }
            // These viewers read the URL fields at tap time, so they show the latest upload, or a
            // list holding null after a delete.
            mIvHalfPhoto.setOnClickListener {
                PictureDialog.create(this)
                    .showImages(listOf(personalPhotoUrl), 0)
            }
            mIvHandIDPhoto.setOnClickListener {
                PictureDialog.create(this)
                    .showImages(listOf(handHeldPhotoUrl), 0)
            }
        } else {
            // Read-only layout: marker drawables removed, submit hidden, the pickers and the input
            // greyed out and disabled, and every add and delete button hidden.
            mTvNationDot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mTvAccountDot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mTvAddressDot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mTvHalfPicTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // An empty photo list gets one blank entry so the viewer listeners below can call
            // get(0) without an index error.
            if (ObjectUtils.isEmpty(data.personalPhotos)) {
                val personalEntities = ArrayList<ReceiptDetailsItemEntity>()
                personalEntities.add(ReceiptDetailsItemEntity())
                data.personalPhotos = personalEntities
                ImageLoader2.load(
                    this, NavigationUtils.toImageUrl(data.personalPhotos?.get(0)?.aliyunAddress),
                    mIvHalfPhoto
                )
            }
            if (ObjectUtils.isEmpty(data.handHeldPhotos)) {
                val handHeldEntities = ArrayList<ReceiptDetailsItemEntity>()
                handHeldEntities.add(ReceiptDetailsItemEntity())
                data.handHeldPhotos = handHeldEntities
                ImageLoader2.load(
                    this, NavigationUtils.toImageUrl(data.handHeldPhotos?.get(0)?.aliyunAddress),
                    mIvHandIDPhoto
                )
            }
            mIvHalfPhoto.setOnClickListener {
                PictureDialog.create(this)
                    .showImages(listOf(NavigationUtils.toImageUrl(data.personalPhotos?.get(0)?.aliyunAddress)), 0)
            }
            mIvHandIDPhoto.setOnClickListener {
                PictureDialog.create(this)
                    .showImages(listOf(NavigationUtils.toImageUrl(data.handHeldPhotos?.get(0)?.aliyunAddress)), 0)
            }
            mTvSubmit.visibility = View.GONE

            mTvSelectAddress.setTextColor(ContextCompat.getColor(this, R.color.third_text))
            mTvSelectAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mEtDetailsAddress.setTextColor(ContextCompat.getColor(this, R.color.third_text))

            // A nation code with no cached name is shown as a fixed placeholder text instead of an
            // empty field.
            if (ObjectUtils.isEmpty(FlexValueUtils.codeToName(data.nationId, nations))) {
                mTvSelectNation.text = "未知"
            }
            mTvSelectNation.setTextColor(ContextCompat.getColor(this, R.color.third_text))
            mTvSelectNation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // Disabling blocks editing in this state; this branch also sets no picker click
            // listeners.
            mEtDetailsAddress.isEnabled = false
            mTvSelectAddress.isEnabled = false
            mTvSelectNation.isEnabled = false

            mTvHalfTips.visibility = View.GONE
            mTvHandIDTips.visibility = View.GONE
            mIvAddHalfPhoto.visibility = View.GONE
            mIvHalfPhotoDelete.visibility = View.GONE
            mIvAddHandIDPhoto.visibility = View.GONE
            mIvHandIDDelete.visibility = View.GONE
        }
    }

    /**
     * Lists the cached nation names. On selection it stores the code of the first entity whose
     * name matches, so duplicate names resolve to the earliest code. For example, picking index 2
     * sets the field to stringData[2] and nationId to that entity's code.
     */
    private fun showNationPicker() {
        val nationList = nations
        if (nationList.isNullOrEmpty()) {
            return
        }
        val choiceListDialog = ChoiceListDialog(this)
        val stringData = ArrayList<String>()
        for (entity in nationList) {
            stringData.add(entity.name)
        }
        // The dialog is cancelled before the field and nationId are updated.
        choiceListDialog.setOnItemSelectListener { i ->
            choiceListDialog.cancel()
            for (entity in nationList) {
                if (entity.name == stringData[i]) {
                    nationId = entity.code
                    break
                }
            }
            mTvSelectNation.text = stringData[i]
        }
        // An empty field opens the list at index 0; otherwise the current text is passed so that
        // item is marked as selected.
        if (ObjectUtils.isEmpty(mTvSelectNation.text.toString())) {
            choiceListDialog.showItemsAt(stringData, 0)
        } else {
            choiceListDialog.showItemsWithSelected(stringData, mTvSelectNation.text.toString())
        }
    }

    /**
     * Hands the shared adapter to the dialog each time before showing it.
     */
    private fun showAddressPicker() {
        addressDialog?.showWithAdapter(addressAdapter)
        addressDialog?.show()
    }

    /**
     * Drives the three-level province, city and county picker. loadData fetches each level from
     * the server based on the earlier selections, and saveSelection or confirmSelection writes the
     * ids and display text back into the activity's fields.
     */
    private val addressAdapter = object : LinkageAdapter() {
        // Pixel sizes read lazily; 0 means not yet loaded, so createViewHolder reads the dimension
        // resources on its first call.
        private var itemHeightPx: Int = 0
        private var itemPaddingPx: Int = 0
        private val levelLabels = arrayOf("省份", "城市", "区县")

        override fun getTitles(): Array<String> = levelLabels

        // Results go through callBack.onLoaded: -1 with the list on success, 3 for an empty city
        // or county list, 1 when the server reports code 0009, and 2 for any other failure. The
        // province list is passed on as returned, with no empty check.
        override fun loadData(
            selects: Array<LinkageItem?>, level: Int, callBack: LoadCallback
        ) {
            if (level == 0) {
                val params = HashMap<String, Any>()
                HttpClient.request(
                        "${ApiUrls.getHost()}/crm/forms/json/province/queryAllProvinceList",
                        this, params, object : HttpCallback<ListResponse<ProvinceEntity>>() {
                    override fun onFailure(code: String, message: String) {
                        when (code) {
                            "0009" -> callBack.onLoaded(1, null)
                            else -> callBack.onLoaded(2, null)
                        }
                    }

                    override fun onSuccess(baseResponse: ListResponse<ProvinceEntity>, call: Call, response: Response) {
                        callBack.onLoaded(-1, baseResponse.data)
                    }
                })
            } else if (level == 1) {
                // Without a province object at index 0 the method returns early and callBack is
                // not invoked for this level.
                if (selects[0] !is ProvinceEntity) return
                val params = HashMap<String, Any>()
                // A null province id is sent as an empty string.
                params["provinceid"] = (selects[0] as ProvinceEntity).provinceid ?: ""
                HttpClient.request("${ApiUrls.getHost()}/crm/forms/json/city/queryAllCityByProvinceIdNoFilter", this, params, object : HttpCallback<ListResponse<LeaseCityEntity>>() {
                            override fun onFailure(code: String, message: String) {
                                when (code) {
                                    "0009" -> callBack.onLoaded(1, null)
                                    else -> callBack.onLoaded(2, null)
                                }
                            }

                            override fun onSuccess(baseResponse: ListResponse<LeaseCityEntity>, call: Call, response: Response) {
                                if (baseResponse.data.isEmpty()) {
                                    callBack.onLoaded(3, null)
                                } else {
                                    callBack.onLoaded(-1, baseResponse.data)
                                }
                            }
                        })
            } else if (level == 2) {
                // The same guard applies to the city at index 1 before counties are loaded.
                if (selects[1] !is LeaseCityEntity) return
                val params = HashMap<String, Any>()
                params["cityid"] = (selects[1] as LeaseCityEntity).cityid
                HttpClient.request("${ApiUrls.getHost()}/crm/forms/json/county/queryAllCountyByCityIdNoFilter", this, params, object : HttpCallback<ListResponse<LeaseAreaEntity>>() {
                            override fun onFailure(code: String, message: String) {
                                when (code) {
                                    "0009" -> callBack.onLoaded(1, null)
                                    else -> callBack.onLoaded(2, null)
                                }
                            }

                            override fun onSuccess(baseResponse: ListResponse<LeaseAreaEntity>, call: Call, response: Response) {
                                if (baseResponse.data.isEmpty()) {
                                    callBack.onLoaded(3, null)
                                } else {
                                    callBack.onLoaded(-1, baseResponse.data)
                                }
                            }
                        })
            }
        }

        override fun getPageLayouts() = intArrayOf(
            R.layout.page_linkage_3_tab,
            R.layout.page_linkage_1_tab_left,
            R.layout.page_linkage_1_tab_center,
            R.layout.page_linkage_1_tab_right
        )

        // The first entry is 0 rather than a view id; the array has as many entries as
        // getPageLayouts returns.
        override fun getButtonIds() =
            intArrayOf(0, R.id.btnBack, R.id.btnOk, R.id.btnCancel)

        // Builds a plain full-width TextView row with the cached item height, vertically centred
        // and padded on the left only.
        override fun createViewHolder(
            context: Context, parent: ViewGroup, level: Int
        ): ItemViewHolder {
            val textView = TextView(context)
            if (itemHeightPx == 0) {
                itemHeightPx = context.resources.getDimensionPixelOffset(R.dimen.big_dialog_item_height)
                itemPaddingPx = context.resources.getDimensionPixelOffset(R.dimen.padding_level1)
            }
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setPadding(itemPaddingPx, 0, 0, 0)
            textView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, itemHeightPx
            )
            return object : ItemViewHolder(textView) {
                override fun getTextView(): TextView = itemView as TextView
            }
        }

        // All three casts run before any field changes. If any level is missing or of another
        // type, the exception is caught, the fields and text stay unchanged and the dialog stays
        // open. toString() always returns a string, so the ids are non-null here and every part is
        // included: province A, city B and county C give "A B C".
        override fun saveSelection(selects: Array<LinkageItem?>) {
            try {
                val province = selects[0] as ProvinceEntity
                val city = selects[1] as LeaseCityEntity
                val county = selects[2] as LeaseAreaEntity
                householdProvinceId = province.provinceid.toString()
                householdCityId = city.cityid.toString()
                householdCountyId = county.countyid.toString()
                mTvSelectAddress!!.text = String.format(
                    "%s%s%s",
                    if (householdProvinceId != null) province.text else "",
                    if (householdCityId != null) " " + city.text else "",
                    if (householdCountyId != null) " " + county.text else "")
                addressDialog?.dismiss()
            } catch (e: Exception) {
            }
        }

        // Unlike saveSelection, this tolerates missing levels. The ids are reset to null and set
        // only for non-null selections, and each text part appears only when its id was set. With
        // province A, city B and no county, the text becomes "A B" and householdCountyId stays
        // null.
        override fun confirmSelection(selects: Array<LinkageItem?>) {
            super.confirmSelection(selects)
            try {
                val province = selects[0] as? ProvinceEntity
                val city = selects[1] as? LeaseCityEntity
                val county = selects[2] as? LeaseAreaEntity
                householdProvinceId = null
                householdCityId = null
                householdCountyId = null
                if (selects[0] != null) householdProvinceId = province?.provinceid.toString()
                if (selects[1] != null) householdCityId = city?.cityid.toString()
                if (selects[2] != null) householdCountyId = county?.countyid.toString()
                mTvSelectAddress!!.text = String.format(
                    "%s%s%s",
                    if (householdProvinceId != null) province?.text else "",
                    if (householdCityId != null) " " + city?.text else "",
                    if (householdCountyId != null) " " + county?.text else "")
                addressDialog?.dismiss()
            } catch (e: Exception) {
                // An exception is printed, and if it is thrown before dismiss the dialog stays
                // open.
                println(e.toString())
            }
        }
    }

    /**
     * Offers camera or album, and both paths end in uploadImage with the same slot type. The
     * camera file is named with the current time in milliseconds plus .png. The album allows one
     * image, and the first one is uploaded.
     */
    private fun showPhotoPicker(type: Int) {
        PictureChoiceDialog.create(context)
            .setOnPictureSourceListener(object : PictureChoiceDialog.OnPictureSourceListener {
                override fun onCameraClick() {
                    takePhoto(
                        System.currentTimeMillis().toString() + ".png",
                        ImageCallback { path -> uploadImage(path, type) }
                    )
                }

                override fun onAlbumClick() {
                    pickImages(
                        ArrayList(),
                        1,
                        GalleryCallback { images -> uploadImage(images[0], type) }
                    )
                }
            })
            .showDialog()
    }

    /**
     * Uploads the file and, on success, replaces the chosen slot's list with one map and shows the
     * returned image. showLoading runs on subscribe and showEmpty when the stream ends either way.
     */
    @SuppressLint("CheckResult")
    private fun uploadImage(path: String, type: Int) {
        // Upload errors show a message, and the slot keeps its previous image and list.
        UserApi.uploadFile(File(path))
            .doOnSubscribe { showLoading() }
            .doFinally { showEmpty() }
            .subscribe({
                // Type 0 is the half-length slot; any other value is the hand-held slot.
                if (type == 0) {
                    personalPhotoList.clear()
                    personalPhotoUrl = NavigationUtils.toImageUrl(it.data)
                    ImageLoader2.load(this, personalPhotoUrl, mIvHalfPhoto)
                    mIvAddHalfPhoto.visibility = View.GONE
                    mIvHalfPhotoDelete.visibility = View.VISIBLE
                    // The map keeps the local path, an attachment name of the current millis plus
                    // the file name (1234 and a.png give 1234a.png), and the server's returned
                    // value under both aliyunAddress and picturePath.
                    personalPhotoList.add(HashMap<String, String>().apply {
                        put("path", path)
                        put("attachment", System.currentTimeMillis().toString() + File(path).name)
                        put("aliyunAddress", it.data)
                        put("picturePath", it.data)
                    })
                } else {
                    handHeldPhotoList.clear()
                    handHeldPhotoUrl = NavigationUtils.toImageUrl(it.data)
                    ImageLoader2.load(this, handHeldPhotoUrl, mIvHandIDPhoto)
                    mIvAddHandIDPhoto.visibility = View.GONE
                    mIvHandIDDelete.visibility = View.VISIBLE
                    handHeldPhotoList.add(HashMap<String, String>().apply {
                        put("path", path)
                        put("attachment", System.currentTimeMillis().toString() + File(path).name)
                        put("aliyunAddress", it.data)
                        put("picturePath", it.data)
                    })
                }
            }, {
                ToastUtils.showShort("图片上传失败")
            }, {

            }, {
                addDisposable(it)
            })
    }

    /**
     * Checks the displayed values in order and stops at the first empty one with a toast. It then
     * updates the customer and re-reads the tenant status, and only success of both counts as a
     * successful submission.
     */
    @SuppressLint("CheckResult")
    private fun submitRecord() {
        // These checks read the views' text rather than the stored id fields.
        if (ObjectUtils.isEmpty(mTvSelectNation.text)) {
            ToastUtils.showShort("请选择民族")
            return
        }
        if (ObjectUtils.isEmpty(mTvSelectAddress.text)) {
            ToastUtils.showShort("请选择户口省市县")
            return
        }
        if (ObjectUtils.isEmpty(mEtDetailsAddress.text)) {
            ToastUtils.showShort("请输入户口地址")
            return
        }
        // Only the half-length photo is required; the hand-held list may be empty.
        if (ObjectUtils.isEmpty(personalPhotoUrl)) {
            ToastUtils.showShort("请上传半身照")
            return
        }
        // Null ids are sent as empty strings, and householdAddress is the picker's display text.
        TenantApi.updateCustomerInfo(
            custId = customerId,
            nationId = nationId ?: "",
            householdProvinceId = householdProvinceId ?: "",
            householdCityId = householdCityId ?: "",
            householdCountyId = householdCountyId ?: "",
            householdAddress = mTvSelectAddress.text.toString(),
            householdDetailAddress = mEtDetailsAddress.text.toString(),
            personalPhotos = personalPhotoList,
            handHeldPhotos = handHeldPhotoList
        )
            .flatMap {
                // The status result itself is not used; a failure in either call reaches the error
                // toast.
                TenantApi.getTenantStatus(tenantId)
            }
            .doOnSubscribe { showLoading() }
            .doFinally { showEmpty() }
            .subscribe({
                // An event is posted for listeners of RenterListRefreshEvent, and the screen closes
                // once the dialog is dismissed.
                RxBus.getInstance().post(RenterListRefreshEvent())
                val messageDialog = MessageDialog3.create(this)
                messageDialog.setOnDismissListener {
                    finish()
                }
                messageDialog.showMessage("您已提交备案成功")
            }, {
                ToastUtils.showShort("提交备案失败")
            }, {

            }, {
                addDisposable(it)
            })
    }

    /**
     * Left empty; the views are set up in initData and fillTenantInfo.
     */
    override fun initViews() {

    }
}
