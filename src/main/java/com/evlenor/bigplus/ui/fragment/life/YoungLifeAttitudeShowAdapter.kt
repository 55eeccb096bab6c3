/*
 * Binds each vote activity to a list card. The card width comes from the screen width. One of four
 * layouts is chosen from two tests: whether the vote is still running, judged against a time the
 * host supplies through setCurrentTime, and whether it has exactly two options. Two-option votes
 * show either tappable option buttons or a result bar split by each option's ratio. Other votes
 * show one button whose text and target depend on state. Taps go to the optional
 * VoteActionListener with the activity id, and each branch resets the colours, corners and enabled
 * state another branch may have left on a recycled row.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.young.VoteActivity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.widget.roundview.RoundTextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The listener may be null; every click handler checks it before calling, so a null listener
 * leaves the cards display-only.
 */
class YoungLifeAttitudeShowAdapter(
    private val listener: VoteActionListener?
) : BaseQuickAdapter<VoteActivity, BaseViewHolder>(R.layout.bigplus_item_vote) {
    /**
     * Reference time compared with each activity's endDate; until setCurrentTime is called it is
     * 0, so every activity with an endDate above 0 and a non-zero voteFlag counts as ongoing.
     */
    private var currentTime: Long = 0

    /**
     * Only stores the value; rows already bound keep their look until the adapter rebinds them, so
     * the caller has to trigger a refresh after changing it.
     */
    fun setCurrentTime(currentTime: Long) {
        this.currentTime = currentTime
    }

    /**
     * Everything except imgUrl, endDate and userTotal is read through data.activityConfigureVote;
     * the isSelected marking below writes into the VoteOption objects themselves, so it stays in
     * the list data after the bind.
     */
    override fun convert(holder: BaseViewHolder, data: VoteActivity) {
        // Card width is 436/750 of the screen width, multiplied before dividing so integer
        // division loses under one pixel: on a 1080 px screen, 1080 * 436 / 750 = 627.
        holder.getView<RelativeLayout>(R.id.mLlRoot)
                .layoutParams.width = ScreenUtils.getScreenWidth() * 436 / 750
        ImageLoader2.load(
            mContext,
            NavigationUtils.toImageUrl(data.imgUrl),
            holder.getView<ImageView>(R.id.ui_item_vote_i)
        )
        holder.setText(R.id.ui_item_vote_tv, data.activityConfigureVote.name)
        // The participant count only shows from 100 people upward: 99 hides it, 100 shows it; the
        // text is set either way.
        holder.setVisible(R.id.ui_item_vote_heat_tv, data.userTotal >= 100)
        holder.setText(R.id.ui_item_vote_heat_tv, data.userTotal.toString() + "人已发表态度")
        // Exactly two options pick the binary layout and any other count the single-button layout;
        // the two flags are always opposite.
        holder.setGone(R.id.ui_item_vote_binary_cl, data.activityConfigureVote.voteOptions.size == 2)
        holder.setGone(R.id.ui_item_vote_single_r, data.activityConfigureVote.voteOptions.size != 2)
        // A vote is ongoing only when currentTime is before endDate and voteFlag is non-zero; with
        // endDate 5000 and currentTime 4000 it is ongoing for voteFlag 1 but takes the ended
        // branch for voteFlag 0.
        if (currentTime < data.endDate && data.activityConfigureVote.voteFlag != 0) {
               //进行中的投票
            if (data.activityConfigureVote.voteOptions.size == 2) {
                //显示 结果
                holder.setGone(
                    R.id.ui_item_vote_binary_result_cl,
                    ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                )
                //显示 选项
                holder.setGone(
                    R.id.ui_item_vote_binary_option_ll,
                    ObjectUtils.isEmpty(data.activityConfigureVote.selectedVoteOptions)
                )
                // A user who already has a selection sees the result bar instead of the option
                // buttons.
                if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)) {
                    if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)) {
                        // Each outer pass rewrites every flag, so only the option matching the
                        // last selected entry stays true; with selected [B] and options [A, B], A
                        // becomes false and B true.
                        for (option in data.activityConfigureVote.selectedVoteOptions) {
                            for (option1 in data.activityConfigureVote.voteOptions) {
                                option1.isSelected = option1.id == option.id
                            }
                        }
                    }
                    // Indexes 0 and 1 are in range because this branch requires exactly two
                    // options.
                    holder.setText(R.id.ui_item_vote_binary_option_1_tv, data.activityConfigureVote.voteOptions[0].name)
                    holder.setText(R.id.ui_item_vote_binary_option_2_tv, data.activityConfigureVote.voteOptions[1].name)
                    // The left drawable shows which side the user chose; option 1 and option 2
                    // each have their own checked and unchecked images.
                    holder.getView<TextView>(R.id.ui_item_vote_binary_option_1_tv).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            if (data.activityConfigureVote.voteOptions[0].isSelected) R.mipmap.bigplus_checked_ic else R.mipmap.b555_checked_ic
                        ), null, null, null
                    )
                    holder.getView<TextView>(R.id.ui_item_vote_binary_option_2_tv).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            if (data.activityConfigureVote.voteOptions[1].isSelected) R.mipmap.bigplus_checked_r_ic else R.mipmap.b555_checked_r_ic
                        ), null, null, null
                    )
                    holder.setText(R.id.ui_item_vote_binary_option_1_ratio_tv, data.activityConfigureVote.voteOptions[0].ratio.toString() + "%")
                    holder.setText(R.id.ui_item_vote_binary_option_2_ratio_tv, data.activityConfigureVote.voteOptions[1].ratio.toString() + "%")
                    // The two bars share the row by weight equal to each ratio, so ratios 70 and
                    // 30 give widths in proportion 70:30.
                    val agree = holder.getView<TextView>(R.id.mProgressOne)
                    (agree.layoutParams as LinearLayout.LayoutParams).weight = data.activityConfigureVote.voteOptions[0].ratio.toFloat()
                    val opposite = holder.getView<TextView>(R.id.mProgressTwo)
                    (opposite.layoutParams as LinearLayout.LayoutParams).weight = data.activityConfigureVote.voteOptions[1].ratio.toFloat()
                    val agreeRound = holder.getView<RoundTextView>(R.id.mProgressOne)
                    val oppositeRound = holder.getView<RoundTextView>(R.id.mProgressTwo)
                    // When option 1's ratio is 0 its bar has no width, so option 2's bar fills the
                    // row and gets rounded left corners; otherwise its left edge stays square to
                    // meet option 1's bar. The else branch is needed because a recycled view keeps
                    // its earlier radii.
                    if (data.activityConfigureVote.voteOptions[0].ratio== 0) { //如果是0，则圆角设置为3dp
                        oppositeRound.delegate.topLeftRadius = SizeUtils.dp2px(3f)
                        oppositeRound.delegate.bottomLeftRadius = SizeUtils.dp2px(3f)
                    } else {
                        oppositeRound.delegate.topLeftRadius = 0
                        oppositeRound.delegate.bottomLeftRadius = 0
                    }
                    // Mirror of the rule above: option 1's bar rounds its right corners only when
                    // option 2's ratio is 0.
                    if (data.activityConfigureVote.voteOptions[1].ratio== 0) { //如果是0，则圆角设置为3dp
                        agreeRound.delegate.topRightRadius = SizeUtils.dp2px(3f)
                        agreeRound.delegate.bottomRightRadius = SizeUtils.dp2px(3f)
                    } else {
                        agreeRound.delegate.topRightRadius = 0
                        agreeRound.delegate.bottomRightRadius =0
                    }
                } else {
                    holder.setText(R.id.mTvOptionOne, data.activityConfigureVote.voteOptions[0].name)
                    holder.setText(R.id.mTvOptionTwo, data.activityConfigureVote.voteOptions[1].name)
                    // Enabled state and colours are set on every bind because the ended branch
                    // disables and greys out these same buttons on a reused row.
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).setEnabled(true)
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).setEnabled(true)
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).delegate.backgroundColor = Color.parseColor("#00aea9")
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).delegate.backgroundColor = Color.parseColor("#ffb74f")
                    // Each bind replaces the click listener, so a tap reports this row's
                    // activityId and option.
                    holder.getView<TextView>(R.id.mTvOptionOne).setOnClickListener {
                        if (listener != null) {
                            listener.onSelectOption(data.activityConfigureVote.activityId, data.activityConfigureVote.voteOptions[0])
                        }
                    }
                    holder.getView<TextView>(R.id.mTvOptionTwo).setOnClickListener {
                        if (listener != null) {
                            listener.onSelectOption(data.activityConfigureVote.activityId, data.activityConfigureVote.voteOptions[1])
                        }
                    }
                }
            } else {
                // Ongoing vote with other than two options: the results link only appears once the
                // user has a selection.
                holder.setVisible(R.id.ui_item_vote_single_vote_r, true)
                holder.setVisible(
                    R.id.ui_item_vote_single_vote_result_tv,
                    ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                )
                val rt = holder.getView<RoundTextView>(R.id.ui_item_vote_single_vote_r)
                // White background and pink text are restored here because the ended branch makes
                // this button transparent with white text.
                rt.delegate.backgroundColor = Color.WHITE
                rt.setTextColor(ContextCompat.getColor(mContext, R.color.bigplus_pink_light))
                // The button reads 再投一次 when the user already has selections and 参与投票 otherwise.
                rt.text = if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                ) "再投一次"
                else "参与投票"
                rt.setOnClickListener {
                    if (listener != null) {
                        // The second argument repeats the label's test, telling the listener
                        // whether the user already has selections.
                        listener.onJoinVote(
                            data.activityConfigureVote.activityId,
                            ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                        )
                    }
                }
                holder.getView<TextView>(R.id.ui_item_vote_single_vote_result_tv).setOnClickListener {
                    if (listener != null) {
                        listener.onViewResult(data.activityConfigureVote.activityId)
                    }
                }
            }
        } else {
            //已结束的投票
            if (data.activityConfigureVote.voteOptions.size == 2) {
                // 有人投票，显示 结果统计
                if (data.userTotal > 0) {
                    // Same isSelected marking as in the ongoing branch; with no selections the
                    // flags keep the values they already held.
                    if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)) {
                        for (option in data.activityConfigureVote.selectedVoteOptions) {
                            for (option1 in data.activityConfigureVote.voteOptions) {
                                option1.isSelected = option1.id == option.id
                            }
                        }
                    }
                    //选项结果
                    holder.setGone(R.id.ui_item_vote_binary_result_cl, true)
                    //选项
                    holder.setGone(R.id.ui_item_vote_binary_option_ll, false)
                    // The result bar is filled the same way as for an answered ongoing vote,
                    // including ratio weights and corner rules.
                    holder.setText(R.id.ui_item_vote_binary_option_1_tv, data.activityConfigureVote.voteOptions[0].name)
                    holder.setText(R.id.ui_item_vote_binary_option_2_tv, data.activityConfigureVote.voteOptions[1].name)
                    holder.getView<TextView>(R.id.ui_item_vote_binary_option_1_tv).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            if (data.activityConfigureVote.voteOptions[0].isSelected) R.mipmap.bigplus_checked_ic else R.mipmap.b555_checked_ic
                        ), null, null, null
                    )
                    holder.getView<TextView>(R.id.ui_item_vote_binary_option_2_tv).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            if (data.activityConfigureVote.voteOptions[1].isSelected) R.mipmap.bigplus_checked_r_ic else R.mipmap.b555_checked_r_ic
                        ), null, null, null
                    )
                    holder.setText(R.id.ui_item_vote_binary_option_1_ratio_tv, data.activityConfigureVote.voteOptions[0].ratio.toString() + "%")
                    holder.setText(R.id.ui_item_vote_binary_option_2_ratio_tv, data.activityConfigureVote.voteOptions[1].ratio.toString() + "%")
                    val agree = holder.getView<TextView>(R.id.mProgressOne)
                    (agree.layoutParams as LinearLayout.LayoutParams).weight = data.activityConfigureVote.voteOptions[0].ratio.toFloat()
                    val opposite = holder.getView<TextView>(R.id.mProgressTwo)
                    (opposite.layoutParams as LinearLayout.LayoutParams).weight = data.activityConfigureVote.voteOptions[1].ratio.toFloat()
                    val agreeRound = holder.getView<RoundTextView>(R.id.mProgressOne)
                    val oppositeRound = holder.getView<RoundTextView>(R.id.mProgressTwo)
                    if (data.activityConfigureVote.voteOptions[0].ratio== 0) { //如果是0，则圆角设置为3dp
                        oppositeRound.delegate.topLeftRadius = SizeUtils.dp2px(3f)
                        oppositeRound.delegate.bottomLeftRadius =SizeUtils.dp2px(3f)
                    } else {
                        oppositeRound.delegate.topLeftRadius = 0
                        oppositeRound.delegate.bottomLeftRadius = 0
                    }
                    if (data.activityConfigureVote.voteOptions[1].ratio== 0) { //如果是0，则圆角设置为3dp
                        agreeRound.delegate.topRightRadius = SizeUtils.dp2px(3f)
                        agreeRound.delegate.bottomRightRadius = SizeUtils.dp2px(3f)
                    } else {
                        agreeRound.delegate.topRightRadius = 0
                        agreeRound.delegate.bottomRightRadius = 0
                    }
                } else {
                    //选项结果
                    holder.setGone(R.id.ui_item_vote_binary_result_cl, false)
                    //选项
                    holder.setGone(R.id.ui_item_vote_binary_option_ll, true)
                    // Nobody voted: option names still show, but the buttons are disabled and grey
                    // so they take no taps; the ongoing branch re-enables them on a reused row.
                    holder.setText(R.id.mTvOptionOne, data.activityConfigureVote.voteOptions[0].name)
                    holder.setText(R.id.mTvOptionTwo, data.activityConfigureVote.voteOptions[1].name)
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).setEnabled(false)
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).setEnabled(false)
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).delegate.backgroundColor = ContextCompat.getColor(mContext, R.color.bigplus_gray_blur)
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).delegate.backgroundColor =ContextCompat.getColor(mContext, R.color.bigplus_gray_blur)
                }
            } else {
                //非二选一的投票
                holder.setVisible(R.id.ui_item_vote_single_vote_r, true)
                // Ended vote with other than two options: the separate results link is hidden and
                // the main button becomes a transparent, white-text 查看投票结果 button that calls
                // onViewResult.
                holder.setVisible(R.id.ui_item_vote_single_vote_result_tv, false)
                val rt = holder.getView<RoundTextView>(R.id.ui_item_vote_single_vote_r)
                rt.delegate.backgroundColor = Color.TRANSPARENT
                rt.text = "查看投票结果"
                rt.setTextColor(Color.WHITE)
                rt.setOnClickListener {
                    if (listener != null) {
                        listener.onViewResult(data.activityConfigureVote.activityId)
                    }
                }
            }
        }

    }
}
