/*
 * Shows the details of one store, found by buildId, which comes from a deep-link query parameter
 * or from an Intent extra. loadData chains four HouseApi2 requests and stores each result in a
 * field. bindCommunityDetail then reads those fields to fill the carousel, price, tags, services,
 * a preview list of up to two entries, a map, the nearby facilities and a row of other stores. The
 * detail's projectType decides both which list is fetched and which labels and adapter show it.
 * Header and bottom buttons handle sharing, adding or removing the favourite, dialing and booking;
 * toggleFavorite keeps favoriteId and the like icon in step.
 */
package com.evlenor.bigplus.ui.activity.store

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.service.HomeHotStoresAdapter
import com.evlenor.bigplus.api.HouseApi
import com.evlenor.bigplus.api.HouseApi2
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao
import com.evlenor.bigplus.entity.house.CommunityDetailEntity
import com.evlenor.bigplus.entity.house.HouseCollectedEntity
import com.evlenor.bigplus.entity.house.HouseDetailEntity
import com.evlenor.bigplus.entity.house.HouseEntity
import com.evlenor.bigplus.entity.house.HousePicEntity
import com.evlenor.bigplus.entity.house.HouseTypeEntity
import com.evlenor.bigplus.entity.house.RentListData
import com.evlenor.bigplus.entity.service.StoreEntity
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity
import com.evlenor.bigplus.ui.activity.house.HouseMapDetailActivity
import com.evlenor.bigplus.ui.activity.house.MyFavoriteActivity
import com.evlenor.bigplus.ui.activity.house.SubscribeActivity
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.PriceUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.weiget.CustomWebView
import com.evlenor.bigplus.weiget.FlowLayout
import com.evlenor.bigplus.weiget.HouseCarouselView
import com.evlenor.bigplus.weiget.HouseTypeDialog
import com.evlenor.bigplus.weiget.NavigationDialog
import com.evlenor.bigplus.weiget.NestedScrollViewX
import com.evlenor.bigplus.weiget.ServeDetailsDialog
import com.evlenor.bigplus.weiget.ShareDialog
import com.evlenor.bigplus.weiget.ConfirmDialog
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.SpUtils
import com.evlenor.bigpluslib.widget.roundview.RoundLinearLayout
import com.evlenor.bigpluslib.widget.roundview.RoundTextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

import org.jetbrains.anko.startActivity

/**
 * Every field below is filled by the loadData chain and read by bindCommunityDetail or by click
 * handlers that bindCommunityDetail wires up. None of those handlers exists before the chain
 * succeeds, so they never see the fields in their initial state. loadData reports the screen view
 * itself through trackViewScreen2, passing the store alias once it is known.
 */
@SensorsDataIgnoreTrackAppViewScreen
class StoreDetailsActivity : BaseActivity() {

