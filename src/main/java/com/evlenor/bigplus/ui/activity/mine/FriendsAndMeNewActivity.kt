/*
 * Shows a two-tab pager screen under a header that starts transparent and fades to white as the
 * ScrollableLayout scrolls, along with a coupon total and links to recommendation, poster and
 * coupon screens. initData makes the header and status bar backgrounds transparent, and the scroll
 * listener from setListeners then changes the alpha of those same drawables through scrollAlpha.
 * loadData fetches the coupon total and builds the tabs only when checkCheckIn passes. A
 * CouponRefreshEvent subscription made in initEvents re-fetches the total until onDestroy disposes
 * it.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.CrmApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.event.coupon.CouponRefreshEvent
import com.evlenor.bigplus.mine.adapter.MinePagerAdapter
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.LogicCodeBlock
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.utils.NavigationUtils.requireLogin
import com.evlenor.bigplus.weiget.ScrollableLayout
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.ScreenUtils2
import com.evlenor.bigpluslib.utils.StatusBarUtils
import com.blankj.utilcode.util.BarUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_friends_and_me_new.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.jetbrains.anko.startActivity

class FriendsAndMeNewActivity : BaseActivity() {

    /**
     * Tab order here sets the indicator titles, the pager adapter's pages and the click-tracking
     * labels, so all of them share the same index.
     */
    private val tabTitles = arrayOf("我的推荐", "我的助力")
    /**
     * Assigned only in initTabs, which runs only after checkCheckIn passes, so other code must
     * check isInitialized before using it.
     */
    private lateinit var friendsAndMeAdapter: MinePagerAdapter
    /**
     * Holds the CouponRefreshEvent subscription so that onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Kept as fields so the scroll listener can change the alpha of the same instances that are
     * set as view backgrounds.
     */
    private val titleBackground = ColorDrawable(Color.parseColor("#FFFFFF"))
    private val statusBarBackground = ColorDrawable(Color.parseColor("#FFFFFF"))

    override fun initViews() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_friends_and_me_new
    }

    override fun initData() {
        BarUtils.setStatusBarColor(mFakeStatusBar, ContextCompat.getColor(this, R.color.white))
        BarUtils.setStatusBarLightMode(this, false)
        // The padding in pixels is 44 dp converted to pixels plus the status bar height.
        mSlRoot.setScrollPadding(ScreenUtils2.dp2px(this, 44.0f) + StatusBarUtils.getStatusBarHeight(this))
        // Alpha 0 matches scrollAlpha at scroll position 0, so the header is transparent before
        // any scroll event.
        titleBackground.alpha = 0
        statusBarBackground.alpha = 0
        mRlTitle.background = titleBackground
        mFakeStatusBar.background = statusBarBackground
    }

    override fun initEvents() {
        super.initEvents()
        mIvBack.setOnClickListener{
            finish()
        }
        mTvAllCoupons.setOnClickListener {
            SensorDataHelper.trackAppClick(
                SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName,
                "优惠券"
            )
            // When requireLogin returns false, a listener is registered that opens the coupon
            // screen only if the next logic state it reports is Coupons.
            if (requireLogin(LogicCodeBlock.LogicState.Coupons.value)) {
                startActivity<MyCouponActivity>()
            } else {
                LogicCodeBlock.getInstance().setNextListener { logicState ->
                    if (logicState == LogicCodeBlock.LogicState.Coupons.value) {
                        startActivity<MyCouponActivity>()
                    }
                }
            }
        }

        // Every CouponRefreshEvent posted on the RxBus triggers a fresh coupon request.
        disposable = RxBus.getInstance().toObservable(CouponRefreshEvent::class.java).subscribe {
            refreshCouponCount()
        }
    }

    override fun setListeners() {
        super.setListeners()
        this.mTvRecommend.setOnClickListener {
            SensorDataHelper.trackAppClick(
                SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.moduleName,
                "我要推荐"
            )
            // The page URL is the API host followed by the formatted string resource, filled with
            // the current user's id and name.
            val myRecommondUrl = "${ApiUrls.getHost()}${getString(R.string.url_my_recommend, AppApplication.userData.id, AppApplication.userData.name)}"
            startActivity<WebViewActivity>(
                "extra_url" to myRecommondUrl,
                "show_extra_title" to false
            )
        }

        this.mTvScanCode.setOnClickListener {
            SensorDataHelper.trackAppClick(
                SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.moduleName,
                "专属海报推荐"
            )
            startActivity<NewMyQRCodeActivity>()
        }

        mSlRoot.setOnScrollListener(object : ScrollableLayout.OnScrollListener {

            override fun onScroll(currentY: Int, maxY: Int) {
                // The alpha is 0 at the top and rises linearly to 255, for example 127 at currentY
                // 150.
                val alpha = scrollAlpha(currentY, 255f)
                titleBackground.alpha = alpha
                statusBarBackground.alpha = alpha
                // Light status bar mode is switched on as soon as the header has any opacity, and
                // switched off again only when alpha returns to 0.
                BarUtils.setStatusBarLightMode(this@FriendsAndMeNewActivity, alpha != 0)
                mTvCenter.setTextColor(Color.parseColor(if (alpha > 0) "#141414" else "#ffffff"))
                mTvAllCoupons.setTextColor(Color.parseColor(if (alpha > 0) "#141414" else "#ffffff"))
                mIvBack.setImageResource(if (alpha > 0) R.drawable.iv_dark_back else R.drawable.iv_back)
                // Scroll events can arrive before initTabs runs, or without it ever running, so
                // the adapter is used only if it has been assigned.
                if (this@FriendsAndMeNewActivity::friendsAndMeAdapter.isInitialized) {
                    // Edit mode is passed as true only while the header is fully transparent.
                    friendsAndMeAdapter.setEditMode(alpha == 0)
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops refresh events from updating the coupon text after the screen is
        // destroyed.
        disposable?.let {
            it.dispose()
        }
    }

    override fun loadData() {
        // If checkCheckIn returns false, neither the coupon total nor the tabs are loaded, and the
        // adapter stays unassigned.
        if (checkCheckIn()) {
            refreshCouponCount()
            initTabs()
        }
    }

    /**
     * Errors go to handleThrowable, and the subscription is registered through addDisposable.
     */
    @SuppressLint("CheckResult")
    private fun refreshCouponCount() {
        CrmApi.getCouponDetail()
                .subscribe({
                    // The value shown is assistanceTotal plus signContractTotal, for example 3 + 2
                    // shows "5".
                    mTvCouponsValue.text = (it!!.data!!.assistanceTotal + it.data!!.signContractTotal).toString()
                }, { t -> handleThrowable(t) }, {}, { d -> addDisposable(d) })
    }

    private fun initTabs() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth set below, instead of
                // matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.dp_20).toFloat()
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
                indicator.setColors(resources.getColor(R.color.gradient_start))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.normalColor = resources.getColor(R.color.color_666666)
                pagerTitleView.selectedColor = resources.getColor(R.color.color_141414)
                pagerTitleView.text = tabTitles[index]
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textSize_16).toFloat())
                // A tap records the tab title as both the module and the element name, then
                // switches the pager to that index.
                pagerTitleView.setOnClickListener {
                    SensorDataHelper.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                        tabTitles[index],
                        tabTitles[index]
                    )
                    mFriendsAndMeVP.currentItem = index
                }
                return pagerTitleView
            }
        }
        mFriendsAndMeIndicator.setBackgroundColor(resources.getColor(R.color.white))
        mFriendsAndMeIndicator.navigator = commonNavigator

        friendsAndMeAdapter = MinePagerAdapter(supportFragmentManager, tabTitles)
        mFriendsAndMeVP.adapter = friendsAndMeAdapter
        // With two pages, a limit of 2 keeps the page that is not shown attached while the other
        // is displayed.
        mFriendsAndMeVP.offscreenPageLimit = 2
        ViewPagerHelper.bind(mFriendsAndMeIndicator, mFriendsAndMeVP)

        // The ScrollableLayout takes its inner scrolling content from the first page's item, and
        // onPageSelected switches it to each newly selected page.
        mSlRoot.helper.setScrollableProvider(friendsAndMeAdapter.getItem(0))
        mFriendsAndMeVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                mSlRoot.helper.setScrollableProvider(friendsAndMeAdapter.getItem(position))
            }
        })
    }

    // Fades the title bar in over the first 300 px of scrolling.
    private fun scrollAlpha(scrollY: Int, maxAlpha: Float): Int {
        var maxAlphaNew = maxAlpha
        // Any scroll past 300 keeps the full maxAlpha, so the header stays opaque below that
        // point.
        if (scrollY <= 300) {
            if (scrollY < 0) {
                maxAlphaNew = 0f
            } else {
                // Dividing before multiplying gives a linear ramp, for example 255 / 300 * 100 =
                // 85.
                maxAlphaNew = maxAlphaNew / 300 * scrollY
            }
        }

        // toInt truncates the fraction, so 127.5 becomes 127.
        return maxAlphaNew.toInt()
    }
}
