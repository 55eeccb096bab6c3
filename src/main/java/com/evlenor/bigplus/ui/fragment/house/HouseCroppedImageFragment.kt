/*
 * Shows one remote image in a fragment and passes taps on it to an optional listener. newInstance
 * stores the URL and crop flag in the arguments bundle, and initViews reads them back.
 * afterViewCreated finds the views and applies the scale type, and loadData gives the URL to the
 * image loader with a placeholder. The crop flag must be read before afterViewCreated runs;
 * otherwise the default of true is used.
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

class HouseCroppedImageFragment : BaseFragment() {

    private var imageUrl: String? = null
    private var isCenterCrop: Boolean = true
    private var imageView: ImageView? = null
    private var container: RelativeLayout? = null
    private var clickListener: View.OnClickListener? = null

    companion object factory {
        fun newInstance(imageUrl: String?, isCenterCrop: Boolean): HouseCroppedImageFragment {
            val fragment = HouseCroppedImageFragment()
            val bundle = Bundle()
            bundle.putString("extra_image_url", imageUrl)
            bundle.putBoolean("extra_is_center_crop", isCenterCrop)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.default_fragment_house_cropped_image

    override fun bindViews() = Unit

    override fun loadData() {
        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(imageUrl), imageView, R.drawable.plus_default_image, R.drawable.plus_default_image)
    }

    override fun initViews() {
        imageUrl = arguments?.getString("extra_image_url")
        // The elvis default applies only when there is no arguments bundle at all. If the bundle
        // exists but lacks this key, getBoolean returns false and the image is shown FIT_CENTER.
        isCenterCrop = arguments?.getBoolean("extra_is_center_crop") ?: true
    }

    override fun afterViewCreated(view: View?) {
        super.afterViewCreated(view)
        imageView = view?.findViewById(R.id.imageView)
        imageView?.scaleType = if (isCenterCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        container = view?.findViewById(R.id.container)
        // Each tap passes the container to the registered listener, if there is one. The tap is
        // tracked even when no listener is set.
        container?.setOnClickListener {
            clickListener?.onClick(container)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

}
