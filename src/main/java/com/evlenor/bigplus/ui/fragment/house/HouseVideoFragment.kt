/*
 * Plays one house video from a serialized entity in an embedded GSY player, using the entity's
 * picture as the thumbnail. initViews restores the entity and afterViewCreated finds the player.
 * loadData then configures the player: it hides the title and back button, ties rotation to
 * OrientationUtils and optionally starts playback. Rotation stays disabled until the player
 * reports it is prepared, which also sets the flag that lets setUserVisibleHint pause the video
 * when the page is hidden.
 */
package com.evlenor.bigplus.ui.fragment.house

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.HousePicEntity
import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.weiget.HomePlusVideoPlayer
import com.evlenor.bigpluslib.image.ImageLoader2
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class HouseVideoFragment : BaseFragment() {

    companion object factory {
        fun newInstance(entity: HousePicEntity?): HouseVideoFragment {
            val fragment = HouseVideoFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_video_entity", entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is null when the arguments lack a HousePicEntity, because the cast in initViews is a
     * safe cast. In that case the URLs and title passed on are null and auto play stays off.
     */
    private var entity: HousePicEntity? = null
    private var player: HomePlusVideoPlayer? = null
    private var orientationUtils: OrientationUtils? = null
    private var autoCompleted: Boolean = false

    override fun getLayoutId(): Int = R.layout.default_fragment_house_video

    override fun bindViews() = Unit

    override fun loadData() {
        // The thumbnail view is built in code and handed to the player builder, not taken from the
        // layout.
        var imageView = ImageView(mActivity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader2.loadImage(mActivity, NavigationUtils.toImageUrl(entity?.picUrl), imageView, R.drawable.plus_default_image, R.drawable.plus_default_image)

        player?.titleTextView?.setVisibility(View.GONE)
        player?.backButton?.visibility = View.GONE

        orientationUtils = OrientationUtils(mActivity, player)
        // Rotation stays off so the screen cannot turn before the video is prepared.
        orientationUtils?.setEnable(false)
        var gsyVideoOption = com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setVideoTitle(entity?.title)
                .setBottomProgressBarDrawable(null)
        gsyVideoOption
                .setUrl(NavigationUtils.toImageUrl(entity?.videoUrl))
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Allows rotation and marks the video as started
                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        orientationUtils?.setEnable(true)
                        autoCompleted = true
                    }

                    // Restores the portrait orientation
                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        orientationUtils?.backToProtVideo()
                    }
                })
                .build(player)

        // Full screen is entered by hand: orientation is resolved first, then the player opens its
        // window full screen with the action bar and status bar flags set.
        player?.fullscreenButton?.setOnClickListener {
            orientationUtils?.resolveByClick()
            player?.startWindowFullscreen(mActivity, true, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Comparing to true treats a null entity or null flag as no auto play. The click goes
        // through the start button, so playback follows the player's normal start path.
        if (entity?.isAutoPlay == true) {
            player?.startButton?.performClick()
        }
    }

    override fun initViews() {
        entity = arguments?.getSerializable("extra_video_entity") as? HousePicEntity
    }

    override fun afterViewCreated(view: View?) {
        player = view?.findViewById(R.id.player)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every video held by the global manager, not only this fragment's player.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        player?.onVideoPause()
        super.onPause()
    }

    fun getPlayerView(): View? = player

    /**
     * The result from GSYVideoManager tells callers whether a full screen window was closed.
     */
    fun exitFullscreen(): Boolean {
        orientationUtils?.backToProtVideo()
        return com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(activity)
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        println("视频--userVisibleHint=$userVisibleHint")
        // The video is paused only after onPrepared has set autoCompleted, so hiding the page
        // before playback is ready does nothing.
        if (autoCompleted && !visible) {
            player?.onVideoPause()
        }
    }

}
