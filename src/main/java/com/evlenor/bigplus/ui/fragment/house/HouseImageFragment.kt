/*
 * Shows one remote image, optionally marked as a video with a play icon, and passes taps to an
 * optional listener. newInstance stores the arguments, and initViews reads them. afterViewCreated
 * then uses them to set the scale type and the icon's visibility, and loadData loads the image
 * into the view found there. Nothing is played here; the video flag only changes whether the icon
 * is visible.
 */
package com.evlenor.bigplus.ui.fragment.house

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evlenor.bigplus.R
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HouseImageFragment : BaseFragment() {

    private var imageUrl: String? = null
    private var isVideo = false
    private var imageView: ImageView? = null
    private var container: RelativeLayout? = null
    private var playIcon: ImageView? = null
    private var clickListener: View.OnClickListener? = null

    companion object factory {
        fun newInstance(imageUrl: String?, isVideo: Boolean, isCenterCrop: Boolean): HouseImageFragment {
            val fragment = HouseImageFragment()
            val bundle = Bundle()
            bundle.putString("extra_image_url", imageUrl)
            bundle.putBoolean("extra_is_video", isVideo)
            bundle.putBoolean("extra_is_center_crop", isCenterCrop)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.default_fragment_house_image

    override fun bindViews() = Unit

    override fun loadData() {
        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(imageUrl), imageView, R.drawable.plus_default_image, R.drawable.plus_default_image)
    }

    override fun initViews() {
        imageUrl = arguments?.getString("extra_image_url")
        // As with the crop flag, the elvis default only covers a missing bundle. A bundle without
        // this key yields false.
        isVideo = arguments?.getBoolean("extra_is_video") ?: false
        isCenterCrop = arguments?.getBoolean("extra_is_center_crop") ?: true
    }

    override fun afterViewCreated(view: View?) {
        super.afterViewCreated(view)
        imageView = view?.findViewById(R.id.imageView)
        imageView?.scaleType = if (isCenterCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        container = view?.findViewById(R.id.container)
        playIcon = view?.findViewById(R.id.playIcon)
        // GONE, rather than INVISIBLE, means a non-video page keeps no space for the icon.
        playIcon?.visibility = if (isVideo) View.VISIBLE else View.GONE
        container?.setOnClickListener {
            clickListener?.onClick(container)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Kotlin allows a property to be declared below its first use. It stays true until initViews
     * overwrites it.
     */
    private var isCenterCrop = true

    fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

}
