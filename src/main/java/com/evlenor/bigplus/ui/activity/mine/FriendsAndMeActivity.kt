/*
 * Shows two tabbed pages with a coupon total above them. A MagicIndicator CommonNavigator is bound
 * to a ViewPager backed by MinePagerAdapter, and both are built from the shared titles array. The
 * layout is drawn under a transparent status bar, and the title bar is pushed down by the status
 * bar height in onViewCreated. loadData requests the coupon detail from CrmApi and then builds the
 * tabs. The coupon entry requires login: if requireLogin does not pass, a LogicCodeBlock listener
 * opens the coupon screen once the Coupons code comes back. The recommend entry opens a web page
 * whose URL is built from the host and the user id.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.CrmApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.mine.adapter.MinePagerAdapter
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.LogicCodeBlock
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigpluslib.utils.StatusBarUtils
import kotlinx.android.synthetic.main.activity_friends_and_me.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.jetbrains.anko.startActivity

/**
 * 朋友请我
 */
class FriendsAndMeActivity : BaseActivity() {
    private lateinit var friendsAndMeAdapter: MinePagerAdapter
    /**
     * Tab order here sets the page index for both the navigator and the pager adapter, so adding a
     * title changes the count in both.
     */
    private val titles = arrayOf("我的推荐", "我的助力")
    private fun initTabs() {

        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth set below, not at the width
                // of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.qb_px_33).toFloat()
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                indicator.setColors(resources.getColor(R.color.orange))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.black)
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.title_bar_page_color)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                )
                // A tab click is tracked first and then moves the pager to that index; swipes
                // reach the indicator through ViewPagerHelper.bind below.
                colorTransitionPagerTitleView.setOnClickListener {
                    SensorDataHelper.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                        titles[index],
                        titles[index]
                    )
                    mFriendsAndMeVP.currentItem = index
                }
                return colorTransitionPagerTitleView
            }
        }
        mFriendsAndMeIndicator.setBackgroundColor(resources.getColor(R.color.page_bg_color))
        mFriendsAndMeIndicator.navigator = commonNavigator
        friendsAndMeAdapter = MinePagerAdapter(supportFragmentManager, titles)
        mFriendsAndMeVP.adapter = friendsAndMeAdapter
        // A limit of 2 is at least the page count minus one, so both page fragments stay alive
        // when switching tabs.
        mFriendsAndMeVP.offscreenPageLimit = 2
        ViewPagerHelper.bind(mFriendsAndMeIndicator, mFriendsAndMeVP)
    }

    /**
     * 设置状态栏透明
     */
    private fun setTransparentStatusBar() {
        // On Lollipop and later, content is laid out under the status bar and the bar is made
        // transparent. On KitKat the translucent-status flag is used instead. Older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val localLayoutParams = window.attributes
            // The translucent flag is ORed in so the window's existing flags are kept.
            localLayoutParams.flags =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
            window.attributes = localLayoutParams
        }
    }

    //初始化布局
    override fun initViews() {
    }

    override fun initEvents() {
        super.initEvents()
        mIvBack.setOnClickListener {
            finish()
        }
        //查看全部优惠卷
        mTvAllCoupons.setOnClickListener {
            SensorDataHelper.trackAppClick(
                SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                "优惠券",
                "优惠券"
            )
            // If requireLogin returns true, the coupon screen opens at once. Otherwise the
            // listener opens it only when a callback carries the Coupons code, so codes from other
            // flows are ignored.
            if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.Coupons.value)) {
                startActivity<MyCouponActivity>()
            } else {
                LogicCodeBlock.getInstance().setNextListener(object : LogicCodeBlock.NextListener {
                    override fun next(code: Int) {
                        if (code == LogicCodeBlock.LogicState.Coupons.value) {
                            startActivity<MyCouponActivity>()
                        }
                    }
                })
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        //我要推荐
        mTvRecommend.setOnClickListener {
            SensorDataHelper.trackAppClick(
                SensorDataHelper.SensorPropertyPage.FRIENDS_AND_ME_PAGE.pageName,
                "我要推荐",
                "我要推荐"
            )
            // The URL is the API host plus the R.string.rid format string, filled with the user id
            // and an empty second argument.
            val url =
                ApiUrls.getHost() + getString(R.string.rid, AppApplication.userData.id, "")
            // These extras pass the URL to WebViewActivity with its extra title turned off.
            startActivity<WebViewActivity>("extra_url" to url, "show_extra_title" to false)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setTransparentStatusBar()
        // The status bar height is added to the title bar's existing top margin. For example, a
        // 20px margin and a 63px bar give 83px, which keeps the title below the bar that content
        // now draws under.
        val spaceHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams = mRlTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = layoutParams.topMargin + spaceHeight
        mRlTitle.layoutParams = layoutParams
    }

    //初始化数据
    override fun initData() {}

    //加载网络请求数据
    @SuppressLint("CheckResult")
    override fun loadData() {
        CrmApi.getCouponDetail().subscribe({
            // Shows the sum of the two totals; for example, assistanceTotal 3 and
            // signContractTotal 2 display "5".
            mTvCouponsValue.text = (it!!.data!!.assistanceTotal + it.data!!.signContractTotal)
                .toString()
        }, {
            handleThrowable(it)
        }, {}, {
            addDisposable(it)
        })
        // The tabs are built right after the request is subscribed, without waiting for the coupon
        // response, because they do not depend on it.
        initTabs()
    }

    override fun getLayoutId(): Int = R.layout.activity_friends_and_me
}
