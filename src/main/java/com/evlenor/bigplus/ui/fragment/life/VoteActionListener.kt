/*
 * Callbacks a vote card raises when the user opens results, joins a vote or taps an option.
 */
package com.evlenor.bigplus.ui.fragment.life

import com.evlenor.bigplus.entity.young.VoteOption

interface VoteActionListener {

    fun onViewResult(activityId: Long)

    fun onJoinVote(activityId: Long,alreadyReceived:Boolean)
    /**
     * 初始选项  点击
     */
    fun onSelectOption(activityId:Long,option: VoteOption?)

}
