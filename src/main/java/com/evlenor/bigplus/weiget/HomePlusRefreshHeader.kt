/*
 * Acts as the pull-to-refresh header: a single image that grows with the pull and plays a looping
 * frame animation while refreshing. initView inflates the layout, shows the first frame as a still
 * image and prepares the AnimationDrawable without starting it. The refresh layout then drives it
 * through the RefreshUIHandler callbacks. Position changes resize the image, refresh begin swaps
 * in the animation and starts it, and refresh complete stops it and restores the still first
 * frame.
 */
package com.evlenor.bigplus.weiget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.R
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshIndicator
import com.evlenor.bigpluslib.widget.refresh.RefreshUIHandler
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

/**
 * description: 首页刷新header
 */
class HomePlusRefreshHeader : FrameLayout, RefreshUIHandler {
    private val frameResIds = arrayOf(R.drawable.householdstatic00, R.drawable.householdstatic01,
        R.drawable.householdstatic02, R.drawable.householdstatic03, R.drawable.householdstatic04,
        R.drawable.householdstatic05, R.drawable.householdstatic06, R.drawable.householdstatic07,
        R.drawable.householdstatic08, R.drawable.householdstatic09, R.drawable.householdstatic10,
        R.drawable.householdstatic11, R.drawable.householdstatic14, R.drawable.householdstatic15,
        R.drawable.householdstatic16, R.drawable.householdstatic17, R.drawable.householdstatic18,
        R.drawable.householdstatic19, R.drawable.householdstatic20
    )
    private var animationDrawable: AnimationDrawable? = null
    private var imageView: ImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this as the root attaches the layout to this FrameLayout, so rootView is
        // this view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_plus_refresh_header,this)
        imageView = rootView.findViewById(R.id.image)
        imageView?.setImageResource(frameResIds[0])

        animationDrawable = AnimationDrawable()
        frameResIds.forEach {
            animationDrawable?.addFrame(ContextCompat.getDrawable(context, it)!!,40)
        }
        animationDrawable?.apply {
            isOneShot = false
        }
    }

    override fun onUIReset(view: RefreshFrameLayout?) {}

    /**
     * For example, at 3 px per dp, 16dp is 48 px and 20dp is 60 px. A currentPos of 90 gives 30
     * px, 50 gives 0, and 200 is capped at 48.
     */
    override fun onUIPositionChange(
        view: RefreshFrameLayout?,
        isUnderTouch: Boolean,
        status: Byte,
        mPtrIndicator: RefreshIndicator?
    ) {
        // image height follows the pull distance, capped at 16dp and never negative
        val imgHeight = min(
            SizeUtils.dp2px(16f),
            (mPtrIndicator?.currentPos ?: 0) - SizeUtils.dp2px(20f))
            .coerceAtLeast(0)
        val params = imageView?.layoutParams
        params?.height = imgHeight
        imageView?.layoutParams = params
    }

    override fun onUIRefreshPrepare(view: RefreshFrameLayout?) {
    }

    /**
     * The drawable replaces the still image only here, so the animation runs just while
     * refreshing.
     */
    override fun onUIRefreshBegin(view: RefreshFrameLayout?) {
        imageView?.setImageDrawable(animationDrawable)
        animationDrawable?.start()
    }

    override fun onUIRefreshComplete(view: RefreshFrameLayout?) {
        if(animationDrawable?.isRunning == true) {
            animationDrawable?.stop()
        }
        // The view goes back to the still first frame, ready for the next pull.
        imageView?.setImageResource(frameResIds[0])
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(animationDrawable?.isRunning == true) {
            animationDrawable?.stop()
        }
    }

}
