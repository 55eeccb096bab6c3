/*
 * Reuses the shared SignOrLifeActivity screen, setting its activity type to 1.
 */
package com.evlenor.bigplus.ui.activity.life

/**
 *
 * 本地活动首页面
 *
 */
class LocalActActivity : SignOrLifeActivity(){
    override val activityType: Int get() {
        return 1
    }
}
