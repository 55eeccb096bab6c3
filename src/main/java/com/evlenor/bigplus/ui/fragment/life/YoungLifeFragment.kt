/*
 * Builds a scrolling life page from one vertical RecyclerView whose adapter carries a stack of
 * header views. The headers are a banner, a gift pair, sign-up and review lists, same-city items,
 * attitude votes with guest items, stories and a footer, and each section has its own inner list
 * and adapter. initViews wires the title fade and the main list; loadData then asks the refresh
 * layout to refresh, and its listener runs loadHomeData. That call zips four list queries with one
 * channel query, chains a vote-activity query, stores every result in the fragment's list fields,
 * and calls refreshViews to fill adapters and show or hide sections. City and area events reload
 * the whole page, while app events and vote actions re-query only the vote activities, using the
 * ids held in voteActivityData.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.service.HomeYoungLifeAdapter
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.entity.young.VoteActivity
import com.evlenor.bigplus.entity.young.VoteEntity
import com.evlenor.bigplus.entity.young.VoteOption
import com.evlenor.bigplus.event2.AppEvents
import com.evlenor.bigplus.event2.AreaChooseEvent
import com.evlenor.bigplus.event2.CityChooseEvent
import com.evlenor.bigplus.ui.activity.life.AttitudeShowActivity
import com.evlenor.bigplus.ui.activity.life.CommunityActActivity
import com.evlenor.bigplus.ui.activity.life.LocalActActivity
import com.evlenor.bigplus.ui.activity.life.PokerStoriesActivity
import com.evlenor.bigplus.ui.activity.life.WonderfulReviewListAct
import com.evlenor.bigplus.ui.activity.life.YoungHotsActivity
import com.evlenor.bigplus.ui.activity.others.MainActivity
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.ScreenUtils2
import com.evlenor.bigpluslib.widget.banner.Banner
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshListener
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Function5

import org.jetbrains.anko.startActivity

/**
 * Each section hides itself when its data is empty. Every list field starts as an empty ArrayList,
 * so refreshViews and the click handlers can test emptiness before the first load without null
 * checks. The fragment also serves as the VoteActionListener for the attitude adapter.
 */
@SensorsDataFragmentTitle(title = "生活")
class YoungLifeFragment : BaseFragment(), VoteActionListener {

    /**
     * Created in initHeaderViews rather than found in the fragment layout, so it stays null until
     * then; that is why every use goes through ?.
     */
    private var bannerView: Banner? = null
    private var signUpAdapter: YoungSignUpAdapter? = null
    private var wonderfulReviewAdapter: WonderfulReviewAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var homeYoungLifeAdapter: HomeYoungLifeAdapter? = null
    private var attitudeShowAdapter: YoungLifeAttitudeShowAdapter? = null
    private var guestShowAdapter: YoungGuestShowAdapter? = null
    private var leftGiftImage: ImageView? = null
    private var rightGiftImage: ImageView? = null
    private var attitudeShowContainer: LinearLayout? = null
    private var guestShowContainer: LinearLayout? = null
    private var giftContainer: View? = null
    /**
     * Holds the last measured height of each main-list item, keyed by adapter position.
     * calculateScrollDistance fills it as items become first visible, and positions never recorded
     * read back as 0.
     */
    private val scrollHeights = SparseIntArray()
    private var signUpContainer: LinearLayout? = null
    private var reviewContainer: LinearLayout? = null
    private var sameCityContainer: View? = null
    /**
     * Parent header holding both signUpContainer and reviewContainer; refreshViews hides it only
     * when both lists are empty.
     */
    private var signReviewContainer: View? = null
    /**
     * Parent header holding attitudeShowContainer and guestShowContainer, hidden only when both
     * attitude and guest data are empty.
     */
    private var activityContainer: View? = null
    private var storyContainer: View? = null
    private var mainAdapter: YoungLifeAdapter? = null
    private var refreshLayout: HomePlusRefreshLayout? = null
    private var sameCityLifeAdapter:SameCityLifeAdapter?=null
    private var userStateDisposable: Disposable?=null
    private var refreshRequestDisposable:Disposable?=null
    private var voteRefreshDisposable:Disposable?=null

