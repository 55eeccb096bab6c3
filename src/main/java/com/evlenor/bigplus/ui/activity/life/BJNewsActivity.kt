/*
 * Reuses the parent screen, selecting its content with channel type 4.
 */
package com.evlenor.bigplus.ui.activity.life

class BJNewsActivity : WonderfulOrHotActivity() {

    override fun getChannelType(): Int {
        return 4
    }
}