    /**
     * Set from the first response, and may be null if that response has no data. In that case the
     * chain still reaches the success callback, which shows the empty layout instead of binding.
     */
    private var communityDetail: CommunityDetailEntity? = null
    /**
     * Defaults to 0 when neither the query parameter nor the extra is present, and that 0 is still
     * sent to every request. It is also passed on to the list screen, the booking entity and the
     * see-all buttons.
     */
    private var buildId: Long = 0
    /**
     * Filled only when projectType equals "02". Otherwise it stays null, and houseList is filled
     * instead.
     */
    private var houseTypeList: List<RentListData>? = null
    /**
     * Filled only when projectType is anything other than "02", including null. It holds the house
     * rows shown in the preview list.
     */
    private var houseList: List<RentListData>? = null
    /**
     * Rows from the fourth request, shown in the horizontal row of other stores near the bottom.
     */
    private var storeList: List<StoreEntity>? = null
    /**
     * Id of the favourite record for this store. A non-empty value means the store is currently a
     * favourite. toggleFavorite replaces it with a new id after adding, or with an empty string
     * after removing. The like icon's selected state is always derived from ObjectUtils.isNotEmpty
     * on this value.
     */
    private var favoriteId: String? = null
    /**
     * Holds the most recent house-type dialog. Each successful fetch in showHouseTypeDialog
     * replaces it with a new one.
     */
    private var houseTypePopup: HouseTypeDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_store_details
    }

    /**
     * A deep-link launch carries buildId as a query parameter on intent.data; any other launch
     * passes it as a Long extra. A missing parameter falls back to 0. A parameter that is present
     * but not numeric makes toLong throw NumberFormatException.
     */
    override fun initData() {
        buildId = if (intent.data != null) {
            intent.data.getQueryParameter("buildId")?.toLong() ?: 0
        } else {
            intent.getLongExtra("buildId", 0)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        // Four requests run in a fixed order: detail, then favourite status, then the house list,
        // then stores. Each result is kept in a field before the next step starts. The third
        // request needs communityDetail already set, because projectType picks which list to
        // fetch. The screen is bound only after all four succeed. A failure at any step goes to
        // showLoadingState instead.
        HouseApi2.getCommunityDetail(buildId)
            .flatMap { t: BaseResponse<*> ->
                communityDetail = t.data as CommunityDetailEntity?
                HouseApi2.getCollectedStatus(buildId)
            }
            .flatMap { t: BaseResponse<*> ->
                favoriteId = (t.data as HouseCollectedEntity).id
                // Only projectType "02" takes the house-type path. The checks at the rows
                // assignment and in bindCommunityDetail must use the same test, or the list lands
                // in the field the binder never reads.
                if (StringUtils.equals(communityDetail?.projectType, "02")) {
                    HouseApi2.getHouseTypeList(buildId)
                } else {
                    HouseApi2.getDistributedHousing(buildId)
                }
            }
            .flatMap { t: ListResponse<*> ->
                if (StringUtils.equals(communityDetail?.projectType, "02")) {
                    // The rows are cast unchecked to List<RentListData>, so both list endpoints
                    // are read as the same row type whichever one ran.
                    houseTypeList = t.rows as List<RentListData>?
                } else {
                    houseList = t.rows as List<RentListData>?
                }
                // The fourth request's ListResponse reaches the success callback below, where its
                // rows become storeList.
                HouseApi2.getFavoriteStores(buildId)
            }
            .doOnSubscribe(Consumer { loadingLayout.showLoading() })
            .subscribe(Consumer { t ->
                //神策
                SensorDataHelper.trackViewScreen2(title.toString(), StoreDetailsActivity::class.java.name,
                    communityDetail?.buildAlias)
                // storeList is set before binding because bindCommunityDetail reads it to decide
                // whether the bottom store row is shown.
                storeList = t.rows
                // A chain that succeeded but returned no detail shows the empty layout rather than
                // the error state used for request failures.
                if (communityDetail != null) {
                    loadingLayout.showContent()
                    bindCommunityDetail(communityDetail!!)
                } else {
                    loadingLayout.showEmpty()
                }
            }, Consumer { showLoadingState() }, Action { }, Consumer { addDisposable(it) })
    }

    /**
     * All view setup happens in bindCommunityDetail after data arrives, since nearly every view
     * depends on the loaded detail.
     */
    override fun initViews() {
    }

    /**
     * checkLogin is wrapped in Observable.just so that a logged-out result becomes an empty
     * stream. Then no request runs, the success callback never fires and no toast appears. When
     * logged in, a non-empty favoriteId means the store is already saved, so checkFavorite is
     * called with that id. Otherwise getHouseCollected adds the store. The success callback tells
     * the two outcomes apart only by the response type: data that is a HouseCollectedEntity counts
     * as added, and anything else counts as removed.
     */
    @SuppressLint("CheckResult")
    private fun toggleFavorite() {
        Observable.just(checkLogin())
            .flatMap {
                if (it) {
                    if (ObjectUtils.isNotEmpty(favoriteId)) {
                        SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                            SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName,
                            "取消收藏")
                        // favoriteId is text. A null value falls back to 0, and non-numeric text
                        // would make toLong throw inside flatMap, which ends in the error toast.
                        HouseApi2.checkFavorite(favoriteId?.toLong() ?: 0)
                    } else {
                        SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                            SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName,
                            "收藏")
                        HouseApi2.getHouseCollected(buildId)
                    }
                } else {
                    Observable.empty()
                }
            }
            .doOnSubscribe(Consumer { dismissLoading() })
            .doFinally(Action { hideLoading() })
            .subscribe(Consumer {
                if (it.data is HouseCollectedEntity) {
                    favoriteId = (it.data as HouseCollectedEntity).id
                    ToastUtils.showShort("收藏成功")
                } else {
                    // An empty string, not null, marks the removed state. ObjectUtils.isNotEmpty
                    // treats both the same way, so the branch above and the icon below agree.
                    favoriteId = ""
                    ToastUtils.showShort("取消收藏成功")
                }
                // A RefreshEvent is posted on RxBus after either outcome, so screens subscribed to
                // it can reload their favourites.
                RxBus.getInstance().post(MyFavoriteActivity.RefreshEvent())
                // The icon is re-synced from favoriteId instead of being flipped, so it matches
                // whatever the server response implied.
                findViewById<ImageView>(R.id.mIvLike).isSelected = ObjectUtils.isNotEmpty(favoriteId)

            }, Consumer {
                    // Any failure, whether network, parsing or a bad id conversion, ends here with
                    // the same retry toast. favoriteId is left unchanged.
                    ToastUtils.showShort("操作失败，请稍后重试")
                }, Action {

                }, Consumer { t: Disposable? -> addDisposable(t!!) }
            );
    }


    /**
     * The click is tracked first, even when no phone number exists. With a number, the user
     * confirms in a dialog, and then ACTION_DIAL opens the dialer with the number filled in.
     * ACTION_DIAL does not place the call. Without a number, only a short toast is shown.
     */
    private fun dialPhone() {
        SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
            SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.moduleName,
            "电话咨询")
        if (ObjectUtils.isNotEmpty(communityDetail?.cPhone)) {
            AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定拨打电话：" + communityDetail?.cPhone + " 吗？")
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    val intent =
                        Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + communityDetail?.cPhone))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                })
                .setNegativeButton("取消", DismissDialogListener)
                .create()
                .show()
        } else {
            ToastUtils.showShort("暂无电话")
        }
    }

    /**
     * A stateless singleton shared as the negative button of the phone dialog. It only dismisses
     * the dialog it is given; the null check covers a missing dialog.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    // 滚动 0~144 时按比例映射到 0~maxY，超过 144 取 maxY
    private fun computeScrollAlpha(scrollY: Int, maxY: Float): Int {
        // Any scroll past 144 px returns maxY unchanged, so the header stays fully opaque for the
        // rest of the page.
        if (scrollY > 144) {
            return maxY.toInt()
        }
        // Negative scroll offsets clamp to 0, keeping the result inside 0..maxY.
        if (scrollY < 0) {
            return 0
        }

        // Worked example with maxY 255. scrollY 72 gives 255 / 144 * 72 = 127.5, which truncates
        // to 127. scrollY 144 gives exactly 255.
        return (maxY / 144 * scrollY).toInt()
    }

    /**
     * Fetches the full type list using the id of the tapped entry, then opens HouseTypeDialog with
     * that list, the tapped entry and flex values read from the local database. An empty response
     * opens nothing and shows no message. A failed request only shows a toast.
     */
    @SuppressLint("CheckResult")
    private fun showHouseTypeDialog(houseTypeEntity: HouseTypeEntity) {
        HouseApi.fetchHouseTypes(houseTypeEntity.id)
            .doOnSubscribe(Consumer { dismissLoading() })
            .doFinally(Action { hideLoading() })
            .subscribe(Consumer { response: BaseResponse<List<HouseTypeEntity>> ->
                if (ObjectUtils.isNotEmpty(response.data)) {
                    // The last argument is always true here, and the superCode passed to
                    // queryBySuperCode is fixed.
                    houseTypePopup = HouseTypeDialog(this, response.data, houseTypeEntity,
                        HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("10000003"), true)
                    houseTypePopup?.showDialog()
                }
            }, Consumer { ToastUtils.showShort("获取户型失败，请稍后重试") }, Action { }, Consumer { addDisposable(it) })
    }

    /**
     * Must run after loadData has set favoriteId, houseTypeList, houseList and storeList, because
     * every section reads them directly. Each section independently chooses between its filled
     * layout and an empty or placeholder state. Most text fields fall back to a fixed placeholder
     * string when the value is empty. The listeners created here capture the communityDetail
     * parameter, which is the same object loadData stored.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun bindCommunityDetail(communityDetail: CommunityDetailEntity) {
        // Sets the initial like state from the favourite status fetched in loadData;
        // toggleFavorite updates it later.
        findViewById<ImageView>(R.id.mIvLike).isSelected = ObjectUtils.isNotEmpty(favoriteId)
        //标签配置
        val labelsList =
            HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("3000000")

        //轮播图
        val housePics = communityDetail.pictureList
        // When a video URL exists, one extra entry is appended to pictureList. It carries picType
        // "999", the video cover as its image, the video URL and the store alias as its title.
        if (ObjectUtils.isNotEmpty(communityDetail.videoUrl)) {
            val housePicEntity = HousePicEntity().apply {
                picType = "999"
                picUrl = communityDetail.videoImageUrl
                videoUrl = communityDetail.videoUrl
                title = communityDetail.buildAlias
            }
            communityDetail.pictureList.add(housePicEntity)
        }
        // The labels from the local database and the fixed final argument 1 are passed along with
        // the pictures. This is done before the title-bar branch, which tests the same housePics.
        findViewById<HouseCarouselView>(R.id.mBannerStore).setData(
            supportFragmentManager,
            housePics,
            labelsList,
            1)

        //渐变背景色
        if (ObjectUtils.isNotEmpty(housePics)) {
            val colorLine = ColorDrawable(Color.parseColor("#e7eaf0"))
            val colorBar = ColorDrawable(Color.WHITE)
            findViewById<View>(R.id.mTitleLine).background = colorLine
            findViewById<LinearLayout>(R.id.mLlTitleBar).background = colorBar
            // Alpha is changed on the same drawable objects that were just set as backgrounds.
            // This lets the scroll listener fade them later without assigning a new background.
            colorLine.alpha = 0
            colorBar.alpha = 0
            findViewById<TextView>(R.id.mStoreTitle).setTextColor(Color.argb(0, 20, 20, 20))
            findViewById<NestedScrollViewX>(R.id.mScrollView).setOnScrollViewListener(object :
                NestedScrollViewX.OnScrollViewListener {
                override fun onScrollChanged(
                    v: NestedScrollViewX,
                    scrollX: Int,
                    scrollY: Int,
                    oldX: Int,
                    oldY: Int
                ) {
                    // The bar, the divider and the title text share one alpha. For example, at
                    // scrollY 72 all three are at 127 out of 255.
                    val alpha = computeScrollAlpha(scrollY, 255f)
                    colorLine.alpha = alpha
                    colorBar.alpha = alpha
                    findViewById<TextView>(R.id.mStoreTitle).setTextColor(Color.argb(alpha,
                        20,
                        20,
                        20))
                    // The second icon set appears only at alpha 255, which means a scroll of more
                    // than 144 px. Any partial fade keeps the first set.
                    if (alpha == 255) {
                        findViewById<ImageView>(R.id.mIvBack).setImageResource(R.drawable.back_arrow_white)
                        findViewById<ImageView>(R.id.mIvLike).setImageResource(R.drawable.icon_favorite_light)
                        findViewById<ImageView>(R.id.mIvShare).setImageResource(R.drawable.icon_share_light)
                    } else {
                        findViewById<ImageView>(R.id.mIvBack).setImageResource(R.drawable.icon_back_dark)
                        findViewById<ImageView>(R.id.mIvLike).setImageResource(R.drawable.icon_favorite_dark)
                        findViewById<ImageView>(R.id.mIvShare).setImageResource(R.drawable.icon_share_dark)
                    }
                }
            })
        } else {
            // Matches the alpha-255 end state of the scrolling branch, so pages without pictures
            // look like a fully scrolled page from the start.
            findViewById<LinearLayout>(R.id.mLlTitleBar).setBackgroundColor(Color.WHITE)
            findViewById<View>(R.id.mTitleLine).setBackgroundColor(Color.parseColor("#e7eaf0"))
            findViewById<TextView>(R.id.mStoreTitle).setTextColor(Color.argb(255, 20, 20, 20))
            findViewById<ImageView>(R.id.mIvBack).setImageResource(R.drawable.back_arrow_white)
            findViewById<ImageView>(R.id.mIvLike).setImageResource(R.drawable.icon_favorite_light)
            findViewById<ImageView>(R.id.mIvShare).setImageResource(R.drawable.icon_share_light)
        }


        //门店名称，户型个数
        findViewById<TextView>(R.id.mTvStoreName).text = communityDetail.buildAlias
        // The count is filled in even when it is later hidden; INVISIBLE keeps its space in the
        // layout so nearby views do not shift.
        findViewById<TextView>(R.id.mTvTypeNum).text =
            communityDetail.houseTypeNumber.toString() + "个户型"
        findViewById<TextView>(R.id.mTvTypeNum).visibility =
            if (StringUtils.equals(communityDetail.projectType, "02")) View.VISIBLE else View.INVISIBLE

        //设置文字大小
        val priceBuilder = SpanUtils.with(findViewById<TextView>(R.id.mTvPrice))
        // Builds one spanned string: the currency sign at 14, the formatted minimum price in bold
        // at 22, and the suffix at 14. The true flag makes these sizes dp values.
        priceBuilder
            .append("¥").setFontSize(14, true)
            .append(PriceUtils.formatPrice(communityDetail.minPrice.toString()).toString()).setFontSize(
            22,
            true)
            .setBold().append("/月起").setFontSize(14, true).create()
        // The price is hidden only when both minPrice and maxPrice are exactly 0.0. A store with
        // only a maximum set still shows a minimum of 0.
        findViewById<TextView>(R.id.mTvPrice).visibility =
            if (communityDetail.minPrice == 0.0 && communityDetail.maxPrice == 0.0) View.INVISIBLE else View.VISIBLE

        //标签
        if (ObjectUtils.isNotEmpty(communityDetail.tagList)) {
            // Null tag names become empty strings, so the array keeps one entry per tag. When
            // tagList is empty, fillTagLayout is not called and mTagLayout keeps its layout
            // defaults.
            val array = communityDetail.tagList.map {
                it.tagName ?: ""
            }
            fillTagLayout(findViewById(R.id.mTagLayout), array.toTypedArray())
        }

        //门店地址，地图
        findViewById<TextView>(R.id.mTvLocation).text = if (ObjectUtils.isNotEmpty(communityDetail.distance)) communityDetail.distance else "更新中"
        // The arrow is shown only when both coordinates are non-zero. Its visibility then serves
        // as the has-location flag that the location, address and map click handlers check before
        // opening the map screen.
        findViewById<ImageView>(R.id.mTvLocationArrow).setVisibility(if (communityDetail.longitude != 0.0 && communityDetail.latitude != 0.0) View.VISIBLE else View.GONE)

        findViewById<RoundLinearLayout>(R.id.mLlLocation).setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.HOUSE_ADDRESS_MODULE.moduleName,
                "详细地址1")
            if (findViewById<ImageView>(R.id.mTvLocationArrow).visibility == View.VISIBLE) {
                HouseMapDetailActivity.start(context,
                    communityDetail.buildName,
                    LatLng(communityDetail.latitude, communityDetail.longitude));
            }
        }

        //特色
        findViewById<TextView>(R.id.mTvSpecial).text = if (ObjectUtils.isNotEmpty(communityDetail.descriptionTitle)) communityDetail.descriptionTitle else "更新中";
        // INVISIBLE keeps the space reserved when there is no description text.
        findViewById<TextView>(R.id.mTvSpecialDetails).visibility = if (ObjectUtils.isNotEmpty(communityDetail.description)) View.VISIBLE else View.INVISIBLE;
        findViewById<TextView>(R.id.mTvSpecialDetails).setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.STORE_FEATURE_MODULE.moduleName,
                "门店特色详情")
            // featureUrl goes through NavigationUtils.toApiUrl before it is opened. The extras
            // hide the extra title and pass a share type for the store feature.
            startActivity<WebViewActivity>("extra_url" to NavigationUtils.toApiUrl(communityDetail.featureUrl), "show_extra_title" to false, "shareType" to SensorDataHelper.SensorPropertyConstants.SHARE_STORE_FEATURE.constant);
        };

        //公寓服务
        if (ObjectUtils.isNotEmpty(communityDetail.serveVoList)) {
            findViewById<TextView>(R.id.mTvNoService).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mLlStoreService).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.mRcvStoreService).layoutManager =
                object : GridLayoutManager(this, 2) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            val serviceAdapter = StoreServiceAdapter()
            findViewById<RecyclerView>(R.id.mRcvStoreService).adapter = serviceAdapter
            // subList(0, 8) is taken only when the size exceeds 8, so it never goes out of range.
            serviceAdapter.setNewData(if (communityDetail.serveVoList.size > 8) communityDetail.serveVoList.subList(
                0,
                8) else communityDetail.serveVoList)
            findViewById<TextView>(R.id.mTvServiceDetails).setOnClickListener {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.APARTMENT_SERVICE_MODULE.moduleName,
                    "公寓服务详情")
                ServeDetailsDialog(this, communityDetail.serveVoList).show()
            }
        } else {
            findViewById<TextView>(R.id.mTvNoService).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mLlStoreService).visibility = View.GONE
        }

        //项目类型02：户型列表，最多展示两条
        if (StringUtils.equals(communityDetail.projectType, "02")) {
            findViewById<TextView>(R.id.mTvStoreListName).text = getString(R.string.store_detail_type)
            findViewById<TextView>(R.id.mTvStoreListNameEn).text = getString(R.string.store_detail_type_en)
            findViewById<RoundTextView>(R.id.mTvLookAllType).text = getString(R.string.store_detail_check_all_type)
            // Only houseTypeList is read in this branch, which is why loadData must store the list
            // using the same projectType test.
            if (ObjectUtils.isNotEmpty(houseTypeList)) {
                findViewById<LinearLayout>(R.id.mLlAllHouseType).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.mRcvStoreType).layoutManager =
                    object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                // The see-all button is shown only when there are more than two entries. For
                // example, 3 types show 2 rows and the button, while 2 types show both rows and no
                // button.
                val isMoreTypes = (houseTypeList?.size ?: 0) > 2
                findViewById<RoundTextView>(R.id.mTvLookAllType).visibility =
                    if (isMoreTypes) View.VISIBLE else View.GONE
                findViewById<RoundTextView>(R.id.mTvLookAllType).setOnClickListener {
                    SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.STORE_TYPE_MODULE.moduleName,
                        "查看全部户型")

                    // is_store_type true tells the list screen to show house types; the house
                    // branch below passes false.
                    startActivity<StoreHouseTypeListActivity>("buildId" to buildId,
                        "is_store_type" to true)
                }
                val storeTypeAdapter = StoreHouseTypeAdapter()
                findViewById<RecyclerView>(R.id.mRcvStoreType).adapter = storeTypeAdapter
                storeTypeAdapter.setNewData(if ((houseTypeList?.size ?: 0) > 2) houseTypeList?.subList(
                    0,
                    2) else houseTypeList)

                // A tapped row is converted to a HouseTypeEntity, and its houseTypeId is then used
                // to fetch the full type list for the dialog.
                storeTypeAdapter.setOnItemClickListener { adapter, _, position ->
                    val rentListData =
                        adapter.getItem(position) as RentListData
                    // Positions are reported to analytics one-based, so the first row is position
                    // 1.
                    SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.STORE_TYPE_MODULE.moduleName,
                        rentListData.houseTypeName,
                        position + 1)

                    showHouseTypeDialog(convertToHouseType(rentListData))
                }
            } else {
                findViewById<LinearLayout>(R.id.mLlAllHouseType).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.mTvStoreListName).text = getString(R.string.store_detail_house)
            findViewById<TextView>(R.id.mTvStoreListNameEn).text = getString(R.string.store_detail_house_en)
            findViewById<RoundTextView>(R.id.mTvLookAllType).text = getString(R.string.store_detail_check_all_house)
            //其他项目类型：房源列表，最多展示两条
            if (ObjectUtils.isNotEmpty(houseList)) {
                findViewById<LinearLayout>(R.id.mLlAllHouseType).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.mRcvStoreType).layoutManager =
                    object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                // Same rule as the type branch: the button appears only when there are more than
                // two houses.
                val isMoreTypes = (houseList?.size ?: 0) > 2
                findViewById<RoundTextView>(R.id.mTvLookAllType).visibility =
                    if (isMoreTypes) View.VISIBLE else View.GONE
                findViewById<RoundTextView>(R.id.mTvLookAllType).setOnClickListener {
                    SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.STORE_HOUSE_MODULE.moduleName,
                        "查看全部房源")
                    startActivity<StoreHouseTypeListActivity>("buildId" to buildId,
                        "is_store_type" to false)
                }
                val houseListAdapter = StoreHouseListAdapter()
                findViewById<RecyclerView>(R.id.mRcvStoreType).adapter = houseListAdapter
                houseListAdapter.setNewData(if ((houseList?.size ?: 0) > 2) houseList?.subList(
                    0,
                    2) else houseList)

                houseListAdapter.setOnItemClickListener { adapter, _, position ->
                    val rentListData =
                        adapter.getItem(position) as RentListData
                    SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.STORE_HOUSE_MODULE.moduleName,
                        rentListData.showName,
                        position + 1)

                    // A roomId of 0 is passed on as an empty string rather than "0".
                    var roomId = rentListData.roomId.toString()
                    if (TextUtils.equals(roomId, "0")) {
                        roomId = ""
                    }
                    // Opens the house detail with the entrust id, room id, row id, the distributed
                    // flag and the image URL built by NavigationUtils.toImageUrl.
                    HouseDetailActivity.startHouseDetailDistributed(
                        this@StoreDetailsActivity,
                        rentListData.houseEntrustId.toString(),
                        roomId,
                        rentListData.id.toString(),
                        rentListData.isDistributed,
                        NavigationUtils.toImageUrl(rentListData.imagePath))
                }
            } else {
                findViewById<LinearLayout>(R.id.mLlAllHouseType).visibility = View.GONE
            }
        }

        //地图
        if (communityDetail.longitude != 0.0 && communityDetail.latitude != 0.0) {
            findViewById<LinearLayout>(R.id.mLlMap).visibility = View.VISIBLE
            // A local HTML page is loaded, and only once it has finished is its addMarker function
            // called, with longitude first and then latitude. Calling it earlier would run before
            // the page's script exists.
            findViewById<CustomWebView>(R.id.mMapView).loadUrl("file:///android_asset/amap.html")
            findViewById<CustomWebView>(R.id.mMapView).settings.javaScriptEnabled = true
            findViewById<CustomWebView>(R.id.mMapView).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // onPageFinished can fire after the page content changes, so the view is
                    // looked up and checked again each time.
                    if (findViewById<CustomWebView>(R.id.mMapView) != null) {
                        findViewById<CustomWebView>(R.id.mMapView).loadUrl("javascript:addMarker(" + communityDetail.longitude + "," + communityDetail.latitude + ")")
                    }
                }
            }

            findViewById<TextView>(R.id.mTvAddress).text = communityDetail.buildAddr
            // The address row and the map card both log the same event name. Both open the map
            // screen only when the location arrow is visible.
            findViewById<LinearLayout>(R.id.mLlAddress).setOnClickListener {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.moduleName,
                    "详细地址2")
                if (findViewById<ImageView>(R.id.mTvLocationArrow).visibility == View.VISIBLE) {
                    HouseMapDetailActivity.start(context,
                        communityDetail.buildName,
                        LatLng(communityDetail.latitude, communityDetail.longitude));
                }
            }
            findViewById<CardView>(R.id.mCardViewMap).setOnClickListener {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.moduleName,
                    "详细地址2")
                if (findViewById<ImageView>(R.id.mTvLocationArrow).visibility == View.VISIBLE) {
                    HouseMapDetailActivity.start(context,
                        communityDetail.buildName,
                        LatLng(communityDetail.latitude, communityDetail.longitude));
                }
            }

            findViewById<LinearLayout>(R.id.mLlNavigate).setOnClickListener {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.moduleName,
                    "导航")
                val latitude = SpUtils.getString("latitude", "0")
                val longitude = SpUtils.getString("longitude", "0")
                val currentMap = LatLng(latitude.toDouble(), longitude.toDouble())
                NavigationDialog(context, communityDetail.buildName, currentMap,
                    LatLng(communityDetail.latitude, communityDetail.longitude)).show()
            }
        } else {
            findViewById<LinearLayout>(R.id.mLlMap).visibility = View.GONE
        }

        //交通设施，美食餐饮，娱乐休闲，购物，其他配套
        findViewById<TextView>(R.id.mTvTraffic).text = if (ObjectUtils.isNotEmpty(communityDetail.traffic)) communityDetail.traffic else "更新中"
        findViewById<TextView>(R.id.mTvRestaurant).text = if (ObjectUtils.isNotEmpty(communityDetail.restaurant)) communityDetail.restaurant else "更新中"
        findViewById<TextView>(R.id.mTvEntertainment).text = if (ObjectUtils.isNotEmpty(communityDetail.entertainment)) communityDetail.entertainment else "更新中"
        findViewById<TextView>(R.id.mTvShop).text = if (ObjectUtils.isNotEmpty(communityDetail.shop)) communityDetail.shop else "更新中"
        findViewById<TextView>(R.id.mTvOther).text = if (ObjectUtils.isNotEmpty(communityDetail.other)) communityDetail.other else "更新中"

        //可能喜欢
        if (ObjectUtils.isNotEmpty(storeList)) {
            findViewById<LinearLayout>(R.id.mLlMayLike).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.mRcvMayLike).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val hotStoreAdapter = HomeHotStoresAdapter()
            findViewById<RecyclerView>(R.id.mRcvMayLike).adapter = hotStoreAdapter
            hotStoreAdapter.setNewData(storeList)
            hotStoreAdapter.setOnItemClickListener { adapter, _, position ->
                val storeEntity =
                    adapter.getItem(position) as StoreEntity

                SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.MAY_LIKE__MODULE.moduleName,
                    storeEntity.buildAlias,
                    position + 1)
                startActivity<StoreDetailsActivity>("buildId" to storeEntity.buildId)
            }
            findViewById<TextView>(R.id.mTvMayLikeMore).setOnClickListener {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.MAY_LIKE__MODULE.moduleName,
                    "more")
                startActivity<StoreListActivity>()
            }
        } else {
            findViewById<LinearLayout>(R.id.mLlMayLike).visibility = View.GONE
        }

        //顶部操作点击事件
        findViewById<ImageView>(R.id.mIvBack).setOnClickListener { finish() }
        // The share link is the API host plus shareUrl. When AppApplication.userData is non-null,
        // userId and mobile are appended as extra query parameters. The image is passed as an
        // empty string when cImageUrl is empty.
        findViewById<ImageView>(R.id.mIvShare).setOnClickListener {
            val shareDialog = ShareDialog(this@StoreDetailsActivity)
            var url = ApiUrls.getHost() + communityDetail.shareUrl
            AppApplication.userData?.let {
                url += "&userId=" + it.id + "&mobile=" + it.mobile
            }
            shareDialog.setShareData(communityDetail.buildAlias,
                communityDetail.descriptionReplaceHtml,
                if (ObjectUtils.isNotEmpty(communityDetail.cImageUrl)) NavigationUtils.toImageUrl(
                    communityDetail.cImageUrl) else "",
                url,
                SensorDataHelper.SensorPropertyConstants.SHARE_STORE.constant)
        }
        // The like button starts the add-or-remove flow; toggleFavorite refreshes the icon when
        // the request finishes.
        findViewById<ImageView>(R.id.mIvLike).setOnClickListener { toggleFavorite() }

        //电话
        findViewById<FrameLayout>(R.id.mFlTelCounseling).setOnClickListener { dialPhone() }

        // A named listener class receives the activity and the detail, because the booking flow
        // needs both buildId and projectIds.
        findViewById<FrameLayout>(R.id.mFlSubscribeHouse)
            .setOnClickListener(SubscribeClickListener(this, communityDetail))
    }

    /**
     * Existing children are removed first, so calling it again replaces the tags instead of adding
     * to them. A null or empty array hides the layout. Otherwise one rv_item_tag view is inflated
     * for each string, in array order.
     */
    private fun fillTagLayout(layout: FlowLayout, array: Array<String>?) {
        layout.removeAllViews()
        if (array == null || array.isEmpty()) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            array.forEach {
                val item = View.inflate(layout.context, R.layout.rv_item_tag, null)
                val tvTag = item.findViewById<TextView>(R.id.mTvFeature)
                tvTag.text = it
                layout.addView(item)
            }
        }
    }

    /**
     * Zero counts are left out. For example, (2, 1, 0) gives "2室1厅", and (0, 0, 0) gives an empty
     * string.
     */
    private fun formatRoomCount(room: Int, hall: Int, toilet: Int): String {
        val sb = StringBuilder()
        if (room != 0) sb.append("${room}室")
        if (hall != 0) sb.append("${hall}厅")
        if (toilet != 0) sb.append("${toilet}卫")
        return sb.toString()
    }

    /**
     * Booking goes straight to SubscribeActivity only when the store has exactly one project id.
     * With zero or several ids, a ConfirmDialog is shown, and confirming opens the house list for
     * this buildId. The click is tracked in both cases.
     */
    class SubscribeClickListener(private val activity: StoreDetailsActivity, private val entity: CommunityDetailEntity) : View.OnClickListener {

        override fun onClick(v: View?) {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.STORE_DETAILS_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.moduleName,
                "预约看房")
            Observable.just(entity.projectIds.size).subscribe(Consumer {
                if (it == null || it.toInt() != 1) {
                    val dialog = ConfirmDialog.create(activity)
                    dialog.setOnConfirmListener {
                        activity.startActivity<StoreHouseTypeListActivity>("buildId" to activity.buildId,
                            "is_store_type" to false)
                    }
                    dialog.initViews()
                } else {
                    // Builds a minimal HouseDetailEntity that has only the house part set. It is
                    // filled from the store detail and the activity's buildId, and the single
                    // project id is passed through toLong and back to a String.
                    val detail = HouseDetailEntity()
                    val house = HouseEntity()
                    house.buildName = entity.buildName
                    house.buildAlias = entity.buildAlias
                    house.maxPrice = entity.maxPrice
                    house.minPrice = entity.minPrice
                    house.buildId = activity.buildId.toString()
                    house.projectId = entity.projectIds[0].toLong().toString()
                    detail.house = house;
                    SubscribeActivity.start(activity, detail)
                }
            })
        }
    }

    /**
     * Maps a list row to the HouseTypeEntity that showHouseTypeDialog needs. The id comes from
     * houseTypeId, which is the value that fetchHouseTypes receives.
     */
    private fun convertToHouseType(item: RentListData): HouseTypeEntity {
        val houseType = HouseTypeEntity()
        houseType.name = item.houseTypeName
        houseType.id = item.houseTypeId.toString()
        houseType.decorateType = item.decorateType
        houseType.imagePath = item.imagePath
        houseType.area = item.area.toString()
        // houseNum supplies the room count, so a row with 1 room, 1 hall and 1 toilet gives
        // "1室1厅1卫".
        houseType.houseType = formatRoomCount(item.houseNum, item.hallNum, item.toiletNum)
        // The range is formatted minimum price, a dash, formatted maximum price, then the
        // per-month suffix. rentAmountDemand below keeps the raw minimum as text.
        houseType.priceRange =
            PriceUtils.formatPrice(item.minPrice.toString()) + "-" + PriceUtils.formatPrice(
                item.maxPrice.toString()) + "/月"
        houseType.rentAmountDemand = item.minPrice.toString()
        houseType.vrPictureUrl = item.vrPictureUrl
        houseType.vrUrl = item.vrUrl
        return houseType
    }

}