    /**
     * These are the channel lists from the last load. A response without rows yields a fresh empty
     * list rather than null, and every index access such as leftGiftData[0] sits behind an
     * emptiness check.
     */
    private var bannerData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var signUpData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var reviewData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var storyData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var guestData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var sameCityData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var leftGiftData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var rightGiftData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var bonusData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    /**
     * Channel entries whose activityId values drive every vote query and whose activityUrl feeds
     * openVoteUrl. attitudeShowData is separate: it holds the VoteActivity details returned for
     * those ids.
     */
    private var voteActivityData: List<ChannelDataEntity.ChannelDataBean> = ArrayList()
    private var attitudeShowData: List<VoteActivity> = ArrayList()

    override fun initListeners() {
        super.initListeners()
        //切换城市后刷新
        refreshRequestDisposable = RxBus.getInstance().toObservable(CityChooseEvent::class.java).subscribe { event ->
            if (ObjectUtils.isNotEmpty(event.cityName)) {
                // A city event with an empty name is ignored; any other runs loadData, which
                // refreshes every section.
                loadData()
            }
        }
        refreshRequestDisposable?.let { addDisposable(it) }
        //切换区域后刷新
        userStateDisposable = RxBus.getInstance().toObservable(AreaChooseEvent::class.java).subscribe { event ->
            val city = event.city
            val adcode = event.cityId
            val name = event.areaName
            val id = event.areaIdReturn
            // Only a non-empty city decides whether to reload.
            if (ObjectUtils.isNotEmpty(city)) {
                loadData()
            }
        }
        userStateDisposable?.let { addDisposable(it) }
        // Every AppEvents emission, whatever its content, re-queries only the vote section and
        // leaves the other sections as they are.
        voteRefreshDisposable = RxBus.getInstance().toObservable(AppEvents::class.java ).subscribe { appevent->
            //刷新投票数据
            loadAttitudeShowData()
        }
        voteRefreshDisposable?.let { addDisposable(it) }
    }

    override fun lazyLoad() {

    }

