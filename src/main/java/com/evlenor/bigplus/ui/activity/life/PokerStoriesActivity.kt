/*
 * Reuses the WonderfulOrHotActivity screen, supplying channel type 3 through getChannelType.
 */
package com.evlenor.bigplus.ui.activity.life

class PokerStoriesActivity : WonderfulOrHotActivity(){

    override fun getChannelType(): Int {
        return 3
    }
}
