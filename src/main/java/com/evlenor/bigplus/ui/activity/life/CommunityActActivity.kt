/*
 * Reuses the shared SignOrLifeActivity screen, setting its activity type to 0.
 */
package com.evlenor.bigplus.ui.activity.life

/**
 *
 * 社区活动页面
 *
 */
class CommunityActActivity : SignOrLifeActivity(){
    override val activityType: Int get() {
        return 0
    }
}