    /**
     * Makes the status bar strip, title bar and title text fade in as the list scrolls. It also
     * assigns recyclerView, so it must run before initRecyclerView, which sets that view's layout
     * manager and adapter.
     */
    private fun initTitleScroll() {
        //通知栏
        val statusBarBg = rootView.findViewById<View>(R.id.v_status_bar_bg)

        val titleLayout = rootView.findViewById<LinearLayout>(R.id.ll_title_container)
        //title
        val titleView = rootView.findViewById<TextView>(R.id.tv_home_title)
        //scroll
        recyclerView = rootView.findViewById(R.id.recyclerView)
        //渐变颜色  由透明至不透明
        val startColor = Color.parseColor("#e7eaf0")
        val endColor = Color.WHITE


        // Uses two separate drawables so each background's alpha can be set on its own. Both start
        // fully transparent and are raised together on scroll.
        val statusBarBgDrawable = ColorDrawable(startColor)
        val titleLayoutBgDrawable = ColorDrawable(endColor)
        statusBarBg.setBackgroundDrawable(statusBarBgDrawable)
        titleLayout.setBackgroundDrawable(titleLayoutBgDrawable)
        //初始透明度
        statusBarBgDrawable.alpha = 0
        titleLayoutBgDrawable.alpha = 0
        //文字初始透明度
        titleView.setTextColor(Color.argb(0, 20, 20, 20))

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The distance is rebuilt from item heights on every callback rather than by
                // summing dy. Example: 72 px gives alpha 127, and anything past 144 px gives 255.
                val scrollDistance = calculateScrollDistance()
                val alphaValue = computeAlphaValue(scrollDistance, 255f)
                statusBarBgDrawable.alpha = alphaValue
                titleLayoutBgDrawable.alpha = alphaValue
                titleView.setTextColor(Color.argb(alphaValue, 20, 20, 20))
            }
        })
    }

    /**
     * Pushes every stored list into its adapter and sets each section's visibility; only the
     * successful end of loadHomeData calls it. An adapter is updated only when its list is
     * non-empty, so a hidden section keeps its previous items until new data arrives.
     */
    private fun refreshViews() {
        val bannerList = ArrayList<Any>()
        for (data in bannerData) {
            bannerList.add(data.typeImg)
        }
        // With no banner data the banner still shows one default drawable. This is why the banner
        // click handler checks bannerData before indexing into it.
        if (bannerList.size==0){
            bannerList.add(R.drawable.bg_v2_default)
        }
        bannerView?.setImages(bannerList)
        bannerView?.start()

        // The gift row shows when either side has data. Each side then falls back to its own
        // default image when its list is empty.
        if (ObjectUtils.isEmpty(leftGiftData) && ObjectUtils.isEmpty(rightGiftData)) {
            giftContainer?.visibility = View.GONE
        }else {
            giftContainer?.visibility = View.VISIBLE
        }
        // Only the first entry of each gift list is used, both here and in the click handlers.
        if (ObjectUtils.isNotEmpty(leftGiftData)) {
            ImageLoader2.loadImage(mContext, leftGiftData[0].typeImg, leftGiftImage, R.drawable.bg_gift_default)
        }else {
            leftGiftImage?.setImageResource(R.drawable.bg_gift_default)
        }
        if (ObjectUtils.isNotEmpty(rightGiftData)) {
            ImageLoader2.loadImage(mContext, rightGiftData[0].typeImg, rightGiftImage, R.drawable.bg_v3_default)
        }else {
            rightGiftImage?.setImageResource(R.drawable.bg_v3_default)
        }

        //sign up and review
        if (ObjectUtils.isNotEmpty(signUpData)) {
            // replaceData receives the stored list itself, so the adapter and this field refer to
            // the same list object.
            signUpAdapter?.replaceData(signUpData)
            signUpContainer?.visibility = View.VISIBLE
        } else {
            signUpContainer?.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(reviewData)) {
            wonderfulReviewAdapter?.replaceData(reviewData)
            reviewContainer?.visibility = View.VISIBLE
        } else {
            reviewContainer?.visibility = View.GONE
        }
        // The parent's visibility mirrors its two children: it is visible when at least one of
        // them has data.
        if (ObjectUtils.isEmpty(signUpData) && ObjectUtils.isEmpty(reviewData)) {
            signReviewContainer?.visibility = View.GONE
        } else {
            signReviewContainer?.visibility = View.VISIBLE
        }

        //same city life
        if (ObjectUtils.isNotEmpty(sameCityData)) {
            sameCityLifeAdapter?.replaceData(sameCityData)
            sameCityContainer?.visibility = View.VISIBLE
        } else {
            sameCityContainer?.visibility = View.GONE
        }

        //attitude vote and guest
        if (ObjectUtils.isNotEmpty(attitudeShowData)) {
            attitudeShowAdapter?.replaceData(attitudeShowData)
            attitudeShowContainer?.visibility = View.VISIBLE
        } else {
            attitudeShowContainer?.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(guestData)) {
            guestShowAdapter?.replaceData(guestData)
            guestShowContainer?.visibility = View.VISIBLE
        } else {
            guestShowContainer?.visibility = View.GONE
        }
        // Same parent rule as the sign-up and review pair, applied to the attitude and guest
        // sections.
        if (ObjectUtils.isEmpty(attitudeShowData) && ObjectUtils.isEmpty(guestData)) {
            activityContainer?.visibility = View.GONE
        } else {
            activityContainer?.visibility = View.VISIBLE
        }

        //life story
        if (ObjectUtils.isNotEmpty(storyData)) {
            homeYoungLifeAdapter?.replaceData(storyData)
            storyContainer?.visibility = View.VISIBLE
        } else {
            storyContainer?.visibility = View.GONE
        }
    }

    /**
     * Inflates each section and adds it to mainAdapter as a header in a fixed order: banner, gift,
     * sign-up and review, same-city, attitude and guest, story, footer. These headers are the main
     * list's items, so their positions are what scrollHeights records. mainAdapter must already
     * exist; if it is null, each addHeaderView call is skipped silently. Every section except the
     * banner starts GONE until refreshViews sees data.
     */
    private fun initHeaderViews() {
        val root = View.inflate(mContext, R.layout.header_home_young_life, null)
        mainAdapter?.addHeaderView(root)
        //banner
        bannerView = root.findViewById(R.id.banner_view)
        // Both casts require the banner's layout params to be RelativeLayout.LayoutParams, which
        // depends on its parent in header_home_young_life; any other type throws here.
        var layoutParams = bannerView?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = SizeUtils.dp2px(130f)
        layoutParams = bannerView?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, SizeUtils.dp2px(20f), 0, 0)
        bannerView?.setDelayTime(3000)
        // Each slide is a RoundedImageView padded 20dp on each side with 2dp corners. Glide loads
        // the path at 670x260, center-cropped, with the default banner drawable as placeholder.
        // The path is either a typeImg value or a drawable resource id.
        bannerView?.setImageLoader(object : ImageLoader() {
            override fun createImageView(context: Context): ImageView {
                val imageView = RoundedImageView(context)
                imageView.setPadding(ScreenUtils2.dp2px(mActivity, 20f), 0, ScreenUtils2.dp2px(mActivity, 20f), 0)
                imageView.cornerRadius = ScreenUtils2.dp2px(context, 2f).toFloat()
                return imageView
            }

            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                //图片加载
                com.bumptech.glide.Glide.with(context).load(path).override(670,260).placeholder(R.drawable.bg_v2_default).centerCrop().into(imageView)
            }
        })
        // The index maps straight into bannerData because refreshViews builds the image list from
        // bannerData in the same order. The emptiness check covers the placeholder slide, which
        // has no entry. Tracking reports index+1 as a 1-based position.
        bannerView?.setOnBannerListener { index ->
            if (ObjectUtils.isNotEmpty(bannerData)) {
                SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.BANNER_MODULE.moduleName,
                        bannerData[index].title,index+1)
                NavigationUtils.openChannel(mContext, bannerData[index], null)
            }
        }
        // Shows the placeholder straight away, so the banner has an image before the first load
        // completes.
        val bannerList = ArrayList<Any>()
        bannerList.add(R.drawable.bg_v2_default)
        bannerView?.setImages(bannerList)
        bannerView?.start()
        //gift
        giftContainer = View.inflate(mContext, R.layout.header_home_young_gift, null)
        giftContainer?.visibility = View.GONE

        mainAdapter?.addHeaderView(giftContainer)
        leftGiftImage = giftContainer?.findViewById(R.id.im_left)
        // Opens the first left-gift channel with the gift share constant; with no data it shows a
        // short toast instead.
        giftContainer?.findViewById<FrameLayout>(R.id.fl_left)?.setOnClickListener {
            if (ObjectUtils.isNotEmpty(leftGiftData)) {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.LIFE_GIFT_MODULE.moduleName,
                         leftGiftData[0].title)
                NavigationUtils.openChannel(mContext, leftGiftData[0], SensorDataHelper.SensorPropertyConstants.SHARE_GIFT.constant)
            } else {
                ToastUtils.showShort("敬请期待")
            }
        }
        rightGiftImage = giftContainer?.findViewById(R.id.im_right)
        giftContainer?.findViewById<FrameLayout>(R.id.fl_right)?.setOnClickListener {
            if (ObjectUtils.isNotEmpty(rightGiftData)) {
                SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                        SensorDataHelper.SensorPropertyModule.LIFE_GIFT_MODULE.moduleName,
                        rightGiftData[0].title)
                NavigationUtils.openChannel(mContext, rightGiftData[0], SensorDataHelper.SensorPropertyConstants.SHARE_GIFT.constant)
            } else {
                ToastUtils.showShort("敬请期待")
            }
        }
        //专区
        signReviewContainer = View.inflate(mContext, R.layout.header_home_young_sign_review, null)
        signReviewContainer?.visibility=View.GONE
        mainAdapter?.addHeaderView(signReviewContainer)
        //sign up
        signUpContainer = signReviewContainer?.findViewById<LinearLayout>(R.id.ll_sign_up_container)
        val signUpRecycler = signReviewContainer?.findViewById<RecyclerView>(R.id.recycler_view_sign_up)
        // canScrollVertically returns false, so this nested list never claims vertical drags and
        // the outer recyclerView does the vertical scrolling. The review, attitude, guest and
        // story lists use the same override.
        signUpRecycler?.layoutManager = object : LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        signUpAdapter = YoungSignUpAdapter()
        signUpRecycler?.adapter = signUpAdapter
        // Item clicks track the item's title with a 1-based position, then open it as a channel.
        // The cast to ChannelDataBean matches what refreshViews hands to replaceData.
        signUpAdapter?.setOnItemClickListener { adapter, view, position ->
            SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_SIGN_MODULE.moduleName,
                     (adapter.getItem(position) as ChannelDataEntity.ChannelDataBean).title,position+1)
            NavigationUtils.openChannel(mContext, adapter.getItem(position) as ChannelDataEntity.ChannelDataBean, SensorDataHelper.SensorPropertyConstants.SHARE_ACTIVITY_SIGN.constant)
        }
        signReviewContainer?.findViewById<TextView>(R.id.tv_sign_more)?.setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_SIGN_MODULE.moduleName,
                    "more")
            mActivity.startActivity<CommunityActActivity>()
        }
        //review
        reviewContainer = signReviewContainer?.findViewById(R.id.ll_review_container)
        val reviewRecycler = signReviewContainer?.findViewById<RecyclerView>(R.id.recycler_view_review)
        // The review list is a two-column grid that does not scroll by itself.
        reviewRecycler?.layoutManager = object : GridLayoutManager(mContext, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        wonderfulReviewAdapter = WonderfulReviewAdapter()
        reviewRecycler?.adapter = wonderfulReviewAdapter
        wonderfulReviewAdapter?.setOnItemClickListener { adapter, view, position ->
            SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_REVIEW_MODULE.moduleName,
                     (adapter.getItem(position) as ChannelDataEntity.ChannelDataBean).title,position+1)

            NavigationUtils.openChannel(mContext, adapter.getItem(position) as ChannelDataEntity.ChannelDataBean, SensorDataHelper.SensorPropertyConstants.SHARE_WONDERFUL_REVIEW.constant)
        }
        signReviewContainer?.findViewById<TextView>(R.id.tv_review_more)?.setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_REVIEW_MODULE.moduleName,
                    "more")
            // Opens the review list through an explicit Intent carrying a titleStr extra, where
            // the other sections use anko's startActivity.
            val intent = Intent(mContext, WonderfulReviewListAct::class.java)
            intent.putExtra("titleStr", "")
            mContext.startActivity(intent)
        }
        //同城生活
        sameCityContainer = View.inflate(mContext, R.layout.header_home_young_same_city, null)
        sameCityContainer?.visibility=View.GONE
        mainAdapter?.addHeaderView(sameCityContainer)
        val sameCityRecyclerView = sameCityContainer?.findViewById<RecyclerView>(R.id.recycler_view_770)
        // A two-column grid with the default layout manager, without the canScrollVertically
        // override used by the other sections.
        sameCityRecyclerView?.layoutManager = GridLayoutManager(mContext, 2)
        sameCityLifeAdapter = SameCityLifeAdapter()
        sameCityRecyclerView?.adapter = sameCityLifeAdapter
        sameCityContainer?.findViewById<TextView>(R.id.tv_more)?.setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_CITY_MODULE.moduleName,
                    "more")
            mActivity.startActivity<LocalActActivity>()
        }
        sameCityLifeAdapter?.setOnItemClickListener { adapter, view, position ->
            SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_CITY_MODULE.moduleName,
                     (adapter.getItem(position) as ChannelDataEntity.ChannelDataBean).title,position+1)

            NavigationUtils.openChannel(mContext, adapter.getItem(position) as ChannelDataEntity.ChannelDataBean, SensorDataHelper.SensorPropertyConstants.SHARE_SAME_CITY_LIFE.constant)
        }
        //态度展与嘉宾说
        activityContainer = View.inflate(mContext, R.layout.header_home_young_life_activity, null)
        activityContainer?.visibility=View.GONE
        mainAdapter?.addHeaderView(activityContainer)
        //态度秀
        val attitudeShow = activityContainer?.findViewById<RecyclerView>(R.id.recycler_view_attitude_show)
        attitudeShowContainer =activityContainer?.findViewById<LinearLayout>(R.id.ll_attitude_show_container)
        attitudeShow?.layoutManager = object : LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Passes the fragment itself as the VoteActionListener, so vote controls inside the
        // adapter can reach onViewResult, onJoinVote and onSelectOption below.
        attitudeShowAdapter = YoungLifeAttitudeShowAdapter(this)
        attitudeShow?.adapter = attitudeShowAdapter
        attitudeShowAdapter?.setOnItemClickListener { adapter, view, position -> }

        activityContainer?.findViewById<TextView>(R.id.tv_attitude_show_more)?.setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_ATTITUDE_MODULE.moduleName,
                    "more")
            // Hands voteActivityData to AttitudeShowActivity as the activity_list extra, so that
            // screen receives the same entries used for the vote queries here.
            mActivity.startActivity<AttitudeShowActivity>("activity_list" to voteActivityData)
        }

        //嘉宾说activity_guest_say
        val youngGuestSay = activityContainer?.findViewById<RecyclerView>(R.id.recycler_view_guest_show)

        guestShowContainer =activityContainer?.findViewById<LinearLayout>(R.id.ll_guest_show_container)
        // The guest list is a two-column grid and leaves vertical scrolling to the outer list.
        youngGuestSay?.layoutManager = object : GridLayoutManager(mContext, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        guestShowAdapter = YoungGuestShowAdapter()
        youngGuestSay?.adapter = guestShowAdapter
        guestShowAdapter?.setOnItemClickListener { adapter, view, position  ->
            SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_HOT_MODULE.moduleName,
                     (adapter.getItem(position) as ChannelDataEntity.ChannelDataBean).title,position+1)
            NavigationUtils.openChannel(mContext, adapter.getItem(position) as ChannelDataEntity.ChannelDataBean, SensorDataHelper.SensorPropertyConstants.SHARE_YOUNG_HOT.constant)
        }

        activityContainer?.findViewById<TextView>(R.id.tv_guest_show_more)?.setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_HOT_MODULE.moduleName,
                    "more")
            mActivity.startActivity<YoungHotsActivity>()
        }
        //生活故事
        storyContainer = View.inflate(mContext, R.layout.header_home_young_life_story, null)
        storyContainer?.visibility=View.GONE
        mainAdapter?.addHeaderView(storyContainer)
        val lifeStoryRecyclerView = storyContainer?.findViewById<RecyclerView>(R.id.recycler_view_story)
        // Pads the story list 10dp on the left and 20dp on the right.
        lifeStoryRecyclerView?.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(20f), 0)
        // The story list is a two-column staggered grid, so items of different heights pack into
        // columns.
        lifeStoryRecyclerView?.layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        homeYoungLifeAdapter = HomeYoungLifeAdapter()
        lifeStoryRecyclerView?.adapter = homeYoungLifeAdapter
        homeYoungLifeAdapter?.setOnItemClickListener { adapter, view, position  ->
            SensorDataHelper.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_STORY_MODULE.moduleName,
                     (adapter.getItem(position) as ChannelDataEntity.ChannelDataBean).title,position+1)
            NavigationUtils.openChannel(mContext, adapter.getItem(position) as ChannelDataEntity.ChannelDataBean, SensorDataHelper.SensorPropertyConstants.SHARE_STORY.constant)
        }

        storyContainer?.findViewById<TextView>(R.id.tv_story_more)?.setOnClickListener {
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.YOUNG_LIFE_PAGE.pageName,
                    SensorDataHelper.SensorPropertyModule.LIFE_STORY_MODULE.moduleName,
                    "more")
            mActivity.startActivity<PokerStoriesActivity>()
        }

        //footer
        val footer = View.inflate(mContext, R.layout.footer_home_young_life, null)
        // The footer is added as a header too, so it always sits directly below the story section.
        mainAdapter?.addHeaderView(footer)
    }

    /**
     * Sets the pull-to-refresh listener, then the main list's layout manager and adapter, then the
     * headers. calculateScrollDistance casts this layout manager to LinearLayoutManager, so it
     * must stay one.
     */
    private fun initRecyclerView() {
        refreshLayout=rootView.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(object : RefreshListener {

            override fun onRefresh(layout: RefreshFrameLayout) {
                // Every refresh, whether pulled or started by loadData, runs the full combined
                // load.
                loadHomeData()
            }
        })
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        mainAdapter = YoungLifeAdapter()
        recyclerView?.adapter = mainAdapter
        initHeaderViews()
    }

    /**
     * Runs one combined load: five requests in parallel through zip, then one vote query built
     * from the channel response, then a single UI update. Each zipped request turns its error into
     * an empty response, so one failing list does not abort the zip; its section simply ends up
     * empty.
     */
    @SuppressLint("CheckResult")
    private fun loadHomeData() {
        val activityApi = ActivityApi
        Observable.zip(
                activityApi.querySameCityLife(0, 1, 4).onErrorReturn {
                    ListResponse<ChannelDataEntity.ChannelDataBean>()
                },
                activityApi.queryChannelByType(0, 1, 4).onErrorReturn {

                    ListResponse<ChannelDataEntity.ChannelDataBean>()
                },
                activityApi.querySameCityLife(1, 1, 4).onErrorReturn {

                    ListResponse<ChannelDataEntity.ChannelDataBean>()
                },
                activityApi.queryChannelByType(3, 1, 4).onErrorReturn {

                    ListResponse<ChannelDataEntity.ChannelDataBean>()
                },
                activityApi.queryActivityTypeChannel((mActivity as MainActivity).cityGbCode).onErrorReturn {

                   BaseResponse()
                },
                Function5<ListResponse<ChannelDataEntity.ChannelDataBean>, ListResponse<ChannelDataEntity.ChannelDataBean>,
                        ListResponse<ChannelDataEntity.ChannelDataBean>, ListResponse<ChannelDataEntity.ChannelDataBean>
                        , BaseResponse<ChannelDataEntity>, BaseResponse<ChannelDataEntity>> { response0,
                                                                                             response1,
                                                                                             response2,
                                                                                             response3,
                                                                                             response4 ->

                    signUpData = if (ObjectUtils.isNotEmpty(response0.rows)) response0.rows else ArrayList()
                    reviewData = if (ObjectUtils.isNotEmpty(response1.rows)) response1.rows else ArrayList()
                    sameCityData = if (ObjectUtils.isNotEmpty(response2.rows)) response2.rows else ArrayList()
                    storyData = if (ObjectUtils.isNotEmpty(response3.rows)) response3.rows else ArrayList()
                    response4
                }).flatMap(Function<BaseResponse<ChannelDataEntity>, Observable<BaseResponse<VoteEntity>>> { response ->
                    bannerData = if (ObjectUtils.isNotEmpty(response.data.appLifeBanner)) response.data.appLifeBanner else ArrayList()
                    guestData = if (ObjectUtils.isNotEmpty(response.data.appLifeHots)) response.data.appLifeHots else ArrayList()
                    leftGiftData = if (ObjectUtils.isNotEmpty(response.data.appLifeGift)) response.data.appLifeGift else ArrayList()
                    rightGiftData = if (ObjectUtils.isNotEmpty(response.data.appLifeBrand)) response.data.appLifeBrand else ArrayList()
                    bonusData = if (ObjectUtils.isNotEmpty(response.data.appLifeBonus)) response.data.appLifeBonus else ArrayList()
                    voteActivityData = if (ObjectUtils.isNotEmpty(response.data.appLifeVote)) response.data.appLifeVote else ArrayList()
                    val ids = ArrayList<String>()
                    for (voteData in voteActivityData) {
                        ids.add(voteData.activityId)
                    }
                    ActivityApi.queryVoteActivities(*ids.toTypedArray())
                }).doFinally {
                    refreshLayout?.finishRefresh()
                }.subscribe({ response ->
                    attitudeShowAdapter?.setCurrentTime(response.data.currentDate)
                    attitudeShowData = if (ObjectUtils.isNotEmpty(response.data.activityList)) response.data.activityList else ArrayList()
                    refreshViews()
                }, {}, {}, { disposable -> addDisposable(disposable) })
    }

    /**
     * Estimates how far the list has scrolled. It sums the cached heights of every position above
     * the first visible one, then adds how far that item's top has moved above the list's top.
     */
    private fun calculateScrollDistance(): Int {
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(firstVisibleItemPosition)
        var itemHeight = 0
        if (firstVisiableChildView != null) {
            itemHeight = firstVisiableChildView.height
            // Caches this item's height so later scrolls can sum it once the item has moved above
            // the first visible position.
            scrollHeights.put(firstVisibleItemPosition, itemHeight)
        } else {
            // When no view exists for the position, 0 is returned, and the title fades back to
            // fully transparent.
            return 0
        }
        var i = 0
        var h = 0
        // Example: position 0 was recorded at 300 px, and position 1 is first visible with top
        // -50, so the distance is 300 - (-50) = 350. Positions never recorded add 0.
        while (i < firstVisibleItemPosition) {
            h += scrollHeights[i]//srarting 0 to current postion
            i++
        }
        return h - firstVisiableChildView.top
    }

    /**
     * Maps the scroll distance linearly onto 0..maxAlpha over the first 144 px. Negative distances
     * clamp to 0, and distances over 144 keep maxAlpha. With maxAlpha 255 and distance 100,
     * 255/144*100 ≈ 177.08, which toInt truncates to 177.
     */
    private fun computeAlphaValue(scrollDistance: Int, maxAlpha: Float): Int {
        var value = maxAlpha
        val maxDistance = 144
        if (scrollDistance <= maxDistance) {
            if (scrollDistance < 0) {
                value = 0f
            } else {
                value = maxAlpha / maxDistance * scrollDistance
            }
        }
        return value.toInt()
    }

    /**
     * Re-queries vote activities for the ids in voteActivityData and updates only the attitude
     * list and its own container. activityContainer keeps the visibility refreshViews gave it, so
     * a hidden parent stays hidden.
     */
    private fun loadAttitudeShowData() {
        val ids = ArrayList<String>()
        for (voteData in voteActivityData) {
            ids.add(voteData.activityId)
        }
        // Before the first load voteActivityData is empty, so no request is made and the section
        // is untouched.
        if (ObjectUtils.isNotEmpty(ids)) {
            ActivityApi.queryVoteActivities(*ids.toTypedArray()).subscribe({ response ->
                attitudeShowAdapter?.setCurrentTime(response.data.currentDate)
                attitudeShowData = response.data.activityList
                if (ObjectUtils.isNotEmpty(attitudeShowData)) {
                    attitudeShowAdapter?.replaceData(attitudeShowData)
                    attitudeShowContainer?.visibility = View.VISIBLE
                } else {
                    attitudeShowContainer?.visibility = View.GONE
                }
            }, {}, {}, { disposable -> addDisposable(disposable) })
        }
    }

    /**
     * Finds the first vote entry whose activityId, parsed as a Long, equals the given id, and
     * opens its activityUrl (converted by NavigationUtils.toApiUrl) in WebViewActivity. A
     * non-numeric activityId makes toLong throw. With no match or an empty url it shows a short
     * toast instead.
     */
    private fun openVoteUrl(activityId: Long, revote: Boolean=false) {
        var url: String?=null
        for (data in voteActivityData) {
            if (data.activityId.toLong() == activityId) {
                url = NavigationUtils.toApiUrl(data.activityUrl)
                break
            }
        }
        if (ObjectUtils.isNotEmpty(url)) {
            // For a revote the literal &revote=1 is appended to the url. The other extras hide the
            // extra title, mark the page as opened from a vote, and set the attitude share type.
            mActivity.startActivity<WebViewActivity>("extra_url" to if (revote) "$url&revote=1" else url,
                    "show_extra_title" to false, "is_from_vote" to true, "shareType" to SensorDataHelper.SensorPropertyConstants.SHARE_ATTITUDE_SHOW.constant)
        } else {
            ToastUtils.showShort("投票链接不存在")
        }
    }

    /**
     * Opens the vote page without the revote suffix.
     */
    override fun onViewResult(activityId: Long) {
        openVoteUrl(activityId)
    }

    /**
     * checkLogin guards only the openVoteUrl call that follows it. The page opens with the revote
     * suffix.
     */
    override fun onJoinVote(activityId: Long, revote: Boolean) {
        if (checkLogin())
        openVoteUrl(activityId, true)

    }

    /**
     * After a login check, submits the chosen option, sending 0 for both ids when option is null.
     * It then re-queries all vote activities so the attitude list is rebuilt from fresh data.
     * showLoading runs on subscription and showEmpty when the chain ends either way. Success
     * refreshes the list and toasts, and an error in either the submit or the re-query shows the
     * failure toast.
     */
    @SuppressLint("CheckResult")
    override fun onSelectOption(activityId: Long, option: VoteOption?) {
        if (checkLogin())
        ActivityApi.submitVote(activityId, option?.voteId ?: 0, option?.id ?: 0)
                .flatMap(Function<BaseResponse<*>, Observable<BaseResponse<VoteEntity>>> {
                    val ids = arrayListOf<String>()
                    for (voteData in voteActivityData) {
                        ids.add(voteData.activityId)
                    }
                    ActivityApi.queryVoteActivities(*ids.toTypedArray())
                })
                .doOnSubscribe { showLoading() }
                .doFinally { showEmpty() }
                .subscribe({ response ->
                    attitudeShowAdapter?.setCurrentTime(response.data.currentDate)
                    attitudeShowData = response.data.activityList
                    if (ObjectUtils.isNotEmpty(attitudeShowData)) {
                        attitudeShowAdapter?.replaceData(attitudeShowData)
                        attitudeShowContainer?.visibility = View.VISIBLE
                    } else {
                        attitudeShowContainer?.visibility = View.GONE
                    }
                    ToastUtils.showShort("投票成功")
                }, { ToastUtils.showShort("投票失败") }, {  }, { addDisposable(it) }) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_young_life
    }

    override fun bindViews() {

    }

    /**
     * This does not call loadHomeData directly. It asks refreshLayout to auto-refresh, and the
     * reload runs through the refresh listener set in initRecyclerView, so the indicator and the
     * load stay tied together. Before initViews, refreshLayout is null and this does nothing.
     */
    override fun loadData() {
        refreshLayout?.autoRefresh()
    }

    /**
     * The order matters: initTitleScroll assigns recyclerView, which initRecyclerView then
     * configures.
     */
    override fun initViews() {
        initTitleScroll()
        initRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        // Stops banner auto-play while the fragment is paused.
        bannerView?.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        // Resumes banner auto-play each time the fragment returns to the foreground.
        bannerView?.startAutoPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
