/*
 * Binds each vote activity row in one of two ways: as a two-option poll, or as an entry point to a
 * vote with some other number of options. Each row is shown either as open or as closed. convert
 * first fills the shared header (image, name, participant count). It then shows optionBtnPanel
 * when there are exactly two options and actionPanel otherwise. Finally it branches on whether
 * currentTime is before endDate and voteFlag is nonzero. Taps are not handled here; they are
 * passed to the VoteActionListener with the activity id. currentTime starts at 0 and is read only
 * inside convert, so call setCurrentTime before rows are bound.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.young.VoteActivity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.widget.roundview.RoundTextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 说明：态度表达 列表
 */
class AttitudeShowAdapter(private val listener: VoteActionListener?) :
    BaseQuickAdapter<VoteActivity, BaseViewHolder>(R.layout.item_attitude_show) {
     // 当前api时间
    private var currentTime:Long=0
    /**
     * Holders are recycled, so the branches below set visibility, text, enabled state and colours
     * again on the views they use rather than relying on what a previous row left behind.
     */
    override fun convert(holder: BaseViewHolder, data: VoteActivity) {
        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(data.imgUrl),
            holder.getView<ImageView>(R.id.imageView)
        )
        holder.setText(R.id.tvName, data.activityConfigureVote.name)
        // setGone shows the view when its flag is true, so the participant line appears only once
        // userTotal reaches 100: 99 hides it, 100 shows it.
        holder.setGone(R.id.tvStatus, data.userTotal >= 100)

        // The span is built even while tvStatus is gone: the count in btnBackground colour, then
        // the fixed suffix in text5.
        SpanUtils.with(holder.getView<TextView>(R.id.tvStatus))
            .append(data.userTotal.toString()).setForegroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.btnBackground
            )
        )
            .append("人已发表态度").setForegroundColor(ContextCompat.getColor(mContext, R.color.text5))
            .create()

        //是否是两选
        holder.setGone(
            R.id.optionBtnPanel,
            data.activityConfigureVote.voteOptions.size == 2
        )
        // 多选或其他
        holder.setGone(
            R.id.actionPanel,
            data.activityConfigureVote.voteOptions.size != 2
        )

        // Voting is open only when the stored api time is before endDate and voteFlag is not 0;
        // anything else goes to the closed branch. While currentTime is still 0, every positive
        // endDate counts as not yet ended.
        if (currentTime < data.endDate && data.activityConfigureVote.voteFlag != 0) {

            // 两个选项
            if (data.activityConfigureVote.voteOptions.size == 2) {
                // 已投票才显示结果,否则只显示选项
                holder.setGone(
                    R.id.twoOptionVoteBroden,
                    ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                )
                // Exactly one of the two panels is visible. twoOptionVoteBroden (results) shows
                // once the user has any selected option; twoOptionVote (tappable buttons) shows
                // otherwise.
                holder.setGone(
                    R.id.twoOptionVote,
                    ObjectUtils.isEmpty(data.activityConfigureVote.selectedVoteOptions)
                )
                if (ObjectUtils.isNotEmpty(
                        data.activityConfigureVote.selectedVoteOptions
                    )
                ) {


                    if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)) {
                        // Recomputes isSelected on the option objects themselves. Each outer pass
                        // overwrites every option, so the flags end up matching only the last
                        // entry of selectedVoteOptions. With a single selection of id 7, only the
                        // option with id 7 becomes true.
                        for (vo in data.activityConfigureVote.selectedVoteOptions) {
                            for (one in data.activityConfigureVote.voteOptions) {
                                one.isSelected = (one.id == vo.id)
                            }
                        }
                    }
                    holder.setText(
                        R.id.firstOptionBen,
                        data.activityConfigureVote.voteOptions[0].name
                    )
                    holder.setText(
                        R.id.secondOptionBen,
                        data.activityConfigureVote.voteOptions[1].name
                    )
                    // Option 0 takes the yellow icon when selected and the black one otherwise.
                    // Option 1 takes light green versus green, so the icon colour marks the user's
                    // choice.
                    holder.getView<TextView>(R.id.firstOptionBen)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                mContext,
                                if (data.activityConfigureVote.voteOptions[0].isSelected) R.drawable.icon_look_yellow else R.drawable.icon_look_black
                            ), null, null, null
                        )
                    holder.getView<TextView>(R.id.secondOptionBen)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                mContext,
                                if (data.activityConfigureVote.voteOptions[1].isSelected) R.drawable.icon_look_light_green else R.drawable.icon_look_green
                            ), null, null, null
                        )
                    // ratio is printed as-is with a percent sign, e.g. 35 becomes "35%".
                    holder.setText(R.id.firstResult, "${data.activityConfigureVote.voteOptions[0].ratio}%")
                    holder.setText(R.id.secondResult, "${data.activityConfigureVote.voteOptions[1].ratio}%")
                    // 绘制权重
                    var ll_or = holder.getView<TextView>(R.id.mProgressOne)
                    // Each result bar sits beside a Space. The bar's weight is the ratio and the
                    // Space's weight is 100 minus it, so each pair sums to 100. For example, ratio
                    // 35 gives weights 35 and 65. The params are changed in place, and the cast
                    // throws unless the parent is a LinearLayout.
                    var lp: LinearLayout.LayoutParams =
                        ll_or.layoutParams as LinearLayout.LayoutParams

                    lp!!.weight = data.activityConfigureVote.voteOptions[0].ratio.toFloat()
                    var ll_or1 = holder.getView<Space>(R.id.mSpaceProgressOne)
                    var lp1: LinearLayout.LayoutParams = ll_or1.layoutParams as LinearLayout.LayoutParams
                    lp1!!.weight = (100 - data.activityConfigureVote.voteOptions[0].ratio).toFloat()

                    var ll_or2 = holder.getView<TextView>(R.id.mProgressTwo)
                    var lp2: LinearLayout.LayoutParams = ll_or2.layoutParams as LinearLayout.LayoutParams
                    lp2!!.weight = data.activityConfigureVote.voteOptions[1].ratio.toFloat()
                    var ll_or3 = holder.getView<Space>(R.id.mSpaceProgressTwo)
                    var lp3: LinearLayout.LayoutParams = ll_or3.layoutParams as LinearLayout.LayoutParams
                    lp3!!.weight = (100 - data.activityConfigureVote.voteOptions[1].ratio).toFloat()
                } else {
                    // 可以点击投票
                    holder.setText(
                        R.id.mTvOptionOne,
                        data.activityConfigureVote.voteOptions[0].name
                    )
                    holder.setText(
                        R.id.mTvOptionTwo,
                        data.activityConfigureVote.voteOptions[1].name
                    )
                    // Both buttons are enabled and recoloured here because the closed branch
                    // disables them and greys them out on the same recycled views.
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).isEnabled = true
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).isEnabled = true
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).delegate.setBackgroundColor(
                        Color.parseColor("#00aea9"))
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).delegate.setBackgroundColor(
                        Color.parseColor("#ffb74f"))
                    // A tap passes the activity id and the tapped option object to the listener.
                    // Nothing is recorded here, so the row changes only when new data is bound.
                    holder.getView<TextView>(R.id.mTvOptionOne).setOnClickListener {
                        listener?.onSelectOption(
                            data.activityConfigureVote.activityId,
                            data.activityConfigureVote.voteOptions[0]
                        )
                    }

                    holder.getView<TextView>(R.id.mTvOptionTwo).setOnClickListener {
                        listener?.onSelectOption(
                            data.activityConfigureVote.activityId,
                            data.activityConfigureVote.voteOptions[1]
                        )
                    }
                }
            } else {
                // 可以多选的多个按钮
                holder.setVisible(R.id.voteBen, true)
                // With other option counts, the result button appears only after the user has
                // voted. The voteBen label switches from joining to voting again on the same
                // check.
                holder.setGone(
                    R.id.resultBen,
                    ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                )

                val joinVote = holder.getView<TextView>(R.id.voteBen)
                joinVote.text =
                    if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)) "再投一次" else "参与投票"
                // The second argument tells the listener whether this is a repeat vote, using the
                // same non-empty test as the label.
                joinVote.setOnClickListener {
                    listener?.onJoinVote(
                        data.activityConfigureVote.activityId,
                        ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)
                    )
                }
                holder.getView<TextView>(R.id.resultBen).setOnClickListener {
                    listener?.onViewResult(data.activityConfigureVote.activityId)
                }
            }
        } else {
            // For a closed two-option activity, the row shows results if anyone took part and
            // greyed-out buttons otherwise. For other option counts, only the result button is
            // left.
            if (data.activityConfigureVote.voteOptions.size == 2) {
                // userTotal counts all participants, so results show here even if this user never
                // voted. In that case isSelected is not recomputed and keeps whatever the option
                // objects already hold.
                if(data.userTotal>0){
                    if (ObjectUtils.isNotEmpty(data.activityConfigureVote.selectedVoteOptions)) {
                        for (vo in data.activityConfigureVote.selectedVoteOptions) {
                            for (one in data.activityConfigureVote.voteOptions) {
                                one.isSelected = (one.id == vo.id)
                            }
                        }
                    }
                    holder.setGone(
                        R.id.twoOptionVoteBroden,
                        true
                    )
                    holder.setGone(
                        R.id.twoOptionVote,
                        false
                    )
                    holder.setText(
                        R.id.firstOptionBen,
                        data.activityConfigureVote.voteOptions[0].name
                    )
                    holder.setText(
                        R.id.secondOptionBen,
                        data.activityConfigureVote.voteOptions[1].name
                    )
                    holder.getView<TextView>(R.id.firstOptionBen)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                mContext,
                                if (data.activityConfigureVote.voteOptions[0].isSelected) R.drawable.icon_look_yellow else R.drawable.icon_look_black
                            ), null, null, null
                        )
                    holder.getView<TextView>(R.id.secondOptionBen)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                mContext,
                                if (data.activityConfigureVote.voteOptions[1].isSelected) R.drawable.icon_look_light_green else R.drawable.icon_look_green
                            ), null, null, null
                        )
                    holder.setText(R.id.firstResult, "${data.activityConfigureVote.voteOptions[0].ratio}%")
                    holder.setText(R.id.secondResult, "${data.activityConfigureVote.voteOptions[1].ratio}%")
                    // 绘制权重
                    var ll_or = holder.getView<TextView>(R.id.mProgressOne)
                    var lp: LinearLayout.LayoutParams =
                        ll_or.layoutParams as LinearLayout.LayoutParams

                    lp!!.weight = data.activityConfigureVote.voteOptions[0].ratio.toFloat()
                    var ll_or1 = holder.getView<Space>(R.id.mSpaceProgressOne)
                    var lp1: LinearLayout.LayoutParams = ll_or1.layoutParams as LinearLayout.LayoutParams
                    lp1!!.weight = (100 - data.activityConfigureVote.voteOptions[0].ratio).toFloat()

                    var ll_or2 = holder.getView<TextView>(R.id.mProgressTwo)
                    var lp2: LinearLayout.LayoutParams = ll_or2.layoutParams as LinearLayout.LayoutParams
                    lp2!!.weight = data.activityConfigureVote.voteOptions[1].ratio.toFloat()
                    var ll_or3 = holder.getView<Space>(R.id.mSpaceProgressTwo)
                    var lp3: LinearLayout.LayoutParams = ll_or3.layoutParams as LinearLayout.LayoutParams
                    lp3!!.weight = (100 - data.activityConfigureVote.voteOptions[1].ratio).toFloat()
                }else{
                    // 不可投票,选项置灰
                    holder.setGone(
                        R.id.twoOptionVoteBroden,
                       false
                    )
                    // With no participants, the button panel shows but both buttons are disabled
                    // and tinted colorGray. Any click listener left from an earlier open binding
                    // cannot fire while they are disabled.
                    holder.setGone(
                        R.id.twoOptionVote,
                        true
                    )
                    holder.setText(
                        R.id.mTvOptionOne,
                        data.activityConfigureVote.voteOptions[0].name
                    )
                    holder.setText(
                        R.id.mTvOptionTwo,
                        data.activityConfigureVote.voteOptions[1].name
                    )
                    holder.getView<RoundTextView>(R.id.mTvOptionOne).isEnabled = false
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).isEnabled = false

                    holder.getView<RoundTextView>(R.id.mTvOptionOne).delegate.setBackgroundColor(
                        ContextCompat.getColor(mContext,R.color.colorGray))
                    holder.getView<RoundTextView>(R.id.mTvOptionTwo).delegate.setBackgroundColor(
                        ContextCompat.getColor(mContext,R.color.colorGray))
                }

            } else {
                // voteBen is removed, so onViewResult is the only action left for these closed
                // activities.
                holder.setGone(R.id.voteBen, false)
                holder.setVisible(R.id.resultBen, true)
                holder.getView<RoundTextView>(R.id.resultBen).setOnClickListener {
                    listener?.onViewResult(data.activityConfigureVote.activityId)
                }
            }

        }

    }

    /**
     * Replaces the reference time for the open/closed test; it has to be in the same unit as
     * endDate. Rows already bound keep their state until they are bound again.
     */
    fun setCurrentTime(mCurrentTime:Long){
        this.currentTime = mCurrentTime
    }


}
