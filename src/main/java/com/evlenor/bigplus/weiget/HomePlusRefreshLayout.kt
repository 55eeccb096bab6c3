/*
 * Refresh layout that installs HomePlusRefreshHeader as its header and UI handler at construction,
 * so the header follows every pull and refresh. It passes each position change on to one optional
 * listener.
 */
package com.evlenor.bigplus.weiget

import android.content.Context
import android.util.AttributeSet
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout
import com.evlenor.bigpluslib.widget.refresh.RefreshIndicator

class HomePlusRefreshLayout : RefreshFrameLayout {
    private lateinit var header : HomePlusRefreshHeader
    private var positionListener: PositionChangeListener? = null

    constructor(context: Context?) : this(context,null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initHeader()
    }

    private fun initHeader() {
        header = HomePlusRefreshHeader(context)
        setHeaderView(header)
        addRefreshUIHandler(header)

    }

    override fun onPositionChange(isPulling: Boolean, mCurrentPos: Byte, mPtrIndicator: RefreshIndicator?) {
        // With no listener set, position changes are dropped; setting a new listener replaces the
        // old one.
        positionListener?.onPositionChanged(isPulling, mCurrentPos, mPtrIndicator)
    }

    fun setOnPositionChangeListener(listener: PositionChangeListener?) {
        positionListener = listener
    }

    interface PositionChangeListener {
        fun onPositionChanged(isPulling: Boolean, current: Byte, indicator: RefreshIndicator?)
    }
}
