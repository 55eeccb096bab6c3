/*
 * Plays a looping frame animation in an image view as soon as the view is built. All three
 * constructors end in the three-argument one, which builds an AnimationDrawable from the frame
 * list, sets it as the image and starts it, so no outside call is needed.
 */
package com.evlenor.bigplus.weiget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.R

/**
 * description: 动画控件
 */
class AnimationImageView : ImageView  {
    /**
     * Nineteen frames in play order; at 40 ms each, one loop lasts 19 × 40 = 760 ms.
     */
    private val frameResIds = arrayOf(R.drawable.householdstatic00, R.drawable.householdstatic01,
        R.drawable.householdstatic02, R.drawable.householdstatic03, R.drawable.householdstatic04,
        R.drawable.householdstatic05, R.drawable.householdstatic06, R.drawable.householdstatic07,
        R.drawable.householdstatic08, R.drawable.householdstatic09, R.drawable.householdstatic10,
        R.drawable.householdstatic11, R.drawable.householdstatic14, R.drawable.householdstatic15,
        R.drawable.householdstatic16, R.drawable.householdstatic17, R.drawable.householdstatic18,
        R.drawable.householdstatic19, R.drawable.householdstatic20
    )
    private var animationDrawable: AnimationDrawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAnimation()
    }

    private fun initAnimation() {
        animationDrawable = AnimationDrawable()
        frameResIds.forEach {
            // Each frame shows for 40 ms; the !! throws if a resource id cannot be loaded as a
            // drawable.
            animationDrawable?.addFrame(ContextCompat.getDrawable(context, it)!!,40)
        }
        animationDrawable?.apply {
            isOneShot = false
        }

        setImageDrawable(animationDrawable)
        animationDrawable?.start()
    }
}
