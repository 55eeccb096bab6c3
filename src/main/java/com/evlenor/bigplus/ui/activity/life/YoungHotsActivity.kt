/*
 * Reuses the WonderfulOrHotActivity screen, supplying channel type 2 through getChannelType.
 */
package com.evlenor.bigplus.ui.activity.life

class YoungHotsActivity  : WonderfulOrHotActivity(){
    override fun getChannelType(): Int {
        return 2
    }

}
